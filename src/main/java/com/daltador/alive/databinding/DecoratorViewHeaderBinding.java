/*
 * Wraps the decorator_view_header layout, which is a lone TextView, so the binding needs no id
 * lookups and only checks and casts the view it is given.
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

public final class DecoratorViewHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView and getRoot(), since both come from one cast.
   */
  @NonNull
  public final TextView header;

  private DecoratorViewHeaderBinding(@NonNull TextView rootView, @NonNull TextView header) {
    this.rootView = rootView;
    this.header = header;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DecoratorViewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DecoratorViewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.decorator_view_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DecoratorViewHeaderBinding bind(@NonNull View rootView) {
    // Casting null would succeed and yield a binding with null fields, so this check makes a null
    // argument fail here instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view that is not a TextView fails this cast with ClassCastException.
    TextView header = (TextView) rootView;

    return new DecoratorViewHeaderBinding((TextView) rootView, header);
  }
}
