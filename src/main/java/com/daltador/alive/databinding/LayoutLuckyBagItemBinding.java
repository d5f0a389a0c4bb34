/*
 * Binds the views of layout_lucky_bag_item to typed, final fields so callers can reach them
 * without their own lookups. Either inflate overload creates the view tree and hands it to bind.
 * bind finds twenty-nine required child views in a fixed order and passes them, with the root, to
 * the private constructor. A caller that already holds an inflated tree may call bind directly.
 * Any missing view stops bind with a NullPointerException naming the first absent ID, so a
 * returned binding always has every field set.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.ui.view.live.anim.GradientRingView;
import com.daltador.alive.ui.view.live.anim.ShimmerLayout;
import com.tencent.qgame.animplayer.AnimView;

public final class LayoutLuckyBagItemBinding implements ViewBinding {
  /**
   * The inflated root is kept private and returned through getRoot. bind casts it to FrameLayout,
   * so this is the top-level view of the layout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field below is set once in the constructor from a view that bind found by its ID
   * and checked for null. Callers can use these fields without null checks for the life of this
   * binding.
   */
  @NonNull
  public final ConstraintLayout clLuckyBagOff;

  @NonNull
  public final FrameLayout flCoin;

  @NonNull
  public final FrameLayout flLuckyBag;

  @NonNull
  public final FrameLayout flOpenContainer;

  @NonNull
  public final GradientRingView grvWave;

  @NonNull
  public final ImageView ivBagOffAva;

  @NonNull
  public final ImageView ivOpen;

  @NonNull
  public final ImageView ivRewardBg;

  @NonNull
  public final LinearLayout llBagOffCoin;

  @NonNull
  public final LinearLayout llLuckyBagContainer;

  @NonNull
  public final LinearLayout llLuckyBagMyReward;

  @NonNull
  public final ImageView llLuckyBagMyRewardTopBg;

  @NonNull
  public final LinearLayout llLuckyUsers;

  @NonNull
  public final LinearLayout llOpenLuckyUsers;

  @NonNull
  public final LinearLayout llResultInfo;

  @NonNull
  public final LinearLayout llWorldBagTitle;

  @NonNull
  public final AnimView openLight;

  @NonNull
  public final RelativeLayout rlReward;

  @NonNull
  public final RecyclerView rvLuckyUsers;

  @NonNull
  public final ShimmerLayout shimmerLayout;

  @NonNull
  public final TextView tvBagOffCount;

  @NonNull
  public final TextView tvBagOffNickname;

  @NonNull
  public final TextView tvISee;

  @NonNull
  public final TextView tvLuckyBagRewardCoin;

  @NonNull
  public final TextView tvLuckyUserTitle;

  @NonNull
  public final TextView tvSendSubtitle;

  @NonNull
  public final TextView tvTimeCounter;

  @NonNull
  public final TextView tvUserDetails;

  @NonNull
  public final TextView tvluckybagrewardinfo;

  private LayoutLuckyBagItemBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clLuckyBagOff, @NonNull FrameLayout flCoin,
      @NonNull FrameLayout flLuckyBag, @NonNull FrameLayout flOpenContainer,
      @NonNull GradientRingView grvWave, @NonNull ImageView ivBagOffAva,
      @NonNull ImageView ivOpen, @NonNull ImageView ivRewardBg, @NonNull LinearLayout llBagOffCoin,
      @NonNull LinearLayout llLuckyBagContainer, @NonNull LinearLayout llLuckyBagMyReward,
      @NonNull ImageView llLuckyBagMyRewardTopBg, @NonNull LinearLayout llLuckyUsers,
      @NonNull LinearLayout llOpenLuckyUsers, @NonNull LinearLayout llResultInfo,
      @NonNull LinearLayout llWorldBagTitle, @NonNull AnimView openLight,
      @NonNull RelativeLayout rlReward, @NonNull RecyclerView rvLuckyUsers,
      @NonNull ShimmerLayout shimmerLayout, @NonNull TextView tvBagOffCount,
      @NonNull TextView tvBagOffNickname, @NonNull TextView tvISee,
      @NonNull TextView tvLuckyBagRewardCoin, @NonNull TextView tvLuckyUserTitle,
      @NonNull TextView tvSendSubtitle, @NonNull TextView tvTimeCounter,
      @NonNull TextView tvUserDetails, @NonNull TextView tvluckybagrewardinfo) {
    this.rootView = rootView;
    this.clLuckyBagOff = clLuckyBagOff;
    this.flCoin = flCoin;
    this.flLuckyBag = flLuckyBag;
    this.flOpenContainer = flOpenContainer;
    this.grvWave = grvWave;
    this.ivBagOffAva = ivBagOffAva;
    this.ivOpen = ivOpen;
    this.ivRewardBg = ivRewardBg;
    this.llBagOffCoin = llBagOffCoin;
    this.llLuckyBagContainer = llLuckyBagContainer;
    this.llLuckyBagMyReward = llLuckyBagMyReward;
    this.llLuckyBagMyRewardTopBg = llLuckyBagMyRewardTopBg;
    this.llLuckyUsers = llLuckyUsers;
    this.llOpenLuckyUsers = llOpenLuckyUsers;
    this.llResultInfo = llResultInfo;
    this.llWorldBagTitle = llWorldBagTitle;
    this.openLight = openLight;
    this.rlReward = rlReward;
    this.rvLuckyUsers = rvLuckyUsers;
    this.shimmerLayout = shimmerLayout;
    this.tvBagOffCount = tvBagOffCount;
    this.tvBagOffNickname = tvBagOffNickname;
    this.tvISee = tvISee;
    this.tvLuckyBagRewardCoin = tvLuckyBagRewardCoin;
    this.tvLuckyUserTitle = tvLuckyUserTitle;
    this.tvSendSubtitle = tvSendSubtitle;
    this.tvTimeCounter = tvTimeCounter;
    this.tvUserDetails = tvUserDetails;
    this.tvluckybagrewardinfo = tvluckybagrewardinfo;
  }

  /**
   * Narrows ViewBinding's View return type to FrameLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is left
   * unattached; the caller must add getRoot somewhere itself.
   */
  @NonNull
  public static LayoutLuckyBagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one step. When attachToParent is true, parent must be
   * non-null, since parent.addView is called on it directly.
   */
  @NonNull
  public static LayoutLuckyBagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so the parent only supplies layout params for the root.
    // Attaching is done by hand below, which keeps the returned view the layout root rather than
    // the parent.
    View root = inflater.inflate(R.layout.layout_lucky_bag_item, parent, false);
    // addView places root as the parent's last child, using the layout params built during
    // inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view throws only after root is already in
    // parent.
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout, or the final cast throws.
   */
  @NonNull
  public static LayoutLuckyBagItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its ID for the exception below.
    int id;
    // Each lookup that returns null breaks out of this labeled block to the throw below, while
    // success returns from inside, so the code after the block runs only on failure. Example: if
    // flLuckyBag is absent, id stays at R.id.flLuckyBag, the remaining twenty-six lookups are
    // skipped, and the message names that ID.
    missingId: {
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself, and returns null when rootView is not a ViewGroup.
      id = R.id.clLuckyBagOff;
      ConstraintLayout clLuckyBagOff = ViewBindings.findChildViewById(rootView, id);
      if (clLuckyBagOff == null) {
        break missingId;
      }

      id = R.id.fl_coin;
      FrameLayout flCoin = ViewBindings.findChildViewById(rootView, id);
      if (flCoin == null) {
        break missingId;
      }

      id = R.id.flLuckyBag;
      FrameLayout flLuckyBag = ViewBindings.findChildViewById(rootView, id);
      if (flLuckyBag == null) {
        break missingId;
      }

      id = R.id.flOpenContainer;
      FrameLayout flOpenContainer = ViewBindings.findChildViewById(rootView, id);
      if (flOpenContainer == null) {
        break missingId;
      }

      id = R.id.grvWave;
      GradientRingView grvWave = ViewBindings.findChildViewById(rootView, id);
      if (grvWave == null) {
        break missingId;
      }

      id = R.id.iv_bag_off_ava;
      ImageView ivBagOffAva = ViewBindings.findChildViewById(rootView, id);
      if (ivBagOffAva == null) {
        break missingId;
      }

      id = R.id.iv_open;
      ImageView ivOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivOpen == null) {
        break missingId;
      }

      id = R.id.ivRewardBg;
      ImageView ivRewardBg = ViewBindings.findChildViewById(rootView, id);
      if (ivRewardBg == null) {
        break missingId;
      }

      id = R.id.ll_bag_off_coin;
      LinearLayout llBagOffCoin = ViewBindings.findChildViewById(rootView, id);
      if (llBagOffCoin == null) {
        break missingId;
      }

      id = R.id.llLuckyBagContainer;
      LinearLayout llLuckyBagContainer = ViewBindings.findChildViewById(rootView, id);
      if (llLuckyBagContainer == null) {
        break missingId;
      }

      id = R.id.ll_lucky_bag_my_reward;
      LinearLayout llLuckyBagMyReward = ViewBindings.findChildViewById(rootView, id);
      if (llLuckyBagMyReward == null) {
        break missingId;
      }

      // This field is held as an ImageView, unlike the LinearLayout fields that share its prefix.
      // The lookup assigns to an ImageView local, so the view under this ID must be an ImageView
      // or bind throws ClassCastException.
      id = R.id.ll_lucky_bag_my_reward_top_bg;
      ImageView llLuckyBagMyRewardTopBg = ViewBindings.findChildViewById(rootView, id);
      if (llLuckyBagMyRewardTopBg == null) {
        break missingId;
      }

      id = R.id.ll_lucky_users;
      LinearLayout llLuckyUsers = ViewBindings.findChildViewById(rootView, id);
      if (llLuckyUsers == null) {
        break missingId;
      }

      id = R.id.ll_open_lucky_users;
      LinearLayout llOpenLuckyUsers = ViewBindings.findChildViewById(rootView, id);
      if (llOpenLuckyUsers == null) {
        break missingId;
      }

      id = R.id.ll_result_info;
      LinearLayout llResultInfo = ViewBindings.findChildViewById(rootView, id);
      if (llResultInfo == null) {
        break missingId;
      }

      id = R.id.ll_world_bag_title;
      LinearLayout llWorldBagTitle = ViewBindings.findChildViewById(rootView, id);
      if (llWorldBagTitle == null) {
        break missingId;
      }

      // openLight is held as an AnimView; bind only finds it and does not start or configure any
      // playback.
      id = R.id.openLight;
      AnimView openLight = ViewBindings.findChildViewById(rootView, id);
      if (openLight == null) {
        break missingId;
      }

      id = R.id.rl_reward;
      RelativeLayout rlReward = ViewBindings.findChildViewById(rootView, id);
      if (rlReward == null) {
        break missingId;
      }

      // The RecyclerView is bound as found, with no adapter or layout manager set here, so callers
      // must supply both before it shows items.
      id = R.id.rv_lucky_users;
      RecyclerView rvLuckyUsers = ViewBindings.findChildViewById(rootView, id);
      if (rvLuckyUsers == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.tv_bag_off_count;
      TextView tvBagOffCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBagOffCount == null) {
        break missingId;
      }

      id = R.id.tv_bag_off_nickname;
      TextView tvBagOffNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvBagOffNickname == null) {
        break missingId;
      }

      id = R.id.tv_i_see;
      TextView tvISee = ViewBindings.findChildViewById(rootView, id);
      if (tvISee == null) {
        break missingId;
      }

      id = R.id.tv_lucky_bag_reward_coin;
      TextView tvLuckyBagRewardCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckyBagRewardCoin == null) {
        break missingId;
      }

      id = R.id.tvLuckyUserTitle;
      TextView tvLuckyUserTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckyUserTitle == null) {
        break missingId;
      }

      id = R.id.tvSendSubtitle;
      TextView tvSendSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSendSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_time_counter;
      TextView tvTimeCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeCounter == null) {
        break missingId;
      }

      id = R.id.tvUserDetails;
      TextView tvUserDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvUserDetails == null) {
        break missingId;
      }

      id = R.id.tvluckybagrewardinfo;
      TextView tvluckybagrewardinfo = ViewBindings.findChildViewById(rootView, id);
      if (tvluckybagrewardinfo == null) {
        break missingId;
      }

      // Reached only when all twenty-nine lookups returned non-null. The argument order must match
      // the constructor's parameters, and many of them share a type, so a swapped pair would still
      // compile.
      return new LayoutLuckyBagItemBinding((FrameLayout) rootView, clLuckyBagOff, flCoin,
          flLuckyBag, flOpenContainer, grvWave, ivBagOffAva, ivOpen, ivRewardBg, llBagOffCoin,
          llLuckyBagContainer, llLuckyBagMyReward, llLuckyBagMyRewardTopBg, llLuckyUsers,
          llOpenLuckyUsers, llResultInfo, llWorldBagTitle, openLight, rlReward, rvLuckyUsers,
          shimmerLayout, tvBagOffCount, tvBagOffNickname, tvISee, tvLuckyBagRewardCoin,
          tvLuckyUserTitle, tvSendSubtitle, tvTimeCounter, tvUserDetails, tvluckybagrewardinfo);
    }
    // Reached only by a break. getResourceName turns the int ID into its full package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
