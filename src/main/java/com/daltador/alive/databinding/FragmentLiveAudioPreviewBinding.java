/*
 * Typed view holder for the fragment_live_audio_preview layout under a LinearLayout root: an
 * EditText, image views, two seat-option panels, two RecyclerViews, text views and a CardView.
 * inflate builds the tree and hands it to bind. bind resolves seventeen children by ID in
 * declaration order and then calls the private constructor. One field, rlContainer, is not looked
 * up at all but is set to the root itself, so it holds the same object that getRoot returns. A
 * missing child ends binding with a NullPointerException naming its resource.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class FragmentLiveAudioPreviewBinding implements ViewBinding {
  /**
   * Same object as rlContainer, because bind passes the one root view to both constructor
   * parameters.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edTitle;

  @NonNull
  public final ImageView ivAlarm;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivExit;

  @NonNull
  public final ImageView ivSeat12;

  @NonNull
  public final ImageView ivSeat9;

  @NonNull
  public final LinearLayout llSeat12;

  @NonNull
  public final LinearLayout llSeat9;

  /**
   * Not a child view. bind assigns the root itself here, so this field and getRoot always refer to
   * the same LinearLayout.
   */
  @NonNull
  public final LinearLayout rlContainer;

  @NonNull
  public final RecyclerView rlLabel;

  @NonNull
  public final RecyclerView rlSeat;

  @NonNull
  public final ControlTextView tvChangeCover;

  @NonNull
  public final TextView tvFriends;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvSeat12;

  @NonNull
  public final TextView tvSeat9;

  @NonNull
  public final TextView txtStart;

  @NonNull
  public final CardView viewAvatar;

  private FragmentLiveAudioPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edTitle, @NonNull ImageView ivAlarm, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivExit, @NonNull ImageView ivSeat12, @NonNull ImageView ivSeat9,
      @NonNull LinearLayout llSeat12, @NonNull LinearLayout llSeat9,
      @NonNull LinearLayout rlContainer, @NonNull RecyclerView rlLabel, @NonNull RecyclerView rlSeat,
      @NonNull ControlTextView tvChangeCover, @NonNull TextView tvFriends, @NonNull TextView tvLine,
      @NonNull TextView tvSeat12, @NonNull TextView tvSeat9, @NonNull TextView txtStart,
      @NonNull CardView viewAvatar) {
    this.rootView = rootView;
    this.edTitle = edTitle;
    this.ivAlarm = ivAlarm;
    this.ivAvatar = ivAvatar;
    this.ivExit = ivExit;
    this.ivSeat12 = ivSeat12;
    this.ivSeat9 = ivSeat9;
    this.llSeat12 = llSeat12;
    this.llSeat9 = llSeat9;
    this.rlContainer = rlContainer;
    this.rlLabel = rlLabel;
    this.rlSeat = rlSeat;
    this.tvChangeCover = tvChangeCover;
    this.tvFriends = tvFriends;
    this.tvLine = tvLine;
    this.tvSeat12 = tvSeat12;
    this.tvSeat9 = tvSeat9;
    this.txtStart = txtStart;
    this.viewAvatar = viewAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveAudioPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveAudioPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachment is requested, addView below does it, so bind is
    // handed the inflated layout root either way.
    View root = inflater.inflate(R.layout.fragment_live_audio_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveAudioPreviewBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so the throw after the labeled block can name the missing
    // view.
    int id;
    missingId: {
      // The layout ID here is ed_title, so an error message would show a resource name that
      // differs from the field name edTitle.
      id = R.id.ed_title;
      EditText edTitle = ViewBindings.findChildViewById(rootView, id);
      if (edTitle == null) {
        break missingId;
      }

      id = R.id.ivAlarm;
      ImageView ivAlarm = ViewBindings.findChildViewById(rootView, id);
      if (ivAlarm == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivExit;
      ImageView ivExit = ViewBindings.findChildViewById(rootView, id);
      if (ivExit == null) {
        break missingId;
      }

      id = R.id.ivSeat12;
      ImageView ivSeat12 = ViewBindings.findChildViewById(rootView, id);
      if (ivSeat12 == null) {
        break missingId;
      }

      id = R.id.ivSeat9;
      ImageView ivSeat9 = ViewBindings.findChildViewById(rootView, id);
      if (ivSeat9 == null) {
        break missingId;
      }

      id = R.id.llSeat12;
      LinearLayout llSeat12 = ViewBindings.findChildViewById(rootView, id);
      if (llSeat12 == null) {
        break missingId;
      }

      id = R.id.llSeat9;
      LinearLayout llSeat9 = ViewBindings.findChildViewById(rootView, id);
      if (llSeat9 == null) {
        break missingId;
      }

      // No ID lookup or null check happens here. The root is cast and reused directly, so this
      // step never triggers the missing-view error; it throws ClassCastException instead if the
      // root is not a LinearLayout.
      LinearLayout rlContainer = (LinearLayout) rootView;

      id = R.id.rlLabel;
      RecyclerView rlLabel = ViewBindings.findChildViewById(rootView, id);
      if (rlLabel == null) {
        break missingId;
      }

      id = R.id.rlSeat;
      RecyclerView rlSeat = ViewBindings.findChildViewById(rootView, id);
      if (rlSeat == null) {
        break missingId;
      }

      id = R.id.tvChangeCover;
      ControlTextView tvChangeCover = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeCover == null) {
        break missingId;
      }

      id = R.id.tvFriends;
      TextView tvFriends = ViewBindings.findChildViewById(rootView, id);
      if (tvFriends == null) {
        break missingId;
      }

      id = R.id.tvLine;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tvSeat12;
      TextView tvSeat12 = ViewBindings.findChildViewById(rootView, id);
      if (tvSeat12 == null) {
        break missingId;
      }

      id = R.id.tvSeat9;
      TextView tvSeat9 = ViewBindings.findChildViewById(rootView, id);
      if (tvSeat9 == null) {
        break missingId;
      }

      id = R.id.txtStart;
      TextView txtStart = ViewBindings.findChildViewById(rootView, id);
      if (txtStart == null) {
        break missingId;
      }

      id = R.id.viewAvatar;
      // This is the last lookup. Control reaches the constructor only once all seventeen children
      // are non-null.
      CardView viewAvatar = ViewBindings.findChildViewById(rootView, id);
      if (viewAvatar == null) {
        break missingId;
      }

      // The root is passed twice: once cast as rootView and once as rlContainer.
      return new FragmentLiveAudioPreviewBinding((LinearLayout) rootView, edTitle, ivAlarm,
          ivAvatar, ivExit, ivSeat12, ivSeat9, llSeat12, llSeat9, rlContainer, rlLabel, rlSeat,
          tvChangeCover, tvFriends, tvLine, tvSeat12, tvSeat9, txtStart, viewAvatar);
    }
    // For example, if llSeat9 is absent but every earlier view exists, the break leaves id at
    // R.id.llSeat9, and later lookups such as rlLabel are never attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
