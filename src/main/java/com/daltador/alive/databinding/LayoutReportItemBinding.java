/*
 * Wraps layout_report_item, a FrameLayout root with a CheckBox, two TextViews and a plain View.
 * Callers inflate it with or without a parent, or bind an existing view. Every path ends in bind,
 * which looks up the four children in a fixed order and builds the binding only if all of them are
 * found.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class LayoutReportItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox cbReport;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvText;

  /**
   * Typed as plain View, so a view of any class under this ID satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private, so the only instances are the ones bind returns after all four checks pass.
   */
  private LayoutReportItemBinding(@NonNull FrameLayout rootView, @NonNull CheckBox cbReport,
      @NonNull TextView tvDescription, @NonNull TextView tvText, @NonNull View viewLine) {
    this.rootView = rootView;
    this.cbReport = cbReport;
    this.tvDescription = tvDescription;
    this.tvText = tvText;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReportItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only provides layout params during inflation; attaching is done by addView, which needs
   * a non-null parent when attachToParent is true.
   */
  @NonNull
  public static LayoutReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_report_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReportItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order cbReport, tvDescription, tvText, viewLine, and id is updated before
    // each one, so a break reports the first gap. Example: a layout lacking both tvText and
    // viewLine gets an error naming only tvText.
    missingId: {
      id = R.id.cbReport;
      CheckBox cbReport = ViewBindings.findChildViewById(rootView, id);
      if (cbReport == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout, after all four
      // children were found.
      return new LayoutReportItemBinding((FrameLayout) rootView, cbReport, tvDescription, tvText,
          viewLine);
    }
    // getResourceName gives the full resource name of the id left behind by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
