/*
 * Gives the e-contract review screen typed access to its five required views. Either inflate
 * overload builds the layout and passes its root to bind. bind looks up each child in turn, throws
 * on the first absent one and only then constructs the binding, so every field is non-null and
 * never changes. The root must be a LinearLayout.
 */
package io.bradenex.mobile.android.sdk.feature.econtract_review.databinding;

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

import io.bradenex.mobile.android.sdk.feature.econtract_review.widget.StoriesProgressView;

import io.bradenex.mobile.android.sdk.feature.econtract_review.R;

/**
 * A view binding for layout/activity_econtract_review.xml
 */
public final class ActivityEcontractReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView econtractSectionTitle;

  @NonNull
  public final TextView econtractTitle;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final StoriesProgressView myProgressBar;

  @NonNull
  public final TextView stEcontractBinding;

  /**
   * Private, so instances come only from bind, after all five views have been found.
   */
  private ActivityEcontractReviewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView econtractSectionTitle,
      @NonNull TextView econtractTitle,
      @NonNull FragmentContainerView fragmentContainerView,
      @NonNull StoriesProgressView myProgressBar,
      @NonNull TextView stEcontractBinding) {
    this.rootView = rootView;
    this.econtractSectionTitle = econtractSectionTitle;
    this.econtractTitle = econtractTitle;
    this.fragmentContainerView = fragmentContainerView;
    this.myProgressBar = myProgressBar;
    this.stEcontractBinding = stEcontractBinding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEcontractReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached tree with no parent layout params, and the caller places getRoot(), for
    // example through an activity's setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEcontractReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view below instead, so a given parent only supplies layout
    // params; attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_econtract_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEcontractReviewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so after a break id names the view that was
    // missing. A layout lacking econtractTitle leaves id at R.id.econtractTitle, and the later
    // lookups never run.
    missingId: {
      id = R.id.econtractSectionTitle;
      TextView econtractSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (econtractSectionTitle == null) {
        break missingId;
      }

      id = R.id.econtractTitle;
      TextView econtractTitle = ViewBindings.findChildViewById(rootView, id);
      if (econtractTitle == null) {
        break missingId;
      }

      id = R.id.fragmentContainerView;
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.myProgressBar;
      StoriesProgressView myProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (myProgressBar == null) {
        break missingId;
      }

      id = R.id.stEcontractBinding;
      TextView stEcontractBinding = ViewBindings.findChildViewById(rootView, id);
      if (stEcontractBinding == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, otherwise it throws ClassCastException.
      return new ActivityEcontractReviewBinding((LinearLayout) rootView, econtractSectionTitle, econtractTitle, fragmentContainerView, myProgressBar, stEcontractBinding);
    }
    // The full resource name, such as the package followed by ":id/myProgressBar", identifies the
    // missing view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
