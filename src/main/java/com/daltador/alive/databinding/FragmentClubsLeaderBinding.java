/*
 * Holds typed references to the views of the fragment_clubs_leader layout, so callers reach them
 * through fields instead of repeated lookups. Both inflate overloads end in bind, which looks up
 * each required child by ID under the given root and stops at the first one it cannot find. If all
 * are found, bind hands them to the private constructor. The root must be a LinearLayout, since
 * bind casts it to that type. After construction the object only stores references and does no
 * further lookup.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
 * Instances come only from bind, so every public view field has been found before the object
 * exists, and the final fields are never reassigned.
 */
public final class FragmentClubsLeaderBinding implements ViewBinding {
  /**
   * The inflated layout root, kept private and exposed through getRoot typed as a LinearLayout
   * rather than a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flNotice;

  @NonNull
  public final RoundedImageView ivImage;

  @NonNull
  public final ControlTextView ivUnderReviewImage;

  @NonNull
  public final LinearLayout llUpdateError;

  @NonNull
  public final RecyclerView rvClubsLive;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvClubMembers;

  @NonNull
  public final TextView tvClubName;

  @NonNull
  public final TextView tvCulbId;

  @NonNull
  public final TextView tvCulbLine;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final ControlTextView tvFail;

  @NonNull
  public final TextView tvFollowers;

  @NonNull
  public final TextView tvGrounp;

  @NonNull
  public final ControlTextView tvNotice;

  @NonNull
  public final TextView tvPolicy;

  @NonNull
  public final ControlTextView tvRetry;

  @NonNull
  public final TextView tvSumExit;

  @NonNull
  public final TextView tvSumInto;

  @NonNull
  public final ControlTextView tvUnderReview;

  @NonNull
  public final ControlTextView tvUploadProgress;

  /**
   * Private so that no instance can hold a view that bind failed to find; the arguments are stored
   * as given.
   */
  private FragmentClubsLeaderBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flNotice,
      @NonNull RoundedImageView ivImage, @NonNull ControlTextView ivUnderReviewImage,
      @NonNull LinearLayout llUpdateError, @NonNull RecyclerView rvClubsLive,
      @NonNull TextView tvApply, @NonNull TextView tvClubMembers, @NonNull TextView tvClubName,
      @NonNull TextView tvCulbId, @NonNull TextView tvCulbLine, @NonNull TextView tvExit,
      @NonNull ControlTextView tvFail, @NonNull TextView tvFollowers, @NonNull TextView tvGrounp,
      @NonNull ControlTextView tvNotice, @NonNull TextView tvPolicy,
      @NonNull ControlTextView tvRetry, @NonNull TextView tvSumExit, @NonNull TextView tvSumInto,
      @NonNull ControlTextView tvUnderReview, @NonNull ControlTextView tvUploadProgress) {
    this.rootView = rootView;
    this.flNotice = flNotice;
    this.ivImage = ivImage;
    this.ivUnderReviewImage = ivUnderReviewImage;
    this.llUpdateError = llUpdateError;
    this.rvClubsLive = rvClubsLive;
    this.tvApply = tvApply;
    this.tvClubMembers = tvClubMembers;
    this.tvClubName = tvClubName;
    this.tvCulbId = tvCulbId;
    this.tvCulbLine = tvCulbLine;
    this.tvExit = tvExit;
    this.tvFail = tvFail;
    this.tvFollowers = tvFollowers;
    this.tvGrounp = tvGrounp;
    this.tvNotice = tvNotice;
    this.tvPolicy = tvPolicy;
    this.tvRetry = tvRetry;
    this.tvSumExit = tvSumExit;
    this.tvSumInto = tvSumInto;
    this.tvUnderReview = tvUnderReview;
    this.tvUploadProgress = tvUploadProgress;
  }

  /**
   * Returns the same view that bind received, the top of the layout, which is the one a caller
   * places on screen.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClubsLeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClubsLeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view separately means a non-null parent
    // still supplies layout parameters in both cases. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_clubs_leader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a view is missing the exception is thrown while the
    // root is already added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentClubsLeaderBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID that was not
    // found.
    int id;
    // Each step sets id first, then searches under rootView, and a null result breaks out with id
    // left at that view. Lookups run in field order, so only the first missing view is reported:
    // if flNotice and ivImage exist but ivUnderReviewImage does not, id ends as
    // R.id.ivUnderReviewImage.
    missingId: {
      id = R.id.flNotice;
      FrameLayout flNotice = ViewBindings.findChildViewById(rootView, id);
      if (flNotice == null) {
        break missingId;
      }

      id = R.id.ivImage;
      RoundedImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivUnderReviewImage;
      // The result type is inferred from the variable, so the layout element with this ID must be
      // a ControlTextView, or a ClassCastException is thrown here instead of the missing-ID error.
      ControlTextView ivUnderReviewImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUnderReviewImage == null) {
        break missingId;
      }

      id = R.id.llUpdateError;
      LinearLayout llUpdateError = ViewBindings.findChildViewById(rootView, id);
      if (llUpdateError == null) {
        break missingId;
      }

      id = R.id.rvClubsLive;
      RecyclerView rvClubsLive = ViewBindings.findChildViewById(rootView, id);
      if (rvClubsLive == null) {
        break missingId;
      }

      id = R.id.tvApply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tvClubMembers;
      TextView tvClubMembers = ViewBindings.findChildViewById(rootView, id);
      if (tvClubMembers == null) {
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

      id = R.id.tvExit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tvFail;
      ControlTextView tvFail = ViewBindings.findChildViewById(rootView, id);
      if (tvFail == null) {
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

      id = R.id.tvPolicy;
      TextView tvPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy == null) {
        break missingId;
      }

      id = R.id.tvRetry;
      ControlTextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      id = R.id.tvSumExit;
      TextView tvSumExit = ViewBindings.findChildViewById(rootView, id);
      if (tvSumExit == null) {
        break missingId;
      }

      id = R.id.tvSumInto;
      TextView tvSumInto = ViewBindings.findChildViewById(rootView, id);
      if (tvSumInto == null) {
        break missingId;
      }

      id = R.id.tvUnderReview;
      ControlTextView tvUnderReview = ViewBindings.findChildViewById(rootView, id);
      if (tvUnderReview == null) {
        break missingId;
      }

      id = R.id.tvUploadProgress;
      ControlTextView tvUploadProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadProgress == null) {
        break missingId;
      }

      // Reached only when all 21 lookups succeeded; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new FragmentClubsLeaderBinding((LinearLayout) rootView, flNotice, ivImage,
          ivUnderReviewImage, llUpdateError, rvClubsLive, tvApply, tvClubMembers, tvClubName,
          tvCulbId, tvCulbLine, tvExit, tvFail, tvFollowers, tvGrounp, tvNotice, tvPolicy, tvRetry,
          tvSumExit, tvSumInto, tvUnderReview, tvUploadProgress);
    }
    // getResourceName turns the numeric ID into a readable package:type/entry name, so the message
    // shows the entry rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned in this case; the caller receives a NullPointerException carrying
    // that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
