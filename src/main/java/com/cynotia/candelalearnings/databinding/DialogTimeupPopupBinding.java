/*
 * Binds the dialog_timeup_popup layout, a CardView root holding two ImageViews and three
 * TextViews, to final fields. inflate produces a detached view tree, attaches it to a parent only
 * when attachToParent is true, and calls bind. bind finds the five children by ID in a set order
 * and returns a new binding, or throws a NullPointerException naming the first ID that matched
 * nothing.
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
import androidx.viewbinding.ViewBinding;

import com.cynotia.candelalearnings.R;

public final class DialogTimeupPopupBinding implements ViewBinding {
  /**
   * Assigned from the view given to bind after a cast to CardView; getRoot returns it typed as
   * CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageView17;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final TextView requestTv;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView tv1;

  private DialogTimeupPopupBinding(@NonNull CardView rootView, @NonNull ImageView imageView17,
      @NonNull ImageView iv1, @NonNull TextView requestTv, @NonNull TextView submit,
      @NonNull TextView tv1) {
    this.rootView = rootView;
    this.imageView17 = imageView17;
    this.iv1 = iv1;
    this.requestTv = requestTv;
    this.submit = submit;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimeupPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a parentless, unattached inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimeupPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_timeup_popup, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimeupPopupBinding bind(@NonNull View rootView) {
    int id;
    // The block returns on success, so falling out of it by break is the only way to reach the
    // error path, with id holding the ID that missed.
    missingId: {
      id = R.id.imageView17;
      ImageView imageView17 = rootView.findViewById(id);
      if (imageView17 == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.requestTv;
      TextView requestTv = rootView.findViewById(id);
      if (requestTv == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      return new DialogTimeupPopupBinding((CardView) rootView, imageView17, iv1, requestTv, submit,
          tv1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
