/*
 * Binds the activity_course_detail layout's root and twelve child views to typed, non-null fields
 * so callers skip repeated lookups. Both inflate overloads build the view tree and pass its root
 * to bind. bind looks up each child by id in a fixed order and hands the results, with the root,
 * to the private constructor. Since bind is the only route to a binding, every field is set
 * exactly once and none is null. A missing view throws instead of producing a partial binding.
 */
package com.cynotia.candelalearnings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cynotia.candelalearnings.R;

public final class ActivityCourseDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout conProgress;

  @NonNull
  public final ConstraintLayout constraintLayout7;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final TextView progressTv;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView61;

  @NonNull
  public final View view2;

  /**
   * Private so that bind is the only way in; it stores references without checks because bind has
   * already rejected every null.
   */
  private ActivityCourseDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ConstraintLayout conProgress, @NonNull ConstraintLayout constraintLayout7,
      @NonNull ImageView imageView8, @NonNull TextView progressTv, @NonNull ProgressBar progressbar,
      @NonNull RecyclerView recycler, @NonNull TextView textView11, @NonNull TextView textView15,
      @NonNull TextView textView16, @NonNull TextView textView61, @NonNull View view2) {
    this.rootView = rootView;
    this.back = back;
    this.conProgress = conProgress;
    this.constraintLayout7 = constraintLayout7;
    this.imageView8 = imageView8;
    this.progressTv = progressTv;
    this.progressbar = progressbar;
    this.recycler = recycler;
    this.textView11 = textView11;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView61 = textView61;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are dropped until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params that suit it, while attaching is
    // deferred. That way the inflated root, not the parent, is what bind receives. When
    // attachToParent is true, parent must be non-null because it is dereferenced.
    View root = inflater.inflate(R.layout.activity_course_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is overwritten before every lookup, so when a break fires it still holds the id that
    // failed. Once one view is missing, no later view is checked. Each findViewById searches
    // rootView and all its descendants.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.conProgress;
      ConstraintLayout conProgress = rootView.findViewById(id);
      if (conProgress == null) {
        break missingId;
      }

      id = R.id.constraintLayout7;
      ConstraintLayout constraintLayout7 = rootView.findViewById(id);
      if (constraintLayout7 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = rootView.findViewById(id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.progressTv;
      TextView progressTv = rootView.findViewById(id);
      if (progressTv == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = rootView.findViewById(id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = rootView.findViewById(id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = rootView.findViewById(id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView61;
      TextView textView61 = rootView.findViewById(id);
      if (textView61 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new ActivityCourseDetailBinding((ConstraintLayout) rootView, back, conProgress,
          constraintLayout7, imageView8, progressTv, progressbar, recycler, textView11, textView15,
          textView16, textView61, view2);
    }
    // Reached only through a break. getResourceName turns the int id into its readable
    // "package:id/name" form. For example, a missing conProgress yields a message ending in
    // "id/conProgress".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
