/*
 * Gives typed access to the seventeen child views of the control_conversation_list_item layout and
 * its LinearLayout root. inflate builds the tree from that layout, optionally adds it to a parent,
 * and passes the root to bind. bind fetches every child by id in a fixed order, and the first null
 * ends the search with a NullPointerException naming that id. When all are present the private
 * constructor stores them, so a binding never exists with a field left unset.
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

public final class ControlConversationListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as the shapeimageview library's RoundedImageView, while imgNationality uses the app's
   * MyRoundedImageView; the view carrying each id in the layout must match its declared class for
   * bind to assign it.
   */
  @NonNull
  public final RoundedImageView imgAva;

  @NonNull
  public final ImageView imgChatTypeGame;

  @NonNull
  public final ImageView imgConfirmState;

  @NonNull
  public final MyRoundedImageView imgNationality;

  @NonNull
  public final ImageView imgPrivilege;

  @NonNull
  public final RelativeLayout pnlBackAva;

  @NonNull
  public final LinearLayout pnlChatTypes;

  @NonNull
  public final LinearLayout pnlInfo;

  @NonNull
  public final LinearLayout pnlInfo2;

  @NonNull
  public final LinearLayout pnlInfo2Normal;

  @NonNull
  public final LinearLayout pnlInfo2Simple;

  @NonNull
  public final ControlTextView txtFluentLangValues;

  /**
   * A plain TextView, unlike the other text fields here, so the layout may give this id a TextView
   * that is not a ControlTextView.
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

  /**
   * Only bind calls this, after checking each argument for null.
   */
  private ControlConversationListItemBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView imgAva, @NonNull ImageView imgChatTypeGame,
      @NonNull ImageView imgConfirmState, @NonNull MyRoundedImageView imgNationality,
      @NonNull ImageView imgPrivilege, @NonNull RelativeLayout pnlBackAva,
      @NonNull LinearLayout pnlChatTypes, @NonNull LinearLayout pnlInfo,
      @NonNull LinearLayout pnlInfo2, @NonNull LinearLayout pnlInfo2Normal,
      @NonNull LinearLayout pnlInfo2Simple, @NonNull ControlTextView txtFluentLangValues,
      @NonNull TextView txtInfo, @NonNull ControlTextView txtLastSeen,
      @NonNull ControlTextView txtLearningLangValues, @NonNull ControlTextView txtMessage,
      @NonNull ControlTextView txtName) {
    this.rootView = rootView;
    this.imgAva = imgAva;
    this.imgChatTypeGame = imgChatTypeGame;
    this.imgConfirmState = imgConfirmState;
    this.imgNationality = imgNationality;
    this.imgPrivilege = imgPrivilege;
    this.pnlBackAva = pnlBackAva;
    this.pnlChatTypes = pnlChatTypes;
    this.pnlInfo = pnlInfo;
    this.pnlInfo2 = pnlInfo2;
    this.pnlInfo2Normal = pnlInfo2Normal;
    this.pnlInfo2Simple = pnlInfo2Simple;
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
    // Returns the same view bind received, already cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static ControlConversationListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlConversationListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout's root and not parent;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.control_conversation_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both the attached and unattached paths go through the same bind, so the lookup rules are
    // identical.
    return bind(root);
  }

  @NonNull
  public static ControlConversationListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Leaving this block by break skips the return and falls to the throw, with id set to the
    // lookup that just failed.
    missingId: {
      id = R.id.imgAva;
      // findChildViewById searches the views under rootView and casts the match to the variable's
      // type, so a view of the wrong class fails with ClassCastException rather than being
      // reported as missing.
      RoundedImageView imgAva = ViewBindings.findChildViewById(rootView, id);
      if (imgAva == null) {
        break missingId;
      }

      id = R.id.imgChatTypeGame;
      ImageView imgChatTypeGame = ViewBindings.findChildViewById(rootView, id);
      if (imgChatTypeGame == null) {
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

      id = R.id.pnlChatTypes;
      LinearLayout pnlChatTypes = ViewBindings.findChildViewById(rootView, id);
      if (pnlChatTypes == null) {
        break missingId;
      }

      id = R.id.pnlInfo;
      // The lookups run in this fixed order, so when several ids are absent only the first in this
      // sequence is named in the exception; pnlInfo, for instance, is reported before pnlInfo2.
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

      // All seventeen lookups have passed here; the cast requires the layout's root to be a
      // LinearLayout.
      return new ControlConversationListItemBinding((LinearLayout) rootView, imgAva,
          imgChatTypeGame, imgConfirmState, imgNationality, imgPrivilege, pnlBackAva, pnlChatTypes,
          pnlInfo, pnlInfo2, pnlInfo2Normal, pnlInfo2Simple, txtFluentLangValues, txtInfo,
          txtLastSeen, txtLearningLangValues, txtMessage, txtName);
    }
    // getResourceName gives the full package:type/name form, so a missing txtName yields a message
    // ending in id/txtName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
