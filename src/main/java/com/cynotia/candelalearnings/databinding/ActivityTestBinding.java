/*
 * Binds the RecyclerView, image, container and four labels of the activity_test layout to final
 * fields. inflate inflates the layout and passes its root to bind, which checks seven ids in a
 * fixed order, builds the binding only when all are found, and otherwise throws naming the first
 * absent id.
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

public final class ActivityTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout8;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final RecyclerView rvTest;

  @NonNull
  public final TextView seeMoreTv1;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView25;

  /**
   * Private, so only bind creates instances, and bind has already null-checked each view; the
   * final fields keep pointing at that one hierarchy.
   */
  private ActivityTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout8, @NonNull ImageView imageView12,
      @NonNull RecyclerView rvTest, @NonNull TextView seeMoreTv1, @NonNull TextView textView21,
      @NonNull TextView textView23, @NonNull TextView textView25) {
    this.rootView = rootView;
    this.constraintLayout8 = constraintLayout8;
    this.imageView12 = imageView12;
    this.rvTest = rvTest;
    this.seeMoreTv1 = seeMoreTv1;
    this.textView21 = textView21;
    this.textView23 = textView23;
    this.textView25 = textView25;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the layout's own root comes back. A non-null parent still
    // supplies its layout params, and attaching happens below, where a null parent with
    // attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still set to that view's id. For example, if rvTest is
    // missing, constraintLayout8 and imageView12 are found first, rvTest is reported, and
    // seeMoreTv1 and the later views are never searched.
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

      id = R.id.rvTest;
      RecyclerView rvTest = rootView.findViewById(id);
      if (rvTest == null) {
        break missingId;
      }

      id = R.id.seeMoreTv1;
      TextView seeMoreTv1 = rootView.findViewById(id);
      if (seeMoreTv1 == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = rootView.findViewById(id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = rootView.findViewById(id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.textView25;
      TextView textView25 = rootView.findViewById(id);
      if (textView25 == null) {
        break missingId;
      }

      // Reached only when all seven views exist; rootView must also be a ConstraintLayout, or this
      // cast throws ClassCastException.
      return new ActivityTestBinding((ConstraintLayout) rootView, constraintLayout8, imageView12,
          rvTest, seeMoreTv1, textView21, textView23, textView25);
    }
    // getResourceName turns the stored integer into a name of the form package:id/entry for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
