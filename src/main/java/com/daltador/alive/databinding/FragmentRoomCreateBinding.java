/*
 * Binds the room creation form layout, rooted in a ConstraintLayout. It covers two text inputs
 * with their labels, a cover image with a picker icon, a create control and two plain views under
 * the name and notice. inflate builds the tree from fragment_room_create without attaching it,
 * optionally adds it to the parent, and passes the root to bind. bind resolves the nine IDs in
 * declaration order and throws a NullPointerException naming the first one that is missing. A
 * binding is constructed only when all nine lookups succeed.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.github.siyamed.shapeimageview.RoundedImageView;

public final class FragmentRoomCreateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edRoomName;

  @NonNull
  public final EditText edRoomNotice;

  @NonNull
  public final ImageView ivChooseCover;

  /**
   * RoundedImageView comes from the shapeimageview library. The view under ivCover must be that
   * class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final ControlTextView tvRoomName;

  @NonNull
  public final ControlTextView tvRoomNotice;

  /**
   * Despite its name, this is typed as ControlTextView, and bind requires the layout to declare
   * that class under viewCreate.
   */
  @NonNull
  public final ControlTextView viewCreate;

  /**
   * Typed as plain View, so any view class declared under viewRoomName satisfies the lookup.
   */
  @NonNull
  public final View viewRoomName;

  @NonNull
  public final View viewRoomNotice;

  private FragmentRoomCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edRoomName, @NonNull EditText edRoomNotice, @NonNull ImageView ivChooseCover,
      @NonNull RoundedImageView ivCover, @NonNull ControlTextView tvRoomName,
      @NonNull ControlTextView tvRoomNotice, @NonNull ControlTextView viewCreate,
      @NonNull View viewRoomName, @NonNull View viewRoomNotice) {
    this.rootView = rootView;
    this.edRoomName = edRoomName;
    this.edRoomNotice = edRoomNotice;
    this.ivChooseCover = ivChooseCover;
    this.ivCover = ivCover;
    this.tvRoomName = tvRoomName;
    this.tvRoomNotice = tvRoomNotice;
    this.viewCreate = viewCreate;
    this.viewRoomName = viewRoomName;
    this.viewRoomNotice = viewRoomNotice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_room_create, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomCreateBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it identifies the missing view for the
    // exception.
    int id;
    missingId: {
      id = R.id.edRoomName;
      EditText edRoomName = ViewBindings.findChildViewById(rootView, id);
      if (edRoomName == null) {
        break missingId;
      }

      id = R.id.edRoomNotice;
      EditText edRoomNotice = ViewBindings.findChildViewById(rootView, id);
      if (edRoomNotice == null) {
        break missingId;
      }

      id = R.id.ivChooseCover;
      ImageView ivChooseCover = ViewBindings.findChildViewById(rootView, id);
      if (ivChooseCover == null) {
        break missingId;
      }

      id = R.id.ivCover;
      RoundedImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tvRoomName;
      ControlTextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      id = R.id.tvRoomNotice;
      ControlTextView tvRoomNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomNotice == null) {
        break missingId;
      }

      id = R.id.viewCreate;
      ControlTextView viewCreate = ViewBindings.findChildViewById(rootView, id);
      if (viewCreate == null) {
        break missingId;
      }

      // This lookup and the next one cannot fail on type, since View is the base of every view.
      // They fail only when the ID is absent.
      id = R.id.viewRoomName;
      View viewRoomName = ViewBindings.findChildViewById(rootView, id);
      if (viewRoomName == null) {
        break missingId;
      }

      id = R.id.viewRoomNotice;
      View viewRoomNotice = ViewBindings.findChildViewById(rootView, id);
      if (viewRoomNotice == null) {
        break missingId;
      }

      // All nine views were found. The cast requires the inflated root to be a ConstraintLayout.
      return new FragmentRoomCreateBinding((ConstraintLayout) rootView, edRoomName, edRoomNotice,
          ivChooseCover, ivCover, tvRoomName, tvRoomNotice, viewCreate, viewRoomName, viewRoomNotice);
    }
    // Reached only after a break. The numeric ID becomes its resource name so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
