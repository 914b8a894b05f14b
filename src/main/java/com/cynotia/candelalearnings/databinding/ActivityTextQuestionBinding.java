/*
 * Gives typed references to the views of the activity_text_question layout, so callers need no
 * findViewById of their own. Either inflate overload builds the view tree and passes its root to
 * bind. bind looks up the eleven required child views by ID and hands them, with the root, to the
 * private constructor. bind can also be called directly on a tree inflated elsewhere. All
 * references are final and set once, so a binding keeps pointing at the views found when it was
 * built.
 */
package com.cynotia.candelalearnings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.cynotia.candelalearnings.R;
import com.google.android.material.tabs.TabLayout;

/**
 * An instance exists only after bind has found every required view, so no public field of a
 * returned binding is null.
 */
public final class ActivityTextQuestionBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; typed as ConstraintLayout because bind casts the
   * view it receives to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout bottomParentCons;

  @NonNull
  public final TextView nextTv;

  @NonNull
  public final ConstraintLayout onGoingTestTimeCon;

  @NonNull
  public final TextView raiseADoubt;

  @NonNull
  public final ConstraintLayout raiseADoubtCons;

  @NonNull
  public final Chronometer simpleChronometer;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView textTimer;

  /**
   * The Java field is named viewPager but is looked up under the layout ID view_pager, so the XML
   * ID and the lookup in bind must change together.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument.
   */
  private ActivityTextQuestionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ConstraintLayout bottomParentCons, @NonNull TextView nextTv,
      @NonNull ConstraintLayout onGoingTestTimeCon, @NonNull TextView raiseADoubt,
      @NonNull ConstraintLayout raiseADoubtCons, @NonNull Chronometer simpleChronometer,
      @NonNull TextView submit, @NonNull TabLayout tabLayout, @NonNull TextView textTimer,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.back = back;
    this.bottomParentCons = bottomParentCons;
    this.nextTv = nextTv;
    this.onGoingTestTimeCon = onGoingTestTimeCon;
    this.raiseADoubt = raiseADoubt;
    this.raiseADoubtCons = raiseADoubtCons;
    this.simpleChronometer = simpleChronometer;
    this.submit = submit;
    this.tabLayout = tabLayout;
    this.textTimer = textTimer;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the very root passed to bind, so whatever tree the caller attaches is the one these
    // fields point into.
    return rootView;
  }

  @NonNull
  public static ActivityTextQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not applied and the root is left
    // unattached, so the caller must attach it, for example as an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTextQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with attach false lets the inflater build layout params suited
    // to that parent without adding the view yet; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.activity_text_question, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTextQuestionBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.back;
      // findViewById searches rootView and all its descendants. Lookups run in field order and
      // stop at the first missing view, so only the earliest absent ID is reported even if several
      // are gone.
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottomParentCons;
      ConstraintLayout bottomParentCons = rootView.findViewById(id);
      if (bottomParentCons == null) {
        break missingId;
      }

      id = R.id.nextTv;
      TextView nextTv = rootView.findViewById(id);
      if (nextTv == null) {
        break missingId;
      }

      id = R.id.onGoingTestTimeCon;
      ConstraintLayout onGoingTestTimeCon = rootView.findViewById(id);
      if (onGoingTestTimeCon == null) {
        break missingId;
      }

      id = R.id.raiseADoubt;
      TextView raiseADoubt = rootView.findViewById(id);
      if (raiseADoubt == null) {
        break missingId;
      }

      id = R.id.raiseADoubtCons;
      ConstraintLayout raiseADoubtCons = rootView.findViewById(id);
      if (raiseADoubtCons == null) {
        break missingId;
      }

      id = R.id.simpleChronometer;
      // The assignment casts the found view to Chronometer; if the element with this ID has a
      // different type, a ClassCastException is thrown instead of the missing-view exception.
      Chronometer simpleChronometer = rootView.findViewById(id);
      if (simpleChronometer == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.textTimer;
      TextView textTimer = rootView.findViewById(id);
      if (textTimer == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout's top-level element is a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ActivityTextQuestionBinding((ConstraintLayout) rootView, back, bottomParentCons,
          nextTv, onGoingTestTimeCon, raiseADoubt, raiseADoubtCons, simpleChronometer, submit,
          tabLayout, textTimer, viewPager);
    }
    // Reached only through a break, so id still holds the ID whose lookup returned null.
    // getResourceName gives the package:id/name form, so a missing tabLayout yields a message
    // ending in id/tabLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
