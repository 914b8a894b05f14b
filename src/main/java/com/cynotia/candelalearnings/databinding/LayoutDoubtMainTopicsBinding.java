/*
 * Binds the layout_doubt_main_topics tree and keeps an ImageView, a TextView and a RecyclerView
 * from it in public final fields. The inflate overloads build the tree from the layout resource
 * and pass its root to bind. bind looks up the three children in declaration order and throws a
 * NullPointerException naming the first missing id. Otherwise it builds the binding around the
 * ConstraintLayout root that getRoot returns.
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

public final class LayoutDoubtMainTopicsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageMaximize;

  @NonNull
  public final TextView raiseDoubtBtton;

  @NonNull
  public final RecyclerView recyclerTopic;

  private LayoutDoubtMainTopicsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageMaximize, @NonNull TextView raiseDoubtBtton,
      @NonNull RecyclerView recyclerTopic) {
    this.rootView = rootView;
    this.imageMaximize = imageMaximize;
    this.raiseDoubtBtton = raiseDoubtBtton;
    this.recyclerTopic = recyclerTopic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDoubtMainTopicsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the result is a detached view whose root layout
    // attributes have no container to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDoubtMainTopicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the explicit addView below does that
    // instead, so the returned root is always the layout's own view.
    View root = inflater.inflate(R.layout.layout_doubt_main_topics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDoubtMainTopicsBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    // The lookup order matters only for the error: if both imageMaximize and recyclerTopic are
    // missing, the message names imageMaximize.
    missingId: {
      id = R.id.imageMaximize;
      ImageView imageMaximize = rootView.findViewById(id);
      if (imageMaximize == null) {
        break missingId;
      }

      id = R.id.raiseDoubtBtton;
      TextView raiseDoubtBtton = rootView.findViewById(id);
      if (raiseDoubtBtton == null) {
        break missingId;
      }

      id = R.id.recyclerTopic;
      RecyclerView recyclerTopic = rootView.findViewById(id);
      if (recyclerTopic == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's root is
      // another type.
      return new LayoutDoubtMainTopicsBinding((ConstraintLayout) rootView, imageMaximize,
          raiseDoubtBtton, recyclerTopic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
