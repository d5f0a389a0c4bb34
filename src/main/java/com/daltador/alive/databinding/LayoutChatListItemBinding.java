/*
 * Binds one chat list row whose root is a SwipeRevealLayout, giving typed access to eighteen child
 * views found by id plus the root itself. Callers either inflate the row layout or pass an
 * existing row view to bind. bind checks every required child in a fixed order and fails on the
 * first absent one. After bind returns, every field is non-null and final, so a holder can keep
 * the binding for the row's lifetime.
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
import com.daltador.alive.adapters.SwipeRevealLayout;
import com.daltador.alive.common.ui.controls.ControlTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutChatListItemBinding implements ViewBinding {
  @NonNull
  private final SwipeRevealLayout rootView;

  @NonNull
  public final FrameLayout flDelOnItem;

  @NonNull
  public final CircleImageView imgAva;

  @NonNull
  public final CircleImageView imgNationality;

  @NonNull
  public final ImageView imgPrivilege;

  @NonNull
  public final ImageView ivAvatarFrame;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final ImageView ivTextLabel;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ImageView ivVipLevel;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final FrameLayout pnlBackAva;

  @NonNull
  public final LinearLayout pnlInfo;

  /**
   * Same object as rootView: bind fills it by casting the root rather than by a lookup. The swipe
   * container is therefore reachable under its layout name as well as through getRoot.
   */
  @NonNull
  public final SwipeRevealLayout swipeRevealLayout;

  @NonNull
  public final TextView tvLearning;

  @NonNull
  public final TextView tvSpeaking;

  @NonNull
  public final ControlTextView txtLastSeen;

  @NonNull
  public final ControlTextView txtMessage;

  @NonNull
  public final ControlTextView txtName;

  @NonNull
  public final ControlTextView txtTextStatus;

  /**
   * Private, so bind is the only caller, and each argument has already passed a null check there.
   */
  private LayoutChatListItemBinding(@NonNull SwipeRevealLayout rootView,
      @NonNull FrameLayout flDelOnItem, @NonNull CircleImageView imgAva,
      @NonNull CircleImageView imgNationality, @NonNull ImageView imgPrivilege,
      @NonNull ImageView ivAvatarFrame, @NonNull ImageView ivTag, @NonNull ImageView ivTextLabel,
      @NonNull ImageView ivVip, @NonNull ImageView ivVipLevel, @NonNull LinearLayout llContent,
      @NonNull FrameLayout pnlBackAva, @NonNull LinearLayout pnlInfo,
      @NonNull SwipeRevealLayout swipeRevealLayout, @NonNull TextView tvLearning,
      @NonNull TextView tvSpeaking, @NonNull ControlTextView txtLastSeen,
      @NonNull ControlTextView txtMessage, @NonNull ControlTextView txtName,
      @NonNull ControlTextView txtTextStatus) {
    this.rootView = rootView;
    this.flDelOnItem = flDelOnItem;
    this.imgAva = imgAva;
    this.imgNationality = imgNationality;
    this.imgPrivilege = imgPrivilege;
    this.ivAvatarFrame = ivAvatarFrame;
    this.ivTag = ivTag;
    this.ivTextLabel = ivTextLabel;
    this.ivVip = ivVip;
    this.ivVipLevel = ivVipLevel;
    this.llContent = llContent;
    this.pnlBackAva = pnlBackAva;
    this.pnlInfo = pnlInfo;
    this.swipeRevealLayout = swipeRevealLayout;
    this.tvLearning = tvLearning;
    this.tvSpeaking = tvSpeaking;
    this.txtLastSeen = txtLastSeen;
    this.txtMessage = txtMessage;
    this.txtName = txtName;
    this.txtTextStatus = txtTextStatus;
  }

  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the row's own layout parameters from XML are not applied until
   * some parent assigns them.
   */
  @NonNull
  public static LayoutChatListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; when true, the row is added to the parent
    // after inflation instead. A null parent combined with true throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.layout_chat_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in this order and stop at the first null, and the throw below reports whatever
    // id was last assigned. For example, if ivTag is absent, the five earlier lookups succeed, id
    // equals R.id.ivTag, and the message names ivTag even if later views are also missing.
    missingId: {
      id = R.id.flDelOnItem;
      // findChildViewById searches only the children of rootView. A view that has this id but is
      // not a FrameLayout fails with ClassCastException at this assignment, before the null check
      // is reached.
      FrameLayout flDelOnItem = ViewBindings.findChildViewById(rootView, id);
      if (flDelOnItem == null) {
        break missingId;
      }

      id = R.id.imgAva;
      CircleImageView imgAva = ViewBindings.findChildViewById(rootView, id);
      if (imgAva == null) {
        break missingId;
      }

      id = R.id.imgNationality;
      CircleImageView imgNationality = ViewBindings.findChildViewById(rootView, id);
      if (imgNationality == null) {
        break missingId;
      }

      id = R.id.imgPrivilege;
      ImageView imgPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (imgPrivilege == null) {
        break missingId;
      }

      id = R.id.ivAvatarFrame;
      ImageView ivAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarFrame == null) {
        break missingId;
      }

      id = R.id.ivTag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.ivTextLabel;
      ImageView ivTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivTextLabel == null) {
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

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.pnlBackAva;
      FrameLayout pnlBackAva = ViewBindings.findChildViewById(rootView, id);
      if (pnlBackAva == null) {
        break missingId;
      }

      id = R.id.pnlInfo;
      LinearLayout pnlInfo = ViewBindings.findChildViewById(rootView, id);
      if (pnlInfo == null) {
        break missingId;
      }

      // A child search cannot return the root, so the root is taken by a cast with no null check.
      // The cast throws ClassCastException if the inflated root is another view type, and it does
      // so before the remaining lookups run.
      SwipeRevealLayout swipeRevealLayout = (SwipeRevealLayout) rootView;

      id = R.id.tvLearning;
      TextView tvLearning = ViewBindings.findChildViewById(rootView, id);
      if (tvLearning == null) {
        break missingId;
      }

      id = R.id.tvSpeaking;
      TextView tvSpeaking = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeaking == null) {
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

      id = R.id.txtTextStatus;
      ControlTextView txtTextStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtTextStatus == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so both root parameters receive the same
      // reference.
      return new LayoutChatListItemBinding((SwipeRevealLayout) rootView, flDelOnItem, imgAva,
          imgNationality, imgPrivilege, ivAvatarFrame, ivTag, ivTextLabel, ivVip, ivVipLevel,
          llContent, pnlBackAva, pnlInfo, swipeRevealLayout, tvLearning, tvSpeaking, txtLastSeen,
          txtMessage, txtName, txtTextStatus);
    }
    // Reached only through a break. The missing view surfaces as a NullPointerException carrying
    // the resource name, not as an inflation error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
