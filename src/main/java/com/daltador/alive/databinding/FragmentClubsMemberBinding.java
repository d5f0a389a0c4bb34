/*
 * Gives typed access to the views of the fragment_clubs_member layout, whose root must be a
 * LinearLayout. The two inflate overloads inflate that layout and pass the result to bind. bind
 * finds the thirteen required children by ID in field order and throws at the first missing one.
 * Only when all are found does the private constructor store them, and the object does nothing
 * else after that.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.github.siyamed.shapeimageview.RoundedImageView;

/**
 * Shares field names such as tvCulbId and tvGrounp with FragmentClubsLeaderBinding. The two
 * classes have no common supertype besides ViewBinding, so code handling both must use each
 * class's own fields.
 */
public final class FragmentClubsMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flNotice;

  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final RoundedImageView ivImage;

  @NonNull
  public final LinearLayout llFollow;

  @NonNull
  public final LinearLayout llGrounp;

  @NonNull
  public final RecyclerView rvClubMember;

  @NonNull
  public final TextView tvClubName;

  @NonNull
  public final TextView tvCulbId;

  @NonNull
  public final TextView tvCulbLine;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvFollowers;

  @NonNull
  public final TextView tvGrounp;

  @NonNull
  public final ControlTextView tvNotice;

  /**
   * Only bind calls this, and only after confirming that no argument is null.
   */
  private FragmentClubsMemberBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flNotice,
      @NonNull ImageView ivFollow, @NonNull RoundedImageView ivImage,
      @NonNull LinearLayout llFollow, @NonNull LinearLayout llGrounp,
      @NonNull RecyclerView rvClubMember, @NonNull TextView tvClubName, @NonNull TextView tvCulbId,
      @NonNull TextView tvCulbLine, @NonNull TextView tvFollow, @NonNull TextView tvFollowers,
      @NonNull TextView tvGrounp, @NonNull ControlTextView tvNotice) {
    this.rootView = rootView;
    this.flNotice = flNotice;
    this.ivFollow = ivFollow;
    this.ivImage = ivImage;
    this.llFollow = llFollow;
    this.llGrounp = llGrounp;
    this.rvClubMember = rvClubMember;
    this.tvClubName = tvClubName;
    this.tvCulbId = tvCulbId;
    this.tvCulbLine = tvCulbLine;
    this.tvFollow = tvFollow;
    this.tvFollowers = tvFollowers;
    this.tvGrounp = tvGrounp;
    this.tvNotice = tvNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClubsMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClubsMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and calling addView afterwards lets a non-null parent
    // supply layout parameters either way. parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_clubs_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClubsMemberBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id left at the ID being searched, which is what the message
    // below reports. For example, a layout lacking llFollow fails after flNotice, ivFollow and
    // ivImage were already found.
    missingId: {
      id = R.id.flNotice;
      FrameLayout flNotice = ViewBindings.findChildViewById(rootView, id);
      if (flNotice == null) {
        break missingId;
      }

      id = R.id.ivFollow;
      // The found view is cast to ImageView on assignment, so an element of an unrelated class
      // with this ID fails with ClassCastException rather than the missing-ID message.
      ImageView ivFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.ivImage;
      RoundedImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.llFollow;
      LinearLayout llFollow = ViewBindings.findChildViewById(rootView, id);
      if (llFollow == null) {
        break missingId;
      }

      id = R.id.llGrounp;
      LinearLayout llGrounp = ViewBindings.findChildViewById(rootView, id);
      if (llGrounp == null) {
        break missingId;
      }

      id = R.id.rvClubMember;
      RecyclerView rvClubMember = ViewBindings.findChildViewById(rootView, id);
      if (rvClubMember == null) {
        break missingId;
      }

      id = R.id.tvClubName;
      TextView tvClubName = ViewBindings.findChildViewById(rootView, id);
      if (tvClubName == null) {
        break missingId;
      }

      id = R.id.tvCulbId;
      TextView tvCulbId = ViewBindings.findChildViewById(rootView, id);
      if (tvCulbId == null) {
        break missingId;
      }

      id = R.id.tvCulbLine;
      TextView tvCulbLine = ViewBindings.findChildViewById(rootView, id);
      if (tvCulbLine == null) {
        break missingId;
      }

      id = R.id.tvFollow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tvFollowers;
      TextView tvFollowers = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowers == null) {
        break missingId;
      }

      id = R.id.tvGrounp;
      TextView tvGrounp = ViewBindings.findChildViewById(rootView, id);
      if (tvGrounp == null) {
        break missingId;
      }

      id = R.id.tvNotice;
      ControlTextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout at the top of the layout. The argument order must
      // match the constructor's parameter order, because several parameters share the TextView
      // type and a swap would still compile.
      return new FragmentClubsMemberBinding((LinearLayout) rootView, flNotice, ivFollow, ivImage,
          llFollow, llGrounp, rvClubMember, tvClubName, tvCulbId, tvCulbLine, tvFollow, tvFollowers,
          tvGrounp, tvNotice);
    }
    // Converts the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
