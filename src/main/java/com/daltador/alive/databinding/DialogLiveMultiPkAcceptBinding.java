/*
 * Gives typed access to the eight child views of the dialog_live_multi_pk_accept layout. Both
 * inflate overloads inflate that layout without letting the inflater attach it, then pass the root
 * to bind. bind resolves each view in field order and constructs the binding only when all of them
 * are present. An absent view aborts with a NullPointerException that names its resource id.
 * Nothing is cached or shared between bindings.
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
import com.daltador.alive.ui.view.live.GenderView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogLiveMultiPkAcceptBinding implements ViewBinding {
  /**
   * Must be a LinearLayout, because bind casts the root to that type before constructing the
   * binding.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view under id genderView must be a GenderView; otherwise the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final GenderView genderView;

  /**
   * The view under id ivAvatar must be declared as a CircleImageView in the layout for the typed
   * assignment in bind to succeed.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final ControlTextView tvAgree;

  @NonNull
  public final ControlTextView tvCredits;

  @NonNull
  public final ControlTextView tvNickname;

  @NonNull
  public final ControlTextView tvRefuse;

  @NonNull
  public final ControlTextView tvTitle;

  /**
   * Called only from bind, after all eight lookups have returned non-null views.
   */
  private DialogLiveMultiPkAcceptBinding(@NonNull LinearLayout rootView,
      @NonNull GenderView genderView, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivCountry, @NonNull ControlTextView tvAgree,
      @NonNull ControlTextView tvCredits, @NonNull ControlTextView tvNickname,
      @NonNull ControlTextView tvRefuse, @NonNull ControlTextView tvTitle) {
    this.rootView = rootView;
    this.genderView = genderView;
    this.ivAvatar = ivAvatar;
    this.ivCountry = ivCountry;
    this.tvAgree = tvAgree;
    this.tvCredits = tvCredits;
    this.tvNickname = tvNickname;
    this.tvRefuse = tvRefuse;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveMultiPkAcceptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveMultiPkAcceptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams for the root. Attaching, when requested, happens through
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_live_multi_pk_accept, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveMultiPkAcceptBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it holding exactly the id that was not
    // found.
    missingId: {
      id = R.id.genderView;
      GenderView genderView = ViewBindings.findChildViewById(rootView, id);
      if (genderView == null) {
        break missingId;
      }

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

      id = R.id.tvAgree;
      ControlTextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tvCredits;
      ControlTextView tvCredits = ViewBindings.findChildViewById(rootView, id);
      if (tvCredits == null) {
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

      id = R.id.tvTitle;
      ControlTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a LinearLayout.
      return new DialogLiveMultiPkAcceptBinding((LinearLayout) rootView, genderView, ivAvatar,
          ivCountry, tvAgree, tvCredits, tvNickname, tvRefuse, tvTitle);
    }
    // Example: if tvCredits is absent, the four lookups before it succeed, id stays
    // R.id.tvCredits, and the message ends with id/tvCredits. tvNickname and the views after it
    // are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
