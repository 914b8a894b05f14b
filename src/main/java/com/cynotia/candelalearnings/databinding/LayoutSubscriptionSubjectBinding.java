/*
 * Binds the subscription subject layout to typed fields for a nested ConstraintLayout, a
 * FrameLayout and a text view. Both inflate overloads inflate the layout and pass its root to
 * bind. bind checks the three children in order and builds the binding only when all are present,
 * otherwise it throws with the missing id's name.
 */
package com.cynotia.candelalearnings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cynotia.candelalearnings.R;

/**
 * Holds the views of layout_subscription_subject: frame shows around constrain as a border,
 * and constrain holds the subject name.
 */
public final class LayoutSubscriptionSubjectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constrain;

  /**
   * frame is looked up after constrain. The binding records no parent-child link between the two,
   * only that both exist somewhere under the root.
   */
  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final TextView textView35;

  private LayoutSubscriptionSubjectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constrain, @NonNull FrameLayout frame,
      @NonNull TextView textView35) {
    this.rootView = rootView;
    this.constrain = constrain;
    this.frame = frame;
    this.textView35 = textView35;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSubscriptionSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSubscriptionSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root's layout_ attributes become layout params even though
    // attaching is left to the addView below.
    View root = inflater.inflate(R.layout.layout_subscription_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSubscriptionSubjectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.constrain;
      ConstraintLayout constrain = rootView.findViewById(id);
      if (constrain == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = rootView.findViewById(id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.textView35;
      TextView textView35 = rootView.findViewById(id);
      if (textView35 == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new LayoutSubscriptionSubjectBinding((ConstraintLayout) rootView, constrain, frame,
          textView35);
    }
    // id holds the lookup that failed. For example, R.id.frame when constrain was found, because
    // the block is left at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
