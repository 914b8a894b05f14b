/*
 * Binds the topic video list item layout to typed fields for an image and two text views. The
 * inflate overloads inflate the layout and delegate to bind, and bind checks the three ids in
 * order. It builds the binding only when all are found and otherwise throws, naming the missing
 * one.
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
 * Holds the views of layout_topic_video_list: a topic thumbnail, its name and its time label.
 */
public final class LayoutTopicVideoListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  private LayoutTopicVideoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView6, @NonNull TextView time, @NonNull TextView title) {
    this.rootView = rootView;
    this.imageView6 = imageView6;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopicVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    // The root's layout_ attributes are dropped with no parent, and the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopicVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_topic_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopicVideoListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run imageView6, time, then title. Only the first failure is reported, so adding
      // one missing id to the layout can expose the next.
      id = R.id.imageView6;
      ImageView imageView6 = rootView.findViewById(id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new LayoutTopicVideoListBinding((ConstraintLayout) rootView, imageView6, time, title);
    }
    // getResourceName turns the failed id into its package:type/entry name, so the message names
    // the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
