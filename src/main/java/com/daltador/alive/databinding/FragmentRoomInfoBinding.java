/*
 * Binds the fragment_room_info layout: a LinearLayout root with ten required child views,
 * including one RoundedImageView and seven ControlTextView instances. Both inflate overloads end
 * in bind, which looks the views up in field order and either returns a complete binding or
 * throws, naming the first id it could not find. References are final and set only through the
 * private constructor, so every field of a returned binding is non-null.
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
import com.github.siyamed.shapeimageview.RoundedImageView;

public final class FragmentRoomInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final RoundedImageView ivImage;

  @NonNull
  public final ControlTextView tvAction;

  @NonNull
  public final ControlTextView tvFans;

  @NonNull
  public final ControlTextView tvFollow;

  @NonNull
  public final ControlTextView tvId;

  @NonNull
  public final ControlTextView tvJoin;

  @NonNull
  public final ControlTextView tvMembers;

  @NonNull
  public final ControlTextView tvRoomNotice;

  @NonNull
  public final LinearLayout viewNormalAction;

  private FragmentRoomInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCountry,
      @NonNull RoundedImageView ivImage, @NonNull ControlTextView tvAction,
      @NonNull ControlTextView tvFans, @NonNull ControlTextView tvFollow,
      @NonNull ControlTextView tvId, @NonNull ControlTextView tvJoin,
      @NonNull ControlTextView tvMembers, @NonNull ControlTextView tvRoomNotice,
      @NonNull LinearLayout viewNormalAction) {
    this.rootView = rootView;
    this.ivCountry = ivCountry;
    this.ivImage = ivImage;
    this.tvAction = tvAction;
    this.tvFans = tvFans;
    this.tvFollow = tvFollow;
    this.tvId = tvId;
    this.tvJoin = tvJoin;
    this.tvMembers = tvMembers;
    this.tvRoomNotice = tvRoomNotice;
    this.viewNormalAction = viewNormalAction;
  }

  /**
   * Returns the root given to bind, typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no parent to build parameters
   * from, and the caller must attach the root.
   */
  @NonNull
  public static FragmentRoomInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the inflated root rather than the parent, and
    // getRoot later returns that same root.
    View root = inflater.inflate(R.layout.fragment_room_info, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomInfoBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so the throw after it can name whichever lookup returned
    // null.
    int id;
    missingId: {
      id = R.id.ivCountry;
      ImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.ivImage;
      // A view under this id of a different class throws ClassCastException on this assignment,
      // since the generic lookup result is cast to RoundedImageView here.
      RoundedImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvAction;
      ControlTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvFans;
      ControlTextView tvFans = ViewBindings.findChildViewById(rootView, id);
      if (tvFans == null) {
        break missingId;
      }

      id = R.id.tvFollow;
      ControlTextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tvId;
      ControlTextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvJoin;
      ControlTextView tvJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
        break missingId;
      }

      id = R.id.tvMembers;
      ControlTextView tvMembers = ViewBindings.findChildViewById(rootView, id);
      if (tvMembers == null) {
        break missingId;
      }

      id = R.id.tvRoomNotice;
      ControlTextView tvRoomNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomNotice == null) {
        break missingId;
      }

      // This is the last check. For example, if only viewNormalAction is absent, the nine earlier
      // lookups succeed and this one breaks out with id set to R.id.viewNormalAction.
      id = R.id.viewNormalAction;
      LinearLayout viewNormalAction = ViewBindings.findChildViewById(rootView, id);
      if (viewNormalAction == null) {
        break missingId;
      }

      // Casting the root to LinearLayout means bind must be given this layout's root, not an
      // ancestor of it.
      return new FragmentRoomInfoBinding((LinearLayout) rootView, ivCountry, ivImage, tvAction,
          tvFans, tvFollow, tvId, tvJoin, tvMembers, tvRoomNotice, viewNormalAction);
    }
    // Resolves the numeric id to its resource name so the NullPointerException message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
