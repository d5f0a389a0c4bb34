/*
 * Holds typed references to the views of the control_message_momentdataassembly layout, so callers
 * can reach them without looking them up. Both inflate overloads create the layout and hand its
 * root to bind. bind finds twelve required views under the root in a fixed order and passes them
 * to the private constructor, which is the only place an instance is made. Two entries are not raw
 * views but nested ControlChatMessageTextBinding objects built from the views that were found.
 * Every field is final and set once, so a binding stays tied to the view tree it was built from.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.controllers.ControlOverlayImageView;

public final class ControlMessageMomentdataassemblyBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; its type is RelativeLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgNext;

  @NonNull
  public final ControlOverlayImageView imgPhrasebook;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final ProgressBar loadProgress;

  @NonNull
  public final LinearLayout pnlBottom;

  @NonNull
  public final LinearLayout pnlData;

  @NonNull
  public final RelativeLayout pnlImgPhrasebook;

  @NonNull
  public final RelativeLayout pnlNextButton;

  @NonNull
  public final RelativeLayout pnlPlayButton;

  @NonNull
  public final LinearLayout pnlTop;

  /**
   * A nested binding built over the view found as txtMessageBottom, not a raw View; callers reach
   * that view's children through this object.
   */
  @NonNull
  public final ControlChatMessageTextBinding txtMessageBottom;

  @NonNull
  public final ControlChatMessageTextBinding txtMessageText;

  private ControlMessageMomentdataassemblyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgNext, @NonNull ControlOverlayImageView imgPhrasebook,
      @NonNull ImageView imgPlay, @NonNull ProgressBar loadProgress,
      @NonNull LinearLayout pnlBottom, @NonNull LinearLayout pnlData,
      @NonNull RelativeLayout pnlImgPhrasebook, @NonNull RelativeLayout pnlNextButton,
      @NonNull RelativeLayout pnlPlayButton, @NonNull LinearLayout pnlTop,
      @NonNull ControlChatMessageTextBinding txtMessageBottom,
      @NonNull ControlChatMessageTextBinding txtMessageText) {
    this.rootView = rootView;
    this.imgNext = imgNext;
    this.imgPhrasebook = imgPhrasebook;
    this.imgPlay = imgPlay;
    this.loadProgress = loadProgress;
    this.pnlBottom = pnlBottom;
    this.pnlData = pnlData;
    this.pnlImgPhrasebook = pnlImgPhrasebook;
    this.pnlNextButton = pnlNextButton;
    this.pnlPlayButton = pnlPlayButton;
    this.pnlTop = pnlTop;
    this.txtMessageBottom = txtMessageBottom;
    this.txtMessageText = txtMessageText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout params from the XML are not applied and nothing is
   * attached; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ControlMessageMomentdataassemblyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlMessageMomentdataassemblyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is fixed at false here, so parent only supplies layout params. Attaching is
    // done by the addView below, which needs a non-null parent whenever attachToParent is true;
    // with a null parent it throws NullPointerException.
    View root = inflater.inflate(R.layout.control_message_momentdataassembly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a view is missing, the exception comes after the root
    // has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ControlMessageMomentdataassemblyBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each step records its id before searching and breaks out of this labeled block at the first
    // null. A successful run returns from inside the block, so the code after it runs only for a
    // missing view.
    missingId: {
      id = R.id.imgNext;
      ImageView imgNext = ViewBindings.findChildViewById(rootView, id);
      if (imgNext == null) {
        break missingId;
      }

      id = R.id.imgPhrasebook;
      ControlOverlayImageView imgPhrasebook = ViewBindings.findChildViewById(rootView, id);
      if (imgPhrasebook == null) {
        break missingId;
      }

      id = R.id.imgPlay;
      ImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.loadProgress;
      ProgressBar loadProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadProgress == null) {
        break missingId;
      }

      id = R.id.pnlBottom;
      LinearLayout pnlBottom = ViewBindings.findChildViewById(rootView, id);
      if (pnlBottom == null) {
        break missingId;
      }

      id = R.id.pnlData;
      LinearLayout pnlData = ViewBindings.findChildViewById(rootView, id);
      if (pnlData == null) {
        break missingId;
      }

      id = R.id.pnlImgPhrasebook;
      RelativeLayout pnlImgPhrasebook = ViewBindings.findChildViewById(rootView, id);
      if (pnlImgPhrasebook == null) {
        break missingId;
      }

      id = R.id.pnlNextButton;
      RelativeLayout pnlNextButton = ViewBindings.findChildViewById(rootView, id);
      if (pnlNextButton == null) {
        break missingId;
      }

      id = R.id.pnlPlayButton;
      RelativeLayout pnlPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (pnlPlayButton == null) {
        break missingId;
      }

      id = R.id.pnlTop;
      LinearLayout pnlTop = ViewBindings.findChildViewById(rootView, id);
      if (pnlTop == null) {
        break missingId;
      }

      id = R.id.txtMessageBottom;
      // Looked up as a plain View because only its presence is checked here; typed access comes
      // from the nested binding made next.
      View txtMessageBottom = ViewBindings.findChildViewById(rootView, id);
      if (txtMessageBottom == null) {
        break missingId;
      }
      // The wrapping happens before the next lookup, so a failure inside
      // ControlChatMessageTextBinding.bind would surface before txtMessageText is checked.
      ControlChatMessageTextBinding binding_txtMessageBottom = ControlChatMessageTextBinding.bind(txtMessageBottom);

      id = R.id.txtMessageText;
      View txtMessageText = ViewBindings.findChildViewById(rootView, id);
      if (txtMessageText == null) {
        break missingId;
      }
      ControlChatMessageTextBinding binding_txtMessageText = ControlChatMessageTextBinding.bind(txtMessageText);

      // The cast requires the layout's root to be a RelativeLayout; any other root type fails here
      // with ClassCastException, even after every lookup has succeeded.
      return new ControlMessageMomentdataassemblyBinding((RelativeLayout) rootView, imgNext,
          imgPhrasebook, imgPlay, loadProgress, pnlBottom, pnlData, pnlImgPhrasebook, pnlNextButton,
          pnlPlayButton, pnlTop, binding_txtMessageBottom, binding_txtMessageText);
    }
    // Turns the recorded id into its resource name, so the message names the view instead of a
    // number. For example, if pnlData is the first view missing, the message ends in
    // "<package>:id/pnlData".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
