/*
 * Binds the terms-check dialog layout, a button and a text view, both required. inflate builds the
 * tree and defers to bind, which checks btnOk, then fragmentContainerView, and throws naming the
 * first one absent. Otherwise the fields it fills never change.
 */
package io.bradenex.mobile.android.sdk.feature.econtract_review.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import io.bradenex.mobile.android.sdk.feature.econtract_review.R;

/**
 * A view binding for layout/dialog_terms_check.xml; fragmentContainerView is the question's text.
 */
public final class DialogTermsCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnOk;

  @NonNull
  public final TextView fragmentContainerView;

  /**
   * Reached only from bind, once both views are known to exist.
   */
  private DialogTermsCheckBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnOk,
      @NonNull TextView fragmentContainerView) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.fragmentContainerView = fragmentContainerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTermsCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTermsCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attachToParent is honoured by the addView below, which
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_terms_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTermsCheckBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If btnOk is missing, the block is left here with id still set to it, and the text lookup
      // is skipped.
      id = R.id.btnOk;
      MaterialButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.fragmentContainerView;
      TextView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      // A root other than LinearLayout fails this cast.
      return new DialogTermsCheckBinding((LinearLayout) rootView, btnOk, fragmentContainerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
