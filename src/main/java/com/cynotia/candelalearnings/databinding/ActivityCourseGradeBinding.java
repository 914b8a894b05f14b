/*
 * Binds the activity_course_grade layout's root and five child views to non-null fields. The
 * inflate overloads build the tree and pass its root to bind. bind resolves constraintLayout8,
 * imageView12, recycler, textView21 and textView58 in that order. It either returns a complete
 * binding through the private constructor or throws, naming the first absent id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cynotia.candelalearnings.R;

public final class ActivityCourseGradeBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout, so callers can pass it straight to setContentView
   * without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout8;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView58;

  private ActivityCourseGradeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout8, @NonNull ImageView imageView12,
      @NonNull RecyclerView recycler, @NonNull TextView textView21, @NonNull TextView textView58) {
    this.rootView = rootView;
    this.constraintLayout8 = constraintLayout8;
    this.imageView12 = imageView12;
    this.recycler = recycler;
    this.textView21 = textView21;
    this.textView58 = textView58;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseGradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached with no parent, so its layout_ attributes are not resolved until it
    // is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding to it happens on the next lines, so bind
    // always receives the inflated root. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_course_grade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseGradeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each lookup first records its id, so a break carries out exactly the id that came back null.
    // Views after the first missing one are not searched.
    missingId: {
      id = R.id.constraintLayout8;
      ConstraintLayout constraintLayout8 = rootView.findViewById(id);
      if (constraintLayout8 == null) {
        break missingId;
      }

      id = R.id.imageView12;
      ImageView imageView12 = rootView.findViewById(id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = rootView.findViewById(id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.textView58;
      TextView textView58 = rootView.findViewById(id);
      if (textView58 == null) {
        break missingId;
      }

      // Assumes the inflated root is a ConstraintLayout; otherwise this cast throws
      // ClassCastException.
      return new ActivityCourseGradeBinding((ConstraintLayout) rootView, constraintLayout8,
          imageView12, recycler, textView21, textView58);
    }
    // Converts the failing id to "package:id/name" form. A missing textView21, for instance, gives
    // a message ending in "id/textView21".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
