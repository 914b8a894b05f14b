/*
 * Binds layout_dashboard_course_items, a ConstraintLayout root with an ImageView, two TextViews
 * and a nested ConstraintLayout. inflate creates the tree and passes it to bind, which resolves
 * courseIcon, courseTitle, mainLay and textCount in that order. The first id that resolves to null
 * ends the search with a NullPointerException naming it. Otherwise the private constructor stores
 * all four views.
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

import com.cynotia.candelalearnings.R;

/**
 * Holds the views of layout_dashboard_course_items: one course tile with its icon, name and
 * video count.
 */
public final class LayoutDashboardCourseItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView courseIcon;

  @NonNull
  public final TextView courseTitle;

  /**
   * Looked up by id separately from rootView; getRoot returns rootView, not this field.
   */
  @NonNull
  public final ConstraintLayout mainLay;

  @NonNull
  public final TextView textCount;

  private LayoutDashboardCourseItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView courseIcon, @NonNull TextView courseTitle,
      @NonNull ConstraintLayout mainLay, @NonNull TextView textCount) {
    this.rootView = rootView;
    this.courseIcon = courseIcon;
    this.courseTitle = courseTitle;
    this.mainLay = mainLay;
    this.textCount = textCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDashboardCourseItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDashboardCourseItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams only; any attaching is left to the addView below.
    View root = inflater.inflate(R.layout.layout_dashboard_course_items, parent, false);
    // parent may not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDashboardCourseItemsBinding bind(@NonNull View rootView) {
    // Set before each lookup so the exception can name the view that was missing.
    int id;
    missingId: {
      id = R.id.courseIcon;
      ImageView courseIcon = rootView.findViewById(id);
      if (courseIcon == null) {
        break missingId;
      }

      id = R.id.courseTitle;
      TextView courseTitle = rootView.findViewById(id);
      if (courseTitle == null) {
        break missingId;
      }

      id = R.id.mainLay;
      // The generic result is cast to ConstraintLayout; a different view type under mainLay throws
      // ClassCastException.
      ConstraintLayout mainLay = rootView.findViewById(id);
      if (mainLay == null) {
        break missingId;
      }

      id = R.id.textCount;
      TextView textCount = rootView.findViewById(id);
      if (textCount == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new LayoutDashboardCourseItemsBinding((ConstraintLayout) rootView, courseIcon,
          courseTitle, mainLay, textCount);
    }
    // Only a break reaches this line, and views after the missing one are not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
