/*
 * Binds the e-contract section layout, a check box and a web view, both required. Both inflate
 * overloads route through bind, which fetches checkBox, then sectionWeb, and throws naming the
 * first one absent, so a returned binding always holds both views.
 */
package io.bradenex.mobile.android.sdk.feature.econtract_review.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.bradenex.mobile.android.sdk.feature.econtract_review.R;

/**
 * A view binding for layout/fragment_econtract_section.xml
 */
public final class FragmentEcontractSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final WebView sectionWeb;

  private FragmentEcontractSectionBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkBox,
      @NonNull WebView sectionWeb) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.sectionWeb = sectionWeb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEcontractSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached tree whose root has no parent layout params until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEcontractSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_econtract_section, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent, since the inflater itself was told not to attach.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEcontractSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is written before each lookup so that, after a break, getResourceName reports the
      // missing view. A layout without sectionWeb ends with id at R.id.sectionWeb.
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.sectionWeb;
      WebView sectionWeb = ViewBindings.findChildViewById(rootView, id);
      if (sectionWeb == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentEcontractSectionBinding((LinearLayout) rootView, checkBox, sectionWeb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
