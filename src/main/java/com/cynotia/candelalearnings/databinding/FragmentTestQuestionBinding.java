/*
 * Binds the fragment_test_question layout, whose root is a NestedScrollView, to seven child views:
 * three TextViews, two ImageViews, a RecyclerView and a Chronometer. The inflate overloads build
 * the view tree detached, attach it to a parent only on request and delegate to bind. bind
 * resolves the children by ID in a fixed order and either calls the private constructor or throws
 * a NullPointerException naming the first ID it could not find.
 */
package com.cynotia.candelalearnings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cynotia.candelalearnings.R;

public final class FragmentTestQuestionBinding implements ViewBinding {
  /**
   * A NestedScrollView holds a single direct child, so the seven views sit deeper in the tree;
   * findViewById searches all descendants, which is why bind still finds them from this root.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView chooseAnyTv;

  @NonNull
  public final ImageView imageExpand;

  @NonNull
  public final ImageView imageQuestion;

  /**
   * Its adapter and layout manager are not set here and are left to the caller.
   */
  @NonNull
  public final RecyclerView recQuest;

  /**
   * A Chronometer counts from its base only once start is called, which this binding does not do.
   */
  @NonNull
  public final Chronometer simpleChronometer;

  @NonNull
  public final TextView textVideoLink;

  @NonNull
  public final TextView textView59;

  private FragmentTestQuestionBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView chooseAnyTv, @NonNull ImageView imageExpand,
      @NonNull ImageView imageQuestion, @NonNull RecyclerView recQuest,
      @NonNull Chronometer simpleChronometer, @NonNull TextView textVideoLink,
      @NonNull TextView textView59) {
    this.rootView = rootView;
    this.chooseAnyTv = chooseAnyTv;
    this.imageExpand = imageExpand;
    this.imageQuestion = imageQuestion;
    this.recQuest = recQuest;
    this.simpleChronometer = simpleChronometer;
    this.textVideoLink = textVideoLink;
    this.textView59 = textView59;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind casts to
    // NestedScrollView; a given parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_test_question, parent, false);
    if (attachToParent) {
      // Reached when attachToParent is true, which then needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTestQuestionBinding bind(@NonNull View rootView) {
    int id;
    // Across the seven lookups the first null ends the search: if only textVideoLink is absent,
    // the five views before it are found and the error names textVideoLink.
    missingId: {
      id = R.id.chooseAnyTv;
      TextView chooseAnyTv = rootView.findViewById(id);
      if (chooseAnyTv == null) {
        break missingId;
      }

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

      id = R.id.recQuest;
      RecyclerView recQuest = rootView.findViewById(id);
      if (recQuest == null) {
        break missingId;
      }

      id = R.id.simpleChronometer;
      Chronometer simpleChronometer = rootView.findViewById(id);
      if (simpleChronometer == null) {
        break missingId;
      }

      id = R.id.textVideoLink;
      TextView textVideoLink = rootView.findViewById(id);
      if (textVideoLink == null) {
        break missingId;
      }

      id = R.id.textView59;
      TextView textView59 = rootView.findViewById(id);
      if (textView59 == null) {
        break missingId;
      }

      return new FragmentTestQuestionBinding((NestedScrollView) rootView, chooseAnyTv, imageExpand,
          imageQuestion, recQuest, simpleChronometer, textVideoLink, textView59);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
