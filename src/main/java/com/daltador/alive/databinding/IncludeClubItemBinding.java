/*
 * Wraps the include_club_item layout, whose root is a CardView, and exposes its background image,
 * four ControlTextView labels and an info layout. Callers inflate through either inflate method,
 * both of which finish in bind, or call bind directly on an existing tree. bind resolves all six
 * children in a fixed order and only then constructs the binding. On the first lookup that fails,
 * it throws an exception carrying that id's resource name.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class IncludeClubItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Final and set only by the constructor. Because bind builds the object only after all lookups
   * succeed, this is never null afterward.
   */
  @NonNull
  public final ImageView ivClubBg;

  @NonNull
  public final ControlTextView tvClubName;

  @NonNull
  public final ControlTextView tvNameTip;

  @NonNull
  public final ControlTextView tvTitle;

  @NonNull
  public final ControlTextView tvType;

  @NonNull
  public final LinearLayout viewInfo;

  private IncludeClubItemBinding(@NonNull CardView rootView, @NonNull ImageView ivClubBg,
      @NonNull ControlTextView tvClubName, @NonNull ControlTextView tvNameTip,
      @NonNull ControlTextView tvTitle, @NonNull ControlTextView tvType,
      @NonNull LinearLayout viewInfo) {
    this.rootView = rootView;
    this.ivClubBg = ivClubBg;
    this.tvClubName = tvClubName;
    this.tvNameTip = tvNameTip;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
    this.viewInfo = viewInfo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeClubItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated without attaching so bind gets the CardView root instead of the parent.
   * When attachToParent is true the root is added by hand, which requires a non-null parent.
   */
  @NonNull
  public static IncludeClubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_club_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeClubItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    // Each lookup overwrites id before searching, so when a break happens, id names exactly the
    // view that was absent.
    missingId: {
      id = R.id.ivClubBg;
      ImageView ivClubBg = ViewBindings.findChildViewById(rootView, id);
      if (ivClubBg == null) {
        break missingId;
      }

      // A view with this id whose class is not ControlTextView fails at this assignment with
      // ClassCastException.
      id = R.id.tvClubName;
      ControlTextView tvClubName = ViewBindings.findChildViewById(rootView, id);
      if (tvClubName == null) {
        break missingId;
      }

      id = R.id.tvNameTip;
      ControlTextView tvNameTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ControlTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvType;
      ControlTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.viewInfo;
      LinearLayout viewInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewInfo == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView. Binding a view from another layout
      // fails here.
      return new IncludeClubItemBinding((CardView) rootView, ivClubBg, tvClubName, tvNameTip,
          tvTitle, tvType, viewInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
