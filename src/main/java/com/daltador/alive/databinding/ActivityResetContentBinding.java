package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.custom.HPControlSpriteAnimator;

/**
 * Binds the reset content layout, whose root is a RelativeLayout. It exposes an OK button, an
 * image, a content panel, a progress sprite animator and a text view, plus the root again as
 * pnlRoot. inflate builds the tree and calls bind. bind resolves five children by id in a fixed
 * order and fails on the first one missing. The exception names that view's resource, so a
 * mismatch between the layout and these typed fields shows up at bind time.
 */
public final class ActivityResetContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ControlTextView btnOk;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout pnlContent;

  @NonNull
  public final RelativeLayout pnlRoot;

  @NonNull
  public final HPControlSpriteAnimator progress;

  @NonNull
  public final ControlTextView textView;

  private ActivityResetContentBinding(@NonNull RelativeLayout rootView,
      @NonNull ControlTextView btnOk, @NonNull ImageView imageView,
      @NonNull RelativeLayout pnlContent, @NonNull RelativeLayout pnlRoot,
      @NonNull HPControlSpriteAnimator progress, @NonNull ControlTextView textView) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.imageView = imageView;
    this.pnlContent = pnlContent;
    this.pnlRoot = pnlRoot;
    this.progress = progress;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters during inflation. When attachToParent is true
    // the root is added here, so a null parent is then invalid.
    View root = inflater.inflate(R.layout.activity_reset_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetContentBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is btnOk, imageView, pnlContent, progress, textView. Any null jumps out, and
    // the views after it are not searched.
    missingId: {
      id = R.id.btnOk;
      ControlTextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.pnlContent;
      RelativeLayout pnlContent = ViewBindings.findChildViewById(rootView, id);
      if (pnlContent == null) {
        break missingId;
      }

      // pnlRoot is taken from the root by a cast, between the lookups, and needs no id. A root
      // that is not a RelativeLayout throws ClassCastException here even if the earlier lookups
      // succeeded.
      RelativeLayout pnlRoot = (RelativeLayout) rootView;

      id = R.id.progress;
      // progress must be an HPControlSpriteAnimator in the layout. A missing view takes the break
      // path with id set to R.id.progress.
      HPControlSpriteAnimator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.textView;
      ControlTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null views, so every @NonNull field is
      // filled.
      return new ActivityResetContentBinding((RelativeLayout) rootView, btnOk, imageView,
          pnlContent, pnlRoot, progress, textView);
    }
    // id holds the id of the lookup that failed. For example, if textView is missing, the message
    // carries the resource name for R.id.textView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
