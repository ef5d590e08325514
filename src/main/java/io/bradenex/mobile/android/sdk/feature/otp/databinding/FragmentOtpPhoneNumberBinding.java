/*
 * Holds the eight views of fragment_otp_phone_number as non-null fields for the fragment that
 * shows the number entry. inflate creates the root, optionally adds it to a parent, and leaves
 * every lookup to bind. bind tries the ids in declaration order and returns a binding only when
 * all eight exist; otherwise it throws with the first missing id.
 */
package io.bradenex.mobile.android.sdk.feature.otp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import io.bradenex.mobile.android.sdk.feature.otp.R;
import io.bradenex.mobile.android.sdk.ui.widgets.RoundableConstraintLayout;

/**
 * Binding for fragment_otp_phone_number: the number field with its country-code label inside
 * the rounded box, the send button, the progress bar and the error line.
 */
public final class FragmentOtpPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnBradenex;

  /**
   * Typed as RoundableConstraintLayout, so the view at constraintLayout must be that class or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final RoundableConstraintLayout constraintLayout;

  @NonNull
  public final EditText etOtpPhoneNumber;

  @NonNull
  public final TextView phoneNumberErrorMsg;

  /**
   * Shares the progress_bar id with the code fragment's layout; each binding looks it up only
   * under its own root, so the two don't clash.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  private FragmentOtpPhoneNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnBradenex, @NonNull RoundableConstraintLayout constraintLayout,
      @NonNull EditText etOtpPhoneNumber, @NonNull TextView phoneNumberErrorMsg,
      @NonNull ProgressBar progressBar, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView4) {
    this.rootView = rootView;
    this.btnBradenex = btnBradenex;
    this.constraintLayout = constraintLayout;
    this.etOtpPhoneNumber = etOtpPhoneNumber;
    this.phoneNumberErrorMsg = phoneNumberErrorMsg;
    this.progressBar = progressBar;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtpPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtpPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false picks up the parent's layout params without
    // adding the root; the addView below does that only when asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_otp_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtpPhoneNumberBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, and id is set before each, so id at a break always names the
      // view that failed.
      id = R.id.btn_bradenex;
      MaterialButton btnBradenex = ViewBindings.findChildViewById(rootView, id);
      if (btnBradenex == null) {
        break missingId;
      }

      // Example: with btn_bradenex found and constraintLayout missing, the break leaves id as
      // R.id.constraintLayout and the message names it, even if later views such as textView4 are
      // also missing.
      id = R.id.constraintLayout;
      RoundableConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.et_otp_phone_number;
      // The lookup searches the root's descendants, not the root, so the root's own id never
      // matches.
      EditText etOtpPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etOtpPhoneNumber == null) {
        break missingId;
      }

      id = R.id.phone_number_error_msg;
      TextView phoneNumberErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberErrorMsg == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // A root of any class other than ConstraintLayout throws ClassCastException here, after all
      // eight lookups have succeeded.
      return new FragmentOtpPhoneNumberBinding((ConstraintLayout) rootView, btnBradenex,
          constraintLayout, etOtpPhoneNumber, phoneNumberErrorMsg, progressBar, textView2, textView3,
          textView4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
