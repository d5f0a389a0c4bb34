/*
 * Binds the views of the fragment_rank_club layout to typed fields, so calling code can reach them
 * without its own lookups. Callers either inflate the layout through one of the two inflate
 * methods, which both end in bind, or pass an already inflated view tree straight to bind. bind
 * looks up each required child by id in a fixed order and hands them all to the private
 * constructor, so every public field of a returned instance holds a view that was found. If any
 * lookup fails, no instance is made and bind throws a NullPointerException naming the missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.LiveSwipeRefreshLayout;
import com.daltador.alive.ui.view.live.RecyclerViewAtViewPager2;
import com.github.siyamed.shapeimageview.RoundedImageView;

/**
 * Instances come only from bind, because the constructor is private. The fields are final, so a
 * binding stays tied to one view tree, and a fresh binding is needed whenever the layout is
 * inflated again.
 */
public final class FragmentRankClubBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivChooseArrow;

  @NonNull
  public final RoundedImageView ivSelfAvatar;

  @NonNull
  public final LinearLayout llMenuWeek1;

  @NonNull
  public final LinearLayout llMenuWeek2;

  @NonNull
  public final FrameLayout pnlHeader;

  @NonNull
  public final LiveSwipeRefreshLayout refreshView;

  @NonNull
  public final RecyclerViewAtViewPager2 rvRank;

  @NonNull
  public final ControlTextView tvChooseNow;

  @NonNull
  public final TextView tvCountDownDay;

  @NonNull
  public final TextView tvCountDownHour;

  @NonNull
  public final TextView tvCountDownMinute;

  @NonNull
  public final ControlTextView tvSelfCount;

  @NonNull
  public final ControlTextView tvSelfInfo;

  @NonNull
  public final ControlTextView tvSelfNickname;

  @NonNull
  public final ControlTextView tvSelfRank;

  @NonNull
  public final ControlTextView tvSelfValue1;

  @NonNull
  public final ControlTextView tvSelfValue2;

  @NonNull
  public final ImageView viewBack;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final LinearLayout viewChoose;

  @NonNull
  public final LinearLayout viewCountDown;

  @NonNull
  public final LinearLayout viewPopup;

  /**
   * Unlike the other view fields, this one is not looked up by id. bind casts the root itself to
   * FrameLayout and stores it here, so it is the same object that getRoot returns.
   */
  @NonNull
  public final FrameLayout viewRoot;

  @NonNull
  public final FrameLayout viewSelf;

  @NonNull
  public final LinearLayout viewSelfValue1;

  @NonNull
  public final ImageView viewTip;

  /**
   * Only stores its arguments. bind has already checked each of them against null, so the
   * constructor does no checks of its own.
   */
  private FragmentRankClubBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivChooseArrow,
      @NonNull RoundedImageView ivSelfAvatar, @NonNull LinearLayout llMenuWeek1,
      @NonNull LinearLayout llMenuWeek2, @NonNull FrameLayout pnlHeader,
      @NonNull LiveSwipeRefreshLayout refreshView, @NonNull RecyclerViewAtViewPager2 rvRank,
      @NonNull ControlTextView tvChooseNow, @NonNull TextView tvCountDownDay,
      @NonNull TextView tvCountDownHour, @NonNull TextView tvCountDownMinute,
      @NonNull ControlTextView tvSelfCount, @NonNull ControlTextView tvSelfInfo,
      @NonNull ControlTextView tvSelfNickname, @NonNull ControlTextView tvSelfRank,
      @NonNull ControlTextView tvSelfValue1, @NonNull ControlTextView tvSelfValue2,
      @NonNull ImageView viewBack, @NonNull View viewBottom, @NonNull LinearLayout viewChoose,
      @NonNull LinearLayout viewCountDown, @NonNull LinearLayout viewPopup,
      @NonNull FrameLayout viewRoot, @NonNull FrameLayout viewSelf,
      @NonNull LinearLayout viewSelfValue1, @NonNull ImageView viewTip) {
    this.rootView = rootView;
    this.ivChooseArrow = ivChooseArrow;
    this.ivSelfAvatar = ivSelfAvatar;
    this.llMenuWeek1 = llMenuWeek1;
    this.llMenuWeek2 = llMenuWeek2;
    this.pnlHeader = pnlHeader;
    this.refreshView = refreshView;
    this.rvRank = rvRank;
    this.tvChooseNow = tvChooseNow;
    this.tvCountDownDay = tvCountDownDay;
    this.tvCountDownHour = tvCountDownHour;
    this.tvCountDownMinute = tvCountDownMinute;
    this.tvSelfCount = tvSelfCount;
    this.tvSelfInfo = tvSelfInfo;
    this.tvSelfNickname = tvSelfNickname;
    this.tvSelfRank = tvSelfRank;
    this.tvSelfValue1 = tvSelfValue1;
    this.tvSelfValue2 = tvSelfValue2;
    this.viewBack = viewBack;
    this.viewBottom = viewBottom;
    this.viewChoose = viewChoose;
    this.viewCountDown = viewCountDown;
    this.viewPopup = viewPopup;
    this.viewRoot = viewRoot;
    this.viewSelf = viewSelf;
    this.viewSelfValue1 = viewSelfValue1;
    this.viewTip = viewTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankClubBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container itself. With no parent, the inflater also has none to build the root's layout
    // params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankClubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // stays false so that inflate returns the new root view rather than the parent, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.fragment_rank_club, parent, false);
    // Attaching is done by hand after inflating. When attachToParent is true, parent must be
    // non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankClubBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in declaration order and stop at the first one that returns null. If both
      // ivChooseArrow and viewTip were absent, the thrown message would name only ivChooseArrow.
      id = R.id.ivChooseArrow;
      // The generic result of findChildViewById is typed by the variable it is assigned to. A view
      // that has the right id but a different class therefore fails here with a ClassCastException
      // rather than the missing-view error.
      ImageView ivChooseArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivChooseArrow == null) {
        break missingId;
      }

      id = R.id.ivSelfAvatar;
      RoundedImageView ivSelfAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivSelfAvatar == null) {
        break missingId;
      }

      id = R.id.llMenuWeek1;
      LinearLayout llMenuWeek1 = ViewBindings.findChildViewById(rootView, id);
      if (llMenuWeek1 == null) {
        break missingId;
      }

      id = R.id.llMenuWeek2;
      LinearLayout llMenuWeek2 = ViewBindings.findChildViewById(rootView, id);
      if (llMenuWeek2 == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      FrameLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.refreshView;
      LiveSwipeRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.rvRank;
      RecyclerViewAtViewPager2 rvRank = ViewBindings.findChildViewById(rootView, id);
      if (rvRank == null) {
        break missingId;
      }

      id = R.id.tvChooseNow;
      ControlTextView tvChooseNow = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseNow == null) {
        break missingId;
      }

      id = R.id.tvCountDownDay;
      TextView tvCountDownDay = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDownDay == null) {
        break missingId;
      }

      id = R.id.tvCountDownHour;
      TextView tvCountDownHour = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDownHour == null) {
        break missingId;
      }

      id = R.id.tvCountDownMinute;
      TextView tvCountDownMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDownMinute == null) {
        break missingId;
      }

      id = R.id.tvSelfCount;
      ControlTextView tvSelfCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfCount == null) {
        break missingId;
      }

      id = R.id.tvSelfInfo;
      ControlTextView tvSelfInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfInfo == null) {
        break missingId;
      }

      id = R.id.tvSelfNickname;
      ControlTextView tvSelfNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfNickname == null) {
        break missingId;
      }

      id = R.id.tvSelfRank;
      ControlTextView tvSelfRank = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfRank == null) {
        break missingId;
      }

      id = R.id.tvSelfValue1;
      ControlTextView tvSelfValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfValue1 == null) {
        break missingId;
      }

      id = R.id.tvSelfValue2;
      ControlTextView tvSelfValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfValue2 == null) {
        break missingId;
      }

      id = R.id.viewBack;
      ImageView viewBack = ViewBindings.findChildViewById(rootView, id);
      if (viewBack == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.viewChoose;
      LinearLayout viewChoose = ViewBindings.findChildViewById(rootView, id);
      if (viewChoose == null) {
        break missingId;
      }

      id = R.id.viewCountDown;
      LinearLayout viewCountDown = ViewBindings.findChildViewById(rootView, id);
      if (viewCountDown == null) {
        break missingId;
      }

      id = R.id.viewPopup;
      LinearLayout viewPopup = ViewBindings.findChildViewById(rootView, id);
      if (viewPopup == null) {
        break missingId;
      }

      // The root is not searched for by id, because findChildViewById looks only among the root's
      // descendants. Casting it directly means a root that is not a FrameLayout throws
      // ClassCastException instead of the missing-view message.
      FrameLayout viewRoot = (FrameLayout) rootView;

      id = R.id.viewSelf;
      FrameLayout viewSelf = ViewBindings.findChildViewById(rootView, id);
      if (viewSelf == null) {
        break missingId;
      }

      id = R.id.viewSelfValue1;
      LinearLayout viewSelfValue1 = ViewBindings.findChildViewById(rootView, id);
      if (viewSelfValue1 == null) {
        break missingId;
      }

      id = R.id.viewTip;
      ImageView viewTip = ViewBindings.findChildViewById(rootView, id);
      if (viewTip == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The same cast root is passed as both rootView
      // and viewRoot.
      return new FragmentRankClubBinding((FrameLayout) rootView, ivChooseArrow, ivSelfAvatar,
          llMenuWeek1, llMenuWeek2, pnlHeader, refreshView, rvRank, tvChooseNow, tvCountDownDay,
          tvCountDownHour, tvCountDownMinute, tvSelfCount, tvSelfInfo, tvSelfNickname, tvSelfRank,
          tvSelfValue1, tvSelfValue2, viewBack, viewBottom, viewChoose, viewCountDown, viewPopup,
          viewRoot, viewSelf, viewSelfValue1, viewTip);
    }
    // id still holds the value set just before the failed lookup. getResourceName turns it into
    // its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never get a partly filled binding and need
    // not null-check the result of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
