/*
 * Typed view holder for the fragment_list_with_title layout under a ConstraintLayout root: back
 * and close buttons, a header panel, a title text and the app's AttractionsRecyclerView. inflate
 * produces the tree and passes it to bind. bind resolves each child by ID in field order and
 * builds the binding only when all five are found. Otherwise it throws NullPointerException
 * carrying the resource name of the first absent view.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.ui.custom.AttractionsRecyclerView;

public final class FragmentListWithTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnClose;

  /**
   * Declared as the app's AttractionsRecyclerView, so the view with ID listData must be that class
   * or bind fails at the assignment with ClassCastException.
   */
  @NonNull
  public final AttractionsRecyclerView listData;

  @NonNull
  public final LinearLayout pnlHeader;

  @NonNull
  public final TextView txtCategoriesTitle;

  private FragmentListWithTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull ImageView btnClose,
      @NonNull AttractionsRecyclerView listData, @NonNull LinearLayout pnlHeader,
      @NonNull TextView txtCategoriesTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.listData = listData;
    this.pnlHeader = pnlHeader;
    this.txtCategoriesTitle = txtCategoriesTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListWithTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes produce no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListWithTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_list_with_title, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListWithTitleBinding bind(@NonNull View rootView) {
    int id;
    // There are five guarded lookups. The first one that fails ends the block with id still set to
    // its ID.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.listData;
      AttractionsRecyclerView listData = ViewBindings.findChildViewById(rootView, id);
      if (listData == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      LinearLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.txtCategoriesTitle;
      TextView txtCategoriesTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtCategoriesTitle == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; calling bind on another root type fails at this cast.
      return new FragmentListWithTitleBinding((ConstraintLayout) rootView, btnBack, btnClose,
          listData, pnlHeader, txtCategoriesTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
