/*
 * Wraps the dialog_guardian layout. inflate turns the resource into a view tree, and bind walks
 * that tree, fetching sixteen child views by ID and storing them with the FrameLayout root in one
 * immutable object. Both inflate overloads end in bind, so every way of getting an instance goes
 * through the same required-view check. Callers read views through the public final fields and
 * hand getRoot() to whatever hosts the view; the binding keeps no other state and does no work
 * after construction.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.GuardianIcoView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogGuardianBinding implements ViewBinding {
  /**
   * Holds the view that bind was given. It is private and exposed only through getRoot, which
   * narrows the type to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final ImageView ivAvatarFrame;

  /**
   * Declared as CircleImageView, so the view found under R.id.ivSelfAvatar must be that class or a
   * subclass. Otherwise the implicit cast at the assignment in bind throws ClassCastException
   * before the null check runs.
   */
  @NonNull
  public final CircleImageView ivSelfAvatar;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshView;

  @NonNull
  public final ControlTextView tvAction;

  @NonNull
  public final ControlTextView tvCount;

  @NonNull
  public final ControlTextView tvDescription;

  @NonNull
  public final ControlTextView tvRank;

  @NonNull
  public final ControlTextView tvSelfNickname;

  @NonNull
  public final ControlTextView tvSelfValue;

  @NonNull
  public final LinearLayout viewBottom;

  @NonNull
  public final LinearLayout viewSelf;

  @NonNull
  public final GuardianIcoView viewSelfGuardian;

  /**
   * Private, so instances come only from bind, which has already confirmed that no argument is
   * null; the constructor itself checks nothing and only stores references.
   */
  private DialogGuardianBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivAction,
      @NonNull ImageView ivAvatarFrame, @NonNull CircleImageView ivSelfAvatar,
      @NonNull ImageView ivTag, @NonNull ImageView ivTop, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshView, @NonNull ControlTextView tvAction,
      @NonNull ControlTextView tvCount, @NonNull ControlTextView tvDescription,
      @NonNull ControlTextView tvRank, @NonNull ControlTextView tvSelfNickname,
      @NonNull ControlTextView tvSelfValue, @NonNull LinearLayout viewBottom,
      @NonNull LinearLayout viewSelf, @NonNull GuardianIcoView viewSelfGuardian) {
    this.rootView = rootView;
    this.ivAction = ivAction;
    this.ivAvatarFrame = ivAvatarFrame;
    this.ivSelfAvatar = ivSelfAvatar;
    this.ivTag = ivTag;
    this.ivTop = ivTop;
    this.recyclerView = recyclerView;
    this.refreshView = refreshView;
    this.tvAction = tvAction;
    this.tvCount = tvCount;
    this.tvDescription = tvDescription;
    this.tvRank = tvRank;
    this.tvSelfNickname = tvSelfNickname;
    this.tvSelfValue = tvSelfValue;
    this.viewBottom = viewBottom;
    this.viewSelf = viewSelf;
    this.viewSelfGuardian = viewSelfGuardian;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same root object on every call; this is the view a caller attaches to a window
    // or container.
    return rootView;
  }

  @NonNull
  public static DialogGuardianBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuardianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching, so the inflater returns the
    // layout's own root rather than the parent and bind receives the FrameLayout. A non-null
    // parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.dialog_guardian, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent in that case makes this call throw
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuardianBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to report its ID.
    int id;
    // Labelled block: when every lookup succeeds, bind returns from inside it. Control reaches the
    // code after the block only through a break, and id then holds the ID that failed.
    missingId: {
      // Lookups run in field order, so if both ivAction and ivTag are absent, ivAction's ID is the
      // one reported.
      id = R.id.ivAction;
      ImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      id = R.id.ivAvatarFrame;
      ImageView ivAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarFrame == null) {
        break missingId;
      }

      id = R.id.ivSelfAvatar;
      CircleImageView ivSelfAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivSelfAvatar == null) {
        break missingId;
      }

      id = R.id.ivTag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.ivTop;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshView;
      SwipeRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.tvAction;
      ControlTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvCount;
      ControlTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      ControlTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvRank;
      ControlTextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tvSelfNickname;
      ControlTextView tvSelfNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfNickname == null) {
        break missingId;
      }

      id = R.id.tvSelfValue;
      ControlTextView tvSelfValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfValue == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      LinearLayout viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.viewSelf;
      LinearLayout viewSelf = ViewBindings.findChildViewById(rootView, id);
      if (viewSelf == null) {
        break missingId;
      }

      id = R.id.viewSelfGuardian;
      GuardianIcoView viewSelfGuardian = ViewBindings.findChildViewById(rootView, id);
      if (viewSelfGuardian == null) {
        break missingId;
      }

      // The cast requires rootView to be a FrameLayout; any other root type throws
      // ClassCastException here, after all lookups have already succeeded.
      return new DialogGuardianBinding((FrameLayout) rootView, ivAction, ivAvatarFrame,
          ivSelfAvatar, ivTag, ivTop, recyclerView, refreshView, tvAction, tvCount, tvDescription,
          tvRank, tvSelfNickname, tvSelfValue, viewBottom, viewSelf, viewSelfGuardian);
    }
    // Turns the numeric ID into its full resource name, in the form package:id/entry such as
    // ...:id/ivTag, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, instead of returning a binding with a null field, keeps the @NonNull promise
    // on every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
