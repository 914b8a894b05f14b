/*
 * Binds the dialog_upload_popup layout, exposing its CardView root, three ImageViews and two
 * TextViews as final fields. Instances are built only through inflate or bind. inflate inflates
 * the layout without attaching via the inflater, adds it to a parent on request and delegates to
 * bind. bind finds the five children by ID and either constructs the binding or throws, naming the
 * first ID it failed to find.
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

public final class DialogUploadPopupBinding implements ViewBinding {
  /**
   * bind casts the incoming root to CardView, so a layout with a different root type fails with a
   * ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageUpload;

  @NonNull
  public final ImageView imageView17;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textViewVideo;

  @NonNull
  public final ImageView videoUpload;

  private DialogUploadPopupBinding(@NonNull CardView rootView, @NonNull ImageView imageUpload,
      @NonNull ImageView imageView17, @NonNull TextView textView,
      @NonNull TextView textViewVideo, @NonNull ImageView videoUpload) {
    this.rootView = rootView;
    this.imageUpload = imageUpload;
    this.imageView17 = imageView17;
    this.textView = textView;
    this.textViewVideo = textViewVideo;
    this.videoUpload = videoUpload;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUploadPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUploadPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout's root rather than the parent, so
    // bind receives the view it expects; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_upload_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUploadPopupBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups sets which ID is reported: if both textView and videoUpload are absent,
    // textView is checked first and the error names it.
    missingId: {
      id = R.id.imageUpload;
      ImageView imageUpload = rootView.findViewById(id);
      if (imageUpload == null) {
        break missingId;
      }

      id = R.id.imageView17;
      ImageView imageView17 = rootView.findViewById(id);
      if (imageView17 == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textViewVideo;
      TextView textViewVideo = rootView.findViewById(id);
      if (textViewVideo == null) {
        break missingId;
      }

      id = R.id.videoUpload;
      ImageView videoUpload = rootView.findViewById(id);
      if (videoUpload == null) {
        break missingId;
      }

      return new DialogUploadPopupBinding((CardView) rootView, imageUpload, imageView17, textView,
          textViewVideo, videoUpload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
