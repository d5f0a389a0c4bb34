/*
 * Binds the fragment_club_empty layout, whose FrameLayout root holds image, list, refresh, layout
 * and text views. Both inflate overloads inflate without attaching, attach by hand if asked, then
 * call bind. bind resolves twenty-one children by ID in declaration order and stops at the first
 * one absent with a NullPointerException naming it. The twenty-second reference, viewRoot, is not
 * searched for but is the root itself. Instances only store final references and do nothing beyond
 * getRoot.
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
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.LiveSwipeRefreshLayout;
import com.github.siyamed.shapeimageview.RoundedImageView;

public final class FragmentClubEmptyBinding implements ViewBinding {
  /**
   * Same object as viewRoot, since bind passes one view for both, so either field can serve as the
   * fragment's root.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * The three avatar slots are separate fields rather than an array, so code that fills them must
   * address each one by name.
   */
  @NonNull
  public final RoundedImageView ivClubAvatar1;

  @NonNull
  public final RoundedImageView ivClubAvatar2;

  @NonNull
  public final RoundedImageView ivClubAvatar3;

  @NonNull
  public final ImageView ivClubBg;

  @NonNull
  public final RoundedImageView ivImage;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final LinearLayout llClub;

  @NonNull
  public final LinearLayout llMenuCreate;

  @NonNull
  public final LinearLayout llMenuJoin;

  @NonNull
  public final FrameLayout pnlHeader;

  /**
   * recyclerView and refreshView are each resolved independently by ID, so the binding alone does
   * not show whether one contains the other.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LiveSwipeRefreshLayout refreshView;

  @NonNull
  public final ControlTextView tvFans;

  @NonNull
  public final ControlTextView tvId;

  @NonNull
  public final ControlTextView tvName;

  @NonNull
  public final ControlTextView tvNotice;

  @NonNull
  public final ControlTextView tvWord;

  @NonNull
  public final FrameLayout viewClubRank;

  @NonNull
  public final LinearLayout viewContent;

  @NonNull
  public final LinearLayout viewPopup;

  /**
   * Refers to the root view, not a child, and is the same object getRoot returns.
   */
  @NonNull
  public final FrameLayout viewRoot;

  /**
   * Takes rootView and viewRoot as separate parameters even though bind passes the same view for
   * both.
   */
  private FragmentClubEmptyBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack,
      @NonNull RoundedImageView ivClubAvatar1, @NonNull RoundedImageView ivClubAvatar2,
      @NonNull RoundedImageView ivClubAvatar3, @NonNull ImageView ivClubBg,
      @NonNull RoundedImageView ivImage, @NonNull ImageView ivTip, @NonNull LinearLayout llClub,
      @NonNull LinearLayout llMenuCreate, @NonNull LinearLayout llMenuJoin,
      @NonNull FrameLayout pnlHeader, @NonNull RecyclerView recyclerView,
      @NonNull LiveSwipeRefreshLayout refreshView, @NonNull ControlTextView tvFans,
      @NonNull ControlTextView tvId, @NonNull ControlTextView tvName,
      @NonNull ControlTextView tvNotice, @NonNull ControlTextView tvWord,
      @NonNull FrameLayout viewClubRank, @NonNull LinearLayout viewContent,
      @NonNull LinearLayout viewPopup, @NonNull FrameLayout viewRoot) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivClubAvatar1 = ivClubAvatar1;
    this.ivClubAvatar2 = ivClubAvatar2;
    this.ivClubAvatar3 = ivClubAvatar3;
    this.ivClubBg = ivClubBg;
    this.ivImage = ivImage;
    this.ivTip = ivTip;
    this.llClub = llClub;
    this.llMenuCreate = llMenuCreate;
    this.llMenuJoin = llMenuJoin;
    this.pnlHeader = pnlHeader;
    this.recyclerView = recyclerView;
    this.refreshView = refreshView;
    this.tvFans = tvFans;
    this.tvId = tvId;
    this.tvName = tvName;
    this.tvNotice = tvNotice;
    this.tvWord = tvWord;
    this.viewClubRank = viewClubRank;
    this.viewContent = viewContent;
    this.viewPopup = viewPopup;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClubEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the layout's root have nothing to resolve against,
    // and the result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClubEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so LayoutInflater returns the new root itself; with attachToParent
    // true, a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_club_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClubEmptyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the last ID attempted, so the code after this block can report which lookup
    // failed.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivClubAvatar1;
      RoundedImageView ivClubAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivClubAvatar1 == null) {
        break missingId;
      }

      id = R.id.ivClubAvatar2;
      RoundedImageView ivClubAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivClubAvatar2 == null) {
        break missingId;
      }

      id = R.id.ivClubAvatar3;
      RoundedImageView ivClubAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivClubAvatar3 == null) {
        break missingId;
      }

      id = R.id.ivClubBg;
      ImageView ivClubBg = ViewBindings.findChildViewById(rootView, id);
      if (ivClubBg == null) {
        break missingId;
      }

      id = R.id.ivImage;
      RoundedImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivTip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.llClub;
      LinearLayout llClub = ViewBindings.findChildViewById(rootView, id);
      if (llClub == null) {
        break missingId;
      }

      id = R.id.llMenuCreate;
      LinearLayout llMenuCreate = ViewBindings.findChildViewById(rootView, id);
      if (llMenuCreate == null) {
        break missingId;
      }

      id = R.id.llMenuJoin;
      LinearLayout llMenuJoin = ViewBindings.findChildViewById(rootView, id);
      if (llMenuJoin == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      FrameLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Example: if every view up to recyclerView is present but refreshView is absent, the break
      // runs with id set to R.id.refreshView and the text views below are never looked up.
      id = R.id.refreshView;
      LiveSwipeRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.tvFans;
      ControlTextView tvFans = ViewBindings.findChildViewById(rootView, id);
      if (tvFans == null) {
        break missingId;
      }

      id = R.id.tvId;
      ControlTextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvName;
      ControlTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNotice;
      ControlTextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tvWord;
      ControlTextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      id = R.id.viewClubRank;
      FrameLayout viewClubRank = ViewBindings.findChildViewById(rootView, id);
      if (viewClubRank == null) {
        break missingId;
      }

      id = R.id.viewContent;
      LinearLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.viewPopup;
      LinearLayout viewPopup = ViewBindings.findChildViewById(rootView, id);
      if (viewPopup == null) {
        break missingId;
      }

      // viewRoot is taken from the root directly, because findChildViewById looks only through the
      // root's children and would not return the root itself.
      FrameLayout viewRoot = (FrameLayout) rootView;

      // If the root is not a FrameLayout this cast throws ClassCastException, but only after all
      // twenty-one lookups have succeeded.
      return new FragmentClubEmptyBinding((FrameLayout) rootView, ivBack, ivClubAvatar1,
          ivClubAvatar2, ivClubAvatar3, ivClubBg, ivImage, ivTip, llClub, llMenuCreate, llMenuJoin,
          pnlHeader, recyclerView, refreshView, tvFans, tvId, tvName, tvNotice, tvWord, viewClubRank,
          viewContent, viewPopup, viewRoot);
    }
    // Runs only after a break; getResourceName gives the package-qualified name for the message,
    // for example one ending in id/refreshView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
