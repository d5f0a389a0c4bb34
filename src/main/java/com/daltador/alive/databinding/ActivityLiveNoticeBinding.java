/*
 * Gives typed access to the activity_live_notice layout: its root LinearLayout, two FrameLayouts,
 * a ControlTextView and an ImageView. inflate creates the tree and delegates to bind, which
 * resolves all four children by id and only then calls the private constructor, so no public field
 * can hold null.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class ActivityLiveNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout pnlContent;

  @NonNull
  public final FrameLayout pnlHeader;

  /**
   * Typed as the app's ControlTextView, so the view at id tvPageTitle in the layout must be that
   * class or a subclass. Otherwise the typed assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ControlTextView tvPageTitle;

  @NonNull
  public final ImageView viewBack;

  private ActivityLiveNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout pnlContent, @NonNull FrameLayout pnlHeader,
      @NonNull ControlTextView tvPageTitle, @NonNull ImageView viewBack) {
    this.rootView = rootView;
    this.pnlContent = pnlContent;
    this.pnlHeader = pnlHeader;
    this.tvPageTitle = tvPageTitle;
    this.viewBack = viewBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_live_notice, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveNoticeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.pnlContent;
      // Only the first absent view, in this lookup order, is named in the exception, and the views
      // after it are not checked.
      FrameLayout pnlContent = ViewBindings.findChildViewById(rootView, id);
      if (pnlContent == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      FrameLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.tvPageTitle;
      ControlTextView tvPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPageTitle == null) {
        break missingId;
      }

      id = R.id.viewBack;
      ImageView viewBack = ViewBindings.findChildViewById(rootView, id);
      if (viewBack == null) {
        break missingId;
      }

      // The root itself is not looked up by id. It is only cast, which throws ClassCastException
      // if it is not a LinearLayout.
      return new ActivityLiveNoticeBinding((LinearLayout) rootView, pnlContent, pnlHeader,
          tvPageTitle, viewBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
