/*
 * Binds a chat list row for official accounts, with a SwipeRevealLayout root and typed references
 * to its avatar, confirmation, gift, dot and text views. Both inflate overloads delegate to bind,
 * which resolves each required child by id in declaration order. bind builds the instance only
 * when all are found; otherwise it throws with the resource name of the first missing id. Unlike
 * the other row bindings, pnlBackAva here is a RelativeLayout, so code that casts or configures it
 * must expect that type.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.adapters.SwipeRevealLayout;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.custom.MyRoundedImageView;

public final class LayoutChatListOfficialItemBinding implements ViewBinding {
  @NonNull
  private final SwipeRevealLayout rootView;

  @NonNull
  public final FrameLayout flDelOnItem;

  @NonNull
  public final ImageView imgAva;

  @NonNull
  public final ImageView imgConfirmState;

  @NonNull
  public final MyRoundedImageView imgNationality;

  @NonNull
  public final ImageView imgPrivilege;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Typed as RelativeLayout in this row, so a layout whose pnlBackAva is another container type
   * fails with ClassCastException in bind.
   */
  @NonNull
  public final RelativeLayout pnlBackAva;

  @NonNull
  public final LinearLayout pnlInfo;

  /**
   * Same instance as rootView; bind assigns it from the root cast, not from a child lookup.
   */
  @NonNull
  public final SwipeRevealLayout swipeRevealLayout;

  @NonNull
  public final ControlTextView txtDot;

  @NonNull
  public final ControlTextView txtLastSeen;

  @NonNull
  public final ControlTextView txtMessage;

  @NonNull
  public final ControlTextView txtName;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private LayoutChatListOfficialItemBinding(@NonNull SwipeRevealLayout rootView,
      @NonNull FrameLayout flDelOnItem, @NonNull ImageView imgAva,
      @NonNull ImageView imgConfirmState, @NonNull MyRoundedImageView imgNationality,
      @NonNull ImageView imgPrivilege, @NonNull ImageView ivGift, @NonNull LinearLayout llContent,
      @NonNull RelativeLayout pnlBackAva, @NonNull LinearLayout pnlInfo,
      @NonNull SwipeRevealLayout swipeRevealLayout, @NonNull ControlTextView txtDot,
      @NonNull ControlTextView txtLastSeen, @NonNull ControlTextView txtMessage,
      @NonNull ControlTextView txtName) {
    this.rootView = rootView;
    this.flDelOnItem = flDelOnItem;
    this.imgAva = imgAva;
    this.imgConfirmState = imgConfirmState;
    this.imgNationality = imgNationality;
    this.imgPrivilege = imgPrivilege;
    this.ivGift = ivGift;
    this.llContent = llContent;
    this.pnlBackAva = pnlBackAva;
    this.pnlInfo = pnlInfo;
    this.swipeRevealLayout = swipeRevealLayout;
    this.txtDot = txtDot;
    this.txtLastSeen = txtLastSeen;
    this.txtMessage = txtMessage;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the inflater drops the root's layout parameters from the XML.
   */
  @NonNull
  public static LayoutChatListOfficialItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatListOfficialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added afterwards only on request.
    // Requesting attachment with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_chat_list_official_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatListOfficialItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first null breaks out to the throw, and id keeps the value just looked up. For example,
    // if txtDot is absent, the nine earlier lookups and the root cast succeed, id equals
    // R.id.txtDot, and txtDot is named even if txtMessage is also missing.
    missingId: {
      id = R.id.flDelOnItem;
      // findChildViewById returns null when rootView is not a ViewGroup and otherwise searches its
      // children. A matching id on the wrong view class throws ClassCastException at this
      // assignment.
      FrameLayout flDelOnItem = ViewBindings.findChildViewById(rootView, id);
      if (flDelOnItem == null) {
        break missingId;
      }

      id = R.id.imgAva;
      ImageView imgAva = ViewBindings.findChildViewById(rootView, id);
      if (imgAva == null) {
        break missingId;
      }

      id = R.id.imgConfirmState;
      ImageView imgConfirmState = ViewBindings.findChildViewById(rootView, id);
      if (imgConfirmState == null) {
        break missingId;
      }

      id = R.id.imgNationality;
      MyRoundedImageView imgNationality = ViewBindings.findChildViewById(rootView, id);
      if (imgNationality == null) {
        break missingId;
      }

      id = R.id.imgPrivilege;
      ImageView imgPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (imgPrivilege == null) {
        break missingId;
      }

      id = R.id.ivGift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.pnlBackAva;
      RelativeLayout pnlBackAva = ViewBindings.findChildViewById(rootView, id);
      if (pnlBackAva == null) {
        break missingId;
      }

      id = R.id.pnlInfo;
      LinearLayout pnlInfo = ViewBindings.findChildViewById(rootView, id);
      if (pnlInfo == null) {
        break missingId;
      }

      // The root cannot be found among its own children, so it is cast directly. Because this cast
      // comes before the txtDot lookup, a root of another type throws ClassCastException even when
      // later views are missing.
      SwipeRevealLayout swipeRevealLayout = (SwipeRevealLayout) rootView;

      id = R.id.txtDot;
      ControlTextView txtDot = ViewBindings.findChildViewById(rootView, id);
      if (txtDot == null) {
        break missingId;
      }

      id = R.id.txtLastSeen;
      ControlTextView txtLastSeen = ViewBindings.findChildViewById(rootView, id);
      if (txtLastSeen == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      ControlTextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtName;
      ControlTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // The argument order matches the constructor's parameters. rootView is cast again, so the
      // root field and swipeRevealLayout end up as the same reference.
      return new LayoutChatListOfficialItemBinding((SwipeRevealLayout) rootView, flDelOnItem, imgAva,
          imgConfirmState, imgNationality, imgPrivilege, ivGift, llContent, pnlBackAva, pnlInfo,
          swipeRevealLayout, txtDot, txtLastSeen, txtMessage, txtName);
    }
    // Reached only via a break. getResourceName gives the package:type/entry form, and the failure
    // surfaces as a NullPointerException carrying that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
