/*
 * Binds the layout fragment_verifyphoneresult to a RelativeLayout root and four child views held
 * in final fields, so callers skip repeated findViewById calls. Both inflate overloads end in
 * bind. bind looks up each child by ID in a fixed order and builds the object only when all four
 * are found; otherwise it throws. The object holds no other state and is as long-lived as the view
 * tree it wraps.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class FragmentVerifyphoneresultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnFinish;

  @NonNull
  public final ImageView imgResult;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final TextView txtInfo;

  /**
   * Private, so every instance comes from bind, which has already rejected any null view.
   */
  private FragmentVerifyphoneresultBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnFinish, @NonNull ImageView imgResult, @NonNull TextView txtHeader,
      @NonNull TextView txtInfo) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.imgResult = imgResult;
    this.txtHeader = txtHeader;
    this.txtInfo = txtInfo;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerifyphoneresultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifyphoneresultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent
    // without adding the view. Attaching is done by hand below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_verifyphoneresult, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerifyphoneresultBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    missingId: {
      id = R.id.btnFinish;
      TextView btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.imgResult;
      ImageView imgResult = ViewBindings.findChildViewById(rootView, id);
      if (imgResult == null) {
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

      // The cast requires the layout's root to be a RelativeLayout; any other root fails here with
      // ClassCastException.
      return new FragmentVerifyphoneresultBinding((RelativeLayout) rootView, btnFinish, imgResult,
          txtHeader, txtInfo);
    }
    // Reached only by a break, when id still holds the lookup that failed. For example, with
    // btnFinish found but imgResult absent, the message ends with the name of imgResult in
    // package:id/imgResult form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
