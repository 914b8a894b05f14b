/*
 * Binds the activity_notification_gateway layout, whose one required view is a GifImageView stored
 * under imageView. inflate creates the tree and delegates to bind. bind either builds the binding
 * or throws a NullPointerException naming the missing id. getRoot exposes the ConstraintLayout
 * root.
 */
package com.cynotia.candelalearnings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cynotia.candelalearnings.R;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityNotificationGatewayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GifImageView imageView;

  private ActivityNotificationGatewayBinding(@NonNull ConstraintLayout rootView,
      @NonNull GifImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationGatewayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationGatewayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the parent must be non-null for the manual addView below.
    View root = inflater.inflate(R.layout.activity_notification_gateway, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationGatewayBinding bind(@NonNull View rootView) {
    int id;
    // The single lookup uses the labeled block like the other bindings: a null result breaks to
    // the error path.
    missingId: {
      id = R.id.imageView;
      // The view under imageView must be a GifImageView, or this assignment throws.
      GifImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // The root cast throws if the layout's top view is not a ConstraintLayout.
      return new ActivityNotificationGatewayBinding((ConstraintLayout) rootView, imageView);
    }
    // With one lookup, a failure here always names R.id.imageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
