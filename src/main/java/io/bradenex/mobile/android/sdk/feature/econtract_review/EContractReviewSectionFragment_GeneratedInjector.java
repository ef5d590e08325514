/*
 * Fragment-level entry point in FragmentComponent; the component implements its single method,
 * which fills the injected members of an EContractReviewSectionFragment handed to it.
 */
package io.bradenex.mobile.android.sdk.feature.econtract_review;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EContractReviewSectionFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface EContractReviewSectionFragment_GeneratedInjector {
  /**
   * Needs an attached fragment whose FragmentComponent is already built, since the dependencies
   * come from that component.
   */
  void injectEContractReviewSectionFragment(
      EContractReviewSectionFragment eContractReviewSectionFragment);
}
