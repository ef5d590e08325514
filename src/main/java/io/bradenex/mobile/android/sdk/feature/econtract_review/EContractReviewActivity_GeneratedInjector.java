/*
 * Entry point installed in ActivityComponent; the component implements
 * injectEContractReviewActivity, and a call fills the injected members of the given
 * EContractReviewActivity.
 */
package io.bradenex.mobile.android.sdk.feature.econtract_review;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EContractReviewActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface EContractReviewActivity_GeneratedInjector {
  void injectEContractReviewActivity(EContractReviewActivity eContractReviewActivity);
}
