/*
 * Gives typed access to the seven required children of layout_settings_key_value under a
 * LinearLayout root. The inflate pair creates the view tree and funnels into bind, which is also
 * the entry point for a view that already exists. bind checks the ids in declaration order, stops
 * at the first one that is not found and throws with its resource name; only a complete set
 * produces an instance.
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

public final class LayoutSettingsKeyValueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout pnlContent;

  @NonNull
  public final LinearLayout pnlHeader;

  @NonNull
  public final FrameLayout pnlImgHeader;

  @NonNull
  public final LinearLayout pnlValue;

  @NonNull
  public final LinearLayout pnlValueRoot;

  @NonNull
  public final ViewStub viewStubSummary;

  @NonNull
  public final ViewStub viewStubSummaryValue;

  private LayoutSettingsKeyValueBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout pnlContent, @NonNull LinearLayout pnlHeader,
      @NonNull FrameLayout pnlImgHeader, @NonNull LinearLayout pnlValue,
      @NonNull LinearLayout pnlValueRoot, @NonNull ViewStub viewStubSummary,
      @NonNull ViewStub viewStubSummaryValue) {
    this.rootView = rootView;
    this.pnlContent = pnlContent;
    this.pnlHeader = pnlHeader;
    this.pnlImgHeader = pnlImgHeader;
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
  public static LayoutSettingsKeyValueBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingsKeyValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached first and attaches afterwards, so parent is needed non-null only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_settings_key_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingsKeyValueBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A labelled block in place of nested ifs: every failed lookup breaks out with id left on the
    // missing view; if pnlContent is present but pnlHeader is not, the second step exits with id
    // equal to R.id.pnlHeader.
    missingId: {
      id = R.id.pnlContent;
      LinearLayout pnlContent = ViewBindings.findChildViewById(rootView, id);
      if (pnlContent == null) {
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

      // The LinearLayout cast is the last check; a different root type throws ClassCastException
      // here.
      return new LayoutSettingsKeyValueBinding((LinearLayout) rootView, pnlContent, pnlHeader,
          pnlImgHeader, pnlValue, pnlValueRoot, viewStubSummary, viewStubSummaryValue);
    }
    // The resource name, for example ending in id/pnlHeader, is appended to the message of the
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
