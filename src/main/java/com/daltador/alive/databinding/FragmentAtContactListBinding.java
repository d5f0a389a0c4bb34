/*
 * Binds the fragment_at_contact_list layout: a LinearLayout root with a header FrameLayout, an
 * image, a title text and a RecyclerView. inflate produces the root, and bind fills the four
 * fields by ID, throwing a NullPointerException that names the first ID it cannot find.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class FragmentAtContactListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivContactList;

  @NonNull
  public final FrameLayout pnlHeader;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ControlTextView tvTitle;

  private FragmentAtContactListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivContactList, @NonNull FrameLayout pnlHeader,
      @NonNull RecyclerView recyclerView, @NonNull ControlTextView tvTitle) {
    this.rootView = rootView;
    this.ivContactList = ivContactList;
    this.pnlHeader = pnlHeader;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAtContactListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAtContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the check below so the lookups in bind search the layout's own
    // root.
    View root = inflater.inflate(R.layout.fragment_at_contact_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAtContactListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported below.
    int id;
    // Any null result breaks out of this labeled block, keeping id at the failed lookup.
    missingId: {
      id = R.id.ivContactList;
      ImageView ivContactList = ViewBindings.findChildViewById(rootView, id);
      if (ivContactList == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      FrameLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      // The list is looked up under R.id.recycler_view, not R.id.recyclerView as the field name
      // suggests. The layout must use that snake_case ID, and renaming either side breaks the
      // lookup with a NullPointerException.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ControlTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The order of arguments matches the private constructor; the root cast assumes a
      // LinearLayout top view.
      return new FragmentAtContactListBinding((LinearLayout) rootView, ivContactList, pnlHeader,
          recyclerView, tvTitle);
    }
    // A missing list is reported by its resource name, which ends in id/recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
