/*
 * Binds the about-us screen's views to typed fields. inflate builds the view tree from the layout
 * and hands its root to bind. bind looks up each required child by id and either returns a binding
 * or throws, naming the first child it could not find. Fields are final and set once in the
 * private constructor, so a binding object exists only when every lookup has succeeded.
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
 * Typed references to the views of activity_about_us: the back button, the version line and the
 * about text. All three are required.
 */
public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView aboutBack;

  @NonNull
  public final TextView textDesc1;

  @NonNull
  public final TextView textVersion;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private ActivityAboutUsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView aboutBack,
      @NonNull TextView textDesc1, @NonNull TextView textVersion) {
    this.rootView = rootView;
    this.aboutBack = aboutBack;
    this.textDesc1 = textDesc1;
    this.textVersion = textVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the addView branch of the three-argument inflate is never
    // taken from here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the addView below is the only attach.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the view that was missing.
    int id;
    missingId: {
      id = R.id.aboutBack;
      ImageView aboutBack = rootView.findViewById(id);
      if (aboutBack == null) {
        break missingId;
      }

      id = R.id.textDesc1;
      TextView textDesc1 = rootView.findViewById(id);
      if (textDesc1 == null) {
        break missingId;
      }

      id = R.id.textVersion;
      TextView textVersion = rootView.findViewById(id);
      if (textVersion == null) {
        break missingId;
      }

      return new ActivityAboutUsBinding((ConstraintLayout) rootView, aboutBack, textDesc1,
          textVersion);
    }
    // Reached only through a break. For example, if aboutBack is present but textDesc1 is absent,
    // id is still R.id.textDesc1 here and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
