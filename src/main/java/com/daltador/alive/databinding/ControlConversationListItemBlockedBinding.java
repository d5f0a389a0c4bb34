/*
 * Gives typed access to the seventeen child views of the control_conversation_list_item_blocked
 * layout and its LinearLayout root. Its fields overlap with the plain conversation item binding
 * but add btnUnBlock and pnlMessage and lack imgChatTypeGame and pnlChatTypes, so code moving
 * between the two must not assume the same fields. inflate builds and optionally attaches the
 * tree. bind then looks each child up by id, throwing with the name of the first one not found,
 * and only then calls the private constructor.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.daltador.alive.ui.custom.MyRoundedImageView;
import com.github.siyamed.shapeimageview.RoundedImageView;

public final class ControlConversationListItemBlockedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as an ImageView, so bind accepts any ImageView or subclass carrying this id.
   */
  @NonNull
  public final ImageView btnUnBlock;

  @NonNull
  public final RoundedImageView imgAva;

  @NonNull
  public final ImageView imgConfirmState;

  @NonNull
  public final MyRoundedImageView imgNationality;

  @NonNull
  public final ImageView imgPrivilege;

  @NonNull
  public final RelativeLayout pnlBackAva;

  @NonNull
  public final LinearLayout pnlInfo;

  @NonNull
  public final LinearLayout pnlInfo2;

  @NonNull
  public final LinearLayout pnlInfo2Normal;

  @NonNull
  public final LinearLayout pnlInfo2Simple;

  @NonNull
  public final LinearLayout pnlMessage;

  @NonNull
  public final ControlTextView txtFluentLangValues;

  /**
   * The only field here typed as a plain TextView; every other text field needs a ControlTextView
   * in the layout.
   */
  @NonNull
  public final TextView txtInfo;

  @NonNull
  public final ControlTextView txtLastSeen;

  @NonNull
  public final ControlTextView txtLearningLangValues;

  @NonNull
  public final ControlTextView txtMessage;

  @NonNull
  public final ControlTextView txtName;

  private ControlConversationListItemBlockedBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnUnBlock, @NonNull RoundedImageView imgAva,
      @NonNull ImageView imgConfirmState, @NonNull MyRoundedImageView imgNationality,
      @NonNull ImageView imgPrivilege, @NonNull RelativeLayout pnlBackAva,
      @NonNull LinearLayout pnlInfo, @NonNull LinearLayout pnlInfo2,
      @NonNull LinearLayout pnlInfo2Normal, @NonNull LinearLayout pnlInfo2Simple,
      @NonNull LinearLayout pnlMessage, @NonNull ControlTextView txtFluentLangValues,
      @NonNull TextView txtInfo, @NonNull ControlTextView txtLastSeen,
      @NonNull ControlTextView txtLearningLangValues, @NonNull ControlTextView txtMessage,
      @NonNull ControlTextView txtName) {
    this.rootView = rootView;
    this.btnUnBlock = btnUnBlock;
    this.imgAva = imgAva;
    this.imgConfirmState = imgConfirmState;
    this.imgNationality = imgNationality;
    this.imgPrivilege = imgPrivilege;
    this.pnlBackAva = pnlBackAva;
    this.pnlInfo = pnlInfo;
    this.pnlInfo2 = pnlInfo2;
    this.pnlInfo2Normal = pnlInfo2Normal;
    this.pnlInfo2Simple = pnlInfo2Simple;
    this.pnlMessage = pnlMessage;
    this.txtFluentLangValues = txtFluentLangValues;
    this.txtInfo = txtInfo;
    this.txtLastSeen = txtLastSeen;
    this.txtLearningLangValues = txtLearningLangValues;
    this.txtMessage = txtMessage;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The root is the view passed to bind, not a child looked up by id.
    return rootView;
  }

  @NonNull
  public static ControlConversationListItemBlockedBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach; the result is detached and left
    // for the caller to add to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlConversationListItemBlockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attachToRoot
    // stays false so the returned view is this layout's root.
    View root = inflater.inflate(R.layout.control_conversation_list_item_blocked, parent, false);
    if (attachToParent) {
      // With attachToParent true and parent null, this call throws NullPointerException before
      // bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlConversationListItemBlockedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break here sends control straight to the throw at the end, carrying the id that failed in
    // id.
    missingId: {
      id = R.id.btnUnBlock;
      // The first lookup; btnUnBlock is checked before imgAva, so with both missing the message
      // names btnUnBlock.
      ImageView btnUnBlock = ViewBindings.findChildViewById(rootView, id);
      if (btnUnBlock == null) {
        break missingId;
      }

      id = R.id.imgAva;
      RoundedImageView imgAva = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.pnlInfo2;
      LinearLayout pnlInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (pnlInfo2 == null) {
        break missingId;
      }

      id = R.id.pnlInfo2Normal;
      LinearLayout pnlInfo2Normal = ViewBindings.findChildViewById(rootView, id);
      if (pnlInfo2Normal == null) {
        break missingId;
      }

      id = R.id.pnlInfo2Simple;
      LinearLayout pnlInfo2Simple = ViewBindings.findChildViewById(rootView, id);
      if (pnlInfo2Simple == null) {
        break missingId;
      }

      id = R.id.pnlMessage;
      // pnlMessage sits between pnlInfo2Simple and txtFluentLangValues in the check order, so an
      // absent pnlMessage is reported before any missing text view.
      LinearLayout pnlMessage = ViewBindings.findChildViewById(rootView, id);
      if (pnlMessage == null) {
        break missingId;
      }

      id = R.id.txtFluentLangValues;
      ControlTextView txtFluentLangValues = ViewBindings.findChildViewById(rootView, id);
      if (txtFluentLangValues == null) {
        break missingId;
      }

      id = R.id.txtInfo;
      TextView txtInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
        break missingId;
      }

      id = R.id.txtLastSeen;
      ControlTextView txtLastSeen = ViewBindings.findChildViewById(rootView, id);
      if (txtLastSeen == null) {
        break missingId;
      }

      id = R.id.txtLearningLangValues;
      ControlTextView txtLearningLangValues = ViewBindings.findChildViewById(rootView, id);
      if (txtLearningLangValues == null) {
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

      // Reached only if all seventeen lookups succeeded; casting rootView assumes the layout's
      // root is a LinearLayout, and any other type throws ClassCastException.
      return new ControlConversationListItemBlockedBinding((LinearLayout) rootView, btnUnBlock,
          imgAva, imgConfirmState, imgNationality, imgPrivilege, pnlBackAva, pnlInfo, pnlInfo2,
          pnlInfo2Normal, pnlInfo2Simple, pnlMessage, txtFluentLangValues, txtInfo, txtLastSeen,
          txtLearningLangValues, txtMessage, txtName);
    }
    // Converts the int id into its resource name, which is appended to the message; a missing
    // txtMessage, for example, gives a name ending in id/txtMessage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
