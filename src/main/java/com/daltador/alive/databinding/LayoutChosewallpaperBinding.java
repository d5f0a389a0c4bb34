/*
 * Binds the wallpaper chooser layout: a LinearLayout root holding two ControlTextView buttons and
 * two ListView lists, exposed as final fields. inflate creates the tree from its layout resource
 * and then calls bind. bind resolves the four children in order and throws, naming the first ID it
 * cannot find.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutChosewallpaperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ControlTextView btnCustom;

  @NonNull
  public final ControlTextView btnSystem;

  /**
   * The binding only stores the two list references. It sets no adapters or listeners on them and
   * does not link either list to btnCustom or btnSystem.
   */
  @NonNull
  public final ListView lvWallpapersCustom;

  @NonNull
  public final ListView lvWallpapersSystem;

  private LayoutChosewallpaperBinding(@NonNull LinearLayout rootView,
      @NonNull ControlTextView btnCustom, @NonNull ControlTextView btnSystem,
      @NonNull ListView lvWallpapersCustom, @NonNull ListView lvWallpapersSystem) {
    this.rootView = rootView;
    this.btnCustom = btnCustom;
    this.btnSystem = btnSystem;
    this.lvWallpapersCustom = lvWallpapersCustom;
    this.lvWallpapersSystem = lvWallpapersSystem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChosewallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes attach as false, so bind receives the layout's own root rather than
   * the parent. That is why the manual addView follows, and why getRoot returns the inflated
   * LinearLayout.
   */
  @NonNull
  public static LayoutChosewallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_chosewallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChosewallpaperBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If lvWallpapersSystem alone is missing, the three earlier lookups succeed, id is left at
    // R.id.lvWallpapersSystem, and the exception text ends with id/lvWallpapersSystem.
    missingId: {
      id = R.id.btnCustom;
      ControlTextView btnCustom = ViewBindings.findChildViewById(rootView, id);
      if (btnCustom == null) {
        break missingId;
      }

      id = R.id.btnSystem;
      ControlTextView btnSystem = ViewBindings.findChildViewById(rootView, id);
      if (btnSystem == null) {
        break missingId;
      }

      id = R.id.lvWallpapersCustom;
      ListView lvWallpapersCustom = ViewBindings.findChildViewById(rootView, id);
      if (lvWallpapersCustom == null) {
        break missingId;
      }

      id = R.id.lvWallpapersSystem;
      ListView lvWallpapersSystem = ViewBindings.findChildViewById(rootView, id);
      if (lvWallpapersSystem == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a layout with another root type fails here with
      // ClassCastException.
      return new LayoutChosewallpaperBinding((LinearLayout) rootView, btnCustom, btnSystem,
          lvWallpapersCustom, lvWallpapersSystem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
