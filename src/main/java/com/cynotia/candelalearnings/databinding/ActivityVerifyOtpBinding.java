/*
 * Gives typed references to the views of the activity_verify_otp layout, including four separate
 * EditTexts, otp1 to otp4. inflate builds the view tree and passes its root to bind. bind looks up
 * twelve required views by ID in a fixed order and builds the binding only when all are found.
 * Otherwise it throws naming the first missing ID. The constructor is private and only stores the
 * references, so bind is the single entry point for validation.
 */
package com.cynotia.candelalearnings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cynotia.candelalearnings.R;

/**
 * No instance exists without every required view, so callers can use any public field without a
 * null check.
 */
public final class ActivityVerifyOtpBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the incoming root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared and looked up as a LinearLayout; if the element with this ID changes type, the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout constraintLayout;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final EditText otp1;

  @NonNull
  public final EditText otp2;

  @NonNull
  public final EditText otp3;

  @NonNull
  public final EditText otp4;

  @NonNull
  public final TextView resendTv;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView textTimer;

  @NonNull
  public final TextView textTimerTitle;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  /**
   * Private so only bind, having null-checked everything, can construct an instance.
   */
  private ActivityVerifyOtpBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout constraintLayout, @NonNull ImageView imageView2, @NonNull EditText otp1,
      @NonNull EditText otp2, @NonNull EditText otp3, @NonNull EditText otp4,
      @NonNull TextView resendTv, @NonNull TextView submit, @NonNull TextView textTimer,
      @NonNull TextView textTimerTitle, @NonNull TextView textView4, @NonNull TextView textView5) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.imageView2 = imageView2;
    this.otp1 = otp1;
    this.otp2 = otp2;
    this.otp3 = otp3;
    this.otp4 = otp4;
    this.resendTv = resendTv;
    this.submit = submit;
    this.textTimer = textTimer;
    this.textTimerTitle = textTimerTitle;
    this.textView4 = textView4;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root object given to bind, so attaching it displays exactly the views referenced
    // here.
    return rootView;
  }

  @NonNull
  public static ActivityVerifyOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root's XML layout params are not applied and the caller must
    // attach the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params while attach stays false; attaching is done by
    // hand below so both cases share one path.
    View root = inflater.inflate(R.layout.activity_verify_otp, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyOtpBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.constraintLayout;
      // findViewById searches rootView and all descendants and returns the first match, so IDs in
      // this layout should be unique.
      LinearLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      // The four OTP fields are checked one after another. If otp3 were missing, the otp1 and otp2
      // lookups succeed, id is set to R.id.otp3, the lookup returns null, and control breaks out
      // with that ID.
      id = R.id.otp1;
      EditText otp1 = rootView.findViewById(id);
      if (otp1 == null) {
        break missingId;
      }

      id = R.id.otp2;
      EditText otp2 = rootView.findViewById(id);
      if (otp2 == null) {
        break missingId;
      }

      id = R.id.otp3;
      EditText otp3 = rootView.findViewById(id);
      if (otp3 == null) {
        break missingId;
      }

      id = R.id.otp4;
      EditText otp4 = rootView.findViewById(id);
      if (otp4 == null) {
        break missingId;
      }

      id = R.id.resendTv;
      TextView resendTv = rootView.findViewById(id);
      if (resendTv == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.textTimer;
      TextView textTimer = rootView.findViewById(id);
      if (textTimer == null) {
        break missingId;
      }

      id = R.id.textTimerTitle;
      TextView textTimerTitle = rootView.findViewById(id);
      if (textTimerTitle == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout as the layout's top-level element, otherwise
      // ClassCastException is thrown here.
      return new ActivityVerifyOtpBinding((ConstraintLayout) rootView, constraintLayout, imageView2,
          otp1, otp2, otp3, otp4, resendTv, submit, textTimer, textTimerTitle, textView4, textView5);
    }
    // Only reached by a break, so id is the first missing ID; in the otp3 case the message ends in
    // id/otp3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
