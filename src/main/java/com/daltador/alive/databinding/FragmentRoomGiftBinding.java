/*
 * Holds typed references to the LinearLayout root of the fragment_room_gift layout and to 25 views
 * inside it, so callers reach them through fields instead of looking each one up. An instance is
 * built only by bind, which both inflate overloads call after inflating the layout, and bind
 * either resolves every required view or throws. All references are final and set once in the
 * private constructor, so a binding stays tied to the single view tree it was created from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.GiftSendAnimLayout;
import com.daltador.alive.ui.view.live.GiftSendRewardAnimView;
import com.daltador.alive.ui.view.live.SendBatchView;

/**
 * Implements ViewBinding so code that handles bindings in general can take the root through
 * getRoot without knowing this concrete layout.
 */
public final class FragmentRoomGiftBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same object that was passed to bind,
   * cast to LinearLayout in bind's final step.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is non-null once constructed, because bind calls the constructor only
   * after every lookup has returned a view.
   */
  @NonNull
  public final FrameLayout containerCombo;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivGold;

  @NonNull
  public final LinearLayout llSend;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final RoundCornerProgressBar progressGrade;

  @NonNull
  public final RecyclerView recyclerViewNumSelect;

  @NonNull
  public final RecyclerView recyclerViewSendUser;

  @NonNull
  public final ControlTextView tvActionTitle;

  @NonNull
  public final ControlTextView tvAll;

  @NonNull
  public final ControlTextView tvCombo;

  @NonNull
  public final ControlTextView tvComboNum;

  @NonNull
  public final ControlTextView tvExp;

  @NonNull
  public final ControlTextView tvGift;

  @NonNull
  public final ControlTextView tvGold;

  @NonNull
  public final ControlTextView tvGrade;

  @NonNull
  public final ControlTextView tvNum;

  @NonNull
  public final ControlTextView tvPocket;

  @NonNull
  public final ControlTextView tvSend;

  @NonNull
  public final ControlTextView tvUnSend;

  @NonNull
  public final SendBatchView viewCombo;

  @NonNull
  public final GiftSendAnimLayout viewGiftSend;

  @NonNull
  public final LinearLayout viewRecharge;

  @NonNull
  public final LinearLayout viewSelectNum;

  @NonNull
  public final GiftSendRewardAnimView viewSendRewardAnim;

  /**
   * Private, so every instance passes through bind's checks. It only stores its arguments and does
   * no lookup or validation of its own.
   */
  private FragmentRoomGiftBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout containerCombo, @NonNull FrameLayout flContainer,
      @NonNull ImageView ivGold, @NonNull LinearLayout llSend, @NonNull LinearLayout llTab,
      @NonNull RoundCornerProgressBar progressGrade, @NonNull RecyclerView recyclerViewNumSelect,
      @NonNull RecyclerView recyclerViewSendUser, @NonNull ControlTextView tvActionTitle,
      @NonNull ControlTextView tvAll, @NonNull ControlTextView tvCombo,
      @NonNull ControlTextView tvComboNum, @NonNull ControlTextView tvExp,
      @NonNull ControlTextView tvGift, @NonNull ControlTextView tvGold,
      @NonNull ControlTextView tvGrade, @NonNull ControlTextView tvNum,
      @NonNull ControlTextView tvPocket, @NonNull ControlTextView tvSend,
      @NonNull ControlTextView tvUnSend, @NonNull SendBatchView viewCombo,
      @NonNull GiftSendAnimLayout viewGiftSend, @NonNull LinearLayout viewRecharge,
      @NonNull LinearLayout viewSelectNum, @NonNull GiftSendRewardAnimView viewSendRewardAnim) {
    this.rootView = rootView;
    this.containerCombo = containerCombo;
    this.flContainer = flContainer;
    this.ivGold = ivGold;
    this.llSend = llSend;
    this.llTab = llTab;
    this.progressGrade = progressGrade;
    this.recyclerViewNumSelect = recyclerViewNumSelect;
    this.recyclerViewSendUser = recyclerViewSendUser;
    this.tvActionTitle = tvActionTitle;
    this.tvAll = tvAll;
    this.tvCombo = tvCombo;
    this.tvComboNum = tvComboNum;
    this.tvExp = tvExp;
    this.tvGift = tvGift;
    this.tvGold = tvGold;
    this.tvGrade = tvGrade;
    this.tvNum = tvNum;
    this.tvPocket = tvPocket;
    this.tvSend = tvSend;
    this.tvUnSend = tvUnSend;
    this.viewCombo = viewCombo;
    this.viewGiftSend = viewGiftSend;
    this.viewRecharge = viewRecharge;
    this.viewSelectNum = viewSelectNum;
    this.viewSendRewardAnim = viewSendRewardAnim;
  }

  /**
   * Returns the view given to bind, not a fresh lookup. After inflate it is the newly inflated
   * root, whether or not it was added to the parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attachment, so the root gets no layout parameters from a parent and
   * the caller must add it to a hierarchy.
   */
  @NonNull
  public static FragmentRoomGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the inflater returns this layout's root rather than the
    // parent, which is what bind needs. A parent, if given, still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_room_gift, parent, false);
    // When this is true the parent must be non-null, since addView is called on it directly and a
    // null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required id under rootView with ViewBindings.findChildViewById, in the order the
   * fields are declared, and builds the binding only when all 25 are found. The labeled block is a
   * single failure exit: any null result breaks out with id still holding the id that was not
   * found.
   */
  @NonNull
  public static FragmentRoomGiftBinding bind(@NonNull View rootView) {
    // Declared outside the block so that the failure path after it can read the last id tried.
    int id;
    missingId: {
      // Each step assigns id before its lookup, which is what lets the failure path name exactly
      // the view that was missing.
      id = R.id.containerCombo;
      FrameLayout containerCombo = ViewBindings.findChildViewById(rootView, id);
      if (containerCombo == null) {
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

      id = R.id.llTab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      // The lookup is generic, so the result is cast to the declared type on assignment. A view
      // with this id but of another class throws ClassCastException here instead of yielding null.
      id = R.id.progressGrade;
      RoundCornerProgressBar progressGrade = ViewBindings.findChildViewById(rootView, id);
      if (progressGrade == null) {
        break missingId;
      }

      id = R.id.recyclerViewNumSelect;
      RecyclerView recyclerViewNumSelect = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewNumSelect == null) {
        break missingId;
      }

      id = R.id.recyclerViewSendUser;
      RecyclerView recyclerViewSendUser = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSendUser == null) {
        break missingId;
      }

      id = R.id.tvActionTitle;
      ControlTextView tvActionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActionTitle == null) {
        break missingId;
      }

      id = R.id.tvAll;
      ControlTextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tvCombo;
      ControlTextView tvCombo = ViewBindings.findChildViewById(rootView, id);
      if (tvCombo == null) {
        break missingId;
      }

      id = R.id.tvComboNum;
      ControlTextView tvComboNum = ViewBindings.findChildViewById(rootView, id);
      if (tvComboNum == null) {
        break missingId;
      }

      // Example: if containerCombo through tvComboNum are all present but tvExp is absent, this
      // check breaks out with id equal to R.id.tvExp, and no later lookup is attempted.
      id = R.id.tvExp;
      ControlTextView tvExp = ViewBindings.findChildViewById(rootView, id);
      if (tvExp == null) {
        break missingId;
      }

      id = R.id.tvGift;
      ControlTextView tvGift = ViewBindings.findChildViewById(rootView, id);
      if (tvGift == null) {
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

      id = R.id.tvPocket;
      ControlTextView tvPocket = ViewBindings.findChildViewById(rootView, id);
      if (tvPocket == null) {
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

      id = R.id.viewCombo;
      SendBatchView viewCombo = ViewBindings.findChildViewById(rootView, id);
      if (viewCombo == null) {
        break missingId;
      }

      id = R.id.viewGiftSend;
      GiftSendAnimLayout viewGiftSend = ViewBindings.findChildViewById(rootView, id);
      if (viewGiftSend == null) {
        break missingId;
      }

      id = R.id.viewRecharge;
      LinearLayout viewRecharge = ViewBindings.findChildViewById(rootView, id);
      if (viewRecharge == null) {
        break missingId;
      }

      id = R.id.viewSelectNum;
      LinearLayout viewSelectNum = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectNum == null) {
        break missingId;
      }

      // This is the last required lookup. Reaching the return below means none of the 25 checks
      // broke out.
      id = R.id.viewSendRewardAnim;
      GiftSendRewardAnimView viewSendRewardAnim = ViewBindings.findChildViewById(rootView, id);
      if (viewSendRewardAnim == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so bind must be given this layout's root itself. A root of
      // another class throws ClassCastException even when every child was found.
      return new FragmentRoomGiftBinding((LinearLayout) rootView, containerCombo, flContainer,
          ivGold, llSend, llTab, progressGrade, recyclerViewNumSelect, recyclerViewSendUser,
          tvActionTitle, tvAll, tvCombo, tvComboNum, tvExp, tvGift, tvGold, tvGrade, tvNum,
          tvPocket, tvSend, tvUnSend, viewCombo, viewGiftSend, viewRecharge, viewSelectNum,
          viewSendRewardAnim);
    }
    // Reached only by a break. getResourceName turns the numeric id into a readable name of the
    // form package:type/entry, ending in id/tvExp for the case traced above.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing id, so several absent views surface one at a time across
    // attempts.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
