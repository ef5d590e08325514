/*
 * Binds the `textswitcher_textview` layout, whose root view is itself a single `TextView`. Callers
 * either inflate the layout through one of the `inflate` overloads, which both end in `bind`, or
 * pass an already inflated view straight to `bind`.
 */
package io.bradenex.mobile.android.sdk.feature.face.detection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.bradenex.mobile.android.sdk.feature.face.detection.R;

public final class TextswitcherTextviewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView msg1;

  /**
   * The root and `msg1` refer to the same `TextView` object, because the layout has no child
   * views.
   */
  private TextswitcherTextviewBinding(@NonNull TextView rootView, @NonNull TextView msg1) {
    this.rootView = rootView;
    this.msg1 = msg1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TextswitcherTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the layout with no parent and leaves it detached, so the caller must add the root
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextswitcherTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attach set to false and then added by hand, which lets one path
    // handle both cases. When `attachToParent` is true, `parent` must be non-null or `addView`
    // throws.
    View root = inflater.inflate(R.layout.textswitcher_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextswitcherTextviewBinding bind(@NonNull View rootView) {
    // Fails fast with the field name if a null view reaches this method despite the annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws `ClassCastException` if the layout's root is ever changed to something other
    // than a `TextView`.
    TextView msg1 = (TextView) rootView;

    return new TextswitcherTextviewBinding((TextView) rootView, msg1);
  }
}
