/*
 * Binds a chat list row for new contacts whose root is a SwipeRevealLayout, with typed access to
 * its avatar, name and count text views and an embedded RecyclerView. Rows come from either
 * inflate overload, which both call bind, or from bind directly on an existing view. bind looks up
 * each child by id in a fixed order and throws on the first that is absent, so a returned binding
 * always has every field set.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.adapters.SwipeRevealLayout;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.custom.MyRoundedImageView;

public final class LayoutChatListNewItemBinding implements ViewBinding {
  @NonNull
  private final SwipeRevealLayout rootView;

  @NonNull
  public final FrameLayout flDelOnItem;

  @NonNull
  public final ImageView imgAva;

  @NonNull
  public final MyRoundedImageView imgNationality;

  @NonNull
  public final LinearLayout linearNewContact;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final FrameLayout pnlBackAva;

  @NonNull
  public final LinearLayout pnlInfo;

  /**
   * A nested list inside the row, located like the other children; this binding only holds the
   * reference and sets no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the same reference as rootView, filled by the cast in bind.
   */
  @NonNull
  public final SwipeRevealLayout swipeRevealLayout;

  @NonNull
  public final ControlTextView tvNewCount;

  @NonNull
  public final ControlTextView txtLastSeen;

  @NonNull
  public final ControlTextView txtName;

  private LayoutChatListNewItemBinding(@NonNull SwipeRevealLayout rootView,
      @NonNull FrameLayout flDelOnItem, @NonNull ImageView imgAva,
      @NonNull MyRoundedImageView imgNationality, @NonNull LinearLayout linearNewContact,
      @NonNull LinearLayout llContent, @NonNull FrameLayout pnlBackAva,
      @NonNull LinearLayout pnlInfo, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRevealLayout swipeRevealLayout, @NonNull ControlTextView tvNewCount,
      @NonNull ControlTextView txtLastSeen, @NonNull ControlTextView txtName) {
    this.rootView = rootView;
    this.flDelOnItem = flDelOnItem;
    this.imgAva = imgAva;
    this.imgNationality = imgNationality;
    this.linearNewContact = linearNewContact;
    this.llContent = llContent;
    this.pnlBackAva = pnlBackAva;
    this.pnlInfo = pnlInfo;
    this.recyclerView = recyclerView;
    this.swipeRevealLayout = swipeRevealLayout;
    this.tvNewCount = tvNewCount;
    this.txtLastSeen = txtLastSeen;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatListNewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false for attaching, so the parent only provides layout parameters.
   * When attachToParent is true the view is added by hand, and a null parent then fails at
   * addView.
   */
  @NonNull
  public static LayoutChatListNewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_chat_list_new_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatListNewItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null check breaks to the throw below while id still holds the failing id. For example,
    // with recyclerView absent, the seven earlier lookups succeed and the error names
    // recyclerView. Lookups search only the children of rootView.
    missingId: {
      id = R.id.flDelOnItem;
      FrameLayout flDelOnItem = ViewBindings.findChildViewById(rootView, id);
      if (flDelOnItem == null) {
        break missingId;
      }

      id = R.id.imgAva;
      ImageView imgAva = ViewBindings.findChildViewById(rootView, id);
      if (imgAva == null) {
        break missingId;
      }

      id = R.id.imgNationality;
      // An id match on a view that is not a MyRoundedImageView throws ClassCastException here
      // rather than taking the null path.
      MyRoundedImageView imgNationality = ViewBindings.findChildViewById(rootView, id);
      if (imgNationality == null) {
        break missingId;
      }

      id = R.id.linearNewContact;
      LinearLayout linearNewContact = ViewBindings.findChildViewById(rootView, id);
      if (linearNewContact == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.pnlBackAva;
      FrameLayout pnlBackAva = ViewBindings.findChildViewById(rootView, id);
      if (pnlBackAva == null) {
        break missingId;
      }

      id = R.id.pnlInfo;
      LinearLayout pnlInfo = ViewBindings.findChildViewById(rootView, id);
      if (pnlInfo == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root's own id is not searchable among its children, so it is cast directly. This
      // throws ClassCastException for any other root type.
      SwipeRevealLayout swipeRevealLayout = (SwipeRevealLayout) rootView;

      id = R.id.tvNewCount;
      ControlTextView tvNewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNewCount == null) {
        break missingId;
      }

      id = R.id.txtLastSeen;
      ControlTextView txtLastSeen = ViewBindings.findChildViewById(rootView, id);
      if (txtLastSeen == null) {
        break missingId;
      }

      id = R.id.txtName;
      ControlTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      return new LayoutChatListNewItemBinding((SwipeRevealLayout) rootView, flDelOnItem, imgAva,
          imgNationality, linearNewContact, llContent, pnlBackAva, pnlInfo, recyclerView,
          swipeRevealLayout, tvNewCount, txtLastSeen, txtName);
    }
    // getResourceName converts the int id into a readable package:type/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
