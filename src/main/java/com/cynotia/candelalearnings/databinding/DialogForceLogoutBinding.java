/*
 * Binds the dialog_force_logout layout, exposing its ConstraintLayout root, one ImageView and
 * three TextViews. The inflate overloads inflate detached, optionally add the root to a parent and
 * delegate to bind. bind finds the four children by ID and constructs the binding, or throws with
 * the name of the first missing ID.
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

public final class DialogForceLogoutBinding implements ViewBinding {
  /**
   * bind casts the root passed in to ConstraintLayout before storing it here, so the layout's root
   * must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final TextView requestTv;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView tv1;

  private DialogForceLogoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv1,
      @NonNull TextView requestTv, @NonNull TextView submit, @NonNull TextView tv1) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.requestTv = requestTv;
    this.submit = submit;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogForceLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForceLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout params here; addView below attaches the root when
    // asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_force_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForceLogoutBinding bind(@NonNull View rootView) {
    int id;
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

      // Reached only when all four lookups returned non-null views.
      return new DialogForceLogoutBinding((ConstraintLayout) rootView, iv1, requestTv, submit,
          tv1);
    }
    // The int ID is converted to its resource name so the message identifies the missing view in
    // readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
