/*
 * Binds the activity_agency_record layout to typed fields. inflate builds the view tree and hands
 * its root to bind. bind looks up four required child views by ID and either returns a holder for
 * them or throws, naming the first ID it could not find. The public fields are final and set once
 * in the private constructor. getRoot returns the same view that bind cast to LinearLayout.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class ActivityAgencyRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout pnlHeader;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshView;

  @NonNull
  public final ImageView viewBack;

  private ActivityAgencyRecordBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout pnlHeader, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshView, @NonNull ImageView viewBack) {
    this.rootView = rootView;
    this.pnlHeader = pnlHeader;
    this.recyclerView = recyclerView;
    this.refreshView = refreshView;
    this.viewBack = viewBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgencyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgencyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout parameters without adding the
    // view. The addView below is then the only attach step, and the view returned is the inflated
    // layout itself rather than parent.
    View root = inflater.inflate(R.layout.activity_agency_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgencyRecordBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last ID tried, and each failed lookup breaks out of the labeled block
    // with it. For example, if pnlHeader is found but recyclerView is not, id equals
    // R.id.recyclerView when the message is built.
    missingId: {
      id = R.id.pnlHeader;
      FrameLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshView;
      SwipeRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.viewBack;
      ImageView viewBack = ViewBindings.findChildViewById(rootView, id);
      if (viewBack == null) {
        break missingId;
      }

      return new ActivityAgencyRecordBinding((LinearLayout) rootView, pnlHeader, recyclerView,
          refreshView, viewBack);
    }
    // Only a break reaches this point. getResourceName turns the integer ID into its
    // package-qualified resource name, so the exception names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
