/*
 * Holds typed references to the root and five child views of the layout_workbook_lay_single
 * layout. The inflate methods create the layout and pass its root to bind, and bind can also be
 * called on a view already inflated from that layout. bind finds every child by id beneath the
 * root and builds the object only when all are present; otherwise it throws.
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

public final class LayoutWorkbookLaySingleBinding implements ViewBinding {
  /**
   * Taken by a cast from the view given to bind, so the layout's top element must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final ImageView iView10;

  @NonNull
  public final ImageView imageView23;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  private LayoutWorkbookLaySingleBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline7, @NonNull ImageView iView10, @NonNull ImageView imageView23,
      @NonNull TextView text1, @NonNull TextView text2) {
    this.rootView = rootView;
    this.guideline7 = guideline7;
    this.iView10 = iView10;
    this.imageView23 = imageView23;
    this.text1 = text1;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWorkbookLaySingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWorkbookLaySingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets parent supply layout parameters while inflate still returns the
    // new root rather than the parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_workbook_lay_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWorkbookLaySingleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break skips the return and reaches the throw, with id naming the failed lookup. Checks
    // stop at the first missing view.
    missingId: {
      id = R.id.guideline7;
      Guideline guideline7 = rootView.findViewById(id);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.iView10;
      ImageView iView10 = rootView.findViewById(id);
      if (iView10 == null) {
        break missingId;
      }

      id = R.id.imageView23;
      ImageView imageView23 = rootView.findViewById(id);
      if (imageView23 == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      return new LayoutWorkbookLaySingleBinding((ConstraintLayout) rootView, guideline7, iView10,
          imageView23, text1, text2);
    }
    // Turns the numeric id into its full resource name, for example one ending in id/text2 when
    // text2 was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
