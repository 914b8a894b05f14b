/*
 * Control runs from inflate to bind to the private constructor: inflate turns the layout into a
 * view tree, and bind looks up each of sixteen child views by id in a fixed order. bind stops at
 * the first id it cannot find. Only when all sixteen are found does it build the binding. A
 * missing view ends in a NullPointerException that carries that id's resource name, so a layout
 * edit that drops or renames a view fails at bind time rather than at first use. Beyond these
 * final references the object holds no state.
 */
package com.cynotia.candelalearnings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cynotia.candelalearnings.R;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binds the views of R.layout.activity_chapter_detail to typed fields. The root is a
 * CoordinatorLayout because the screen casts the layout params of appbar to
 * CoordinatorLayout.LayoutParams.
 */
public final class ActivityChapterDetailBinding implements ViewBinding {
  /**
   * getRoot returns this; its type is fixed by the cast in bind, so changing the layout's root tag
   * means changing this type as well.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout bannerLay;

  @NonNull
  public final CardView card;

  @NonNull
  public final PlayerView exoplayerView;

  @NonNull
  public final ImageView imageView;

  /**
   * Like the player view it is required: bind treats no field as optional, so both must exist in
   * the layout together.
   */
  @NonNull
  public final ConstraintLayout layoutNoVideo;

  @NonNull
  public final NestedScrollView nested;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView seeMoreTv;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final Chronometer simpleChronometer;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView textDoubt;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityChapterDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ImageView back, @NonNull ConstraintLayout bannerLay,
      @NonNull CardView card, @NonNull PlayerView exoplayerView, @NonNull ImageView imageView,
      @NonNull ConstraintLayout layoutNoVideo, @NonNull NestedScrollView nested,
      @NonNull RecyclerView recyclerView, @NonNull TextView seeMoreTv,
      @NonNull ImageView shareImage, @NonNull Chronometer simpleChronometer,
      @NonNull TextView subtitle, @NonNull TextView textDoubt, @NonNull TextView title,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.back = back;
    this.bannerLay = bannerLay;
    this.card = card;
    this.exoplayerView = exoplayerView;
    this.imageView = imageView;
    this.layoutNoVideo = layoutNoVideo;
    this.nested = nested;
    this.recyclerView = recyclerView;
    this.seeMoreTv = seeMoreTv;
    this.shareImage = shareImage;
    this.simpleChronometer = simpleChronometer;
    this.subtitle = subtitle;
    this.textDoubt = textDoubt;
    this.title = title;
    this.toolbar = toolbar;
  }

  /**
   * Narrows ViewBinding's View return type, so callers get the CoordinatorLayout without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, attributes on the layout root that need a parent to make layout params are not
   * applied.
   */
  @NonNull
  public static ActivityChapterDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, the inflater uses it to build layout params for the root even though it
   * does not attach.
   */
  @NonNull
  public static ActivityChapterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the addView below is the only attach.
    View root = inflater.inflate(R.layout.activity_chapter_detail, parent, false);
    // With attachToParent true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view inflated elsewhere too, as long as it is the root of this layout.
   */
  @NonNull
  public static ActivityChapterDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so after a break it names the first view that was not
    // found.
    missingId: {
      // Lookups run in field order, so with two views missing the error names the earlier one: if
      // both bannerLay and toolbar are gone, it reports bannerLay.
      id = R.id.appbar;
      // findViewById is generic, so a view of another class under this id fails here with a
      // ClassCastException instead of the missing-view exception below.
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      // R.id.back is shared with the activities layout; only this rootView's tree is searched, so
      // the two do not clash.
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bannerLay;
      ConstraintLayout bannerLay = rootView.findViewById(id);
      if (bannerLay == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }

      id = R.id.exoplayerView;
      // The ExoPlayer PlayerView is checked like any other view; a layout without it cannot be
      // bound at all.
      PlayerView exoplayerView = rootView.findViewById(id);
      if (exoplayerView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.layoutNoVideo;
      ConstraintLayout layoutNoVideo = rootView.findViewById(id);
      if (layoutNoVideo == null) {
        break missingId;
      }

      id = R.id.nested;
      NestedScrollView nested = rootView.findViewById(id);
      if (nested == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.seeMoreTv;
      TextView seeMoreTv = rootView.findViewById(id);
      if (seeMoreTv == null) {
        break missingId;
      }

      id = R.id.shareImage;
      ImageView shareImage = rootView.findViewById(id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.simpleChronometer;
      Chronometer simpleChronometer = rootView.findViewById(id);
      if (simpleChronometer == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.textDoubt;
      TextView textDoubt = rootView.findViewById(id);
      if (textDoubt == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // In the contact-us layout this id is an included layout with its own binding; here it must
      // be the appcompat Toolbar itself.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        // This is the last lookup; reaching the return below means all sixteen views were found.
        break missingId;
      }

      // The root must be a CoordinatorLayout or this cast throws.
      return new ActivityChapterDetailBinding((CoordinatorLayout) rootView, appbar, back, bannerLay,
          card, exoplayerView, imageView, layoutNoVideo, nested, recyclerView, seeMoreTv,
          shareImage, simpleChronometer, subtitle, textDoubt, title, toolbar);
    }
    // getResourceName gives the package:type/entry form, for example ending in :id/toolbar when
    // only the toolbar is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
