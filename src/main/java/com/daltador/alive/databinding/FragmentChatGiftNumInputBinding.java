/*
 * Binds the fragment_chat_gift_num_input layout, whose LinearLayout root holds a RecyclerView, a
 * ControlTextView and an ImageView, to three typed fields. inflate builds the tree and passes its
 * root to bind, which looks up the three children in order and throws on the first id it cannot
 * find.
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
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class FragmentChatGiftNumInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ControlTextView tvNum;

  @NonNull
  public final ImageView viewSend;

  private FragmentChatGiftNumInputBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull ControlTextView tvNum,
      @NonNull ImageView viewSend) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvNum = tvNum;
    this.viewSend = viewSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatGiftNumInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatGiftNumInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; attaching happens through addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_chat_gift_num_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatGiftNumInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up under R.id.recycler_view, so renaming that id in the layout breaks this lookup
      // and makes bind throw.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvNum;
      ControlTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.viewSend;
      ImageView viewSend = ViewBindings.findChildViewById(rootView, id);
      if (viewSend == null) {
        break missingId;
      }

      // Reached only after recyclerView, tvNum and viewSend are all found; a root that is not a
      // LinearLayout fails this cast with ClassCastException.
      return new FragmentChatGiftNumInputBinding((LinearLayout) rootView, recyclerView, tvNum,
          viewSend);
    }
    // id still holds the first missing view's id; with tvNum and viewSend both absent, tvNum is
    // the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
