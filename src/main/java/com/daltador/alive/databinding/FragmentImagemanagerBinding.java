/*
 * Inflates or binds the fragment_imagemanager layout and exposes eight of its child views as final
 * typed fields: an add-image button, back and next text controls, a pager, three panels and a
 * horizontal scroll view. Both inflate overloads end in bind, which looks each id up in
 * declaration order and throws on the first one that is absent. Only bind can reach the private
 * constructor, so every instance holds non-null views under a LinearLayout root.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.common.ui.controls.ControlViewPager;

public final class FragmentImagemanagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnAddImage;

  /**
   * In this layout btnBack is a ControlTextView, not an image, so text-view members are available
   * on it directly.
   */
  @NonNull
  public final ControlTextView btnBack;

  @NonNull
  public final ControlTextView btnNext;

  @NonNull
  public final ControlViewPager pager;

  @NonNull
  public final LinearLayout pnlBottomPreview;

  @NonNull
  public final LinearLayout pnlHeader;

  @NonNull
  public final LinearLayout pnlImagesFooter;

  @NonNull
  public final HorizontalScrollView scroll;

  /**
   * Private; it only stores the eight references that bind has already confirmed are non-null.
   */
  private FragmentImagemanagerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnAddImage, @NonNull ControlTextView btnBack,
      @NonNull ControlTextView btnNext, @NonNull ControlViewPager pager,
      @NonNull LinearLayout pnlBottomPreview, @NonNull LinearLayout pnlHeader,
      @NonNull LinearLayout pnlImagesFooter, @NonNull HorizontalScrollView scroll) {
    this.rootView = rootView;
    this.btnAddImage = btnAddImage;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.pager = pager;
    this.pnlBottomPreview = pnlBottomPreview;
    this.pnlHeader = pnlHeader;
    this.pnlImagesFooter = pnlImagesFooter;
    this.scroll = scroll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImagemanagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach getRoot to a container itself, and no
    // parent-based layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImagemanagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself for bind, while parent, if given, still
    // sets its layout params; when attachToParent is true, parent must be non-null for the addView
    // below.
    View root = inflater.inflate(R.layout.fragment_imagemanager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImagemanagerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // Lookups follow field order and stop at the first null. If pnlHeader were absent,
    // btnAddImage, btnBack, btnNext, pager and pnlBottomPreview would resolve, id would become
    // R.id.pnlHeader, and pnlImagesFooter and scroll would never be looked up.
    missingId: {
      id = R.id.btnAddImage;
      ImageView btnAddImage = ViewBindings.findChildViewById(rootView, id);
      if (btnAddImage == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ControlTextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnNext;
      ControlTextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.pager;
      ControlViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.pnlBottomPreview;
      LinearLayout pnlBottomPreview = ViewBindings.findChildViewById(rootView, id);
      if (pnlBottomPreview == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      LinearLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.pnlImagesFooter;
      LinearLayout pnlImagesFooter = ViewBindings.findChildViewById(rootView, id);
      if (pnlImagesFooter == null) {
        break missingId;
      }

      id = R.id.scroll;
      HorizontalScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is not a LinearLayout, even after
      // all eight lookups have succeeded.
      return new FragmentImagemanagerBinding((LinearLayout) rootView, btnAddImage, btnBack, btnNext,
          pager, pnlBottomPreview, pnlHeader, pnlImagesFooter, scroll);
    }
    // Only a break reaches this line, so id still holds the view that failed, and its resource
    // name goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
