/*
 * Wraps the view tree of the layout_doubt_history_question_answers layout in an object whose
 * public final fields hold eighteen of its child views, so callers can reach them without repeated
 * lookups. Instances come only from bind. Callers reach bind directly with an existing root, or
 * through either inflate overload, which first builds the tree from the layout resource. bind
 * looks up every child by id in a fixed order and stops at the first one that is absent, throwing
 * a NullPointerException that names it. Otherwise it passes all the views to the private
 * constructor, and getRoot then returns the ConstraintLayout root they were found under.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.cynotia.candelalearnings.R;

/**
 * Every field is final and assigned once in the constructor, so a binding always refers to the
 * same views it was bound with.
 */
public final class LayoutDoubtHistoryQuestionAnswersBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is typed as ConstraintLayout because bind casts
   * the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ansNo;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final ImageView imagePath1;

  @NonNull
  public final ImageView imagePath2;

  @NonNull
  public final ImageView imagePath3;

  @NonNull
  public final ImageView imageRing1;

  @NonNull
  public final ImageView imageRing2;

  @NonNull
  public final ImageView imageRing3;

  @NonNull
  public final ImageView imageRing4;

  @NonNull
  public final ConstraintLayout layoutStatus;

  @NonNull
  public final TextView quNo;

  @NonNull
  public final TextView questionTv;

  @NonNull
  public final TextView status1;

  @NonNull
  public final TextView status2;

  @NonNull
  public final TextView status3;

  @NonNull
  public final TextView status4;

  @NonNull
  public final TextView textView55;

  @NonNull
  public final View view7;

  /**
   * Private, so every instance passes through the null checks in bind; it stores its arguments
   * without further checks.
   */
  private LayoutDoubtHistoryQuestionAnswersBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ansNo, @NonNull Guideline guideline6, @NonNull ImageView imagePath1,
      @NonNull ImageView imagePath2, @NonNull ImageView imagePath3, @NonNull ImageView imageRing1,
      @NonNull ImageView imageRing2, @NonNull ImageView imageRing3, @NonNull ImageView imageRing4,
      @NonNull ConstraintLayout layoutStatus, @NonNull TextView quNo,
      @NonNull TextView questionTv, @NonNull TextView status1, @NonNull TextView status2,
      @NonNull TextView status3, @NonNull TextView status4, @NonNull TextView textView55,
      @NonNull View view7) {
    this.rootView = rootView;
    this.ansNo = ansNo;
    this.guideline6 = guideline6;
    this.imagePath1 = imagePath1;
    this.imagePath2 = imagePath2;
    this.imagePath3 = imagePath3;
    this.imageRing1 = imageRing1;
    this.imageRing2 = imageRing2;
    this.imageRing3 = imageRing3;
    this.imageRing4 = imageRing4;
    this.layoutStatus = layoutStatus;
    this.quNo = quNo;
    this.questionTv = questionTv;
    this.status1 = status1;
    this.status2 = status2;
    this.status3 = status3;
    this.status4 = status4;
    this.textView55 = textView55;
    this.view7 = view7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDoubtHistoryQuestionAnswersBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent, so the layout attributes on the root have no container to be applied
    // against, and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDoubtHistoryQuestionAnswersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to LayoutInflater even when attaching, so the parent is used only to build
    // layout parameters. The view is added by hand below, and the method returns the layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.layout_doubt_history_question_answers, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDoubtHistoryQuestionAnswersBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    // Each failed lookup breaks out of this labeled block to the code after it, where id still
    // holds the id that failed. A success returns from inside the block, so the throw is reached
    // only on a miss. For example, if imagePath2 is absent, id stays R.id.imagePath2 and the views
    // after it are never looked up.
    missingId: {
      id = R.id.ansNo;
      // findViewById checks rootView and its descendants. Its generic result is cast to the
      // declared type on assignment, so a view of another class under this id fails with
      // ClassCastException and never reaches the null check.
      TextView ansNo = rootView.findViewById(id);
      if (ansNo == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = rootView.findViewById(id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.imagePath1;
      ImageView imagePath1 = rootView.findViewById(id);
      if (imagePath1 == null) {
        break missingId;
      }

      id = R.id.imagePath2;
      ImageView imagePath2 = rootView.findViewById(id);
      if (imagePath2 == null) {
        break missingId;
      }

      id = R.id.imagePath3;
      ImageView imagePath3 = rootView.findViewById(id);
      if (imagePath3 == null) {
        break missingId;
      }

      id = R.id.imageRing1;
      ImageView imageRing1 = rootView.findViewById(id);
      if (imageRing1 == null) {
        break missingId;
      }

      id = R.id.imageRing2;
      ImageView imageRing2 = rootView.findViewById(id);
      if (imageRing2 == null) {
        break missingId;
      }

      id = R.id.imageRing3;
      ImageView imageRing3 = rootView.findViewById(id);
      if (imageRing3 == null) {
        break missingId;
      }

      id = R.id.imageRing4;
      ImageView imageRing4 = rootView.findViewById(id);
      if (imageRing4 == null) {
        break missingId;
      }

      id = R.id.layoutStatus;
      ConstraintLayout layoutStatus = rootView.findViewById(id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.quNo;
      TextView quNo = rootView.findViewById(id);
      if (quNo == null) {
        break missingId;
      }

      id = R.id.questionTv;
      TextView questionTv = rootView.findViewById(id);
      if (questionTv == null) {
        break missingId;
      }

      id = R.id.status1;
      TextView status1 = rootView.findViewById(id);
      if (status1 == null) {
        break missingId;
      }

      id = R.id.status2;
      TextView status2 = rootView.findViewById(id);
      if (status2 == null) {
        break missingId;
      }

      id = R.id.status3;
      TextView status3 = rootView.findViewById(id);
      if (status3 == null) {
        break missingId;
      }

      id = R.id.status4;
      TextView status4 = rootView.findViewById(id);
      if (status4 == null) {
        break missingId;
      }

      id = R.id.textView55;
      TextView textView55 = rootView.findViewById(id);
      if (textView55 == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = rootView.findViewById(id);
      if (view7 == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's root is
      // another type, even after all the children were found.
      return new LayoutDoubtHistoryQuestionAnswersBinding((ConstraintLayout) rootView, ansNo,
          guideline6, imagePath1, imagePath2, imagePath3, imageRing1, imageRing2, imageRing3,
          imageRing4, layoutStatus, quNo, questionTv, status1, status2, status3, status4, textView55,
          view7);
    }
    // getResourceName turns the integer id into its full resource name, in the form
    // package:type/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
