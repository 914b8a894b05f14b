/*
 * Binds the activity_test_analyse layout to final typed fields: its count labels, three circular
 * progress indicators, text labels, plain View elements and an embedded toolbar. inflate inflates
 * the layout and passes the root to bind, which looks up twenty-eight ids in a fixed order. For
 * the toolbar, bind stores a nested LayoutToolbarBinding built from the found view rather than the
 * view itself. Only when every lookup succeeds does bind call the private constructor; otherwise
 * it throws, naming the first missing id.
 */
package com.cynotia.candelalearnings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import com.cynotia.candelalearnings.R;

public final class ActivityTestAnalyseBinding implements ViewBinding {
  /**
   * Reached only through getRoot; bind casts the received view to ConstraintLayout, so a root of
   * any other type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ansCorrectCount;

  @NonNull
  public final TextView answrongCount;

  @NonNull
  public final TextView markTv;

  @NonNull
  public final TextView percentTv;

  @NonNull
  public final TextView performanceTv;

  @NonNull
  public final CircularProgressIndicator seekArc;

  @NonNull
  public final CircularProgressIndicator seekArc2;

  @NonNull
  public final CircularProgressIndicator seekArc3;

  @NonNull
  public final TextView textAccuracy;

  @NonNull
  public final TextView textPercnt;

  @NonNull
  public final TextView textSpeed;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView textView53;

  @NonNull
  public final TextView textView54;

  @NonNull
  public final TextView textView56;

  @NonNull
  public final TextView textView57;

  @NonNull
  public final TextView textView64;

  @NonNull
  public final TextView timeTv;

  /**
   * Unlike the other fields, this holds a second binding rather than a view; bind creates it with
   * LayoutToolbarBinding.bind from the view found under R.id.toolbar.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final TextView totalTv;

  @NonNull
  public final TextView unansweredCount;

  /**
   * view1 and the other View fields are typed as plain View, so bind checks only that they exist,
   * not their class, and callers get only View methods without a cast.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  @NonNull
  public final View view7;

  @NonNull
  public final TextView viewSolution;

  @NonNull
  public final TextView viewStatistics;

  /**
   * Private, so every argument comes from bind after its null check, and toolbar arrives already
   * wrapped in its binding.
   */
  private ActivityTestAnalyseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ansCorrectCount, @NonNull TextView answrongCount, @NonNull TextView markTv,
      @NonNull TextView percentTv, @NonNull TextView performanceTv,
      @NonNull CircularProgressIndicator seekArc, @NonNull CircularProgressIndicator seekArc2,
      @NonNull CircularProgressIndicator seekArc3, @NonNull TextView textAccuracy,
      @NonNull TextView textPercnt, @NonNull TextView textSpeed, @NonNull TextView textTime,
      @NonNull TextView textView53, @NonNull TextView textView54, @NonNull TextView textView56,
      @NonNull TextView textView57, @NonNull TextView textView64, @NonNull TextView timeTv,
      @NonNull LayoutToolbarBinding toolbar, @NonNull TextView totalTv,
      @NonNull TextView unansweredCount, @NonNull View view1, @NonNull View view4,
      @NonNull View view5, @NonNull View view6, @NonNull View view7, @NonNull TextView viewSolution,
      @NonNull TextView viewStatistics) {
    this.rootView = rootView;
    this.ansCorrectCount = ansCorrectCount;
    this.answrongCount = answrongCount;
    this.markTv = markTv;
    this.percentTv = percentTv;
    this.performanceTv = performanceTv;
    this.seekArc = seekArc;
    this.seekArc2 = seekArc2;
    this.seekArc3 = seekArc3;
    this.textAccuracy = textAccuracy;
    this.textPercnt = textPercnt;
    this.textSpeed = textSpeed;
    this.textTime = textTime;
    this.textView53 = textView53;
    this.textView54 = textView54;
    this.textView56 = textView56;
    this.textView57 = textView57;
    this.textView64 = textView64;
    this.timeTv = timeTv;
    this.toolbar = toolbar;
    this.totalTv = totalTv;
    this.unansweredCount = unansweredCount;
    this.view1 = view1;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
    this.viewSolution = viewSolution;
    this.viewStatistics = viewStatistics;
  }

  /**
   * Returns the root passed to bind, not a new lookup.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and does not attach, so the root gets no container layout params and the
   * caller must place it.
   */
  @NonNull
  public static ActivityTestAnalyseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestAnalyseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the layout's own root is returned. A non-null parent still
    // supplies layout params, and attaching is done below.
    View root = inflater.inflate(R.layout.activity_test_analyse, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    // The view is attached before bind runs, so it stays attached even if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestAnalyseBinding bind(@NonNull View rootView) {
    // Records the id of each lookup as it runs, so after a break it still names the absent view.
    int id;
    // The first null lookup breaks out of this labeled block, skipping the later lookups and the
    // constructor. For example, if markTv and viewSolution are both missing, only markTv is
    // reached and reported.
    missingId: {
      id = R.id.ansCorrectCount;
      TextView ansCorrectCount = rootView.findViewById(id);
      if (ansCorrectCount == null) {
        break missingId;
      }

      id = R.id.answrongCount;
      TextView answrongCount = rootView.findViewById(id);
      if (answrongCount == null) {
        break missingId;
      }

      id = R.id.markTv;
      TextView markTv = rootView.findViewById(id);
      if (markTv == null) {
        break missingId;
      }

      id = R.id.percentTv;
      TextView percentTv = rootView.findViewById(id);
      if (percentTv == null) {
        break missingId;
      }

      id = R.id.performanceTv;
      TextView performanceTv = rootView.findViewById(id);
      if (performanceTv == null) {
        break missingId;
      }

      id = R.id.seekArc;
      // findViewById is generic, so the result is cast to CircularProgressIndicator at this
      // assignment. A view with this id but a different type fails here with ClassCastException,
      // not with the missing-id exception.
      CircularProgressIndicator seekArc = rootView.findViewById(id);
      if (seekArc == null) {
        break missingId;
      }

      id = R.id.seekArc2;
      CircularProgressIndicator seekArc2 = rootView.findViewById(id);
      if (seekArc2 == null) {
        break missingId;
      }

      id = R.id.seekArc3;
      CircularProgressIndicator seekArc3 = rootView.findViewById(id);
      if (seekArc3 == null) {
        break missingId;
      }

      id = R.id.textAccuracy;
      TextView textAccuracy = rootView.findViewById(id);
      if (textAccuracy == null) {
        break missingId;
      }

      id = R.id.textPercnt;
      TextView textPercnt = rootView.findViewById(id);
      if (textPercnt == null) {
        break missingId;
      }

      id = R.id.textSpeed;
      TextView textSpeed = rootView.findViewById(id);
      if (textSpeed == null) {
        break missingId;
      }

      id = R.id.textTime;
      TextView textTime = rootView.findViewById(id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.textView53;
      TextView textView53 = rootView.findViewById(id);
      if (textView53 == null) {
        break missingId;
      }

      id = R.id.textView54;
      TextView textView54 = rootView.findViewById(id);
      if (textView54 == null) {
        break missingId;
      }

      id = R.id.textView56;
      TextView textView56 = rootView.findViewById(id);
      if (textView56 == null) {
        break missingId;
      }

      id = R.id.textView57;
      TextView textView57 = rootView.findViewById(id);
      if (textView57 == null) {
        break missingId;
      }

      id = R.id.textView64;
      TextView textView64 = rootView.findViewById(id);
      if (textView64 == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View and null-checked like the others; it is then passed to
      // LayoutToolbarBinding.bind, and only the returned binding is kept.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind runs partway through the sequence, so it happens before totalTv and the
      // later views are checked, and those lookups continue only if it returns.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      id = R.id.totalTv;
      TextView totalTv = rootView.findViewById(id);
      if (totalTv == null) {
        break missingId;
      }

      id = R.id.unansweredCount;
      TextView unansweredCount = rootView.findViewById(id);
      if (unansweredCount == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = rootView.findViewById(id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = rootView.findViewById(id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = rootView.findViewById(id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = rootView.findViewById(id);
      if (view7 == null) {
        break missingId;
      }

      id = R.id.viewSolution;
      TextView viewSolution = rootView.findViewById(id);
      if (viewSolution == null) {
        break missingId;
      }

      id = R.id.viewStatistics;
      TextView viewStatistics = rootView.findViewById(id);
      if (viewStatistics == null) {
        break missingId;
      }

      // Reached only after all twenty-eight lookups and the toolbar binding succeed.
      return new ActivityTestAnalyseBinding((ConstraintLayout) rootView, ansCorrectCount,
          answrongCount, markTv, percentTv, performanceTv, seekArc, seekArc2, seekArc3,
          textAccuracy, textPercnt, textSpeed, textTime, textView53, textView54, textView56,
          textView57, textView64, timeTv, binding_toolbar, totalTv, unansweredCount, view1,
          view4, view5, view6, view7, viewSolution, viewStatistics);
    }
    // The full resource name has the form package:id/entry, so a missing timeTv is reported with a
    // name ending in id/timeTv rather than as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
