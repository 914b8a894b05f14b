/*
 * Binds the layout_grade_items tree, whose single required child is the TextView kept in
 * textView14. inflate builds the tree and forwards it to bind. If that child is absent, bind
 * throws a NullPointerException naming its id; otherwise it wraps the ConstraintLayout root, which
 * getRoot later returns.
 */
package com.cynotia.candelalearnings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cynotia.candelalearnings.R;

public final class LayoutGradeItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textView14;

  private LayoutGradeItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textView14) {
    this.rootView = rootView;
    this.textView14 = textView14;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGradeItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGradeItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below rather than by the inflater, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_grade_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGradeItemsBinding bind(@NonNull View rootView) {
    // The id is recorded before its lookup so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.textView14;
      TextView textView14 = rootView.findViewById(id);
      if (textView14 == null) {
        break missingId;
      }

      // The ConstraintLayout cast fails with ClassCastException for a root of another type, even
      // though the child lookup succeeded.
      return new LayoutGradeItemsBinding((ConstraintLayout) rootView, textView14);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
