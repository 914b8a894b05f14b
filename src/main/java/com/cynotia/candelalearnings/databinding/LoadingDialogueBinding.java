/*
 * Wraps the loading_dialogue layout, whose root is its only referenced view. inflate builds the
 * layout, and bind wraps the root without any child lookup.
 */
package com.cynotia.candelalearnings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cynotia.candelalearnings.R;

public final class LoadingDialogueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LoadingDialogueBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingDialogueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingDialogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is the new root. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.loading_dialogue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingDialogueBinding bind(@NonNull View rootView) {
    // An explicit check is needed here, since no findViewById call follows that would fail first
    // on a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's top element is not a ConstraintLayout.
    return new LoadingDialogueBinding((ConstraintLayout) rootView);
  }
}
