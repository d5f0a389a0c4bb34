/*
 * Binds layout_searchphrase, whose RelativeLayout root holds cancel and search icons and a
 * ControlSearchCompleteTextView named txt. Unlike the two LinearLayout search bars, it exposes no
 * root panel field, so callers reach the root only through getRoot. inflate builds the tree, and
 * bind resolves three children in order, throwing on the first absent one.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlSearchCompleteTextView;

public final class LayoutSearchphraseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final ControlSearchCompleteTextView txt;

  private LayoutSearchphraseBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgCancel, @NonNull ImageView imgSearch,
      @NonNull ControlSearchCompleteTextView txt) {
    this.rootView = rootView;
    this.imgCancel = imgCancel;
    this.imgSearch = imgSearch;
    this.txt = txt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchphraseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchphraseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; addView below does the attaching and needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.layout_searchphrase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchphraseBinding bind(@NonNull View rootView) {
    // A missing child view is reported by the id that was looked up last.
    int id;
    // Lookups run cancel, then search, then txt. If imgSearch and txt are both missing, the
    // exception names imgSearch, because the block is left before txt is searched.
    missingId: {
      id = R.id.imgCancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.imgSearch;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.txt;
      ControlSearchCompleteTextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new LayoutSearchphraseBinding((RelativeLayout) rootView, imgCancel, imgSearch, txt);
    }
    // The resource name of the last id tried is used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
