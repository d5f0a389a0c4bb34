/*
 * Holds typed references to the views of the dialog_webview layout. A caller either inflates the
 * layout through one of the inflate methods or passes an existing root to bind, and both paths end
 * in bind. bind looks up six children by ID and builds the instance only when all of them are
 * found. If any lookup fails, bind throws a NullPointerException naming that resource, so every
 * field of a built instance refers to a view. getRoot returns the top LinearLayout.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class DialogWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout customViewContainer;

  @NonNull
  public final ImageView viewExit;

  /**
   * Refers to the stub itself; once the stub is inflated it is replaced in the hierarchy, and the
   * inflated view is not tracked here.
   */
  @NonNull
  public final ViewStub viewStubProgressInProcess;

  @NonNull
  public final ProgressBar webProgress;

  @NonNull
  public final WebView webView;

  @NonNull
  public final LinearLayout webViewPage;

  private DialogWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout customViewContainer, @NonNull ImageView viewExit,
      @NonNull ViewStub viewStubProgressInProcess, @NonNull ProgressBar webProgress,
      @NonNull WebView webView, @NonNull LinearLayout webViewPage) {
    this.rootView = rootView;
    this.customViewContainer = customViewContainer;
    this.viewExit = viewExit;
    this.viewStubProgressInProcess = viewStubProgressInProcess;
    this.webProgress = webProgress;
    this.webView = webView;
    this.webViewPage = webViewPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. Attachment is
    // always false here and is done by hand below, so bind always receives the layout's own root
    // rather than the parent. With attachToParent true and a null parent, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWebviewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported below.
    int id;
    // A lookup that returns null breaks out of this block, which skips the return and leaves id
    // set to the view that failed; only the first missing view in this order is reported.
    missingId: {
      id = R.id.customViewContainer;
      FrameLayout customViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (customViewContainer == null) {
        break missingId;
      }

      id = R.id.viewExit;
      ImageView viewExit = ViewBindings.findChildViewById(rootView, id);
      if (viewExit == null) {
        break missingId;
      }

      id = R.id.viewStubProgressInProcess;
      ViewStub viewStubProgressInProcess = ViewBindings.findChildViewById(rootView, id);
      if (viewStubProgressInProcess == null) {
        break missingId;
      }

      id = R.id.webProgress;
      ProgressBar webProgress = ViewBindings.findChildViewById(rootView, id);
      if (webProgress == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.webViewPage;
      LinearLayout webViewPage = ViewBindings.findChildViewById(rootView, id);
      if (webViewPage == null) {
        break missingId;
      }

      return new DialogWebviewBinding((LinearLayout) rootView, customViewContainer, viewExit,
          viewStubProgressInProcess, webProgress, webView, webViewPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
