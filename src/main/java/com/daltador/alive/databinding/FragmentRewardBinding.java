/*
 * Binds the reward screen layout to typed fields so callers can reach its views without their own
 * ID lookups. inflate builds the tree from fragment_reward without attaching it, attaches it by
 * hand if asked, and passes the root to bind. bind resolves each required child by ID in a fixed
 * order and wraps the toolbar child in its own LayoutToolbarBinding. The first missing view stops
 * the chain and is reported by resource name in a NullPointerException. Because the constructor is
 * private and called only after every check passes, a returned instance holds no null view
 * references.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class FragmentRewardBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCategory;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivCheck2;

  @NonNull
  public final ImageView ivRewards;

  /**
   * Holds a nested binding rather than a raw view, so the toolbar's own children are reached
   * through this object.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvStarter;

  @NonNull
  public final TextView txtSubTitle;

  @NonNull
  public final TextView txtSubTitle1;

  @NonNull
  public final RelativeLayout viewRegularRewards;

  @NonNull
  public final RelativeLayout viewStarterRewards;

  private FragmentRewardBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCategory,
      @NonNull ImageView ivCheck, @NonNull ImageView ivCheck2, @NonNull ImageView ivRewards,
      @NonNull LayoutToolbarBinding toolbar, @NonNull TextView tvReward,
      @NonNull TextView tvStarter, @NonNull TextView txtSubTitle, @NonNull TextView txtSubTitle1,
      @NonNull RelativeLayout viewRegularRewards, @NonNull RelativeLayout viewStarterRewards) {
    this.rootView = rootView;
    this.ivCategory = ivCategory;
    this.ivCheck = ivCheck;
    this.ivCheck2 = ivCheck2;
    this.ivRewards = ivRewards;
    this.toolbar = toolbar;
    this.tvReward = tvReward;
    this.tvStarter = tvStarter;
    this.txtSubTitle = txtSubTitle;
    this.txtSubTitle1 = txtSubTitle1;
    this.viewRegularRewards = viewRegularRewards;
    this.viewStarterRewards = viewStarterRewards;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root is inflated without a parent to generate its layout
    // params, and the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the call returns the layout's own root rather than the
    // parent, while a non-null parent still lets the root's layout params be generated. Attaching
    // is done explicitly below.
    View root = inflater.inflate(R.layout.fragment_reward, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRewardBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the failed
    // lookup. For example, if iv_check is absent, id equals R.id.iv_check when the message is
    // built.
    int id;
    // Every failed lookup breaks out of this block. The block ends in a return, so control reaches
    // the code after it only through a break.
    missingId: {
      id = R.id.iv_category;
      ImageView ivCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivCategory == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_check2;
      ImageView ivCheck2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck2 == null) {
        break missingId;
      }

      id = R.id.iv_rewards;
      ImageView ivRewards = ViewBindings.findChildViewById(rootView, id);
      if (ivRewards == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The found toolbar view is wrapped at once, so the constructor receives the nested binding
      // rather than the raw view.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      id = R.id.tv_reward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tv_starter;
      TextView tvStarter = ViewBindings.findChildViewById(rootView, id);
      if (tvStarter == null) {
        break missingId;
      }

      id = R.id.txtSubTitle;
      TextView txtSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubTitle == null) {
        break missingId;
      }

      id = R.id.txtSubTitle;
      TextView txtSubTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (txtSubTitle1 == null) {
        break missingId;
      }

      id = R.id.viewRegularRewards;
      RelativeLayout viewRegularRewards = ViewBindings.findChildViewById(rootView, id);
      if (viewRegularRewards == null) {
        break missingId;
      }

      id = R.id.viewStarterRewards;
      RelativeLayout viewStarterRewards = ViewBindings.findChildViewById(rootView, id);
      if (viewStarterRewards == null) {
        break missingId;
      }

      // The cast requires the inflated layout's root to be a LinearLayout. Any other root type
      // fails here with ClassCastException.
      return new FragmentRewardBinding((LinearLayout) rootView, ivCategory, ivCheck, ivCheck2,
          ivRewards, binding_toolbar, tvReward, tvStarter, txtSubTitle, txtSubTitle1,
          viewRegularRewards, viewStarterRewards);
    }
    // Reached only after a break. getResourceName turns the numeric ID into its readable
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
