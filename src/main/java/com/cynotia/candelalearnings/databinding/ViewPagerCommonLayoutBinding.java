/*
 * Wraps the view_pager_common_layout layout, a CardView root holding one image, and exposes both
 * as typed references. inflate builds the layout and passes its root to bind, which looks the
 * image up by id and throws when it is absent.
 */
package com.cynotia.candelalearnings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.cynotia.candelalearnings.R;

public final class ViewPagerCommonLayoutBinding implements ViewBinding {
  /**
   * Comes from a cast in bind, so the layout's top element must be a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView viewPagerCommonImage;

  private ViewPagerCommonLayoutBinding(@NonNull CardView rootView,
      @NonNull ImageView viewPagerCommonImage) {
    this.rootView = rootView;
    this.viewPagerCommonImage = viewPagerCommonImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPagerCommonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPagerCommonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that inflate returns this root rather than the parent. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.view_pager_common_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPagerCommonLayoutBinding bind(@NonNull View rootView) {
    // The id is recorded so that a missing view can be reported by name.
    int id;
    // If the image is missing, the break skips the return, and the throw reports id by its
    // resource name, ending in id/viewPagerCommonImage.
    missingId: {
      id = R.id.viewPagerCommonImage;
      ImageView viewPagerCommonImage = rootView.findViewById(id);
      if (viewPagerCommonImage == null) {
        break missingId;
      }

      return new ViewPagerCommonLayoutBinding((CardView) rootView, viewPagerCommonImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
