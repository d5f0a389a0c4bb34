/*
 * Holds typed references to the views of the control_chat_hud_voiceplay layout, whose root is a
 * ControlHudVoicePlay. Both inflate overloads inflate the layout and end in bind, and bind can
 * also be called directly on a view the caller already has. bind looks up each required child by
 * id, stops at the first one that is absent and throws. Otherwise it hands every view to the
 * private constructor, so each public field of a returned binding is set. The root is reachable
 * both through getRoot and through rootVoicePlay, which hold the same object.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.custom.ControlHudVoicePlay;

/**
 * Instances come only from bind, because the constructor is private. The fields are final, so a
 * binding keeps pointing at the views it was built with even if the hierarchy changes later.
 */
public final class ControlChatHudVoiceplayBinding implements ViewBinding {
  /**
   * Backs getRoot; rootVoicePlay gives public access to this same view.
   */
  @NonNull
  private final ControlHudVoicePlay rootView;

  @NonNull
  public final ControlTextView btnAddComment;

  @NonNull
  public final ControlTextView btnAddText;

  @NonNull
  public final ImageButton btnCancel;

  @NonNull
  public final ImageView btnClearComment;

  @NonNull
  public final ImageView btnClearText;

  @NonNull
  public final ImageButton btnOk;

  @NonNull
  public final LinearLayout btnPanel;

  @NonNull
  public final RelativeLayout btnPlay;

  @NonNull
  public final ImageView btnSmiles;

  @NonNull
  public final ImageView btnSmilesComment;

  @NonNull
  public final EditText etxtInputComment;

  @NonNull
  public final EditText etxtInputText;

  @NonNull
  public final ImageView imgMic;

  @NonNull
  public final ImageView imgMicCircle;

  @NonNull
  public final ImageView imgMicProgress;

  @NonNull
  public final LinearLayout pnlInputComment;

  @NonNull
  public final LinearLayout pnlInputText;

  /**
   * Not found by a child lookup: bind fills it with the root view itself, cast to
   * ControlHudVoicePlay.
   */
  @NonNull
  public final ControlHudVoicePlay rootVoicePlay;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ControlTextView textView;

