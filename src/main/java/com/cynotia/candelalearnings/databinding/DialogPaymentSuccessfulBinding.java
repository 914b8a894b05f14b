/*
 * Binds the dialog_payment_successful layout to its CardView root plus iv1, requestTv, submit and
 * tv1. Creation goes through inflate and then bind. inflate builds the view tree without attaching
 * through the inflater and adds it to a parent if asked. bind looks up the four IDs in order,
 * building the binding when all are present and otherwise throwing with the first missing ID's
 * resource name.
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

public final class DialogPaymentSuccessfulBinding implements ViewBinding {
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

  private DialogPaymentSuccessfulBinding(@NonNull CardView rootView, @NonNull ImageView iv1,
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
  public static DialogPaymentSuccessfulBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentSuccessfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root, which bind casts to CardView; a
    // non-null parent still lends its layout params.
    View root = inflater.inflate(R.layout.dialog_payment_successful, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentSuccessfulBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order; if requestTv is missing, iv1 is found first and the thrown
    // message names requestTv's entry.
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

      return new DialogPaymentSuccessfulBinding((CardView) rootView, iv1, requestTv, submit, tv1);
    }
    // getResourceName resolves the int ID to its package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
