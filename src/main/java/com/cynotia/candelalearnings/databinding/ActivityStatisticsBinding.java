/*
 * Binds the views of the activity_statistics layout to typed fields, so callers reach each chart,
 * progress indicator and label without doing their own lookups. A caller either uses an inflate
 * method, which inflates the layout and passes its root to bind, or calls bind on a root that
 * already exists. bind looks up twenty ids in a fixed order and calls the private constructor only
 * after every one is found. The resulting object keeps final references into that one view
 * hierarchy and exposes its root through getRoot.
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
import androidx.viewbinding.ViewBinding;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import com.cynotia.candelalearnings.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;

public final class ActivityStatisticsBinding implements ViewBinding {
  /**
   * Only getRoot exposes this root. bind casts the view it receives to ConstraintLayout, so a root
   * of any other type fails with ClassCastException, and only after all twenty lookups have
   * succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ConstraintLayout constraintLayout8;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final BarChart performanceChart;

  @NonNull
  public final CircularProgressIndicator seekArc4;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView text5;

  @NonNull
  public final TextView text6;

  @NonNull
  public final TextView text7;

  @NonNull
  public final TextView textAttempt;

  @NonNull
  public final TextView textCurrect;

  @NonNull
  public final TextView textCurrent;

  @NonNull
  public final TextView textIncorrect;

  @NonNull
  public final TextView textPercent;

  @NonNull
  public final TextView textUnanswered;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final HorizontalBarChart timeBarChart;

  /**
   * The constructor is private so that only bind creates instances, and bind has already
   * null-checked every argument. The fields are final, so a binding always points at the hierarchy
   * it was built from.
   */
  private ActivityStatisticsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout4, @NonNull ConstraintLayout constraintLayout8,
      @NonNull ImageView imageView12, @NonNull BarChart performanceChart,
      @NonNull CircularProgressIndicator seekArc4, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView text3, @NonNull TextView text4, @NonNull TextView text5,
      @NonNull TextView text6, @NonNull TextView text7, @NonNull TextView textAttempt,
      @NonNull TextView textCurrect, @NonNull TextView textCurrent, @NonNull TextView textIncorrect,
      @NonNull TextView textPercent, @NonNull TextView textUnanswered,
      @NonNull TextView textView21, @NonNull HorizontalBarChart timeBarChart) {
    this.rootView = rootView;
    this.constraintLayout4 = constraintLayout4;
    this.constraintLayout8 = constraintLayout8;
    this.imageView12 = imageView12;
    this.performanceChart = performanceChart;
    this.seekArc4 = seekArc4;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.text7 = text7;
    this.textAttempt = textAttempt;
    this.textCurrect = textCurrect;
    this.textCurrent = textCurrent;
    this.textIncorrect = textIncorrect;
    this.textPercent = textPercent;
    this.textUnanswered = textUnanswered;
    this.textView21 = textView21;
    this.timeBarChart = timeBarChart;
  }

  /**
   * Returns the same root that bind received; for an inflate call this is the freshly inflated
   * layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and does not attach, so the caller must place the returned root somewhere
   * itself.
   */
  @NonNull
  public static ActivityStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; otherwise parent.addView below throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent. A non-null parent is still used to create the root's layout params, and
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_statistics, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if bind throws, the parent already holds the
      // inflated view.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStatisticsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it still names the view that was not
    // found.
    int id;
    // Each break leaves this labeled block at the first null lookup, skipping the later lookups
    // and the constructor. For example, if both text1 and textPercent are absent, the search stops
    // at text1 and only text1 is reported. findViewById searches rootView and its descendants.
    missingId: {
      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = rootView.findViewById(id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.constraintLayout8;
      ConstraintLayout constraintLayout8 = rootView.findViewById(id);
      if (constraintLayout8 == null) {
        break missingId;
      }

      id = R.id.imageView12;
      ImageView imageView12 = rootView.findViewById(id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.performanceChart;
      BarChart performanceChart = rootView.findViewById(id);
      if (performanceChart == null) {
        break missingId;
      }

      id = R.id.seekArc4;
      CircularProgressIndicator seekArc4 = rootView.findViewById(id);
      if (seekArc4 == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = rootView.findViewById(id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text4;
      TextView text4 = rootView.findViewById(id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.text5;
      TextView text5 = rootView.findViewById(id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.text6;
      TextView text6 = rootView.findViewById(id);
      if (text6 == null) {
        break missingId;
      }

      id = R.id.text7;
      TextView text7 = rootView.findViewById(id);
      if (text7 == null) {
        break missingId;
      }

      id = R.id.textAttempt;
      TextView textAttempt = rootView.findViewById(id);
      if (textAttempt == null) {
        break missingId;
      }

      id = R.id.textCurrect;
      TextView textCurrect = rootView.findViewById(id);
      if (textCurrect == null) {
        break missingId;
      }

      id = R.id.textCurrent;
      TextView textCurrent = rootView.findViewById(id);
      if (textCurrent == null) {
        break missingId;
      }

      id = R.id.textIncorrect;
      TextView textIncorrect = rootView.findViewById(id);
      if (textIncorrect == null) {
        break missingId;
      }

      id = R.id.textPercent;
      TextView textPercent = rootView.findViewById(id);
      if (textPercent == null) {
        break missingId;
      }

      id = R.id.textUnanswered;
      TextView textUnanswered = rootView.findViewById(id);
      if (textUnanswered == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = rootView.findViewById(id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.timeBarChart;
      HorizontalBarChart timeBarChart = rootView.findViewById(id);
      if (timeBarChart == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned views.
      return new ActivityStatisticsBinding((ConstraintLayout) rootView, constraintLayout4,
          constraintLayout8, imageView12, performanceChart, seekArc4, text1, text2, text3, text4,
          text5, text6, text7, textAttempt, textCurrect, textCurrent, textIncorrect, textPercent,
          textUnanswered, textView21, timeBarChart);
    }
    // getResourceName gives the full name in the form package:id/entry, so a missing textPercent
    // shows up as a name ending in id/textPercent rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
