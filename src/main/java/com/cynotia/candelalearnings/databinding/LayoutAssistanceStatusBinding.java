/*
 * Binds layout_assistance_status to final fields: four path images, five ring images, five status
 * labels, a link label and a nested ConstraintLayout. inflate inflates the layout and hands its
 * root to bind, and bind can also be called directly on a root inflated elsewhere. bind fetches
 * all sixteen children by id in field order and stops at the first one not found, so an instance
 * exists only when every field is non-null. The binding holds references only and keeps no other
 * state.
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

public final class LayoutAssistanceStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imagePath1;

  @NonNull
  public final ImageView imagePath2;

  @NonNull
  public final ImageView imagePath3;

  @NonNull
  public final ImageView imagePath4;

  @NonNull
  public final ImageView imageRing1;

  @NonNull
  public final ImageView imageRing2;

  @NonNull
  public final ImageView imageRing3;

  @NonNull
  public final ImageView imageRing4;

  @NonNull
  public final ImageView imageRing5;

  /**
   * A child found by id, distinct from rootView, even though both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout layoutStatus;

  @NonNull
  public final TextView status1;

  @NonNull
  public final TextView status2;

  @NonNull
  public final TextView status3;

  @NonNull
  public final TextView status4;

  @NonNull
  public final TextView status5;

  @NonNull
  public final TextView statusLink;

  /**
   * Takes the sixteen child views plus the root, in the same order as the fields; arguments are
   * not checked here because bind has already done so.
   */
  private LayoutAssistanceStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imagePath1, @NonNull ImageView imagePath2, @NonNull ImageView imagePath3,
      @NonNull ImageView imagePath4, @NonNull ImageView imageRing1, @NonNull ImageView imageRing2,
      @NonNull ImageView imageRing3, @NonNull ImageView imageRing4, @NonNull ImageView imageRing5,
      @NonNull ConstraintLayout layoutStatus, @NonNull TextView status1, @NonNull TextView status2,
      @NonNull TextView status3, @NonNull TextView status4, @NonNull TextView status5,
      @NonNull TextView statusLink) {
    this.rootView = rootView;
    this.imagePath1 = imagePath1;
    this.imagePath2 = imagePath2;
    this.imagePath3 = imagePath3;
    this.imagePath4 = imagePath4;
    this.imageRing1 = imageRing1;
    this.imageRing2 = imageRing2;
    this.imageRing3 = imageRing3;
    this.imageRing4 = imageRing4;
    this.imageRing5 = imageRing5;
    this.layoutStatus = layoutStatus;
    this.status1 = status1;
    this.status2 = status2;
    this.status3 = status3;
    this.status4 = status4;
    this.status5 = status5;
    this.statusLink = statusLink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root given to bind; layoutStatus is a separate view inside it.
    return rootView;
  }

  @NonNull
  public static LayoutAssistanceStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAssistanceStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the layout root; with attachToRoot true the
    // inflater would return parent instead.
    View root = inflater.inflate(R.layout.layout_assistance_status, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAssistanceStatusBinding bind(@NonNull View rootView) {
    int id;
    // One shared id variable records the current lookup, so when a break leaves the block, id
    // names the view that failed.
    missingId: {
      id = R.id.imagePath1;
      // Each lookup assumes the view class in the layout. A matching id on another view class
      // throws ClassCastException here, not the missing-view exception.
      ImageView imagePath1 = rootView.findViewById(id);
      if (imagePath1 == null) {
        break missingId;
      }

      id = R.id.imagePath2;
      ImageView imagePath2 = rootView.findViewById(id);
      if (imagePath2 == null) {
        break missingId;
      }

      id = R.id.imagePath3;
      ImageView imagePath3 = rootView.findViewById(id);
      if (imagePath3 == null) {
        break missingId;
      }

      id = R.id.imagePath4;
      ImageView imagePath4 = rootView.findViewById(id);
      if (imagePath4 == null) {
        break missingId;
      }

      // Ring lookups follow the path lookups, so when every image is missing, imagePath1 is
      // reported, not imageRing1.
      id = R.id.imageRing1;
      ImageView imageRing1 = rootView.findViewById(id);
      if (imageRing1 == null) {
        break missingId;
      }

      id = R.id.imageRing2;
      ImageView imageRing2 = rootView.findViewById(id);
      if (imageRing2 == null) {
        break missingId;
      }

      id = R.id.imageRing3;
      ImageView imageRing3 = rootView.findViewById(id);
      if (imageRing3 == null) {
        break missingId;
      }

      id = R.id.imageRing4;
      ImageView imageRing4 = rootView.findViewById(id);
      if (imageRing4 == null) {
        break missingId;
      }

      id = R.id.imageRing5;
      ImageView imageRing5 = rootView.findViewById(id);
      if (imageRing5 == null) {
        break missingId;
      }

      // Searched like the other children; if the root itself had this id, findViewById would
      // return the root.
      id = R.id.layoutStatus;
      ConstraintLayout layoutStatus = rootView.findViewById(id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.status1;
      TextView status1 = rootView.findViewById(id);
      if (status1 == null) {
        break missingId;
      }

      id = R.id.status2;
      TextView status2 = rootView.findViewById(id);
      if (status2 == null) {
        break missingId;
      }

      id = R.id.status3;
      TextView status3 = rootView.findViewById(id);
      if (status3 == null) {
        break missingId;
      }

      id = R.id.status4;
      TextView status4 = rootView.findViewById(id);
      if (status4 == null) {
        break missingId;
      }

      id = R.id.status5;
      TextView status5 = rootView.findViewById(id);
      if (status5 == null) {
        break missingId;
      }

      id = R.id.statusLink;
      TextView statusLink = rootView.findViewById(id);
      if (statusLink == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; the root cast throws ClassCastException
      // for a root that is not a ConstraintLayout.
      return new LayoutAssistanceStatusBinding((ConstraintLayout) rootView, imagePath1, imagePath2,
          imagePath3, imagePath4, imageRing1, imageRing2, imageRing3, imageRing4, imageRing5,
          layoutStatus, status1, status2, status3, status4, status5, statusLink);
    }
    // e.g. "com.cynotia.candelalearnings:id/statusLink" when that label is the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Resources.getResourceName throws its own NotFoundException for an id with no resource entry,
    // so that exception would surface before this line.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
