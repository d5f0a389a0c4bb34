/*
 * Wraps the view tree of layout_pk_guide, a LinearLayout root holding two nickname TextViews.
 * inflate builds the tree and passes its root to bind. bind either returns a binding holding both
 * views or throws, naming the view it could not find.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class LayoutPkGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNicknameFrom;

  @NonNull
  public final TextView tvNicknameTo;

  private LayoutPkGuideBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvNicknameFrom, @NonNull TextView tvNicknameTo) {
    this.rootView = rootView;
    this.tvNicknameFrom = tvNicknameFrom;
    this.tvNicknameTo = tvNicknameTo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPkGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPkGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here. With attachToParent true, parent must be
    // non-null or addView fails.
    View root = inflater.inflate(R.layout.layout_pk_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPkGuideBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID, reported if that view is missing.
    int id;
    // tvNicknameFrom is checked before tvNicknameTo, so if both are absent only tvNicknameFrom
    // appears in the message.
    missingId: {
      id = R.id.tvNicknameFrom;
      TextView tvNicknameFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameFrom == null) {
        break missingId;
      }

      id = R.id.tvNicknameTo;
      TextView tvNicknameTo = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameTo == null) {
        break missingId;
      }

      // Requires the root passed to bind to be a LinearLayout; otherwise the cast throws
      // ClassCastException.
      return new LayoutPkGuideBinding((LinearLayout) rootView, tvNicknameFrom, tvNicknameTo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
