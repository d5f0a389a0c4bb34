/*
 * Binds a moment-list row layout (layout_moment_list_simple_image) to typed references for its
 * child views, so callers can reach each view without calling findViewById. Callers either inflate
 * the layout through inflate or pass an already-inflated root to bind. bind finds every required
 * child by ID, checks that none is missing, and only then builds the binding through the private
 * constructor. The binding object keeps the root and the child references in final fields, so each
 * instance matches exactly one inflated view tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.GenderView;
import com.daltador.alive.ui.view.live.MomentGiftView;
import com.daltador.alive.ui.view.live.SpecialNicknameView;
import com.github.siyamed.shapeimageview.CircularImageView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds one final reference per required view in the row, plus the root; instances come only from
 * bind, which both inflate overloads call.
 */
public final class LayoutMomentListSimpleImageBinding implements ViewBinding {
  /**
   * The same object that getRoot returns and that viewRoot also points to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field here is set once in the constructor and is non-null on any instance
   * bind returns, because bind throws before construction when any of them cannot be found.
   */
  @NonNull
  public final FrameLayout audioContainer;

  @NonNull
  public final FrameLayout cardAvatar;

  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final ImageView ivAnimator;

  /**
   * This avatar's view class comes from the siyamed shapeimageview library, while ivCountry uses
   * the hdodenhof CircleImageView; the two fields are not interchangeable.
   */
  @NonNull
  public final CircularImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatarFrame;

  @NonNull
  public final ImageView ivCertification;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final CircleImageView ivCountry;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivGreet;

  @NonNull
  public final ImageView ivH5Image;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivLiveLabel;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout linearTranslate;

  @NonNull
  public final TextView tvComment;

  /**
   * The ControlTextView fields hold a project-specific TextView subclass; bind assigns the found
   * view to a local of this type, so a plain TextView under this ID fails with a
   * ClassCastException.
   */
  @NonNull
  public final ControlTextView tvDateline;

  @NonNull
  public final ControlTextView tvDuring;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvGift;

  @NonNull
  public final ControlTextView tvH5Text;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final ControlTextView tvLocation;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final SpecialNicknameView tvNickname;

  @NonNull
  public final TextView tvReview;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final ControlTextView tvTopic;

  @NonNull
  public final TextView tvTranslateText;

  @NonNull
  public final GenderView viewGender;

  @NonNull
  public final MomentGiftView viewGift;

  @NonNull
  public final LinearLayout viewH5;

  /**
   * Typed as a plain View, so any view class with this ID satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  /**
   * Not looked up by ID: bind casts rootView itself to ConstraintLayout, so this field and
   * rootView are the same object.
   */
  @NonNull
  public final ConstraintLayout viewRoot;

  @NonNull
  public final LinearLayout viewStatus;

