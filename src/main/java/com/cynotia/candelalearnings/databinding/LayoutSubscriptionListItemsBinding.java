/*
 * Binds a subscription list item layout, a ConstraintLayout root with a nested RecyclerView and
 * three text views, to typed fields. Callers either inflate the layout through one of the inflate
 * overloads or pass an existing root to bind. bind resolves the four children in a fixed order and
 * throws with the id name of the first missing one, so an instance only exists when every child
 * was found.
 */
package com.cynotia.candelalearnings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cynotia.candelalearnings.R;

/**
 * Holds the views of layout_subscription_list_items: a pack's name, price, description list
 * and its action button.
 */
public final class LayoutSubscriptionListItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A list nested inside the item. The binding holds only the view; no adapter or layout manager
   * is set by this code.
   */
  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView textView27;

  private LayoutSubscriptionListItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView2, @NonNull TextView submit, @NonNull TextView textView26,
      @NonNull TextView textView27) {
    this.rootView = rootView;
    this.recyclerView2 = recyclerView2;
    this.submit = submit;
    this.textView26 = textView26;
    this.textView27 = textView27;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSubscriptionListItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are ignored and the view is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSubscriptionListItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_subscription_list_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSubscriptionListItemsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView2;
      // This is the first lookup. If no view below the root has this id, the error names
      // recyclerView2 and no later ids are checked.
      RecyclerView recyclerView2 = rootView.findViewById(id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.textView26;
      TextView textView26 = rootView.findViewById(id);
      if (textView26 == null) {
        break missingId;
      }

      id = R.id.textView27;
      TextView textView27 = rootView.findViewById(id);
      if (textView27 == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new LayoutSubscriptionListItemsBinding((ConstraintLayout) rootView, recyclerView2,
          submit, textView26, textView27);
    }
    // Example: with recyclerView2 and submit found but textView26 absent, id is R.id.textView26,
    // and textView27 is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
