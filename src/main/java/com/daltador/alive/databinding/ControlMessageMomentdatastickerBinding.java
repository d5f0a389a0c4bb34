/*
 * Gives typed access to the control_message_momentdatasticker layout, where img is the only child
 * that is looked up. Inflation goes through bind, which checks img, reuses the root as
 * pnlMessageImage and builds the immutable binding. If img is missing, bind throws a
 * NullPointerException naming its id.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class ControlMessageMomentdatastickerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final RelativeLayout pnlMessageImage;

  private ControlMessageMomentdatastickerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView img, @NonNull RelativeLayout pnlMessageImage) {
    this.rootView = rootView;
    this.img = img;
    this.pnlMessageImage = pnlMessageImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlMessageMomentdatastickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlMessageMomentdatastickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is left to addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.control_message_momentdatasticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlMessageMomentdatastickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // The root view itself fills pnlMessageImage, so there is no lookup and no null check; both
      // pnlMessageImage and rootView hold the same RelativeLayout object.
      RelativeLayout pnlMessageImage = (RelativeLayout) rootView;

      return new ControlMessageMomentdatastickerBinding((RelativeLayout) rootView, img,
          pnlMessageImage);
    }
    // Only img can reach this point, so the message always names img's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
