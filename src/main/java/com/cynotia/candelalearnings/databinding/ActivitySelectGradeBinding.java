/*
 * Binds the grade selection layout's five required views and its LinearLayout root to typed final
 * fields. Either inflate method inflates the layout, attaches the root to the parent only on
 * request, and passes it to bind, which checks each ID in turn and builds the binding or throws
 * naming the first missing view.
 */
package com.cynotia.candelalearnings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cynotia.candelalearnings.R;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Typed references to the views of activity_select_grade. The rvGrade list gets its layout manager
 * from the screen.
 */
public final class ActivitySelectGradeBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it already typed as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout8;

  @NonNull
  public final ImageView imageView12;

  /**
   * This ID also appears in the registration binding; each binding searches only its own root, so
   * the shared name does not clash.
   */
  @NonNull
  public final TextInputEditText refferalcode;

  @NonNull
  public final RecyclerView rvGrade;

  @NonNull
  public final TextView submit;

  /**
   * Private, so only bind creates instances, after all five views have been found.
   */
  private ActivitySelectGradeBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintLayout8, @NonNull ImageView imageView12,
      @NonNull TextInputEditText refferalcode, @NonNull RecyclerView rvGrade,
      @NonNull TextView submit) {
    this.rootView = rootView;
    this.constraintLayout8 = constraintLayout8;
    this.imageView12 = imageView12;
    this.refferalcode = refferalcode;
    this.rvGrade = rvGrade;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout params from the XML are not applied, since the inflater
   * has no parent to build them from.
   */
  @NonNull
  public static ActivitySelectGradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the addView below is the only attach.
    View root = inflater.inflate(R.layout.activity_select_grade, parent, false);
    // With attachToParent true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectGradeBinding bind(@NonNull View rootView) {
    // Declared before the block so the throw path after the block can still read the ID it stopped
    // on.
    int id;
    // id is assigned before each lookup, so after a break it names the first view that was not
    // found.
    missingId: {
      // Lookups follow alphabetical ID order; with both rvGrade and submit missing, the message
      // names rvGrade because it is checked first.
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

      id = R.id.refferalcode;
      TextInputEditText refferalcode = rootView.findViewById(id);
      if (refferalcode == null) {
        break missingId;
      }

      // A view under this ID that is not a RecyclerView fails here with a ClassCastException
      // instead of the missing-view message.
      id = R.id.rvGrade;
      RecyclerView rvGrade = rootView.findViewById(id);
      if (rvGrade == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new ActivitySelectGradeBinding((LinearLayout) rootView, constraintLayout8, imageView12,
          refferalcode, rvGrade, submit);
    }
    // Turns the numeric ID into its package:type/entry name so the message points to the entry in
    // the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
