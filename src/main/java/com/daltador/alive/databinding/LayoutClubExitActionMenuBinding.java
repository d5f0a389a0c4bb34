/*
 * Binds a bottom-sheet menu whose LinearLayout root holds a header text view and one included exit
 * item. The exit item is wrapped in its own LayoutBottomSheetItemBinding, so callers reach its
 * children through itemExit. bind resolves the exit item, builds the nested binding, then resolves
 * the header, and only then constructs this instance.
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

public final class LayoutClubExitActionMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding built from the included exit view, not a plain View.
   */
  @NonNull
  public final LayoutBottomSheetItemBinding itemExit;

  @NonNull
  public final TextView txtHeader;

  private LayoutClubExitActionMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutBottomSheetItemBinding itemExit, @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.itemExit = itemExit;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutClubExitActionMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClubExitActionMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is not left to the inflater; the parent, if supplied, only affects layout params.
    // A true attachToParent with a null parent fails at addView below.
    View root = inflater.inflate(R.layout.layout_club_exit_action_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClubExitActionMenuBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      id = R.id.itemExit;
      // Looked up as a plain View because the nested binding, not this class, knows its children.
      View itemExit = ViewBindings.findChildViewById(rootView, id);
      if (itemExit == null) {
        break missingId;
      }
      // Runs before txtHeader is looked up. If this call throws, the exception propagates and the
      // header lookup never happens.
      LayoutBottomSheetItemBinding binding_itemExit = LayoutBottomSheetItemBinding.bind(itemExit);

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new LayoutClubExitActionMenuBinding((LinearLayout) rootView, binding_itemExit,
          txtHeader);
    }
    // Names whichever of itemExit or txtHeader was last assigned to id, which is the one found
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
