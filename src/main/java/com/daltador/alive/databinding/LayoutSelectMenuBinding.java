/*
 * Binds a menu layout whose LinearLayout root holds a header TextView and two included item
 * layouts, each exposed as its own LayoutBottomSheetItemBinding. Both inflate overloads end in
 * bind. bind finds the children in the order itemPicture, itemVideo, txtHeader. It either builds
 * the binding or throws an exception naming the first id it could not find.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

/**
 * 照片或视频选择菜单条
 */
public final class LayoutSelectMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutBottomSheetItemBinding itemPicture;

  @NonNull
  public final LayoutBottomSheetItemBinding itemVideo;

  @NonNull
  public final TextView txtHeader;

  private LayoutSelectMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutBottomSheetItemBinding itemPicture,
      @NonNull LayoutBottomSheetItemBinding itemVideo, @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.itemPicture = itemPicture;
    this.itemVideo = itemVideo;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that parent only supplies layout params. When
    // attachToParent is true it is added explicitly, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_select_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On any break, id still holds the id of the failed lookup, which getResourceName turns into
    // the entry name used in the exception message.
    missingId: {
      id = R.id.itemPicture;
      View itemPicture = ViewBindings.findChildViewById(rootView, id);
      if (itemPicture == null) {
        break missingId;
      }
      // Each included layout is bound as soon as its root is found. An exception from its own bind
      // therefore surfaces before any later id is looked up.
      LayoutBottomSheetItemBinding binditemPicture = LayoutBottomSheetItemBinding.bind(itemPicture);

      id = R.id.itemVideo;
      View itemVideo = ViewBindings.findChildViewById(rootView, id);
      if (itemVideo == null) {
        break missingId;
      }
      LayoutBottomSheetItemBinding binditemVideo = LayoutBottomSheetItemBinding.bind(itemVideo);

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      // The cast to LinearLayout happens last, so a wrongly typed root is reported only when all
      // three children exist.
      return new LayoutSelectMenuBinding((LinearLayout) rootView, binditemPicture, binditemVideo,
          txtHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
