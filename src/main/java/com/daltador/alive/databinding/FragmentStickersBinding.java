/*
 * Wraps the sticker fragment's layout so callers reach its views through typed fields instead of
 * repeated lookups. Either inflate overload inflates the layout and hands the root to bind. bind
 * can also take a view that is already inflated. It resolves each child by ID and stops at the
 * first one it cannot find.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class FragmentStickersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flStickers;

  @NonNull
  public final LinearLayout rlContainer;

  @NonNull
  public final TextView tvStickersContent;

  private FragmentStickersBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flStickers, @NonNull LinearLayout rlContainer,
      @NonNull TextView tvStickersContent) {
    this.rootView = rootView;
    this.flStickers = flStickers;
    this.rlContainer = rlContainer;
    this.tvStickersContent = tvStickersContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStickersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStickersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater take the parent's layout
    // params without adding the view. Attaching happens just below, so a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_stickers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStickersBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still holding the ID that failed, which becomes the
    // exception message.
    missingId: {
      id = R.id.flStickers;
      FrameLayout flStickers = ViewBindings.findChildViewById(rootView, id);
      if (flStickers == null) {
        break missingId;
      }

      // rlContainer is the root view itself, not a child, so the root must be a LinearLayout or
      // this cast throws ClassCastException.
      LinearLayout rlContainer = (LinearLayout) rootView;

      id = R.id.tvStickersContent;
      TextView tvStickersContent = ViewBindings.findChildViewById(rootView, id);
      if (tvStickersContent == null) {
        break missingId;
      }

      return new FragmentStickersBinding((LinearLayout) rootView, flStickers, rlContainer,
          tvStickersContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
