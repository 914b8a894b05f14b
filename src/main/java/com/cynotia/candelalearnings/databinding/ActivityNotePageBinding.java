/*
 * Binds the activity_note_page layout, which holds two image views, a back image, a
 * ConstraintLayout and a ViewPager. inflate creates the tree, optionally adds it to a parent, and
 * passes it to bind. bind resolves the ids in order and either builds the binding or throws for
 * the first id it cannot find. getRoot exposes the ConstraintLayout root.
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
import androidx.viewpager.widget.ViewPager;

import com.cynotia.candelalearnings.R;

public final class ActivityNotePageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final ImageView imageView19;

  @NonNull
  public final ImageView imageView20;

  @NonNull
  public final ViewPager viewPager;

  private ActivityNotePageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ConstraintLayout constraintLayout6, @NonNull ImageView imageView19,
      @NonNull ImageView imageView20, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.back = back;
    this.constraintLayout6 = constraintLayout6;
    this.imageView19 = imageView19;
    this.imageView20 = imageView20;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The manual addView below requires parent to be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_note_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotePageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and each assigns id first, so a break leaves the failing id for
    // the error path below.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.constraintLayout6;
      // A non-ConstraintLayout under constraintLayout6 throws ClassCastException at this
      // assignment.
      ConstraintLayout constraintLayout6 = rootView.findViewById(id);
      if (constraintLayout6 == null) {
        break missingId;
      }

      id = R.id.imageView19;
      ImageView imageView19 = rootView.findViewById(id);
      if (imageView19 == null) {
        break missingId;
      }

      id = R.id.imageView20;
      ImageView imageView20 = rootView.findViewById(id);
      if (imageView20 == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The view under viewPager must be a ViewPager, or this assignment throws.
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast throws if the root is not a
      // ConstraintLayout.
      return new ActivityNotePageBinding((ConstraintLayout) rootView, back, constraintLayout6,
          imageView19, imageView20, viewPager);
    }
    // The message carries the resource name of the first missing id, for example the name of
    // R.id.imageView20 if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
