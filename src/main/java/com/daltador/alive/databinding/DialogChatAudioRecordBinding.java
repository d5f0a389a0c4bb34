/*
 * Binds the dialog_chat_audio_record layout, whose root and two of its four required children are
 * LinearLayouts, alongside a ControlTextView and an ImageView. inflate builds the tree and passes
 * it to bind, which checks each child by id and builds the binding only if all are present;
 * getRoot() returns that LinearLayout root.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class DialogChatAudioRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * containerAmplitude and viewRecord are both typed LinearLayout, so their ids must map to
   * LinearLayout or a subclass; another class fails at the assignment in bind.
   */
  @NonNull
  public final LinearLayout containerAmplitude;

  @NonNull
  public final ControlTextView tvTip;

  @NonNull
  public final LinearLayout viewRecord;

  @NonNull
  public final ImageView viewRecordCancel;

  private DialogChatAudioRecordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerAmplitude, @NonNull ControlTextView tvTip,
      @NonNull LinearLayout viewRecord, @NonNull ImageView viewRecordCancel) {
    this.rootView = rootView;
    this.containerAmplitude = containerAmplitude;
    this.tvTip = tvTip;
    this.viewRecord = viewRecord;
    this.viewRecordCancel = viewRecordCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChatAudioRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChatAudioRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call so it returns the new root; with attachToParent
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_chat_audio_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChatAudioRecordBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block leaves id on the first lookup that returned null; the order is
    // containerAmplitude, tvTip, viewRecord, viewRecordCancel, so that is also the order in which
    // a missing view is reported.
    missingId: {
      id = R.id.containerAmplitude;
      LinearLayout containerAmplitude = ViewBindings.findChildViewById(rootView, id);
      if (containerAmplitude == null) {
        break missingId;
      }

      id = R.id.tvTip;
      ControlTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.viewRecord;
      LinearLayout viewRecord = ViewBindings.findChildViewById(rootView, id);
      if (viewRecord == null) {
        break missingId;
      }

      id = R.id.viewRecordCancel;
      ImageView viewRecordCancel = ViewBindings.findChildViewById(rootView, id);
      if (viewRecordCancel == null) {
        break missingId;
      }

      return new DialogChatAudioRecordBinding((LinearLayout) rootView, containerAmplitude, tvTip,
          viewRecord, viewRecordCancel);
    }
    // Converts the failing id to its resource name and throws NullPointerException with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
