/*
 * Gives typed access to the views of layout_activity_map3: a card, three image views, a title and
 * the root, which is also exposed as layout. Callers get an instance from inflate, which inflates
 * the layout and hands its root to bind, or they call bind on a root they already have. Fields are
 * final and set once in the private constructor, so an instance keeps pointing at the same views
 * for its whole life.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cynotia.candelalearnings.R;

public final class LayoutActivityMap3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardImage;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageViewLock;

  @NonNull
  public final ImageView imageViewPath;

  /**
   * Holds the root cast to ConstraintLayout, the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView textTitle;

  /**
   * Private: instances come only from bind, which has already checked every child argument against
   * null.
   */
  private LayoutActivityMap3Binding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardImage, @NonNull ImageView imageView, @NonNull ImageView imageViewLock,
      @NonNull ImageView imageViewPath, @NonNull ConstraintLayout layout,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.cardImage = cardImage;
    this.imageView = imageView;
    this.imageViewLock = imageViewLock;
    this.imageViewPath = imageViewPath;
    this.layout = layout;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view passed to bind, which after inflate is the freshly inflated root.
    return rootView;
  }

  @NonNull
  public static LayoutActivityMap3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActivityMap3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only for layout parameters; attaching happens below when asked.
    View root = inflater.inflate(R.layout.layout_activity_map3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActivityMap3Binding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after it can still read the id of the failed
    // lookup.
    int id;
    missingId: {
      id = R.id.cardImage;
      CardView cardImage = rootView.findViewById(id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageViewLock;
      ImageView imageViewLock = rootView.findViewById(id);
      if (imageViewLock == null) {
        break missingId;
      }

      id = R.id.imageViewPath;
      ImageView imageViewPath = rootView.findViewById(id);
      if (imageViewPath == null) {
        break missingId;
      }

      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.textTitle;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null views.
      return new LayoutActivityMap3Binding((ConstraintLayout) rootView, cardImage, imageView,
          imageViewLock, imageViewPath, layout, textTitle);
    }
    // Message example: "Missing required view with ID:
    // com.cynotia.candelalearnings:id/imageViewPath".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
