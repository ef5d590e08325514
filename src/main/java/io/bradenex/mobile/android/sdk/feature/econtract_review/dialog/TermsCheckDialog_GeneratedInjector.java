/*
 * Declares the matching Hilt fragment-component entry point for TermsCheckDialog, letting that
 * component inject the dialog's members.
 */
package io.bradenex.mobile.android.sdk.feature.econtract_review.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TermsCheckDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TermsCheckDialog_GeneratedInjector {
  /**
   * Fills the passed dialog's injected members directly, without creating or returning an
   * instance.
   */
  void injectTermsCheckDialog(TermsCheckDialog termsCheckDialog);
}
