/*
 * Binds the fragment_live_play_end layout: a ConstraintLayout root with two matching sets of views
 * suffixed 1 and 2, plus a single avatar, back image, several ControlTextView labels and two
 * LinearLayouts. The suffixed sets cover card, label container, country, cover, label, stand, name
 * and online views. bind resolves the 25 descendants one by one in field declaration order and
 * reuses the root as container. The first failed lookup aborts the whole bind. Both inflate
 * overloads end in bind, so a holder is either complete or never built.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds plain final references and keeps no state of its own, so changing a view through these
 * fields changes it in the live tree.
 */
public final class FragmentLivePlayEndBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields ending in 1 and 2 form two parallel sets of the same eight kinds of view. Code that
   * fills one set can serve the other by swapping the suffix.
   */
  @NonNull
  public final CardView cardRoot1;

  @NonNull
  public final CardView cardRoot2;

  /**
   * Refers to the same object as rootView, since bind casts the root instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout containerLabel1;

  @NonNull
  public final FrameLayout containerLabel2;

  /**
   * Typed as CircleImageView, so if the layout puts a plain ImageView under ivAvatar, bind fails
   * with ClassCastException, not the missing-view error.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCountry1;

  @NonNull
  public final ImageView ivCountry2;

  @NonNull
  public final ImageView ivCover1;

  @NonNull
  public final ImageView ivCover2;

  @NonNull
  public final ImageView ivLabel1;

  @NonNull
  public final ImageView ivLabel2;

  @NonNull
  public final ImageView ivStand1;

  @NonNull
  public final ImageView ivStand2;

  /**
   * ControlTextView is the app's own text view type. A type change in the layout must be matched
   * here, or the assignment cast in bind fails.
   */
  @NonNull
  public final ControlTextView tvFollow;

  @NonNull
  public final ControlTextView tvLiveEnd;

  @NonNull
  public final ControlTextView tvName1;

  @NonNull
  public final ControlTextView tvName2;

  @NonNull
  public final ControlTextView tvNext;

  @NonNull
  public final ControlTextView tvNickname;

  @NonNull
  public final ControlTextView tvOnline1;

  @NonNull
  public final ControlTextView tvOnline2;

  @NonNull
  public final ControlTextView tvViewProfile;

  @NonNull
  public final LinearLayout viewRecommend;

  @NonNull
  public final LinearLayout viewRecommendContent;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null. The 27 parameters follow field declaration order; swapping two of the same type would
   * compile but mix up the views.
   */
  private FragmentLivePlayEndBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardRoot1, @NonNull CardView cardRoot2, @NonNull ConstraintLayout container,
      @NonNull FrameLayout containerLabel1, @NonNull FrameLayout containerLabel2,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivBack, @NonNull ImageView ivCountry1,
      @NonNull ImageView ivCountry2, @NonNull ImageView ivCover1, @NonNull ImageView ivCover2,
      @NonNull ImageView ivLabel1, @NonNull ImageView ivLabel2, @NonNull ImageView ivStand1,
      @NonNull ImageView ivStand2, @NonNull ControlTextView tvFollow,
      @NonNull ControlTextView tvLiveEnd, @NonNull ControlTextView tvName1,
      @NonNull ControlTextView tvName2, @NonNull ControlTextView tvNext,
      @NonNull ControlTextView tvNickname, @NonNull ControlTextView tvOnline1,
      @NonNull ControlTextView tvOnline2, @NonNull ControlTextView tvViewProfile,
      @NonNull LinearLayout viewRecommend, @NonNull LinearLayout viewRecommendContent) {
    this.rootView = rootView;
    this.cardRoot1 = cardRoot1;
    this.cardRoot2 = cardRoot2;
    this.container = container;
    this.containerLabel1 = containerLabel1;
    this.containerLabel2 = containerLabel2;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivCountry1 = ivCountry1;
    this.ivCountry2 = ivCountry2;
    this.ivCover1 = ivCover1;
    this.ivCover2 = ivCover2;
    this.ivLabel1 = ivLabel1;
    this.ivLabel2 = ivLabel2;
    this.ivStand1 = ivStand1;
    this.ivStand2 = ivStand2;
    this.tvFollow = tvFollow;
    this.tvLiveEnd = tvLiveEnd;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
    this.tvNext = tvNext;
    this.tvNickname = tvNickname;
    this.tvOnline1 = tvOnline1;
    this.tvOnline2 = tvOnline2;
    this.tvViewProfile = tvViewProfile;
    this.viewRecommend = viewRecommend;
    this.viewRecommendContent = viewRecommendContent;
  }

  /**
   * Returns the same ConstraintLayout as container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLivePlayEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLivePlayEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the root gets layout params from parent when one is given.
    // The manual addView afterwards needs parent non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_live_play_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLivePlayEndBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.cardRoot1;
      CardView cardRoot1 = ViewBindings.findChildViewById(rootView, id);
      if (cardRoot1 == null) {
        break missingId;
      }

      id = R.id.cardRoot2;
      CardView cardRoot2 = ViewBindings.findChildViewById(rootView, id);
      if (cardRoot2 == null) {
        break missingId;
      }

      // The root is not searched for, because findChildViewById looks only below the root. If the
      // root is not a ConstraintLayout, this cast throws ClassCastException before any later
      // lookup runs.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.containerLabel1;
      FrameLayout containerLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (containerLabel1 == null) {
        break missingId;
      }

      id = R.id.containerLabel2;
      FrameLayout containerLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (containerLabel2 == null) {
        break missingId;
      }

      // Checks run top to bottom and stop at the first gap. With both ivAvatar and tvNext absent,
      // the exception names only ivAvatar; tvNext shows up only once ivAvatar is restored.
      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCountry1;
      ImageView ivCountry1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry1 == null) {
        break missingId;
      }

      id = R.id.ivCountry2;
      ImageView ivCountry2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry2 == null) {
        break missingId;
      }

      id = R.id.ivCover1;
      ImageView ivCover1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCover1 == null) {
        break missingId;
      }

      id = R.id.ivCover2;
      ImageView ivCover2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCover2 == null) {
        break missingId;
      }

      id = R.id.ivLabel1;
      ImageView ivLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel1 == null) {
        break missingId;
      }

      id = R.id.ivLabel2;
      ImageView ivLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel2 == null) {
        break missingId;
      }

      id = R.id.ivStand1;
      ImageView ivStand1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStand1 == null) {
        break missingId;
      }

      id = R.id.ivStand2;
      ImageView ivStand2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStand2 == null) {
        break missingId;
      }

      id = R.id.tvFollow;
      ControlTextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tvLiveEnd;
      ControlTextView tvLiveEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveEnd == null) {
        break missingId;
      }

      id = R.id.tvName1;
      ControlTextView tvName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvName1 == null) {
        break missingId;
      }

      id = R.id.tvName2;
      ControlTextView tvName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.id.tvNext;
      ControlTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      ControlTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvOnline1;
      ControlTextView tvOnline1 = ViewBindings.findChildViewById(rootView, id);
      if (tvOnline1 == null) {
        break missingId;
      }

      id = R.id.tvOnline2;
      ControlTextView tvOnline2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOnline2 == null) {
        break missingId;
      }

      id = R.id.tvViewProfile;
      ControlTextView tvViewProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvViewProfile == null) {
        break missingId;
      }

      id = R.id.viewRecommend;
      LinearLayout viewRecommend = ViewBindings.findChildViewById(rootView, id);
      if (viewRecommend == null) {
        break missingId;
      }

      id = R.id.viewRecommendContent;
      LinearLayout viewRecommendContent = ViewBindings.findChildViewById(rootView, id);
      if (viewRecommendContent == null) {
        break missingId;
      }

      // Argument order must match the constructor exactly. There are runs of nine ImageView and
      // nine ControlTextView parameters, so a swap there would compile and silently bind the wrong
      // view.
      return new FragmentLivePlayEndBinding((ConstraintLayout) rootView, cardRoot1, cardRoot2,
          container, containerLabel1, containerLabel2, ivAvatar, ivBack, ivCountry1, ivCountry2,
          ivCover1, ivCover2, ivLabel1, ivLabel2, ivStand1, ivStand2, tvFollow, tvLiveEnd, tvName1,
          tvName2, tvNext, tvNickname, tvOnline1, tvOnline2, tvViewProfile, viewRecommend,
          viewRecommendContent);
    }
    // getResourceName maps the int back to a full name, such as one ending in
    // id/viewRecommendContent, so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
