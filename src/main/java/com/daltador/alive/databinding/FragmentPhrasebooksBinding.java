/*
 * Holds typed references to the RelativeLayout root of the fragment_phrasebooks layout and to five
 * views inside it, so callers skip repeated id lookups. Both inflate overloads end in bind. bind
 * resolves every required child by id in a fixed order. It then either builds the instance through
 * the private constructor or throws, naming the first id it could not find. All references are
 * final, so a built binding never changes which views it points to.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlKeyboardDetector;
import com.daltador.alive.common.ui.controls.HudRootView;

public final class FragmentPhrasebooksBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ControlKeyboardDetector keyboardDetector;

  @NonNull
  public final FrameLayout pnlContent;

  @NonNull
  public final LinearLayout pnlHeader;

  @NonNull
  public final HudRootView pnlHudRoot;

  private FragmentPhrasebooksBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnClose,
      @NonNull ControlKeyboardDetector keyboardDetector, @NonNull FrameLayout pnlContent,
      @NonNull LinearLayout pnlHeader, @NonNull HudRootView pnlHudRoot) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.keyboardDetector = keyboardDetector;
    this.pnlContent = pnlContent;
    this.pnlHeader = pnlHeader;
    this.pnlHudRoot = pnlHudRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhrasebooksBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the inflated root gets no parent-derived
    // LayoutParams and stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhrasebooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the parent only supplies LayoutParams.
    // Attaching is done separately below, which means a true attachToParent with a null parent
    // fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_phrasebooks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhrasebooksBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.keyboardDetector;
      ControlKeyboardDetector keyboardDetector = ViewBindings.findChildViewById(rootView, id);
      if (keyboardDetector == null) {
        break missingId;
      }

      id = R.id.pnlContent;
      FrameLayout pnlContent = ViewBindings.findChildViewById(rootView, id);
      if (pnlContent == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      LinearLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.pnlHudRoot;
      HudRootView pnlHudRoot = ViewBindings.findChildViewById(rootView, id);
      if (pnlHudRoot == null) {
        break missingId;
      }

      // The unchecked cast requires the layout's root element to be a RelativeLayout; any other
      // root type throws ClassCastException here, after all five children were found.
      return new FragmentPhrasebooksBinding((RelativeLayout) rootView, btnClose, keyboardDetector,
          pnlContent, pnlHeader, pnlHudRoot);
    }
    // Reached only through a break, with id still holding the failed lookup. Only the first
    // missing id in lookup order is reported: if pnlContent and pnlHudRoot are both absent, the
    // message names pnlContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
