/*
 * Holds typed references to the views of the layout_phrasesdetails layout, so callers read fields
 * instead of searching the view tree each time. An instance is made in one of two ways: inflate
 * builds the view tree and passes its root to bind, or a caller passes an already inflated root
 * straight to bind. bind looks up 25 child ids beneath the root, stops at the first one that is
 * absent and throws with that id's resource name. Only when every lookup succeeds does it call the
 * private constructor. The root must be a SwipeView, and it is exposed both through getRoot and
 * through pnlPhraseDetails.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.common.ui.controls.SwipeView;

public final class LayoutPhrasesdetailsBinding implements ViewBinding {
  /**
   * The view that bind received, cast to SwipeView. getRoot returns it, and pnlPhraseDetails holds
   * the same object.
   */
  @NonNull
  private final SwipeView rootView;

  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final ImageView btnFavorite;

  @NonNull
  public final ImageView btnNext;

  @NonNull
  public final RelativeLayout btnPlayNormal;

  @NonNull
  public final RelativeLayout btnPlaySlow;

  @NonNull
  public final ImageView btnPrev;

  @NonNull
  public final LinearLayout btnRecordAudio;

  @NonNull
  public final LinearLayout btnSendAsText;

  @NonNull
  public final ImageView imgPlayNormal;

  @NonNull
  public final ImageView imgPlaySlow;

  @NonNull
  public final ImageView imgRecordAudio;

  @NonNull
  public final FrameLayout pnlHideActions1;

  @NonNull
  public final LinearLayout pnlPhraseActions;

  @NonNull
  public final RelativeLayout pnlPhraseBottom;

  @NonNull
  public final LinearLayout pnlPhraseContent;

  /**
   * Not found by id: bind assigns the root itself here, so this field and getRoot() are the same
   * SwipeView instance.
   */
  @NonNull
  public final SwipeView pnlPhraseDetails;

  @NonNull
  public final RelativeLayout pnlPhraseTexts;

  @NonNull
  public final RelativeLayout pnlPhraseTop;

  @NonNull
  public final RelativeLayout pnlProgressDetails;

  @NonNull
  public final ProgressBar progressPlayNormal;

  @NonNull
  public final ProgressBar progressPlaySlow;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final ControlTextView txtCounter;

  @NonNull
  public final ControlTextView txtName;

  @NonNull
  public final ControlTextView txtRecordAudio;

  @NonNull
  public final ControlTextView txtSummary;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null. The constructor only stores the arguments.
   */
  private LayoutPhrasesdetailsBinding(@NonNull SwipeView rootView, @NonNull LinearLayout btnBack,
      @NonNull ImageView btnFavorite, @NonNull ImageView btnNext,
      @NonNull RelativeLayout btnPlayNormal, @NonNull RelativeLayout btnPlaySlow,
      @NonNull ImageView btnPrev, @NonNull LinearLayout btnRecordAudio,
      @NonNull LinearLayout btnSendAsText, @NonNull ImageView imgPlayNormal,
      @NonNull ImageView imgPlaySlow, @NonNull ImageView imgRecordAudio,
      @NonNull FrameLayout pnlHideActions1, @NonNull LinearLayout pnlPhraseActions,
      @NonNull RelativeLayout pnlPhraseBottom, @NonNull LinearLayout pnlPhraseContent,
      @NonNull SwipeView pnlPhraseDetails, @NonNull RelativeLayout pnlPhraseTexts,
      @NonNull RelativeLayout pnlPhraseTop, @NonNull RelativeLayout pnlProgressDetails,
      @NonNull ProgressBar progressPlayNormal, @NonNull ProgressBar progressPlaySlow,
      @NonNull ScrollView scroll, @NonNull ControlTextView txtCounter,
      @NonNull ControlTextView txtName, @NonNull ControlTextView txtRecordAudio,
      @NonNull ControlTextView txtSummary) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnFavorite = btnFavorite;
    this.btnNext = btnNext;
    this.btnPlayNormal = btnPlayNormal;
    this.btnPlaySlow = btnPlaySlow;
    this.btnPrev = btnPrev;
    this.btnRecordAudio = btnRecordAudio;
    this.btnSendAsText = btnSendAsText;
    this.imgPlayNormal = imgPlayNormal;
    this.imgPlaySlow = imgPlaySlow;
    this.imgRecordAudio = imgRecordAudio;
    this.pnlHideActions1 = pnlHideActions1;
    this.pnlPhraseActions = pnlPhraseActions;
    this.pnlPhraseBottom = pnlPhraseBottom;
    this.pnlPhraseContent = pnlPhraseContent;
    this.pnlPhraseDetails = pnlPhraseDetails;
    this.pnlPhraseTexts = pnlPhraseTexts;
    this.pnlPhraseTop = pnlPhraseTop;
    this.pnlProgressDetails = pnlProgressDetails;
    this.progressPlayNormal = progressPlayNormal;
    this.progressPlaySlow = progressPlaySlow;
    this.scroll = scroll;
    this.txtCounter = txtCounter;
    this.txtName = txtName;
    this.txtRecordAudio = txtRecordAudio;
    this.txtSummary = txtSummary;
  }

  @Override
  @NonNull
  public SwipeView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPhrasesdetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPhrasesdetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, even when attachToParent is true. With true, the inflater
    // would return the parent instead of the layout root, and bind needs the layout root. The
    // parent is still passed so the inflater can build LayoutParams that suit it.
    View root = inflater.inflate(R.layout.layout_phrasesdetails, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPhrasesdetailsBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block is the only way to reach the throw below. A normal finish
    // always returns from inside the block.
    missingId: {
      id = R.id.btnBack;
      // findChildViewById searches the descendants of rootView, not rootView itself, and yields
      // null when none has this id. The result is cast to the declared type, so a view of another
      // class with this id fails with ClassCastException rather than with the missing-view
      // message.
      LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnFavorite;
      ImageView btnFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnFavorite == null) {
        break missingId;
      }

      id = R.id.btnNext;
      ImageView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPlayNormal;
      RelativeLayout btnPlayNormal = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayNormal == null) {
        break missingId;
      }

      id = R.id.btnPlaySlow;
      RelativeLayout btnPlaySlow = ViewBindings.findChildViewById(rootView, id);
      if (btnPlaySlow == null) {
        break missingId;
      }

      id = R.id.btnPrev;
      ImageView btnPrev = ViewBindings.findChildViewById(rootView, id);
      if (btnPrev == null) {
        break missingId;
      }

      id = R.id.btnRecordAudio;
      LinearLayout btnRecordAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnRecordAudio == null) {
        break missingId;
      }

      id = R.id.btnSendAsText;
      LinearLayout btnSendAsText = ViewBindings.findChildViewById(rootView, id);
      if (btnSendAsText == null) {
        break missingId;
      }

      id = R.id.imgPlayNormal;
      ImageView imgPlayNormal = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayNormal == null) {
        break missingId;
      }

      id = R.id.imgPlaySlow;
      ImageView imgPlaySlow = ViewBindings.findChildViewById(rootView, id);
      if (imgPlaySlow == null) {
        break missingId;
      }

      id = R.id.imgRecordAudio;
      ImageView imgRecordAudio = ViewBindings.findChildViewById(rootView, id);
      if (imgRecordAudio == null) {
        break missingId;
      }

      id = R.id.pnlHideActions1;
      FrameLayout pnlHideActions1 = ViewBindings.findChildViewById(rootView, id);
      if (pnlHideActions1 == null) {
        break missingId;
      }

      id = R.id.pnlPhraseActions;
      LinearLayout pnlPhraseActions = ViewBindings.findChildViewById(rootView, id);
      if (pnlPhraseActions == null) {
        break missingId;
      }

      id = R.id.pnlPhraseBottom;
      RelativeLayout pnlPhraseBottom = ViewBindings.findChildViewById(rootView, id);
      if (pnlPhraseBottom == null) {
        break missingId;
      }

      id = R.id.pnlPhraseContent;
      LinearLayout pnlPhraseContent = ViewBindings.findChildViewById(rootView, id);
      if (pnlPhraseContent == null) {
        break missingId;
      }

      // The root is this view, so it is cast rather than searched for; the cast throws
      // ClassCastException if the root is not a SwipeView. Because the cast comes after the
      // pnlPhraseContent lookup, a missing view earlier in the list is reported first.
      SwipeView pnlPhraseDetails = (SwipeView) rootView;

      id = R.id.pnlPhraseTexts;
      RelativeLayout pnlPhraseTexts = ViewBindings.findChildViewById(rootView, id);
      if (pnlPhraseTexts == null) {
        break missingId;
      }

      id = R.id.pnlPhraseTop;
      RelativeLayout pnlPhraseTop = ViewBindings.findChildViewById(rootView, id);
      if (pnlPhraseTop == null) {
        break missingId;
      }

      id = R.id.pnlProgressDetails;
      RelativeLayout pnlProgressDetails = ViewBindings.findChildViewById(rootView, id);
      if (pnlProgressDetails == null) {
        break missingId;
      }

      id = R.id.progressPlayNormal;
      ProgressBar progressPlayNormal = ViewBindings.findChildViewById(rootView, id);
      if (progressPlayNormal == null) {
        break missingId;
      }

      id = R.id.progressPlaySlow;
      ProgressBar progressPlaySlow = ViewBindings.findChildViewById(rootView, id);
      if (progressPlaySlow == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.txtCounter;
      ControlTextView txtCounter = ViewBindings.findChildViewById(rootView, id);
      if (txtCounter == null) {
        break missingId;
      }

      id = R.id.txtName;
      ControlTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtRecordAudio;
      ControlTextView txtRecordAudio = ViewBindings.findChildViewById(rootView, id);
      if (txtRecordAudio == null) {
        break missingId;
      }

      id = R.id.txtSummary;
      ControlTextView txtSummary = ViewBindings.findChildViewById(rootView, id);
      if (txtSummary == null) {
        break missingId;
      }

      // Reached only when all 25 lookups succeeded. The root is passed twice: once as rootView and
      // once as pnlPhraseDetails.
      return new LayoutPhrasesdetailsBinding((SwipeView) rootView, btnBack, btnFavorite, btnNext,
          btnPlayNormal, btnPlaySlow, btnPrev, btnRecordAudio, btnSendAsText, imgPlayNormal,
          imgPlaySlow, imgRecordAudio, pnlHideActions1, pnlPhraseActions, pnlPhraseBottom,
          pnlPhraseContent, pnlPhraseDetails, pnlPhraseTexts, pnlPhraseTop, pnlProgressDetails,
          progressPlayNormal, progressPlaySlow, scroll, txtCounter, txtName, txtRecordAudio,
          txtSummary);
    }
    // id still holds the value set just before the failed lookup. getResourceName turns it into a
    // readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so neither bind nor inflate declares it. Nothing here
    // catches it, so a layout missing any required view fails on its first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
