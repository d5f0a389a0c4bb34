/*
 * Holds typed references to the six required descendants of a LinearLayout inflated from
 * R.layout.layout_live_chat_view_tab: two ControlTextViews, two LinearLayouts and two plain Views.
 * Both inflate overloads route the new tree through bind. bind checks each child in field order
 * and either returns a complete binding or throws, so no field of a returned instance is null.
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
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutLiveChatViewTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ControlTextView tvDiscussions;

  @NonNull
  public final ControlTextView tvRoomChat;

  @NonNull
  public final LinearLayout viewDiscussions;

  /**
   * Typed as plain View, so any view class carrying R.id.viewLine1 satisfies the lookup; only the
   * id is checked. The same holds for viewLine2.
   */
  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final LinearLayout viewRoomChat;

  /**
   * Called only from bind, after every lookup has succeeded.
   */
  private LayoutLiveChatViewTabBinding(@NonNull LinearLayout rootView,
      @NonNull ControlTextView tvDiscussions, @NonNull ControlTextView tvRoomChat,
      @NonNull LinearLayout viewDiscussions, @NonNull View viewLine1, @NonNull View viewLine2,
      @NonNull LinearLayout viewRoomChat) {
    this.rootView = rootView;
    this.tvDiscussions = tvDiscussions;
    this.tvRoomChat = tvRoomChat;
    this.viewDiscussions = viewDiscussions;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewRoomChat = viewRoomChat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveChatViewTabBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes produce no LayoutParams until the view
    // is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveChatViewTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated LinearLayout as the return value; true would return parent instead,
    // and the bind call below would then search the wrong view.
    View root = inflater.inflate(R.layout.layout_live_chat_view_tab, parent, false);
    // A true attachToParent with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveChatViewTabBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A break jumps past this block with id naming the absent view.
    missingId: {
      // If tvDiscussions is present but tvRoomChat is not, the second break fires with id set to
      // R.id.tvRoomChat, and the four later lookups are never tried.
      id = R.id.tvDiscussions;
      ControlTextView tvDiscussions = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscussions == null) {
        break missingId;
      }

      id = R.id.tvRoomChat;
      ControlTextView tvRoomChat = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomChat == null) {
        break missingId;
      }

      id = R.id.viewDiscussions;
      LinearLayout viewDiscussions = ViewBindings.findChildViewById(rootView, id);
      if (viewDiscussions == null) {
        break missingId;
      }

      id = R.id.viewLine1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.viewLine2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.viewRoomChat;
      LinearLayout viewRoomChat = ViewBindings.findChildViewById(rootView, id);
      if (viewRoomChat == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the view passed to bind is not a LinearLayout.
      return new LayoutLiveChatViewTabBinding((LinearLayout) rootView, tvDiscussions, tvRoomChat,
          viewDiscussions, viewLine1, viewLine2, viewRoomChat);
    }
    // The entry name, for example id/viewLine2, comes after the package prefix, which lets the
    // message point straight at the id in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
