/*
 * Binds a seven-day reward row. viewDay1 through viewDay6 are normal day cells, and viewDay7 is
 * the week-end cell with extra reward fields. bind finds each day's container below the
 * LinearLayout root and immediately binds it with the matching day binding, so the public fields
 * reach each day's children through nested bindings. Each nested bind searches only inside its own
 * container, so the ids shared by all day cells resolve separately for each day.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class LayoutDailyRewardItemWeekBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutDailyRewardItemNormalBinding viewDay1;

  @NonNull
  public final LayoutDailyRewardItemNormalBinding viewDay2;

  @NonNull
  public final LayoutDailyRewardItemNormalBinding viewDay3;

  @NonNull
  public final LayoutDailyRewardItemNormalBinding viewDay4;

  @NonNull
  public final LayoutDailyRewardItemNormalBinding viewDay5;

  @NonNull
  public final LayoutDailyRewardItemNormalBinding viewDay6;

  /**
   * Only this day uses LayoutDailyRewardItemWeekEndBinding. Its container must hold pnlBTCReward,
   * pnlPLTReward, txtAmountAdditional and txtCurrencyAdditional in addition to the five children
   * common to every day.
   */
  @NonNull
  public final LayoutDailyRewardItemWeekEndBinding viewDay7;

  private LayoutDailyRewardItemWeekBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutDailyRewardItemNormalBinding viewDay1,
      @NonNull LayoutDailyRewardItemNormalBinding viewDay2,
      @NonNull LayoutDailyRewardItemNormalBinding viewDay3,
      @NonNull LayoutDailyRewardItemNormalBinding viewDay4,
      @NonNull LayoutDailyRewardItemNormalBinding viewDay5,
      @NonNull LayoutDailyRewardItemNormalBinding viewDay6,
      @NonNull LayoutDailyRewardItemWeekEndBinding viewDay7) {
    this.rootView = rootView;
    this.viewDay1 = viewDay1;
    this.viewDay2 = viewDay2;
    this.viewDay3 = viewDay3;
    this.viewDay4 = viewDay4;
    this.viewDay5 = viewDay5;
    this.viewDay6 = viewDay6;
    this.viewDay7 = viewDay7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDailyRewardItemWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDailyRewardItemWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; the root is added by hand, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_daily_reward_item_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDailyRewardItemWeekBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // There are two failure paths. A missing day container breaks out with id set to that day. A
    // container that exists but lacks a child makes the nested bind throw instead, naming the
    // child. For example, if viewDay4 lacks txtDayNumber, the message names txtDayNumber rather
    // than viewDay4, and days 5 to 7 are never looked up.
    missingId: {
      id = R.id.viewDay1;
      // Day containers are searched across the whole row, while their children are searched only
      // inside each container by the nested bind on the following line.
      View viewDay1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDay1 == null) {
        break missingId;
      }
      LayoutDailyRewardItemNormalBinding binding_viewDay1 = LayoutDailyRewardItemNormalBinding.bind(viewDay1);

      id = R.id.viewDay2;
      View viewDay2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDay2 == null) {
        break missingId;
      }
      LayoutDailyRewardItemNormalBinding binding_viewDay2 = LayoutDailyRewardItemNormalBinding.bind(viewDay2);

      id = R.id.viewDay3;
      View viewDay3 = ViewBindings.findChildViewById(rootView, id);
      if (viewDay3 == null) {
        break missingId;
      }
      LayoutDailyRewardItemNormalBinding binding_viewDay3 = LayoutDailyRewardItemNormalBinding.bind(viewDay3);

      id = R.id.viewDay4;
      View viewDay4 = ViewBindings.findChildViewById(rootView, id);
      if (viewDay4 == null) {
        break missingId;
      }
      LayoutDailyRewardItemNormalBinding binding_viewDay4 = LayoutDailyRewardItemNormalBinding.bind(viewDay4);

      id = R.id.viewDay5;
      View viewDay5 = ViewBindings.findChildViewById(rootView, id);
      if (viewDay5 == null) {
        break missingId;
      }
      LayoutDailyRewardItemNormalBinding binding_viewDay5 = LayoutDailyRewardItemNormalBinding.bind(viewDay5);

      id = R.id.viewDay6;
      View viewDay6 = ViewBindings.findChildViewById(rootView, id);
      if (viewDay6 == null) {
        break missingId;
      }
      LayoutDailyRewardItemNormalBinding binding_viewDay6 = LayoutDailyRewardItemNormalBinding.bind(viewDay6);

      id = R.id.viewDay7;
      View viewDay7 = ViewBindings.findChildViewById(rootView, id);
      if (viewDay7 == null) {
        break missingId;
      }
      LayoutDailyRewardItemWeekEndBinding binding_viewDay7 = LayoutDailyRewardItemWeekEndBinding.bind(viewDay7);

      // The root must be a LinearLayout; a different type throws ClassCastException only after all
      // seven nested binds have succeeded.
      return new LayoutDailyRewardItemWeekBinding((LinearLayout) rootView, binding_viewDay1,
          binding_viewDay2, binding_viewDay3, binding_viewDay4, binding_viewDay5, binding_viewDay6,
          binding_viewDay7);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
