/*
 * Binds the doubt-tickets screen. inflate builds the layout, and bind resolves the empty-state
 * layout, the list and the included toolbar by id, wrapping the toolbar view in its own
 * LayoutToolbarBinding. Each lookup is checked before the next, and the first absent id is turned
 * into a NullPointerException naming it.
 */
package com.cynotia.candelalearnings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cynotia.candelalearnings.R;

/**
 * Typed references to the views of activity_my_doubt_tickets, including an included toolbar. All
 * three are required.
 */
public final class ActivityMyDoubtTicketsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layEmpty;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  private ActivityMyDoubtTicketsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layEmpty, @NonNull RecyclerView recycler,
      @NonNull LayoutToolbarBinding toolbar) {
    this.rootView = rootView;
    this.layEmpty = layEmpty;
    this.recycler = recycler;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyDoubtTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyDoubtTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the addView below is the only attach.
    View root = inflater.inflate(R.layout.activity_my_doubt_tickets, parent, false);
    // Needs a non-null parent when attaching; the one-argument inflate passes null and false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyDoubtTicketsBinding bind(@NonNull View rootView) {
    // Set before each lookup so the throw after the block can name the view that caused the break.
    int id;
    missingId: {
      id = R.id.layEmpty;
      ConstraintLayout layEmpty = rootView.findViewById(id);
      if (layEmpty == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Only the included layout's root is checked here; any view inside it is resolved by
      // LayoutToolbarBinding.bind.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityMyDoubtTicketsBinding((ConstraintLayout) rootView, layEmpty, recycler,
          binding_toolbar);
    }
    // Example: if layEmpty is found but recycler is not, id is R.id.recycler and the toolbar is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
