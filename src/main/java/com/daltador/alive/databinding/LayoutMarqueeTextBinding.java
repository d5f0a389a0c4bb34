/*
 * Wraps the layout_marquee_text layout in a binding that holds its LinearLayout root and the
 * MarqueeTextView inside it. inflate builds the tree and delegates to bind, which fails at once if
 * the text view is absent.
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
import com.daltador.alive.ui.view.MarqueeTextView;

public final class LayoutMarqueeTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView, because bind casts the root instead of searching
   * for it.
   */
  @NonNull
  public final LinearLayout marqueeLayout;

  @NonNull
  public final MarqueeTextView tvMarquee;

  private LayoutMarqueeTextBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout marqueeLayout, @NonNull MarqueeTextView tvMarquee) {
    this.rootView = rootView;
    this.marqueeLayout = marqueeLayout;
    this.tvMarquee = tvMarquee;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMarqueeTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMarqueeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned View is the layout's own root. The optional parent
    // only provides layout parameters, and adding to it happens below if requested.
    View root = inflater.inflate(R.layout.layout_marquee_text, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMarqueeTextBinding bind(@NonNull View rootView) {
    // Taken before the lookup block, so a root that is not a LinearLayout fails with
    // ClassCastException before any ID is checked.
    LinearLayout marqueeLayout = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.tvMarquee;
      MarqueeTextView tvMarquee = ViewBindings.findChildViewById(rootView, id);
      if (tvMarquee == null) {
        break missingId;
      }

      return new LayoutMarqueeTextBinding((LinearLayout) rootView, marqueeLayout, tvMarquee);
    }
    // Reachable only through the break, when tvMarquee is not found. At that point id still holds
    // R.id.tvMarquee, and its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
