/*
 * Wraps the dialog_live_share layout with typed references to its LinearLayout root and thirteen
 * descendants: a circular icon, an ImageView, a RecyclerView, two ControlTextViews and eight
 * LinearLayouts. inflate builds the tree and calls bind. bind resolves each id in order and either
 * constructs the binding with all thirteen views or throws, naming the first missing id. The
 * binding only stores references; content, adapters and click handling are left to whoever holds
 * it.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogLiveShareBinding implements ViewBinding {
  /**
   * Top view returned by getRoot; bind casts the given view to LinearLayout, so the layout's root
   * must be compatible.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CircleImageView from the circleimageview library. The generic lookup casts on
   * assignment, so the layout element for this id must be that class or a subclass.
   */
  @NonNull
  public final CircleImageView imgShareIcon;

  @NonNull
  public final ImageView ivShareUi;

  /**
   * Only the reference is kept. No adapter or layout manager is set in this class, so the caller
   * supplies them before any items can appear.
   */
  @NonNull
  public final RecyclerView recyclerViewActive;

  @NonNull
  public final ControlTextView textShareContent;

  @NonNull
  public final ControlTextView textShareUrl;

  @NonNull
  public final LinearLayout viewChatMessage;

  @NonNull
  public final LinearLayout viewContent;

  @NonNull
  public final LinearLayout viewEvent;

  @NonNull
  public final LinearLayout viewShareCopy;

  @NonNull
  public final LinearLayout viewShareFb;

  @NonNull
  public final LinearLayout viewShareTg;

  @NonNull
  public final LinearLayout viewShareUi;

  @NonNull
  public final LinearLayout viewShareWa;

  private DialogLiveShareBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView imgShareIcon, @NonNull ImageView ivShareUi,
      @NonNull RecyclerView recyclerViewActive, @NonNull ControlTextView textShareContent,
      @NonNull ControlTextView textShareUrl, @NonNull LinearLayout viewChatMessage,
      @NonNull LinearLayout viewContent, @NonNull LinearLayout viewEvent,
      @NonNull LinearLayout viewShareCopy, @NonNull LinearLayout viewShareFb,
      @NonNull LinearLayout viewShareTg, @NonNull LinearLayout viewShareUi,
      @NonNull LinearLayout viewShareWa) {
    this.rootView = rootView;
    this.imgShareIcon = imgShareIcon;
    this.ivShareUi = ivShareUi;
    this.recyclerViewActive = recyclerViewActive;
    this.textShareContent = textShareContent;
    this.textShareUrl = textShareUrl;
    this.viewChatMessage = viewChatMessage;
    this.viewContent = viewContent;
    this.viewEvent = viewEvent;
    this.viewShareCopy = viewShareCopy;
    this.viewShareFb = viewShareFb;
    this.viewShareTg = viewShareTg;
    this.viewShareUi = viewShareUi;
    this.viewShareWa = viewShareWa;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the returned view is the layout's own root, not the
    // parent; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_live_share, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveShareBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Each lookup searches the descendants of rootView, not rootView itself. For example, if
    // viewShareFb is absent, the first nine lookups succeed, id becomes R.id.viewShareFb, the
    // break skips viewShareTg through viewShareWa, and the exception names viewShareFb.
    missingId: {
      id = R.id.imgShareIcon;
      CircleImageView imgShareIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgShareIcon == null) {
        break missingId;
      }

      id = R.id.ivShareUi;
      ImageView ivShareUi = ViewBindings.findChildViewById(rootView, id);
      if (ivShareUi == null) {
        break missingId;
      }

      id = R.id.recyclerViewActive;
      RecyclerView recyclerViewActive = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewActive == null) {
        break missingId;
      }

      id = R.id.textShareContent;
      ControlTextView textShareContent = ViewBindings.findChildViewById(rootView, id);
      if (textShareContent == null) {
        break missingId;
      }

      id = R.id.textShareUrl;
      ControlTextView textShareUrl = ViewBindings.findChildViewById(rootView, id);
      if (textShareUrl == null) {
        break missingId;
      }

      id = R.id.viewChatMessage;
      LinearLayout viewChatMessage = ViewBindings.findChildViewById(rootView, id);
      if (viewChatMessage == null) {
        break missingId;
      }

      id = R.id.viewContent;
      LinearLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.viewEvent;
      LinearLayout viewEvent = ViewBindings.findChildViewById(rootView, id);
      if (viewEvent == null) {
        break missingId;
      }

      id = R.id.viewShareCopy;
      LinearLayout viewShareCopy = ViewBindings.findChildViewById(rootView, id);
      if (viewShareCopy == null) {
        break missingId;
      }

      id = R.id.viewShareFb;
      LinearLayout viewShareFb = ViewBindings.findChildViewById(rootView, id);
      if (viewShareFb == null) {
        break missingId;
      }

      id = R.id.viewShareTg;
      LinearLayout viewShareTg = ViewBindings.findChildViewById(rootView, id);
      if (viewShareTg == null) {
        break missingId;
      }

      id = R.id.viewShareUi;
      LinearLayout viewShareUi = ViewBindings.findChildViewById(rootView, id);
      if (viewShareUi == null) {
        break missingId;
      }

      id = R.id.viewShareWa;
      LinearLayout viewShareWa = ViewBindings.findChildViewById(rootView, id);
      if (viewShareWa == null) {
        break missingId;
      }

      // Eight arguments share the LinearLayout type, so reordering them would compile but would
      // bind the wrong views. The order must mirror the constructor's parameters.
      return new DialogLiveShareBinding((LinearLayout) rootView, imgShareIcon, ivShareUi,
          recyclerViewActive, textShareContent, textShareUrl, viewChatMessage, viewContent,
          viewEvent, viewShareCopy, viewShareFb, viewShareTg, viewShareUi, viewShareWa);
    }
    // Reached only through a break, so id is always the first absent one. It is converted to its
    // resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
