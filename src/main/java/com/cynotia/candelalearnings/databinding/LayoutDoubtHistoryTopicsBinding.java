/*
 * Binds the layout_doubt_history_topics tree and holds its RecyclerView and one TextView in public
 * final fields. Either inflate overload builds the tree and hands it to bind. bind looks up both
 * children by id and throws a NullPointerException naming the first one that is absent. A complete
 * tree goes to the private constructor, and getRoot returns the ConstraintLayout root.
 */
package com.cynotia.candelalearnings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cynotia.candelalearnings.R;

public final class LayoutDoubtHistoryTopicsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerTopic;

  @NonNull
  public final TextView textView51;

  private LayoutDoubtHistoryTopicsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerTopic, @NonNull TextView textView51) {
    this.rootView = rootView;
    this.recyclerTopic = recyclerTopic;
    this.textView51 = textView51;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDoubtHistoryTopicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDoubtHistoryTopicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout parameters; attaching is done
    // separately by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_doubt_history_topics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDoubtHistoryTopicsBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    // A miss breaks out with id set to that child's id, so if recyclerTopic is absent, textView51
    // is never looked up and the message names recyclerTopic.
    missingId: {
      id = R.id.recyclerTopic;
      RecyclerView recyclerTopic = rootView.findViewById(id);
      if (recyclerTopic == null) {
        break missingId;
      }

      id = R.id.textView51;
      TextView textView51 = rootView.findViewById(id);
      if (textView51 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new LayoutDoubtHistoryTopicsBinding((ConstraintLayout) rootView, recyclerTopic,
          textView51);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
