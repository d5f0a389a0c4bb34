/*
 * Holds the tab strip, the pager and the two ControlTextView labels of the
 * dialog_date_period_picker layout. inflate and bind follow one path: inflate the layout detached,
 * attach it by hand if asked, then look up each child and cast the root to LinearLayout. Only the
 * root is private; its children are public final fields that stay fixed after construction.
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
import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.google.android.material.tabs.TabLayout;

public final class DialogDatePeriodPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ControlTextView tvCancel;

  @NonNull
  public final ControlTextView tvSure;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Reached only from bind, after every lookup returned a non-null view.
   */
  private DialogDatePeriodPickerBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabs,
      @NonNull ControlTextView tvCancel, @NonNull ControlTextView tvSure,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabs = tabs;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDatePeriodPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDatePeriodPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the inflated LinearLayout itself and not parent,
    // which keeps the cast in bind valid.
    View root = inflater.inflate(R.layout.dialog_date_period_picker, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDatePeriodPickerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // tabs is checked first, so a layout lacking every child reports the tabs id.
      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      ControlTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvSure;
      ControlTextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The lookup is cast through the generic return type, so a view with this id that is not a
      // ViewPager2 throws ClassCastException here rather than breaking out.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if rootView is not a LinearLayout.
      return new DialogDatePeriodPickerBinding((LinearLayout) rootView, tabs, tvCancel, tvSure,
          viewPager);
    }
    // id still holds the id whose lookup returned null, and it is turned into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
