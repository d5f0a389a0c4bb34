/*
 * Binds the fragment_moment_info layout, a FrameLayout root with twelve required children of
 * several widget types, including custom panel, input, detector and text controls. inflate builds
 * the tree and always ends in bind. bind looks up each child by id in a fixed order and hands them
 * all to the private constructor. Every field is final and set once, so a binding instance stays
 * tied to the one view tree it was built from, and a new tree needs a new bind call.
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

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlKeyboardCacheDetector;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.custom.MessageContainerPanel;
import com.daltador.alive.ui.view.live.AtEditText;

public final class FragmentMomentInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as FrameLayout rather
   * than plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MessageContainerPanel containerPanel;

  @NonNull
  public final AtEditText edInput;

  @NonNull
  public final FrameLayout framePanel;

  @NonNull
  public final ImageView ivAt;

  @NonNull
  public final ImageView ivEmoji;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final ImageView ivText;

  @NonNull
  public final ControlKeyboardCacheDetector keyboardDetector;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ControlTextView viewAudio;

  @NonNull
  public final LinearLayout viewContent;

  @NonNull
  public final LinearLayout viewText;

  /**
   * Only bind calls this private constructor, and it does so after every lookup has succeeded, so
   * no field of an instance is ever null.
   */
  private FragmentMomentInfoBinding(@NonNull FrameLayout rootView,
      @NonNull MessageContainerPanel containerPanel, @NonNull AtEditText edInput,
      @NonNull FrameLayout framePanel, @NonNull ImageView ivAt, @NonNull ImageView ivEmoji,
      @NonNull ImageView ivSend, @NonNull ImageView ivText,
      @NonNull ControlKeyboardCacheDetector keyboardDetector, @NonNull RecyclerView recyclerView,
      @NonNull ControlTextView viewAudio, @NonNull LinearLayout viewContent,
      @NonNull LinearLayout viewText) {
    this.rootView = rootView;
    this.containerPanel = containerPanel;
    this.edInput = edInput;
    this.framePanel = framePanel;
    this.ivAt = ivAt;
    this.ivEmoji = ivEmoji;
    this.ivSend = ivSend;
    this.ivText = ivText;
    this.keyboardDetector = keyboardDetector;
    this.recyclerView = recyclerView;
    this.viewAudio = viewAudio;
    this.viewContent = viewContent;
    this.viewText = viewText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMomentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMomentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater derive layout params while the attach step stays
    // separate. attachToParent true with a null parent is not allowed.
    View root = inflater.inflate(R.layout.fragment_moment_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMomentInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // Because the checks stop at the first failure, if both ivAt and viewText are missing, only
      // ivAt is reported, since it is checked earlier.
      id = R.id.containerPanel;
      MessageContainerPanel containerPanel = ViewBindings.findChildViewById(rootView, id);
      if (containerPanel == null) {
        break missingId;
      }

      id = R.id.edInput;
      AtEditText edInput = ViewBindings.findChildViewById(rootView, id);
      if (edInput == null) {
        break missingId;
      }

      id = R.id.framePanel;
      FrameLayout framePanel = ViewBindings.findChildViewById(rootView, id);
      if (framePanel == null) {
        break missingId;
      }

      id = R.id.ivAt;
      ImageView ivAt = ViewBindings.findChildViewById(rootView, id);
      if (ivAt == null) {
        break missingId;
      }

      id = R.id.ivEmoji;
      ImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoji == null) {
        break missingId;
      }

      id = R.id.ivSend;
      ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.ivText;
      ImageView ivText = ViewBindings.findChildViewById(rootView, id);
      if (ivText == null) {
        break missingId;
      }

      id = R.id.keyboardDetector;
      // The generic return type is inferred from this variable. A view with this id but of another
      // class therefore throws ClassCastException at the assignment instead of breaking out to the
      // missing-view message.
      ControlKeyboardCacheDetector keyboardDetector = ViewBindings.findChildViewById(rootView, id);
      if (keyboardDetector == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.viewAudio;
      ControlTextView viewAudio = ViewBindings.findChildViewById(rootView, id);
      if (viewAudio == null) {
        break missingId;
      }

      id = R.id.viewContent;
      LinearLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.viewText;
      LinearLayout viewText = ViewBindings.findChildViewById(rootView, id);
      if (viewText == null) {
        break missingId;
      }

      return new FragmentMomentInfoBinding((FrameLayout) rootView, containerPanel, edInput,
          framePanel, ivAt, ivEmoji, ivSend, ivText, keyboardDetector, recyclerView, viewAudio,
          viewContent, viewText);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message, and
    // it throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
