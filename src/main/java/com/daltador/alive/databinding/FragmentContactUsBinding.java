/*
 * Holds typed references to the contact-us layout's LinearLayout root and its five required child
 * layouts, so callers use fields instead of repeated id lookups. Either inflate overload builds
 * the views and passes the root to bind, and a caller can also bind an existing root directly.
 * bind is the only way to get an instance. It looks up each child by id in a fixed order and
 * throws at the first one that is absent, so a returned binding has every field set.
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

public final class FragmentContactUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout RecyclerView1;

  @NonNull
  public final LinearLayout RecyclerView2;

  @NonNull
  public final LinearLayout RecyclerView3;

  @NonNull
  public final LinearLayout aInfo;

  @NonNull
  public final LinearLayout linearVip;

  /**
   * Private so that only bind can build an instance, and only after every lookup has succeeded;
   * the fields are therefore never null.
   */
  private FragmentContactUsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout RecyclerView1, @NonNull LinearLayout RecyclerView2,
      @NonNull LinearLayout RecyclerView3, @NonNull LinearLayout aInfo,
      @NonNull LinearLayout linearVip) {
    this.rootView = rootView;
    this.RecyclerView1 = RecyclerView1;
    this.RecyclerView2 = RecyclerView2;
    this.RecyclerView3 = RecyclerView3;
    this.aInfo = aInfo;
    this.linearVip = linearVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // layout params and the addView below does the attaching. If attachToParent is true the parent
    // must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactUsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.RecyclerView1;
      LinearLayout RecyclerView1 = ViewBindings.findChildViewById(rootView, id);
      if (RecyclerView1 == null) {
        break missingId;
      }

      id = R.id.RecyclerView2;
      LinearLayout RecyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (RecyclerView2 == null) {
        break missingId;
      }

      id = R.id.RecyclerView3;
      LinearLayout RecyclerView3 = ViewBindings.findChildViewById(rootView, id);
      if (RecyclerView3 == null) {
        break missingId;
      }

      id = R.id.aInfo;
      LinearLayout aInfo = ViewBindings.findChildViewById(rootView, id);
      if (aInfo == null) {
        break missingId;
      }

      id = R.id.linearVip;
      LinearLayout linearVip = ViewBindings.findChildViewById(rootView, id);
      if (linearVip == null) {
        break missingId;
      }

      // The root is cast only after every child has been found, so a missing child is reported
      // before a wrong root type would raise ClassCastException.
      return new FragmentContactUsBinding((LinearLayout) rootView, RecyclerView1, RecyclerView2,
          RecyclerView3, aInfo, linearVip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
