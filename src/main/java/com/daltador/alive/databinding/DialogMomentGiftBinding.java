/*
 * Binds the views of the dialog_moment_gift layout, whose root is a ConstraintLayout, to typed
 * fields. inflate builds the tree from the layout resource and passes its root to bind. bind
 * fetches fifteen required descendants by id in a fixed order and builds the binding through the
 * private constructor. The root is exposed twice, through getRoot and through the viewRoot field,
 * and both return the same object. A missing id stops binding with a NullPointerException that
 * names it.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class DialogMomentGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGiftBg;

  @NonNull
  public final LinearLayout llTopup;

  @NonNull
  public final ControlTextView tvAction;

  @NonNull
  public final ControlTextView tvGold;

  @NonNull
  public final ControlTextView tvNickname;

  @NonNull
  public final ControlTextView tvNum;

  @NonNull
  public final ControlTextView tvRecharge;

  /**
   * Typed as plain View, so only View members are reachable without a cast; vEmptyClose below is
   * typed the same way.
   */
  @NonNull
  public final View vEmpty;

  @NonNull
  public final View vEmptyClose;

  @NonNull
  public final LinearLayout viewContent;

  @NonNull
  public final LinearLayout viewDot;

  @NonNull
  public final LinearLayout viewNum;

  /**
   * The androidx ViewPager, so callers supply pages through its adapter API rather than a
   * RecyclerView one.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Not found by a lookup; bind sets this to the cast root view, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout viewRoot;

  /**
   * Private, so every instance comes from bind with all seventeen references already checked or
   * cast.
   */
  private DialogMomentGiftBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivClose, @NonNull ImageView ivGiftBg, @NonNull LinearLayout llTopup,
      @NonNull ControlTextView tvAction, @NonNull ControlTextView tvGold,
      @NonNull ControlTextView tvNickname, @NonNull ControlTextView tvNum,
      @NonNull ControlTextView tvRecharge, @NonNull View vEmpty, @NonNull View vEmptyClose,
      @NonNull LinearLayout viewContent, @NonNull LinearLayout viewDot,
      @NonNull LinearLayout viewNum, @NonNull ViewPager viewPager,
      @NonNull ConstraintLayout viewRoot) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivClose = ivClose;
    this.ivGiftBg = ivGiftBg;
    this.llTopup = llTopup;
    this.tvAction = tvAction;
    this.tvGold = tvGold;
    this.tvNickname = tvNickname;
    this.tvNum = tvNum;
    this.tvRecharge = tvRecharge;
    this.vEmpty = vEmpty;
    this.vEmptyClose = vEmptyClose;
    this.viewContent = viewContent;
    this.viewDot = viewDot;
    this.viewNum = viewNum;
    this.viewPager = viewPager;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMomentGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, so the root is inflated without container layout params and
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMomentGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only shapes the layout params. When
    // attachToParent is true, parent is added to explicitly and must not be null, or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_moment_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMomentGiftBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run top to bottom, and each stores its id first. A break therefore leaves the first
    // absent view's id in id. For example, if ivAvatar, ivClose and ivGiftBg exist but llTopup
    // does not, the error names llTopup and the remaining ids are never searched.
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivGiftBg;
      ImageView ivGiftBg = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftBg == null) {
        break missingId;
      }

      id = R.id.llTopup;
      LinearLayout llTopup = ViewBindings.findChildViewById(rootView, id);
      if (llTopup == null) {
        break missingId;
      }

      id = R.id.tvAction;
      ControlTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvGold;
      ControlTextView tvGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      ControlTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvNum;
      ControlTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvRecharge;
      ControlTextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.vEmpty;
      View vEmpty = ViewBindings.findChildViewById(rootView, id);
      if (vEmpty == null) {
        break missingId;
      }

      id = R.id.vEmptyClose;
      View vEmptyClose = ViewBindings.findChildViewById(rootView, id);
      if (vEmptyClose == null) {
        break missingId;
      }

      id = R.id.viewContent;
      LinearLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.viewDot;
      LinearLayout viewDot = ViewBindings.findChildViewById(rootView, id);
      if (viewDot == null) {
        break missingId;
      }

      id = R.id.viewNum;
      LinearLayout viewNum = ViewBindings.findChildViewById(rootView, id);
      if (viewNum == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root needs no search; it only has to be a ConstraintLayout, or this cast throws a
      // ClassCastException.
      ConstraintLayout viewRoot = (ConstraintLayout) rootView;

      // rootView appears twice in this call, once as the private root and once as viewRoot.
      return new DialogMomentGiftBinding((ConstraintLayout) rootView, ivAvatar, ivClose, ivGiftBg,
          llTopup, tvAction, tvGold, tvNickname, tvNum, tvRecharge, vEmpty, vEmptyClose,
          viewContent, viewDot, viewNum, viewPager, viewRoot);
    }
    // Reached only after a break; the numeric id is turned into its resource name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
