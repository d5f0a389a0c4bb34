/*
 * Gives typed access to the 27 child views of the fragment_guardian_leaderboard layout under a
 * FrameLayout root. Both inflate overloads inflate the layout and pass its root to bind. bind
 * looks up each of the 27 ids in the order the fields are declared and calls the private
 * constructor only once all of them are found, so no field of a built instance is null. A single
 * absent id stops the work at that point and throws a NullPointerException naming that id; any
 * views after it are never looked up.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.github.siyamed.shapeimageview.CircularImageView;

public final class FragmentGuardianLeaderboardBinding implements ViewBinding {
  /**
   * Returned by getRoot. Because bind casts the root to FrameLayout, a layout whose top element is
   * some other type cannot be bound.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  /**
   * Like every field here, this is typed by its declaration, not by the XML. A view under this id
   * that is not a CardView, or a subclass of it, fails in bind with a ClassCastException.
   */
  @NonNull
  public final CardView cvAnchorOtherAvatar;

  @NonNull
  public final CardView cvMeAvatar;

  @NonNull
  public final CardView cvOtherAvatar;

  @NonNull
  public final CardView cvSelfAvatar;

  /**
   * Declared as a LinearLayout, so the layout element with this id must be a LinearLayout or a
   * subclass of it for bind to succeed.
   */
  @NonNull
  public final LinearLayout flAvatar;

  @NonNull
  public final FrameLayout flEmptyAvatar;

  @NonNull
  public final FrameLayout flEmptyOtherAvatar;

  /**
   * Comes from the shapeimageview library, so this id's element in the layout must use that class.
   */
  @NonNull
  public final CircularImageView ivAnchorOtherAvatar;

  @NonNull
  public final ImageView ivHeart;

  @NonNull
  public final CircularImageView ivMeAvatar;

  @NonNull
  public final CircularImageView ivOtherAvatar;

  @NonNull
  public final CircularImageView ivSelfAvatar;

  @NonNull
  public final LinearLayout llLastWeekTop;

  @NonNull
  public final LinearLayout llLevel;

  @NonNull
  public final LinearLayout llMeSelf;

  @NonNull
  public final LinearLayout llOtherSelf;

  /**
   * Filled by bind like the other fields; nothing in this class sets an adapter or layout manager,
   * so that is left to the caller.
   */
  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvAnchorName;

  @NonNull
  public final TextView tvHelpNow;

  @NonNull
  public final TextView tvMeName;

  @NonNull
  public final TextView tvMeValue;

  @NonNull
  public final TextView tvOtherName;

  @NonNull
  public final TextView tvRanking;

  @NonNull
  public final TextView tvSelfName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  /**
   * Private, so only bind can create an instance. The 27 view parameters must be passed in exactly
   * this order. Several neighbours share a type, such as the four CardViews and the run of
   * TextViews, so passing two of them in the wrong order would still compile and bind the wrong
   * views.
   */
  private FragmentGuardianLeaderboardBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull CardView cvAnchorOtherAvatar,
      @NonNull CardView cvMeAvatar, @NonNull CardView cvOtherAvatar, @NonNull CardView cvSelfAvatar,
      @NonNull LinearLayout flAvatar, @NonNull FrameLayout flEmptyAvatar,
      @NonNull FrameLayout flEmptyOtherAvatar, @NonNull CircularImageView ivAnchorOtherAvatar,
      @NonNull ImageView ivHeart, @NonNull CircularImageView ivMeAvatar,
      @NonNull CircularImageView ivOtherAvatar, @NonNull CircularImageView ivSelfAvatar,
      @NonNull LinearLayout llLastWeekTop, @NonNull LinearLayout llLevel,
      @NonNull LinearLayout llMeSelf, @NonNull LinearLayout llOtherSelf,
      @NonNull RecyclerView rvData, @NonNull TextView tvAnchorName, @NonNull TextView tvHelpNow,
      @NonNull TextView tvMeName, @NonNull TextView tvMeValue, @NonNull TextView tvOtherName,
      @NonNull TextView tvRanking, @NonNull TextView tvSelfName, @NonNull TextView tvTitle,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.cvAnchorOtherAvatar = cvAnchorOtherAvatar;
    this.cvMeAvatar = cvMeAvatar;
    this.cvOtherAvatar = cvOtherAvatar;
    this.cvSelfAvatar = cvSelfAvatar;
    this.flAvatar = flAvatar;
    this.flEmptyAvatar = flEmptyAvatar;
    this.flEmptyOtherAvatar = flEmptyOtherAvatar;
    this.ivAnchorOtherAvatar = ivAnchorOtherAvatar;
    this.ivHeart = ivHeart;
    this.ivMeAvatar = ivMeAvatar;
    this.ivOtherAvatar = ivOtherAvatar;
    this.ivSelfAvatar = ivSelfAvatar;
    this.llLastWeekTop = llLastWeekTop;
    this.llLevel = llLevel;
    this.llMeSelf = llMeSelf;
    this.llOtherSelf = llOtherSelf;
    this.rvData = rvData;
    this.tvAnchorName = tvAnchorName;
    this.tvHelpNow = tvHelpNow;
    this.tvMeName = tvMeName;
    this.tvMeValue = tvMeValue;
    this.tvOtherName = tvOtherName;
    this.tvRanking = tvRanking;
    this.tvSelfName = tvSelfName;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  /**
   * Returns the same root object on every call, typed as FrameLayout rather than plain View.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so no layout params are built from the root's layout_ attributes, and the
   * returned root is not attached to anything.
   */
  @NonNull
  public static FragmentGuardianLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuardianLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create fitting layout params; attachment is left
    // to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_guardian_leaderboard, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child makes bind throw after the root was already added to parent in the attach
    // case.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all 27 ids, for example a root inflated from this layout
   * by other means. Lookups search below rootView, not rootView itself.
   */
  @NonNull
  public static FragmentGuardianLeaderboardBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // break missingId skips the return and lands on the lines after the block, where id still
    // holds the id that was just checked. Example: if the first four lookups succeed and
    // cvSelfAvatar is absent, id equals R.id.cvSelfAvatar there.
    missingId: {
      // Checks run in a fixed order, so when several views are absent only the earliest in this
      // sequence appears in the error.
      id = R.id.clBottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.cvAnchorOtherAvatar;
      CardView cvAnchorOtherAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cvAnchorOtherAvatar == null) {
        break missingId;
      }

      id = R.id.cvMeAvatar;
      CardView cvMeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cvMeAvatar == null) {
        break missingId;
      }

      id = R.id.cvOtherAvatar;
      CardView cvOtherAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cvOtherAvatar == null) {
        break missingId;
      }

      id = R.id.cvSelfAvatar;
      CardView cvSelfAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cvSelfAvatar == null) {
        break missingId;
      }

      id = R.id.flAvatar;
      LinearLayout flAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flAvatar == null) {
        break missingId;
      }

      id = R.id.flEmptyAvatar;
      FrameLayout flEmptyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flEmptyAvatar == null) {
        break missingId;
      }

      id = R.id.flEmptyOtherAvatar;
      FrameLayout flEmptyOtherAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flEmptyOtherAvatar == null) {
        break missingId;
      }

      id = R.id.ivAnchorOtherAvatar;
      CircularImageView ivAnchorOtherAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchorOtherAvatar == null) {
        break missingId;
      }

      id = R.id.ivHeart;
      ImageView ivHeart = ViewBindings.findChildViewById(rootView, id);
      if (ivHeart == null) {
        break missingId;
      }

      id = R.id.ivMeAvatar;
      CircularImageView ivMeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMeAvatar == null) {
        break missingId;
      }

      id = R.id.ivOtherAvatar;
      CircularImageView ivOtherAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherAvatar == null) {
        break missingId;
      }

      id = R.id.ivSelfAvatar;
      CircularImageView ivSelfAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivSelfAvatar == null) {
        break missingId;
      }

      id = R.id.llLastWeekTop;
      LinearLayout llLastWeekTop = ViewBindings.findChildViewById(rootView, id);
      if (llLastWeekTop == null) {
        break missingId;
      }

      id = R.id.llLevel;
      LinearLayout llLevel = ViewBindings.findChildViewById(rootView, id);
      if (llLevel == null) {
        break missingId;
      }

      id = R.id.llMeSelf;
      LinearLayout llMeSelf = ViewBindings.findChildViewById(rootView, id);
      if (llMeSelf == null) {
        break missingId;
      }

      id = R.id.llOtherSelf;
      LinearLayout llOtherSelf = ViewBindings.findChildViewById(rootView, id);
      if (llOtherSelf == null) {
        break missingId;
      }

      id = R.id.rvData;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tvAnchorName;
      TextView tvAnchorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAnchorName == null) {
        break missingId;
      }

      id = R.id.tvHelpNow;
      TextView tvHelpNow = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpNow == null) {
        break missingId;
      }

      id = R.id.tvMeName;
      TextView tvMeName = ViewBindings.findChildViewById(rootView, id);
      if (tvMeName == null) {
        break missingId;
      }

      id = R.id.tvMeValue;
      TextView tvMeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMeValue == null) {
        break missingId;
      }

      id = R.id.tvOtherName;
      TextView tvOtherName = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherName == null) {
        break missingId;
      }

      id = R.id.tvRanking;
      TextView tvRanking = ViewBindings.findChildViewById(rootView, id);
      if (tvRanking == null) {
        break missingId;
      }

      id = R.id.tvSelfName;
      TextView tvSelfName = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Reached only when all 27 lookups returned a view. The cast needs rootView to be a
      // FrameLayout, otherwise a ClassCastException is thrown.
      return new FragmentGuardianLeaderboardBinding((FrameLayout) rootView, clBottom,
          cvAnchorOtherAvatar, cvMeAvatar, cvOtherAvatar, cvSelfAvatar, flAvatar, flEmptyAvatar,
          flEmptyOtherAvatar, ivAnchorOtherAvatar, ivHeart, ivMeAvatar, ivOtherAvatar, ivSelfAvatar,
          llLastWeekTop, llLevel, llMeSelf, llOtherSelf, rvData, tvAnchorName, tvHelpNow, tvMeName,
          tvMeValue, tvOtherName, tvRanking, tvSelfName, tvTitle, tvValue);
    }
    // Converts the numeric id into its full package:type/entry resource name. It throws
    // Resources.NotFoundException if the id is unknown to rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing view with a NullPointerException, which can reach callers from bind and
    // from both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
