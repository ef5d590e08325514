/*
 * Typed view holder for the face-scan intro layout. inflate expands
 * R.layout.activity_face_scan_intro, optionally attaches it, and hands the root to bind. bind
 * looks up five required child views by id and keeps them in final fields. Since bind is the only
 * place the fields are filled, every field is non-null once an instance exists. A missing view
 * makes bind throw NullPointerException naming the resource instead of returning. getRoot returns
 * the layout's ConstraintLayout root.
 */
package io.bradenex.mobile.android.sdk.feature.face.detection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import io.bradenex.mobile.android.sdk.feature.face.detection.R;
import io.bradenex.mobile.android.sdk.ui.widgets.RoundableConstraintLayout;

/**
 * Instances are made only by bind through the private constructor, so callers get one via inflate
 * or by binding an already inflated view.
 */
public final class ActivityFaceScanIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton btnBradenex;

  @NonNull
  public final RoundableConstraintLayout constraintLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView title;

  private ActivityFaceScanIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MaterialButton btnBradenex,
      @NonNull RoundableConstraintLayout constraintLayout, @NonNull TextView textView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnBradenex = btnBradenex;
    this.constraintLayout = constraintLayout;
    this.textView = textView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaceScanIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false means the root is inflated without parent layout params and
    // left detached; the caller must add it to a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceScanIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than the
    // parent. Attaching is done by hand below, which keeps bind's argument the layout root in both
    // cases.
    View root = inflater.inflate(R.layout.activity_face_scan_intro, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaceScanIntroBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      // findChildViewById searches the root's descendants, so the view may sit at any depth in the
      // layout.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_bradenex;
      MaterialButton btnBradenex = ViewBindings.findChildViewById(rootView, id);
      if (btnBradenex == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      RoundableConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; if the view passed to bind has another type this
      // throws ClassCastException rather than the missing-view error.
      return new ActivityFaceScanIntroBinding((ConstraintLayout) rootView, appBarLayout,
          btnBradenex, constraintLayout, textView, title);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
