/*
 * Binds the layout R.layout.fragment_personal_contact_us, whose root is a LinearLayout, to two
 * ControlTextViews and a WebView. inflate builds the layout and passes the root to bind. bind
 * looks up viewFeedback, viewSupport and webView in that order, returning an instance only if all
 * three are found. Otherwise it throws with the first missing id's resource name.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class FragmentPersonalContactUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ControlTextView viewFeedback;

  @NonNull
  public final ControlTextView viewSupport;

  @NonNull
  public final WebView webView;

  private FragmentPersonalContactUsBinding(@NonNull LinearLayout rootView,
      @NonNull ControlTextView viewFeedback, @NonNull ControlTextView viewSupport,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.viewFeedback = viewFeedback;
    this.viewSupport = viewSupport;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; inflate returns the layout root, which is added to
    // parent by hand when attachToParent is true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_personal_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalContactUsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.viewFeedback;
      ControlTextView viewFeedback = ViewBindings.findChildViewById(rootView, id);
      if (viewFeedback == null) {
        break missingId;
      }

      id = R.id.viewSupport;
      ControlTextView viewSupport = ViewBindings.findChildViewById(rootView, id);
      if (viewSupport == null) {
        break missingId;
      }

      id = R.id.webView;
      // The WebView is only found and stored here; no page is loaded and no settings are changed.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // This cast requires the layout root to be a LinearLayout; otherwise it throws
      // ClassCastException.
      return new FragmentPersonalContactUsBinding((LinearLayout) rootView, viewFeedback,
          viewSupport, webView);
    }
    // For example, with viewFeedback present and viewSupport absent, id is R.id.viewSupport and
    // webView is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
