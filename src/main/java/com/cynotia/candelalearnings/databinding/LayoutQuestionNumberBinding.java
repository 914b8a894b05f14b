/*
 * Binds layout_question_number, a ConstraintLayout root with two ImageViews, a nested
 * ConstraintLayout and two TextViews. The inflate overloads create the tree and call bind, which
 * resolves imageExpand, imageQuestion, parentLay, textCount and textQuest in that order. A null
 * result at any step stops the lookups and throws NullPointerException with that id's resource
 * name, so the private constructor receives only views that were found.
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
 * Holds the views of layout_question_number: one answer option with its letter, text and
 * optional image. parentLay carries the option's state background.
 */
public final class LayoutQuestionNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageExpand;

  @NonNull
  public final ImageView imageQuestion;

  /**
   * Found by id separately from rootView; getRoot returns rootView, not this field.
   */
  @NonNull
  public final ConstraintLayout parentLay;

  @NonNull
  public final TextView textCount;

  @NonNull
  public final TextView textQuest;

  /**
   * Private; only bind calls it.
   */
  private LayoutQuestionNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageExpand, @NonNull ImageView imageQuestion,
      @NonNull ConstraintLayout parentLay, @NonNull TextView textCount,
      @NonNull TextView textQuest) {
    this.rootView = rootView;
    this.imageExpand = imageExpand;
    this.imageQuestion = imageQuestion;
    this.parentLay = parentLay;
    this.textCount = textCount;
    this.textQuest = textQuest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQuestionNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root has no parent and no LayoutParams made from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQuestionNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent feeds LayoutParams only; attaching happens through addView below, so it never occurs
    // twice.
    View root = inflater.inflate(R.layout.layout_question_number, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQuestionNumberBinding bind(@NonNull View rootView) {
    // Set before each lookup so the throw names the id that failed.
    int id;
    missingId: {
      id = R.id.imageExpand;
      ImageView imageExpand = rootView.findViewById(id);
      if (imageExpand == null) {
        break missingId;
      }

      id = R.id.imageQuestion;
      ImageView imageQuestion = rootView.findViewById(id);
      if (imageQuestion == null) {
        break missingId;
      }

      id = R.id.parentLay;
      // Casts the generic result to ConstraintLayout; another view type under parentLay throws
      // ClassCastException.
      ConstraintLayout parentLay = rootView.findViewById(id);
      if (parentLay == null) {
        break missingId;
      }

      id = R.id.textCount;
      TextView textCount = rootView.findViewById(id);
      if (textCount == null) {
        break missingId;
      }

      id = R.id.textQuest;
      TextView textQuest = rootView.findViewById(id);
      if (textQuest == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new LayoutQuestionNumberBinding((ConstraintLayout) rootView, imageExpand,
          imageQuestion, parentLay, textCount, textQuest);
    }
    // If several views are missing, only the first in lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
