/*
 * Holds typed references to the views of the layout_translate layout, whose root is a
 * RelativeLayout. Either inflate overload creates the view tree and hands its root to bind. bind
 * looks up twenty child views by id in a fixed order and builds the instance only when all of them
 * are found; otherwise it throws, naming the first id that is missing. The instance keeps nothing
 * but these final references into the one inflated tree, so a change made through a field shows up
 * wherever getRoot() is displayed.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.custom.HPControlSpriteAnimator;

/**
 * Instances come only from bind, through the private constructor, so every public field holds a
 * view that was found and none is null.
 */
public final class LayoutTranslateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnChangeInput;

  @NonNull
  public final LinearLayout btnClear;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final LinearLayout btnInsert;

  @NonNull
  public final LinearLayout btnPaste;

  @NonNull
  public final ImageView btnRepeat;

  @NonNull
  public final LinearLayout btnSend;

  @NonNull
  public final ImageView imgPaste;

  @NonNull
  public final LinearLayout pnlBottom;

  @NonNull
  public final LinearLayout pnlBottomValue;

  @NonNull
  public final LinearLayout pnlInTextActions;

  @NonNull
  public final RelativeLayout pnlProgress;

  @NonNull
  public final LinearLayout pnlTop;

  @NonNull
  public final LinearLayout pnlTopValue;

  @NonNull
  public final LinearLayout pnlTranslationText;

  @NonNull
  public final HPControlSpriteAnimator progress;

  @NonNull
  public final EditText txtInText;

  @NonNull
  public final EditText txtOutText;

  @NonNull
  public final EditText txtOutTranscription;

  @NonNull
  public final ControlTextView txtPaste;

  /**
   * Only stores its arguments and checks nothing, relying on bind to have rejected nulls first.
   */
  private LayoutTranslateBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnChangeInput, @NonNull LinearLayout btnClear,
      @NonNull ImageView btnClose, @NonNull LinearLayout btnInsert, @NonNull LinearLayout btnPaste,
      @NonNull ImageView btnRepeat, @NonNull LinearLayout btnSend, @NonNull ImageView imgPaste,
      @NonNull LinearLayout pnlBottom, @NonNull LinearLayout pnlBottomValue,
      @NonNull LinearLayout pnlInTextActions, @NonNull RelativeLayout pnlProgress,
      @NonNull LinearLayout pnlTop, @NonNull LinearLayout pnlTopValue,
      @NonNull LinearLayout pnlTranslationText, @NonNull HPControlSpriteAnimator progress,
      @NonNull EditText txtInText, @NonNull EditText txtOutText,
      @NonNull EditText txtOutTranscription, @NonNull ControlTextView txtPaste) {
    this.rootView = rootView;
    this.btnChangeInput = btnChangeInput;
    this.btnClear = btnClear;
    this.btnClose = btnClose;
    this.btnInsert = btnInsert;
    this.btnPaste = btnPaste;
    this.btnRepeat = btnRepeat;
    this.btnSend = btnSend;
    this.imgPaste = imgPaste;
    this.pnlBottom = pnlBottom;
    this.pnlBottomValue = pnlBottomValue;
    this.pnlInTextActions = pnlInTextActions;
    this.pnlProgress = pnlProgress;
    this.pnlTop = pnlTop;
    this.pnlTopValue = pnlTopValue;
    this.pnlTranslationText = pnlTranslationText;
    this.progress = progress;
    this.txtInText = txtInText;
    this.txtOutText = txtOutText;
    this.txtOutTranscription = txtOutTranscription;
    this.txtPaste = txtPaste;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root is detached and the caller must
    // add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. The parent is
    // still passed so it can supply layout params for the root, and the attach is done by hand
    // below.
    View root = inflater.inflate(R.layout.layout_translate, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a view is missing the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static LayoutTranslateBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Each step writes id before it searches, so when a break leaves the block, id holds exactly
    // the id whose view was not found.
    missingId: {
      id = R.id.btnChangeInput;
      LinearLayout btnChangeInput = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeInput == null) {
        break missingId;
      }

      id = R.id.btnClear;
      LinearLayout btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnInsert;
      LinearLayout btnInsert = ViewBindings.findChildViewById(rootView, id);
      if (btnInsert == null) {
        break missingId;
      }

      id = R.id.btnPaste;
      LinearLayout btnPaste = ViewBindings.findChildViewById(rootView, id);
      if (btnPaste == null) {
        break missingId;
      }

      id = R.id.btnRepeat;
      ImageView btnRepeat = ViewBindings.findChildViewById(rootView, id);
      if (btnRepeat == null) {
        break missingId;
      }

      id = R.id.btnSend;
      LinearLayout btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.imgPaste;
      ImageView imgPaste = ViewBindings.findChildViewById(rootView, id);
      if (imgPaste == null) {
        break missingId;
      }

      id = R.id.pnlBottom;
      LinearLayout pnlBottom = ViewBindings.findChildViewById(rootView, id);
      if (pnlBottom == null) {
        break missingId;
      }

      id = R.id.pnlBottomValue;
      LinearLayout pnlBottomValue = ViewBindings.findChildViewById(rootView, id);
      if (pnlBottomValue == null) {
        break missingId;
      }

      id = R.id.pnlInTextActions;
      LinearLayout pnlInTextActions = ViewBindings.findChildViewById(rootView, id);
      if (pnlInTextActions == null) {
        break missingId;
      }

      id = R.id.pnlProgress;
      RelativeLayout pnlProgress = ViewBindings.findChildViewById(rootView, id);
      if (pnlProgress == null) {
        break missingId;
      }

      id = R.id.pnlTop;
      LinearLayout pnlTop = ViewBindings.findChildViewById(rootView, id);
      if (pnlTop == null) {
        break missingId;
      }

      id = R.id.pnlTopValue;
      LinearLayout pnlTopValue = ViewBindings.findChildViewById(rootView, id);
      if (pnlTopValue == null) {
        break missingId;
      }

      id = R.id.pnlTranslationText;
      LinearLayout pnlTranslationText = ViewBindings.findChildViewById(rootView, id);
      if (pnlTranslationText == null) {
        break missingId;
      }

      id = R.id.progress;
      HPControlSpriteAnimator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.txtInText;
      EditText txtInText = ViewBindings.findChildViewById(rootView, id);
      if (txtInText == null) {
        break missingId;
      }

      id = R.id.txtOutText;
      EditText txtOutText = ViewBindings.findChildViewById(rootView, id);
      if (txtOutText == null) {
        break missingId;
      }

      id = R.id.txtOutTranscription;
      EditText txtOutTranscription = ViewBindings.findChildViewById(rootView, id);
      if (txtOutTranscription == null) {
        break missingId;
      }

      id = R.id.txtPaste;
      ControlTextView txtPaste = ViewBindings.findChildViewById(rootView, id);
      if (txtPaste == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned a view. The root cast happens last, so a
      // wrong root type shows up only after every child id has been found.
      return new LayoutTranslateBinding((RelativeLayout) rootView, btnChangeInput, btnClear,
          btnClose, btnInsert, btnPaste, btnRepeat, btnSend, imgPaste, pnlBottom, pnlBottomValue,
          pnlInTextActions, pnlProgress, pnlTop, pnlTopValue, pnlTranslationText, progress,
          txtInText, txtOutText, txtOutTranscription, txtPaste);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the view
    // instead of showing an integer. If the id has no name in the root's resources, that call
    // throws instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
