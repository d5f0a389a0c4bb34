/*
 * Holds typed references to the twelve child views of the fragment_rank_item layout, so callers
 * can reach them without repeated id lookups. Both inflate variants build the view tree and pass
 * its root to bind. bind finds each required child by id and constructs the binding only when all
 * of them exist; otherwise it throws, naming the first absent id. The root must be a FrameLayout,
 * and every field is final, so a binding stays tied to the one view tree it was built from.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.LiveIcoLayout;
import com.daltador.alive.ui.view.live.LiveLevelLayout;
import com.daltador.alive.ui.view.live.RecyclerViewAtViewPager2;
import com.daltador.alive.ui.view.live.SpecialNicknameView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentRankItemBinding implements ViewBinding {
  /**
   * The layout root passed to bind, kept private and exposed only through getRoot with its
   * FrameLayout type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView ivSelfAvatar;

  @NonNull
  public final ImageView ivSelfNoble;

  @NonNull
  public final SwipeRefreshLayout refreshView;

  @NonNull
  public final RecyclerViewAtViewPager2 rvRank;

  @NonNull
  public final RecyclerView rvSubItem;

  @NonNull
  public final ControlTextView tvClaim;

  @NonNull
  public final SpecialNicknameView tvSelfNickname;

  @NonNull
  public final ControlTextView tvSelfRank;

  @NonNull
  public final ControlTextView tvSelfValue;

  @NonNull
  public final LinearLayout viewSelf;

  @NonNull
  public final LiveIcoLayout viewSelfIco;

  @NonNull
  public final LiveLevelLayout viewSelfLevel;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument is
   * non-null.
   */
  private FragmentRankItemBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView ivSelfAvatar, @NonNull ImageView ivSelfNoble,
      @NonNull SwipeRefreshLayout refreshView, @NonNull RecyclerViewAtViewPager2 rvRank,
      @NonNull RecyclerView rvSubItem, @NonNull ControlTextView tvClaim,
      @NonNull SpecialNicknameView tvSelfNickname, @NonNull ControlTextView tvSelfRank,
      @NonNull ControlTextView tvSelfValue, @NonNull LinearLayout viewSelf,
      @NonNull LiveIcoLayout viewSelfIco, @NonNull LiveLevelLayout viewSelfLevel) {
    this.rootView = rootView;
    this.ivSelfAvatar = ivSelfAvatar;
    this.ivSelfNoble = ivSelfNoble;
    this.refreshView = refreshView;
    this.rvRank = rvRank;
    this.rvSubItem = rvSubItem;
    this.tvClaim = tvClaim;
    this.tvSelfNickname = tvSelfNickname;
    this.tvSelfRank = tvSelfRank;
    this.tvSelfValue = tvSelfValue;
    this.viewSelf = viewSelf;
    this.viewSelfIco = viewSelfIco;
    this.viewSelfLevel = viewSelfLevel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when a parent is given, so the parent only supplies layout
    // params for the root. Attaching happens below, which keeps the value handed to bind the
    // layout root rather than the parent that LayoutInflater would return on attach.
    View root = inflater.inflate(R.layout.fragment_rank_item, parent, false);
    // With attachToParent true and a null parent, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id for the error message.
    int id;
    // Labeled block: a null lookup breaks out to the throw, and reaching the return means every
    // view was found. With both tvClaim and viewSelf absent, the lookups stop at tvClaim, so
    // viewSelf is never checked or reported.
    missingId: {
      id = R.id.ivSelfAvatar;
      CircleImageView ivSelfAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivSelfAvatar == null) {
        break missingId;
      }

      id = R.id.ivSelfNoble;
      ImageView ivSelfNoble = ViewBindings.findChildViewById(rootView, id);
      if (ivSelfNoble == null) {
        break missingId;
      }

      id = R.id.refreshView;
      SwipeRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.rvRank;
      RecyclerViewAtViewPager2 rvRank = ViewBindings.findChildViewById(rootView, id);
      if (rvRank == null) {
        break missingId;
      }

      id = R.id.rvSubItem;
      RecyclerView rvSubItem = ViewBindings.findChildViewById(rootView, id);
      if (rvSubItem == null) {
        break missingId;
      }

      id = R.id.tvClaim;
      ControlTextView tvClaim = ViewBindings.findChildViewById(rootView, id);
      if (tvClaim == null) {
        break missingId;
      }

      id = R.id.tvSelfNickname;
      SpecialNicknameView tvSelfNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfNickname == null) {
        break missingId;
      }

      id = R.id.tvSelfRank;
      ControlTextView tvSelfRank = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfRank == null) {
        break missingId;
      }

      id = R.id.tvSelfValue;
      ControlTextView tvSelfValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfValue == null) {
        break missingId;
      }

      id = R.id.viewSelf;
      LinearLayout viewSelf = ViewBindings.findChildViewById(rootView, id);
      if (viewSelf == null) {
        break missingId;
      }

      id = R.id.viewSelfIco;
      LiveIcoLayout viewSelfIco = ViewBindings.findChildViewById(rootView, id);
      if (viewSelfIco == null) {
        break missingId;
      }

      id = R.id.viewSelfLevel;
      LiveLevelLayout viewSelfLevel = ViewBindings.findChildViewById(rootView, id);
      if (viewSelfLevel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout, even when
      // every child was found.
      return new FragmentRankItemBinding((FrameLayout) rootView, ivSelfAvatar, ivSelfNoble,
          refreshView, rvRank, rvSubItem, tvClaim, tvSelfNickname, tvSelfRank, tvSelfValue,
          viewSelf, viewSelfIco, viewSelfLevel);
    }
    // getResourceName gives the package:type/entry form, so the message ends in id/tvClaim when
    // tvClaim is the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
