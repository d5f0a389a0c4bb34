/*
 * Gives typed access to the views of the activity_fragment_tab layout: two containers (pnlContent
 * and pnlHeader), the tvAction and tvTitle text views, the viewBack image and a nested viewTop
 * LinearLayout. inflate turns the resource into a view tree and calls bind; bind can also be
 * called directly on a tree inflated elsewhere. bind resolves all six children by id and reaches
 * the private constructor only when every one of them is present. A returned binding therefore
 * exposes only non-null fields; a missing child ends in an exception that names its id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class ActivityFragmentTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout pnlContent;

  @NonNull
  public final FrameLayout pnlHeader;

  @NonNull
  public final ControlTextView tvAction;

  @NonNull
  public final ControlTextView tvTitle;

  @NonNull
  public final ImageView viewBack;

  @NonNull
  public final LinearLayout viewTop;

  private ActivityFragmentTabBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout pnlContent, @NonNull FrameLayout pnlHeader,
      @NonNull ControlTextView tvAction, @NonNull ControlTextView tvTitle,
      @NonNull ImageView viewBack, @NonNull LinearLayout viewTop) {
    this.rootView = rootView;
    this.pnlContent = pnlContent;
    this.pnlHeader = pnlHeader;
    this.tvAction = tvAction;
    this.tvTitle = tvTitle;
    this.viewBack = viewBack;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFragmentTabBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is neither attached nor given layout parameters derived
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFragmentTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters while attaching is turned off, so the root
    // joins the parent at most once, through addView. That call needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_fragment_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFragmentTabBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // Six lookups run in field order: pnlContent, pnlHeader, tvAction, tvTitle, viewBack, viewTop.
    // If, for instance, both tvTitle and viewTop are absent, the search stops at tvTitle, and only
    // tvTitle appears in the message.
    missingId: {
      id = R.id.pnlContent;
      FrameLayout pnlContent = ViewBindings.findChildViewById(rootView, id);
      if (pnlContent == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      FrameLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.tvAction;
      ControlTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ControlTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewBack;
      ImageView viewBack = ViewBindings.findChildViewById(rootView, id);
      if (viewBack == null) {
        break missingId;
      }

      id = R.id.viewTop;
      // viewTop is a LinearLayout found among the descendants by id, not the root, even though the
      // root is also a LinearLayout.
      LinearLayout viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The unchecked cast requires the layout's top view to be a LinearLayout; any other type
      // fails here with ClassCastException.
      return new ActivityFragmentTabBinding((LinearLayout) rootView, pnlContent, pnlHeader,
          tvAction, tvTitle, viewBack, viewTop);
    }
    // The id holds whatever was set before the failed lookup, so its resource name points to the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
