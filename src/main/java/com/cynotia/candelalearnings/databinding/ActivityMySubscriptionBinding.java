/*
 * Gives typed references to the views of the activity_my_subscription layout, so callers skip
 * repeated lookups. Both inflate overloads build the view tree and pass it to bind. bind looks up
 * each required id under the root in a fixed order, wraps the toolbar view in its own nested
 * binding and stores everything through the private constructor. Callers get instances only from
 * inflate or bind, and getRoot returns the tree to hand to setContentView or a parent.
 */
package com.cynotia.candelalearnings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cynotia.candelalearnings.R;

public final class ActivityMySubscriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView textView28;

  /**
   * Holds a nested binding rather than a View, so the toolbar's own children are reached through
   * it.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final View view6;

  private ActivityMySubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView3, @NonNull RecyclerView recyclerView2,
      @NonNull TextView submit, @NonNull TextView textView26, @NonNull TextView textView27,
      @NonNull TextView textView28, @NonNull LayoutToolbarBinding toolbar, @NonNull View view6) {
    this.rootView = rootView;
    this.imageView3 = imageView3;
    this.recyclerView2 = recyclerView2;
    this.submit = submit;
    this.textView26 = textView26;
    this.textView27 = textView27;
    this.textView28 = textView28;
    this.toolbar = toolbar;
    this.view6 = view6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container until someone
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it. Attaching is done
    // separately, so when attachToParent is true the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_my_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMySubscriptionBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break leaves id naming the first required view not
    // found, and the views after it are never looked up.
    missingId: {
      id = R.id.imageView3;
      ImageView imageView3 = rootView.findViewById(id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.recyclerView2;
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

      id = R.id.textView28;
      TextView textView28 = rootView.findViewById(id);
      if (textView28 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind runs before view6 is looked up, so view6 is checked only after the toolbar
      // binding returns.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      id = R.id.view6;
      View view6 = rootView.findViewById(id);
      if (view6 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when every
      // id was found.
      return new ActivityMySubscriptionBinding((ConstraintLayout) rootView, imageView3,
          recyclerView2, submit, textView26, textView27, textView28, binding_toolbar, view6);
    }
    // Example: if textView27 is absent, id still holds R.id.textView27 and the message ends with
    // its resource name, of the form package:id/textView27.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
