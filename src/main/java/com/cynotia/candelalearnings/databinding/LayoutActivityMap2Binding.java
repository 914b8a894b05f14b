/*
 * Binds layout_activity_map2 to final fields for its card, three image views, a title and the
 * root. Both inflate methods pass the inflated root to bind, and bind can also take a root
 * inflated elsewhere. bind checks the children in a fixed order and stops at the first one not
 * found, so the result either has every field set or is never created.
 */
package com.cynotia.candelalearnings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cynotia.candelalearnings.R;

public final class LayoutActivityMap2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardImage;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageViewLock;

  @NonNull
  public final ImageView imageViewPath;

  /**
   * Not a child: refers to the same ConstraintLayout as rootView.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView textTitle;

  private LayoutActivityMap2Binding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardImage, @NonNull ImageView imageView, @NonNull ImageView imageViewLock,
      @NonNull ImageView imageViewPath, @NonNull ConstraintLayout layout,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.cardImage = cardImage;
    this.imageView = imageView;
    this.imageViewLock = imageViewLock;
    this.imageViewPath = imageViewPath;
    this.layout = layout;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActivityMap2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActivityMap2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the inflater from attaching; the check below does that instead, so both
    // paths pass the same root to bind.
    View root = inflater.inflate(R.layout.layout_activity_map2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActivityMap2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so if several views are missing, the first one not found,
      // starting with cardImage, is the one reported.
      id = R.id.cardImage;
      CardView cardImage = rootView.findViewById(id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageViewLock;
      ImageView imageViewLock = rootView.findViewById(id);
      if (imageViewLock == null) {
        break missingId;
      }

      id = R.id.imageViewPath;
      ImageView imageViewPath = rootView.findViewById(id);
      if (imageViewPath == null) {
        break missingId;
      }

      // Casts instead of searching, so a root that is not a ConstraintLayout throws
      // ClassCastException here rather than the missing-view exception.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.textTitle;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      return new LayoutActivityMap2Binding((ConstraintLayout) rootView, cardImage, imageView,
          imageViewLock, imageViewPath, layout, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
