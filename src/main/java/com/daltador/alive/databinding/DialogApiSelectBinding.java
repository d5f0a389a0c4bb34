/*
 * Connects the dialog_api_select layout to typed fields. Inflation produces a view tree whose root
 * goes to bind, where four children are looked up by ID one after another; the binding is built
 * only when every lookup returns a view. The first failed lookup stops the sequence and is
 * reported by resource name in a NullPointerException.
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

public final class DialogApiSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ControlTextView tvDebug;

  @NonNull
  public final ControlTextView tvOnline;

  @NonNull
  public final ControlTextView tvPreview;

  /**
   * A LinearLayout found by ID below the root and kept apart from rootView; the lookup searches
   * the root's children and their descendants, not the root itself, so this is a separate view
   * even though both share the type.
   */
  @NonNull
  public final LinearLayout viewRoot;

  private DialogApiSelectBinding(@NonNull LinearLayout rootView, @NonNull ControlTextView tvDebug,
      @NonNull ControlTextView tvOnline, @NonNull ControlTextView tvPreview,
      @NonNull LinearLayout viewRoot) {
    this.rootView = rootView;
    this.tvDebug = tvDebug;
    this.tvOnline = tvOnline;
    this.tvPreview = tvPreview;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogApiSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the new root is neither given container layout parameters
    // nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogApiSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching; the manual addView below does it instead, and
    // throws if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.dialog_api_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogApiSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // The three ControlTextView lookups come before viewRoot; if, for example, tvOnline is absent,
    // id is left at R.id.tvOnline and neither tvPreview nor viewRoot is searched.
    missingId: {
      id = R.id.tvDebug;
      ControlTextView tvDebug = ViewBindings.findChildViewById(rootView, id);
      if (tvDebug == null) {
        break missingId;
      }

      id = R.id.tvOnline;
      ControlTextView tvOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvOnline == null) {
        break missingId;
      }

      id = R.id.tvPreview;
      ControlTextView tvPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvPreview == null) {
        break missingId;
      }

      id = R.id.viewRoot;
      LinearLayout viewRoot = ViewBindings.findChildViewById(rootView, id);
      if (viewRoot == null) {
        break missingId;
      }

      // The cast requires the inflated root itself to be a LinearLayout.
      return new DialogApiSelectBinding((LinearLayout) rootView, tvDebug, tvOnline, tvPreview,
          viewRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
