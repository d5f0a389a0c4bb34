/*
 * Gives typed, final references to the fourteen named child views of the dialog_game_list layout
 * and to its ConstraintLayout root. Either inflate overload builds the tree and passes its root to
 * bind. bind finds every view by id in field order and hands them to the private constructor,
 * which is the only way an instance is made. A view that cannot be found stops bind with a
 * NullPointerException naming the first such id, so an existing instance always has all fourteen
 * views. Fields are final, so a binding stays tied to the tree it was built from.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class DialogGameListBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as ConstraintLayout with no cast needed by
   * callers.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field shares its simple name with its type; in an expression, WebView means this field,
   * because a variable hides a type of the same name, so the class must be written as
   * android.webkit.WebView there.
   */
  @NonNull
  public final WebView WebView;

  @NonNull
  public final FrameLayout flGameRotate;

  @NonNull
  public final FrameLayout flGameWindow;

  @NonNull
  public final ImageView imageRote;

  @NonNull
  public final ImageView imageRoteBg;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivShowRank;

  @NonNull
  public final LinearLayout llGameList;

  @NonNull
  public final LinearLayout llRankSmall;

  @NonNull
  public final RecyclerView recyclerViewGame;

  @NonNull
  public final RecyclerView recyclerViewRankSmall;

  @NonNull
  public final TextView tvCharmExchange;

  @NonNull
  public final LinearLayout viewChatExchange;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private DialogGameListBinding(@NonNull ConstraintLayout rootView, @NonNull WebView WebView,
      @NonNull FrameLayout flGameRotate, @NonNull FrameLayout flGameWindow,
      @NonNull ImageView imageRote, @NonNull ImageView imageRoteBg, @NonNull ImageView ivChat,
      @NonNull ImageView ivClose, @NonNull ImageView ivShowRank, @NonNull LinearLayout llGameList,
      @NonNull LinearLayout llRankSmall, @NonNull RecyclerView recyclerViewGame,
      @NonNull RecyclerView recyclerViewRankSmall, @NonNull TextView tvCharmExchange,
      @NonNull LinearLayout viewChatExchange) {
    this.rootView = rootView;
    this.WebView = WebView;
    this.flGameRotate = flGameRotate;
    this.flGameWindow = flGameWindow;
    this.imageRote = imageRote;
    this.imageRoteBg = imageRoteBg;
    this.ivChat = ivChat;
    this.ivClose = ivClose;
    this.ivShowRank = ivShowRank;
    this.llGameList = llGameList;
    this.llRankSmall = llRankSmall;
    this.recyclerViewGame = recyclerViewGame;
    this.recyclerViewRankSmall = recyclerViewRankSmall;
    this.tvCharmExchange = tvCharmExchange;
    this.viewChatExchange = viewChatExchange;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGameListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false gives a detached root that the caller must attach itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root instead of the parent; a given
    // parent only builds its layout params, and the attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_game_list, parent, false);
    // true with a null parent fails on addView, so a parent is required when attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    // Lookups run in field order and the first failure wins; e.g. if ivClose and tvCharmExchange
    // are both missing, the message names ivClose.
    missingId: {
      id = R.id.WebView;
      // The local shares its simple name with the WebView class, as the field does; the type
      // position still resolves to the class.
      WebView WebView = ViewBindings.findChildViewById(rootView, id);
      if (WebView == null) {
        break missingId;
      }

      id = R.id.flGameRotate;
      FrameLayout flGameRotate = ViewBindings.findChildViewById(rootView, id);
      if (flGameRotate == null) {
        break missingId;
      }

      id = R.id.flGameWindow;
      FrameLayout flGameWindow = ViewBindings.findChildViewById(rootView, id);
      if (flGameWindow == null) {
        break missingId;
      }

      id = R.id.imageRote;
      ImageView imageRote = ViewBindings.findChildViewById(rootView, id);
      if (imageRote == null) {
        break missingId;
      }

      id = R.id.imageRoteBg;
      ImageView imageRoteBg = ViewBindings.findChildViewById(rootView, id);
      if (imageRoteBg == null) {
        break missingId;
      }

      id = R.id.ivChat;
      ImageView ivChat = ViewBindings.findChildViewById(rootView, id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivShowRank;
      ImageView ivShowRank = ViewBindings.findChildViewById(rootView, id);
      if (ivShowRank == null) {
        break missingId;
      }

      id = R.id.llGameList;
      LinearLayout llGameList = ViewBindings.findChildViewById(rootView, id);
      if (llGameList == null) {
        break missingId;
      }

      id = R.id.llRankSmall;
      LinearLayout llRankSmall = ViewBindings.findChildViewById(rootView, id);
      if (llRankSmall == null) {
        break missingId;
      }

      // The layout id is recycler_view_game while the field is recyclerViewGame, so a search for
      // either spelling alone misses the other.
      id = R.id.recycler_view_game;
      RecyclerView recyclerViewGame = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewGame == null) {
        break missingId;
      }

      // The id recycler_view_rank_small maps to the field recyclerViewRankSmall in the same way.
      id = R.id.recycler_view_rank_small;
      RecyclerView recyclerViewRankSmall = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRankSmall == null) {
        break missingId;
      }

      id = R.id.tvCharmExchange;
      TextView tvCharmExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvCharmExchange == null) {
        break missingId;
      }

      id = R.id.viewChatExchange;
      LinearLayout viewChatExchange = ViewBindings.findChildViewById(rootView, id);
      if (viewChatExchange == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned views, which keeps every @NonNull field
      // true.
      return new DialogGameListBinding((ConstraintLayout) rootView, WebView, flGameRotate,
          flGameWindow, imageRote, imageRoteBg, ivChat, ivClose, ivShowRank, llGameList,
          llRankSmall, recyclerViewGame, recyclerViewRankSmall, tvCharmExchange, viewChatExchange);
    }
    // getResourceName turns the int id into its package:type/entry name for the message; it throws
    // Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
