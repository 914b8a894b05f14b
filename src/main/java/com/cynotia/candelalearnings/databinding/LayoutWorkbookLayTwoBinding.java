/*
 * Holds typed references to the root and six child views of the layout_workbook_lay_two layout.
 * Either inflate method builds the layout and hands its root to bind, which can also wrap a view
 * inflated elsewhere from the same layout. bind accepts the root only when every child is found by
 * id, so a returned object never carries a null field.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.cynotia.candelalearnings.R;

public final class LayoutWorkbookLayTwoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final ImageView iView11;

  @NonNull
  public final ImageView imageView20;

  @NonNull
  public final ImageView imageView23;

  @NonNull
  public final TextView text12;

  @NonNull
  public final TextView text22;

  private LayoutWorkbookLayTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline7, @NonNull ImageView iView11, @NonNull ImageView imageView20,
      @NonNull ImageView imageView23, @NonNull TextView text12, @NonNull TextView text22) {
    this.rootView = rootView;
    this.guideline7 = guideline7;
    this.iView11 = iView11;
    this.imageView20 = imageView20;
    this.imageView23 = imageView23;
    this.text12 = text12;
    this.text22 = text22;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWorkbookLayTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root comes back detached and its layout attributes are not turned
    // into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWorkbookLayTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToParent is false here, parent only supplies layout parameters and the new
    // root, not the parent, is returned. When attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.layout_workbook_lay_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWorkbookLayTwoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break jumps over the return to the throw below. Lookups run in field order and stop at
    // the first missing view.
    missingId: {
      id = R.id.guideline7;
      Guideline guideline7 = rootView.findViewById(id);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.iView11;
      ImageView iView11 = rootView.findViewById(id);
      if (iView11 == null) {
        break missingId;
      }

      id = R.id.imageView20;
      ImageView imageView20 = rootView.findViewById(id);
      if (imageView20 == null) {
        break missingId;
      }

      id = R.id.imageView23;
      ImageView imageView23 = rootView.findViewById(id);
      if (imageView23 == null) {
        break missingId;
      }

      id = R.id.text12;
      TextView text12 = rootView.findViewById(id);
      if (text12 == null) {
        break missingId;
      }

      id = R.id.text22;
      TextView text22 = rootView.findViewById(id);
      if (text22 == null) {
        break missingId;
      }

      return new LayoutWorkbookLayTwoBinding((ConstraintLayout) rootView, guideline7, iView11,
          imageView20, imageView23, text12, text22);
    }
    // Yields the id's full resource name, for example one ending in id/imageView20 when that view
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
