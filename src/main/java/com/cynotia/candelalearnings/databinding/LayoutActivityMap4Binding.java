/*
 * Binds layout_activity_map4, whose root holds two image views, imageView and pathShapevw. inflate
 * produces the root and passes it to bind. bind finds both image views by id and throws a
 * NullPointerException naming the first one missing.
 */
package com.cynotia.candelalearnings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cynotia.candelalearnings.R;

public final class LayoutActivityMap4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * Points at the root itself, not at a separate child view.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView pathShapevw;

  private LayoutActivityMap4Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull ConstraintLayout layout,
      @NonNull ImageView pathShapevw) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.layout = layout;
    this.pathShapevw = pathShapevw;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActivityMap4Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActivityMap4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_activity_map4, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActivityMap4Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // No lookup for this field, so no id is checked; the order of the two lookups around it
      // decides which missing id is reported.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.pathShapevw;
      ImageView pathShapevw = rootView.findViewById(id);
      if (pathShapevw == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; rootView and layout end up as the same object.
      return new LayoutActivityMap4Binding((ConstraintLayout) rootView, imageView, layout,
          pathShapevw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
