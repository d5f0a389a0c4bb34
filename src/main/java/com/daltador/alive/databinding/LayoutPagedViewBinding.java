/*
 * Binds the layout_paged_view tree, a LinearLayout root with eight required children, to public
 * fields. The children are a FrameLayout, three LinearLayouts, two plain Views and two TextViews.
 * Both inflate overloads end in bind. bind looks up each child in a fixed order, stops at the
 * first missing id with a NullPointerException naming it, and constructs the binding only when all
 * eight are present. The fields hold the views from the inflated hierarchy, so changes made
 * through them show in the root returned by getRoot.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class LayoutPagedViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout pnlContent;

  @NonNull
  public final LinearLayout pnlTabs;

  @NonNull
  public final LinearLayout tabRewards;

  /**
   * Typed as plain View, so the lookup accepts any view with this id; the same holds for
   * tabSelector2.
   */
  @NonNull
  public final View tabSelector1;

  @NonNull
  public final View tabSelector2;

  @NonNull
  public final LinearLayout tabTransactions;

  @NonNull
  public final TextView txtTitleRewards;

  @NonNull
  public final TextView txtTitleTransactions;

  /**
   * Private; bind is the only caller, which guarantees all eight arguments are non-null.
   */
  private LayoutPagedViewBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout pnlContent,
      @NonNull LinearLayout pnlTabs, @NonNull LinearLayout tabRewards, @NonNull View tabSelector1,
      @NonNull View tabSelector2, @NonNull LinearLayout tabTransactions,
      @NonNull TextView txtTitleRewards, @NonNull TextView txtTitleTransactions) {
    this.rootView = rootView;
    this.pnlContent = pnlContent;
    this.pnlTabs = pnlTabs;
    this.tabRewards = tabRewards;
    this.tabSelector1 = tabSelector1;
    this.tabSelector2 = tabSelector2;
    this.tabTransactions = tabTransactions;
    this.txtTitleRewards = txtTitleRewards;
    this.txtTitleTransactions = txtTitleTransactions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPagedViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPagedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the root is added with addView only when
    // requested, and parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_paged_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPagedViewBinding bind(@NonNull View rootView) {
    // Breaks to missingId with the id of the first required view that is not found.
    int id;
    // Lookups follow field order, pnlContent through txtTitleTransactions. For example, with both
    // tab selectors missing, the error names tabSelector1.
    missingId: {
      id = R.id.pnlContent;
      FrameLayout pnlContent = ViewBindings.findChildViewById(rootView, id);
      if (pnlContent == null) {
        break missingId;
      }

      id = R.id.pnlTabs;
      LinearLayout pnlTabs = ViewBindings.findChildViewById(rootView, id);
      if (pnlTabs == null) {
        break missingId;
      }

      id = R.id.tabRewards;
      LinearLayout tabRewards = ViewBindings.findChildViewById(rootView, id);
      if (tabRewards == null) {
        break missingId;
      }

      id = R.id.tabSelector1;
      View tabSelector1 = ViewBindings.findChildViewById(rootView, id);
      if (tabSelector1 == null) {
        break missingId;
      }

      id = R.id.tabSelector2;
      View tabSelector2 = ViewBindings.findChildViewById(rootView, id);
      if (tabSelector2 == null) {
        break missingId;
      }

      id = R.id.tabTransactions;
      // tabTransactions is found only after both selector views, so a missing selector is reported
      // before it.
      LinearLayout tabTransactions = ViewBindings.findChildViewById(rootView, id);
      if (tabTransactions == null) {
        break missingId;
      }

      id = R.id.txtTitleRewards;
      TextView txtTitleRewards = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleRewards == null) {
        break missingId;
      }

      id = R.id.txtTitleTransactions;
      TextView txtTitleTransactions = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleTransactions == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException here after all
      // lookups succeed.
      return new LayoutPagedViewBinding((LinearLayout) rootView, pnlContent, pnlTabs, tabRewards,
          tabSelector1, tabSelector2, tabTransactions, txtTitleRewards, txtTitleTransactions);
    }
    // id holds the id of the lookup that returned null, and getResourceName gives its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
