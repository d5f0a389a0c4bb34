/*
 * Binds the context menu layout, whose ScrollView root wraps the pnlMenu LinearLayout exposed to
 * callers. Inflation, whether or not it attaches to a parent, ends in bind, which fails with the
 * missing id's resource name if pnlMenu is absent.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class LayoutContextMenu2Binding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout pnlMenu;

  private LayoutContextMenu2Binding(@NonNull ScrollView rootView, @NonNull LinearLayout pnlMenu) {
    this.rootView = rootView;
    this.pnlMenu = pnlMenu;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContextMenu2Binding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContextMenu2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the ScrollView root; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_context_menu2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContextMenu2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // pnlMenu is the only required view, so a failure here always names it.
      id = R.id.pnlMenu;
      LinearLayout pnlMenu = ViewBindings.findChildViewById(rootView, id);
      if (pnlMenu == null) {
        break missingId;
      }

      // Requires the layout root to be a ScrollView, the type getRoot returns.
      return new LayoutContextMenu2Binding((ScrollView) rootView, pnlMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
