/*
 * Binds the dialog_date_picker layout to typed fields: a ConstraintLayout root, two TextViews, a
 * DatePicker and two plain Views. inflate creates the view tree detached, adds it to a parent on
 * request and passes it to bind. bind resolves the children by ID and builds the instance, or
 * throws a NullPointerException carrying the resource name of the first ID that found nothing.
 */
package com.cynotia.candelalearnings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cynotia.candelalearnings.R;

public final class DialogDatePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnNo;

  @NonNull
  public final TextView btnYes;

  @NonNull
  public final DatePicker datePicker;

  /**
   * Declared as plain View, so any widget carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View viewline;

  @NonNull
  public final View viewline1;

  private DialogDatePickerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnNo,
      @NonNull TextView btnYes, @NonNull DatePicker datePicker, @NonNull View viewline,
      @NonNull View viewline1) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.datePicker = datePicker;
    this.viewline = viewline;
    this.viewline1 = viewline1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root comes back detached, with no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself; attaching to the parent is
    // done below by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDatePickerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run btnNo, btnYes, datePicker, viewline, viewline1; the first null skips the rest
    // and leaves id on that view's ID for the error below.
    missingId: {
      id = R.id.btnNo;
      TextView btnNo = rootView.findViewById(id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btnYes;
      TextView btnYes = rootView.findViewById(id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.datePicker;
      DatePicker datePicker = rootView.findViewById(id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.viewline;
      View viewline = rootView.findViewById(id);
      if (viewline == null) {
        break missingId;
      }

      id = R.id.viewline1;
      View viewline1 = rootView.findViewById(id);
      if (viewline1 == null) {
        break missingId;
      }

      return new DialogDatePickerBinding((ConstraintLayout) rootView, btnNo, btnYes, datePicker,
          viewline, viewline1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
