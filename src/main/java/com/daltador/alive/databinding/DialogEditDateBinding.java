/*
 * Exposes the views of the dialog_edit_date layout: a header panel, an app bar, a container, the
 * views named ivBack, tvAdd and tvTitle, and three WheelView instances named for day, month and
 * year. bind resolves nine child ids one after another and stops at the first that is absent. Only
 * then does it cast the root to ConstraintLayout and call the private constructor. Callers get a
 * binding from inflate, which creates the layout and may attach it to a parent, or directly from
 * bind when the view already exists.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.zyyoona7.wheel.WheelView;

public final class DialogEditDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as LinearLayout here, unlike the FrameLayout flContainer in DialogEditModifyBinding, so
   * code using the shared name must not assume one type.
   */
  @NonNull
  public final LinearLayout flContainer;

  /**
   * Declared as TextView, so only TextView methods are reachable through this field.
   */
  @NonNull
  public final TextView ivBack;

  @NonNull
  public final FrameLayout pnlHeader;

  @NonNull
  public final ControlTextView tvAdd;

  @NonNull
  public final ControlTextView tvTitle;

  @NonNull
  public final AppBarLayout viewBar;

  /**
   * The three wheels are separate fields, and nothing in this class links their values, so any
   * agreement among day, month and year is up to the caller.
   */
  @NonNull
  public final WheelView wheelViewDay;

  @NonNull
  public final WheelView wheelViewMonth;

  @NonNull
  public final WheelView wheelViewYear;

  /**
   * Only bind calls this, passing views it has already found and checked for null.
   */
  private DialogEditDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout flContainer, @NonNull TextView ivBack, @NonNull FrameLayout pnlHeader,
      @NonNull ControlTextView tvAdd, @NonNull ControlTextView tvTitle,
      @NonNull AppBarLayout viewBar, @NonNull WheelView wheelViewDay,
      @NonNull WheelView wheelViewMonth, @NonNull WheelView wheelViewYear) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivBack = ivBack;
    this.pnlHeader = pnlHeader;
    this.tvAdd = tvAdd;
    this.tvTitle = tvTitle;
    this.viewBar = viewBar;
    this.wheelViewDay = wheelViewDay;
    this.wheelViewMonth = wheelViewMonth;
    this.wheelViewYear = wheelViewYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The returned root is the ConstraintLayout bind received; it is attached to a parent only if
    // inflate was asked to attach it.
    return rootView;
  }

  @NonNull
  public static DialogEditDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params; the caller must add it before it
    // is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false gives the root its layout params while keeping the returned view as
    // the root itself.
    View root = inflater.inflate(R.layout.dialog_edit_date, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditDateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run from flContainer through wheelViewYear, so the exception names the earliest
      // missing id in this order.
      id = R.id.flContainer;
      LinearLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.ivBack;
      TextView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      FrameLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.tvAdd;
      ControlTextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ControlTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewBar;
      AppBarLayout viewBar = ViewBindings.findChildViewById(rootView, id);
      if (viewBar == null) {
        break missingId;
      }

      // The wheels are looked up day, month, then year; a layout missing all three reports
      // wheelViewDay.
      id = R.id.wheelViewDay;
      WheelView wheelViewDay = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewDay == null) {
        break missingId;
      }

      id = R.id.wheelViewMonth;
      WheelView wheelViewMonth = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewMonth == null) {
        break missingId;
      }

      id = R.id.wheelViewYear;
      WheelView wheelViewYear = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewYear == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if rootView is not a ConstraintLayout, even when
      // every child was found.
      return new DialogEditDateBinding((ConstraintLayout) rootView, flContainer, ivBack, pnlHeader,
          tvAdd, tvTitle, viewBar, wheelViewDay, wheelViewMonth, wheelViewYear);
    }
    // id is the id whose lookup failed, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
