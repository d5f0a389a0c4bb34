/*
 * Wraps layout_relation_action, whose RelativeLayout root holds an ImageView and a ProgressBar.
 * Both inflate overloads end in bind. bind searches for the two children, reuses the root itself
 * as the layoutRelation field, and throws a NullPointerException naming the first ID it cannot
 * find.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class LayoutRelationActionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnRelation;

  /**
   * Same object as rootView; bind takes it from the root rather than searching, so it can never be
   * reported missing.
   */
  @NonNull
  public final RelativeLayout layoutRelation;

  @NonNull
  public final ProgressBar progressRelation;

  private LayoutRelationActionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnRelation, @NonNull RelativeLayout layoutRelation,
      @NonNull ProgressBar progressRelation) {
    this.rootView = rootView;
    this.btnRelation = btnRelation;
    this.layoutRelation = layoutRelation;
    this.progressRelation = progressRelation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRelationActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only lends layout params to the inflater; with attachToParent true, parent must be
   * non-null or addView throws.
   */
  @NonNull
  public static LayoutRelationActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_relation_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRelationActionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a break leaves it on the missing view. If btnRelation is
    // absent, the progressRelation lookup is skipped and the message names btnRelation.
    missingId: {
      id = R.id.btnRelation;
      ImageView btnRelation = ViewBindings.findChildViewById(rootView, id);
      if (btnRelation == null) {
        break missingId;
      }

      // No search and no null check: a wrong root type fails here with ClassCastException, not
      // with the missing-ID error.
      RelativeLayout layoutRelation = (RelativeLayout) rootView;

      id = R.id.progressRelation;
      ProgressBar progressRelation = ViewBindings.findChildViewById(rootView, id);
      if (progressRelation == null) {
        break missingId;
      }

      return new LayoutRelationActionBinding((RelativeLayout) rootView, btnRelation, layoutRelation,
          progressRelation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
