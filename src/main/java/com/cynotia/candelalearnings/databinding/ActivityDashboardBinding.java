/*
 * Binds the activity_dashboard layout's root and thirteen child views to typed, non-null fields.
 * Among them are a RecyclerView, a ViewPager2 and a CircleImageView from the circleimageview
 * library. Inflating hands the root to bind, which looks up every child by id in a fixed order. It
 * then builds the binding through the private constructor, or throws naming the first id it could
 * not find. Because every view is required, a layout variant that lacks any one of them cannot be
 * bound.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.cynotia.candelalearnings.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityDashboardBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it already typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imgIgnito;

  @NonNull
  public final ConstraintLayout layEmpty;

  @NonNull
  public final RecyclerView rvCourse;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView29;

  /**
   * Typed as CircleImageView, so the layout must declare that class for this id. findViewById's
   * generic result is cast on assignment in bind, which throws ClassCastException for any other
   * view type.
   */
  @NonNull
  public final CircleImageView userImage;

  @NonNull
  public final ConstraintLayout userLayout;

  @NonNull
  public final TextView userName;

  @NonNull
  public final View userProfile;

  @NonNull
  public final ViewPager2 viewpagerMain;

  /**
   * Only bind calls this, after confirming that all thirteen lookups succeeded, so the constructor
   * stores references without any null checks.
   */
  private ActivityDashboardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull ImageView imageView4, @NonNull ImageView imgIgnito,
      @NonNull ConstraintLayout layEmpty, @NonNull RecyclerView rvCourse,
      @NonNull TextView textView10, @NonNull TextView textView12, @NonNull TextView textView29,
      @NonNull CircleImageView userImage, @NonNull ConstraintLayout userLayout,
      @NonNull TextView userName, @NonNull View userProfile, @NonNull ViewPager2 viewpagerMain) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imageView4 = imageView4;
    this.imgIgnito = imgIgnito;
    this.layEmpty = layEmpty;
    this.rvCourse = rvCourse;
    this.textView10 = textView10;
    this.textView12 = textView12;
    this.textView29 = textView29;
    this.userImage = userImage;
    this.userLayout = userLayout;
    this.userName = userName;
    this.userProfile = userProfile;
    this.viewpagerMain = viewpagerMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_ attributes are discarded; use the three-argument
    // form when a container's params matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the root gets matching layout params, but attaching is done
    // separately below. That keeps the return value the inflated root that bind needs.
    // attachToParent true with a null parent fails on the dereference.
    View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The block runs each lookup in order and sets id before it, so the value left in id after a
    // break identifies the missing view. For example, if layEmpty is absent, imageView, imageView4
    // and imgIgnito are found first and id ends as R.id.layEmpty.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = rootView.findViewById(id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imgIgnito;
      ImageView imgIgnito = rootView.findViewById(id);
      if (imgIgnito == null) {
        break missingId;
      }

      id = R.id.layEmpty;
      ConstraintLayout layEmpty = rootView.findViewById(id);
      if (layEmpty == null) {
        break missingId;
      }

      id = R.id.rvCourse;
      RecyclerView rvCourse = rootView.findViewById(id);
      if (rvCourse == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = rootView.findViewById(id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = rootView.findViewById(id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView29;
      TextView textView29 = rootView.findViewById(id);
      if (textView29 == null) {
        break missingId;
      }

      id = R.id.userImage;
      // The generic findViewById result is cast to CircleImageView here; a view of another type
      // with this id throws ClassCastException rather than taking the missing-view path.
      CircleImageView userImage = rootView.findViewById(id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.userLayout;
      ConstraintLayout userLayout = rootView.findViewById(id);
      if (userLayout == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userProfile;
      View userProfile = rootView.findViewById(id);
      if (userProfile == null) {
        break missingId;
      }

      id = R.id.viewpagerMain;
      ViewPager2 viewpagerMain = rootView.findViewById(id);
      if (viewpagerMain == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; a different root type fails this cast
      // even when every child was found.
      return new ActivityDashboardBinding((ConstraintLayout) rootView, imageView, imageView4,
          imgIgnito, layEmpty, rvCourse, textView10, textView12, textView29, userImage, userLayout,
          userName, userProfile, viewpagerMain);
    }
    // Only reached via a break. getResourceName yields the "package:id/name" form, so a missing
    // viewpagerMain produces a message ending in "id/viewpagerMain".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
