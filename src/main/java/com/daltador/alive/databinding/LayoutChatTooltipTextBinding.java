/*
 * Wraps a layout whose root is itself a TextView. bind does no child lookups and exposes that root
 * both through getRoot and through the txt field.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daltador.alive.R;

public final class LayoutChatTooltipTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView txt;

  private LayoutChatTooltipTextBinding(@NonNull TextView rootView, @NonNull TextView txt) {
    this.rootView = rootView;
    this.txt = txt;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatTooltipTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatTooltipTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_chat_tooltip_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatTooltipTextBinding bind(@NonNull View rootView) {
    // A null root is rejected up front with a NullPointerException whose message is the parameter
    // name. This check comes first because the method does no lookups that would fail on null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // txt is the root object itself, not a child, so text set through txt shows on the root.
    TextView txt = (TextView) rootView;

    // Both casts throw ClassCastException if the inflated root is not a TextView.
    return new LayoutChatTooltipTextBinding((TextView) rootView, txt);
  }
}
