/*
 * Binds the layout_personal_main_enter layout: an icon, a red-point image view and a
 * ControlTextView name, found under a LinearLayout root that is also exposed as llEnter. inflate
 * inflates the layout and hands it to bind. bind throws on the first child that is missing and
 * otherwise returns a binding with every field set.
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

public final class LayoutPersonalMainEnterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivRedPoint;

  /**
   * Same object as the root returned by getRoot, since bind takes it from the root by a cast.
   */
  @NonNull
  public final LinearLayout llEnter;

  @NonNull
  public final ControlTextView tvName;

  private LayoutPersonalMainEnterBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull ImageView ivRedPoint, @NonNull LinearLayout llEnter,
      @NonNull ControlTextView tvName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivRedPoint = ivRedPoint;
    this.llEnter = llEnter;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPersonalMainEnterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPersonalMainEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects; the parent
    // only supplies layout parameters.
    View root = inflater.inflate(R.layout.layout_personal_main_enter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPersonalMainEnterBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set to that view's ID, so a break leaves it naming the view that
    // was not found.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivRedPoint;
      ImageView ivRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivRedPoint == null) {
        break missingId;
      }

      // llEnter is the root itself, so it comes from a cast, not a lookup; id still holds
      // ivRedPoint's ID, but the next step overwrites it before any further failure.
      LinearLayout llEnter = (LinearLayout) rootView;

      id = R.id.tvName;
      ControlTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new LayoutPersonalMainEnterBinding((LinearLayout) rootView, ivIcon, ivRedPoint, llEnter,
          tvName);
    }
    // Example: a layout with ivIcon and ivRedPoint but no tvName ends here with id set to
    // R.id.tvName, and the message ends in id/tvName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
