/*
 * Binds the back button and the toolbar from the custom transparent toolbar layout into typed
 * fields. inflate attaches the layout to the given parent and binds from that parent as root. bind
 * looks up the back button first and then the toolbar, returning a binding only when both are
 * found and otherwise throwing with the name of the first missing ID.
 */
package io.bradenex.mobile.android.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import io.bradenex.mobile.android.sdk.ui.R;

/**
 * A view binding for layout/toolbar_transparent_custom.xml
 */
public final class ToolbarTransparentCustomBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton back;

  /**
   * A toolbar with a transparent background.
   */
  @NonNull
  public final Toolbar toolbar;

  private ToolbarTransparentCustomBinding(@NonNull View rootView, @NonNull MaterialButton back,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.back = back;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarTransparentCustomBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.toolbar_transparent_custom, parent);
    // The returned binding's root is the parent itself, not the inflated layout's top view.
    return bind(parent);
  }

  @NonNull
  public static ToolbarTransparentCustomBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.back;
      MaterialButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // Reached only when the back button exists, so a layout lacking both views reports back.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ToolbarTransparentCustomBinding(rootView, back, toolbar);
    }
    // Turns the ID into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
