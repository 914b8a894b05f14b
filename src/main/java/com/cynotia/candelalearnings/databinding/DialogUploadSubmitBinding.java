/*
 * Binds the dialog_upload_submit layout to a CardView root, two ImageViews and one TextView.
 * inflate creates the tree detached, attaches it to a parent when asked and passes it to bind.
 * bind looks up the three children by ID and constructs the binding, or throws with the first
 * missing ID's name.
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

public final class DialogUploadSubmitBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageView17;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final TextView submit;

  private DialogUploadSubmitBinding(@NonNull CardView rootView, @NonNull ImageView imageView17,
      @NonNull ImageView iv1, @NonNull TextView submit) {
    this.rootView = rootView;
    this.imageView17 = imageView17;
    this.iv1 = iv1;
    this.submit = submit;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUploadSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUploadSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_upload_submit, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUploadSubmitBinding bind(@NonNull View rootView) {
    int id;
    // If imageView17 is found but iv1 is not, the break leaves id equal to iv1's ID and the
    // message names it.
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

      id = R.id.submit;
      TextView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      return new DialogUploadSubmitBinding((CardView) rootView, imageView17, iv1, submit);
    }
    // getResourceName converts the int ID into readable form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
