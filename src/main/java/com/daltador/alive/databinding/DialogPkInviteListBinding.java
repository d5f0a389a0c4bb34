/*
 * Inflates the dialog_pk_invite_list layout and binds five required views into an immutable
 * object: a search EditText, two RecyclerViews, a SwipeRefreshLayout and a cancel ControlTextView.
 * The inflate overloads build the view tree and pass its root to bind. bind resolves each view in
 * turn, casts the root to LinearLayout and constructs the binding. If a view is missing it throws
 * a NullPointerException naming it. Unlike the FrameLayout-rooted bindings, getRoot here returns a
 * LinearLayout.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class DialogPkInviteListBinding implements ViewBinding {
  /**
   * Typed LinearLayout to match this layout's root; bind's cast fails if the inflated root is any
   * other type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edWord;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewSearch;

  @NonNull
  public final SwipeRefreshLayout refreshView;

  @NonNull
  public final ControlTextView tvCancel;

  /**
   * Private; only bind creates instances, after all five lookups have passed.
   */
  private DialogPkInviteListBinding(@NonNull LinearLayout rootView, @NonNull EditText edWord,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewSearch,
      @NonNull SwipeRefreshLayout refreshView, @NonNull ControlTextView tvCancel) {
    this.rootView = rootView;
    this.edWord = edWord;
    this.recyclerView = recyclerView;
    this.recyclerViewSearch = recyclerViewSearch;
    this.refreshView = refreshView;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPkInviteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPkInviteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached and added to parent only when asked, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_pk_invite_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPkInviteListBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // Five lookups run in the order below and stop at the first null; for example, if
      // refreshView and tvCancel are both absent, only refreshView is reported.
      id = R.id.edWord;
      EditText edWord = ViewBindings.findChildViewById(rootView, id);
      if (edWord == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerViewSearch;
      // Looked up separately from recyclerView under its own id; both lists must exist for a
      // binding to be built.
      RecyclerView recyclerViewSearch = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSearch == null) {
        break missingId;
      }

      id = R.id.refreshView;
      // The declared type makes the lookup cast to SwipeRefreshLayout, so a different view class
      // under this id throws ClassCastException instead of returning null.
      SwipeRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      ControlTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root must be a LinearLayout for this cast.
      return new DialogPkInviteListBinding((LinearLayout) rootView, edWord, recyclerView,
          recyclerViewSearch, refreshView, tvCancel);
    }
    // After a break, id is the first view that was not found; its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
