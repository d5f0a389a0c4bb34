/*
 * Binds the fragment_room_rank layout to a header frame, tabs, two image views and a pager under a
 * ConstraintLayout root. inflate builds the tree and hands its root to bind. bind looks up the
 * five children in order and returns the binding only when all are present; otherwise the first
 * missing one is reported in a NullPointerException.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentRoomRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A FrameLayout in this layout, unlike the LinearLayout header in the room list bindings. The
   * type used for the lookup must match the element in fragment_room_rank.
   */
  @NonNull
  public final FrameLayout pnlHeader;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ImageView viewBack;

  @NonNull
  public final ImageView viewTip;

  @NonNull
  public final ViewPager2 viewpager;

  private FragmentRoomRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout pnlHeader, @NonNull TabLayout tabs, @NonNull ImageView viewBack,
      @NonNull ImageView viewTip, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.pnlHeader = pnlHeader;
    this.tabs = tabs;
    this.viewBack = viewBack;
    this.viewTip = viewTip;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the call returns the layout root that bind expects. A
    // caller passing true must give a non-null parent for the manual addView.
    View root = inflater.inflate(R.layout.fragment_room_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomRankBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id being searched, so a break leaves it set to the first view not found,
    // for example viewBack if pnlHeader and tabs exist but viewBack does not.
    missingId: {
      id = R.id.pnlHeader;
      FrameLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.viewBack;
      ImageView viewBack = ViewBindings.findChildViewById(rootView, id);
      if (viewBack == null) {
        break missingId;
      }

      id = R.id.viewTip;
      ImageView viewTip = ViewBindings.findChildViewById(rootView, id);
      if (viewTip == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Every lookup succeeded at this point, and the root cast requires fragment_room_rank's
      // outermost element to be a ConstraintLayout.
      return new FragmentRoomRankBinding((ConstraintLayout) rootView, pnlHeader, tabs, viewBack,
          viewTip, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
