/*
 * Gives typed access to the two ControlTextView children and the ImageView background of the
 * layout_guardian_ico layout, which is rooted in a ConstraintLayout. inflate produces the tree and
 * hands it to bind. bind finds tvLevel, tvText and viewBg in that order and throws naming the
 * first one that is absent.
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

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutGuardianIcoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ControlTextView tvLevel;

  @NonNull
  public final ControlTextView tvText;

  @NonNull
  public final ImageView viewBg;

  /**
   * Reached only from bind, so all three children are non-null.
   */
  private LayoutGuardianIcoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ControlTextView tvLevel, @NonNull ControlTextView tvText, @NonNull ImageView viewBg) {
    this.rootView = rootView;
    this.tvLevel = tvLevel;
    this.tvText = tvText;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuardianIcoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuardianIcoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the returned view is this layout's root. Attaching happens
    // on the next line when asked, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_guardian_ico, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuardianIcoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tvLevel;
      ControlTextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvText;
      ControlTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.viewBg;
      ImageView viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutGuardianIcoBinding((ConstraintLayout) rootView, tvLevel, tvText, viewBg);
    }
    // If tvText and viewBg are both missing, tvText is named, since its check comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
