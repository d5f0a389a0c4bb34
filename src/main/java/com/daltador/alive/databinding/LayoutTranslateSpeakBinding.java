package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.common.ui.controls.HudRootView;
import com.daltador.alive.ui.custom.HPControlSpriteAnimator;

/**
 * Binds the layout_translate_speak layout, a RelativeLayout root with twenty-one required child
 * views, to typed final fields. The inflate overloads create the tree and pass its root to bind.
 * bind resolves each child by id in declaration order, stops at the first one not found and throws
 * with that id's resource name; otherwise it builds the instance through the private constructor.
 * Unlike LayoutTranslateBinding, it has recording controls (btnRecordAudio, imgRecordAudio,
 * txtRecordAudio, pnlRecordActions), btnListenSpeak, pnlTranslation, a ProgressBar and a
 * HudRootView, and it has no paste, insert, clear or send controls.
 */
public final class LayoutTranslateSpeakBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnChangeInput;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnListenSpeak;

  /**
   * Typed as a RelativeLayout, not an ImageView like btnClose and btnRepeat. The view bind finds
   * under this id must be a RelativeLayout, or the assignment fails with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout btnRecordAudio;

  @NonNull
  public final ImageView btnRepeat;

  @NonNull
  public final ImageView imgRecordAudio;

  @NonNull
  public final LinearLayout pnlBottom;

  @NonNull
  public final LinearLayout pnlBottomValue;

  @NonNull
  public final RelativeLayout pnlProgress;

  @NonNull
  public final LinearLayout pnlRecordActions;

  @NonNull
  public final LinearLayout pnlTop;

  @NonNull
  public final LinearLayout pnlTopValue;

  @NonNull
  public final LinearLayout pnlTranslation;

  @NonNull
  public final LinearLayout pnlTranslationText;

  /**
   * Two separate progress views exist: progress is an HPControlSpriteAnimator and progressSpeak a
   * ProgressBar, each looked up under its own id.
   */
  @NonNull
  public final HPControlSpriteAnimator progress;

  @NonNull
  public final ProgressBar progressSpeak;

  @NonNull
  public final EditText txtInText;

  @NonNull
  public final EditText txtOutText;

  @NonNull
  public final EditText txtOutTranscription;

  @NonNull
  public final ControlTextView txtRecordAudio;

  /**
   * viewHud is checked last in bind, so its absence is reported only once every other id has been
   * found.
   */
  @NonNull
  public final HudRootView viewHud;

  /**
   * The parameter order must match bind's call exactly. Eight parameters are LinearLayouts, so
   * swapping two of them would still compile and silently bind the wrong views.
   */
  private LayoutTranslateSpeakBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnChangeInput, @NonNull ImageView btnClose,
      @NonNull ImageView btnListenSpeak, @NonNull RelativeLayout btnRecordAudio,
      @NonNull ImageView btnRepeat, @NonNull ImageView imgRecordAudio,
      @NonNull LinearLayout pnlBottom, @NonNull LinearLayout pnlBottomValue,
      @NonNull RelativeLayout pnlProgress, @NonNull LinearLayout pnlRecordActions,
      @NonNull LinearLayout pnlTop, @NonNull LinearLayout pnlTopValue,
      @NonNull LinearLayout pnlTranslation, @NonNull LinearLayout pnlTranslationText,
      @NonNull HPControlSpriteAnimator progress, @NonNull ProgressBar progressSpeak,
      @NonNull EditText txtInText, @NonNull EditText txtOutText,
      @NonNull EditText txtOutTranscription, @NonNull ControlTextView txtRecordAudio,
      @NonNull HudRootView viewHud) {
    this.rootView = rootView;
    this.btnChangeInput = btnChangeInput;
    this.btnClose = btnClose;
    this.btnListenSpeak = btnListenSpeak;
    this.btnRecordAudio = btnRecordAudio;
    this.btnRepeat = btnRepeat;
    this.imgRecordAudio = imgRecordAudio;
    this.pnlBottom = pnlBottom;
    this.pnlBottomValue = pnlBottomValue;
    this.pnlProgress = pnlProgress;
    this.pnlRecordActions = pnlRecordActions;
    this.pnlTop = pnlTop;
    this.pnlTopValue = pnlTopValue;
    this.pnlTranslation = pnlTranslation;
    this.pnlTranslationText = pnlTranslationText;
    this.progress = progress;
    this.progressSpeak = progressSpeak;
    this.txtInText = txtInText;
    this.txtOutText = txtOutText;
    this.txtOutTranscription = txtOutTranscription;
    this.txtRecordAudio = txtRecordAudio;
    this.viewHud = viewHud;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTranslateSpeakBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the returned root is detached and the caller adds
    // getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTranslateSpeakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false here. The parent only lends layout params, and the optional
    // attach follows as a separate addView call.
    View root = inflater.inflate(R.layout.layout_translate_speak, parent, false);
    // A true attachToParent with a null parent fails with a NullPointerException on addView,
    // before any view is bound.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTranslateSpeakBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // For example, if the layout lacked progressSpeak, the lookups for btnChangeInput through
    // progress succeed. id is then set to R.id.progressSpeak, the search returns null, and the
    // break carries that id to the error below.
    missingId: {
      id = R.id.btnChangeInput;
      LinearLayout btnChangeInput = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeInput == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnListenSpeak;
      ImageView btnListenSpeak = ViewBindings.findChildViewById(rootView, id);
      if (btnListenSpeak == null) {
        break missingId;
      }

      id = R.id.btnRecordAudio;
      RelativeLayout btnRecordAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnRecordAudio == null) {
        break missingId;
      }

      id = R.id.btnRepeat;
      ImageView btnRepeat = ViewBindings.findChildViewById(rootView, id);
      if (btnRepeat == null) {
        break missingId;
      }

      id = R.id.imgRecordAudio;
      ImageView imgRecordAudio = ViewBindings.findChildViewById(rootView, id);
      if (imgRecordAudio == null) {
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

      id = R.id.pnlProgress;
      RelativeLayout pnlProgress = ViewBindings.findChildViewById(rootView, id);
      if (pnlProgress == null) {
        break missingId;
      }

      id = R.id.pnlRecordActions;
      LinearLayout pnlRecordActions = ViewBindings.findChildViewById(rootView, id);
      if (pnlRecordActions == null) {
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

      id = R.id.pnlTranslation;
      LinearLayout pnlTranslation = ViewBindings.findChildViewById(rootView, id);
      if (pnlTranslation == null) {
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

      id = R.id.progressSpeak;
      ProgressBar progressSpeak = ViewBindings.findChildViewById(rootView, id);
      if (progressSpeak == null) {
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

      id = R.id.txtRecordAudio;
      ControlTextView txtRecordAudio = ViewBindings.findChildViewById(rootView, id);
      if (txtRecordAudio == null) {
        break missingId;
      }

      id = R.id.viewHud;
      HudRootView viewHud = ViewBindings.findChildViewById(rootView, id);
      if (viewHud == null) {
        break missingId;
      }

      // The RelativeLayout cast of the root happens only here, after all twenty-one child lookups
      // have succeeded.
      return new LayoutTranslateSpeakBinding((RelativeLayout) rootView, btnChangeInput, btnClose,
          btnListenSpeak, btnRecordAudio, btnRepeat, imgRecordAudio, pnlBottom, pnlBottomValue,
          pnlProgress, pnlRecordActions, pnlTop, pnlTopValue, pnlTranslation, pnlTranslationText,
          progress, progressSpeak, txtInText, txtOutText, txtOutTranscription, txtRecordAudio,
          viewHud);
    }
    // Resolves the id to its name in the root view's resources, so the message reads as a resource
    // name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
