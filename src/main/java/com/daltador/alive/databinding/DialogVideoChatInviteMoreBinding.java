/*
 * Binds the dialog_video_chat_invite_more layout: a LinearLayout root with a text input, two
 * RecyclerView lists, a SwipeRefreshLayout and a ControlTextView. inflate creates the tree, and
 * bind resolves the five children by id in order, throwing on the first absent one. On success,
 * each view is held in a final field. Adapters, refresh listeners and text are not set here.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class DialogVideoChatInviteMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edWord;

  /**
   * recyclerView and recyclerViewSearch are distinct views with distinct ids, and bind requires
   * both to exist.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewSearch;

  @NonNull
  public final SwipeRefreshLayout refreshView;

  @NonNull
  public final ControlTextView tvInviteText;

  private DialogVideoChatInviteMoreBinding(@NonNull LinearLayout rootView, @NonNull EditText edWord,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewSearch,
      @NonNull SwipeRefreshLayout refreshView, @NonNull ControlTextView tvInviteText) {
    this.rootView = rootView;
    this.edWord = edWord;
    this.recyclerView = recyclerView;
    this.recyclerViewSearch = recyclerViewSearch;
    this.refreshView = refreshView;
    this.tvInviteText = tvInviteText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoChatInviteMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoChatInviteMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the root's layout params. Because attach is false, the inflater returns
    // the layout root, which is what bind needs. attachToParent true then relies on parent being
    // non-null for addView.
    View root = inflater.inflate(R.layout.dialog_video_chat_invite_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoChatInviteMoreBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // With recyclerViewSearch absent, the break leaves id at R.id.recyclerViewSearch. The message
    // then names that view, and refreshView and tvInviteText are never searched.
    missingId: {
      id = R.id.edWord;
      EditText edWord = ViewBindings.findChildViewById(rootView, id);
      if (edWord == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerViewSearch;
      RecyclerView recyclerViewSearch = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSearch == null) {
        break missingId;
      }

      id = R.id.refreshView;
      SwipeRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.tvInviteText;
      ControlTextView tvInviteText = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteText == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogVideoChatInviteMoreBinding((LinearLayout) rootView, edWord, recyclerView,
          recyclerViewSearch, refreshView, tvInviteText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
