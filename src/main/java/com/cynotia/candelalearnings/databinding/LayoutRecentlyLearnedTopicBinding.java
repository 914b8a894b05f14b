/*
 * Binds the recently learned topic item layout to typed view references, either by inflating it or
 * by wrapping a root that is already inflated. Both inflate overloads end in bind. bind looks up
 * six required child ids in a fixed order and passes them, with the root, to the private
 * constructor. The first id that is not found ends the lookup and is reported by name. The fields
 * are final and set once, so a binding keeps the same views for its whole life.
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
 * Holds the views of layout_recently_learned_topic: a topic thumbnail with its play or lock
 * icon, watched mark, duration, chapter and topic name.
 */
public final class LayoutRecentlyLearnedTopicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView imageView21;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView title;

  private LayoutRecentlyLearnedTopicBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull ImageView imageView21, @NonNull ImageView imageView7,
      @NonNull ImageView imageView9, @NonNull TextView textView19, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.imageView21 = imageView21;
    this.imageView7 = imageView7;
    this.imageView9 = imageView9;
    this.textView19 = textView19;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecentlyLearnedTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout_ attributes are not turned into layout params, and
    // the caller gets a detached view to place later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecentlyLearnedTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching, so the inflater can build layout params of the
    // parent's type for the root. attachToParent true with a null parent fails at addView with
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_recently_learned_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecentlyLearnedTopicBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a single failure exit: each missing view breaks out of it, and id still
    // holds the one that was not found.
    missingId: {
      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.imageView21;
      ImageView imageView21 = rootView.findViewById(id);
      if (imageView21 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = rootView.findViewById(id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = rootView.findViewById(id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = rootView.findViewById(id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new LayoutRecentlyLearnedTopicBinding((ConstraintLayout) rootView, description,
          imageView21, imageView7, imageView9, textView19, title);
    }
    // Example: if description is found but imageView21 is not, id equals R.id.imageView21, and the
    // message names that entry in the package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
