/*
 * Binds one test list row layout to typed fields: an image, two text views and two plain views.
 * Rows are built by inflating the layout or by passing an inflated root to bind. bind resolves
 * five ids in order and either returns a complete binding or throws, naming the first id it could
 * not find.
 */
package com.cynotia.candelalearnings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cynotia.candelalearnings.R;

/**
 * Holds the views of layout_test_items: one test topic row with its action label, retry icon,
 * done marker and divider.
 */
public final class LayoutTestItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView textAnalise;

  /**
   * view and viewLine are typed as plain View, so a widget of any type with these ids binds
   * without a cast failure.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View viewLine;

  private LayoutTestItemsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivRefresh,
      @NonNull TextView text1, @NonNull TextView textAnalise, @NonNull View view,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivRefresh = ivRefresh;
    this.text1 = text1;
    this.textAnalise = textAnalise;
    this.view = view;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTestItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTestItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is added to it below only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_test_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTestItemsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivRefresh;
      ImageView ivRefresh = rootView.findViewById(id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.textAnalise;
      TextView textAnalise = rootView.findViewById(id);
      if (textAnalise == null) {
        break missingId;
      }

      // findViewById is generic, so with a View target this lookup never fails on type, only when
      // the id is absent.
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new LayoutTestItemsBinding((ConstraintLayout) rootView, ivRefresh, text1, textAnalise,
          view, viewLine);
    }
    // Example: if ivRefresh, text1 and textAnalise are found but view is not, id is R.id.view, and
    // viewLine is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
