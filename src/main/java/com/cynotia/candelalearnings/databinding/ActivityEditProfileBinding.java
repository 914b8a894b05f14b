/*
 * Maps the edit-profile layout onto thirteen typed view fields through the chain of inflate, bind
 * and the private constructor. inflate builds the view tree and may add it to a parent. bind then
 * searches that tree by id in a fixed order and either passes all thirteen views to the
 * constructor or throws with the resource name of the first view it could not find. Name, email
 * and date of birth are EditText, while the other profile fields are TextView, and the photo is a
 * CircleImageView.
 */
package com.cynotia.candelalearnings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cynotia.candelalearnings.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Typed references to the views of activity_edit_profile. Every field is looked up once in bind and
 * is never null after construction.
 */
public final class ActivityEditProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * countryTv, stateTv, districtTv and pincodeTv are TextViews, unlike dobTv; swapping a tag
   * between these kinds in the layout breaks the typed lookup in bind.
   */
  @NonNull
  public final TextView countryTv;

  @NonNull
  public final TextView courseTv;

  @NonNull
  public final TextView districtTv;

  @NonNull
  public final EditText dobTv;

  @NonNull
  public final EditText emailTv;

  @NonNull
  public final EditText nameTv;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final TextView pincodeTv;

  @NonNull
  public final TextView stateTv;

  /**
   * Typed as TextView, so the layout may also place a Button under this id, since Button extends
   * TextView.
   */
  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView textChange;

  /**
   * CircleImageView extends ImageView, so ordinary ImageView calls work on it, but a plain
   * ImageView under this id would fail the cast in bind.
   */
  @NonNull
  public final CircleImageView userImage;

  /**
   * Private: bind is its only caller and has already checked each argument for null.
   */
  private ActivityEditProfileBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull TextView countryTv, @NonNull TextView courseTv, @NonNull TextView districtTv,
      @NonNull EditText dobTv, @NonNull EditText emailTv, @NonNull EditText nameTv,
      @NonNull TextView phoneTv, @NonNull TextView pincodeTv, @NonNull TextView stateTv,
      @NonNull TextView submit, @NonNull TextView textChange, @NonNull CircleImageView userImage) {
    this.rootView = rootView;
    this.back = back;
    this.countryTv = countryTv;
    this.courseTv = courseTv;
    this.districtTv = districtTv;
    this.dobTv = dobTv;
    this.emailTv = emailTv;
    this.nameTv = nameTv;
    this.phoneTv = phoneTv;
    this.pincodeTv = pincodeTv;
    this.stateTv = stateTv;
    this.submit = submit;
    this.textChange = textChange;
    this.userImage = userImage;
  }

  /**
   * Narrows ViewBinding's View return type so callers can use the ConstraintLayout directly.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent passed with attachToParent false still gives the root layout params built from its
   * XML attributes.
   */
  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the addView below is the only attach.
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    // With attachToParent true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so after a break it names the first view that was not
    // found.
    missingId: {
      // Order only affects the error: with emailTv and submit both missing, the exception names
      // emailTv because it is checked first.
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.countryTv;
      TextView countryTv = rootView.findViewById(id);
      if (countryTv == null) {
        break missingId;
      }

      id = R.id.courseTv;
      TextView courseTv = rootView.findViewById(id);
      if (courseTv == null) {
        break missingId;
      }

      id = R.id.districtTv;
      TextView districtTv = rootView.findViewById(id);
      if (districtTv == null) {
        break missingId;
      }

      id = R.id.dobTv;
      EditText dobTv = rootView.findViewById(id);
      if (dobTv == null) {
        break missingId;
      }

      // R.id.emailTv is shared with the contact-us layout, where it is a TextView; only this tree
      // is searched, and here the view must be an EditText.
      id = R.id.emailTv;
      EditText emailTv = rootView.findViewById(id);
      if (emailTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      EditText nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.phoneTv;
      TextView phoneTv = rootView.findViewById(id);
      if (phoneTv == null) {
        break missingId;
      }

      id = R.id.pincodeTv;
      TextView pincodeTv = rootView.findViewById(id);
      if (pincodeTv == null) {
        break missingId;
      }

      id = R.id.stateTv;
      TextView stateTv = rootView.findViewById(id);
      if (stateTv == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.textChange;
      TextView textChange = rootView.findViewById(id);
      if (textChange == null) {
        break missingId;
      }

      id = R.id.userImage;
      CircleImageView userImage = rootView.findViewById(id);
      if (userImage == null) {
        // This is the last check; past it, all thirteen views are known to be present.
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws.
      return new ActivityEditProfileBinding((ConstraintLayout) rootView, back, countryTv, courseTv,
          districtTv, dobTv, emailTv, nameTv, phoneTv, pincodeTv, stateTv, submit, textChange,
          userImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name, so a crash log points at the missing view rather than
    // at a later null use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
