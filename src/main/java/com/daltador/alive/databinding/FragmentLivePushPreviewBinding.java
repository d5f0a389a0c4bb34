/*
 * Wraps one inflated fragment_live_push_preview layout and exposes its text, image, card and
 * layout views as typed final fields. The inflate overloads turn the layout resource into a view
 * tree and pass its root to bind. bind can also be applied to a tree that already exists, and it
 * looks up twenty children by id in a fixed order. The first child that cannot be found ends the
 * lookup with a NullPointerException that names its resource, so an instance exists only when
 * every field is non-null. The root is a RelativeLayout and is exposed twice: through getRoot and
 * through rlContainer.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class FragmentLivePushPreviewBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind sets it to the same object as rlContainer.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edTitle;

  @NonNull
  public final ImageView ivAlarm;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivExit;

  @NonNull
  public final ImageView ivTask;

  @NonNull
  public final ImageView ivTip;

  /**
   * Not looked up by id: bind assigns the root view here, so rlContainer and getRoot() are the
   * same object.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final LinearLayout teCameraLayoutBeautyPanelLayout;

  @NonNull
  public final ControlTextView tvAgreement;

  @NonNull
  public final TextView tvAudit;

  @NonNull
  public final TextView tvBeauty;

  @NonNull
  public final TextView tvCamera;

  @NonNull
  public final ControlTextView tvChangeCover;

  @NonNull
  public final TextView tvFriends;

  @NonNull
  public final TextView tvHardware;

  @NonNull
  public final TextView tvHd;

  @NonNull
  public final TextView txtStart;

  @NonNull
  public final CardView viewAvatar;

  @NonNull
  public final LinearLayout viewPolicy;

  @NonNull
  public final LinearLayout viewShare;

  @NonNull
  public final LinearLayout viewTip;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after every
   * lookup has succeeded. It stores the references without checking them.
   */
  private FragmentLivePushPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edTitle, @NonNull ImageView ivAlarm, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivExit, @NonNull ImageView ivTask, @NonNull ImageView ivTip,
      @NonNull RelativeLayout rlContainer, @NonNull LinearLayout teCameraLayoutBeautyPanelLayout,
      @NonNull ControlTextView tvAgreement, @NonNull TextView tvAudit, @NonNull TextView tvBeauty,
      @NonNull TextView tvCamera, @NonNull ControlTextView tvChangeCover,
      @NonNull TextView tvFriends, @NonNull TextView tvHardware, @NonNull TextView tvHd,
      @NonNull TextView txtStart, @NonNull CardView viewAvatar, @NonNull LinearLayout viewPolicy,
      @NonNull LinearLayout viewShare, @NonNull LinearLayout viewTip) {
    this.rootView = rootView;
    this.edTitle = edTitle;
    this.ivAlarm = ivAlarm;
    this.ivAvatar = ivAvatar;
    this.ivExit = ivExit;
    this.ivTask = ivTask;
    this.ivTip = ivTip;
    this.rlContainer = rlContainer;
    this.teCameraLayoutBeautyPanelLayout = teCameraLayoutBeautyPanelLayout;
    this.tvAgreement = tvAgreement;
    this.tvAudit = tvAudit;
    this.tvBeauty = tvBeauty;
    this.tvCamera = tvCamera;
    this.tvChangeCover = tvChangeCover;
    this.tvFriends = tvFriends;
    this.tvHardware = tvHardware;
    this.tvHd = tvHd;
    this.txtStart = txtStart;
    this.viewAvatar = viewAvatar;
    this.viewPolicy = viewPolicy;
    this.viewShare = viewShare;
    this.viewTip = viewTip;
  }

  /**
   * Narrowed from View to RelativeLayout so callers need no cast. The value is fixed at
   * construction.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from one and stays detached.
   */
  @NonNull
  public static FragmentLivePushPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false in the inflate call, so it returns the layout's own root and not
   * the parent. parent only supplies layout params, and attaching is done afterward by addView.
   * parent therefore must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static FragmentLivePushPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_live_push_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLivePushPreviewBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the throw after a break reports the view that was
    // missing.
    int id;
    // A failed lookup breaks out of this block, skips the constructor and reaches the throw.
    // Leaving the block normally always means returning.
    missingId: {
      // Lookups run in this order and stop at the first miss. For example, if ed_title and ivAlarm
      // are found but ivAvatar is not, id holds R.id.ivAvatar at the break, and no later view is
      // checked.
      id = R.id.ed_title;
      EditText edTitle = ViewBindings.findChildViewById(rootView, id);
      if (edTitle == null) {
        break missingId;
      }

      id = R.id.ivAlarm;
      ImageView ivAlarm = ViewBindings.findChildViewById(rootView, id);
      if (ivAlarm == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivExit;
      ImageView ivExit = ViewBindings.findChildViewById(rootView, id);
      if (ivExit == null) {
        break missingId;
      }

      id = R.id.ivTask;
      ImageView ivTask = ViewBindings.findChildViewById(rootView, id);
      if (ivTask == null) {
        break missingId;
      }

      id = R.id.ivTip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      // This cast comes after six lookups, so a root that is not a RelativeLayout fails with
      // ClassCastException only once edTitle through ivTip have all been found.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      id = R.id.te_camera_layout_beauty_panel_layout;
      LinearLayout teCameraLayoutBeautyPanelLayout = ViewBindings.findChildViewById(rootView, id);
      if (teCameraLayoutBeautyPanelLayout == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      ControlTextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tvAudit;
      TextView tvAudit = ViewBindings.findChildViewById(rootView, id);
      if (tvAudit == null) {
        break missingId;
      }

      id = R.id.tvBeauty;
      TextView tvBeauty = ViewBindings.findChildViewById(rootView, id);
      if (tvBeauty == null) {
        break missingId;
      }

      id = R.id.tvCamera;
      TextView tvCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvCamera == null) {
        break missingId;
      }

      id = R.id.tvChangeCover;
      ControlTextView tvChangeCover = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeCover == null) {
        break missingId;
      }

      id = R.id.tvFriends;
      TextView tvFriends = ViewBindings.findChildViewById(rootView, id);
      if (tvFriends == null) {
        break missingId;
      }

      id = R.id.tvHardware;
      TextView tvHardware = ViewBindings.findChildViewById(rootView, id);
      if (tvHardware == null) {
        break missingId;
      }

      id = R.id.tvHd;
      TextView tvHd = ViewBindings.findChildViewById(rootView, id);
      if (tvHd == null) {
        break missingId;
      }

      id = R.id.txtStart;
      TextView txtStart = ViewBindings.findChildViewById(rootView, id);
      if (txtStart == null) {
        break missingId;
      }

      id = R.id.viewAvatar;
      CardView viewAvatar = ViewBindings.findChildViewById(rootView, id);
      if (viewAvatar == null) {
        break missingId;
      }

      id = R.id.viewPolicy;
      LinearLayout viewPolicy = ViewBindings.findChildViewById(rootView, id);
      if (viewPolicy == null) {
        break missingId;
      }

      id = R.id.viewShare;
      LinearLayout viewShare = ViewBindings.findChildViewById(rootView, id);
      if (viewShare == null) {
        break missingId;
      }

      id = R.id.viewTip;
      LinearLayout viewTip = ViewBindings.findChildViewById(rootView, id);
      if (viewTip == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null. The root is cast again for the
      // rootView field, giving the same object as rlContainer.
      return new FragmentLivePushPreviewBinding((RelativeLayout) rootView, edTitle, ivAlarm,
          ivAvatar, ivExit, ivTask, ivTip, rlContainer, teCameraLayoutBeautyPanelLayout,
          tvAgreement, tvAudit, tvBeauty, tvCamera, tvChangeCover, tvFriends, tvHardware, tvHd,
          txtStart, viewAvatar, viewPolicy, viewShare, viewTip);
    }
    // Turns the numeric id into its package:type/entry resource name so the message names the
    // layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Ends the bind as a NullPointerException, so a partly filled binding is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
