/*
 * Binds the subject tickets layout, a nested ConstraintLayout with an image and three text views,
 * to typed fields. The inflate overloads only inflate, optionally attach, and delegate to bind, so
 * every instance passes through the same checks. bind looks up five ids in order and either builds
 * the binding from all of them or throws, naming the first missing id. Nothing here sets text or
 * images; callers fill the views after binding.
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
 * Holds the views of layout_subject_tickets: a subject's icon, name, doubt count and live
 * assistance count on the coloured constrain block.
 */
public final class LayoutSubjectTicketsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constrain;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final TextView liveAssistance;

  @NonNull
  public final TextView points;

  @NonNull
  public final TextView textView35;

  /**
   * The private constructor only stores references. Every public path reaches it through bind,
   * after each child has been checked to be non-null.
   */
  private LayoutSubjectTicketsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constrain, @NonNull ImageView imageView13,
      @NonNull TextView liveAssistance, @NonNull TextView points, @NonNull TextView textView35) {
    this.rootView = rootView;
    this.constrain = constrain;
    this.imageView13 = imageView13;
    this.liveAssistance = liveAssistance;
    this.points = points;
    this.textView35 = textView35;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSubjectTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSubjectTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root get that parent's layout
    // params; an attachToParent of true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_subject_tickets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSubjectTicketsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.constrain;
      ConstraintLayout constrain = rootView.findViewById(id);
      if (constrain == null) {
        break missingId;
      }

      id = R.id.imageView13;
      ImageView imageView13 = rootView.findViewById(id);
      if (imageView13 == null) {
        break missingId;
      }

      // Third of five lookups: if it fails, constrain and imageView13 were found, and the error
      // names liveAssistance.
      id = R.id.liveAssistance;
      TextView liveAssistance = rootView.findViewById(id);
      if (liveAssistance == null) {
        break missingId;
      }

      id = R.id.points;
      TextView points = rootView.findViewById(id);
      if (points == null) {
        break missingId;
      }

      id = R.id.textView35;
      TextView textView35 = rootView.findViewById(id);
      if (textView35 == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new LayoutSubjectTicketsBinding((ConstraintLayout) rootView, constrain, imageView13,
          liveAssistance, points, textView35);
    }
    // bind throws instead of returning null, so its callers never receive a binding with some
    // fields unset.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
