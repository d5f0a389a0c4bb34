/*
 * Wraps the layout_big_tab_text layout, whose root is a single TextView that serves as both
 * getRoot and tabTextView. Both inflate overloads inflate the layout and finish in bind.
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

public final class LayoutBigTabTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tabTextView;

  private LayoutBigTabTextBinding(@NonNull TextView rootView, @NonNull TextView tabTextView) {
    this.rootView = rootView;
    this.tabTextView = tabTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBigTabTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, which leaves the root unattached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBigTabTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_big_tab_text, parent, false);
    // Attaching by hand after inflating keeps the returned view the layout root; a true flag with
    // a null parent throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBigTabTextBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the only view, so there is nothing to look up; a root that is not a TextView
    // fails the cast.
    TextView tabTextView = (TextView) rootView;

    return new LayoutBigTabTextBinding((TextView) rootView, tabTextView);
  }
}
