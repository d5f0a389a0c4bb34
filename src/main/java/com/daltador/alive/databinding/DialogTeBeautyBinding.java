/*
 * Wraps the dialog_te_beauty layout: a LinearLayout root with a TEPanelView panel, two
 * ControlTextView actions and a viewExtra container. inflate builds the tree and bind resolves all
 * four children by id. The first absent child produces a NullPointerException with its resource
 * name, so every returned field is non-null.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.beauty.view.panelview.TEPanelView;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class DialogTeBeautyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound as the concrete TEPanelView type, so callers can reach that panel's own methods
   * directly.
   */
  @NonNull
  public final TEPanelView tePanelView;

  @NonNull
  public final ControlTextView tvSureVideo;

  @NonNull
  public final ControlTextView tvToAudio;

  @NonNull
  public final LinearLayout viewExtra;

  private DialogTeBeautyBinding(@NonNull LinearLayout rootView,
      @NonNull TEPanelView tePanelView, @NonNull ControlTextView tvSureVideo,
      @NonNull ControlTextView tvToAudio, @NonNull LinearLayout viewExtra) {
    this.rootView = rootView;
    this.tePanelView = tePanelView;
    this.tvSureVideo = tvSureVideo;
    this.tvToAudio = tvToAudio;
    this.viewExtra = viewExtra;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTeBeautyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTeBeautyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater without attaching, so the inflated root, not the parent,
    // goes to bind.
    View root = inflater.inflate(R.layout.dialog_te_beauty, parent, false);
    if (attachToParent) {
      // A true attachToParent requires the nullable parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTeBeautyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in "id" for the error below.
    int id;
    // The panel is checked first, then tvSureVideo, tvToAudio and viewExtra. For example, a layout
    // missing both tvToAudio and viewExtra reports tvToAudio.
    missingId: {
      id = R.id.tePanelView;
      // The found view must be a TEPanelView; a view of another class with this id throws
      // ClassCastException here.
      TEPanelView tePanelView = ViewBindings.findChildViewById(rootView, id);
      if (tePanelView == null) {
        break missingId;
      }

      id = R.id.tvSureVideo;
      ControlTextView tvSureVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvSureVideo == null) {
        break missingId;
      }

      id = R.id.tvToAudio;
      ControlTextView tvToAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvToAudio == null) {
        break missingId;
      }

      id = R.id.viewExtra;
      LinearLayout viewExtra = ViewBindings.findChildViewById(rootView, id);
      if (viewExtra == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new DialogTeBeautyBinding((LinearLayout) rootView, tePanelView, tvSureVideo, tvToAudio,
          viewExtra);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
