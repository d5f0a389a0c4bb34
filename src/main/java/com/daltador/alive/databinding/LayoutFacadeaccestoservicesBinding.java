/*
 * Binds `layout_facadeaccestoservices`, a `RelativeLayout` holding an `HPControlSpriteAnimator`
 * named `progress` and a `ProcessingTextView` named `txt1`. `inflate` produces the tree, and
 * `bind` resolves `progress` first, then `txt1`. The first one not found stops the bind, and its
 * resource name goes into the thrown `NullPointerException`.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.ui.custom.HPControlSpriteAnimator;
import com.daltador.alive.ui.custom.ProcessingTextView;

public final class LayoutFacadeaccestoservicesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HPControlSpriteAnimator progress;

  @NonNull
  public final ProcessingTextView txt1;

  private LayoutFacadeaccestoservicesBinding(@NonNull RelativeLayout rootView,
      @NonNull HPControlSpriteAnimator progress, @NonNull ProcessingTextView txt1) {
    this.rootView = rootView;
    this.progress = progress;
    this.txt1 = txt1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFacadeaccestoservicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFacadeaccestoservicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so the inflater returns the layout root; the optional `addView` then
    // uses the same parent that supplied the layout params.
    View root = inflater.inflate(R.layout.layout_facadeaccestoservices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFacadeaccestoservicesBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.progress;
      // `findChildViewById` is generic, so the result is cast to the custom view type on
      // assignment; a view of another class with this id fails with `ClassCastException`.
      HPControlSpriteAnimator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.txt1;
      ProcessingTextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      // Both children were found, so the root is cast to `RelativeLayout`, which the layout's top
      // element must be.
      return new LayoutFacadeaccestoservicesBinding((RelativeLayout) rootView, progress, txt1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
