/*
 * Binds the layout fragment_video_chat_invite_list to a LinearLayout root holding a RecyclerView
 * and a LinearLayout child. inflate creates the view tree and passes it to bind. bind looks up
 * both children by ID and builds the object only if both exist; otherwise it throws, naming the
 * first missing ID.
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

public final class FragmentVideoChatInviteListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout viewInvite;

  private FragmentVideoChatInviteListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout viewInvite) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.viewInvite = viewInvite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoChatInviteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoChatInviteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root; parent is used only for layout
    // params until addView attaches it.
    View root = inflater.inflate(R.layout.fragment_video_chat_invite_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoChatInviteListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    missingId: {
      id = R.id.recyclerView;
      // Checked first, so when both children are missing the error names recyclerView.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.viewInvite;
      LinearLayout viewInvite = ViewBindings.findChildViewById(rootView, id);
      if (viewInvite == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayout; viewInvite is a separate LinearLayout
      // found beneath it, never the root itself.
      return new FragmentVideoChatInviteListBinding((LinearLayout) rootView, recyclerView,
          viewInvite);
    }
    // Reached only after a break; id then names the lookup that returned null, e.g. viewInvite
    // when recyclerView was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
