/*
 * Typed view holder for a live preview layout built on CameraSourcePreview rather than a CameraX
 * view. inflate expands R.layout.activity_vision_live_preview, optionally attaches it, and calls
 * bind. bind finds three required children, control, facing_switch and preview_view, and stores
 * them in final fields. A missing child makes bind throw NullPointerException with the resource
 * name, so a built instance never holds null views.
 */
package io.bradenex.mobile.android.sdk.feature.face.detection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.bradenex.mobile.android.sdk.feature.face.detection.R;
import io.bradenex.mobile.android.sdk.feature.face.detection.old.CameraSourcePreview;

/**
 * Built only through bind, so callers obtain it with inflate or by binding an already inflated
 * root.
 */
public final class ActivityVisionLivePreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout control;

  @NonNull
  public final ToggleButton facingSwitch;

  /**
   * Typed as CameraSourcePreview from the detection.old package. The view with id preview_view in
   * this layout must be that type, unlike the PreviewView in the CameraX layout binding.
   */
  @NonNull
  public final CameraSourcePreview previewView;

  private ActivityVisionLivePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout control, @NonNull ToggleButton facingSwitch,
      @NonNull CameraSourcePreview previewView) {
    this.rootView = rootView;
    this.control = control;
    this.facingSwitch = facingSwitch;
    this.previewView = previewView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVisionLivePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root comes back detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisionLivePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the manual addView below keeps the returned view the layout root
    // for bind.
    View root = inflater.inflate(R.layout.activity_vision_live_preview, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVisionLivePreviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.control;
      // Searches all descendants of the root, not only its direct children.
      LinearLayout control = ViewBindings.findChildViewById(rootView, id);
      if (control == null) {
        break missingId;
      }

      id = R.id.facing_switch;
      ToggleButton facingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (facingSwitch == null) {
        break missingId;
      }

      id = R.id.preview_view;
      CameraSourcePreview previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; otherwise a ClassCastException takes
      // the place of the missing-view error.
      return new ActivityVisionLivePreviewBinding((ConstraintLayout) rootView, control, facingSwitch,
          previewView);
    }
    // Example: if control and facing_switch exist but preview_view does not, id holds
    // R.id.preview_view here and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
