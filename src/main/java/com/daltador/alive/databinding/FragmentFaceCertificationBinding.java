/*
 * Binds the fragment_face_certification layout, which has a ScrollView root, to typed fields for
 * two text inputs and one ControlTextView. inflate creates the tree and delegates to bind. bind
 * finds each child by ID and either returns a complete binding or throws, naming the first missing
 * ID.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class FragmentFaceCertificationBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText edCardId;

  @NonNull
  public final EditText edName;

  @NonNull
  public final ControlTextView tvSend;

  /**
   * Only bind calls this, after each child has been found in the same tree.
   */
  private FragmentFaceCertificationBinding(@NonNull ScrollView rootView,
      @NonNull EditText edCardId, @NonNull EditText edName, @NonNull ControlTextView tvSend) {
    this.rootView = rootView;
    this.edCardId = edCardId;
    this.edName = edName;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaceCertificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout parameters only. When attachToParent is true, parent must be non-null,
   * because the root is added by addView after inflation.
   */
  @NonNull
  public static FragmentFaceCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_face_certification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaceCertificationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order ed_card_id, ed_name, tv_send. If the first two are present and
    // tv_send is missing, id is R.id.tv_send when the block is left.
    missingId: {
      id = R.id.ed_card_id;
      EditText edCardId = ViewBindings.findChildViewById(rootView, id);
      if (edCardId == null) {
        break missingId;
      }

      id = R.id.ed_name;
      EditText edName = ViewBindings.findChildViewById(rootView, id);
      if (edName == null) {
        break missingId;
      }

      id = R.id.tv_send;
      ControlTextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // The ScrollView cast runs only after every lookup succeeds, so a missing view is reported
      // before a wrong root type would be.
      return new FragmentFaceCertificationBinding((ScrollView) rootView, edCardId, edName, tvSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
