/*
 * Holds typed references to every view of the moment-list item layout so callers reach each child
 * without their own lookups. Either inflate overload creates the view tree and hands it to bind.
 * bind fetches each required child by id, in a fixed order, and passes them all to the private
 * constructor. If any child is absent, bind throws instead of returning a partly filled binding,
 * so every field of a returned instance is non-null. Instances keep no state besides these view
 * references.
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

/** A ViewBinding for the {@code layout_moment_list_null_image} layout. */
public final class LayoutMomentListNullImageBinding implements ViewBinding {
  /**
   * Root of the inflated tree as given to bind. It is the same object as viewRoot, because bind
   * passes the one cast rootView for both arguments.
   */
  @NonNull private final ConstraintLayout rootView;

  /**
   * Public view fields are final and set once in the constructor, so a binding always points at
   * the views it was built from. Reusing it for another item means updating these views, not
   * swapping the fields.
   */
  public final FrameLayout audioContainer;

  public final FrameLayout cardAvatar;

  public final ImageView ivAction;

  public final ImageView ivAnimator;

  /**
   * The avatar and the country flag use two different circle-image classes from two libraries.
   * Each field's type must match the class the layout declares for that id, or bind fails with a
   * ClassCastException when it stores the looked-up view.
   */
  public final CircularImageView ivAvatar;

  public final ImageView ivAvatarFrame;

  public final ImageView ivCertification;

  public final ImageView ivComment;

  public final CircleImageView ivCountry;

  public final ImageView ivExpand;

  public final ImageView ivGift;

  public final ImageView ivGreet;

  public final ImageView ivH5Image;

  public final ImageView ivLike;

  public final ImageView ivLiveLabel;

  public final ImageView ivVip;

  public final LinearLayout linearTranslate;

  public final TextView tvComment;

  public final ControlTextView tvDateline;

  public final ControlTextView tvDuring;

  public final TextView tvFollow;

  public final TextView tvGift;

  public final ControlTextView tvH5Text;

  public final TextView tvLike;

  public final ControlTextView tvLocation;

  public final TextView tvMore;

  public final SpecialNicknameView tvNickname;

  public final TextView tvReview;

  public final TextView tvText;

  public final ControlTextView tvTopic;

  public final TextView tvTranslateText;

  public final GenderView viewGender;

  public final MomentGiftView viewGift;

  public final LinearLayout viewH5;

  /**
   * Typed only as View, so any view class in the layout under this id fits.
   */
  public final View viewLine;

  /**
   * Not looked up among the children. It is the root itself, so it equals getRoot().
   */
  public final ConstraintLayout viewRoot;

  public final LinearLayout viewStatus;

  /**
   * Private so that bind is the only way to build an instance, and bind calls it only after every
   * lookup returned a view. The argument order must match the field order used in bind's call,
   * since many arguments share a type and a swap would still compile.
   */
  private LayoutMomentListNullImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout audioContainer, @NonNull FrameLayout cardAvatar,
      @NonNull ImageView ivAction, @NonNull ImageView ivAnimator, @NonNull CircularImageView ivAvatar,
      @NonNull ImageView ivAvatarFrame, @NonNull ImageView ivCertification,
      @NonNull ImageView ivComment, @NonNull CircleImageView ivCountry, @NonNull ImageView ivExpand,
      @NonNull ImageView ivGift, @NonNull ImageView ivGreet, @NonNull ImageView ivH5Image,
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
    // Callers attach or display this view, for example as the item view of a list row. The typed
    // fields above all sit inside it.
    return rootView;
  }

  @NonNull
  public static LayoutMomentListNullImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so LayoutInflater ignores the root element's layout_* attributes. The
    // caller must set layout params or add the view to a parent that supplies defaults.
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, or the addView call throws a
   * NullPointerException.
   */
  @NonNull
  public static LayoutMomentListNullImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false. A non-null parent is still passed so LayoutInflater can
    // build layout params for the root from it. Attaching is then done by hand, which keeps root
    // pointing at the inflated layout root rather than at the parent.
    View root = inflater.inflate(R.layout.layout_moment_list_null_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind may still throw if the inflated layout lacks one of the required ids.
    return bind(root);
  }

  /**
   * Accepts an already inflated view, for example one recycled by a list. rootView must be a
   * ConstraintLayout and must contain each required id somewhere below it.
   */
  @NonNull
  public static LayoutMomentListNullImageBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it still holds the id that failed. The error
    // message below depends on that.
    int id;
    // Every lookup that returns null breaks out of this labeled block straight to the throw. The
    // checks stop at the first missing view, so only that id is reported even if later ones are
    // absent too.
    missingId: {
      id = R.id.audioContainer;
      // findChildViewById searches the descendants of rootView but skips rootView itself. Its
      // generic result is cast to the local's declared type at this assignment.
      FrameLayout audioContainer = ViewBindings.findChildViewById(rootView, id);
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
      // A view with this id whose class is not CircularImageView fails here with a
      // ClassCastException, not through the missing-id path.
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
      // Same rule as the avatar, but for the other library's CircleImageView class.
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

      // tvNickname is a custom view, not a TextView subclass known here, so its type comes only
      // from its own class.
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

      // Taken by cast rather than lookup, because findChildViewById never matches the root view.
      // This line throws ClassCastException if rootView is not a ConstraintLayout.
      ConstraintLayout viewRoot = (ConstraintLayout) rootView;

      // Looked up after the root cast, so a root of the wrong type fails before this id is
      // checked.
      id = R.id.viewStatus;
      LinearLayout viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // Reached only when all lookups found a view, so none of the constructor's non-null
      // parameters is null. rootView is cast again for the root field, giving the same object as
      // viewRoot.
      return new LayoutMomentListNullImageBinding((ConstraintLayout) rootView, audioContainer,
          cardAvatar, ivAction, ivAnimator, ivAvatar, ivAvatarFrame, ivCertification, ivComment,
          ivCountry, ivExpand, ivGift, ivGreet, ivH5Image, ivLike, ivLiveLabel, ivVip,
          linearTranslate, tvComment, tvDateline, tvDuring, tvFollow, tvGift, tvH5Text, tvLike,
          tvLocation, tvMore, tvNickname, tvReview, tvText, tvTopic, tvTranslateText, viewGender,
          viewGift, viewH5, viewLine, viewRoot, viewStatus);
    }
    // Turns the failing id number into its full resource name, ending in id/ plus the view name.
    // For example, a missing tvMore yields a message ending in id/tvMore rather than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the resource name. No partly built binding escapes
    // this method.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
