/*
 * Binds the activity_notification layout, which holds an image, a ConstraintLayout, a
 * RecyclerView, a text view and an included toolbar. inflate creates the tree and calls bind. bind
 * resolves each id in order, wraps the toolbar in a nested LayoutToolbarBinding, and stores the
 * results in final fields. A missing id ends the scan with a NullPointerException that names it.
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

public final class ActivityNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout layEmpty;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView textView29;

  /**
   * Holds the nested toolbar binding rather than the raw view, so the toolbar's inner views are
   * reached through it.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  private ActivityNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull ConstraintLayout layEmpty,
      @NonNull RecyclerView recycler, @NonNull TextView textView29,
      @NonNull LayoutToolbarBinding toolbar) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.layEmpty = layEmpty;
    this.recycler = recycler;
    this.textView29 = textView29;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens by hand after inflation, so attachToParent=true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.activity_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id before searching, so a break reports exactly the first view not
    // found.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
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

      id = R.id.textView29;
      TextView textView29 = rootView.findViewById(id);
      if (textView29 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Toolbar is the last lookup, so its nested bind runs only after the four earlier views are
      // found.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      // The root must be a ConstraintLayout for this cast to pass.
      return new ActivityNotificationBinding((ConstraintLayout) rootView, imageView, layEmpty,
          recycler, textView29, binding_toolbar);
    }
    // Example: without the recycler view, the message ends with the resource name of
    // R.id.recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
