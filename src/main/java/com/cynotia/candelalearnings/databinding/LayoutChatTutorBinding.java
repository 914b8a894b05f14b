/*
 * Binds layout_chat_tutor, a ConstraintLayout root with a CircleImageView logo and a description
 * text view, to final fields. inflate inflates the layout and passes the root to bind. bind finds
 * both children and throws a NullPointerException naming the first id not found.
 */
package com.cynotia.candelalearnings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cynotia.candelalearnings.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutChatTutorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as CircleImageView; a view with this id of another class makes the assignment in bind
   * throw ClassCastException.
   */
  @NonNull
  public final CircleImageView imageLogo;

  @NonNull
  public final TextView textDes;

  private LayoutChatTutorBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView imageLogo, @NonNull TextView textDes) {
    this.rootView = rootView;
    this.imageLogo = imageLogo;
    this.textDes = textDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatTutorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatTutorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; the root is added below if requested, so bind
    // sees the root either way.
    View root = inflater.inflate(R.layout.layout_chat_tutor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatTutorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageLogo;
      CircleImageView imageLogo = rootView.findViewById(id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.textDes;
      TextView textDes = rootView.findViewById(id);
      if (textDes == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; the two children were checked just above.
      return new LayoutChatTutorBinding((ConstraintLayout) rootView, imageLogo, textDes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
