/*
 * Binds the performance screen's views, whose root is a LinearLayout rather than the
 * ConstraintLayout used by the other bindings here. inflate builds the layout, and bind resolves
 * seven child ids in order, the last being an included toolbar turned into a LayoutToolbarBinding.
 * The first id not found ends the lookup and becomes a NullPointerException naming that resource.
 * Otherwise every field is set once in the private constructor.
 */
package com.cynotia.candelalearnings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cynotia.candelalearnings.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Typed references to the views of activity_my_performance, including an included toolbar. Every
 * field is non-null once bind returns.
 */
public final class ActivityMyPerformanceBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so getRoot() returns a LinearLayout to callers without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CircleImageView, so the view under R.id.imageView14 must be one; the generic
   * findViewById result is cast on assignment and throws ClassCastException otherwise.
   */
  @NonNull
  public final CircleImageView imageView14;

  @NonNull
  public final ConstraintLayout layEmpty;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView36;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  private ActivityMyPerformanceBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView imageView14, @NonNull ConstraintLayout layEmpty,
      @NonNull RecyclerView recycler, @NonNull TextView textView15, @NonNull TextView textView16,
      @NonNull TextView textView36, @NonNull LayoutToolbarBinding toolbar) {
    this.rootView = rootView;
    this.imageView14 = imageView14;
    this.layEmpty = layEmpty;
    this.recycler = recycler;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView36 = textView36;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyPerformanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyPerformanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the addView below is the only attach.
    View root = inflater.inflate(R.layout.activity_my_performance, parent, false);
    // attachToParent true needs a non-null parent; the one-argument overload never attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyPerformanceBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup so the throw below reports the exact id that failed.
    int id;
    missingId: {
      id = R.id.imageView14;
      CircleImageView imageView14 = rootView.findViewById(id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.layEmpty;
      ConstraintLayout layEmpty = rootView.findViewById(id);
      if (layEmpty == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = rootView.findViewById(id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = rootView.findViewById(id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView36;
      TextView textView36 = rootView.findViewById(id);
      if (textView36 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is fetched as a plain View since it is an included layout; it is checked for
      // null before the nested bind.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      // The root must be a LinearLayout or this cast throws.
      return new ActivityMyPerformanceBinding((LinearLayout) rootView, imageView14, layEmpty,
          recycler, textView15, textView16, textView36, binding_toolbar);
    }
    // Example: with the first five views present and textView36 missing, id is R.id.textView36 and
    // the toolbar lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
