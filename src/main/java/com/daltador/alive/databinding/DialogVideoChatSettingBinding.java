/*
 * Wraps dialog_video_chat_setting so callers get typed fields for its check box, progress bar and
 * two inner linear layouts. inflate builds the tree and passes it to bind. bind looks up the four
 * ids in order and creates the binding only when all of them are present. The first absent id is
 * reported by resource name in a NullPointerException.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class DialogVideoChatSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbVideoChat;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final LinearLayout viewControl;

  @NonNull
  public final LinearLayout viewVideoChat;

  /**
   * Private; only bind calls it, and only after every lookup has returned a non-null view.
   */
  private DialogVideoChatSettingBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbVideoChat, @NonNull ProgressBar progress,
      @NonNull LinearLayout viewControl, @NonNull LinearLayout viewVideoChat) {
    this.rootView = rootView;
    this.cbVideoChat = cbVideoChat;
    this.progress = progress;
    this.viewControl = viewControl;
    this.viewVideoChat = viewVideoChat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoChatSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: attachToParent true requires a non-null parent, which is used to call addView.
   */
  @NonNull
  public static DialogVideoChatSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; attaching is done explicitly, so bind receives the
    // layout root in either case.
    View root = inflater.inflate(R.layout.dialog_video_chat_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoChatSettingBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // Any null lookup breaks out of this block and skips the return, leaving id on the failing
    // lookup. For example, if the check box is found but the progress bar is not, id is
    // R.id.progress.
    missingId: {
      id = R.id.cbVideoChat;
      CheckBox cbVideoChat = ViewBindings.findChildViewById(rootView, id);
      if (cbVideoChat == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.viewControl;
      LinearLayout viewControl = ViewBindings.findChildViewById(rootView, id);
      if (viewControl == null) {
        break missingId;
      }

      id = R.id.viewVideoChat;
      LinearLayout viewVideoChat = ViewBindings.findChildViewById(rootView, id);
      if (viewVideoChat == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout.
      return new DialogVideoChatSettingBinding((LinearLayout) rootView, cbVideoChat, progress,
          viewControl, viewVideoChat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
