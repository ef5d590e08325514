/*
 * Binds the toolbar from the transparent toolbar layout so callers reach it through a typed field
 * instead of looking it up by ID. inflate attaches the layout to the given parent and then binds
 * with the parent as root, so the toolbar is searched for among the parent's children. bind fails
 * fast with the missing view's resource name.
 */
package io.bradenex.mobile.android.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.bradenex.mobile.android.sdk.ui.R;

/**
 * A view binding for layout/toolbar_transparent.xml
 */
public final class ToolbarTransparentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * A toolbar with a transparent background.
   */
  @NonNull
  public final Toolbar toolbar;

  private ToolbarTransparentBinding(@NonNull View rootView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching to the parent makes the parent the binding's root, which is why a null parent is
    // rejected above.
    inflater.inflate(R.layout.toolbar_transparent, parent);
    return bind(parent);
  }

  @NonNull
  public static ToolbarTransparentBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is left through break only when a lookup fails, which skips the return
    // and reaches the error below.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ToolbarTransparentBinding(rootView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
