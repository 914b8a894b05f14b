/*
 * Binds layout_doubt_history_chapter, a ConstraintLayout root with a RecyclerView and one
 * TextView. inflate builds the tree, optionally attaches it, and calls bind. bind looks up
 * recyclerTopic and then textView51, and throws NullPointerException naming the first id it cannot
 * find.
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

/**
 * Keeps the views of layout_doubt_history_chapter: the numbered chapter name and the nested
 * list of its topics.
 */
public final class LayoutDoubtHistoryChapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerTopic;

  @NonNull
  public final TextView textView51;

  /**
   * Private; bind calls it once both views are found.
   */
  private LayoutDoubtHistoryChapterBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutDoubtHistoryChapterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root is returned on its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDoubtHistoryChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only decides the root's LayoutParams; any attaching is done below.
    View root = inflater.inflate(R.layout.layout_doubt_history_chapter, parent, false);
    // attachToParent set to true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDoubtHistoryChapterBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, used for the message if that lookup fails.
    int id;
    missingId: {
      id = R.id.recyclerTopic;
      // Assigning to RecyclerView casts the generic result; another view type under this id throws
      // ClassCastException.
      RecyclerView recyclerTopic = rootView.findViewById(id);
      if (recyclerTopic == null) {
        break missingId;
      }

      id = R.id.textView51;
      TextView textView51 = rootView.findViewById(id);
      if (textView51 == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new LayoutDoubtHistoryChapterBinding((ConstraintLayout) rootView, recyclerTopic,
          textView51);
    }
    // Reached only through a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
