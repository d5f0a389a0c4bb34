/*
 * Binds the find-pal screen layout, whose root is a RelativeLayout, to its header buttons, profile
 * list, panels, info text and a ViewStub. Both inflate overloads end in bind, so all required-view
 * checks live in one method. bind resolves the seven ids in order and throws, naming the first one
 * absent. Because the stub is located like any other child, binding has to happen while the stub
 * is still in the tree.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.ui.custom.AttractionsRecyclerView;

public final class FragmentFindpalBinding implements ViewBinding {
  /**
   * The root here is a RelativeLayout, so getRoot returns that type and bind casts to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnFilter;

  @NonNull
  public final AttractionsRecyclerView listProfiles;

  @NonNull
  public final LinearLayout pnlHeader;

  @NonNull
  public final LinearLayout pnlRoot;

  @NonNull
  public final TextView txtInfo;

  /**
   * Keeps a reference to the stub itself; inflating a ViewStub removes it from its parent and puts
   * the inflated view in its place.
   */
  @NonNull
  public final ViewStub viewStubTsFindPal;

  private FragmentFindpalBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnFilter, @NonNull AttractionsRecyclerView listProfiles,
      @NonNull LinearLayout pnlHeader, @NonNull LinearLayout pnlRoot, @NonNull TextView txtInfo,
      @NonNull ViewStub viewStubTsFindPal) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnFilter = btnFilter;
    this.listProfiles = listProfiles;
    this.pnlHeader = pnlHeader;
    this.pnlRoot = pnlRoot;
    this.txtInfo = txtInfo;
    this.viewStubTsFindPal = viewStubTsFindPal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFindpalBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree without a container, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFindpalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives this layout's root, not the parent.
    View root = inflater.inflate(R.layout.fragment_findpal, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFindpalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A break leaves the block with id set to the first view that could not be found; no later
    // lookup runs.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnFilter;
      ImageView btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.listProfiles;
      AttractionsRecyclerView listProfiles = ViewBindings.findChildViewById(rootView, id);
      if (listProfiles == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      LinearLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.pnlRoot;
      LinearLayout pnlRoot = ViewBindings.findChildViewById(rootView, id);
      if (pnlRoot == null) {
        break missingId;
      }

      id = R.id.txtInfo;
      TextView txtInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
        break missingId;
      }

      id = R.id.viewStubTsFindPal;
      // The stub is only found if bind runs before anything inflates it, since an inflated
      // ViewStub is no longer in the hierarchy.
      ViewStub viewStubTsFindPal = ViewBindings.findChildViewById(rootView, id);
      if (viewStubTsFindPal == null) {
        break missingId;
      }

      // Requires the layout root to be a RelativeLayout; any other root fails this cast.
      return new FragmentFindpalBinding((RelativeLayout) rootView, btnBack, btnFilter, listProfiles,
          pnlHeader, pnlRoot, txtInfo, viewStubTsFindPal);
    }
    // Turns the remembered id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
