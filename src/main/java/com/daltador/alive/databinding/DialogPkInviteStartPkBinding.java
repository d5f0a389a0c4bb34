/*
 * Inflates the dialog_pk_invite_start_pk layout and binds nine required views into an immutable
 * object: two ImageViews, three RadioButtons, a RadioGroup and three TextViews. The inflate
 * overloads produce the view tree and delegate to bind. bind looks up each view in a fixed order,
 * casts the root to FrameLayout and builds the binding only when all nine are found. Otherwise it
 * throws a NullPointerException naming the first missing view. The radio buttons and the group are
 * bound as separate fields, each found by its own id.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class DialogPkInviteStartPkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCurrentAva;

  @NonNull
  public final ImageView ivOtherAva;

  @NonNull
  public final RadioButton rbTime05;

  @NonNull
  public final RadioButton rbTime08;

  @NonNull
  public final RadioButton rbTime15;

  /**
   * Bound separately from the three radio buttons; the binding does not link them, so any
   * selection logic has to use these references directly.
   */
  @NonNull
  public final RadioGroup rgTimes;

  @NonNull
  public final TextView tvCurrentNickname;

  @NonNull
  public final TextView tvOtherNickname;

  @NonNull
  public final TextView tvStartPk;

  /**
   * Parameters follow the lookup order in bind; only bind calls this constructor, and only after
   * every view has been found.
   */
  private DialogPkInviteStartPkBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivCurrentAva, @NonNull ImageView ivOtherAva,
      @NonNull RadioButton rbTime05, @NonNull RadioButton rbTime08, @NonNull RadioButton rbTime15,
      @NonNull RadioGroup rgTimes, @NonNull TextView tvCurrentNickname,
      @NonNull TextView tvOtherNickname, @NonNull TextView tvStartPk) {
    this.rootView = rootView;
    this.ivCurrentAva = ivCurrentAva;
    this.ivOtherAva = ivOtherAva;
    this.rbTime05 = rbTime05;
    this.rbTime08 = rbTime08;
    this.rbTime15 = rbTime15;
    this.rgTimes = rgTimes;
    this.tvCurrentNickname = tvCurrentNickname;
    this.tvOtherNickname = tvOtherNickname;
    this.tvStartPk = tvStartPk;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPkInviteStartPkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPkInviteStartPkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so layout params from parent still apply; attachToParent true calls
    // addView on parent, so parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_pk_invite_start_pk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPkInviteStartPkBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // Nine lookups run in the order below and the first null ends them; for example, if
      // rb_time_08 and tv_start_pk are both missing, only rb_time_08 is reported.
      id = R.id.iv_current_ava;
      ImageView ivCurrentAva = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrentAva == null) {
        break missingId;
      }

      id = R.id.iv_other_ava;
      ImageView ivOtherAva = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherAva == null) {
        break missingId;
      }

      // Each radio button is looked up by its own id; if any one is absent, bind throws and no
      // binding is returned.
      id = R.id.rb_time_05;
      RadioButton rbTime05 = ViewBindings.findChildViewById(rootView, id);
      if (rbTime05 == null) {
        break missingId;
      }

      id = R.id.rb_time_08;
      RadioButton rbTime08 = ViewBindings.findChildViewById(rootView, id);
      if (rbTime08 == null) {
        break missingId;
      }

      id = R.id.rb_time_15;
      RadioButton rbTime15 = ViewBindings.findChildViewById(rootView, id);
      if (rbTime15 == null) {
        break missingId;
      }

      // The group is looked up after its buttons, so a layout missing only the group still passes
      // the three button checks before it fails here.
      id = R.id.rg_times;
      RadioGroup rgTimes = ViewBindings.findChildViewById(rootView, id);
      if (rgTimes == null) {
        break missingId;
      }

      id = R.id.tv_current_nickname;
      TextView tvCurrentNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentNickname == null) {
        break missingId;
      }

      id = R.id.tv_other_nickname;
      TextView tvOtherNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherNickname == null) {
        break missingId;
      }

      // This is the last lookup; reaching the constructor below means all nine views were found.
      id = R.id.tv_start_pk;
      TextView tvStartPk = ViewBindings.findChildViewById(rootView, id);
      if (tvStartPk == null) {
        break missingId;
      }

      // The root passed to bind must be a FrameLayout, or this cast throws even though every child
      // was found.
      return new DialogPkInviteStartPkBinding((FrameLayout) rootView, ivCurrentAva, ivOtherAva,
          rbTime05, rbTime08, rbTime15, rgTimes, tvCurrentNickname, tvOtherNickname, tvStartPk);
    }
    // Only reached by a break; id still holds the view whose lookup came back null, and its
    // resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
