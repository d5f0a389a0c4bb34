/*
 * Binds the fragment_rincian_live layout to four typed child views under a FrameLayout root.
 * inflate creates the tree, optionally attaches it to a parent, and hands the root to bind. bind
 * looks up the refresh container, the list, the dateline label and the dateline container in that
 * order. It fails fast with the resource name of the first ID it cannot find, so a returned
 * binding never holds a null view.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentRincianLiveBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The field type must match the view class declared in the layout. findChildViewById is generic,
   * so a mismatch surfaces as a ClassCastException at the assignment in bind.
   */
  @NonNull
  public final SmartRefreshLayout refreshView;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final ControlTextView tvDateline;

  @NonNull
  public final LinearLayout viewDateline;

  private FragmentRincianLiveBinding(@NonNull FrameLayout rootView,
      @NonNull SmartRefreshLayout refreshView, @NonNull RecyclerView rvData,
      @NonNull ControlTextView tvDateline, @NonNull LinearLayout viewDateline) {
    this.rootView = rootView;
    this.refreshView = refreshView;
    this.rvData = rvData;
    this.tvDateline = tvDateline;
    this.viewDateline = viewDateline;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRincianLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRincianLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned unattached so that bind receives the layout's root rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_rincian_live, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRincianLiveBinding bind(@NonNull View rootView) {
    // Keeps the last ID tried, so after a break it names exactly the view that was missing.
    int id;
    missingId: {
      id = R.id.refreshView;
      SmartRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.rvData;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tvDateline;
      ControlTextView tvDateline = ViewBindings.findChildViewById(rootView, id);
      if (tvDateline == null) {
        break missingId;
      }

      id = R.id.viewDateline;
      LinearLayout viewDateline = ViewBindings.findChildViewById(rootView, id);
      if (viewDateline == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new FragmentRincianLiveBinding((FrameLayout) rootView, refreshView, rvData, tvDateline,
          viewDateline);
    }
    // Reached only through a break. It converts the failed numeric ID into its resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
