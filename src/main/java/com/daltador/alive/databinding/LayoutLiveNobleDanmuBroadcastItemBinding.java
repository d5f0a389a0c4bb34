/*
 * Binds a layout whose FrameLayout root wraps a ConstraintLayout viewRoot and seven other views:
 * an ImageView, two ControlTextViews, a LiveIcoLayout, a LiveLevelLayout, a MedalIcoLayout and a
 * plain View. inflate builds the tree and passes it to bind. bind looks up all eight children in
 * declaration order and either returns a binding with every field set or throws naming the first
 * missing id. The fields are final and set once, so a binding stays tied to the tree it was built
 * from.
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

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.LiveIcoLayout;
import com.daltador.alive.ui.view.live.LiveLevelLayout;
import com.daltador.alive.ui.view.live.MedalIcoLayout;

public final class LayoutLiveNobleDanmuBroadcastItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final ControlTextView tvTranslateText;

  @NonNull
  public final ControlTextView txtText;

  @NonNull
  public final LiveIcoLayout viewIco;

  @NonNull
  public final LiveLevelLayout viewLevel;

  @NonNull
  public final View viewLine;

  @NonNull
  public final MedalIcoLayout viewMedalIco;

  /**
   * viewRoot is a separate ConstraintLayout found by id below the FrameLayout root, not the root
   * that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout viewRoot;

  private LayoutLiveNobleDanmuBroadcastItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivLabel, @NonNull ControlTextView tvTranslateText,
      @NonNull ControlTextView txtText, @NonNull LiveIcoLayout viewIco,
      @NonNull LiveLevelLayout viewLevel, @NonNull View viewLine,
      @NonNull MedalIcoLayout viewMedalIco, @NonNull ConstraintLayout viewRoot) {
    this.rootView = rootView;
    this.ivLabel = ivLabel;
    this.tvTranslateText = tvTranslateText;
    this.txtText = txtText;
    this.viewIco = viewIco;
    this.viewLevel = viewLevel;
    this.viewLine = viewLine;
    this.viewMedalIco = viewMedalIco;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveNobleDanmuBroadcastItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false in the inflate call. The root is added to parent only when
   * attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static LayoutLiveNobleDanmuBroadcastItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_live_noble_danmu_broadcast_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches the root's children and their subtrees, not the root itself, so
   * viewRoot here must be a descendant.
   */
  @NonNull
  public static LayoutLiveNobleDanmuBroadcastItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivLabel;
      ImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.tvTranslateText;
      ControlTextView tvTranslateText = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslateText == null) {
        break missingId;
      }

      id = R.id.txtText;
      ControlTextView txtText = ViewBindings.findChildViewById(rootView, id);
      if (txtText == null) {
        break missingId;
      }

      // The custom layouts are matched by id and cast to their class. A view with this id but of
      // another class throws ClassCastException, not the missing-view error.
      id = R.id.viewIco;
      LiveIcoLayout viewIco = ViewBindings.findChildViewById(rootView, id);
      if (viewIco == null) {
        break missingId;
      }

      id = R.id.viewLevel;
      LiveLevelLayout viewLevel = ViewBindings.findChildViewById(rootView, id);
      if (viewLevel == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewMedalIco;
      MedalIcoLayout viewMedalIco = ViewBindings.findChildViewById(rootView, id);
      if (viewMedalIco == null) {
        break missingId;
      }

      id = R.id.viewRoot;
      ConstraintLayout viewRoot = ViewBindings.findChildViewById(rootView, id);
      if (viewRoot == null) {
        break missingId;
      }

      return new LayoutLiveNobleDanmuBroadcastItemBinding((FrameLayout) rootView, ivLabel,
          tvTranslateText, txtText, viewIco, viewLevel, viewLine, viewMedalIco, viewRoot);
    }
    // id names the last lookup attempted. For instance, if viewLine is absent after five
    // successful lookups, the message carries the resource name of R.id.viewLine.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
