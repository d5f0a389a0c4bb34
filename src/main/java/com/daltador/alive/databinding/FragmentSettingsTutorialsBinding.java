/*
 * Builds a typed holder for the views of the fragment_settings_tutorials layout: a back button, a
 * header panel, a progress bar and a WebView. Unlike the settings screens with rows, it holds only
 * plain views, with no nested bindings. bind finds each view by id and either returns a full
 * object or throws an error naming the first missing id.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class FragmentSettingsTutorialsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout pnlHeader;

  /**
   * Held directly as a ProgressBar; nothing in this class links it to the WebView's loading.
   */
  @NonNull
  public final ProgressBar progressWebLoad;

  @NonNull
  public final WebView webTutorials;

  private FragmentSettingsTutorialsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnBack, @NonNull LinearLayout pnlHeader,
      @NonNull ProgressBar progressWebLoad, @NonNull WebView webTutorials) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.pnlHeader = pnlHeader;
    this.progressWebLoad = progressWebLoad;
    this.webTutorials = webTutorials;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsTutorialsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used and nothing is attached; the caller adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsTutorialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here, with addView below, gives parent layout params without a second attach.
    View root = inflater.inflate(R.layout.fragment_settings_tutorials, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order is btnBack, pnlHeader, progressWebLoad, webTutorials. If only webTutorials is
   * absent, the three earlier lookups succeed and the error names webTutorials.
   */
  @NonNull
  public static FragmentSettingsTutorialsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      LinearLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.progressWebLoad;
      ProgressBar progressWebLoad = ViewBindings.findChildViewById(rootView, id);
      if (progressWebLoad == null) {
        break missingId;
      }

      id = R.id.webTutorials;
      WebView webTutorials = ViewBindings.findChildViewById(rootView, id);
      if (webTutorials == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentSettingsTutorialsBinding((LinearLayout) rootView, btnBack, pnlHeader,
          progressWebLoad, webTutorials);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
