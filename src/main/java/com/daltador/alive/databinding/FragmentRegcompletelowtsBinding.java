/*
 * Binds the fragment_regcompletelowts layout, a LinearLayout root with four required TextView
 * children, to typed, final fields. Either inflate overload builds the tree and passes its root to
 * bind. bind checks each id in a fixed order and throws a NullPointerException naming the first
 * one that is not found.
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

public final class FragmentRegcompletelowtsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so the view under this id may also be a Button, since Button extends
   * TextView.
   */
  @NonNull
  public final TextView btnNext;

  @NonNull
  public final TextView btnSkip;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final TextView txtLowTSInfo;

  private FragmentRegcompletelowtsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnNext, @NonNull TextView btnSkip, @NonNull TextView txtHeader,
      @NonNull TextView txtLowTSInfo) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnSkip = btnSkip;
    this.txtHeader = txtHeader;
    this.txtLowTSInfo = txtLowTSInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegcompletelowtsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegcompletelowtsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root so bind receives it instead of parent.
    View root = inflater.inflate(R.layout.fragment_regcompletelowts, parent, false);
    // attachToParent set to true requires a non-null parent, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegcompletelowtsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      // With btnSkip and txtHeader both absent, the message names btnSkip, the first one checked.
      id = R.id.btnNext;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnSkip;
      TextView btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.txtLowTSInfo;
      TextView txtLowTSInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtLowTSInfo == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new FragmentRegcompletelowtsBinding((LinearLayout) rootView, btnNext, btnSkip,
          txtHeader, txtLowTSInfo);
    }
    // Resolves the numeric id left in id to a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
