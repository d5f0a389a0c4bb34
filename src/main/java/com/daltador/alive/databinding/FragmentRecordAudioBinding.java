/*
 * Binds the fragment_record_audio layout to typed, final fields, with inflate building the tree
 * and bind looking up six required children by id. Two of these children, play and rec, are
 * included layouts. bind wraps each of them in its own binding class, LayoutVoiceplayBinding or
 * LayoutVoicerecBinding, and stores that object rather than the raw view. The other four are
 * stored as found, and the first child that is not found stops binding with a NullPointerException
 * naming its id.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class FragmentRecordAudioBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnBack;

  /**
   * Holds the binding built from the child with id play, not the view itself, so its inner views
   * are reached through this object.
   */
  @NonNull
  public final LayoutVoiceplayBinding play;

  @NonNull
  public final LinearLayout pnlHeader;

  @NonNull
  public final FrameLayout pnlRecordActions;

  @NonNull
  public final LayoutVoicerecBinding rec;

  @NonNull
  public final TextView txtHeader;

  private FragmentRecordAudioBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnBack,
      @NonNull LayoutVoiceplayBinding play, @NonNull LinearLayout pnlHeader,
      @NonNull FrameLayout pnlRecordActions, @NonNull LayoutVoicerecBinding rec,
      @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.play = play;
    this.pnlHeader = pnlHeader;
    this.pnlRecordActions = pnlRecordActions;
    this.rec = rec;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecordAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root rather than parent; attaching is done
    // separately so bind receives that root.
    View root = inflater.inflate(R.layout.fragment_record_audio, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecordAudioBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.play;
      // Typed as plain View because it is only checked for presence here before being wrapped.
      View play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }
      // This bind call runs straight after the null check and before pnlHeader is looked up, so
      // any exception it throws leaves this method directly instead of going through the missingId
      // path.
      LayoutVoiceplayBinding binding_play = LayoutVoiceplayBinding.bind(play);

      id = R.id.pnlHeader;
      LinearLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.pnlRecordActions;
      FrameLayout pnlRecordActions = ViewBindings.findChildViewById(rootView, id);
      if (pnlRecordActions == null) {
        break missingId;
      }

      id = R.id.rec;
      View rec = ViewBindings.findChildViewById(rootView, id);
      if (rec == null) {
        break missingId;
      }
      // Wrapped only after pnlHeader and pnlRecordActions were found, so a missing view earlier in
      // the order is reported before rec is touched.
      LayoutVoicerecBinding binding_rec = LayoutVoicerecBinding.bind(rec);

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws a ClassCastException.
      return new FragmentRecordAudioBinding((FrameLayout) rootView, btnBack, binding_play,
          pnlHeader, pnlRecordActions, binding_rec, txtHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
