/*
 * Binds the location list item layout, a LinearLayout root holding two text views. inflate builds
 * the tree from the resource, and bind looks up txtFirst and then txtSecond. bind returns a
 * binding only when both exist and otherwise throws with the missing id's resource name.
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

public final class LayoutLiLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtFirst;

  @NonNull
  public final TextView txtSecond;

  private LayoutLiLocationBinding(@NonNull LinearLayout rootView, @NonNull TextView txtFirst,
      @NonNull TextView txtSecond) {
    this.rootView = rootView;
    this.txtFirst = txtFirst;
    this.txtSecond = txtSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent gives the root its layout params even though attach is false;
    // attachToParent true then adds it with addView and so needs a parent.
    View root = inflater.inflate(R.layout.layout_li_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiLocationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Order decides the message: if both text views are absent, txtFirst is reported and txtSecond
    // is never looked up.
    missingId: {
      id = R.id.txtFirst;
      TextView txtFirst = ViewBindings.findChildViewById(rootView, id);
      if (txtFirst == null) {
        break missingId;
      }

      id = R.id.txtSecond;
      TextView txtSecond = ViewBindings.findChildViewById(rootView, id);
      if (txtSecond == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new LayoutLiLocationBinding((LinearLayout) rootView, txtFirst, txtSecond);
    }
    // Converts the stored id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
