/*
 * Holds typed references to the views of the fragment_choose_country layout: an avatar picker, a
 * back image, a country panel with its image and header, and title and action texts. Callers get
 * an instance from inflate, which builds the layout and passes its root to bind, or they call bind
 * on a root they already have. bind finds every child by id before it calls the private
 * constructor, so a binding only exists once all nine views were found. getRoot returns the
 * ConstraintLayout at the top of the layout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentChooseCountryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field is final and set once by the constructor, and bind has already checked
   * each for null, so callers can use these fields without null checks.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final LinearLayout pnlCountry;

  @NonNull
  public final ControlTextView tvAction;

  @NonNull
  public final ControlTextView tvTitle;

  @NonNull
  public final TextView txtCountryHeader;

  @NonNull
  public final LinearLayout viewAvatar;

  @NonNull
  public final FrameLayout viewChooseAvatar;

  /**
   * Private, so bind is the only way to build an instance; the arguments are stored as they are,
   * with no further checks.
   */
  private FragmentChooseCountryBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivBack, @NonNull ImageView ivCountry,
      @NonNull LinearLayout pnlCountry, @NonNull ControlTextView tvAction,
      @NonNull ControlTextView tvTitle, @NonNull TextView txtCountryHeader,
      @NonNull LinearLayout viewAvatar, @NonNull FrameLayout viewChooseAvatar) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivCountry = ivCountry;
    this.pnlCountry = pnlCountry;
    this.tvAction = tvAction;
    this.tvTitle = tvTitle;
    this.txtCountryHeader = txtCountryHeader;
    this.viewAvatar = viewAvatar;
    this.viewChooseAvatar = viewChooseAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater gives the root no layout params from a parent, and false
    // keeps the new view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater only uses parent to build layout params
    // and returns the layout's own root rather than the parent; any attaching happens in the next
    // step.
    View root = inflater.inflate(R.layout.fragment_choose_country, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseCountryBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      // id is set before each lookup so the code after the block can report which view failed. For
      // example, if ivAvatar and ivBack are found but ivCountry is not, id stays R.id.ivCountry
      // and the remaining six lookups never run.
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

      id = R.id.ivCountry;
      ImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.pnlCountry;
      LinearLayout pnlCountry = ViewBindings.findChildViewById(rootView, id);
      if (pnlCountry == null) {
        break missingId;
      }

      id = R.id.tvAction;
      ControlTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ControlTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txtCountryHeader;
      TextView txtCountryHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtCountryHeader == null) {
        break missingId;
      }

      id = R.id.viewAvatar;
      LinearLayout viewAvatar = ViewBindings.findChildViewById(rootView, id);
      if (viewAvatar == null) {
        break missingId;
      }

      id = R.id.viewChooseAvatar;
      FrameLayout viewChooseAvatar = ViewBindings.findChildViewById(rootView, id);
      if (viewChooseAvatar == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ConstraintLayout; a different root type fails
      // here with a ClassCastException instead of the missing-view error.
      return new FragmentChooseCountryBinding((ConstraintLayout) rootView, ivAvatar, ivBack,
          ivCountry, pnlCountry, tvAction, tvTitle, txtCountryHeader, viewAvatar,
          viewChooseAvatar);
    }
    // Reached only by a break; getResourceName turns the numeric id into its full
    // package:type/entry name, so the message names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
