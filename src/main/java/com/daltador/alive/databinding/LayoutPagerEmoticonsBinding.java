/*
 * Binds the layout_pager_emoticons tree, a RelativeLayout root with four required children, to
 * public fields. The children are a ControlViewPager, two LinearLayouts and a plain View, topLine.
 * Either inflate overload creates the tree and hands it to bind. bind resolves the four children
 * in order and builds the binding only when all exist; otherwise it throws NullPointerException
 * naming the first missing id.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlViewPager;

public final class LayoutPagerEmoticonsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ControlViewPager pagerEmoticons;

  @NonNull
  public final LinearLayout pagingDotsPanel;

  /**
   * Declared as plain View, so any view class with the topLine id satisfies bind.
   */
  @NonNull
  public final View topLine;

  @NonNull
  public final LinearLayout viewContent;

  private LayoutPagerEmoticonsBinding(@NonNull RelativeLayout rootView,
      @NonNull ControlViewPager pagerEmoticons, @NonNull LinearLayout pagingDotsPanel,
      @NonNull View topLine, @NonNull LinearLayout viewContent) {
    this.rootView = rootView;
    this.pagerEmoticons = pagerEmoticons;
    this.pagingDotsPanel = pagingDotsPanel;
    this.topLine = topLine;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPagerEmoticonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPagerEmoticonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attachment is done by addView below when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_pager_emoticons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPagerEmoticonsBinding bind(@NonNull View rootView) {
    // Breaks to missingId with the id of the first required view that is not found.
    int id;
    // Check order is pagerEmoticons, pagingDotsPanel, topLine, viewContent. If pagingDotsPanel and
    // viewContent are both missing, the message names pagingDotsPanel.
    missingId: {
      id = R.id.pagerEmoticons;
      ControlViewPager pagerEmoticons = ViewBindings.findChildViewById(rootView, id);
      if (pagerEmoticons == null) {
        break missingId;
      }

      id = R.id.pagingDotsPanel;
      LinearLayout pagingDotsPanel = ViewBindings.findChildViewById(rootView, id);
      if (pagingDotsPanel == null) {
        break missingId;
      }

      id = R.id.topLine;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.viewContent;
      LinearLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException at this cast, after all four
      // children were found.
      return new LayoutPagerEmoticonsBinding((RelativeLayout) rootView, pagerEmoticons,
          pagingDotsPanel, topLine, viewContent);
    }
    // Reached only by a break, with id holding the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
