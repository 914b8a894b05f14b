/*
 * Holds typed references to the CardView root of the raiseadoubt_popup_layout layout and to its
 * edit field, image and three text views. inflate creates the layout and passes its root to bind.
 * bind fills every field by id lookup and throws when any of the five children is missing, so each
 * field of a returned object is non-null.
 */
package com.cynotia.candelalearnings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.cynotia.candelalearnings.R;

public final class RaiseadoubtPopupLayoutBinding implements ViewBinding {
  /**
   * Obtained by casting the view given to bind, so the layout's top element must be a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final EditText editTextText;

  @NonNull
  public final ImageView imageView17;

  @NonNull
  public final TextView requestTv;

  @NonNull
  public final TextView submitTv;

  @NonNull
  public final TextView textView52;

  private RaiseadoubtPopupLayoutBinding(@NonNull CardView rootView,
      @NonNull EditText editTextText, @NonNull ImageView imageView17, @NonNull TextView requestTv,
      @NonNull TextView submitTv, @NonNull TextView textView52) {
    this.rootView = rootView;
    this.editTextText = editTextText;
    this.imageView17 = imageView17;
    this.requestTv = requestTv;
    this.submitTv = submitTv;
    this.textView52 = textView52;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RaiseadoubtPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RaiseadoubtPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the new root is returned rather than the parent. Attaching
    // afterwards with attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.raiseadoubt_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RaiseadoubtPopupLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves id at the failed lookup and falls through to the throw. Views after that one
    // are not checked.
    missingId: {
      id = R.id.editTextText;
      EditText editTextText = rootView.findViewById(id);
      if (editTextText == null) {
        break missingId;
      }

      id = R.id.imageView17;
      ImageView imageView17 = rootView.findViewById(id);
      if (imageView17 == null) {
        break missingId;
      }

      id = R.id.requestTv;
      TextView requestTv = rootView.findViewById(id);
      if (requestTv == null) {
        break missingId;
      }

      id = R.id.submitTv;
      TextView submitTv = rootView.findViewById(id);
      if (submitTv == null) {
        break missingId;
      }

      id = R.id.textView52;
      TextView textView52 = rootView.findViewById(id);
      if (textView52 == null) {
        break missingId;
      }

      return new RaiseadoubtPopupLayoutBinding((CardView) rootView, editTextText, imageView17,
          requestTv, submitTv, textView52);
    }
    // Produces the full resource name, for instance one ending in id/submitTv when that view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
