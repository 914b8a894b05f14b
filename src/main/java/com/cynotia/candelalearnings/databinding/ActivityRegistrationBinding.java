/*
 * Binds the views of the registration screen's layout to typed final fields, so callers use them
 * without their own findViewById calls or casts. Both inflate methods end in bind, which finds
 * each of the fifteen required views under the root and either builds the binding or throws naming
 * the first view that is missing. An instance is fixed once built and shares no state with any
 * other.
 */
package com.cynotia.candelalearnings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cynotia.candelalearnings.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Typed references to the views of activity_registration: each TextInputEditText with the
 * TextInputLayout that wraps it, and the submit button.
 */
public final class ActivityRegistrationBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it as a ScrollView so callers
   * need no cast.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Fields follow the alphabetical order of their view IDs, and the constructor and bind use that
   * same order, so a new view must be added in all three places.
   */
  @NonNull
  public final TextInputEditText address;

  @NonNull
  public final TextInputLayout addressTv;

  @NonNull
  public final TextInputEditText boardList;

  @NonNull
  public final TextInputLayout boardTv;

  @NonNull
  public final TextInputLayout dobTablayout;

  @NonNull
  public final TextInputEditText dobText;

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextInputLayout emailTv;

  @NonNull
  public final TextInputEditText gradeList;

  @NonNull
  public final TextInputLayout gradeTv;

  @NonNull
  public final TextInputEditText name;

  @NonNull
  public final TextInputLayout nameTv;

  /**
   * referallTv and refferalcode are spelled as their IDs are, and each field name matches its R.id
   * entry exactly, so renaming an ID in the layout renames the field too.
   */
  @NonNull
  public final TextInputLayout referallTv;

  @NonNull
  public final TextInputEditText refferalcode;

  @NonNull
  public final TextView submit;

  /**
   * Private, so bind is the only way to build one, and every instance has passed all fifteen null
   * checks.
   */
  private ActivityRegistrationBinding(@NonNull ScrollView rootView,
      @NonNull TextInputEditText address, @NonNull TextInputLayout addressTv,
      @NonNull TextInputEditText boardList, @NonNull TextInputLayout boardTv,
      @NonNull TextInputLayout dobTablayout, @NonNull TextInputEditText dobText,
      @NonNull TextInputEditText email, @NonNull TextInputLayout emailTv,
      @NonNull TextInputEditText gradeList, @NonNull TextInputLayout gradeTv,
      @NonNull TextInputEditText name, @NonNull TextInputLayout nameTv,
      @NonNull TextInputLayout referallTv, @NonNull TextInputEditText refferalcode,
      @NonNull TextView submit) {
    this.rootView = rootView;
    this.address = address;
    this.addressTv = addressTv;
    this.boardList = boardList;
    this.boardTv = boardTv;
    this.dobTablayout = dobTablayout;
    this.dobText = dobText;
    this.email = email;
    this.emailTv = emailTv;
    this.gradeList = gradeList;
    this.gradeTv = gradeTv;
    this.name = name;
    this.nameTv = nameTv;
    this.referallTv = referallTv;
    this.refferalcode = refferalcode;
    this.submit = submit;
  }

  /**
   * Narrows ViewBinding's View return type to ScrollView.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater has no parent to build the root's layout params from.
   */
  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the addView below is the only attach.
    View root = inflater.inflate(R.layout.activity_registration, parent, false);
    // With attachToParent true, parent must not be null.
    if (attachToParent) {
      // Attaching after inflating gives the same view tree either way, so bind behaves the same
      // whether or not the root was attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegistrationBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last value is still in scope after a break.
    int id;
    // id is assigned before each lookup, so after a break it names the first view that was not
    // found.
    missingId: {
      // The checks run in field order, so if both email and submit are missing, the message names
      // email because it is checked first.
      id = R.id.address;
      TextInputEditText address = rootView.findViewById(id);
      // findViewById searches the root and all its descendants and returns null when no view has
      // the ID; a view of the wrong type fails at the assignment with a ClassCastException instead
      // of reaching the message below.
      if (address == null) {
        break missingId;
      }

      id = R.id.addressTv;
      TextInputLayout addressTv = rootView.findViewById(id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.boardList;
      TextInputEditText boardList = rootView.findViewById(id);
      if (boardList == null) {
        break missingId;
      }

      id = R.id.boardTv;
      TextInputLayout boardTv = rootView.findViewById(id);
      if (boardTv == null) {
        break missingId;
      }

      id = R.id.dobTablayout;
      TextInputLayout dobTablayout = rootView.findViewById(id);
      if (dobTablayout == null) {
        break missingId;
      }

      id = R.id.dobText;
      TextInputEditText dobText = rootView.findViewById(id);
      if (dobText == null) {
        break missingId;
      }

      id = R.id.email;
      TextInputEditText email = rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.emailTv;
      TextInputLayout emailTv = rootView.findViewById(id);
      if (emailTv == null) {
        break missingId;
      }

      id = R.id.gradeList;
      TextInputEditText gradeList = rootView.findViewById(id);
      if (gradeList == null) {
        break missingId;
      }

      id = R.id.gradeTv;
      TextInputLayout gradeTv = rootView.findViewById(id);
      if (gradeTv == null) {
        break missingId;
      }

      id = R.id.name;
      TextInputEditText name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextInputLayout nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.referallTv;
      TextInputLayout referallTv = rootView.findViewById(id);
      if (referallTv == null) {
        break missingId;
      }

      id = R.id.refferalcode;
      TextInputEditText refferalcode = rootView.findViewById(id);
      if (refferalcode == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      // The root must be a ScrollView or this cast throws.
      return new ActivityRegistrationBinding((ScrollView) rootView, address, addressTv, boardList,
          boardTv, dobTablayout, dobText, email, emailTv, gradeList, gradeTv, name, nameTv,
          referallTv, refferalcode, submit);
    }
    // getResourceName returns the full package:type/entry form, such as
    // com.cynotia.candelalearnings:id/email, which makes the missing view easy to find in the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get either a complete binding or this exception, never a partly filled one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
