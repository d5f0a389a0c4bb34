/*
 * Wraps the personal_layout_tag layout, exposing a separator, a RecyclerView and two text views as
 * typed, non-null fields. Both inflate methods end in bind, which looks up each view below the
 * root in a fixed order and throws on the first one missing.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class PersonalLayoutTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View lineTag;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Uses the same resource ID as the field of this name in PersonalFiveBinding, but each binding
   * finds it inside its own layout's tree, so the two never refer to one view.
   */
  @NonNull
  public final ControlTextView tvInterestNone;

  @NonNull
  public final ControlTextView tvTagTitle;

  private PersonalLayoutTagBinding(@NonNull LinearLayout rootView, @NonNull View lineTag,
      @NonNull RecyclerView recyclerView, @NonNull ControlTextView tvInterestNone,
      @NonNull ControlTextView tvTagTitle) {
    this.rootView = rootView;
    this.lineTag = lineTag;
    this.recyclerView = recyclerView;
    this.tvInterestNone = tvInterestNone;
    this.tvTagTitle = tvTagTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalLayoutTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalLayoutTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false applies its layout params to the root without attaching it, so the
    // root, not parent, is what bind receives.
    View root = inflater.inflate(R.layout.personal_layout_tag, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalLayoutTagBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.lineTag;
      View lineTag = ViewBindings.findChildViewById(rootView, id);
      if (lineTag == null) {
        break missingId;
      }

      // The lookup is by ID under this root only, so another RecyclerView with the same ID in an
      // enclosing screen is not picked up.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvInterestNone;
      ControlTextView tvInterestNone = ViewBindings.findChildViewById(rootView, id);
      if (tvInterestNone == null) {
        break missingId;
      }

      id = R.id.tvTagTitle;
      ControlTextView tvTagTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTagTitle == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed; a non-LinearLayout root then fails with
      // ClassCastException instead of the missing-view error.
      return new PersonalLayoutTagBinding((LinearLayout) rootView, lineTag, recyclerView,
          tvInterestNone, tvTagTitle);
    }
    // id still holds the lookup that broke out; if lineTag and tvTagTitle are both absent, only
    // lineTag's name is reported because the search stops there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
