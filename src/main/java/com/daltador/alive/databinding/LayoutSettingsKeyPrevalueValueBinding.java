/*
 * Wraps the views of layout_settings_key_prevalue_value, a LinearLayout root with eight required
 * children: header, content, pre-value and value panels plus two ViewStubs. inflate builds the
 * view tree and passes it to bind. bind resolves the children one by one and either returns a
 * fully populated binding or throws on the first absent id. Fields are final and set only in the
 * private constructor, so bind is the only way to obtain an instance.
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

public final class LayoutSettingsKeyPrevalueValueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout pnlContent;

  @NonNull
  public final LinearLayout pnlHeader;

  @NonNull
  public final FrameLayout pnlImgHeader;

  @NonNull
  public final FrameLayout pnlPreValue;

  @NonNull
  public final LinearLayout pnlValue;

  @NonNull
  public final LinearLayout pnlValueRoot;

  /**
   * Holds the stub, not what it later inflates; once viewStubSummary or viewStubSummaryValue has
   * been inflated, that stub is out of the hierarchy and inflating it again fails.
   */
  @NonNull
  public final ViewStub viewStubSummary;

  @NonNull
  public final ViewStub viewStubSummaryValue;

  private LayoutSettingsKeyPrevalueValueBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout pnlContent, @NonNull LinearLayout pnlHeader,
      @NonNull FrameLayout pnlImgHeader, @NonNull FrameLayout pnlPreValue,
      @NonNull LinearLayout pnlValue, @NonNull LinearLayout pnlValueRoot,
      @NonNull ViewStub viewStubSummary, @NonNull ViewStub viewStubSummaryValue) {
    this.rootView = rootView;
    this.pnlContent = pnlContent;
    this.pnlHeader = pnlHeader;
    this.pnlImgHeader = pnlImgHeader;
    this.pnlPreValue = pnlPreValue;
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
  public static LayoutSettingsKeyPrevalueValueBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingsKeyPrevalueValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attaching under this method's control; when attachToParent is true,
    // parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.layout_settings_key_prevalue_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingsKeyPrevalueValueBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookup order decides which id is reported when several are absent: if pnlPreValue and
    // pnlValue are both missing, the fourth step breaks first and only pnlPreValue is named.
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

      id = R.id.pnlPreValue;
      FrameLayout pnlPreValue = ViewBindings.findChildViewById(rootView, id);
      if (pnlPreValue == null) {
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

      // The cast succeeds only for a LinearLayout root; any other type raises ClassCastException
      // even though every child was found.
      return new LayoutSettingsKeyPrevalueValueBinding((LinearLayout) rootView, pnlContent,
          pnlHeader, pnlImgHeader, pnlPreValue, pnlValue, pnlValueRoot, viewStubSummary,
          viewStubSummaryValue);
    }
    // Turns the numeric id into its resource name so the message reads package:id/entry rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
