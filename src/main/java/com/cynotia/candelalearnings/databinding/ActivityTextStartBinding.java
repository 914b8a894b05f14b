/*
 * Gives typed references to the views of the activity_text_start layout: the root plus thirteen
 * required views, four of them ImageViews and nine TextViews. inflate builds the tree and
 * delegates to bind. bind resolves each view by ID and stops at the first one that is absent. Only
 * when all are present does it call the private constructor, which stores them in final fields.
 * The result therefore holds either every view or no binding at all.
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
 * Because bind is the only path to the constructor, each public field of an instance refers to a
 * view inside the tree returned by getRoot.
 */
public final class ActivityTextStartBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the view it is given to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView home;

  @NonNull
  public final ImageView imgQuest;

  @NonNull
  public final ImageView imgTime;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView textDes;

  @NonNull
  public final TextView textMinutes;

  @NonNull
  public final TextView textQuest;

  @NonNull
  public final TextView textQuestCount;

  @NonNull
  public final TextView textTimeCount;

  @NonNull
  public final TextView textTitle3;

  /**
   * Private so that only bind, after checking every view, can create an instance.
   */
  private ActivityTextStartBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ImageView home, @NonNull ImageView imgQuest, @NonNull ImageView imgTime,
      @NonNull TextView submit, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView textDes, @NonNull TextView textMinutes, @NonNull TextView textQuest,
      @NonNull TextView textQuestCount, @NonNull TextView textTimeCount,
      @NonNull TextView textTitle3) {
    this.rootView = rootView;
    this.back = back;
    this.home = home;
    this.imgQuest = imgQuest;
    this.imgTime = imgTime;
    this.submit = submit;
    this.text1 = text1;
    this.text2 = text2;
    this.textDes = textDes;
    this.textMinutes = textMinutes;
    this.textQuest = textQuest;
    this.textQuestCount = textQuestCount;
    this.textTimeCount = textTimeCount;
    this.textTitle3 = textTitle3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root handed to bind; display it to show the views these fields refer to.
    return rootView;
  }

  @NonNull
  public static ActivityTextStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so XML layout params on the root are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTextStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build suitable layout params; attach is false here so the
    // explicit addView below is the single place attachment happens.
    View root = inflater.inflate(R.layout.activity_text_start, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTextStartBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.back;
      // findViewById checks rootView itself and every descendant, so a required view may sit at
      // any depth of the layout.
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.home;
      ImageView home = rootView.findViewById(id);
      if (home == null) {
        break missingId;
      }

      id = R.id.imgQuest;
      ImageView imgQuest = rootView.findViewById(id);
      if (imgQuest == null) {
        break missingId;
      }

      id = R.id.imgTime;
      ImageView imgTime = rootView.findViewById(id);
      if (imgTime == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      // The assignment casts the result to TextView; if the element with this ID has another type,
      // a ClassCastException escapes rather than the missing-view exception.
      id = R.id.text1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.textDes;
      TextView textDes = rootView.findViewById(id);
      if (textDes == null) {
        break missingId;
      }

      id = R.id.textMinutes;
      TextView textMinutes = rootView.findViewById(id);
      if (textMinutes == null) {
        break missingId;
      }

      id = R.id.textQuest;
      TextView textQuest = rootView.findViewById(id);
      if (textQuest == null) {
        break missingId;
      }

      id = R.id.textQuestCount;
      TextView textQuestCount = rootView.findViewById(id);
      if (textQuestCount == null) {
        break missingId;
      }

      id = R.id.textTimeCount;
      TextView textTimeCount = rootView.findViewById(id);
      if (textTimeCount == null) {
        break missingId;
      }

      id = R.id.textTitle3;
      TextView textTitle3 = rootView.findViewById(id);
      if (textTitle3 == null) {
        break missingId;
      }

      // The cast requires the layout's top-level element to be a ConstraintLayout, otherwise
      // ClassCastException is thrown.
      return new ActivityTextStartBinding((ConstraintLayout) rootView, back, home, imgQuest,
          imgTime, submit, text1, text2, textDes, textMinutes, textQuest, textQuestCount,
          textTimeCount, textTitle3);
    }
    // Runs only after a break, with id set to the first ID that was not found. For example, if
    // home and textDes were both missing, only home would be named, since home is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
