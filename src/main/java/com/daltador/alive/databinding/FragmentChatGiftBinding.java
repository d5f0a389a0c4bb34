/*
 * Turns the fragment_chat_gift layout into an object whose public final fields point at fifteen of
 * its child views, so callers reach them without their own lookups. Either inflate overload builds
 * the view tree and hands its root to bind. bind looks up each required child by id in a fixed
 * order and calls the private constructor only when every lookup succeeds. The first id not found
 * makes bind throw instead of returning a partly filled binding. Instances hold nothing but these
 * view references, which never change after construction.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class FragmentChatGiftBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot; bind casts it to
   * LinearLayout, so this binding only fits a layout whose top element is one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerDot;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivGold;

  @NonNull
  public final LinearLayout llSend;

  @NonNull
  public final RoundCornerProgressBar progressGrade;

  @NonNull
  public final ControlTextView tvActionTitle;

  @NonNull
  public final ControlTextView tvExp;

  @NonNull
  public final ControlTextView tvGold;

  @NonNull
  public final ControlTextView tvGrade;

  @NonNull
  public final ControlTextView tvNum;

  @NonNull
  public final ControlTextView tvSend;

  @NonNull
  public final ControlTextView tvUnSend;

  @NonNull
  public final LinearLayout viewGrade;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final LinearLayout viewRecharge;

  /**
   * Private, so bind is the only way to get an instance, and every field therefore refers to a
   * view that was actually found.
   */
  private FragmentChatGiftBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerDot, @NonNull FrameLayout flContainer,
      @NonNull ImageView ivGold, @NonNull LinearLayout llSend,
      @NonNull RoundCornerProgressBar progressGrade, @NonNull ControlTextView tvActionTitle,
      @NonNull ControlTextView tvExp, @NonNull ControlTextView tvGold,
      @NonNull ControlTextView tvGrade, @NonNull ControlTextView tvNum,
      @NonNull ControlTextView tvSend, @NonNull ControlTextView tvUnSend,
      @NonNull LinearLayout viewGrade, @NonNull ViewPager2 viewPager,
      @NonNull LinearLayout viewRecharge) {
    this.rootView = rootView;
    this.containerDot = containerDot;
    this.flContainer = flContainer;
    this.ivGold = ivGold;
    this.llSend = llSend;
    this.progressGrade = progressGrade;
    this.tvActionTitle = tvActionTitle;
    this.tvExp = tvExp;
    this.tvGold = tvGold;
    this.tvGrade = tvGrade;
    this.tvNum = tvNum;
    this.tvSend = tvSend;
    this.tvUnSend = tvUnSend;
    this.viewGrade = viewGrade;
    this.viewPager = viewPager;
    this.viewRecharge = viewRecharge;
  }

  /**
   * Narrows the View return type of ViewBinding to LinearLayout, so callers get the root's
   * concrete type without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has nothing to build layout params from and the root's
   * own layout attributes are not applied until the view is added somewhere.
   */
  @NonNull
  public static FragmentChatGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, even when attaching, so a given parent only supplies matching
    // layout params; attaching is done by addView below, and both cases then go through the same
    // bind.
    View root = inflater.inflate(R.layout.fragment_chat_gift, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree inflated from this layout, such as one a fragment inflated on its own,
   * not only on roots returned by inflate.
   */
  @NonNull
  public static FragmentChatGiftBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it still holds the first missing id:
    // with ivGold and tvExp both absent, containerDot and flContainer pass, id becomes
    // R.id.ivGold, that check fails and ivGold is reported, never tvExp.
    missingId: {
      id = R.id.containerDot;
      LinearLayout containerDot = ViewBindings.findChildViewById(rootView, id);
      if (containerDot == null) {
        break missingId;
      }

      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.ivGold;
      ImageView ivGold = ViewBindings.findChildViewById(rootView, id);
      if (ivGold == null) {
        break missingId;
      }

      id = R.id.llSend;
      LinearLayout llSend = ViewBindings.findChildViewById(rootView, id);
      if (llSend == null) {
        break missingId;
      }

      id = R.id.progressGrade;
      RoundCornerProgressBar progressGrade = ViewBindings.findChildViewById(rootView, id);
      if (progressGrade == null) {
        break missingId;
      }

      id = R.id.tvActionTitle;
      ControlTextView tvActionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActionTitle == null) {
        break missingId;
      }

      id = R.id.tvExp;
      ControlTextView tvExp = ViewBindings.findChildViewById(rootView, id);
      if (tvExp == null) {
        break missingId;
      }

      id = R.id.tvGold;
      ControlTextView tvGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tvGrade;
      ControlTextView tvGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tvNum;
      ControlTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvSend;
      ControlTextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tvUnSend;
      ControlTextView tvUnSend = ViewBindings.findChildViewById(rootView, id);
      if (tvUnSend == null) {
        break missingId;
      }

      id = R.id.viewGrade;
      LinearLayout viewGrade = ViewBindings.findChildViewById(rootView, id);
      if (viewGrade == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewRecharge;
      LinearLayout viewRecharge = ViewBindings.findChildViewById(rootView, id);
      if (viewRecharge == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned views; the cast throws ClassCastException
      // if rootView is not a LinearLayout.
      return new FragmentChatGiftBinding((LinearLayout) rootView, containerDot, flContainer,
          ivGold, llSend, progressGrade, tvActionTitle, tvExp, tvGold, tvGrade, tvNum, tvSend,
          tvUnSend, viewGrade, viewPager, viewRecharge);
    }
    // Builds the error message from the resource name, for example "com.daltador.alive:id/tvGold",
    // rather than the raw int id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a layout that lacks a required id fails at binding time
    // rather than on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