  /**
   * Only stores its arguments and checks nothing, so the non-null promise on the fields rests on
   * bind having rejected every missing view first.
   */
  private ControlChatHudVoiceplayBinding(@NonNull ControlHudVoicePlay rootView,
      @NonNull ControlTextView btnAddComment, @NonNull ControlTextView btnAddText,
      @NonNull ImageButton btnCancel, @NonNull ImageView btnClearComment,
      @NonNull ImageView btnClearText, @NonNull ImageButton btnOk, @NonNull LinearLayout btnPanel,
      @NonNull RelativeLayout btnPlay, @NonNull ImageView btnSmiles,
      @NonNull ImageView btnSmilesComment, @NonNull EditText etxtInputComment,
      @NonNull EditText etxtInputText, @NonNull ImageView imgMic, @NonNull ImageView imgMicCircle,
      @NonNull ImageView imgMicProgress, @NonNull LinearLayout pnlInputComment,
      @NonNull LinearLayout pnlInputText, @NonNull ControlHudVoicePlay rootVoicePlay,
      @NonNull ScrollView scrollView, @NonNull ControlTextView textView) {
    this.rootView = rootView;
    this.btnAddComment = btnAddComment;
    this.btnAddText = btnAddText;
    this.btnCancel = btnCancel;
    this.btnClearComment = btnClearComment;
    this.btnClearText = btnClearText;
    this.btnOk = btnOk;
    this.btnPanel = btnPanel;
    this.btnPlay = btnPlay;
    this.btnSmiles = btnSmiles;
    this.btnSmilesComment = btnSmilesComment;
    this.etxtInputComment = etxtInputComment;
    this.etxtInputText = etxtInputText;
    this.imgMic = imgMic;
    this.imgMicCircle = imgMicCircle;
    this.imgMicProgress = imgMicProgress;
    this.pnlInputComment = pnlInputComment;
    this.pnlInputText = pnlInputText;
    this.rootVoicePlay = rootVoicePlay;
    this.scrollView = scrollView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ControlHudVoicePlay getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and its layout attributes are not turned
   * into container layout parameters.
   */
  @NonNull
  public static ControlChatHudVoiceplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlChatHudVoiceplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters that fit
    // parent. Attaching is left to the next step, so bind always gets the inflated root rather
    // than parent, which is what the inflater returns when attaching.
    View root = inflater.inflate(R.layout.control_chat_hud_voiceplay, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must itself be a ControlHudVoicePlay. Any other root fails with ClassCastException
   * instead of the missing-view exception.
   */
  @NonNull
  public static ControlChatHudVoiceplayBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup stores its id before searching, so after a break id names exactly the view that
    // was not found. Checks run in field order, so if btnOk and textView are both absent, the
    // error names btnOk.
    missingId: {
      id = R.id.btnAddComment;
      // findChildViewById searches the views beneath rootView for the id and returns null when
      // none matches, which each null test catches.
      ControlTextView btnAddComment = ViewBindings.findChildViewById(rootView, id);
      if (btnAddComment == null) {
        break missingId;
      }

      id = R.id.btnAddText;
      ControlTextView btnAddText = ViewBindings.findChildViewById(rootView, id);
      if (btnAddText == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      ImageButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnClearComment;
      ImageView btnClearComment = ViewBindings.findChildViewById(rootView, id);
      if (btnClearComment == null) {
        break missingId;
      }

      id = R.id.btnClearText;
      ImageView btnClearText = ViewBindings.findChildViewById(rootView, id);
      if (btnClearText == null) {
        break missingId;
      }

      id = R.id.btnOk;
      ImageButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btnPanel;
      LinearLayout btnPanel = ViewBindings.findChildViewById(rootView, id);
      if (btnPanel == null) {
        break missingId;
      }

      id = R.id.btnPlay;
      RelativeLayout btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btnSmiles;
      ImageView btnSmiles = ViewBindings.findChildViewById(rootView, id);
      if (btnSmiles == null) {
        break missingId;
      }

      id = R.id.btnSmilesComment;
      ImageView btnSmilesComment = ViewBindings.findChildViewById(rootView, id);
      if (btnSmilesComment == null) {
        break missingId;
      }

      id = R.id.etxtInputComment;
      EditText etxtInputComment = ViewBindings.findChildViewById(rootView, id);
      if (etxtInputComment == null) {
        break missingId;
      }

      id = R.id.etxtInputText;
      EditText etxtInputText = ViewBindings.findChildViewById(rootView, id);
      if (etxtInputText == null) {
        break missingId;
      }

      id = R.id.imgMic;
      ImageView imgMic = ViewBindings.findChildViewById(rootView, id);
      if (imgMic == null) {
        break missingId;
      }

      id = R.id.imgMicCircle;
      ImageView imgMicCircle = ViewBindings.findChildViewById(rootView, id);
      if (imgMicCircle == null) {
        break missingId;
      }

      id = R.id.imgMicProgress;
      ImageView imgMicProgress = ViewBindings.findChildViewById(rootView, id);
      if (imgMicProgress == null) {
        break missingId;
      }

      id = R.id.pnlInputComment;
      LinearLayout pnlInputComment = ViewBindings.findChildViewById(rootView, id);
      if (pnlInputComment == null) {
        break missingId;
      }

      id = R.id.pnlInputText;
      LinearLayout pnlInputText = ViewBindings.findChildViewById(rootView, id);
      if (pnlInputText == null) {
        break missingId;
      }

      // The cast sits between the pnlInputText and scrollView checks, so a root of the wrong type
      // throws before scrollView and textView are looked up.
      ControlHudVoicePlay rootVoicePlay = (ControlHudVoicePlay) rootView;

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textView;
      ControlTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed. The root is passed twice, as rootView and
      // as rootVoicePlay.
      return new ControlChatHudVoiceplayBinding((ControlHudVoicePlay) rootView, btnAddComment,
          btnAddText, btnCancel, btnClearComment, btnClearText, btnOk, btnPanel, btnPlay, btnSmiles,
          btnSmilesComment, etxtInputComment, etxtInputText, imgMic, imgMicCircle, imgMicProgress,
          pnlInputComment, pnlInputText, rootVoicePlay, scrollView, textView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:id/entry name, so the message ends in a name such as one ending with id/btnOk.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
