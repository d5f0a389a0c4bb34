/*
 * Wraps the view tree of layout_pk_calling, a LinearLayout root with one ImageView and six
 * TextViews, in an object of public final fields. inflate builds the tree and hands its root to
 * bind. bind finds each child by ID in the order the fields are declared, then either returns a
 * new binding or throws NullPointerException naming the first ID it could not find. getRoot
 * returns the same root view that bind received, and that view, not the binding, is what gets
 * added to a container.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class LayoutPkCallingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAva;

  @NonNull
  public final TextView tvCallCancel;

  @NonNull
  public final TextView tvDot1;

  @NonNull
  public final TextView tvDot2;

  @NonNull
  public final TextView tvDot3;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvWatingTime;

  private LayoutPkCallingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAva,
      @NonNull TextView tvCallCancel, @NonNull TextView tvDot1, @NonNull TextView tvDot2,
      @NonNull TextView tvDot3, @NonNull TextView tvName, @NonNull TextView tvWatingTime) {
    this.rootView = rootView;
    this.ivAva = ivAva;
    this.tvCallCancel = tvCallCancel;
    this.tvDot1 = tvDot1;
    this.tvDot2 = tvDot2;
    this.tvDot3 = tvDot3;
    this.tvName = tvName;
    this.tvWatingTime = tvWatingTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPkCallingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the returned root is
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPkCallingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches the root; a given parent only supplies layout params. The
    // addView call below does the attaching, and it needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_pk_calling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPkCallingBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID, reported if that view is missing.
    int id;
    // Because id is set just before each search, breaking out reports the failing view. For
    // example, if iv_ava through tv_dot_2 are found but tv_dot_3 is absent, the exception names
    // tv_dot_3 and tv_name and tv_wating_time are not looked up.
    missingId: {
      id = R.id.iv_ava;
      ImageView ivAva = ViewBindings.findChildViewById(rootView, id);
      if (ivAva == null) {
        break missingId;
      }

      id = R.id.tv_call_cancel;
      TextView tvCallCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCallCancel == null) {
        break missingId;
      }

      id = R.id.tv_dot_1;
      TextView tvDot1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDot1 == null) {
        break missingId;
      }

      id = R.id.tv_dot_2;
      TextView tvDot2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDot2 == null) {
        break missingId;
      }

      id = R.id.tv_dot_3;
      TextView tvDot3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDot3 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_wating_time;
      TextView tvWatingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWatingTime == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws ClassCastException
      // after all seven lookups succeed.
      return new LayoutPkCallingBinding((LinearLayout) rootView, ivAva, tvCallCancel, tvDot1, tvDot2,
          tvDot3, tvName, tvWatingTime);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message shows a
    // readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
