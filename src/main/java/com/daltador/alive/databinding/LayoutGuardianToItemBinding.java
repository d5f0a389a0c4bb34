/*
 * Wraps an inflated layout_guardian_to_item tree and holds seven of its child views as final
 * fields. Both inflate methods build the tree and pass it to bind. bind looks up each required
 * child by id and throws a NullPointerException naming the first one it cannot find. A caller that
 * already holds an inflated root can call bind directly.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.GuardianIcoView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutGuardianToItemBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which callers use to place the tree in a parent or
   * window.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final ControlTextView tvExpires;

  @NonNull
  public final ControlTextView tvNickname;

  @NonNull
  public final ControlTextView tvRenew;

  @NonNull
  public final ControlTextView tvText;

  @NonNull
  public final GuardianIcoView viewGuardian;

  private LayoutGuardianToItemBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivCountry,
      @NonNull ControlTextView tvExpires, @NonNull ControlTextView tvNickname,
      @NonNull ControlTextView tvRenew, @NonNull ControlTextView tvText,
      @NonNull GuardianIcoView viewGuardian) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivCountry = ivCountry;
    this.tvExpires = tvExpires;
    this.tvNickname = tvNickname;
    this.tvRenew = tvRenew;
    this.tvText = tvText;
    this.viewGuardian = viewGuardian;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuardianToItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuardianToItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build layout parameters for the root, and attaching
    // happens separately below. With attachToParent true the parent must not be null, because
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.layout_guardian_to_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuardianToItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in a fixed order, so only the first missing child is reported. If ivAvatar is
    // found but ivCountry is not, id holds R.id.ivCountry at the break.
    missingId: {
      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCountry;
      ImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.tvExpires;
      ControlTextView tvExpires = ViewBindings.findChildViewById(rootView, id);
      if (tvExpires == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      ControlTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvRenew;
      ControlTextView tvRenew = ViewBindings.findChildViewById(rootView, id);
      if (tvRenew == null) {
        break missingId;
      }

      id = R.id.tvText;
      ControlTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.viewGuardian;
      GuardianIcoView viewGuardian = ViewBindings.findChildViewById(rootView, id);
      if (viewGuardian == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new LayoutGuardianToItemBinding((LinearLayout) rootView, ivAvatar, ivCountry,
          tvExpires, tvNickname, tvRenew, tvText, viewGuardian);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, so the
    // message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
