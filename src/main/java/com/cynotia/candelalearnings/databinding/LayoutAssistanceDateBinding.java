/*
 * Binds layout_assistance_date to final fields: a RecyclerView, a status text view and the
 * ConstraintLayout root. inflate creates the root and passes it to bind. bind looks up both
 * children and either returns a fully set binding or throws a NullPointerException with the name
 * of the first missing id.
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

public final class LayoutAssistanceDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the view is found here; any adapter or layout manager is left to the caller.
   */
  @NonNull
  public final RecyclerView recyclerTopic;

  @NonNull
  public final TextView status1;

  private LayoutAssistanceDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerTopic, @NonNull TextView status1) {
    this.rootView = rootView;
    this.recyclerTopic = recyclerTopic;
    this.status1 = status1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAssistanceDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAssistanceDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_assistance_date, parent, false);
    // Throws NullPointerException if attachToParent is true and parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAssistanceDateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so a layout missing both children reports recyclerTopic.
      id = R.id.recyclerTopic;
      RecyclerView recyclerTopic = rootView.findViewById(id);
      if (recyclerTopic == null) {
        break missingId;
      }

      id = R.id.status1;
      TextView status1 = rootView.findViewById(id);
      if (status1 == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new LayoutAssistanceDateBinding((ConstraintLayout) rootView, recyclerTopic, status1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
