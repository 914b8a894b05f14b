/*
 * Binds the activity_note_detail layout, which holds a PDF view, two image views, a
 * ConstraintLayout and a text view. The inflate overloads create the tree and delegate to bind.
 * bind checks each id in order, stops at the first one missing, and otherwise stores the views in
 * final fields. getRoot returns the ConstraintLayout root that the caller shows.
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
import com.github.barteksc.pdfviewer.PDFView;

public final class ActivityNoteDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PDFView idPDFView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ConstraintLayout layEmpty;

  @NonNull
  public final TextView textView29;

  private ActivityNoteDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull PDFView idPDFView, @NonNull ImageView imageView, @NonNull ImageView imageView10,
      @NonNull ConstraintLayout layEmpty, @NonNull TextView textView29) {
    this.rootView = rootView;
    this.idPDFView = idPDFView;
    this.imageView = imageView;
    this.imageView10 = imageView10;
    this.layEmpty = layEmpty;
    this.textView29 = textView29;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately with addView rather than by the inflater, so that bind always
    // receives the layout root. attachToParent=true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_note_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoteDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so on break it names the view that was not found. Later views
    // are not searched.
    missingId: {
      id = R.id.idPDFView;
      // The view under idPDFView must be a PDFView, or this assignment throws.
      PDFView idPDFView = rootView.findViewById(id);
      if (idPDFView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView10;
      ImageView imageView10 = rootView.findViewById(id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.layEmpty;
      // layEmpty must be a ConstraintLayout, or the assignment throws ClassCastException rather
      // than breaking.
      ConstraintLayout layEmpty = rootView.findViewById(id);
      if (layEmpty == null) {
        break missingId;
      }

      id = R.id.textView29;
      TextView textView29 = rootView.findViewById(id);
      if (textView29 == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a ConstraintLayout.
      return new ActivityNoteDetailBinding((ConstraintLayout) rootView, idPDFView, imageView,
          imageView10, layEmpty, textView29);
    }
    // Example: a tree lacking imageView10 reaches here with id equal to R.id.imageView10, and the
    // message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
