/*
 * Typed view holder for the live camera preview layout. inflate expands
 * R.layout.activity_vision_camerax_live_preview, optionally attaches it to a parent, and passes
 * the root to bind. bind finds ten required child views by id and stores them in final fields.
 * These include a CameraX PreviewView, a FaceViewShape overlay, a TextSwitcher with id
 * scan_message and a ToggleButton with id facing_switch. This class only holds the views and wires
 * no behaviour. Because bind either finds every view or throws NullPointerException naming the
 * first missing id, every field is non-null on a built instance.
 */
package io.bradenex.mobile.android.sdk.feature.face.detection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import io.bradenex.mobile.android.sdk.feature.face.detection.R;
import io.bradenex.mobile.android.sdk.feature.face.detection.widget.FaceViewShape;

/**
 * Immutable after construction: every field is final and set once by the private constructor,
 * which only bind calls.
 */
public final class ActivityVisionCameraxLivePreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FaceViewShape cameraOverlay;

  @NonNull
  public final LinearLayout control;

  @NonNull
  public final ToggleButton facingSwitch;

  @NonNull
  public final ImageView guide;

  @NonNull
  public final FrameLayout holder;

  @NonNull
  public final ImageView poweredby;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final TextSwitcher scanMessage;

  @NonNull
  public final TextView title;

  private ActivityVisionCameraxLivePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FaceViewShape cameraOverlay,
      @NonNull LinearLayout control, @NonNull ToggleButton facingSwitch, @NonNull ImageView guide,
      @NonNull FrameLayout holder, @NonNull ImageView poweredby, @NonNull PreviewView previewView,
      @NonNull TextSwitcher scanMessage, @NonNull TextView title) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.cameraOverlay = cameraOverlay;
    this.control = control;
    this.facingSwitch = facingSwitch;
    this.guide = guide;
    this.holder = holder;
    this.poweredby = poweredby;
    this.previewView = previewView;
    this.scanMessage = scanMessage;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVisionCameraxLivePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root is detached and has no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisionCameraxLivePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; attaching manually afterwards keeps the returned view the
    // layout root, which bind expects.
    View root = inflater.inflate(R.layout.activity_vision_camerax_live_preview, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVisionCameraxLivePreviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, and the first miss leaves the block, so views after it are
      // never searched.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cameraOverlay;
      FaceViewShape cameraOverlay = ViewBindings.findChildViewById(rootView, id);
      if (cameraOverlay == null) {
        break missingId;
      }

      id = R.id.control;
      LinearLayout control = ViewBindings.findChildViewById(rootView, id);
      if (control == null) {
        break missingId;
      }

      id = R.id.facing_switch;
      ToggleButton facingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (facingSwitch == null) {
        break missingId;
      }

      id = R.id.guide;
      ImageView guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.holder;
      FrameLayout holder = ViewBindings.findChildViewById(rootView, id);
      if (holder == null) {
        break missingId;
      }

      id = R.id.poweredby;
      ImageView poweredby = ViewBindings.findChildViewById(rootView, id);
      if (poweredby == null) {
        break missingId;
      }

      id = R.id.preview_view;
      // Example: if every view exists except scan_message, the checks pass through this one; id is
      // then set to R.id.scan_message, that lookup returns null, and the break reports that id.
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.scan_message;
      TextSwitcher scanMessage = ViewBindings.findChildViewById(rootView, id);
      if (scanMessage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast succeeds only if the root view is a ConstraintLayout; a different root throws
      // ClassCastException here.
      return new ActivityVisionCameraxLivePreviewBinding((ConstraintLayout) rootView, appBarLayout,
          cameraOverlay, control, facingSwitch, guide, holder, poweredby, previewView, scanMessage,
          title);
    }
    // Only reached via a break. The resource name of id forms the exception message, so in the
    // example above the message ends in id/scan_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
