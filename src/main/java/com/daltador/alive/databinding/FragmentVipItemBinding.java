/*
 * Wraps the fragment_vip_item layout, rooted in a LinearLayoutCompat, and exposes its eleven named
 * children: images, an AnimView, a progress bar, a RecyclerView and several text and layout views.
 * Callers get an instance from either inflate method, which both delegate to bind, or by calling
 * bind on an existing tree of this layout. bind resolves each child in a fixed order and builds
 * the object only when all are found. Otherwise it throws a NullPointerException that carries the
 * resource name of the first id it could not find.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.tencent.qgame.animplayer.AnimView;

public final class FragmentVipItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Public fields are final and assigned once in the constructor, so a holder can cache them for
   * the life of the inflated view.
   */
  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final AnimView playeVip;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ControlTextView tvData;

  @NonNull
  public final ControlTextView tvExpire;

  @NonNull
  public final ControlTextView tvIsActivation;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final ControlTextView tvPrivilege;

  @NonNull
  public final TextView tvVipSign;

  @NonNull
  public final LinearLayout viewVipSign;

  private FragmentVipItemBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView ivVip,
      @NonNull AnimView playeVip, @NonNull ProgressBar progress, @NonNull RecyclerView recyclerView,
      @NonNull ControlTextView tvData, @NonNull ControlTextView tvExpire,
      @NonNull ControlTextView tvIsActivation, @NonNull TextView tvLevel,
      @NonNull ControlTextView tvPrivilege, @NonNull TextView tvVipSign,
      @NonNull LinearLayout viewVipSign) {
    this.rootView = rootView;
    this.ivVip = ivVip;
    this.playeVip = playeVip;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.tvData = tvData;
    this.tvExpire = tvExpire;
    this.tvIsActivation = tvIsActivation;
    this.tvLevel = tvLevel;
    this.tvPrivilege = tvPrivilege;
    this.tvVipSign = tvVipSign;
    this.viewVipSign = viewVipSign;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no layout parameters from a container until it is added to
   * one.
   */
  @NonNull
  public static FragmentVipItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated unattached so that bind receives the layout root and not the parent.
   * When attachToParent is true, the root is added to the parent by hand, which throws if the
   * parent is null.
   */
  @NonNull
  public static FragmentVipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_vip_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVipItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    // The findChildViewById result is generic, so a view that has the right id but the wrong class
    // fails with ClassCastException at its assignment. It does not take the missing-id path.
    missingId: {
      // Order matters only for the report: with ivVip present and both progress and tvLevel
      // absent, the message names progress.
      id = R.id.ivVip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.playeVip;
      AnimView playeVip = ViewBindings.findChildViewById(rootView, id);
      if (playeVip == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvData;
      ControlTextView tvData = ViewBindings.findChildViewById(rootView, id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tvExpire;
      ControlTextView tvExpire = ViewBindings.findChildViewById(rootView, id);
      if (tvExpire == null) {
        break missingId;
      }

      id = R.id.tvIsActivation;
      ControlTextView tvIsActivation = ViewBindings.findChildViewById(rootView, id);
      if (tvIsActivation == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvPrivilege;
      ControlTextView tvPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivilege == null) {
        break missingId;
      }

      id = R.id.tvVipSign;
      TextView tvVipSign = ViewBindings.findChildViewById(rootView, id);
      if (tvVipSign == null) {
        break missingId;
      }

      id = R.id.viewVipSign;
      LinearLayout viewVipSign = ViewBindings.findChildViewById(rootView, id);
      if (viewVipSign == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayoutCompat. A tree inflated from a different
      // layout fails here even after every child was found.
      return new FragmentVipItemBinding((LinearLayoutCompat) rootView, ivVip, playeVip, progress,
          recyclerView, tvData, tvExpire, tvIsActivation, tvLevel, tvPrivilege, tvVipSign,
          viewVipSign);
    }
    // Reached only through a break, so id still holds the lookup that failed. getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
