/*
 * Binds the fragment_personal_profile_nickname layout, whose root must be a RelativeLayout, to two
 * EditText fields, a TextView and a ControlTextView. Both inflate methods end in bind, which looks
 * up etInput, etInputNickName, tvInputCount and tvInputHint in that order. bind builds the binding
 * only if all four are found; otherwise it throws a NullPointerException naming the first missing
 * id.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class FragmentPersonalProfileNicknameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final EditText etInputNickName;

  /**
   * Typed as plain TextView, while tvInputHint is a ControlTextView. A ControlTextView placed at
   * this id would fit only if it extends TextView.
   */
  @NonNull
  public final TextView tvInputCount;

  @NonNull
  public final ControlTextView tvInputHint;

  private FragmentPersonalProfileNicknameBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etInput, @NonNull EditText etInputNickName, @NonNull TextView tvInputCount,
      @NonNull ControlTextView tvInputHint) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.etInputNickName = etInputNickName;
    this.tvInputCount = tvInputCount;
    this.tvInputHint = tvInputHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalProfileNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or addView throws a NullPointerException
   * after the layout has been inflated.
   */
  @NonNull
  public static FragmentPersonalProfileNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_personal_profile_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if only tvInputCount is missing, the first two lookups pass, id is left at
   * R.id.tvInputCount, and the message ends in id/tvInputCount. tvInputHint is never checked.
   */
  @NonNull
  public static FragmentPersonalProfileNicknameBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in `id`.
    int id;
    missingId: {
      id = R.id.etInput;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.etInputNickName;
      EditText etInputNickName = ViewBindings.findChildViewById(rootView, id);
      if (etInputNickName == null) {
        break missingId;
      }

      id = R.id.tvInputCount;
      TextView tvInputCount = ViewBindings.findChildViewById(rootView, id);
      if (tvInputCount == null) {
        break missingId;
      }

      id = R.id.tvInputHint;
      ControlTextView tvInputHint = ViewBindings.findChildViewById(rootView, id);
      if (tvInputHint == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout. Constructor arguments follow lookup
      // order, and the two EditText arguments could be swapped without a compile error.
      return new FragmentPersonalProfileNicknameBinding((RelativeLayout) rootView, etInput,
          etInputNickName, tvInputCount, tvInputHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
