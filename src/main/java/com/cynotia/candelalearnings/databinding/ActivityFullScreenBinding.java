/*
 * Binds the full-screen viewer's views, a PlayerView among them. inflate builds the layout and
 * calls bind, which checks five child ids in order and throws, naming the first one absent. The
 * sixth field, layout, needs no lookup and is the same object as the root, so getRoot() and layout
 * are interchangeable.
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
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Holds the views of activity_full_screen. The layout field is the root view itself.
 */
public final class ActivityFullScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final PlayerView exoplayerView;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final ImageView imageView;

  /**
   * Same object as rootView, so it is never null once bind has passed the root cast.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView title;

  private ActivityFullScreenBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull PlayerView exoplayerView, @NonNull ImageView imageClose,
      @NonNull ImageView imageView, @NonNull ConstraintLayout layout, @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.exoplayerView = exoplayerView;
    this.imageClose = imageClose;
    this.imageView = imageView;
    this.layout = layout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the addView below is the only attach.
    View root = inflater.inflate(R.layout.activity_full_screen, parent, false);
    // attachToParent true needs a non-null parent; the one-argument overload passes null with
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullScreenBinding bind(@NonNull View rootView) {
    // Updated before each findViewById so that a break leaves it pointing at the absent view.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.exoplayerView;
      PlayerView exoplayerView = rootView.findViewById(id);
      if (exoplayerView == null) {
        break missingId;
      }

      id = R.id.imageClose;
      ImageView imageClose = rootView.findViewById(id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // Not looked up: layout is the root view itself.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      // title is checked after layout is set, so a missing title still reports R.id.title through
      // id.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // rootView and layout are passed as the same object; the cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new ActivityFullScreenBinding((ConstraintLayout) rootView, back, exoplayerView,
          imageClose, imageView, layout, title);
    }
    // Reached only by a break. For example, with imageClose absent, id is R.id.imageClose and the
    // later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
