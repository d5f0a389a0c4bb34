/*
 * Binds the contact-us item layout: a LinearLayout root that holds an image view and two
 * ControlTextView labels. The inflate overloads create the view tree and pass its root to bind,
 * which is the only way to get an instance. bind fetches the three children by id in order and
 * throws at the first one that is missing, naming its resource.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class FragmentContactUsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnCopy;

  @NonNull
  public final ControlTextView textTitle;

  @NonNull
  public final ControlTextView textUrl;

  private FragmentContactUsItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnCopy, @NonNull ControlTextView textTitle,
      @NonNull ControlTextView textUrl) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.textTitle = textTitle;
    this.textUrl = textUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root is neither attached nor given layout params from a container.
   */
  @NonNull
  public static FragmentContactUsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactUsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_contact_us_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactUsItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnCopy;
      ImageView btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.textTitle;
      ControlTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.textUrl;
      ControlTextView textUrl = ViewBindings.findChildViewById(rootView, id);
      if (textUrl == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views; the cast assumes the layout's root is
      // a LinearLayout and throws ClassCastException otherwise.
      return new FragmentContactUsItemBinding((LinearLayout) rootView, btnCopy, textTitle, textUrl);
    }
    // id still holds the lookup that failed. For example, if btnCopy is found but textTitle is
    // not, the message names textTitle's resource rather than btnCopy's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
