/*
 * Binds the dialog_recommend_audio layout, whose root is a LinearLayout, to five required child
 * views. inflate creates the layout and forwards its root to bind. bind checks btnOk, cardRoot,
 * ivClose, ivCover and viewRoot in that order and throws on the first one missing, so a returned
 * binding always has all five fields set.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class DialogRecommendAudioBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button btnOk;

  public final CardView cardRoot;

  public final ImageView ivClose;

  public final ImageView ivCover;

  /**
   * viewRoot is a child LinearLayout, distinct from the private rootView. getRoot returns the
   * outer root, not this field.
   */
  public final LinearLayout viewRoot;

  private DialogRecommendAudioBinding(LinearLayout rootView, Button btnOk, CardView cardRoot,
      ImageView ivClose, ImageView ivCover, LinearLayout viewRoot) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.cardRoot = cardRoot;
    this.ivClose = ivClose;
    this.ivCover = ivCover;
    this.viewRoot = viewRoot;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogRecommendAudioBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogRecommendAudioBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout params during inflation. The later addView, when
    // requested, attaches the root without changing what bind receives.
    View root = inflater.inflate(R.layout.dialog_recommend_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogRecommendAudioBinding bind(View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // Each assignment to id comes before its lookup, so after a break id names exactly the view
      // that was not found.
      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.cardRoot;
      CardView cardRoot = ViewBindings.findChildViewById(rootView, id);
      if (cardRoot == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.viewRoot;
      LinearLayout viewRoot = ViewBindings.findChildViewById(rootView, id);
      if (viewRoot == null) {
        break missingId;
      }

      return new DialogRecommendAudioBinding((LinearLayout) rootView, btnOk, cardRoot, ivClose,
          ivCover, viewRoot);
    }
    // For example, if btnOk and cardRoot exist but ivClose does not, id is R.id.ivClose, and the
    // exception message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
