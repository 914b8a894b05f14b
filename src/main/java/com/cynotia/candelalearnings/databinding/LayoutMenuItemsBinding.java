/*
 * Binds the layout_menu_items tree and holds its single TextView child in textView13. Both inflate
 * overloads end in bind. bind throws a NullPointerException naming the id when that child is
 * absent, and otherwise wraps the root it was given.
 */
package com.cynotia.candelalearnings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cynotia.candelalearnings.R;

/**
 * The root of layout_menu_items is a LinearLayout, so getRoot()
 * and the cast in bind() use that type.
 */
public final class LayoutMenuItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textView13;

  private LayoutMenuItemsBinding(@NonNull LinearLayout rootView, @NonNull TextView textView13) {
    this.rootView = rootView;
    this.textView13 = textView13;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMenuItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the view comes back detached and its root layout attributes
    // have no container to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMenuItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attachment happens only through the addView below, which
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_menu_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMenuItemsBinding bind(@NonNull View rootView) {
    // The id is recorded before its lookup so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.textView13;
      TextView textView13 = rootView.findViewById(id);
      if (textView13 == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException after the child
      // lookup has succeeded.
      return new LayoutMenuItemsBinding((LinearLayout) rootView, textView13);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
