/*
 * Binds the team chat info header layout, a ConstraintLayout root with one CheckBox, one
 * ImageView, five ControlTextView, one FrameLayout and six LinearLayout children. The inflate
 * overloads create the tree from R.layout.layout_team_chat_info_head and hand it to bind. bind
 * resolves all fourteen ids before the private constructor runs, so no field of a returned binding
 * is null. An instance only holds references: it does not inflate again or change any view.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutTeamChatInfoHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbSystemWelcome;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ControlTextView tvExit;

  @NonNull
  public final ControlTextView tvMembers;

  @NonNull
  public final ControlTextView tvName;

  @NonNull
  public final ControlTextView tvTeamAnnouncement;

  @NonNull
  public final ControlTextView tvTeamName;

  @NonNull
  public final LinearLayout viewAction;

  @NonNull
  public final FrameLayout viewAvatarContainer;

  @NonNull
  public final LinearLayout viewExit;

  @NonNull
  public final LinearLayout viewTeamAnnouncement;

  @NonNull
  public final LinearLayout viewTeamInfo;

  @NonNull
  public final LinearLayout viewTeamName;

  @NonNull
  public final LinearLayout viewTeamWelcome;

  private LayoutTeamChatInfoHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbSystemWelcome, @NonNull ImageView ivCover,
      @NonNull ControlTextView tvExit, @NonNull ControlTextView tvMembers,
      @NonNull ControlTextView tvName, @NonNull ControlTextView tvTeamAnnouncement,
      @NonNull ControlTextView tvTeamName, @NonNull LinearLayout viewAction,
      @NonNull FrameLayout viewAvatarContainer, @NonNull LinearLayout viewExit,
      @NonNull LinearLayout viewTeamAnnouncement, @NonNull LinearLayout viewTeamInfo,
      @NonNull LinearLayout viewTeamName, @NonNull LinearLayout viewTeamWelcome) {
    this.rootView = rootView;
    this.cbSystemWelcome = cbSystemWelcome;
    this.ivCover = ivCover;
    this.tvExit = tvExit;
    this.tvMembers = tvMembers;
    this.tvName = tvName;
    this.tvTeamAnnouncement = tvTeamAnnouncement;
    this.tvTeamName = tvTeamName;
    this.viewAction = viewAction;
    this.viewAvatarContainer = viewAvatarContainer;
    this.viewExit = viewExit;
    this.viewTeamAnnouncement = viewTeamAnnouncement;
    this.viewTeamInfo = viewTeamInfo;
    this.viewTeamName = viewTeamName;
    this.viewTeamWelcome = viewTeamWelcome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTeamChatInfoHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller has to place getRoot() in the
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTeamChatInfoHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false: the inflater uses parent only for layout parameters,
    // and the explicit addView below does the attaching, so one code path serves both values of
    // attachToParent.
    View root = inflater.inflate(R.layout.layout_team_chat_info_head, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent here throws NullPointerException,
      // so that combination needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTeamChatInfoHeadBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error below can name it.
    int id;
    // With fourteen lookups, a layout that lacks several of these ids reports only the first in
    // this order. For example, if viewExit and viewTeamWelcome are both missing, the message names
    // viewExit, and viewTeamWelcome is reported only after viewExit is restored.
    missingId: {
      id = R.id.cbSystemWelcome;
      CheckBox cbSystemWelcome = ViewBindings.findChildViewById(rootView, id);
      if (cbSystemWelcome == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tvExit;
      ControlTextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tvMembers;
      ControlTextView tvMembers = ViewBindings.findChildViewById(rootView, id);
      if (tvMembers == null) {
        break missingId;
      }

      id = R.id.tvName;
      ControlTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTeamAnnouncement;
      ControlTextView tvTeamAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamAnnouncement == null) {
        break missingId;
      }

      id = R.id.tvTeamName;
      ControlTextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      id = R.id.viewAction;
      LinearLayout viewAction = ViewBindings.findChildViewById(rootView, id);
      if (viewAction == null) {
        break missingId;
      }

      id = R.id.viewAvatarContainer;
      FrameLayout viewAvatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewAvatarContainer == null) {
        break missingId;
      }

      id = R.id.viewExit;
      LinearLayout viewExit = ViewBindings.findChildViewById(rootView, id);
      if (viewExit == null) {
        break missingId;
      }

      id = R.id.viewTeamAnnouncement;
      LinearLayout viewTeamAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (viewTeamAnnouncement == null) {
        break missingId;
      }

      id = R.id.viewTeamInfo;
      LinearLayout viewTeamInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewTeamInfo == null) {
        break missingId;
      }

      id = R.id.viewTeamName;
      LinearLayout viewTeamName = ViewBindings.findChildViewById(rootView, id);
      if (viewTeamName == null) {
        break missingId;
      }

      id = R.id.viewTeamWelcome;
      LinearLayout viewTeamWelcome = ViewBindings.findChildViewById(rootView, id);
      if (viewTeamWelcome == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout. bind called on a view of another
      // type throws ClassCastException, and it does so only after all fourteen lookups have
      // passed.
      return new LayoutTeamChatInfoHeadBinding((ConstraintLayout) rootView, cbSystemWelcome, ivCover,
          tvExit, tvMembers, tvName, tvTeamAnnouncement, tvTeamName, viewAction,
          viewAvatarContainer, viewExit, viewTeamAnnouncement, viewTeamInfo, viewTeamName,
          viewTeamWelcome);
    }
    // Runs only when a lookup broke out of the block above; it converts the numeric id left in id
    // into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
