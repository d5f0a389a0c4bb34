/*
 * Binds the fragment_num_input layout, whose LinearLayout root holds a RecyclerView, a
 * ControlTextView and an ImageView. The inflate overloads inflate the layout and pass the root to
 * bind, and bind can also take a root inflated elsewhere. bind resolves the three children by id
 * in a fixed order and returns the binding only if all three are present; otherwise it throws with
 * the name of the first id not found.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class FragmentNumInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as the app's own ControlTextView, so the view with id tvNum in the layout must be that
   * class or a subclass of it.
   */
  @NonNull
  public final ControlTextView tvNum;

  @NonNull
  public final ImageView viewSend;

  private FragmentNumInputBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull ControlTextView tvNum,
      @NonNull ImageView viewSend) {
    // The constructor only stores values; all lookups and checks happen in bind before it is
    // called.
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvNum = tvNum;
    this.viewSend = viewSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNumInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNumInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as this layout's root; the flag is
    // honoured by the addView call below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_num_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNumInputBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvNum;
      // A tvNum view of a plain TextView class would fail here with ClassCastException rather than
      // at the null check, because the generic lookup result is cast to ControlTextView.
      ControlTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.viewSend;
      ImageView viewSend = ViewBindings.findChildViewById(rootView, id);
      if (viewSend == null) {
        break missingId;
      }

      // Reached only after all three lookups succeeded; the root must be a LinearLayout for this
      // cast to pass.
      return new FragmentNumInputBinding((LinearLayout) rootView, recyclerView, tvNum, viewSend);
    }
    // Worked example: with viewSend absent, id still holds R.id.viewSend, and the message is
    // "Missing required view with ID: " plus its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
