/*
 * Binds the activity_invite_info layout's LinearLayout root and four children (flContainer,
 * pnlHeader, viewBack, viewRule) into final fields. Both inflate methods inflate the layout and
 * pass it to bind. bind resolves the children in that order and creates the binding only when none
 * is missing. Otherwise it throws a NullPointerException naming the first absent ID.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class ActivityInviteInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout pnlHeader;

  @NonNull
  public final ImageView viewBack;

  @NonNull
  public final ImageView viewRule;

  /**
   * Private. bind is the only caller, so no argument is null.
   */
  private ActivityInviteInfoBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull FrameLayout pnlHeader,
      @NonNull ImageView viewBack, @NonNull ImageView viewRule) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.pnlHeader = pnlHeader;
    this.viewBack = viewBack;
    this.viewRule = viewRule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation by addView, so a true value needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_invite_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteInfoBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. If viewRule is the only missing view, three lookups pass
    // and the break leaves id at R.id.viewRule for the error message.
    missingId: {
      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      FrameLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.viewBack;
      ImageView viewBack = ViewBindings.findChildViewById(rootView, id);
      if (viewBack == null) {
        break missingId;
      }

      id = R.id.viewRule;
      ImageView viewRule = ViewBindings.findChildViewById(rootView, id);
      if (viewRule == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The root cast requires a LinearLayout.
      return new ActivityInviteInfoBinding((LinearLayout) rootView, flContainer, pnlHeader,
          viewBack, viewRule);
    }
    // Reports the failed view by resource name instead of returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
