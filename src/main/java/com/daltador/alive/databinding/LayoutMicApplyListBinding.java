/*
 * Binds the layout_mic_apply_list layout to typed final fields: a LinearLayout root with a
 * FrameLayout, two CircleImageViews, three ControlTextViews and a GenderView. inflate builds the
 * tree and hands it to bind, and a caller can also call bind on a tree inflated elsewhere. bind
 * finds all seven children before the private constructor runs. A returned binding therefore has
 * every field non-null, and a layout that lacks a child fails at bind time rather than at first
 * use.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.GenderView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutMicApplyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout cardAvatar;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final CircleImageView ivCountry;

  @NonNull
  public final ControlTextView tvAgree;

  @NonNull
  public final ControlTextView tvNickname;

  @NonNull
  public final ControlTextView tvRefuse;

  @NonNull
  public final GenderView viewGender;

  private LayoutMicApplyListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout cardAvatar, @NonNull CircleImageView ivAvatar,
      @NonNull CircleImageView ivCountry, @NonNull ControlTextView tvAgree,
      @NonNull ControlTextView tvNickname, @NonNull ControlTextView tvRefuse,
      @NonNull GenderView viewGender) {
    this.rootView = rootView;
    this.cardAvatar = cardAvatar;
    this.ivAvatar = ivAvatar;
    this.ivCountry = ivCountry;
    this.tvAgree = tvAgree;
    this.tvNickname = tvNickname;
    this.tvRefuse = tvRefuse;
    this.viewGender = viewGender;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMicApplyListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, giving a detached root with no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMicApplyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the inflater returns the layout's own root, which bind
    // expects, while a non-null parent still supplies layout params. When attachToParent is true
    // the root is added by hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_mic_apply_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMicApplyListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    // The seven lookups run in field order and stop at the first miss. For example, if ivCountry
    // and tvRefuse are both absent, the loop breaks at ivCountry, so only ivCountry is named in
    // the exception.
    missingId: {
      id = R.id.cardAvatar;
      FrameLayout cardAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cardAvatar == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCountry;
      CircleImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.tvAgree;
      ControlTextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      ControlTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvRefuse;
      ControlTextView tvRefuse = ViewBindings.findChildViewById(rootView, id);
      if (tvRefuse == null) {
        break missingId;
      }

      id = R.id.viewGender;
      // GenderView is inferred as the lookup's type, so a view with this id of another class
      // throws ClassCastException at this assignment instead of returning null.
      GenderView viewGender = ViewBindings.findChildViewById(rootView, id);
      if (viewGender == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views. The cast throws ClassCastException if
      // the layout's root is not a LinearLayout.
      return new LayoutMicApplyListBinding((LinearLayout) rootView, cardAvatar, ivAvatar, ivCountry,
          tvAgree, tvNickname, tvRefuse, viewGender);
    }
    // Resolves the failing id to its full resource name for the message. The NullPointerException
    // reports a layout that does not match this binding's fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
