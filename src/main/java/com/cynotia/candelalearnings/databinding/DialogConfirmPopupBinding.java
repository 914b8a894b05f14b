/*
 * Gives typed references to the views of the dialog_confirm_popup layout, whose root is a
 * CardView. inflate builds the tree and passes the root to bind. bind checks six required views by
 * ID in order, two TextViews before two ImageViews and two further TextViews, and constructs the
 * binding only when all are found. Otherwise it throws with the first missing ID.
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

/**
 * Only bind creates instances, so every public field of a returned binding is non-null.
 */
public final class DialogConfirmPopupBinding implements ViewBinding {
  /**
   * Typed as CardView because bind casts the root it receives to that class.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnNo;

  @NonNull
  public final TextView btnYes;

  @NonNull
  public final ImageView imageView17;

  @NonNull
  public final ImageView imgVw;

  @NonNull
  public final TextView requestTv;

  @NonNull
  public final TextView tv1;

  /**
   * Private so the null checks in bind cannot be bypassed.
   */
  private DialogConfirmPopupBinding(@NonNull CardView rootView, @NonNull TextView btnNo,
      @NonNull TextView btnYes, @NonNull ImageView imageView17, @NonNull ImageView imgVw,
      @NonNull TextView requestTv, @NonNull TextView tv1) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.imageView17 = imageView17;
    this.imgVw = imgVw;
    this.requestTv = requestTv;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the root passed to bind; show this view to display the referenced buttons and texts.
    return rootView;
  }

  @NonNull
  public static DialogConfirmPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no XML layout params on the root and no attachment; the caller must place
    // the view, for example in a dialog.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root matching layout params, while
    // attachment is done by hand below.
    View root = inflater.inflate(R.layout.dialog_confirm_popup, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmPopupBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnNo;
      // Lookups stop at the first null; if btnNo and tv1 were both missing, only btnNo would be
      // named.
      TextView btnNo = rootView.findViewById(id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btnYes;
      TextView btnYes = rootView.findViewById(id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.imageView17;
      ImageView imageView17 = rootView.findViewById(id);
      if (imageView17 == null) {
        break missingId;
      }

      id = R.id.imgVw;
      ImageView imgVw = rootView.findViewById(id);
      if (imgVw == null) {
        break missingId;
      }

      id = R.id.requestTv;
      TextView requestTv = rootView.findViewById(id);
      if (requestTv == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      // The cast requires a CardView as the layout's top-level element; any other root type throws
      // ClassCastException.
      return new DialogConfirmPopupBinding((CardView) rootView, btnNo, btnYes, imageView17, imgVw,
          requestTv, tv1);
    }
    // Reached only by a break, so id is the ID that failed, turned into its package:id/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
