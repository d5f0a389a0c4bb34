/*
 * Holds direct references to the views of the moment list video layout so callers can reach them
 * without repeated lookups. An instance comes either from inflate, which creates the layout and
 * hands its root to bind, or from calling bind on a root that is already inflated. bind looks up
 * each required child by id. It stops with a NullPointerException naming the first id it cannot
 * find. Otherwise it passes every view to the private constructor in a fixed order. Once built,
 * the instance only holds final references, and getRoot returns the layout's top ConstraintLayout.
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
import com.google.android.exoplayer2.ui.PlayerView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutMomentListVideoBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot. bind stores this same object here and in
   * viewRoot, so both fields refer to one ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout audioContainer;

  @NonNull
  public final FrameLayout cardAvatar;

  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final ImageView ivAnimator;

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
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivLiveLabel;

  @NonNull
  public final ImageView ivVideoCover;

  @NonNull
  public final ImageView ivVideoPlay;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout linearTranslate;

  @NonNull
  public final TextView tvComment;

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
  public final FrameLayout videoContainer;

  /**
   * Typed as the ExoPlayer PlayerView. findChildViewById casts implicitly, so bind throws
   * ClassCastException if the view with this id has another type. The same holds for every typed
   * field here.
   */
  @NonNull
  public final PlayerView videoView;

  @NonNull
  public final GenderView viewGender;

  @NonNull
  public final MomentGiftView viewGift;

  @NonNull
  public final LinearLayout viewH5;

  @NonNull
  public final View viewLine;

  /**
   * Not filled by a child lookup. bind sets it by casting the root itself, so it is the same
   * object as rootView.
   */
  @NonNull
  public final ConstraintLayout viewRoot;

  @NonNull
  public final LinearLayout viewStatus;

  /**
   * Private, so instances come only from bind, which has already checked every view for null.
   * Arguments are positional and many share the type ImageView or TextView. Reordering them here
   * or in bind's call still compiles but wires views to the wrong fields.
   */
  private LayoutMomentListVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout audioContainer, @NonNull FrameLayout cardAvatar,
      @NonNull ImageView ivAction, @NonNull ImageView ivAnimator,
      @NonNull CircularImageView ivAvatar, @NonNull ImageView ivAvatarFrame,
      @NonNull ImageView ivCertification, @NonNull ImageView ivComment,
      @NonNull CircleImageView ivCountry, @NonNull ImageView ivExpand, @NonNull ImageView ivGift,
      @NonNull ImageView ivGreet, @NonNull ImageView ivH5Image, @NonNull ImageView ivLike,
      @NonNull ImageView ivLiveLabel, @NonNull ImageView ivVideoCover,
      @NonNull ImageView ivVideoPlay, @NonNull ImageView ivVip,
      @NonNull LinearLayout linearTranslate, @NonNull TextView tvComment,
      @NonNull ControlTextView tvDateline, @NonNull ControlTextView tvDuring,
      @NonNull TextView tvFollow, @NonNull TextView tvGift, @NonNull ControlTextView tvH5Text,
      @NonNull TextView tvLike, @NonNull ControlTextView tvLocation, @NonNull TextView tvMore,
      @NonNull SpecialNicknameView tvNickname, @NonNull TextView tvReview, @NonNull TextView tvText,
      @NonNull ControlTextView tvTopic, @NonNull TextView tvTranslateText,
      @NonNull FrameLayout videoContainer, @NonNull PlayerView videoView,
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
    this.ivLike = ivLike;
    this.ivLiveLabel = ivLiveLabel;
    this.ivVideoCover = ivVideoCover;
    this.ivVideoPlay = ivVideoPlay;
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
    this.videoContainer = videoContainer;
    this.videoView = videoView;
    this.viewGender = viewGender;
    this.viewGift = viewGift;
    this.viewH5 = viewH5;
    this.viewLine = viewLine;
    this.viewRoot = viewRoot;
    this.viewStatus = viewStatus;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers get the concrete type
   * without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes from the XML produce no LayoutParams
   * until the caller adds the view somewhere.
   */
  @NonNull
  public static LayoutMomentListVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must not be null, since the addView call below would then
   * throw NullPointerException.
   */
  @NonNull
  public static LayoutMomentListVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build LayoutParams for the root
    // from parent. The inflater then returns the inflated root rather than parent, and that root
    // is what bind must receive; attaching is done by hand afterwards.
    View root = inflater.inflate(R.layout.layout_moment_list_video, parent, false);
    if (attachToParent) {
      // addView with a single argument appends the root as the last child of parent.
      parent.addView(root);
    }
    // bind, not the inflater, checks that every required id exists, so a layout missing one fails
    // right here after inflation.
    return bind(root);
  }

  /**
   * Requires rootView to be a ConstraintLayout that contains every id listed below as a
   * descendant. A wrong root type ends in ClassCastException and a missing id in
   * NullPointerException.
   */
  @NonNull
  public static LayoutMomentListVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is declared outside the labeled block and set before each lookup, so after any break it
    // still names the view that was missing. Lookups run in a fixed order and the first miss ends
    // the search, so only that one is reported even when several are absent.
    missingId: {
      id = R.id.audioContainer;
      // findChildViewById searches the root's descendants but skips the root itself, and returns
      // null when no descendant carries the id.
      FrameLayout audioContainer = ViewBindings.findChildViewById(rootView, id);
      if (audioContainer == null) {
        // Breaking skips the return and lands on the error path below the block, with id still
        // equal to R.id.audioContainer.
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

      id = R.id.ivVideoCover;
      ImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.ivVideoPlay;
      ImageView ivVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPlay == null) {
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

      id = R.id.videoContainer;
      FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.videoView;
      PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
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

      // The root cannot come from findChildViewById, because that skips it. So viewRoot is a cast
      // and needs no null check. The cast throws ClassCastException if the root is not a
      // ConstraintLayout, and does so only after all earlier lookups have run.
      ConstraintLayout viewRoot = (ConstraintLayout) rootView;

      id = R.id.viewStatus;
      LinearLayout viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is passed once as rootView and again
      // through viewRoot.
      return new LayoutMomentListVideoBinding((ConstraintLayout) rootView, audioContainer,
          cardAvatar, ivAction, ivAnimator, ivAvatar, ivAvatarFrame, ivCertification, ivComment,
          ivCountry, ivExpand, ivGift, ivGreet, ivH5Image, ivLike, ivLiveLabel, ivVideoCover,
          ivVideoPlay, ivVip, linearTranslate, tvComment, tvDateline, tvDuring, tvFollow, tvGift,
          tvH5Text, tvLike, tvLocation, tvMore, tvNickname, tvReview, tvText, tvTopic,
          tvTranslateText, videoContainer, videoView, viewGender, viewGift, viewH5, viewLine,
          viewRoot, viewStatus);
    }
    // Reached only through a break. getResourceName turns the numeric id into package:type/entry
    // form, so a missing ivGift is reported as an entry ending in id/ivGift rather than as a bare
    // integer. The local String can share the label's name because labels and variables live in
    // separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
