/*
 * Wraps a LinearLayout whose required children are a progress bar and an included sub-layout with
 * id btnPhrasebook. bind finds the sub-layout's root view and wraps it in its own
 * ControlIcontextBinding, so callers reach its inner views through btnPhrasebook.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class LayoutInvitegameparamsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding, not a view. The view found under R.id.btnPhrasebook is its root.
   */
  @NonNull
  public final ControlIcontextBinding btnPhrasebook;

  @NonNull
  public final ProgressBar progress;

  private LayoutInvitegameparamsBinding(@NonNull LinearLayout rootView,
      @NonNull ControlIcontextBinding btnPhrasebook, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.btnPhrasebook = btnPhrasebook;
    this.progress = progress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInvitegameparamsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInvitegameparamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_invitegameparams, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInvitegameparamsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnPhrasebook;
      // Typed as a plain View because it is only the root handed on to the nested binding.
      View btnPhrasebook = ViewBindings.findChildViewById(rootView, id);
      if (btnPhrasebook == null) {
        break missingId;
      }
      // Bound before progress is looked up, so any exception thrown inside the nested bind
      // surfaces before the progress check.
      ControlIcontextBinding binding_btnPhrasebook = ControlIcontextBinding.bind(btnPhrasebook);

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Reached once both lookups succeed. The root is cast to LinearLayout.
      return new LayoutInvitegameparamsBinding((LinearLayout) rootView, binding_btnPhrasebook,
          progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
