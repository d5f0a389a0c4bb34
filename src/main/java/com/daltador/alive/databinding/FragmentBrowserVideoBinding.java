/*
 * Gives typed access to the fragment_browser_video layout: a back button, a header, an inner
 * LinearLayout, the app's VideoWebView and a FrameLayout kept for fullscreen content. inflate
 * builds the layout and calls bind. bind looks up the five ids in field order and throws naming
 * the first one missing. The layout's root is a RelativeLayout, so bind casts to that type and
 * getRoot returns it.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.ui.custom.web_video_client.VideoWebView;

public final class FragmentBrowserVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  /**
   * Found under the id fullscreen_custom_content; the field name is that id written in camel case.
   */
  @NonNull
  public final FrameLayout fullscreenCustomContent;

  @NonNull
  public final LinearLayout pnlHeader;

  /**
   * A child LinearLayout whose id is rootLayout; it is distinct from rootView, which is the
   * RelativeLayout at the top of the layout.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final VideoWebView webViewVideo;

  private FragmentBrowserVideoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull FrameLayout fullscreenCustomContent, @NonNull LinearLayout pnlHeader,
      @NonNull LinearLayout rootLayout, @NonNull VideoWebView webViewVideo) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.fullscreenCustomContent = fullscreenCustomContent;
    this.pnlHeader = pnlHeader;
    this.rootLayout = rootLayout;
    this.webViewVideo = webViewVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrowserVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrowserVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that root is the layout's own top view; attaching, if
    // requested, follows as a separate addView.
    View root = inflater.inflate(R.layout.fragment_browser_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrowserVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // Resource ids keep their underscores here, while the local variable and field use camel
      // case.
      id = R.id.fullscreen_custom_content;
      FrameLayout fullscreenCustomContent = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenCustomContent == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      LinearLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.webViewVideo;
      // The layout must declare VideoWebView for this id; a plain WebView there makes this typed
      // assignment throw ClassCastException.
      VideoWebView webViewVideo = ViewBindings.findChildViewById(rootView, id);
      if (webViewVideo == null) {
        break missingId;
      }

      // The casts and the argument order must match the constructor; a root that is not a
      // RelativeLayout fails here with ClassCastException.
      return new FragmentBrowserVideoBinding((RelativeLayout) rootView, btnBack,
          fullscreenCustomContent, pnlHeader, rootLayout, webViewVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
