/*
 * Binds the layout_notification tree and keeps eight children in public final fields: text views,
 * image views, a CircleImageView from the hdodenhof library, a ConstraintLayout and a CardView,
 * all found under a FrameLayout root. The inflate overloads build the tree from the layout
 * resource and pass its root to bind. bind looks up each child by id in declaration order and
 * throws a NullPointerException naming the first one that is absent. Otherwise it hands all of
 * them to the private constructor, and getRoot returns the FrameLayout.
 */
package com.cynotia.candelalearnings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cynotia.candelalearnings.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutNotificationBinding implements ViewBinding {
  /**
   * Typed as FrameLayout to match the cast in bind, so callers of getRoot need no cast of their
   * own.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final CircleImageView imageView15;

  @NonNull
  public final TextView textView44;

  @NonNull
  public final TextView title;

  /**
   * Declared as ImageView; bind assigns the lookup to that type, so a view of another class under
   * this id throws ClassCastException.
   */
  @NonNull
  public final ImageView view8;

  @NonNull
  public final ConstraintLayout viewBackground;

  @NonNull
  public final CardView viewForeground;

  /**
   * Private, so instances exist only after bind has checked every child for null.
   */
  private LayoutNotificationBinding(@NonNull FrameLayout rootView, @NonNull TextView date,
      @NonNull ImageView delete, @NonNull CircleImageView imageView15, @NonNull TextView textView44,
      @NonNull TextView title, @NonNull ImageView view8, @NonNull ConstraintLayout viewBackground,
      @NonNull CardView viewForeground) {
    this.rootView = rootView;
    this.date = date;
    this.delete = delete;
    this.imageView15 = imageView15;
    this.textView44 = textView44;
    this.title = title;
    this.view8 = view8;
    this.viewBackground = viewBackground;
    this.viewForeground = viewForeground;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the parent supplies only layout parameters; when attachToParent is
    // true the view is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    // Any miss exits here with id holding that child's id. For example, if title is absent, view8,
    // viewBackground and viewForeground are never looked up, and the message names title.
    missingId: {
      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.imageView15;
      // The CircleImageView is looked up like any other view. The assignment casts the result, so
      // a different view class under this id throws ClassCastException.
      CircleImageView imageView15 = rootView.findViewById(id);
      if (imageView15 == null) {
        break missingId;
      }

      id = R.id.textView44;
      TextView textView44 = rootView.findViewById(id);
      if (textView44 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view8;
      ImageView view8 = rootView.findViewById(id);
      if (view8 == null) {
        break missingId;
      }

      id = R.id.viewBackground;
      ConstraintLayout viewBackground = rootView.findViewById(id);
      if (viewBackground == null) {
        break missingId;
      }

      id = R.id.viewForeground;
      CardView viewForeground = rootView.findViewById(id);
      if (viewForeground == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException if the layout's root is another type.
      return new LayoutNotificationBinding((FrameLayout) rootView, date, delete, imageView15,
          textView44, title, view8, viewBackground, viewForeground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
