/*
 * Holds direct references to the views of the fragment_invite_referral layout, whose root is a
 * LinearLayout. The inflate overloads inflate that layout and hand the root to bind. bind resolves
 * each required child id in turn, throws on the first one it cannot find, and otherwise passes all
 * found views to the private constructor. The fields are final and set only there, so each binding
 * stays tied to one view tree.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class FragmentInviteReferralBinding implements ViewBinding {
  /**
   * Root view returned by getRoot. It is typed LinearLayout because bind casts the bound view to
   * that class, so binding a view of another class fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is non-null after construction, because bind rejects a missing id
   * before calling the constructor. The declared class decides which methods are available, not
   * the name: btnHowToShare and btnShare are TextViews, while btnCode is a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout btnCode;

  @NonNull
  public final RelativeLayout btnGeneratedLink;

  @NonNull
  public final TextView btnHowToShare;

  @NonNull
  public final TextView btnShare;

  @NonNull
  public final ImageView imgReward;

  @NonNull
  public final LinearLayout pnlAdditionalActions;

  @NonNull
  public final RelativeLayout pnlReferral;

  @NonNull
  public final ProgressBar progress;

  /**
   * rootScroll is a descendant found by id like the others, not the root itself. getRoot returns
   * the LinearLayout that contains it.
   */
  @NonNull
  public final NestedScrollView rootScroll;

  @NonNull
  public final TextView tVAcceptedTitle;

  @NonNull
  public final TextView tVActivationTitle;

  @NonNull
  public final TextView tVCountAccepted;

  @NonNull
  public final TextView tVCountActivation;

  @NonNull
  public final TextView tVReferralCode;

  @NonNull
  public final TextView tVReferralLink;

  @NonNull
  public final TextView txtReferralCodeTitle;

  @NonNull
  public final TextView txtReferralName;

  @NonNull
  public final TextView txtTapInfoCode;

  @NonNull
  public final TextView txtTapInfoLink;

  @NonNull
  public final TextView txtYourReward;

  @NonNull
  public final TextView xtxReferralTitle;

  /**
   * Private, so instances come only from bind. The parameter order must match the argument order
   * in bind's return. Because most parameters are TextViews, swapping two of them would compile
   * but wire a field to the wrong view.
   */
  private FragmentInviteReferralBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout btnCode,
      @NonNull RelativeLayout btnGeneratedLink, @NonNull TextView btnHowToShare,
      @NonNull TextView btnShare, @NonNull ImageView imgReward,
      @NonNull LinearLayout pnlAdditionalActions, @NonNull RelativeLayout pnlReferral,
      @NonNull ProgressBar progress, @NonNull NestedScrollView rootScroll,
      @NonNull TextView tVAcceptedTitle, @NonNull TextView tVActivationTitle,
      @NonNull TextView tVCountAccepted, @NonNull TextView tVCountActivation,
      @NonNull TextView tVReferralCode, @NonNull TextView tVReferralLink,
      @NonNull TextView txtReferralCodeTitle, @NonNull TextView txtReferralName,
      @NonNull TextView txtTapInfoCode, @NonNull TextView txtTapInfoLink,
      @NonNull TextView txtYourReward, @NonNull TextView xtxReferralTitle) {
    this.rootView = rootView;
    this.btnCode = btnCode;
    this.btnGeneratedLink = btnGeneratedLink;
    this.btnHowToShare = btnHowToShare;
    this.btnShare = btnShare;
    this.imgReward = imgReward;
    this.pnlAdditionalActions = pnlAdditionalActions;
    this.pnlReferral = pnlReferral;
    this.progress = progress;
    this.rootScroll = rootScroll;
    this.tVAcceptedTitle = tVAcceptedTitle;
    this.tVActivationTitle = tVActivationTitle;
    this.tVCountAccepted = tVCountAccepted;
    this.tVCountActivation = tVCountActivation;
    this.tVReferralCode = tVReferralCode;
    this.tVReferralLink = tVReferralLink;
    this.txtReferralCodeTitle = txtReferralCodeTitle;
    this.txtReferralName = txtReferralName;
    this.txtTapInfoCode = txtTapInfoCode;
    this.txtTapInfoLink = txtTapInfoLink;
    this.txtYourReward = txtYourReward;
    this.xtxReferralTitle = xtxReferralTitle;
  }

  /**
   * Returns the LinearLayout given to the constructor, the same instance on each call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The root's layout params are not resolved
   * against any container, so the caller must add the root somewhere itself.
   */
  @NonNull
  public static FragmentInviteReferralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds in one call. When attachToParent is true, parent must be non-null because
   * addView is called on it.
   */
  @NonNull
  public static FragmentInviteReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value of inflate. At this point parent,
    // if present, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_invite_referral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, the root may already have been added to parent by the step above.
    return bind(root);
  }

  /**
   * Binds an already inflated view whose root is a LinearLayout containing every required id.
   * Lookups go in field order, and the first miss ends the method with an exception.
   */
  @NonNull
  public static FragmentInviteReferralBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out of this block to the throw after it, with id left at the id
    // just tried.
    missingId: {
      // Each step sets id before looking up the view so the error path can name it.
      id = R.id.btnCode;
      RelativeLayout btnCode = ViewBindings.findChildViewById(rootView, id);
      if (btnCode == null) {
        break missingId;
      }

      id = R.id.btnGeneratedLink;
      RelativeLayout btnGeneratedLink = ViewBindings.findChildViewById(rootView, id);
      if (btnGeneratedLink == null) {
        break missingId;
      }

      id = R.id.btnHowToShare;
      TextView btnHowToShare = ViewBindings.findChildViewById(rootView, id);
      if (btnHowToShare == null) {
        break missingId;
      }

      id = R.id.btnShare;
      TextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.imgReward;
      ImageView imgReward = ViewBindings.findChildViewById(rootView, id);
      if (imgReward == null) {
        break missingId;
      }

      id = R.id.pnlAdditionalActions;
      LinearLayout pnlAdditionalActions = ViewBindings.findChildViewById(rootView, id);
      if (pnlAdditionalActions == null) {
        break missingId;
      }

      id = R.id.pnlReferral;
      RelativeLayout pnlReferral = ViewBindings.findChildViewById(rootView, id);
      if (pnlReferral == null) {
        break missingId;
      }

      // The lookup result is cast to the declared local type, so a view with id progress that is
      // not a ProgressBar fails here with ClassCastException.
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rootScroll;
      NestedScrollView rootScroll = ViewBindings.findChildViewById(rootView, id);
      if (rootScroll == null) {
        break missingId;
      }

      id = R.id.tVAcceptedTitle;
      TextView tVAcceptedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tVAcceptedTitle == null) {
        break missingId;
      }

      id = R.id.tVActivationTitle;
      TextView tVActivationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tVActivationTitle == null) {
        break missingId;
      }

      id = R.id.tVCountAccepted;
      TextView tVCountAccepted = ViewBindings.findChildViewById(rootView, id);
      if (tVCountAccepted == null) {
        break missingId;
      }

      id = R.id.tVCountActivation;
      TextView tVCountActivation = ViewBindings.findChildViewById(rootView, id);
      if (tVCountActivation == null) {
        break missingId;
      }

      id = R.id.tVReferralCode;
      TextView tVReferralCode = ViewBindings.findChildViewById(rootView, id);
      if (tVReferralCode == null) {
        break missingId;
      }

      id = R.id.tVReferralLink;
      TextView tVReferralLink = ViewBindings.findChildViewById(rootView, id);
      if (tVReferralLink == null) {
        break missingId;
      }

      id = R.id.txtReferralCodeTitle;
      TextView txtReferralCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtReferralCodeTitle == null) {
        break missingId;
      }

      id = R.id.txtReferralName;
      TextView txtReferralName = ViewBindings.findChildViewById(rootView, id);
      if (txtReferralName == null) {
        break missingId;
      }

      id = R.id.txtTapInfoCode;
      TextView txtTapInfoCode = ViewBindings.findChildViewById(rootView, id);
      if (txtTapInfoCode == null) {
        break missingId;
      }

      id = R.id.txtTapInfoLink;
      TextView txtTapInfoLink = ViewBindings.findChildViewById(rootView, id);
      if (txtTapInfoLink == null) {
        break missingId;
      }

      id = R.id.txtYourReward;
      TextView txtYourReward = ViewBindings.findChildViewById(rootView, id);
      if (txtYourReward == null) {
        break missingId;
      }

      id = R.id.xtxReferralTitle;
      TextView xtxReferralTitle = ViewBindings.findChildViewById(rootView, id);
      if (xtxReferralTitle == null) {
        break missingId;
      }

      // Reached only after all lookups succeed. The LinearLayout cast is the last check that can
      // fail.
      return new FragmentInviteReferralBinding((LinearLayout) rootView, btnCode, btnGeneratedLink,
          btnHowToShare, btnShare, imgReward, pnlAdditionalActions, pnlReferral, progress,
          rootScroll, tVAcceptedTitle, tVActivationTitle, tVCountAccepted, tVCountActivation,
          tVReferralCode, tVReferralLink, txtReferralCodeTitle, txtReferralName, txtTapInfoCode,
          txtTapInfoLink, txtYourReward, xtxReferralTitle);
    }
    // Example: with txtYourReward absent, id ends as R.id.txtYourReward. The message is then
    // "Missing required view with ID: " followed by a name of the form package:id/txtYourReward,
    // and xtxReferralTitle is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so callers of bind and both inflate overloads get either
    // a complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
