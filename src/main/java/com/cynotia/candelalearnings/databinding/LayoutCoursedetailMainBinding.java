/*
 * Binds layout_coursedetail_main, a ConstraintLayout root holding a RecyclerView and two
 * TextViews. inflate creates the tree, optionally adds it to a parent, and calls bind. bind checks
 * recycler, textView17 and textView18 in that order and throws NullPointerException naming the
 * first one that is absent.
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
 * Holds the views of layout_coursedetail_main: a chapter's name and video count above the
 * horizontal list of its topics.
 */
public final class LayoutCoursedetailMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView18;

  /**
   * Private; only bind creates instances, after every lookup has returned a view.
   */
  private LayoutCoursedetailMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recycler, @NonNull TextView textView17, @NonNull TextView textView18) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.textView17 = textView17;
    this.textView18 = textView18;
  }

  /**
   * Returns the root typed as ConstraintLayout, narrowing ViewBinding's View return type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCoursedetailMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root comes back without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCoursedetailMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies LayoutParams here; any attaching happens below.
    View root = inflater.inflate(R.layout.layout_coursedetail_main, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCoursedetailMainBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up; after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.recycler;
      // Assigning to RecyclerView casts the generic result; a different view type with this id
      // throws ClassCastException.
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = rootView.findViewById(id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = rootView.findViewById(id);
      if (textView18 == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new LayoutCoursedetailMainBinding((ConstraintLayout) rootView, recycler, textView17,
          textView18);
    }
    // Reached only through a break; any later lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
