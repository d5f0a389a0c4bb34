/*
 * Wraps the view tree of layout fragment_teen_setting, whose root must be a LinearLayout, and
 * exposes five of its descendants as non-null fields. Both inflate overloads build the tree and
 * hand it to bind, and bind can also be called on a tree inflated elsewhere. Either way, bind is
 * the single place that looks up each view and fails fast if one is absent.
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
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.custom.pin_entry.PinEntryView;

public final class FragmentTeenSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PinEntryView etxtSmsCode;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final ControlTextView tvTip1;

  @NonNull
  public final ControlTextView tvTip2;

  @NonNull
  public final LinearLayout viewSupport;

  /**
   * Private, so each instance comes from bind after every argument has passed its null check.
   */
  private FragmentTeenSettingBinding(@NonNull LinearLayout rootView,
      @NonNull PinEntryView etxtSmsCode, @NonNull TextView tvAction,
      @NonNull ControlTextView tvTip1, @NonNull ControlTextView tvTip2,
      @NonNull LinearLayout viewSupport) {
    this.rootView = rootView;
    this.etxtSmsCode = etxtSmsCode;
    this.tvAction = tvAction;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
    this.viewSupport = viewSupport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeenSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The tree is inflated with attachToRoot false, so parent only supplies layout parameters.
   * addView attaches the tree afterwards, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static FragmentTeenSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_teen_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeenSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so on break it still holds the first id not found: with
    // etxtSmsCode and tvAction present but tvTip1 absent, the message names tvTip1.
    missingId: {
      id = R.id.etxtSmsCode;
      PinEntryView etxtSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (etxtSmsCode == null) {
        break missingId;
      }

      id = R.id.tvAction;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvTip1;
      ControlTextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tvTip2;
      ControlTextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2 == null) {
        break missingId;
      }

      id = R.id.viewSupport;
      LinearLayout viewSupport = ViewBindings.findChildViewById(rootView, id);
      if (viewSupport == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when every
      // child was found.
      return new FragmentTeenSettingBinding((LinearLayout) rootView, etxtSmsCode, tvAction, tvTip1,
          tvTip2, viewSupport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
