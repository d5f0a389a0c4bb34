/*
 * Binds a chat actions menu made of a header text, two LinearLayout groups and four included
 * action items. bind walks the IDs in a fixed order: call, fromCamera, fromGallery, picUpload,
 * txtHeader, withAudio, withVideo. It stores the two groups and the header as views and wraps each
 * action item with LayoutMenuActionItemBinding.bind. The first ID that is not found stops the
 * chain and the labelled block turns it into the error message, so a returned instance has all
 * seven fields.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class LayoutChatActionsMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout call;

  /**
   * fromCamera, fromGallery, withAudio and withVideo are nested bindings of the same item layout,
   * each built from a different child ID.
   */
  @NonNull
  public final LayoutMenuActionItemBinding fromCamera;

  @NonNull
  public final LayoutMenuActionItemBinding fromGallery;

  @NonNull
  public final LinearLayout picUpload;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final LayoutMenuActionItemBinding withAudio;

  @NonNull
  public final LayoutMenuActionItemBinding withVideo;

  private LayoutChatActionsMenuBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout call,
      @NonNull LayoutMenuActionItemBinding fromCamera,
      @NonNull LayoutMenuActionItemBinding fromGallery, @NonNull LinearLayout picUpload,
      @NonNull TextView txtHeader, @NonNull LayoutMenuActionItemBinding withAudio,
      @NonNull LayoutMenuActionItemBinding withVideo) {
    this.rootView = rootView;
    this.call = call;
    this.fromCamera = fromCamera;
    this.fromGallery = fromGallery;
    this.picUpload = picUpload;
    this.txtHeader = txtHeader;
    this.withAudio = withAudio;
    this.withVideo = withVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatActionsMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatActionsMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a non-null parent only supplies layout params. attachToParent true
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_chat_actions_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatActionsMenuBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.call;
      // call and picUpload get no nested bind, so only their type is checked. Another view type
      // under these IDs fails with ClassCastException on assignment.
      LinearLayout call = ViewBindings.findChildViewById(rootView, id);
      if (call == null) {
        break missingId;
      }

      id = R.id.fromCamera;
      View fromCamera = ViewBindings.findChildViewById(rootView, id);
      if (fromCamera == null) {
        break missingId;
      }
      // Like the other three item children, the found view is bound before the next ID is tried.
      LayoutMenuActionItemBinding bindfromCamera = LayoutMenuActionItemBinding.bind(fromCamera);

      id = R.id.fromGallery;
      View fromGallery = ViewBindings.findChildViewById(rootView, id);
      if (fromGallery == null) {
        break missingId;
      }
      LayoutMenuActionItemBinding bindfromGallery = LayoutMenuActionItemBinding.bind(fromGallery);

      id = R.id.picUpload;
      LinearLayout picUpload = ViewBindings.findChildViewById(rootView, id);
      if (picUpload == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      // The audio and video items come after txtHeader, so a layout missing both the header and
      // withAudio reports the header.
      id = R.id.withAudio;
      View withAudio = ViewBindings.findChildViewById(rootView, id);
      if (withAudio == null) {
        break missingId;
      }
      LayoutMenuActionItemBinding bindwithAudio = LayoutMenuActionItemBinding.bind(withAudio);

      id = R.id.withVideo;
      View withVideo = ViewBindings.findChildViewById(rootView, id);
      if (withVideo == null) {
        break missingId;
      }
      LayoutMenuActionItemBinding bindwithVideo = LayoutMenuActionItemBinding.bind(withVideo);

      return new LayoutChatActionsMenuBinding((LinearLayout) rootView, call, bindfromCamera,
          bindfromGallery, picUpload, txtHeader, bindwithAudio, bindwithVideo);
    }
    // id still holds the value set just before the failing lookup, and getResourceName gives its
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
