/*
 * Binds the fragment_personal_main layout to typed, non-null handles for its views. Both inflate
 * methods inflate the layout with LayoutInflater, optionally add the root to a parent, and then
 * pass the root to bind. bind looks up 38 descendants by id in a fixed order and stops at the
 * first one it cannot find. It calls the private constructor only when every lookup succeeds, so
 * each instance holds a complete set of views; otherwise it throws a NullPointerException that
 * names the missing id. The root itself must be a ConstraintLayout, and getRoot returns it.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.custom.RatioConstraintLayout;
import com.daltador.alive.ui.personal_center.view.SettingsItem;
import com.daltador.alive.ui.personal_center.view.SubItemMenu;
import com.daltador.alive.ui.view.live.AvatarFrameView;
import com.daltador.alive.ui.view.live.LiveIcoLayout;
import com.daltador.alive.ui.view.live.LiveLevelLayout;
import com.daltador.alive.ui.view.live.MedalIcoLayout;
import com.daltador.alive.ui.view.live.SpecialIdLayout;
import com.daltador.alive.ui.view.live.SpecialNicknameView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Callers hold one instance per inflated layout and reach child views through its public fields.
 * They never need findViewById, because bind has already resolved and type-checked every view.
 */
public final class FragmentPersonalMainBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed as ConstraintLayout because bind
   * casts the root to that class before constructing the binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * None of the public view fields needs a null check. bind passes a view to the constructor only
   * after its lookup returned non-null, and it throws before construction if any of the 38 lookups
   * fails.
   */
  @NonNull
  public final FrameLayout appbarPlaceHolder;

  @NonNull
  public final AvatarFrameView avatarFrameView;

  @NonNull
  public final ConstraintLayout clFansClub;

  @NonNull
  public final ConstraintLayout clSell;

  @NonNull
  public final ControlTextView ctvEarnings;

  @NonNull
  public final FrameLayout flAvatarFrameView;

  @NonNull
  public final ImageView ivAboutRedDot;

  @NonNull
  public final ImageView ivArrow;

  /**
   * CircleImageView comes from the de.hdodenhof library. The view at ivCountry must be that class
   * or a subclass, or bind fails with a ClassCastException.
   */
  @NonNull
  public final CircleImageView ivCountry;

  @NonNull
  public final ImageView ivFansClubIcon;

  @NonNull
  public final ImageView ivPersonIcon;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ImageView ivVipLevel;

  @NonNull
  public final LiveLevelLayout levelFortune;

  @NonNull
  public final RecyclerView recyclerViewEnter;

  @NonNull
  public final ConstraintLayout rlAvatar;

  @NonNull
  public final SettingsItem siFollowers;

  @NonNull
  public final SettingsItem siFollowing;

  @NonNull
  public final SettingsItem siMoments;

  @NonNull
  public final SubItemMenu simAbout;

  @NonNull
  public final SubItemMenu simCertification;

  @NonNull
  public final SubItemMenu simContactUs;

  @NonNull
  public final SubItemMenu simDisturb;

  @NonNull
  public final SubItemMenu simFeedback;

  @NonNull
  public final SubItemMenu simLanguage;

  @NonNull
  public final SubItemMenu simSetting;

  @NonNull
  public final ControlTextView tvCharms;

  @NonNull
  public final ControlTextView tvCoins;

  @NonNull
  public final ControlTextView tvMyId;

  @NonNull
  public final SpecialNicknameView tvMyName;

  @NonNull
  public final SpecialIdLayout vSpecialID;

  @NonNull
  public final RatioConstraintLayout viewCoins;

  @NonNull
  public final LinearLayoutCompat viewCopy;

  @NonNull
  public final RatioConstraintLayout viewEarnings;

  /**
   * Typed as plain View, so any view class placed at the viewEmpty id satisfies bind. Only its
   * presence is checked.
   */
  @NonNull
  public final View viewEmpty;

  @NonNull
  public final LiveIcoLayout viewIco;

  @NonNull
  public final MedalIcoLayout viewMedalIco;

  /**
   * Private, so bind is the only way to get an instance. Argument order must match the call in
   * bind exactly, because many parameters share a type: ten are ImageView and seven are
   * SubItemMenu, and a swap would still compile.
   */
  private FragmentPersonalMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout appbarPlaceHolder, @NonNull AvatarFrameView avatarFrameView,
      @NonNull ConstraintLayout clFansClub, @NonNull ConstraintLayout clSell,
      @NonNull ControlTextView ctvEarnings, @NonNull FrameLayout flAvatarFrameView,
      @NonNull ImageView ivAboutRedDot, @NonNull ImageView ivArrow,
      @NonNull CircleImageView ivCountry, @NonNull ImageView ivFansClubIcon,
      @NonNull ImageView ivPersonIcon, @NonNull ImageView ivTag, @NonNull ImageView ivVip,
      @NonNull ImageView ivVipLevel, @NonNull LiveLevelLayout levelFortune,
      @NonNull RecyclerView recyclerViewEnter, @NonNull ConstraintLayout rlAvatar,
      @NonNull SettingsItem siFollowers, @NonNull SettingsItem siFollowing,
      @NonNull SettingsItem siMoments, @NonNull SubItemMenu simAbout,
      @NonNull SubItemMenu simCertification, @NonNull SubItemMenu simContactUs,
      @NonNull SubItemMenu simDisturb, @NonNull SubItemMenu simFeedback,
      @NonNull SubItemMenu simLanguage, @NonNull SubItemMenu simSetting,
      @NonNull ControlTextView tvCharms, @NonNull ControlTextView tvCoins,
      @NonNull ControlTextView tvMyId, @NonNull SpecialNicknameView tvMyName,
      @NonNull SpecialIdLayout vSpecialID, @NonNull RatioConstraintLayout viewCoins,
      @NonNull LinearLayoutCompat viewCopy, @NonNull RatioConstraintLayout viewEarnings,
      @NonNull View viewEmpty, @NonNull LiveIcoLayout viewIco,
      @NonNull MedalIcoLayout viewMedalIco) {
    // Plain stores with no checks. Non-nullness is guaranteed by bind before this constructor
    // runs.
    this.rootView = rootView;
    this.appbarPlaceHolder = appbarPlaceHolder;
    this.avatarFrameView = avatarFrameView;
    this.clFansClub = clFansClub;
    this.clSell = clSell;
    this.ctvEarnings = ctvEarnings;
    this.flAvatarFrameView = flAvatarFrameView;
    this.ivAboutRedDot = ivAboutRedDot;
    this.ivArrow = ivArrow;
    this.ivCountry = ivCountry;
    this.ivFansClubIcon = ivFansClubIcon;
    this.ivPersonIcon = ivPersonIcon;
    this.ivTag = ivTag;
    this.ivVip = ivVip;
    this.ivVipLevel = ivVipLevel;
    this.levelFortune = levelFortune;
    this.recyclerViewEnter = recyclerViewEnter;
    this.rlAvatar = rlAvatar;
    this.siFollowers = siFollowers;
    this.siFollowing = siFollowing;
    this.siMoments = siMoments;
    this.simAbout = simAbout;
    this.simCertification = simCertification;
    this.simContactUs = simContactUs;
    this.simDisturb = simDisturb;
    this.simFeedback = simFeedback;
    this.simLanguage = simLanguage;
    this.simSetting = simSetting;
    this.tvCharms = tvCharms;
    this.tvCoins = tvCoins;
    this.tvMyId = tvMyId;
    this.tvMyName = tvMyName;
    this.vSpecialID = vSpecialID;
    this.viewCoins = viewCoins;
    this.viewCopy = viewCopy;
    this.viewEarnings = viewEarnings;
    this.viewEmpty = viewEmpty;
    this.viewIco = viewIco;
    this.viewMedalIco = viewMedalIco;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get the layout's top view
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false). With no parent, LayoutInflater cannot build
   * layout params for the root, and the root stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentPersonalMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, or parent.addView throws a
   * NullPointerException after inflation. When it is false, parent may be null.
   */
  @NonNull
  public static FragmentPersonalMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater gets the parent but always with attachToRoot false. The parent supplies
    // layout params for the root, and attaching is done by hand below, so the root is always the
    // inflated layout's own top view.
    View root = inflater.inflate(R.layout.fragment_personal_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view makes this throw, even if the root was already added to parent above.
    return bind(root);
  }

  /**
   * Requires rootView to be a ConstraintLayout and to contain every id listed below. Views are
   * looked up under rootView in a fixed order, and only the first missing one is reported.
   */
  @NonNull
  public static FragmentPersonalMainBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in `id`.
    int id;
    // The label and the String local declared after the block share the name missingId. Java keeps
    // labels in a separate namespace, so the two do not clash.
    missingId: {
      id = R.id.appbarPlaceHolder;
      // findChildViewById is generic, so the result is cast to the declared type at this
      // assignment. A view of the wrong class at this id throws a ClassCastException here rather
      // than returning null.
      FrameLayout appbarPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (appbarPlaceHolder == null) {
        break missingId;
      }

      id = R.id.avatarFrameView;
      AvatarFrameView avatarFrameView = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrameView == null) {
        break missingId;
      }

      id = R.id.clFansClub;
      ConstraintLayout clFansClub = ViewBindings.findChildViewById(rootView, id);
      if (clFansClub == null) {
        break missingId;
      }

      id = R.id.clSell;
      ConstraintLayout clSell = ViewBindings.findChildViewById(rootView, id);
      if (clSell == null) {
        break missingId;
      }

      // Ids and fields differ in spelling. The id ctv_earnings fills field ctvEarnings,
      // fl_avatarFrameView fills flAvatarFrameView, and recycler_view_enter fills
      // recyclerViewEnter.
      id = R.id.ctv_earnings;
      ControlTextView ctvEarnings = ViewBindings.findChildViewById(rootView, id);
      if (ctvEarnings == null) {
        break missingId;
      }

      id = R.id.fl_avatarFrameView;
      FrameLayout flAvatarFrameView = ViewBindings.findChildViewById(rootView, id);
      if (flAvatarFrameView == null) {
        break missingId;
      }

      id = R.id.ivAboutRedDot;
      ImageView ivAboutRedDot = ViewBindings.findChildViewById(rootView, id);
      if (ivAboutRedDot == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivCountry;
      CircleImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.ivFansClubIcon;
      ImageView ivFansClubIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFansClubIcon == null) {
        break missingId;
      }

      id = R.id.ivPersonIcon;
      ImageView ivPersonIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonIcon == null) {
        break missingId;
      }

      id = R.id.ivTag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.ivVipLevel;
      ImageView ivVipLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivVipLevel == null) {
        break missingId;
      }

      id = R.id.levelFortune;
      LiveLevelLayout levelFortune = ViewBindings.findChildViewById(rootView, id);
      if (levelFortune == null) {
        break missingId;
      }

      id = R.id.recycler_view_enter;
      RecyclerView recyclerViewEnter = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewEnter == null) {
        break missingId;
      }

      id = R.id.rlAvatar;
      ConstraintLayout rlAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rlAvatar == null) {
        break missingId;
      }

      id = R.id.siFollowers;
      SettingsItem siFollowers = ViewBindings.findChildViewById(rootView, id);
      if (siFollowers == null) {
        break missingId;
      }

      id = R.id.siFollowing;
      SettingsItem siFollowing = ViewBindings.findChildViewById(rootView, id);
      if (siFollowing == null) {
        break missingId;
      }

      id = R.id.siMoments;
      SettingsItem siMoments = ViewBindings.findChildViewById(rootView, id);
      if (siMoments == null) {
        break missingId;
      }

      id = R.id.simAbout;
      SubItemMenu simAbout = ViewBindings.findChildViewById(rootView, id);
      if (simAbout == null) {
        break missingId;
      }

      id = R.id.simCertification;
      SubItemMenu simCertification = ViewBindings.findChildViewById(rootView, id);
      if (simCertification == null) {
        break missingId;
      }

      id = R.id.simContactUs;
      SubItemMenu simContactUs = ViewBindings.findChildViewById(rootView, id);
      if (simContactUs == null) {
        break missingId;
      }

      id = R.id.simDisturb;
      SubItemMenu simDisturb = ViewBindings.findChildViewById(rootView, id);
      if (simDisturb == null) {
        break missingId;
      }

      id = R.id.simFeedback;
      SubItemMenu simFeedback = ViewBindings.findChildViewById(rootView, id);
      if (simFeedback == null) {
        break missingId;
      }

      id = R.id.simLanguage;
      SubItemMenu simLanguage = ViewBindings.findChildViewById(rootView, id);
      if (simLanguage == null) {
        break missingId;
      }

      id = R.id.simSetting;
      SubItemMenu simSetting = ViewBindings.findChildViewById(rootView, id);
      if (simSetting == null) {
        break missingId;
      }

      id = R.id.tvCharms;
      ControlTextView tvCharms = ViewBindings.findChildViewById(rootView, id);
      if (tvCharms == null) {
        break missingId;
      }

      id = R.id.tvCoins;
      ControlTextView tvCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvCoins == null) {
        break missingId;
      }

      id = R.id.tvMyId;
      ControlTextView tvMyId = ViewBindings.findChildViewById(rootView, id);
      if (tvMyId == null) {
        break missingId;
      }

      id = R.id.tvMyName;
      SpecialNicknameView tvMyName = ViewBindings.findChildViewById(rootView, id);
      if (tvMyName == null) {
        break missingId;
      }

      id = R.id.vSpecialID;
      SpecialIdLayout vSpecialID = ViewBindings.findChildViewById(rootView, id);
      if (vSpecialID == null) {
        break missingId;
      }

      id = R.id.viewCoins;
      RatioConstraintLayout viewCoins = ViewBindings.findChildViewById(rootView, id);
      if (viewCoins == null) {
        break missingId;
      }

      id = R.id.viewCopy;
      LinearLayoutCompat viewCopy = ViewBindings.findChildViewById(rootView, id);
      if (viewCopy == null) {
        break missingId;
      }

      id = R.id.viewEarnings;
      RatioConstraintLayout viewEarnings = ViewBindings.findChildViewById(rootView, id);
      if (viewEarnings == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      // Example: if every earlier view exists but viewIco does not, the lookup returns null, the
      // break leaves id set to R.id.viewIco, and the message built below ends in id/viewIco.
      id = R.id.viewIco;
      LiveIcoLayout viewIco = ViewBindings.findChildViewById(rootView, id);
      if (viewIco == null) {
        break missingId;
      }

      id = R.id.viewMedalIco;
      MedalIcoLayout viewMedalIco = ViewBindings.findChildViewById(rootView, id);
      if (viewMedalIco == null) {
        break missingId;
      }

      // Reached only after all 38 lookups succeed. The cast throws a ClassCastException if the
      // root of the bound hierarchy is not a ConstraintLayout.
      return new FragmentPersonalMainBinding((ConstraintLayout) rootView, appbarPlaceHolder,
          avatarFrameView, clFansClub, clSell, ctvEarnings, flAvatarFrameView, ivAboutRedDot,
          ivArrow, ivCountry, ivFansClubIcon, ivPersonIcon, ivTag, ivVip, ivVipLevel,
          levelFortune, recyclerViewEnter, rlAvatar, siFollowers, siFollowing, siMoments, simAbout,
          simCertification, simContactUs, simDisturb, simFeedback, simLanguage, simSetting,
          tvCharms, tvCoins, tvMyId, tvMyName, vSpecialID, viewCoins, viewCopy, viewEarnings,
          viewEmpty, viewIco, viewMedalIco);
    }
    // Turns the numeric id into its package:type/entry resource name so the message is readable.
    // id is always one of the R.id values assigned above.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers that handle a missing view must catch that
    // type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
