/*
 * Holds typed references into the fragment_bottom_sheet_list_picker layout: a RelativeLayout root
 * with an AttractionsRecyclerView, a Button, a TextView and two nested RelativeLayouts. The
 * inflate overloads build the tree and pass it to bind. bind checks the five children in a fixed
 * order before calling the private constructor, so a returned binding never has a null field.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.ui.custom.AttractionsRecyclerView;

public final class FragmentBottomSheetListPickerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field keeps the layout ID RVList as its name, capital letters included.
   */
  @NonNull
  public final AttractionsRecyclerView RVList;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final RelativeLayout clListlayout;

  @NonNull
  public final RelativeLayout rLPBLanguage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind, after every lookup has succeeded.
   */
  private FragmentBottomSheetListPickerBinding(@NonNull RelativeLayout rootView,
      @NonNull AttractionsRecyclerView RVList, @NonNull Button btnCancel,
      @NonNull RelativeLayout clListlayout, @NonNull RelativeLayout rLPBLanguage,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.RVList = RVList;
    this.btnCancel = btnCancel;
    this.clListlayout = clListlayout;
    this.rLPBLanguage = rLPBLanguage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetListPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetListPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No attach during inflation; when requested, the root is added through addView, which throws
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_list_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetListPickerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Breaking out of this block skips the return and lands on the error path below.
    missingId: {
      id = R.id.RVList;
      // The match is searched among the root's descendants, not the root itself. It must be an
      // AttractionsRecyclerView, or the assignment throws ClassCastException.
      AttractionsRecyclerView RVList = ViewBindings.findChildViewById(rootView, id);
      if (RVList == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.clListlayout;
      RelativeLayout clListlayout = ViewBindings.findChildViewById(rootView, id);
      if (clListlayout == null) {
        break missingId;
      }

      // Example: a layout missing rLPBLanguage passes the first three checks and stops here, and
      // the exception names rLPBLanguage even if tvTitle is also absent.
      id = R.id.rLPBLanguage;
      RelativeLayout rLPBLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rLPBLanguage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // bind needs the root to be a RelativeLayout; otherwise this cast throws ClassCastException.
      return new FragmentBottomSheetListPickerBinding((RelativeLayout) rootView, RVList, btnCancel,
          clListlayout, rLPBLanguage, tvTitle);
    }
    // id still holds the ID whose lookup failed, and getResourceName expands it to
    // package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
