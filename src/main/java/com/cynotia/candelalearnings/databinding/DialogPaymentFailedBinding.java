/*
 * Binds the dialog_payment_failed layout, whose root is a CardView, to one ImageView and three
 * TextView fields. The two inflate overloads inflate the layout detached, attach it to a parent
 * when attachToParent is set and hand the root to bind. bind resolves each child by ID and fails
 * fast with a NullPointerException naming the first absent one.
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

public final class DialogPaymentFailedBinding implements ViewBinding {
  /**
   * A root other than a CardView makes the cast in bind throw ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final TextView requestTv;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView tv1;

  private DialogPaymentFailedBinding(@NonNull CardView rootView, @NonNull ImageView iv1,
      @NonNull TextView requestTv, @NonNull TextView submit, @NonNull TextView tv1) {
    this.rootView = rootView;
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
  public static DialogPaymentFailedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_payment_failed, parent, false);
    // Attaching here, rather than through the inflater, keeps root pointing at the layout's own
    // root view; parent must be non-null on this path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentFailedBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so breaking out leaves it holding the ID that missed.
    missingId: {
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

      return new DialogPaymentFailedBinding((CardView) rootView, iv1, requestTv, submit, tv1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
