/*
 * Binds the layout_live_pk_matching tree, rooted at a LinearLayout, to seven required children.
 * They are two CircleImageView avatars, two nickname text views, a cancel TextView, a FrameLayout
 * and a progress ImageView. inflate creates the tree and passes it to bind. bind checks each child
 * in a fixed order and builds the binding only when every one is present; otherwise it throws,
 * naming the first missing ID.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutLivePkMatchingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each child's class in the layout must match its field type. findChildViewById returns a
   * generic type, so a mismatch shows up in bind as ClassCastException rather than as a missing
   * view.
   */
  @NonNull
  public final CircleImageView ivAvatar1;

  @NonNull
  public final CircleImageView ivAvatar2;

  @NonNull
  public final ControlTextView tvNickname1;

  @NonNull
  public final ControlTextView tvNickname2;

  /**
   * Declared as plain TextView and ImageView, so a subclass of either in the layout also passes
   * the lookup.
   */
  @NonNull
  public final TextView viewCancel;

  @NonNull
  public final FrameLayout viewFrame;

  @NonNull
  public final ImageView viewProgress;

  private LayoutLivePkMatchingBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivAvatar1, @NonNull CircleImageView ivAvatar2,
      @NonNull ControlTextView tvNickname1, @NonNull ControlTextView tvNickname2,
      @NonNull TextView viewCancel, @NonNull FrameLayout viewFrame,
      @NonNull ImageView viewProgress) {
    this.rootView = rootView;
    this.ivAvatar1 = ivAvatar1;
    this.ivAvatar2 = ivAvatar2;
    this.tvNickname1 = tvNickname1;
    this.tvNickname2 = tvNickname2;
    this.viewCancel = viewCancel;
    this.viewFrame = viewFrame;
    this.viewProgress = viewProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLivePkMatchingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLivePkMatchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; when attachToParent is true, parent must be non-null for
    // the addView below.
    View root = inflater.inflate(R.layout.layout_live_pk_matching, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLivePkMatchingBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so it always holds the ID that was just searched.
    int id;
    // Seven lookups in order. For example, if only viewFrame is absent, the first five succeed, id
    // becomes R.id.viewFrame at the break, and viewProgress is never searched.
    missingId: {
      id = R.id.ivAvatar1;
      CircleImageView ivAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar1 == null) {
        break missingId;
      }

      id = R.id.ivAvatar2;
      CircleImageView ivAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar2 == null) {
        break missingId;
      }

      id = R.id.tvNickname1;
      ControlTextView tvNickname1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname1 == null) {
        break missingId;
      }

      id = R.id.tvNickname2;
      ControlTextView tvNickname2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname2 == null) {
        break missingId;
      }

      id = R.id.viewCancel;
      TextView viewCancel = ViewBindings.findChildViewById(rootView, id);
      if (viewCancel == null) {
        break missingId;
      }

      id = R.id.viewFrame;
      FrameLayout viewFrame = ViewBindings.findChildViewById(rootView, id);
      if (viewFrame == null) {
        break missingId;
      }

      id = R.id.viewProgress;
      ImageView viewProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeed; rootView must be a LinearLayout or the cast
      // throws ClassCastException.
      return new LayoutLivePkMatchingBinding((LinearLayout) rootView, ivAvatar1, ivAvatar2,
          tvNickname1, tvNickname2, viewCancel, viewFrame, viewProgress);
    }
    // getResourceName gives the readable name of the missing ID for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
