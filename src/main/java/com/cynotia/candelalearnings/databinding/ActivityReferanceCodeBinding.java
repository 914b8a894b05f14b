/*
 * Looks up three views of activity_referance_code by id and keeps them in final fields next to the
 * ConstraintLayout root. The inflate overloads inflate the layout and delegate to bind. bind stops
 * at the first missing id and throws with its resource name, so a returned binding never holds a
 * null view.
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

/**
 * Typed references to the back, submit and skip views of activity_referance_code.
 */
public final class ActivityReferanceCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView textSkip;

  /**
   * Private: instances come only from bind, after all three lookups have succeeded.
   */
  private ActivityReferanceCodeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull TextView submit, @NonNull TextView textSkip) {
    this.rootView = rootView;
    this.back = back;
    this.submit = submit;
    this.textSkip = textSkip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReferanceCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the new root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReferanceCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the addView below is the only attach.
    View root = inflater.inflate(R.layout.activity_referance_code, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReferanceCodeBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so the throw below names the view that was missing.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.submit;
      // Assigning the generic findViewById result to TextView casts it; a different view type
      // under submit throws ClassCastException.
      TextView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.textSkip;
      TextView textSkip = rootView.findViewById(id);
      if (textSkip == null) {
        break missingId;
      }

      // Reaching here means back, submit and textSkip were all found; the root cast fails if the
      // root is not a ConstraintLayout.
      return new ActivityReferanceCodeBinding((ConstraintLayout) rootView, back, submit, textSkip);
    }
    // Reached only by a break out of the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
