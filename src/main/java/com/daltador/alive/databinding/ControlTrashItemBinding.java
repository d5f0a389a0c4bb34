/*
 * Holds one trash-list item: a LinearLayout root with an avatar panel and image, a flag image and
 * a flags row, an info panel and three ControlTextViews for name, message and a chats count.
 * inflate builds the view tree and calls bind, and bind can also wrap an existing view. bind
 * performs eight id lookups in a fixed order and calls the private constructor only when every one
 * succeeds. Any failure throws NullPointerException naming the first missing id.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class ControlTrashItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAva;

  @NonNull
  public final ImageView imgFlag;

  @NonNull
  public final LinearLayout lvNationalityFlags;

  @NonNull
  public final RelativeLayout pnlBackAva;

  @NonNull
  public final LinearLayout pnlInfo;

  @NonNull
  public final ControlTextView txtMessage;

  @NonNull
  public final ControlTextView txtName;

  @NonNull
  public final ControlTextView txtTrashChatsCount;

  private ControlTrashItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgAva,
      @NonNull ImageView imgFlag, @NonNull LinearLayout lvNationalityFlags,
      @NonNull RelativeLayout pnlBackAva, @NonNull LinearLayout pnlInfo,
      @NonNull ControlTextView txtMessage, @NonNull ControlTextView txtName,
      @NonNull ControlTextView txtTrashChatsCount) {
    this.rootView = rootView;
    this.imgAva = imgAva;
    this.imgFlag = imgFlag;
    this.lvNationalityFlags = lvNationalityFlags;
    this.pnlBackAva = pnlBackAva;
    this.pnlInfo = pnlInfo;
    this.txtMessage = txtMessage;
    this.txtName = txtName;
    this.txtTrashChatsCount = txtTrashChatsCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlTrashItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlTrashItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, so it returns this item's LinearLayout rather than the
    // parent, while the parent still supplies layout params. addView attaches the item when
    // requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.control_trash_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlTrashItemBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    missingId: {
      // The order of these checks decides which id is reported. If both imgFlag and txtName are
      // missing, the message names imgFlag because its check runs first.
      id = R.id.imgAva;
      ImageView imgAva = ViewBindings.findChildViewById(rootView, id);
      if (imgAva == null) {
        break missingId;
      }

      id = R.id.imgFlag;
      ImageView imgFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgFlag == null) {
        break missingId;
      }

      id = R.id.lvNationalityFlags;
      // findChildViewById returns a generic type, so a view with this id that is not a
      // LinearLayout throws ClassCastException on assignment instead of reaching the null check;
      // the same holds for the RelativeLayout and ControlTextView lookups below.
      LinearLayout lvNationalityFlags = ViewBindings.findChildViewById(rootView, id);
      if (lvNationalityFlags == null) {
        break missingId;
      }

      id = R.id.pnlBackAva;
      RelativeLayout pnlBackAva = ViewBindings.findChildViewById(rootView, id);
      if (pnlBackAva == null) {
        break missingId;
      }

      id = R.id.pnlInfo;
      LinearLayout pnlInfo = ViewBindings.findChildViewById(rootView, id);
      if (pnlInfo == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      ControlTextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtName;
      ControlTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtTrashChatsCount;
      // id is updated before every search, so whichever check breaks out leaves the matching id in
      // place for the message.
      ControlTextView txtTrashChatsCount = ViewBindings.findChildViewById(rootView, id);
      if (txtTrashChatsCount == null) {
        break missingId;
      }

      // The root is cast only after all eight children are found, so a root that is not a
      // LinearLayout throws ClassCastException rather than the missing-id exception.
      return new ControlTrashItemBinding((LinearLayout) rootView, imgAva, imgFlag,
          lvNationalityFlags, pnlBackAva, pnlInfo, txtMessage, txtName, txtTrashChatsCount);
    }
    // The failing id is turned into its resource name, so the message identifies the view by name
    // rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
