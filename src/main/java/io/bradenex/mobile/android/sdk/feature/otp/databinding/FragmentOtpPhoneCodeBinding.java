/*
 * Binds fragment_otp_phone_code's views to fields so its fragment reads them without lookups. bind
 * checks the five views in a fixed order and builds the binding only when all are found; the
 * inflate overloads create the root and pass it to bind.
 */
package io.bradenex.mobile.android.sdk.feature.otp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.bradenex.mobile.android.sdk.feature.otp.R;
import io.bradenex.mobile.android.sdk.feature.otp.widget.OtpView;

/**
 * Binding for fragment_otp_phone_code: the description, the digit boxes, the error line, the
 * retry text and the progress bar.
 */
public final class FragmentOtpPhoneCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A view at otp_view of another type makes bind throw ClassCastException.
   */
  @NonNull
  public final OtpView otpView;

  @NonNull
  public final TextView phoneCodeErrorMsg;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView staticRetryText;

  @NonNull
  public final TextView textView3;

  private FragmentOtpPhoneCodeBinding(@NonNull ConstraintLayout rootView, @NonNull OtpView otpView,
      @NonNull TextView phoneCodeErrorMsg, @NonNull ProgressBar progressBar,
      @NonNull TextView staticRetryText, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.otpView = otpView;
    this.phoneCodeErrorMsg = phoneCodeErrorMsg;
    this.progressBar = progressBar;
    this.staticRetryText = staticRetryText;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtpPhoneCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds an unattached root with no parent, so the root gets no parent layout params until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtpPhoneCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; a null parent with attachToParent true throws
    // at addView.
    View root = inflater.inflate(R.layout.fragment_otp_phone_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtpPhoneCodeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step writes id before looking up, so on a break id names the view that failed.
      id = R.id.otp_view;
      OtpView otpView = ViewBindings.findChildViewById(rootView, id);
      if (otpView == null) {
        break missingId;
      }

      id = R.id.phone_code_error_msg;
      TextView phoneCodeErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (phoneCodeErrorMsg == null) {
        break missingId;
      }

      // Example: if both progress_bar and textView3 are absent, this third lookup breaks first and
      // the message names progress_bar.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.static_retry_text;
      TextView staticRetryText = ViewBindings.findChildViewById(rootView, id);
      if (staticRetryText == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; another root type throws ClassCastException.
      return new FragmentOtpPhoneCodeBinding((ConstraintLayout) rootView, otpView,
          phoneCodeErrorMsg, progressBar, staticRetryText, textView3);
    }
    // getResourceName gives the qualified name, package:id/entry, which the exception message ends
    // with.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
