/*
 * Binds the news list item layout under a RelativeLayout root: two images, two panels, three
 * ControlTextView texts and an included divider layout. bind looks up each id in field order. For
 * the include it finds the included root view and passes it to ControlSettingsDividerBinding.bind,
 * storing that nested binding rather than the raw view. Any missing view in this layout throws a
 * NullPointerException naming it.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutLiNewsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBadgeNew;

  @NonNull
  public final ImageView imgNews;

  /**
   * Holds a binding object for the included divider layout, not a View, so its children are
   * reached through this field's own members.
   */
  @NonNull
  public final ControlSettingsDividerBinding include;

  @NonNull
  public final RelativeLayout pnlBackImg;

  @NonNull
  public final LinearLayout pnlContent;

  @NonNull
  public final ControlTextView txtDate;

  @NonNull
  public final ControlTextView txtMore;

  @NonNull
  public final ControlTextView txtNews;

  /**
   * Parameter order must match the call in bind; the three ControlTextView arguments share a type,
   * so swapping them compiles but crosses txtDate, txtMore and txtNews.
   */
  private LayoutLiNewsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBadgeNew,
      @NonNull ImageView imgNews, @NonNull ControlSettingsDividerBinding include,
      @NonNull RelativeLayout pnlBackImg, @NonNull LinearLayout pnlContent,
      @NonNull ControlTextView txtDate, @NonNull ControlTextView txtMore,
      @NonNull ControlTextView txtNews) {
    this.rootView = rootView;
    this.imgBadgeNew = imgBadgeNew;
    this.imgNews = imgNews;
    this.include = include;
    this.pnlBackImg = pnlBackImg;
    this.pnlContent = pnlContent;
    this.txtDate = txtDate;
    this.txtMore = txtMore;
    this.txtNews = txtNews;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; attaching is a separate addView, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_li_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiNewsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imgBadgeNew;
      ImageView imgBadgeNew = ViewBindings.findChildViewById(rootView, id);
      if (imgBadgeNew == null) {
        break missingId;
      }

      id = R.id.imgNews;
      ImageView imgNews = ViewBindings.findChildViewById(rootView, id);
      if (imgNews == null) {
        break missingId;
      }

      id = R.id.include;
      // Typed as a plain View because the field stores the divider's binding; the view found here
      // is that include's root.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Called before pnlBackImg is looked up, so anything this call throws comes before the later
      // checks run.
      ControlSettingsDividerBinding binding_include = ControlSettingsDividerBinding.bind(include);

      id = R.id.pnlBackImg;
      RelativeLayout pnlBackImg = ViewBindings.findChildViewById(rootView, id);
      if (pnlBackImg == null) {
        break missingId;
      }

      id = R.id.pnlContent;
      LinearLayout pnlContent = ViewBindings.findChildViewById(rootView, id);
      if (pnlContent == null) {
        break missingId;
      }

      id = R.id.txtDate;
      ControlTextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtMore;
      ControlTextView txtMore = ViewBindings.findChildViewById(rootView, id);
      if (txtMore == null) {
        break missingId;
      }

      id = R.id.txtNews;
      ControlTextView txtNews = ViewBindings.findChildViewById(rootView, id);
      if (txtNews == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new LayoutLiNewsBinding((RelativeLayout) rootView, imgBadgeNew, imgNews,
          binding_include, pnlBackImg, pnlContent, txtDate, txtMore, txtNews);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
