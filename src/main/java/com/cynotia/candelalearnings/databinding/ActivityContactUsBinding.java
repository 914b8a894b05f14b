/*
 * Binds the contact-us screen's views, including a nested binding for an included toolbar. inflate
 * builds the layout and calls bind, which looks up the eight child ids in a fixed order and stops
 * at the first absent one. Plain views are stored as found. The toolbar's root view is handed to
 * LayoutToolbarBinding.bind, so its own children are reached through the toolbar field.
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
 * Typed references to the views of activity_contact_us, including an included toolbar. All are
 * required.
 */
public final class ActivityContactUsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emailTv;

  @NonNull
  public final EditText enquiryEmailTv;

  @NonNull
  public final EditText messageTv;

  @NonNull
  public final EditText nameTv;

  @NonNull
  public final TextView phoneNo;

  @NonNull
  public final TextView textView45;

  @NonNull
  public final TextView textView58;

  /**
   * A binding of the included layout, not a View; it is built from the view found under
   * R.id.toolbar.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  private ActivityContactUsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView emailTv,
      @NonNull EditText enquiryEmailTv, @NonNull EditText messageTv, @NonNull EditText nameTv,
      @NonNull TextView phoneNo, @NonNull TextView textView45, @NonNull TextView textView58,
      @NonNull LayoutToolbarBinding toolbar) {
    this.rootView = rootView;
    this.emailTv = emailTv;
    this.enquiryEmailTv = enquiryEmailTv;
    this.messageTv = messageTv;
    this.nameTv = nameTv;
    this.phoneNo = phoneNo;
    this.textView45 = textView45;
    this.textView58 = textView58;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the addView below is the only attach.
    View root = inflater.inflate(R.layout.activity_contact_us, parent, false);
    // Passing parent to inflate above still lets the layout's root take layout params from that
    // parent. Attaching needs a non-null parent, which the one-argument inflate never supplies
    // since it passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactUsBinding bind(@NonNull View rootView) {
    // Tracks the current lookup; a break sends control past the return to the shared throw with
    // this id.
    int id;
    missingId: {
      id = R.id.emailTv;
      TextView emailTv = rootView.findViewById(id);
      if (emailTv == null) {
        break missingId;
      }

      id = R.id.enquiryEmailTv;
      EditText enquiryEmailTv = rootView.findViewById(id);
      if (enquiryEmailTv == null) {
        break missingId;
      }

      id = R.id.messageTv;
      EditText messageTv = rootView.findViewById(id);
      if (messageTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      EditText nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.phoneNo;
      TextView phoneNo = rootView.findViewById(id);
      if (phoneNo == null) {
        break missingId;
      }

      id = R.id.textView45;
      TextView textView45 = rootView.findViewById(id);
      if (textView45 == null) {
        break missingId;
      }

      id = R.id.textView58;
      TextView textView58 = rootView.findViewById(id);
      if (textView58 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View because the included layout's root is not typed here; its fields
      // come from the nested bind below.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the toolbar view is found, so the nested bind is never given null.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      return new ActivityContactUsBinding((ConstraintLayout) rootView, emailTv, enquiryEmailTv,
          messageTv, nameTv, phoneNo, textView45, textView58, binding_toolbar);
    }
    // Example: if nameTv is missing but the first three views are present, id equals R.id.nameTv
    // here and the error names that resource. Later ids such as phoneNo are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
