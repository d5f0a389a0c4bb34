/*
 * Binds the layout_room_rank_tip tree, whose root is a LinearLayout, exposing one TextView child
 * and the root itself. Both inflate overloads end in bind, which finds tvText or throws naming it,
 * then builds the binding.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class LayoutRoomRankTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvText;

  /**
   * Same object as rootView and as getRoot's result, exposed as a public field rather than looked
   * up.
   */
  @NonNull
  public final LinearLayout viewRoot;

  private LayoutRoomRankTipBinding(@NonNull LinearLayout rootView, @NonNull TextView tvText,
      @NonNull LinearLayout viewRoot) {
    this.rootView = rootView;
    this.tvText = tvText;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomRankTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true with a null parent fails at addView; with false, the parent only
   * informs the root's layout params.
   */
  @NonNull
  public static LayoutRoomRankTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_room_rank_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoomRankTipBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure below can name the missing view.
    int id;
    missingId: {
      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // viewRoot is the root cast directly, not searched for, so it needs no null check; a root
      // that is not a LinearLayout throws ClassCastException here.
      LinearLayout viewRoot = (LinearLayout) rootView;

      return new LayoutRoomRankTipBinding((LinearLayout) rootView, tvText, viewRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
