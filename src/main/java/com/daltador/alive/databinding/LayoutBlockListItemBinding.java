/*
 * Binds the layout_block_list_item layout: a LinearLayout root holding a divider, avatar and
 * country images, nickname and block text views, and a GenderView. Both inflate overloads end in
 * bind. bind finds the six children by id in a fixed order and returns a binding only when every
 * one is present. Callers then fill the row through the public fields, and getRoot gives the
 * LinearLayout to place in a parent.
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

public final class LayoutBlockListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final ControlTextView tvBlock;

  @NonNull
  public final ControlTextView tvNickname;

  @NonNull
  public final GenderView viewGender;

  private LayoutBlockListItemBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivCountry, @NonNull ControlTextView tvBlock,
      @NonNull ControlTextView tvNickname, @NonNull GenderView viewGender) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivAvatar = ivAvatar;
    this.ivCountry = ivCountry;
    this.tvBlock = tvBlock;
    this.tvNickname = tvNickname;
    this.viewGender = viewGender;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBlockListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBlockListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params at this step; when attachToParent is true
    // it must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.layout_block_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBlockListItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in field order, so with both divider and tvBlock absent the error names
      // divider and none of the later lookups run.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCountry;
      ImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.tvBlock;
      ControlTextView tvBlock = ViewBindings.findChildViewById(rootView, id);
      if (tvBlock == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      ControlTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.viewGender;
      // findChildViewById's result is cast to GenderView on assignment, so a view with this id of
      // another type throws a ClassCastException instead of breaking out.
      GenderView viewGender = ViewBindings.findChildViewById(rootView, id);
      if (viewGender == null) {
        break missingId;
      }

      // Reached only once all six children are non-null, which is what lets the fields be marked
      // NonNull; the root cast needs a LinearLayout at the top of the layout.
      return new LayoutBlockListItemBinding((LinearLayout) rootView, divider, ivAvatar, ivCountry,
          tvBlock, tvNickname, viewGender);
    }
    // id still holds the first missing child's id here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
