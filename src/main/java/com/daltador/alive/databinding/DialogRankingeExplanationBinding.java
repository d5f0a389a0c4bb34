/*
 * Binds the two required views of the dialog_rankinge_explanation layout, ivClose and webView, to
 * public fields. Both inflate overloads inflate the layout and pass its root to bind. bind fails
 * with an exception naming the first id it cannot find.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class DialogRankingeExplanationBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivClose;

  public final WebView webView;

  private DialogRankingeExplanationBinding(LinearLayout rootView, ImageView ivClose,
      WebView webView) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.webView = webView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogRankingeExplanationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogRankingeExplanationBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params. Attaching is done separately
    // so that bind always gets the inflated root.
    View root = inflater.inflate(R.layout.dialog_rankinge_explanation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogRankingeExplanationBinding bind(View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // This is reached only when both lookups returned non-null. The cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new DialogRankingeExplanationBinding((LinearLayout) rootView, ivClose, webView);
    }
    // Resources.getResourceName returns the full package:type/entry name, so the message points at
    // the exact id missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
