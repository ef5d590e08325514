/*
 * Declares a Hilt entry point installed in the fragment component, through which that component
 * performs member injection on a FinalTermsCheckDialog.
 */
package io.bradenex.mobile.android.sdk.feature.econtract_review.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FinalTermsCheckDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FinalTermsCheckDialog_GeneratedInjector {
  /**
   * Injects dependencies into the given dialog instance in place and returns nothing.
   */
  void injectFinalTermsCheckDialog(FinalTermsCheckDialog finalTermsCheckDialog);
}
