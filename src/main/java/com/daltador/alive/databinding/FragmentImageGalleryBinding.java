/*
 * Inflates or binds the fragment_image_gallery layout and exposes its RelativeLayout root plus
 * five child views: a close button, a navigation panel, a progress bar, a header text and a
 * gallery pager. Both inflate overloads end in bind, which resolves the ids in order and throws on
 * the first that is missing. Only bind calls the private constructor, so all fields are non-null.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.fragments.previewer.ViewPagerGallery;

public final class FragmentImageGalleryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final RelativeLayout pnlNavigation;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ControlTextView txtHeader;

  /**
   * The lookup id for this field is R.id.view_pager; the field name does not match the id, so
   * renaming one does not rename the other.
   */
  @NonNull
  public final ViewPagerGallery viewPager;

  /**
   * Private; bind passes in views it has already found, and nothing is checked again here.
   */
  private FragmentImageGalleryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnClose,
      @NonNull RelativeLayout pnlNavigation, @NonNull ProgressBar progress,
      @NonNull ControlTextView txtHeader, @NonNull ViewPagerGallery viewPager) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.pnlNavigation = pnlNavigation;
    this.progress = progress;
    this.txtHeader = txtHeader;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as the layout root, with parent used only for layout
    // params; attaching happens below, and it requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_image_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageGalleryBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // For example, if the progress bar were missing, btnClose and pnlNavigation would resolve, id
    // would become R.id.progress, and the break would skip the header and pager lookups, so the
    // error names progress.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.pnlNavigation;
      RelativeLayout pnlNavigation = ViewBindings.findChildViewById(rootView, id);
      if (pnlNavigation == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      ControlTextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPagerGallery viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other type throws
      // ClassCastException instead of the missing-view message.
      return new FragmentImageGalleryBinding((RelativeLayout) rootView, btnClose, pnlNavigation,
          progress, txtHeader, viewPager);
    }
    // Reached only through a break, so id is the view that failed to resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
