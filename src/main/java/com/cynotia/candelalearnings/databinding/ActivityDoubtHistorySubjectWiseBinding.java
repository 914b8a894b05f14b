/*
 * Binds the views of the activity_doubt_history_subject_wise layout, whose root is a
 * ConstraintLayout, to typed fields. It follows the same steps as the other bindings: inflate
 * creates the layout, and bind looks up each required view and only then builds the object. The
 * toolbar is not kept as a raw view: bind wraps it in a LayoutToolbarBinding built from the found
 * view. If any direct lookup fails, a NullPointerException names the first missing ID.
 */
package com.cynotia.candelalearnings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.cynotia.candelalearnings.R;

public final class ActivityDoubtHistorySubjectWiseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton btnAssistance;

  @NonNull
  public final RadioButton btnDoubt;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout layEmpty;

  @NonNull
  public final RecyclerView recyclerParent;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final RadioGroup tabLayout2;

  @NonNull
  public final TextView textView29;

  /**
   * A nested binding rather than a view; the toolbar's own root view is reached through
   * toolbar.getRoot().
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  /**
   * Private, so only bind builds an instance and only after all of its lookups have succeeded.
   */
  private ActivityDoubtHistorySubjectWiseBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton btnAssistance, @NonNull RadioButton btnDoubt,
      @NonNull ImageView imageView, @NonNull ConstraintLayout layEmpty,
      @NonNull RecyclerView recyclerParent, @NonNull SwipeRefreshLayout refresh,
      @NonNull RadioGroup tabLayout2, @NonNull TextView textView29,
      @NonNull LayoutToolbarBinding toolbar) {
    this.rootView = rootView;
    this.btnAssistance = btnAssistance;
    this.btnDoubt = btnDoubt;
    this.imageView = imageView;
    this.layEmpty = layEmpty;
    this.recyclerParent = recyclerParent;
    this.refresh = refresh;
    this.tabLayout2 = tabLayout2;
    this.textView29 = textView29;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoubtHistorySubjectWiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoubtHistorySubjectWiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the layout root, not the parent, reaches bind. The
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_doubt_history_subject_wise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoubtHistorySubjectWiseBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.btnAssistance;
      RadioButton btnAssistance = rootView.findViewById(id);
      if (btnAssistance == null) {
        break missingId;
      }

      id = R.id.btnDoubt;
      RadioButton btnDoubt = rootView.findViewById(id);
      if (btnDoubt == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.layEmpty;
      ConstraintLayout layEmpty = rootView.findViewById(id);
      if (layEmpty == null) {
        break missingId;
      }

      id = R.id.recyclerParent;
      RecyclerView recyclerParent = rootView.findViewById(id);
      if (recyclerParent == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.tabLayout2;
      RadioGroup tabLayout2 = rootView.findViewById(id);
      if (tabLayout2 == null) {
        break missingId;
      }

      id = R.id.textView29;
      TextView textView29 = rootView.findViewById(id);
      if (textView29 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Kept as plain View because it only feeds LayoutToolbarBinding.bind. The null check comes
      // first, so a missing toolbar is reported here as the toolbar ID.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind passes straight out of this method and bypasses
      // the missingId report below.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      // The cast requires the layout root to be a ConstraintLayout; otherwise a ClassCastException
      // is thrown after all lookups have passed.
      return new ActivityDoubtHistorySubjectWiseBinding((ConstraintLayout) rootView, btnAssistance,
          btnDoubt, imageView, layEmpty, recyclerParent, refresh, tabLayout2, textView29,
          binding_toolbar);
    }
    // id still holds the last ID tried, so the message names the first view that was not found, in
    // "package:id/name" form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
