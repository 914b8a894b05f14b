/*
 * Connects the views of the activity_detail layout, whose root is a CoordinatorLayout, to typed
 * fields so callers need no lookups of their own. Either inflate method creates the layout and
 * hands its root to bind. bind finds each required view by ID under that root and only then calls
 * the private constructor. As a result, any instance has a non-null reference in every field. If
 * any view is missing, no binding is built and a NullPointerException names the first missing ID.
 */
package com.cynotia.candelalearnings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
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

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Immutable holder: every field is final and set once by the private constructor, so a binding
 * keeps pointing at the views it was built from for its whole life.
 */
public final class ActivityDetailBinding implements ViewBinding {
  /**
   * The view that was passed to bind, cast to CoordinatorLayout; the other fields are all found
   * under it and it is what getRoot hands back.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView bookmarkImage;

  @NonNull
  public final Button btnChat;

  @NonNull
  public final CardView cardResponse;

  /**
   * The layout holds two separate Chronometer views, this one and simpleChronometer, each with its
   * own ID. Code driving one timer must pick the matching field.
   */
  @NonNull
  public final Chronometer chronometer;

  @NonNull
  public final TextView duration;

  @NonNull
  public final EditText editText;

  /**
   * The ExoPlayer UI view. This field only exposes it; attaching a player to it is left to the
   * caller.
   */
  @NonNull
  public final PlayerView exoplayerView;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final ImageView imageSend;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView24;

  @NonNull
  public final ImageView imageView25;

  @NonNull
  public final ImageView imgAudio;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final ImageView imgPlayer;

  @NonNull
  public final ConstraintLayout includeAudiorply;

  @NonNull
  public final ConstraintLayout layoutAudio;

  @NonNull
  public final ConstraintLayout layoutAudioPlay;

  @NonNull
  public final ConstraintLayout layoutAudioRec;

  @NonNull
  public final ConstraintLayout layoutChat;

  @NonNull
  public final ConstraintLayout layoutInitiate;

  @NonNull
  public final ConstraintLayout layoutNoVideo;

  @NonNull
  public final ConstraintLayout layoutResponse;

  @NonNull
  public final NestedScrollView nested;

  @NonNull
  public final ImageView playBtn;

  /**
   * progress and progressPLayer are two distinct SeekBar views with different IDs, while
   * progressBar is a plain ProgressBar that users cannot drag.
   */
  @NonNull
  public final SeekBar progress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SeekBar progressPLayer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView seeMoreTv;

  @NonNull
  public final ImageView sendAudio;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final Chronometer simpleChronometer;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView textDes;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView textView60;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final ImageView tickAudio;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView trash;

  @NonNull
  public final CardView uploadData;

  /**
   * Typed as the CircleImageView library class, so the matching view in the layout must be of that
   * type or a subclass.
   */
  @NonNull
  public final CircleImageView userImage;

