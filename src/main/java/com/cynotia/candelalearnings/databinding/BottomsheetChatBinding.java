/*
 * Gives typed references to the views of the bottomsheet_chat layout, whose root is a CardView.
 * inflate builds the tree and hands the root to bind. bind resolves seven required views by ID in
 * a fixed order and constructs the binding only if all are present. The first missing one makes it
 * throw with that ID's resource name.
 */
package com.cynotia.candelalearnings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cynotia.candelalearnings.R;

/**
 * bind is the only way to obtain an instance, so all public fields of a returned binding are
 * non-null.
 */
public final class BottomsheetChatBinding implements ViewBinding {
  /**
   * Typed as CardView because bind casts the incoming root to CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView imageView26;

  @NonNull
  public final RecyclerView recChat;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleCount;

  /**
   * Kept as a plain View, so no type cast can fail on its lookup; only its presence is checked.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view4;

  /**
   * Private so instances are created only after bind has checked each view.
   */
  private BottomsheetChatBinding(@NonNull CardView rootView, @NonNull EditText editText,
      @NonNull ImageView imageView26, @NonNull RecyclerView recChat, @NonNull TextView title,
      @NonNull TextView titleCount, @NonNull View view, @NonNull View view4) {
    this.rootView = rootView;
    this.editText = editText;
    this.imageView26 = imageView26;
    this.recChat = recChat;
    this.title = title;
    this.titleCount = titleCount;
    this.view = view;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the CardView handed to bind, the tree these fields point into.
    return rootView;
  }

  @NonNull
  public static BottomsheetChatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not applied and it stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attachment, if requested, is done explicitly
    // below.
    View root = inflater.inflate(R.layout.bottomsheet_chat, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetChatBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.editText;
      // findViewById also matches rootView itself, and lookups stop at the first null, so only the
      // earliest missing ID is reported.
      EditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.imageView26;
      ImageView imageView26 = rootView.findViewById(id);
      if (imageView26 == null) {
        break missingId;
      }

      id = R.id.recChat;
      RecyclerView recChat = rootView.findViewById(id);
      if (recChat == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleCount;
      TextView titleCount = rootView.findViewById(id);
      if (titleCount == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = rootView.findViewById(id);
      if (view4 == null) {
        break missingId;
      }

      // The cast requires the layout's top-level element to be a CardView; another type throws
      // ClassCastException.
      return new BottomsheetChatBinding((CardView) rootView, editText, imageView26, recChat, title,
          titleCount, view, view4);
    }
    // Reached only after a break, so id holds the missing view's ID; a missing recChat gives a
    // message ending in id/recChat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
