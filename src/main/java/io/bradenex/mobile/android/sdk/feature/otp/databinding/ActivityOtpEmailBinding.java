/*
 * Wraps the inflated activity_otp_email root; inflate and bind both end in bind, which only checks
 * for null and casts.
 */
package io.bradenex.mobile.android.sdk.feature.otp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.bradenex.mobile.android.sdk.feature.otp.R;

/**
 * Binding for activity_otp_email, a bare root: the e-mail OTP screen has no views yet.
 */
public final class ActivityOtpEmailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityOtpEmailBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtpEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtpEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater give the root layout params from that
    // parent; attaching is done by hand just after. With attachToParent true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_otp_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtpEmailBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that isn't a ConstraintLayout fails here with a ClassCastException.
    return new ActivityOtpEmailBinding((ConstraintLayout) rootView);
  }
}
