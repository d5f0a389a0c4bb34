/*
 * Binds a settings button layout whose LinearLayout root contains a ViewStub for a badge. Both
 * inflate overloads end in bind. bind looks up only that stub and either builds the binding or
 * throws an exception naming its id. The root itself is reached through getRoot.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

/**
 * 基础按钮
 */
public final class LayoutSettingsBtnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the stub itself. Once inflate() is called the stub is replaced in the hierarchy and
   * this field keeps pointing at the detached stub, so use the view that inflate returns.
   */
  @NonNull
  public final ViewStub viewStubBadge;

  private LayoutSettingsBtnBinding(@NonNull LinearLayout rootView,
      @NonNull ViewStub viewStubBadge) {
    this.rootView = rootView;
    this.viewStubBadge = viewStubBadge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingsBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingsBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so a given parent only supplies layout params. attachToParent true
    // requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.layout_settings_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingsBtnBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, a break always reports viewStubBadge via getResourceName.
    missingId: {
      id = R.id.viewStubBadge;
      ViewStub viewStubBadge = ViewBindings.findChildViewById(rootView, id);
      if (viewStubBadge == null) {
        break missingId;
      }

      // The cast comes after the lookup, so a root that is not a LinearLayout throws
      // ClassCastException only when the stub exists.
      return new LayoutSettingsBtnBinding((LinearLayout) rootView, viewStubBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
