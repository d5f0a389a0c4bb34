/*
 * Binds the views of the fragment_comment_info layout, whose root is a FrameLayout, to typed
 * fields. inflate creates the layout and delegates to bind. bind looks up twelve children by ID,
 * several of them custom types such as MessageContainerPanel, AtEditText and
 * ControlKeyboardCacheDetector, and throws naming the first one it cannot find. Only a fully
 * resolved set reaches the private constructor, so callers never see a null field.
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

public final class FragmentCommentInfoBinding implements ViewBinding {
  /**
   * Unlike the LinearLayout-rooted bindings, this root is a FrameLayout, matching the cast in bind
   * and the return type of getRoot.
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
   * Parameters are stored unchanged, and bind is the only caller.
   */
  private FragmentCommentInfoBinding(@NonNull FrameLayout rootView,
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
  public static FragmentCommentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout parameters, but attaching is done only by the addView
    // below. That call requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_comment_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommentInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and the first failure decides the message. If edInput cannot be
    // found, the block exits with id equal to R.id.edInput even though containerPanel was found.
    missingId: {
      id = R.id.containerPanel;
      MessageContainerPanel containerPanel = ViewBindings.findChildViewById(rootView, id);
      if (containerPanel == null) {
        break missingId;
      }

      id = R.id.edInput;
      // The found view is cast to AtEditText on assignment, so a layout element of another class
      // fails with ClassCastException rather than the missing-ID error.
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
      ControlKeyboardCacheDetector keyboardDetector = ViewBindings.findChildViewById(rootView, id);
      if (keyboardDetector == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The ID searched here is recyclerView, whereas FragmentContactFriendsBinding looks up
      // recycler_view for its list, so the two layouts use different IDs.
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

      // Reached only after all twelve lookups succeed; the cast throws if the root is not a
      // FrameLayout.
      return new FragmentCommentInfoBinding((FrameLayout) rootView, containerPanel, edInput,
          framePanel, ivAt, ivEmoji, ivSend, ivText, keyboardDetector, recyclerView, viewAudio,
          viewContent, viewText);
    }
    // Builds the message from the resource name of the first missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
