/*
 * Binds the activity_performance_graph layout: a card, a line chart, a ConstraintLayout, a
 * RecyclerView, ten text views, an included toolbar and a plain view. Both inflate overloads build
 * the tree and pass it to bind. bind resolves the sixteen ids in declaration order, turns the
 * toolbar view into a nested LayoutToolbarBinding, and hands everything to the private
 * constructor. The first missing id aborts the scan with a NullPointerException carrying its
 * resource name. Callers use getRoot as the screen content and reach the views through the final
 * fields.
 */
package com.cynotia.candelalearnings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cynotia.candelalearnings.R;
import com.github.mikephil.charting.charts.LineChart;

public final class ActivityPerformanceGraphBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView2;

  /**
   * Typed as the charting library's LineChart, so callers can set chart data on it directly
   * without casting.
   */
  @NonNull
  public final LineChart chart1;

  @NonNull
  public final ConstraintLayout constraintLayout7;

  @NonNull
  public final RecyclerView recycRecentlyLearn;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView textView39;

  @NonNull
  public final TextView textView40;

  @NonNull
  public final TextView textView41;

  @NonNull
  public final TextView textView42;

  @NonNull
  public final TextView textView43;

  /**
   * A nested binding, not a View. The toolbar's inner views are reached through this object.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  /**
   * Held only as a plain View, so callers reach just the base View methods on it.
   */
  @NonNull
  public final View view2;

  private ActivityPerformanceGraphBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView2, @NonNull LineChart chart1,
      @NonNull ConstraintLayout constraintLayout7, @NonNull RecyclerView recycRecentlyLearn,
      @NonNull TextView textView11, @NonNull TextView textView15, @NonNull TextView textView16,
      @NonNull TextView textView22, @NonNull TextView textView24, @NonNull TextView textView39,
      @NonNull TextView textView40, @NonNull TextView textView41, @NonNull TextView textView42,
      @NonNull TextView textView43, @NonNull LayoutToolbarBinding toolbar, @NonNull View view2) {
    this.rootView = rootView;
    this.cardView2 = cardView2;
    this.chart1 = chart1;
    this.constraintLayout7 = constraintLayout7;
    this.recycRecentlyLearn = recycRecentlyLearn;
    this.textView11 = textView11;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView22 = textView22;
    this.textView24 = textView24;
    this.textView39 = textView39;
    this.textView40 = textView40;
    this.textView41 = textView41;
    this.textView42 = textView42;
    this.textView43 = textView43;
    this.toolbar = toolbar;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPerformanceGraphBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root stays detached with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPerformanceGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is done below with addView, so
    // attachToParent=true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_performance_graph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPerformanceGraphBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before findViewById, so when a lookup returns null and breaks, id names
    // exactly that view. Nothing after it is searched, so only the first missing view is ever
    // reported.
    missingId: {
      id = R.id.cardView2;
      // A view of another type under cardView2, constraintLayout7 or recycRecentlyLearn throws
      // ClassCastException at its assignment rather than taking the missing-id path.
      CardView cardView2 = rootView.findViewById(id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.chart1;
      // The view under chart1 must be a LineChart for this assignment.
      LineChart chart1 = rootView.findViewById(id);
      if (chart1 == null) {
        break missingId;
      }

      id = R.id.constraintLayout7;
      ConstraintLayout constraintLayout7 = rootView.findViewById(id);
      if (constraintLayout7 == null) {
        break missingId;
      }

      id = R.id.recycRecentlyLearn;
      RecyclerView recycRecentlyLearn = rootView.findViewById(id);
      if (recycRecentlyLearn == null) {
        break missingId;
      }

      // The ten text views are checked one by one in field order. Example: if textView15 and
      // textView40 are both absent, only textView15 is reported because the scan stops there.
      id = R.id.textView11;
      TextView textView11 = rootView.findViewById(id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = rootView.findViewById(id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = rootView.findViewById(id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = rootView.findViewById(id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = rootView.findViewById(id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.textView39;
      TextView textView39 = rootView.findViewById(id);
      if (textView39 == null) {
        break missingId;
      }

      id = R.id.textView40;
      TextView textView40 = rootView.findViewById(id);
      if (textView40 == null) {
        break missingId;
      }

      id = R.id.textView41;
      TextView textView41 = rootView.findViewById(id);
      if (textView41 == null) {
        break missingId;
      }

      id = R.id.textView42;
      TextView textView42 = rootView.findViewById(id);
      if (textView42 == null) {
        break missingId;
      }

      id = R.id.textView43;
      TextView textView43 = rootView.findViewById(id);
      if (textView43 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind runs before view2 is looked up, so view2 is checked only after the toolbar
      // binding returns.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed. The root cast throws ClassCastException if
      // the top view is not a ConstraintLayout.
      return new ActivityPerformanceGraphBinding((ConstraintLayout) rootView, cardView2, chart1,
          constraintLayout7, recycRecentlyLearn, textView11, textView15, textView16, textView22,
          textView24, textView39, textView40, textView41, textView42, textView43, binding_toolbar,
          view2);
    }
    // getResourceName turns the numeric id into a package:id/name string. Example: a missing chart
    // gives a message ending with the resource name of R.id.chart1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
