/*
 * Binds a layout whose RelativeLayout root doubles as the load-more button and holds a TextView
 * with id txt. inflate builds the layout and passes the root to bind. bind casts the root, looks
 * up txt, and throws a NullPointerException naming the id if txt is absent.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class LayoutMomentsBtnloadmoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, because bind sets both from one cast of the root.
   */
  @NonNull
  public final RelativeLayout btnLoadMore;

  @NonNull
  public final TextView txt;

  private LayoutMomentsBtnloadmoreBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnLoadMore, @NonNull TextView txt) {
    this.rootView = rootView;
    this.btnLoadMore = btnLoadMore;
    this.txt = txt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMomentsBtnloadmoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMomentsBtnloadmoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_moments_btnloadmore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMomentsBtnloadmoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // findChildViewById skips the view it is called on, so btnLoadMore is taken by a cast before
      // any lookup. A root of the wrong type therefore throws ClassCastException before txt is
      // searched for.
      RelativeLayout btnLoadMore = (RelativeLayout) rootView;

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      return new LayoutMomentsBtnloadmoreBinding((RelativeLayout) rootView, btnLoadMore, txt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
