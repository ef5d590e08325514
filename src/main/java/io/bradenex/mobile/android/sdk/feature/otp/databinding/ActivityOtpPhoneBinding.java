/*
 * Finds the views of activity_otp_phone once and keeps them as fields. inflate builds the root and
 * defers to bind, which looks up every field by id and fails if any is missing.
 */
package io.bradenex.mobile.android.sdk.feature.otp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.bradenex.mobile.android.sdk.feature.otp.R;

/**
 * Binding for activity_otp_phone: the title and the container that holds the phone-number or the
 * code fragment (the toolbar comes from an include and has no field).
 */
public final class ActivityOtpPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final FragmentContainerView otpFragContainer;

  private ActivityOtpPhoneBinding(@NonNull LinearLayout rootView, @NonNull TextView textView,
      @NonNull FragmentContainerView otpFragContainer) {
    this.rootView = rootView;
    this.textView = textView;
    this.otpFragContainer = otpFragContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtpPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtpPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root that parent's layout params;
    // addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.activity_otp_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtpPhoneBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.textView;
      // findChildViewById searches below the root, not the root itself.
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.otp_frag_container;
      FragmentContainerView otpFragContainer = ViewBindings.findChildViewById(rootView, id);
      if (otpFragContainer == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new ActivityOtpPhoneBinding((LinearLayout) rootView, textView, otpFragContainer);
    }
    // Example: with textView present but otp_frag_container absent, id still holds
    // R.id.otp_frag_container at the break, so the message ends with that resource's full name in
    // the form package:id/otp_frag_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
