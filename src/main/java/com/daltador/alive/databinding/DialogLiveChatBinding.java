/*
 * Gives typed access to the live chat dialog layout: a send button, an AtEditText input, a message
 * list and four plain views. inflate creates the tree and always routes it through bind, so both
 * entry points share one set of lookups. bind checks the seven children in a fixed order and
 * throws on the first one that is absent. Callers then use getRoot as the dialog content and the
 * public fields to attach listeners and data.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.ui.view.live.AtEditText;

public final class DialogLiveChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnSend;

  @NonNull
  public final AtEditText edInput;

  @NonNull
  public final RecyclerView recyclerViewSpeak;

  @NonNull
  public final View viewBroadcast;

  @NonNull
  public final View viewBullet;

  @NonNull
  public final View viewNoble;

  @NonNull
  public final View viewText;

  private DialogLiveChatBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnSend,
      @NonNull AtEditText edInput, @NonNull RecyclerView recyclerViewSpeak,
      @NonNull View viewBroadcast, @NonNull View viewBullet, @NonNull View viewNoble,
      @NonNull View viewText) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.edInput = edInput;
    this.recyclerViewSpeak = recyclerViewSpeak;
    this.viewBroadcast = viewBroadcast;
    this.viewBullet = viewBullet;
    this.viewNoble = viewNoble;
    this.viewText = viewText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so a given parent only lends layout parameters; attaching
    // happens in the next step.
    View root = inflater.inflate(R.layout.dialog_live_chat, parent, false);
    // With attachToParent true and a null parent, addView fails with NullPointerException, so
    // callers must pass a parent whenever they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveChatBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btnSend;
      ImageView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.edInput;
      // The result's type comes from the assignment, so a view with this ID that is not an
      // AtEditText fails with ClassCastException rather than being reported as missing.
      AtEditText edInput = ViewBindings.findChildViewById(rootView, id);
      if (edInput == null) {
        break missingId;
      }

      id = R.id.recyclerViewSpeak;
      RecyclerView recyclerViewSpeak = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSpeak == null) {
        break missingId;
      }

      // This view and the next three are typed only as View, so any widget class carrying these
      // IDs satisfies the lookup.
      id = R.id.viewBroadcast;
      View viewBroadcast = ViewBindings.findChildViewById(rootView, id);
      if (viewBroadcast == null) {
        break missingId;
      }

      id = R.id.viewBullet;
      View viewBullet = ViewBindings.findChildViewById(rootView, id);
      if (viewBullet == null) {
        break missingId;
      }

      id = R.id.viewNoble;
      View viewNoble = ViewBindings.findChildViewById(rootView, id);
      if (viewNoble == null) {
        break missingId;
      }

      id = R.id.viewText;
      View viewText = ViewBindings.findChildViewById(rootView, id);
      if (viewText == null) {
        break missingId;
      }

      // Casting the root to LinearLayout requires the layout's top element to be one; any other
      // root type throws here.
      return new DialogLiveChatBinding((LinearLayout) rootView, btnSend, edInput, recyclerViewSpeak,
          viewBroadcast, viewBullet, viewNoble, viewText);
    }
    // The reported name is the last ID assigned before the break. For example, if viewNoble is
    // absent, btnSend through viewBullet were found and the exception names viewNoble.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
