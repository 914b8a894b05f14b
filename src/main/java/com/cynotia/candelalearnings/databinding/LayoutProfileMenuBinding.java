/*
 * Binds the layout_profile_menu tree and keeps nine of its children in public final fields, among
 * them a RecyclerView, a Guideline, a nested ConstraintLayout and a CircleImageView. Either
 * inflate overload builds the tree from the layout resource and passes its root to bind. bind
 * looks up each child by id in declaration order. The first one that is absent ends the lookups
 * and produces a NullPointerException naming its resource id, while a complete tree goes to the
 * private constructor. getRoot then returns the ConstraintLayout root.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cynotia.candelalearnings.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutProfileMenuBinding implements ViewBinding {
  /**
   * Held apart from conProfile, which is a ConstraintLayout found by id inside the tree; the root
   * itself is never looked up, only cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final ConstraintLayout conProfile;

  @NonNull
  public final TextView gradeButton;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final TextView logoutTv;

  @NonNull
  public final RecyclerView recyclerOptions;

  @NonNull
  public final TextView userEmail;

  @NonNull
  public final CircleImageView userImageProfile;

  @NonNull
  public final TextView userName;

  /**
   * Private: only bind calls it, after all nine lookups have succeeded, and it stores the
   * references without further checks.
   */
  private LayoutProfileMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeImg, @NonNull ConstraintLayout conProfile,
      @NonNull TextView gradeButton, @NonNull Guideline guideline4, @NonNull TextView logoutTv,
      @NonNull RecyclerView recyclerOptions, @NonNull TextView userEmail,
      @NonNull CircleImageView userImageProfile, @NonNull TextView userName) {
    this.rootView = rootView;
    this.closeImg = closeImg;
    this.conProfile = conProfile;
    this.gradeButton = gradeButton;
    this.guideline4 = guideline4;
    this.logoutTv = logoutTv;
    this.recyclerOptions = recyclerOptions;
    this.userEmail = userEmail;
    this.userImageProfile = userImageProfile;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root's own layout attributes have no container
    // to be applied against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfileMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's root. The addView below
    // attaches the view when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_profile_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileMenuBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    // Leaving the block at the first miss means that a tree lacking both closeImg and userName
    // reports only closeImg.
    missingId: {
      id = R.id.closeImg;
      ImageView closeImg = rootView.findViewById(id);
      if (closeImg == null) {
        break missingId;
      }

      // findViewById checks rootView itself and then its descendants, and returns the first view
      // it reaches with this id.
      id = R.id.conProfile;
      ConstraintLayout conProfile = rootView.findViewById(id);
      if (conProfile == null) {
        break missingId;
      }

      id = R.id.gradeButton;
      TextView gradeButton = rootView.findViewById(id);
      if (gradeButton == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = rootView.findViewById(id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.logoutTv;
      TextView logoutTv = rootView.findViewById(id);
      if (logoutTv == null) {
        break missingId;
      }

      id = R.id.recyclerOptions;
      RecyclerView recyclerOptions = rootView.findViewById(id);
      if (recyclerOptions == null) {
        break missingId;
      }

      id = R.id.userEmail;
      TextView userEmail = rootView.findViewById(id);
      if (userEmail == null) {
        break missingId;
      }

      id = R.id.userImageProfile;
      CircleImageView userImageProfile = rootView.findViewById(id);
      if (userImageProfile == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's root has
      // another type.
      return new LayoutProfileMenuBinding((ConstraintLayout) rootView, closeImg, conProfile,
          gradeButton, guideline4, logoutTv, recyclerOptions, userEmail, userImageProfile,
          userName);
    }
    // Here id still holds the failing child's id, so the resource name in the message identifies
    // exactly which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
