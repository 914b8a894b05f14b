/*
 * Wraps the inflated dialog_country_selection layout, exposing its root ConstraintLayout and five
 * child views as final fields. Both inflate overloads end in bind, which looks up the children by
 * ID in a fixed order. It then either calls the private constructor or throws, naming the first ID
 * it could not find. getRoot hands back the stored root view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cynotia.candelalearnings.R;

public final class DialogCountrySelectionBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the incoming view to ConstraintLayout, so a layout whose root
   * has another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final ImageView imageView17;

  @NonNull
  public final RecyclerView recList;

  @NonNull
  public final EditText searchView;

  @NonNull
  public final TextView textView4;

  private DialogCountrySelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageClose, @NonNull ImageView imageView17, @NonNull RecyclerView recList,
      @NonNull EditText searchView, @NonNull TextView textView4) {
    this.rootView = rootView;
    this.imageClose = imageClose;
    this.imageView17 = imageView17;
    this.recList = recList;
    this.searchView = searchView;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCountrySelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCountrySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root, which bind must
    // receive, instead of the parent; a parent that is given still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_country_selection, parent, false);
    if (attachToParent) {
      // Reached when attachToParent is true, which therefore needs a non-null parent since addView
      // is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCountrySelectionBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the ID that missed: if recList
    // is absent, imageClose and imageView17 are found first and the message below names recList's
    // resource entry.
    missingId: {
      id = R.id.imageClose;
      ImageView imageClose = rootView.findViewById(id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.imageView17;
      ImageView imageView17 = rootView.findViewById(id);
      if (imageView17 == null) {
        break missingId;
      }

      id = R.id.recList;
      RecyclerView recList = rootView.findViewById(id);
      if (recList == null) {
        break missingId;
      }

      id = R.id.searchView;
      EditText searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      return new DialogCountrySelectionBinding((ConstraintLayout) rootView, imageClose, imageView17,
          recList, searchView, textView4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
