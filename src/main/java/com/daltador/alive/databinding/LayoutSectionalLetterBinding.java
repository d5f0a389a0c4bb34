/*
 * Wraps a layout made of a single TextView that is also its root, so the binding exposes nothing
 * but getRoot. Both inflate overloads end in bind, which only checks for null and casts.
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

/**
 * 排序字母
 */
public final class LayoutSectionalLetterBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private LayoutSectionalLetterBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSectionalLetterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSectionalLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here. Adding to it happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_sectional_letter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSectionalLetterBinding bind(@NonNull View rootView) {
    // This keeps the @NonNull contract at runtime: a null root fails here with the message
    // rootView instead of at some later use.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException.
    return new LayoutSectionalLetterBinding((TextView) rootView);
  }
}
