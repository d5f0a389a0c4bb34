/*
 * Gives typed access to the dialog_emoji_effect layout: a FrameLayout root, a ViewPager2 and a
 * LinearLayout named containerDot. bind takes container from the root itself and finds only the
 * other two by id. A missing-view error can therefore name only containerDot or viewPager.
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
import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;

public final class DialogEmojiEffectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView and getRoot().
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout containerDot;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Called only from bind, where container and rootView are one view.
   */
  private DialogEmojiEffectBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull LinearLayout containerDot, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.container = container;
    this.containerDot = containerDot;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEmojiEffectBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the layout detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEmojiEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the returned view as the FrameLayout root that bind casts.
    View root = inflater.inflate(R.layout.dialog_emoji_effect, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEmojiEffectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a FrameLayout throws ClassCastException
      // before any missing id is reported.
      FrameLayout container = (FrameLayout) rootView;

      // containerDot is checked before viewPager, so if both are absent the message names
      // containerDot.
      id = R.id.containerDot;
      LinearLayout containerDot = ViewBindings.findChildViewById(rootView, id);
      if (containerDot == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as container.
      return new DialogEmojiEffectBinding((FrameLayout) rootView, container, containerDot,
          viewPager);
    }
    // id holds whichever of the two lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
