/*
 * Gives typed references to the views of the activity_update_plan layout, including a nested
 * binding for an included toolbar. inflate builds the tree and passes the root to bind. bind
 * checks eight direct views in order, then finds the view with ID toolbar and wraps it with
 * LayoutToolbarBinding.bind. Only then does it construct the instance, so the result holds every
 * required view and the nested binding, or bind throws.
 */
package com.cynotia.candelalearnings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cynotia.candelalearnings.R;

/**
 * Instances come only from bind, so none of these final fields is null once a binding is returned.
 */
public final class ActivityUpdatePlanBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts its argument to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final RecyclerView recyclerView3;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView textView30;

  @NonNull
  public final TextView textView31;

  @NonNull
  public final TextView textView32;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final TextView textView34;

  /**
   * Holds the binding built from the view with ID toolbar, not that view itself; reach the
   * toolbar's children through this object's fields.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  /**
   * Private so that creation goes through bind, which validates every argument first.
   */
  private ActivityUpdatePlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout3, @NonNull RecyclerView recyclerView3,
      @NonNull Spinner spinner, @NonNull TextView textView30, @NonNull TextView textView31,
      @NonNull TextView textView32, @NonNull TextView textView33, @NonNull TextView textView34,
      @NonNull LayoutToolbarBinding toolbar) {
    this.rootView = rootView;
    this.constraintLayout3 = constraintLayout3;
    this.recyclerView3 = recyclerView3;
    this.spinner = spinner;
    this.textView30 = textView30;
    this.textView31 = textView31;
    this.textView32 = textView32;
    this.textView33 = textView33;
    this.textView34 = textView34;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root given to bind, the tree these fields point into.
    return rootView;
  }

  @NonNull
  public static ActivityUpdatePlanBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's XML layout params are not applied and it stays unattached until
    // the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdatePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root matching layout params while
    // leaving attachment to the explicit step below.
    View root = inflater.inflate(R.layout.activity_update_plan, parent, false);
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdatePlanBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.constraintLayout3;
      // Lookups stop at the first null, so with several views missing only the earliest in this
      // order is named in the exception.
      ConstraintLayout constraintLayout3 = rootView.findViewById(id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.recyclerView3;
      RecyclerView recyclerView3 = rootView.findViewById(id);
      if (recyclerView3 == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = rootView.findViewById(id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.textView30;
      TextView textView30 = rootView.findViewById(id);
      if (textView30 == null) {
        break missingId;
      }

      id = R.id.textView31;
      TextView textView31 = rootView.findViewById(id);
      if (textView31 == null) {
        break missingId;
      }

      id = R.id.textView32;
      TextView textView32 = rootView.findViewById(id);
      if (textView32 == null) {
        break missingId;
      }

      id = R.id.textView33;
      TextView textView33 = rootView.findViewById(id);
      if (textView33 == null) {
        break missingId;
      }

      id = R.id.textView34;
      TextView textView34 = rootView.findViewById(id);
      if (textView34 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View because only the presence of the ID is checked here before it is
      // passed on.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Any exception thrown inside LayoutToolbarBinding.bind propagates unchanged, not as this
      // method's missing-view message.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      // The cast requires a ConstraintLayout as the layout's top-level element; any other type
      // throws ClassCastException.
      return new ActivityUpdatePlanBinding((ConstraintLayout) rootView, constraintLayout3,
          recyclerView3, spinner, textView30, textView31, textView32, textView33, textView34,
          binding_toolbar);
    }
    // Reached only by a break, so id names the missing view, for example a message ending in
    // id/spinner if the spinner lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
