/*
 * Maps the room list layout onto typed fields so callers can reach its views without repeated
 * lookups. Either inflate overload builds the view tree from fragment_room_list and passes its
 * root to bind. bind finds each required child by id, wraps the included reload panel in its own
 * binding, and then calls the private constructor. A binding is therefore only produced with every
 * field filled; the first view that cannot be found ends the search with an exception naming its
 * resource. All fields are final and set once, so the binding keeps no other state.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.google.android.material.tabs.TabLayout;

public final class FragmentRoomListBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to LinearLayout, so the layout's
   * outermost element must be one or the cast fails.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final RoundedImageView ivRoomCreate;

  @NonNull
  public final ImageView ivRoomCreateLabel;

  @NonNull
  public final ImageView ivRoomMy;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout pnlHeader;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ControlTextView tvOnline;

  @NonNull
  public final ControlTextView tvRoomName;

  @NonNull
  public final ControlTextView tvRoomText;

  @NonNull
  public final CardView viewCreateRoom;

  /**
   * Holds a nested binding rather than a View. bind finds the included panel by id and passes it
   * to LayoutListFailBinding.bind, so its inner views are reached through this object.
   */
  @NonNull
  public final LayoutListFailBinding viewReload;

  @NonNull
  public final ViewPager2 viewpager;

  private FragmentRoomListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRank,
      @NonNull RoundedImageView ivRoomCreate, @NonNull ImageView ivRoomCreateLabel,
      @NonNull ImageView ivRoomMy, @NonNull ImageView ivSearch, @NonNull LinearLayout pnlHeader,
      @NonNull TabLayout tabs, @NonNull ControlTextView tvOnline,
      @NonNull ControlTextView tvRoomName, @NonNull ControlTextView tvRoomText,
      @NonNull CardView viewCreateRoom, @NonNull LayoutListFailBinding viewReload,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.ivRank = ivRank;
    this.ivRoomCreate = ivRoomCreate;
    this.ivRoomCreateLabel = ivRoomCreateLabel;
    this.ivRoomMy = ivRoomMy;
    this.ivSearch = ivSearch;
    this.pnlHeader = pnlHeader;
    this.tabs = tabs;
    this.tvOnline = tvOnline;
    this.tvRoomName = tvRoomName;
    this.tvRoomText = tvRoomText;
    this.viewCreateRoom = viewCreateRoom;
    this.viewReload = viewReload;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater take layout params from it. Passing false keeps the call
    // returning the layout's own root instead of parent, and attaching is done by hand below, so
    // bind always receives that root.
    View root = inflater.inflate(R.layout.fragment_room_list, parent, false);
    if (attachToParent) {
      // This line runs only when attachToParent is true, so a caller passing true must also supply
      // a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so when a break leaves this block, id still names
    // the view that was not found. For example, if ivRank is found but ivRoomCreate is not, the
    // error reports the ivRoomCreate resource.
    missingId: {
      id = R.id.ivRank;
      // findChildViewById searches the views beneath rootView and returns null when none has this
      // id. The order of the lookups only decides which missing view is reported first.
      ImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.ivRoomCreate;
      RoundedImageView ivRoomCreate = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomCreate == null) {
        break missingId;
      }

      id = R.id.ivRoomCreateLabel;
      ImageView ivRoomCreateLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomCreateLabel == null) {
        break missingId;
      }

      id = R.id.ivRoomMy;
      ImageView ivRoomMy = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomMy == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      LinearLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tvOnline;
      ControlTextView tvOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvOnline == null) {
        break missingId;
      }

      id = R.id.tvRoomName;
      ControlTextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      id = R.id.tvRoomText;
      ControlTextView tvRoomText = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomText == null) {
        break missingId;
      }

      id = R.id.viewCreateRoom;
      CardView viewCreateRoom = ViewBindings.findChildViewById(rootView, id);
      if (viewCreateRoom == null) {
        break missingId;
      }

      id = R.id.viewReload;
      View viewReload = ViewBindings.findChildViewById(rootView, id);
      if (viewReload == null) {
        break missingId;
      }
      LayoutListFailBinding binding_viewReload = LayoutListFailBinding.bind(viewReload);

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded, so no field of the new binding is null.
      return new FragmentRoomListBinding((LinearLayout) rootView, ivRank, ivRoomCreate,
          ivRoomCreateLabel, ivRoomMy, ivSearch, pnlHeader, tabs, tvOnline, tvRoomName, tvRoomText,
          viewCreateRoom, binding_viewReload, viewpager);
    }
    // getResourceName turns the numeric id into its package-qualified name, so the message shows a
    // readable view id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
