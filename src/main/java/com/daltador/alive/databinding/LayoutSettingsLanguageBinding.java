/*
 * Gives typed access to layout_settings_language, a LinearLayout root with top and bottom panels,
 * header and value panels, and two summary ViewStubs. Callers either inflate the layout, which
 * routes into bind, or call bind on an existing root. bind resolves eight ids in a fixed sequence,
 * returning a binding only when all are present and otherwise throwing with the first absent id's
 * name.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class LayoutSettingsLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout pnlBottom;

  @NonNull
  public final LinearLayout pnlHeader;

  @NonNull
  public final FrameLayout pnlImgHeader;

  @NonNull
  public final LinearLayout pnlTop;

  @NonNull
  public final LinearLayout pnlValue;

  @NonNull
  public final LinearLayout pnlValueRoot;

  @NonNull
  public final ViewStub viewStubSummary;

  @NonNull
  public final ViewStub viewStubSummaryValue;

  private LayoutSettingsLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout pnlBottom, @NonNull LinearLayout pnlHeader,
      @NonNull FrameLayout pnlImgHeader, @NonNull LinearLayout pnlTop,
      @NonNull LinearLayout pnlValue, @NonNull LinearLayout pnlValueRoot,
      @NonNull ViewStub viewStubSummary, @NonNull ViewStub viewStubSummaryValue) {
    this.rootView = rootView;
    this.pnlBottom = pnlBottom;
    this.pnlHeader = pnlHeader;
    this.pnlImgHeader = pnlImgHeader;
    this.pnlTop = pnlTop;
    this.pnlValue = pnlValue;
    this.pnlValueRoot = pnlValueRoot;
    this.viewStubSummary = viewStubSummary;
    this.viewStubSummaryValue = viewStubSummaryValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingsLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingsLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here; the parent is used only for layout params, and the attach step
    // below calls addView on it.
    View root = inflater.inflate(R.layout.layout_settings_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingsLanguageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The first failed lookup decides the message: if pnlTop is missing but the first three are
    // present, the fourth step breaks with id equal to R.id.pnlTop, and pnlValue onward are never
    // searched.
    missingId: {
      id = R.id.pnlBottom;
      LinearLayout pnlBottom = ViewBindings.findChildViewById(rootView, id);
      if (pnlBottom == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      LinearLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.pnlImgHeader;
      FrameLayout pnlImgHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlImgHeader == null) {
        break missingId;
      }

      id = R.id.pnlTop;
      LinearLayout pnlTop = ViewBindings.findChildViewById(rootView, id);
      if (pnlTop == null) {
        break missingId;
      }

      id = R.id.pnlValue;
      LinearLayout pnlValue = ViewBindings.findChildViewById(rootView, id);
      if (pnlValue == null) {
        break missingId;
      }

      id = R.id.pnlValueRoot;
      LinearLayout pnlValueRoot = ViewBindings.findChildViewById(rootView, id);
      if (pnlValueRoot == null) {
        break missingId;
      }

      id = R.id.viewStubSummary;
      ViewStub viewStubSummary = ViewBindings.findChildViewById(rootView, id);
      if (viewStubSummary == null) {
        break missingId;
      }

      id = R.id.viewStubSummaryValue;
      ViewStub viewStubSummaryValue = ViewBindings.findChildViewById(rootView, id);
      if (viewStubSummaryValue == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even after all eight lookups
      // succeed.
      return new LayoutSettingsLanguageBinding((LinearLayout) rootView, pnlBottom, pnlHeader,
          pnlImgHeader, pnlTop, pnlValue, pnlValueRoot, viewStubSummary, viewStubSummaryValue);
    }
    // Builds a readable package:id/entry name for the missing view instead of reporting a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