  /**
   * Private, so every instance goes through bind and its null checks; it only stores the
   * references it is given and does no checking of its own.
   */
  private LayoutMomentListSimpleImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout audioContainer, @NonNull FrameLayout cardAvatar,
      @NonNull ImageView ivAction, @NonNull ImageView ivAnimator,
      @NonNull CircularImageView ivAvatar, @NonNull ImageView ivAvatarFrame,
      @NonNull ImageView ivCertification, @NonNull ImageView ivComment,
      @NonNull CircleImageView ivCountry, @NonNull ImageView ivExpand, @NonNull ImageView ivGift,
      @NonNull ImageView ivGreet, @NonNull ImageView ivH5Image, @NonNull ImageView ivImage,
      @NonNull ImageView ivLike, @NonNull ImageView ivLiveLabel, @NonNull ImageView ivVip,
      @NonNull LinearLayout linearTranslate, @NonNull TextView tvComment,
      @NonNull ControlTextView tvDateline, @NonNull ControlTextView tvDuring,
      @NonNull TextView tvFollow, @NonNull TextView tvGift, @NonNull ControlTextView tvH5Text,
      @NonNull TextView tvLike, @NonNull ControlTextView tvLocation, @NonNull TextView tvMore,
      @NonNull SpecialNicknameView tvNickname, @NonNull TextView tvReview, @NonNull TextView tvText,
      @NonNull ControlTextView tvTopic, @NonNull TextView tvTranslateText,
      @NonNull GenderView viewGender, @NonNull MomentGiftView viewGift,
      @NonNull LinearLayout viewH5, @NonNull View viewLine, @NonNull ConstraintLayout viewRoot,
      @NonNull LinearLayout viewStatus) {
    this.rootView = rootView;
    this.audioContainer = audioContainer;
    this.cardAvatar = cardAvatar;
    this.ivAction = ivAction;
    this.ivAnimator = ivAnimator;
    this.ivAvatar = ivAvatar;
    this.ivAvatarFrame = ivAvatarFrame;
    this.ivCertification = ivCertification;
    this.ivComment = ivComment;
    this.ivCountry = ivCountry;
    this.ivExpand = ivExpand;
    this.ivGift = ivGift;
    this.ivGreet = ivGreet;
    this.ivH5Image = ivH5Image;
    this.ivImage = ivImage;
    this.ivLike = ivLike;
    this.ivLiveLabel = ivLiveLabel;
    this.ivVip = ivVip;
    this.linearTranslate = linearTranslate;
    this.tvComment = tvComment;
    this.tvDateline = tvDateline;
    this.tvDuring = tvDuring;
    this.tvFollow = tvFollow;
    this.tvGift = tvGift;
    this.tvH5Text = tvH5Text;
    this.tvLike = tvLike;
    this.tvLocation = tvLocation;
    this.tvMore = tvMore;
    this.tvNickname = tvNickname;
    this.tvReview = tvReview;
    this.tvText = tvText;
    this.tvTopic = tvTopic;
    this.tvTranslateText = tvTranslateText;
    this.viewGender = viewGender;
    this.viewGift = viewGift;
    this.viewH5 = viewH5;
    this.viewLine = viewLine;
    this.viewRoot = viewRoot;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root passed in at construction, already typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static LayoutMomentListSimpleImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root's layout_ attributes in the XML are not
    // resolved against any parent; the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMomentListSimpleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout's own root rather than the parent; a
    // non-null parent still supplies the LayoutParams that the root receives.
    View root = inflater.inflate(R.layout.layout_moment_list_simple_image, parent, false);
    // The attaching is done here instead of inside the inflater, so the same root object is both
    // added and bound; when attachToParent is true, the parent must not be null, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    // Hands the fresh root to bind, which either returns a full binding or throws; this overload
    // never returns a partial binding.
    return bind(root);
  }

  @NonNull
  public static LayoutMomentListSimpleImageBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so after a break it names the view that was missing.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it; reaching
    // the return inside the block means every required view was found.
    missingId: {
      id = R.id.audioContainer;
      // findChildViewById is generic, so the result is cast to the declared local type on
      // assignment; a view with the right ID but an incompatible class raises a ClassCastException
      // rather than counting as missing.
      FrameLayout audioContainer = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in a fixed order and stop at the first null, so only the first missing ID is
      // reported. For example, if both tvMore and viewGender were absent, the message would name
      // tvMore.
      if (audioContainer == null) {
        break missingId;
      }

      id = R.id.cardAvatar;
      FrameLayout cardAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cardAvatar == null) {
        break missingId;
      }

      id = R.id.ivAction;
      ImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      id = R.id.ivAnimator;
      ImageView ivAnimator = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimator == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      // The cast here to the library's CircularImageView means that a plain ImageView under
      // ivAvatar fails, even though it would still be found.
      CircularImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivAvatarFrame;
      ImageView ivAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarFrame == null) {
        break missingId;
      }

      id = R.id.ivCertification;
      ImageView ivCertification = ViewBindings.findChildViewById(rootView, id);
      if (ivCertification == null) {
        break missingId;
      }

      id = R.id.ivComment;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.ivCountry;
      CircleImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.ivExpand;
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.ivGift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.ivGreet;
      ImageView ivGreet = ViewBindings.findChildViewById(rootView, id);
      if (ivGreet == null) {
        break missingId;
      }

      id = R.id.ivH5Image;
      ImageView ivH5Image = ViewBindings.findChildViewById(rootView, id);
      if (ivH5Image == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivLike;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ivLiveLabel;
      ImageView ivLiveLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveLabel == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.linearTranslate;
      LinearLayout linearTranslate = ViewBindings.findChildViewById(rootView, id);
      if (linearTranslate == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvDateline;
      ControlTextView tvDateline = ViewBindings.findChildViewById(rootView, id);
      if (tvDateline == null) {
        break missingId;
      }

      id = R.id.tvDuring;
      ControlTextView tvDuring = ViewBindings.findChildViewById(rootView, id);
      if (tvDuring == null) {
        break missingId;
      }

      id = R.id.tvFollow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tvGift;
      TextView tvGift = ViewBindings.findChildViewById(rootView, id);
      if (tvGift == null) {
        break missingId;
      }

      id = R.id.tvH5Text;
      ControlTextView tvH5Text = ViewBindings.findChildViewById(rootView, id);
      if (tvH5Text == null) {
        break missingId;
      }

      id = R.id.tvLike;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      ControlTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      SpecialNicknameView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvReview;
      TextView tvReview = ViewBindings.findChildViewById(rootView, id);
      if (tvReview == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvTopic;
      ControlTextView tvTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvTopic == null) {
        break missingId;
      }

      id = R.id.tvTranslateText;
      TextView tvTranslateText = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslateText == null) {
        break missingId;
      }

      id = R.id.viewGender;
      GenderView viewGender = ViewBindings.findChildViewById(rootView, id);
      if (viewGender == null) {
        break missingId;
      }

      id = R.id.viewGift;
      MomentGiftView viewGift = ViewBindings.findChildViewById(rootView, id);
      if (viewGift == null) {
        break missingId;
      }

      id = R.id.viewH5;
      LinearLayout viewH5 = ViewBindings.findChildViewById(rootView, id);
      if (viewH5 == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // This cast runs before the viewStatus lookup, so a root that is not a ConstraintLayout
      // throws a ClassCastException even when viewStatus is also missing.
      ConstraintLayout viewRoot = (ConstraintLayout) rootView;

      // viewStatus is the last required view; if it is absent, the error names it, since every
      // earlier lookup has already succeeded.
      id = R.id.viewStatus;
      LinearLayout viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list exactly, because several
      // neighbouring parameters share a type (ImageView, TextView, ControlTextView) and a swap
      // would still compile.
      return new LayoutMomentListSimpleImageBinding((ConstraintLayout) rootView, audioContainer,
          cardAvatar, ivAction, ivAnimator, ivAvatar, ivAvatarFrame, ivCertification, ivComment,
          ivCountry, ivExpand, ivGift, ivGreet, ivH5Image, ivImage, ivLike, ivLiveLabel, ivVip,
          linearTranslate, tvComment, tvDateline, tvDuring, tvFollow, tvGift, tvH5Text, tvLike,
          tvLocation, tvMore, tvNickname, tvReview, tvText, tvTopic, tvTranslateText, viewGender,
          viewGift, viewH5, viewLine, viewRoot, viewStatus);
    }
    // Reached only through a break, with id still set to the failed lookup; getResourceName turns
    // the int ID into its package:type/entry name, and throws Resources.NotFoundException for an
    // ID unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as a NullPointerException, so callers see a failure at
    // bind time rather than a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
