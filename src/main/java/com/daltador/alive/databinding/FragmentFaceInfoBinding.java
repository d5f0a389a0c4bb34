/*
 * Binds the fragment_face_info layout, whose root is a LinearLayout, to four ControlTextView
 * fields. inflate creates the tree and passes it to bind, which looks up each text view by ID and
 * returns a binding only when all four are found.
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

public final class FragmentFaceInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ControlTextView tvCardId;

  @NonNull
  public final ControlTextView tvCardName;

  @NonNull
  public final ControlTextView tvCardType;

  @NonNull
  public final ControlTextView tvSupport;

  /**
   * The four text-view parameters share one type, so swapping two arguments here or in bind would
   * still compile but point fields at the wrong views.
   */
  private FragmentFaceInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ControlTextView tvCardId, @NonNull ControlTextView tvCardName,
      @NonNull ControlTextView tvCardType, @NonNull ControlTextView tvSupport) {
    this.rootView = rootView;
    this.tvCardId = tvCardId;
    this.tvCardName = tvCardName;
    this.tvCardType = tvCardType;
    this.tvSupport = tvSupport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches the view itself; addView does the attaching, so a null parent with
   * attachToParent set to true throws before bind runs.
   */
  @NonNull
  public static FragmentFaceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_face_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaceInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup, so a break leaves it set to the ID that failed. Later
    // lookups are skipped, so only the first missing view is reported.
    missingId: {
      id = R.id.tvCardId;
      ControlTextView tvCardId = ViewBindings.findChildViewById(rootView, id);
      if (tvCardId == null) {
        break missingId;
      }

      id = R.id.tvCardName;
      ControlTextView tvCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvCardName == null) {
        break missingId;
      }

      id = R.id.tvCardType;
      ControlTextView tvCardType = ViewBindings.findChildViewById(rootView, id);
      if (tvCardType == null) {
        break missingId;
      }

      id = R.id.tvSupport;
      ControlTextView tvSupport = ViewBindings.findChildViewById(rootView, id);
      if (tvSupport == null) {
        break missingId;
      }

      return new FragmentFaceInfoBinding((LinearLayout) rootView, tvCardId, tvCardName, tvCardType,
          tvSupport);
    }
    // getResourceName converts the integer id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
