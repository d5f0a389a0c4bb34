/*
 * Holds typed references to the views of the layout_pk_panel layout: a RelativeLayout root and 30
 * required children, each a public final field. Both inflate methods inflate the layout and end in
 * bind, and bind can also take a root inflated elsewhere. bind looks up every child by id in a
 * fixed order and throws a NullPointerException naming the first id it cannot find, so an instance
 * only exists with every reference non-null. Fields are set once in the private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.ImageWithTextView;
import com.daltador.alive.ui.view.live.anim.PkValueView;
import com.tencent.qgame.animplayer.AnimView;

public final class LayoutPkPanelBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed only through getRoot, which returns it already typed as
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AnimView avPkStart;

  @NonNull
  public final FrameLayout customerPanel;

  /**
   * The frameCustomerUser and frameMainUser fields are separate ids numbered 1 to 3, and bind
   * checks each one on its own. A fourth slot would need a field, a constructor parameter, a
   * lookup and a constructor argument.
   */
  @NonNull
  public final FrameLayout frameCustomerUser1;

  @NonNull
  public final FrameLayout frameCustomerUser2;

  @NonNull
  public final FrameLayout frameCustomerUser3;

  @NonNull
  public final FrameLayout frameMainUser1;

  @NonNull
  public final FrameLayout frameMainUser2;

  @NonNull
  public final FrameLayout frameMainUser3;

  @NonNull
  public final FrameLayout framePanel;

  @NonNull
  public final ImageView imgCustomAva1;

  @NonNull
  public final ImageView imgCustomAva2;

  @NonNull
  public final ImageView imgCustomAva3;

  @NonNull
  public final ImageView imgMainAva1;

  @NonNull
  public final ImageView imgMainAva2;

  @NonNull
  public final ImageView imgMainAva3;

  /**
   * The layout must declare ImageWithTextView or a subclass at R.id.imgTxtDraw. The lookup result
   * is cast on assignment in bind, so any other view class there fails with a ClassCastException.
   */
  @NonNull
  public final ImageWithTextView imgTxtDraw;

  /**
   * This field and several below are looked up under snake_case ids, here R.id.iv_other_ava, so
   * the field name differs from the id text; search the layout by the id used in bind.
   */
  @NonNull
  public final ImageView ivOtherAva;

  @NonNull
  public final ImageView ivOtherFlow;

  @NonNull
  public final ImageView ivPkOtherMuteSetting;

  @NonNull
  public final ImageView ivTimeDown;

  /**
   * Looked up under R.id.ll_fllow. Renaming this field alone leaves bind working, but changing the
   * id in the layout also requires editing the lookup.
   */
  @NonNull
  public final LinearLayout llFllow;

  @NonNull
  public final FrameLayout mainPanel;

  @NonNull
  public final PkValueView pkValueView;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final ControlTextView tvCustomValue;

  @NonNull
  public final ControlTextView tvMainValue;

  @NonNull
  public final TextView tvOtherNickname;

  @NonNull
  public final TextView tvStartPk;

  @NonNull
  public final TextView tvWaitPkStart;
  
  @NonNull
  public final LinearLayout viewPkDevote;

  /**
   * Private, so bind is the only way to build an instance; it stores the arguments in the order
   * bind passes them and checks nothing itself.
   */
  private LayoutPkPanelBinding(@NonNull RelativeLayout rootView, @NonNull AnimView avPkStart,
      @NonNull FrameLayout customerPanel, @NonNull FrameLayout frameCustomerUser1,
      @NonNull FrameLayout frameCustomerUser2, @NonNull FrameLayout frameCustomerUser3,
      @NonNull FrameLayout frameMainUser1, @NonNull FrameLayout frameMainUser2,
      @NonNull FrameLayout frameMainUser3, @NonNull FrameLayout framePanel,
      @NonNull ImageView imgCustomAva1, @NonNull ImageView imgCustomAva2,
      @NonNull ImageView imgCustomAva3, @NonNull ImageView imgMainAva1,
      @NonNull ImageView imgMainAva2, @NonNull ImageView imgMainAva3,
      @NonNull ImageWithTextView imgTxtDraw, @NonNull ImageView ivOtherAva,
      @NonNull ImageView ivOtherFlow, @NonNull ImageView ivPkOtherMuteSetting,
      @NonNull ImageView ivTimeDown, @NonNull LinearLayout llFllow,
      @NonNull FrameLayout mainPanel, @NonNull PkValueView pkValueView,
      @NonNull TextView tvCountdown, @NonNull ControlTextView tvCustomValue,
      @NonNull ControlTextView tvMainValue, @NonNull TextView tvOtherNickname,
      @NonNull TextView tvStartPk, @NonNull TextView tvWaitPkStart,
      @NonNull LinearLayout viewPkDevote) {
    this.rootView = rootView;
    this.avPkStart = avPkStart;
    this.customerPanel = customerPanel;
    this.frameCustomerUser1 = frameCustomerUser1;
    this.frameCustomerUser2 = frameCustomerUser2;
    this.frameCustomerUser3 = frameCustomerUser3;
    this.frameMainUser1 = frameMainUser1;
    this.frameMainUser2 = frameMainUser2;
    this.frameMainUser3 = frameMainUser3;
    this.framePanel = framePanel;
    this.imgCustomAva1 = imgCustomAva1;
    this.imgCustomAva2 = imgCustomAva2;
    this.imgCustomAva3 = imgCustomAva3;
    this.imgMainAva1 = imgMainAva1;
    this.imgMainAva2 = imgMainAva2;
    this.imgMainAva3 = imgMainAva3;
    this.imgTxtDraw = imgTxtDraw;
    this.ivOtherAva = ivOtherAva;
    this.ivOtherFlow = ivOtherFlow;
    this.ivPkOtherMuteSetting = ivPkOtherMuteSetting;
    this.ivTimeDown = ivTimeDown;
    this.llFllow = llFllow;
    this.mainPanel = mainPanel;
    this.pkValueView = pkValueView;
    this.tvCountdown = tvCountdown;
    this.tvCustomValue = tvCustomValue;
    this.tvMainValue = tvMainValue;
    this.tvOtherNickname = tvOtherNickname;
    this.tvStartPk = tvStartPk;
    this.tvWaitPkStart = tvWaitPkStart;
    this.viewPkDevote = viewPkDevote;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so LayoutInflater cannot build layout params for the root and its
   * layout_ attributes are not applied. A later addView by the caller gives the root that
   * container's default params instead.
   */
  @NonNull
  public static LayoutPkPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is used to create the root's layout params. Attachment happens only when
   * attachToParent is true, and parent must then be non-null or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static LayoutPkPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned View the layout's own root rather than parent, which bind
    // needs for its cast to RelativeLayout and its child lookups.
    View root = inflater.inflate(R.layout.layout_pk_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root whose tree came from layout_pk_panel. The root must be a RelativeLayout;
   * otherwise the cast in the return statement throws a ClassCastException, but only after all 30
   * lookups have succeeded.
   */
  @NonNull
  public static LayoutPkPanelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every lookup stores its id before searching, and a null result breaks out of this block with
    // id still holding that value. For example, if customerPanel is absent, id is
    // R.id.customerPanel at the break and no later lookup runs, so only the first missing view in
    // this order is reported even when several are absent.
    missingId: {
      id = R.id.avPkStart;
      // findChildViewById searches the descendants of rootView, not rootView itself, so a root
      // carrying this id would not satisfy the lookup.
      AnimView avPkStart = ViewBindings.findChildViewById(rootView, id);
      if (avPkStart == null) {
        break missingId;
      }

      id = R.id.customerPanel;
      FrameLayout customerPanel = ViewBindings.findChildViewById(rootView, id);
      if (customerPanel == null) {
        break missingId;
      }

      id = R.id.frameCustomerUser1;
      FrameLayout frameCustomerUser1 = ViewBindings.findChildViewById(rootView, id);
      if (frameCustomerUser1 == null) {
        break missingId;
      }

      id = R.id.frameCustomerUser2;
      FrameLayout frameCustomerUser2 = ViewBindings.findChildViewById(rootView, id);
      if (frameCustomerUser2 == null) {
        break missingId;
      }

      id = R.id.frameCustomerUser3;
      FrameLayout frameCustomerUser3 = ViewBindings.findChildViewById(rootView, id);
      if (frameCustomerUser3 == null) {
        break missingId;
      }

      id = R.id.frameMainUser1;
      FrameLayout frameMainUser1 = ViewBindings.findChildViewById(rootView, id);
      if (frameMainUser1 == null) {
        break missingId;
      }

      id = R.id.frameMainUser2;
      FrameLayout frameMainUser2 = ViewBindings.findChildViewById(rootView, id);
      if (frameMainUser2 == null) {
        break missingId;
      }

      id = R.id.frameMainUser3;
      FrameLayout frameMainUser3 = ViewBindings.findChildViewById(rootView, id);
      if (frameMainUser3 == null) {
        break missingId;
      }

      id = R.id.framePanel;
      FrameLayout framePanel = ViewBindings.findChildViewById(rootView, id);
      if (framePanel == null) {
        break missingId;
      }

      id = R.id.imgCustomAva1;
      ImageView imgCustomAva1 = ViewBindings.findChildViewById(rootView, id);
      if (imgCustomAva1 == null) {
        break missingId;
      }

      id = R.id.imgCustomAva2;
      ImageView imgCustomAva2 = ViewBindings.findChildViewById(rootView, id);
      if (imgCustomAva2 == null) {
        break missingId;
      }

      id = R.id.imgCustomAva3;
      ImageView imgCustomAva3 = ViewBindings.findChildViewById(rootView, id);
      if (imgCustomAva3 == null) {
        break missingId;
      }

      id = R.id.imgMainAva1;
      ImageView imgMainAva1 = ViewBindings.findChildViewById(rootView, id);
      if (imgMainAva1 == null) {
        break missingId;
      }

      id = R.id.imgMainAva2;
      ImageView imgMainAva2 = ViewBindings.findChildViewById(rootView, id);
      if (imgMainAva2 == null) {
        break missingId;
      }

      id = R.id.imgMainAva3;
      ImageView imgMainAva3 = ViewBindings.findChildViewById(rootView, id);
      if (imgMainAva3 == null) {
        break missingId;
      }

      id = R.id.imgTxtDraw;
      ImageWithTextView imgTxtDraw = ViewBindings.findChildViewById(rootView, id);
      if (imgTxtDraw == null) {
        break missingId;
      }

      id = R.id.iv_other_ava;
      ImageView ivOtherAva = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherAva == null) {
        break missingId;
      }

      id = R.id.iv_other_flow;
      ImageView ivOtherFlow = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherFlow == null) {
        break missingId;
      }

      id = R.id.iv_pk_other_mute_setting;
      ImageView ivPkOtherMuteSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivPkOtherMuteSetting == null) {
        break missingId;
      }

      id = R.id.iv_time_down;
      ImageView ivTimeDown = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeDown == null) {
        break missingId;
      }

      id = R.id.ll_fllow;
      LinearLayout llFllow = ViewBindings.findChildViewById(rootView, id);
      if (llFllow == null) {
        break missingId;
      }

      id = R.id.mainPanel;
      FrameLayout mainPanel = ViewBindings.findChildViewById(rootView, id);
      if (mainPanel == null) {
        break missingId;
      }

      id = R.id.pk_value_view;
      PkValueView pkValueView = ViewBindings.findChildViewById(rootView, id);
      if (pkValueView == null) {
        break missingId;
      }

      id = R.id.tvCountdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tvCustomValue;
      ControlTextView tvCustomValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomValue == null) {
        break missingId;
      }

      id = R.id.tvMainValue;
      ControlTextView tvMainValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMainValue == null) {
        break missingId;
      }

      id = R.id.tv_other_nickname;
      TextView tvOtherNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherNickname == null) {
        break missingId;
      }

      id = R.id.tv_start_pk;
      TextView tvStartPk = ViewBindings.findChildViewById(rootView, id);
      if (tvStartPk == null) {
        break missingId;
      }

      id = R.id.tv_wait_pk_start;
      TextView tvWaitPkStart = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitPkStart == null) {
        break missingId;
      }

      id = R.id.viewPkDevote;
      LinearLayout viewPkDevote = ViewBindings.findChildViewById(rootView, id);
      if (viewPkDevote == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list exactly. Many neighbours
      // share a type, so a swap would still compile but bind the wrong view to a field.
      return new LayoutPkPanelBinding((RelativeLayout) rootView, avPkStart, customerPanel,
          frameCustomerUser1, frameCustomerUser2, frameCustomerUser3, frameMainUser1,
          frameMainUser2, frameMainUser3, framePanel, imgCustomAva1, imgCustomAva2, imgCustomAva3,
          imgMainAva1, imgMainAva2, imgMainAva3, imgTxtDraw, ivOtherAva, ivOtherFlow,
          ivPkOtherMuteSetting, ivTimeDown, llFllow, mainPanel, pkValueView, tvCountdown,
          tvCustomValue, tvMainValue, tvOtherNickname, tvStartPk, tvWaitPkStart, viewPkDevote);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the id as written in resources rather than as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to recover from a mismatched layout must catch NullPointerException; bind
    // never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
