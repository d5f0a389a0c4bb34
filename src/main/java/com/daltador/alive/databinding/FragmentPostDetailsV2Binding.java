/*
 * Binds the fragment_post_details_v2 layout to a RelativeLayout root, seven direct view references
 * and four nested bindings built from included subtrees. bind walks the ids in field order. For
 * commentsState, pnlGiftAmount, pnlPost and viewInputComment it first finds a plain View, then
 * passes it to that layout's own bind before moving on, so nested binding work is interleaved with
 * the outer lookups. Any missing id at this level ends the walk with a NullPointerException naming
 * it.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.ui.custom.AttractionsRecyclerView;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentPostDetailsV2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LayoutCommentsListStateBinding commentsState;

  /**
   * Kept as a bare View: only its presence under the id is checked, with no subclass required.
   */
  @NonNull
  public final View dividerMoments;

  @NonNull
  public final AttractionsRecyclerView list;

  @NonNull
  public final FrameLayout pnlFooter;

  @NonNull
  public final LayoutFeedCellRewardPanelBinding pnlGiftAmount;

  @NonNull
  public final LinearLayout pnlHeader;

  @NonNull
  public final LayoutFeedCellBinding pnlPost;

  /**
   * rootLayout is a CoordinatorLayout found beneath the root. It is a different view from the
   * RelativeLayout that getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final ControlEqinputcommentBinding viewInputComment;

  private FragmentPostDetailsV2Binding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ImageView btnBack,
      @NonNull LayoutCommentsListStateBinding commentsState, @NonNull View dividerMoments,
      @NonNull AttractionsRecyclerView list, @NonNull FrameLayout pnlFooter,
      @NonNull LayoutFeedCellRewardPanelBinding pnlGiftAmount, @NonNull LinearLayout pnlHeader,
      @NonNull LayoutFeedCellBinding pnlPost, @NonNull CoordinatorLayout rootLayout,
      @NonNull ControlEqinputcommentBinding viewInputComment) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnBack = btnBack;
    this.commentsState = commentsState;
    this.dividerMoments = dividerMoments;
    this.list = list;
    this.pnlFooter = pnlFooter;
    this.pnlGiftAmount = pnlGiftAmount;
    this.pnlHeader = pnlHeader;
    this.pnlPost = pnlPost;
    this.rootLayout = rootLayout;
    this.viewInputComment = viewInputComment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostDetailsV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root comes back detached and without parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostDetailsV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflate and done by addView below, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_post_details_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostDetailsV2Binding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.commentsState;
      View commentsState = ViewBindings.findChildViewById(rootView, id);
      if (commentsState == null) {
        break missingId;
      }
      // The nested bind runs right after its container is found, so anything it throws surfaces
      // before dividerMoments and the later ids are looked up.
      LayoutCommentsListStateBinding binding_commentsState = LayoutCommentsListStateBinding.bind(commentsState);

      id = R.id.dividerMoments;
      View dividerMoments = ViewBindings.findChildViewById(rootView, id);
      if (dividerMoments == null) {
        break missingId;
      }

      id = R.id.list;
      // The custom RecyclerView type is assigned directly; a layout element of another class under
      // this id throws ClassCastException at this assignment.
      AttractionsRecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.pnlFooter;
      FrameLayout pnlFooter = ViewBindings.findChildViewById(rootView, id);
      if (pnlFooter == null) {
        break missingId;
      }

      id = R.id.pnlGiftAmount;
      View pnlGiftAmount = ViewBindings.findChildViewById(rootView, id);
      if (pnlGiftAmount == null) {
        break missingId;
      }
      // Same two-step pattern as commentsState: find the container, then wrap it before pnlHeader
      // is looked up.
      LayoutFeedCellRewardPanelBinding binding_pnlGiftAmount = LayoutFeedCellRewardPanelBinding.bind(pnlGiftAmount);

      id = R.id.pnlHeader;
      LinearLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.pnlPost;
      View pnlPost = ViewBindings.findChildViewById(rootView, id);
      if (pnlPost == null) {
        break missingId;
      }
      LayoutFeedCellBinding binding_pnlPost = LayoutFeedCellBinding.bind(pnlPost);

      id = R.id.rootLayout;
      CoordinatorLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.viewInputComment;
      View viewInputComment = ViewBindings.findChildViewById(rootView, id);
      if (viewInputComment == null) {
        break missingId;
      }
      ControlEqinputcommentBinding binding_viewInputComment = ControlEqinputcommentBinding.bind(viewInputComment);

      // The RelativeLayout cast must match the layout's root element. The nested arguments are the
      // wrapper bindings, not the raw included Views found above.
      return new FragmentPostDetailsV2Binding((RelativeLayout) rootView, appbar, btnBack,
          binding_commentsState, dividerMoments, list, pnlFooter, binding_pnlGiftAmount, pnlHeader,
          binding_pnlPost, rootLayout, binding_viewInputComment);
    }
    // Only this level's missing ids reach here, e.g. R.id.pnlPost if that container is absent;
    // checks inside the nested binds are theirs to report.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
