/*
 * Wraps the view tree of the item_listnavigation layout: a RelativeLayout root plus an image, an
 * inner RelativeLayout and a plain View. Both inflate overloads end in bind, and bind checks every
 * child by id before it calls the private constructor, so a finished instance holds no null view.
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

public final class ItemListnavigationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgAva;

  @NonNull
  public final RelativeLayout pnlBtnRoot;

  @NonNull
  public final View viewDot;

  /**
   * Reached only from bind, after each argument has been checked for null.
   */
  private ItemListnavigationBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgAva,
      @NonNull RelativeLayout pnlBtnRoot, @NonNull View viewDot) {
    this.rootView = rootView;
    this.imgAva = imgAva;
    this.pnlBtnRoot = pnlBtnRoot;
    this.viewDot = viewDot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListnavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false for attaching, so a non-null parent only supplies the root's
   * layout parameters, and the root is then added by hand; attachToParent true with a null parent
   * fails at addView.
   */
  @NonNull
  public static ItemListnavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_listnavigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListnavigationBinding bind(@NonNull View rootView) {
    // After a break, id still holds the lookup that failed. For example, if imgAva and pnlBtnRoot
    // resolve but viewDot does not, the exception names viewDot.
    int id;
    missingId: {
      id = R.id.imgAva;
      ImageView imgAva = ViewBindings.findChildViewById(rootView, id);
      if (imgAva == null) {
        break missingId;
      }

      id = R.id.pnlBtnRoot;
      RelativeLayout pnlBtnRoot = ViewBindings.findChildViewById(rootView, id);
      if (pnlBtnRoot == null) {
        break missingId;
      }

      id = R.id.viewDot;
      View viewDot = ViewBindings.findChildViewById(rootView, id);
      if (viewDot == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the given root is not a RelativeLayout.
      return new ItemListnavigationBinding((RelativeLayout) rootView, imgAva, pnlBtnRoot,
          viewDot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
