/*
 * Binds the activity_my_subscription_list layout into one object with a final field per required
 * view. inflate builds the tree with or without a parent, then calls bind. bind finds each id
 * under the root in declaration order and builds the instance only when all are present. The first
 * missing id stops the scan and becomes a NullPointerException carrying its resource name. Callers
 * keep the returned object and use getRoot as the content view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cynotia.candelalearnings.R;

public final class ActivityMySubscriptionListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout constraintLayout8;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout layEmpty;

  @NonNull
  public final RecyclerView recyclerSub;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView29;

  private ActivityMySubscriptionListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull ConstraintLayout constraintLayout8,
      @NonNull ImageView imageView, @NonNull ConstraintLayout layEmpty,
      @NonNull RecyclerView recyclerSub, @NonNull TextView submit, @NonNull TextView textView21,
      @NonNull TextView textView29) {
    this.rootView = rootView;
    this.back = back;
    this.constraintLayout8 = constraintLayout8;
    this.imageView = imageView;
    this.layEmpty = layEmpty;
    this.recyclerSub = recyclerSub;
    this.submit = submit;
    this.textView21 = textView21;
    this.textView29 = textView29;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMySubscriptionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attach, so the root gets no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMySubscriptionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching is done just below, so the object returned
    // by inflate is always the layout's own root. When attachToParent is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.activity_my_subscription_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMySubscriptionListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit: every null check breaks to the same error path, and
    // only a full pass reaches the constructor call.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.constraintLayout8;
      // A view of a different type under constraintLayout8 or layEmpty fails the assignment cast
      // with ClassCastException instead of taking the missing-id path.
      ConstraintLayout constraintLayout8 = rootView.findViewById(id);
      if (constraintLayout8 == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.layEmpty;
      ConstraintLayout layEmpty = rootView.findViewById(id);
      if (layEmpty == null) {
        break missingId;
      }

      id = R.id.recyclerSub;
      RecyclerView recyclerSub = rootView.findViewById(id);
      if (recyclerSub == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = rootView.findViewById(id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.textView29;
      TextView textView29 = rootView.findViewById(id);
      if (textView29 == null) {
        break missingId;
      }

      // Passing a tree whose root is not a ConstraintLayout fails here with ClassCastException
      // after all lookups succeed.
      return new ActivityMySubscriptionListBinding((ConstraintLayout) rootView, back,
          constraintLayout8, imageView, layEmpty, recyclerSub, submit, textView21, textView29);
    }
    // getResourceName turns the numeric id left by the failed step into a readable
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
