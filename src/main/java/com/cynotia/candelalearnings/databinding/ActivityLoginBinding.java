/*
 * Binds the login screen's views. inflate builds the layout and passes its root to bind, which
 * looks up the phone field, the submit view and textView6 in that order. A binding is returned
 * only when all three are found; otherwise a NullPointerException names the first missing id.
 */
package com.cynotia.candelalearnings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cynotia.candelalearnings.R;

/**
 * Typed references to the views of activity_login: the country code, the phone number field and the
 * submit button.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editTextNo;

  /**
   * Declared as TextView, so the view under R.id.submit must be a TextView or subclass;
   * findViewById's generic result is cast on assignment in bind.
   */
  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView textView6;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull EditText editTextNo,
      @NonNull TextView submit, @NonNull TextView textView6) {
    this.rootView = rootView;
    this.editTextNo = editTextNo;
    this.submit = submit;
    this.textView6 = textView6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the addView below is the only attach.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // Attaching requires a non-null parent; the one-argument inflate passes null and false, so it
    // never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; the error path after the block reads it.
    int id;
    missingId: {
      id = R.id.editTextNo;
      EditText editTextNo = rootView.findViewById(id);
      if (editTextNo == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }

      return new ActivityLoginBinding((ConstraintLayout) rootView, editTextNo, submit, textView6);
    }
    // Example: with editTextNo and submit present but textView6 absent, the third break fires and
    // the message names the resource for R.id.textView6.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