  /**
   * Held only as a plain View, so only the base View API is available through view4 and view5.
   */
  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  /**
   * Private so that bind is the only way to build an instance, which makes sure every argument
   * here has already passed its null check. The references are stored as given.
   */
  private ActivityDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ImageView back, @NonNull ImageView bookmarkImage,
      @NonNull Button btnChat, @NonNull CardView cardResponse, @NonNull Chronometer chronometer,
      @NonNull TextView duration, @NonNull EditText editText, @NonNull PlayerView exoplayerView,
      @NonNull ImageView imageClose, @NonNull ImageView imageLogo, @NonNull ImageView imageSend,
      @NonNull ImageView imageView, @NonNull ImageView imageView24, @NonNull ImageView imageView25,
      @NonNull ImageView imgAudio, @NonNull ImageView imgPlay, @NonNull ImageView imgPlayer,
      @NonNull ConstraintLayout includeAudiorply, @NonNull ConstraintLayout layoutAudio,
      @NonNull ConstraintLayout layoutAudioPlay, @NonNull ConstraintLayout layoutAudioRec,
      @NonNull ConstraintLayout layoutChat, @NonNull ConstraintLayout layoutInitiate,
      @NonNull ConstraintLayout layoutNoVideo, @NonNull ConstraintLayout layoutResponse,
      @NonNull NestedScrollView nested, @NonNull ImageView playBtn, @NonNull SeekBar progress,
      @NonNull ProgressBar progressBar, @NonNull SeekBar progressPLayer,
      @NonNull RecyclerView recyclerView, @NonNull TextView seeMoreTv, @NonNull ImageView sendAudio,
      @NonNull ImageView shareImage, @NonNull Chronometer simpleChronometer,
      @NonNull TextView subtitle, @NonNull TextView textDes, @NonNull TextView textMessage,
      @NonNull TextView textView60, @NonNull ImageView thumbnail, @NonNull ImageView tickAudio,
      @NonNull TextView title, @NonNull TextView title1, @NonNull TextView title2,
      @NonNull Toolbar toolbar, @NonNull ImageView trash, @NonNull CardView uploadData,
      @NonNull CircleImageView userImage, @NonNull View view4, @NonNull View view5) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.back = back;
    this.bookmarkImage = bookmarkImage;
    this.btnChat = btnChat;
    this.cardResponse = cardResponse;
    this.chronometer = chronometer;
    this.duration = duration;
    this.editText = editText;
    this.exoplayerView = exoplayerView;
    this.imageClose = imageClose;
    this.imageLogo = imageLogo;
    this.imageSend = imageSend;
    this.imageView = imageView;
    this.imageView24 = imageView24;
    this.imageView25 = imageView25;
    this.imgAudio = imgAudio;
    this.imgPlay = imgPlay;
    this.imgPlayer = imgPlayer;
    this.includeAudiorply = includeAudiorply;
    this.layoutAudio = layoutAudio;
    this.layoutAudioPlay = layoutAudioPlay;
    this.layoutAudioRec = layoutAudioRec;
    this.layoutChat = layoutChat;
    this.layoutInitiate = layoutInitiate;
    this.layoutNoVideo = layoutNoVideo;
    this.layoutResponse = layoutResponse;
    this.nested = nested;
    this.playBtn = playBtn;
    this.progress = progress;
    this.progressBar = progressBar;
    this.progressPLayer = progressPLayer;
    this.recyclerView = recyclerView;
    this.seeMoreTv = seeMoreTv;
    this.sendAudio = sendAudio;
    this.shareImage = shareImage;
    this.simpleChronometer = simpleChronometer;
    this.subtitle = subtitle;
    this.textDes = textDes;
    this.textMessage = textMessage;
    this.textView60 = textView60;
    this.thumbnail = thumbnail;
    this.tickAudio = tickAudio;
    this.title = title;
    this.title1 = title1;
    this.title2 = title2;
    this.toolbar = toolbar;
    this.trash = trash;
    this.uploadData = uploadData;
    this.userImage = userImage;
    this.view4 = view4;
    this.view5 = view5;
  }

  /**
   * Returns the CoordinatorLayout type rather than plain View, so callers can use
   * CoordinatorLayout methods without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is created detached. With no parent,
   * LayoutInflater cannot resolve layout parameters declared on the XML root.
   */
  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, supplies layout parameters during inflation; attachToParent alone
   * decides whether the root is then added to it.
   */
  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. With true, LayoutInflater would return the parent
    // instead of the layout root, and bind needs the layout root itself.
    View root = inflater.inflate(R.layout.activity_detail, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attachment, so the returned object refers to the same views that
    // now sit in the parent.
    return bind(root);
  }

  /**
   * Accepts a view that is already inflated. findViewById searches the view and all its
   * descendants, so rootView must be the layout root itself for the later cast to succeed.
   */
  @NonNull
  public static ActivityDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported by ID.
    int id;
    // On break, control jumps past the return to the error path with id still holding the ID that
    // failed. Because each step assigns id before its lookup, the error always names the right
    // view.
    missingId: {
      id = R.id.appbar;
      // The generic findViewById infers AppBarLayout from the variable. A view found with this ID
      // but of another type fails with a ClassCastException, not through the missing-view path.
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bookmarkImage;
      ImageView bookmarkImage = rootView.findViewById(id);
      if (bookmarkImage == null) {
        break missingId;
      }

      id = R.id.btnChat;
      Button btnChat = rootView.findViewById(id);
      if (btnChat == null) {
        break missingId;
      }

      id = R.id.cardResponse;
      CardView cardResponse = rootView.findViewById(id);
      if (cardResponse == null) {
        break missingId;
      }

      id = R.id.chronometer;
      Chronometer chronometer = rootView.findViewById(id);
      if (chronometer == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = rootView.findViewById(id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      // Same pattern as every step: a missing PlayerView stops here and later IDs are never
      // checked.
      id = R.id.exoplayerView;
      PlayerView exoplayerView = rootView.findViewById(id);
      if (exoplayerView == null) {
        break missingId;
      }

      id = R.id.imageClose;
      ImageView imageClose = rootView.findViewById(id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.imageLogo;
      ImageView imageLogo = rootView.findViewById(id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.imageSend;
      ImageView imageSend = rootView.findViewById(id);
      if (imageSend == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView24;
      ImageView imageView24 = rootView.findViewById(id);
      if (imageView24 == null) {
        break missingId;
      }

      id = R.id.imageView25;
      ImageView imageView25 = rootView.findViewById(id);
      if (imageView25 == null) {
        break missingId;
      }

      id = R.id.imgAudio;
      ImageView imgAudio = rootView.findViewById(id);
      if (imgAudio == null) {
        break missingId;
      }

      id = R.id.imgPlay;
      ImageView imgPlay = rootView.findViewById(id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.imgPlayer;
      ImageView imgPlayer = rootView.findViewById(id);
      if (imgPlayer == null) {
        break missingId;
      }

      // Found like any other view and typed as ConstraintLayout; whatever views it contains are
      // reachable only through their own fields.
      id = R.id.includeAudiorply;
      ConstraintLayout includeAudiorply = rootView.findViewById(id);
      if (includeAudiorply == null) {
        break missingId;
      }

      id = R.id.layoutAudio;
      ConstraintLayout layoutAudio = rootView.findViewById(id);
      if (layoutAudio == null) {
        break missingId;
      }

      id = R.id.layoutAudioPlay;
      ConstraintLayout layoutAudioPlay = rootView.findViewById(id);
      if (layoutAudioPlay == null) {
        break missingId;
      }

      id = R.id.layoutAudioRec;
      ConstraintLayout layoutAudioRec = rootView.findViewById(id);
      if (layoutAudioRec == null) {
        break missingId;
      }

      id = R.id.layoutChat;
      ConstraintLayout layoutChat = rootView.findViewById(id);
      if (layoutChat == null) {
        break missingId;
      }

      id = R.id.layoutInitiate;
      ConstraintLayout layoutInitiate = rootView.findViewById(id);
      if (layoutInitiate == null) {
        break missingId;
      }

      id = R.id.layoutNoVideo;
      ConstraintLayout layoutNoVideo = rootView.findViewById(id);
      if (layoutNoVideo == null) {
        break missingId;
      }

      id = R.id.layoutResponse;
      ConstraintLayout layoutResponse = rootView.findViewById(id);
      if (layoutResponse == null) {
        break missingId;
      }

      id = R.id.nested;
      NestedScrollView nested = rootView.findViewById(id);
      if (nested == null) {
        break missingId;
      }

      id = R.id.playBtn;
      ImageView playBtn = rootView.findViewById(id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.progress;
      SeekBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressPLayer;
      SeekBar progressPLayer = rootView.findViewById(id);
      if (progressPLayer == null) {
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

      id = R.id.sendAudio;
      ImageView sendAudio = rootView.findViewById(id);
      if (sendAudio == null) {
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

      id = R.id.textDes;
      TextView textDes = rootView.findViewById(id);
      if (textDes == null) {
        break missingId;
      }

      id = R.id.textMessage;
      TextView textMessage = rootView.findViewById(id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.textView60;
      TextView textView60 = rootView.findViewById(id);
      if (textView60 == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = rootView.findViewById(id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.tickAudio;
      ImageView tickAudio = rootView.findViewById(id);
      if (tickAudio == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = rootView.findViewById(id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = rootView.findViewById(id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.trash;
      ImageView trash = rootView.findViewById(id);
      if (trash == null) {
        break missingId;
      }

      id = R.id.uploadData;
      CardView uploadData = rootView.findViewById(id);
      if (uploadData == null) {
        break missingId;
      }

      id = R.id.userImage;
      CircleImageView userImage = rootView.findViewById(id);
      if (userImage == null) {
        break missingId;
      }

      // Because the target type is View, any view with this ID matches; only its absence can fail
      // here.
      id = R.id.view4;
      View view4 = rootView.findViewById(id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = rootView.findViewById(id);
      if (view5 == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The cast throws a
      // ClassCastException if the root is not a CoordinatorLayout.
      return new ActivityDetailBinding((CoordinatorLayout) rootView, appbar, back, bookmarkImage,
          btnChat, cardResponse, chronometer, duration, editText, exoplayerView, imageClose,
          imageLogo, imageSend, imageView, imageView24, imageView25, imgAudio, imgPlay, imgPlayer,
          includeAudiorply, layoutAudio, layoutAudioPlay, layoutAudioRec, layoutChat, layoutInitiate,
          layoutNoVideo, layoutResponse, nested, playBtn, progress, progressBar, progressPLayer,
          recyclerView, seeMoreTv, sendAudio, shareImage, simpleChronometer, subtitle, textDes,
          textMessage, textView60, thumbnail, tickAudio, title, title1, title2, toolbar, trash,
          uploadData, userImage, view4, view5);
    }
    // Turns the numeric ID into its "package:type/entry" name. For example, if appbar is missing,
    // the message ends with something like ":id/appbar".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull contract: callers get either a
    // fully populated binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
