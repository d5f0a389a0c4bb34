/*
 * Wraps layout_settings_key_value_simplified: a LinearLayout root whose value is shown by a single
 * TextView, txtValue, alongside header, content and value panels. The inflate methods build the
 * views and call bind. bind looks up five ids in order and builds the binding only when all exist;
 * otherwise it throws with the first missing id's resource name. Unlike the other key-value
 * bindings, this one has no ViewStubs.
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

public final class LayoutSettingsKeyValueSimplifiedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout pnlContent;

  @NonNull
  public final LinearLayout pnlHeader;

  @NonNull
  public final FrameLayout pnlImgHeader;

  @NonNull
  public final LinearLayout pnlValueRoot;

  @NonNull
  public final TextView txtValue;

  private LayoutSettingsKeyValueSimplifiedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout pnlContent, @NonNull LinearLayout pnlHeader,
      @NonNull FrameLayout pnlImgHeader, @NonNull LinearLayout pnlValueRoot,
      @NonNull TextView txtValue) {
    this.rootView = rootView;
    this.pnlContent = pnlContent;
    this.pnlHeader = pnlHeader;
    this.pnlImgHeader = pnlImgHeader;
    this.pnlValueRoot = pnlValueRoot;
    this.txtValue = txtValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingsKeyValueSimplifiedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingsKeyValueSimplifiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the manual addView below does, and it requires parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_settings_key_value_simplified, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingsKeyValueSimplifiedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Ids are checked in the order pnlContent, pnlHeader, pnlImgHeader, pnlValueRoot, txtValue; a
    // layout lacking only txtValue passes four lookups and breaks on the fifth with id set to
    // R.id.txtValue.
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

      id = R.id.pnlValueRoot;
      LinearLayout pnlValueRoot = ViewBindings.findChildViewById(rootView, id);
      if (pnlValueRoot == null) {
        break missingId;
      }

      id = R.id.txtValue;
      TextView txtValue = ViewBindings.findChildViewById(rootView, id);
      if (txtValue == null) {
        break missingId;
      }

      // All five children exist at this point; the cast still fails if the root is not a
      // LinearLayout.
      return new LayoutSettingsKeyValueSimplifiedBinding((LinearLayout) rootView, pnlContent,
          pnlHeader, pnlImgHeader, pnlValueRoot, txtValue);
    }
    // The name comes from the root's Resources, so it reads package:id/entry, for example ending
    // in id/txtValue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
