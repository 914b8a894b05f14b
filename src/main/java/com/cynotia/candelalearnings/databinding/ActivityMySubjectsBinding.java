/*
 * Binds the views of activity_my_subjects to typed final fields, either by inflating the layout or
 * by looking views up under an existing root. Both inflate overloads end in bind, which finds six
 * views by id in a fixed order, wraps the one under R.id.toolbar in a nested LayoutToolbarBinding,
 * and passes everything to the private constructor. A lookup that returns null stops the search
 * and raises a NullPointerException naming that id, so a binding exists only when every view was
 * found.
 */
package com.cynotia.candelalearnings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cynotia.candelalearnings.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Typed references to the views of activity_my_subjects, including an included toolbar. Every field
 * is non-null once bind returns.
 */
public final class ActivityMySubjectsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView imageView14;

  @NonNull
  public final TextView progressTv;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView textView36;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  /**
   * Private, so bind is the only way to build an instance, and bind checks each argument for null
   * first.
   */
  private ActivityMySubjectsBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView imageView14, @NonNull TextView progressTv,
      @NonNull ProgressBar progressbar, @NonNull RecyclerView recycler,
      @NonNull TextView textView36, @NonNull LayoutToolbarBinding toolbar) {
    this.rootView = rootView;
    this.imageView14 = imageView14;
    this.progressTv = progressTv;
    this.progressbar = progressbar;
    this.recycler = recycler;
    this.textView36 = textView36;
    this.toolbar = toolbar;
  }

  /**
   * Returns the root as the narrower LinearLayout type that bind cast it to, not as a plain View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMySubjectsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the returned root has no parent view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMySubjectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the addView below is the only attach.
    View root = inflater.inflate(R.layout.activity_my_subjects, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMySubjectsBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the id that was not found.
    int id;
    // The labeled block lets any break skip the return and fall through to the throw below.
    missingId: {
      id = R.id.imageView14;
      // findViewById is generic, so assigning its result to CircleImageView casts it; a view of
      // another type under this id throws ClassCastException here.
      CircleImageView imageView14 = rootView.findViewById(id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.progressTv;
      TextView progressTv = rootView.findViewById(id);
      if (progressTv == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.textView36;
      TextView textView36 = rootView.findViewById(id);
      if (textView36 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Kept as a plain View because only the nested binding's bind uses it.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      // The root must be a LinearLayout or this cast throws.
      return new ActivityMySubjectsBinding((LinearLayout) rootView, imageView14, progressTv,
          progressbar, recycler, textView36, binding_toolbar);
    }
    // Reached only by a break; getResourceName turns the numeric id into its readable resource
    // name for the message. The checks run in field order, so if several views are missing, only
    // the first is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
