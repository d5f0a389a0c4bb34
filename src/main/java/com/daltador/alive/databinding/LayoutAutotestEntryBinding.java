/*
 * Holds the two ControlTextView children, txt1 and txt2, of the layout_autotest_entry layout under
 * a LinearLayout root. Inflating goes through bind, which confirms both children exist and then
 * stores them with the root.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutAutotestEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ControlTextView txt1;

  @NonNull
  public final ControlTextView txt2;

  private LayoutAutotestEntryBinding(@NonNull LinearLayout rootView,
      @NonNull ControlTextView txt1, @NonNull ControlTextView txt2) {
    this.rootView = rootView;
    this.txt1 = txt1;
    this.txt2 = txt2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAutotestEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAutotestEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps root pointing at the LinearLayout that bind casts. attachToParent
    // true adds it to parent afterwards and needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_autotest_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAutotestEntryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // If txt1 is missing, the second lookup never runs, so a tree lacking both texts is reported
      // as missing txt1.
      id = R.id.txt1;
      ControlTextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt2;
      ControlTextView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      // Passing a view whose class is not LinearLayout fails here with ClassCastException, after
      // both lookups succeed.
      return new LayoutAutotestEntryBinding((LinearLayout) rootView, txt1, txt2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
