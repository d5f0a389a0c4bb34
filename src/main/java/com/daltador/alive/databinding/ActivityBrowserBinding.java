/*
 * Binds the activity_browser layout, which holds a WebView with its progress bar, a header with
 * back and menu images, a ViewStub and a FrameLayout container. inflate creates the tree and
 * passes its root to bind. bind looks up eight required children in a fixed order and either
 * builds a holder or throws, naming the first ID not found. All fields are set once in the private
 * constructor, so every instance comes from bind.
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

public final class ActivityBrowserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnOpenMenu;

  @NonNull
  public final FrameLayout customViewContainer;

  @NonNull
  public final LinearLayout pnlHeader;

  @NonNull
  public final ImageView viewBack;

  /**
   * Holds the ViewStub itself. Once the stub is inflated it removes itself from the hierarchy, so
   * this reference does not point at the view it inflated.
   */
  @NonNull
  public final ViewStub viewStubProgressInProcess;

  @NonNull
  public final ProgressBar webProgress;

  @NonNull
  public final WebView webView;

  @NonNull
  public final LinearLayout webViewPage;

  private ActivityBrowserBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnOpenMenu,
      @NonNull FrameLayout customViewContainer, @NonNull LinearLayout pnlHeader,
      @NonNull ImageView viewBack, @NonNull ViewStub viewStubProgressInProcess,
      @NonNull ProgressBar webProgress, @NonNull WebView webView,
      @NonNull LinearLayout webViewPage) {
    this.rootView = rootView;
    this.btnOpenMenu = btnOpenMenu;
    this.customViewContainer = customViewContainer;
    this.pnlHeader = pnlHeader;
    this.viewBack = viewBack;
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
  public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root rather than parent. parent
    // only contributes layout parameters until addView runs.
    View root = inflater.inflate(R.layout.activity_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrowserBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the error path with id still set. For
    // example, a missing webProgress leaves id as R.id.webProgress after the five earlier lookups
    // succeeded.
    missingId: {
      id = R.id.btnOpenMenu;
      ImageView btnOpenMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenMenu == null) {
        break missingId;
      }

      id = R.id.customViewContainer;
      FrameLayout customViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (customViewContainer == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      LinearLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.viewBack;
      ImageView viewBack = ViewBindings.findChildViewById(rootView, id);
      if (viewBack == null) {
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

      // Arguments follow constructor order. The root is cast to LinearLayout, so a root of another
      // type fails with ClassCastException.
      return new ActivityBrowserBinding((LinearLayout) rootView, btnOpenMenu, customViewContainer,
          pnlHeader, viewBack, viewStubProgressInProcess, webProgress, webView, webViewPage);
    }
    // Reached only through a break. The resource name comes from the root's Resources, so the
    // exception text names the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
