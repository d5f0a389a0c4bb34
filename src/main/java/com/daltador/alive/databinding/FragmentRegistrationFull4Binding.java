/*
 * Wraps the four text views of a registration screen that offers providing details now or later.
 * Both inflate overloads build R.layout.fragment_registration_full_4 and delegate to bind. bind
 * resolves each view by id and returns an instance only when all four are present; otherwise it
 * throws, so the fields are never null.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class FragmentRegistrationFull4Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnProvideLater;

  @NonNull
  public final TextView btnProvideNow;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final TextView txtInfo;

  private FragmentRegistrationFull4Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnProvideLater, @NonNull TextView btnProvideNow,
      @NonNull TextView txtHeader, @NonNull TextView txtInfo) {
    this.rootView = rootView;
    this.btnProvideLater = btnProvideLater;
    this.btnProvideNow = btnProvideNow;
    this.txtHeader = txtHeader;
    this.txtInfo = txtInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationFull4Binding inflate(@NonNull LayoutInflater inflater) {
    // The root is left unattached and without parent-derived layout params; the caller adds it to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationFull4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so it returns the inflated root rather than the parent. The parent
    // still supplies layout params, and addView then attaches by hand, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_registration_full_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationFull4Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each search, so on a break it holds the first of the four ids, in this
    // order, that was not found.
    missingId: {
      id = R.id.btnProvideLater;
      TextView btnProvideLater = ViewBindings.findChildViewById(rootView, id);
      if (btnProvideLater == null) {
        break missingId;
      }

      id = R.id.btnProvideNow;
      TextView btnProvideNow = ViewBindings.findChildViewById(rootView, id);
      if (btnProvideNow == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.txtInfo;
      TextView txtInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
        break missingId;
      }

      return new FragmentRegistrationFull4Binding((RelativeLayout) rootView, btnProvideLater,
          btnProvideNow, txtHeader, txtInfo);
    }
    // Turns the failing id into a resource name like com.daltador.alive:id/txtInfo for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
