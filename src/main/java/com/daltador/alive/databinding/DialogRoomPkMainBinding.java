/*
 * Binds the dialog_room_pk_main layout, a ConstraintLayout root with ten required children: two
 * CircleImageViews, three ImageViews, an SVGAImageView, three ControlTextViews and a ViewPager2.
 * Callers get an instance from one of the inflate overloads or by passing an existing root to
 * bind. Every route funnels into bind, which resolves the ten IDs one after another in field order
 * and calls the private constructor only after the last succeeds. The binding holds no state
 * beyond these final view references, and getRoot returns the view bind received.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.opensource.svgaplayer.SVGAImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogRoomPkMainBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout; callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivAvatarCustomer;

  @NonNull
  public final CircleImageView ivAvatarMain;

  @NonNull
  public final ImageView ivEnd;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final SVGAImageView svgaFrame;

  @NonNull
  public final ControlTextView tvAction;

  @NonNull
  public final ControlTextView tvNicknameCustomer;

  @NonNull
  public final ControlTextView tvNicknameMain;

  @NonNull
  public final ViewPager2 viewPager;

  private DialogRoomPkMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivAvatarCustomer, @NonNull CircleImageView ivAvatarMain,
      @NonNull ImageView ivEnd, @NonNull ImageView ivStart, @NonNull ImageView ivTip,
      @NonNull SVGAImageView svgaFrame, @NonNull ControlTextView tvAction,
      @NonNull ControlTextView tvNicknameCustomer, @NonNull ControlTextView tvNicknameMain,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivAvatarCustomer = ivAvatarCustomer;
    this.ivAvatarMain = ivAvatarMain;
    this.ivEnd = ivEnd;
    this.ivStart = ivStart;
    this.ivTip = ivTip;
    this.svgaFrame = svgaFrame;
    this.tvAction = tvAction;
    this.tvNicknameCustomer = tvNicknameCustomer;
    this.tvNicknameMain = tvNicknameMain;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomPkMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so no parent is needed or touched.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomPkMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root instead of parent, which
    // is what bind must receive; parent still supplies layout params when given.
    View root = inflater.inflate(R.layout.dialog_room_pk_main, parent, false);
    if (attachToParent) {
      // Attaching happens right after inflation and before any child lookup, so if a view is
      // missing, bind still throws after root has already been added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomPkMainBinding bind(@NonNull View rootView) {
    // The first missing child view ends the lookup and is reported by its ID below.
    int id;
    missingId: {
      id = R.id.ivAvatarCustomer;
      CircleImageView ivAvatarCustomer = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarCustomer == null) {
        break missingId;
      }

      id = R.id.ivAvatarMain;
      CircleImageView ivAvatarMain = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarMain == null) {
        break missingId;
      }

      id = R.id.ivEnd;
      ImageView ivEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivEnd == null) {
        break missingId;
      }

      id = R.id.ivStart;
      ImageView ivStart = ViewBindings.findChildViewById(rootView, id);
      if (ivStart == null) {
        break missingId;
      }

      id = R.id.ivTip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.svgaFrame;
      SVGAImageView svgaFrame = ViewBindings.findChildViewById(rootView, id);
      if (svgaFrame == null) {
        break missingId;
      }

      id = R.id.tvAction;
      ControlTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvNicknameCustomer;
      ControlTextView tvNicknameCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameCustomer == null) {
        break missingId;
      }

      id = R.id.tvNicknameMain;
      ControlTextView tvNicknameMain = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameMain == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // All ten lookups succeeded; the cast throws ClassCastException if the layout's root is not
      // a ConstraintLayout.
      return new DialogRoomPkMainBinding((ConstraintLayout) rootView, ivAvatarCustomer,
          ivAvatarMain, ivEnd, ivStart, ivTip, svgaFrame, tvAction, tvNicknameCustomer,
          tvNicknameMain, viewPager);
    }
    // With ten sequential checks, a layout missing svgaFrame passes the first five lookups, id
    // holds R.id.svgaFrame at the break, and the four later IDs are never checked, so fixing one
    // reported ID can reveal the next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
