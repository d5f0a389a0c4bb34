/*
 * Holds typed references to the views of the fragment_chat_team layout, so callers look each view
 * up only once. A caller either inflates the layout through one of the two inflate methods or
 * passes an already inflated root to bind. Both paths end in bind, which looks up all nineteen
 * child views by id before the private constructor runs. If any lookup fails, no instance is
 * created and a NullPointerException names the missing id. The root must be a FrameLayout, and
 * every field is final, so it never changes after construction.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlKeyboardCacheDetector;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.custom.MessageContainerPanel;
import com.daltador.alive.ui.view.chat_helper_view.TeamChatView;
import com.daltador.alive.ui.view.live.AtEditText;
import com.daltador.alive.ui.view.live.TeamLiveRecommendView;

public final class FragmentChatTeamBinding implements ViewBinding {
  /**
   * The view bind received, kept as the FrameLayout that getRoot hands back; it is the layout's
   * own top view, not any parent it was attached to.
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
  public final ImageView ivAudio;

  @NonNull
  public final ImageView ivEmoji;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final ImageView ivText;

  @NonNull
  public final ControlKeyboardCacheDetector keyboardDetector;

  @NonNull
  public final ControlTextView tvInviteUser;

  @NonNull
  public final ControlTextView tvPushMoment;

  @NonNull
  public final ControlTextView viewAudio;

  @NonNull
  public final LinearLayout viewContent;

  @NonNull
  public final FrameLayout viewInputContainer;

  @NonNull
  public final FrameLayout viewInputPanel;

  @NonNull
  public final TeamChatView viewTeamChat;

  @NonNull
  public final TeamLiveRecommendView viewTeamLiveRecommend;

  @NonNull
  public final LinearLayout viewText;

  /**
   * Private so that instances come only from bind, after every reference has been checked
   * non-null; it stores the arguments as given and does no lookup of its own.
   */
  private FragmentChatTeamBinding(@NonNull FrameLayout rootView,
      @NonNull MessageContainerPanel containerPanel, @NonNull AtEditText edInput,
      @NonNull FrameLayout framePanel, @NonNull ImageView ivAudio, @NonNull ImageView ivEmoji,
      @NonNull ImageView ivGift, @NonNull ImageView ivPlus, @NonNull ImageView ivSend,
      @NonNull ImageView ivText, @NonNull ControlKeyboardCacheDetector keyboardDetector,
      @NonNull ControlTextView tvInviteUser, @NonNull ControlTextView tvPushMoment,
      @NonNull ControlTextView viewAudio, @NonNull LinearLayout viewContent,
      @NonNull FrameLayout viewInputContainer, @NonNull FrameLayout viewInputPanel,
      @NonNull TeamChatView viewTeamChat, @NonNull TeamLiveRecommendView viewTeamLiveRecommend,
      @NonNull LinearLayout viewText) {
    this.rootView = rootView;
    this.containerPanel = containerPanel;
    this.edInput = edInput;
    this.framePanel = framePanel;
    this.ivAudio = ivAudio;
    this.ivEmoji = ivEmoji;
    this.ivGift = ivGift;
    this.ivPlus = ivPlus;
    this.ivSend = ivSend;
    this.ivText = ivText;
    this.keyboardDetector = keyboardDetector;
    this.tvInviteUser = tvInviteUser;
    this.tvPushMoment = tvPushMoment;
    this.viewAudio = viewAudio;
    this.viewContent = viewContent;
    this.viewInputContainer = viewInputContainer;
    this.viewInputPanel = viewInputPanel;
    this.viewTeamChat = viewTeamChat;
    this.viewTeamLiveRecommend = viewTeamLiveRecommend;
    this.viewText = viewText;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root has no container to build layout parameters from and is
   * left unattached for the caller to place.
   */
  @NonNull
  public static FragmentChatTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root gets layout parameters that suit it;
   * attaching is left to addView below. A true attachToParent needs a non-null parent, because
   * addView is called on it.
   */
  @NonNull
  public static FragmentChatTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because with true the inflater would return parent rather than the
    // layout root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_chat_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and stops at the first one that is absent; the
   * root must be a FrameLayout for the final cast to succeed.
   */
  @NonNull
  public static FragmentChatTeamBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can be reported by name.
    int id;
    // Any break leaves this block before the constructor call and falls through to the throw
    // below, so the method returns normally only when all nineteen lookups succeed.
    missingId: {
      id = R.id.containerPanel;
      // Each lookup searches below rootView for the id and yields null when no view is found,
      // which is the only case that takes a break.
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

      id = R.id.ivAudio;
      ImageView ivAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivAudio == null) {
        break missingId;
      }

      id = R.id.ivEmoji;
      ImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoji == null) {
        break missingId;
      }

      id = R.id.ivGift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.ivPlus;
      ImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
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

      id = R.id.tvInviteUser;
      ControlTextView tvInviteUser = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteUser == null) {
        break missingId;
      }

      id = R.id.tvPushMoment;
      ControlTextView tvPushMoment = ViewBindings.findChildViewById(rootView, id);
      if (tvPushMoment == null) {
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

      id = R.id.viewInputContainer;
      FrameLayout viewInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewInputContainer == null) {
        break missingId;
      }

      id = R.id.viewInputPanel;
      FrameLayout viewInputPanel = ViewBindings.findChildViewById(rootView, id);
      if (viewInputPanel == null) {
        break missingId;
      }

      id = R.id.viewTeamChat;
      TeamChatView viewTeamChat = ViewBindings.findChildViewById(rootView, id);
      if (viewTeamChat == null) {
        break missingId;
      }

      id = R.id.viewTeamLiveRecommend;
      TeamLiveRecommendView viewTeamLiveRecommend = ViewBindings.findChildViewById(rootView, id);
      if (viewTeamLiveRecommend == null) {
        break missingId;
      }

      id = R.id.viewText;
      LinearLayout viewText = ViewBindings.findChildViewById(rootView, id);
      if (viewText == null) {
        break missingId;
      }

      // The cast comes after all the lookups, so a root of the wrong type whose children are all
      // present fails here with ClassCastException rather than with the missing-id message.
      return new FragmentChatTeamBinding((FrameLayout) rootView, containerPanel, edInput,
          framePanel, ivAudio, ivEmoji, ivGift, ivPlus, ivSend, ivText, keyboardDetector,
          tvInviteUser, tvPushMoment, viewAudio, viewContent, viewInputContainer, viewInputPanel,
          viewTeamChat, viewTeamLiveRecommend, viewText);
    }
    // id still holds the lookup that failed. For example, if containerPanel is found but edInput
    // is not, id is R.id.edInput and the message ends with that id's full resource name, in the
    // form package:id/edInput.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
