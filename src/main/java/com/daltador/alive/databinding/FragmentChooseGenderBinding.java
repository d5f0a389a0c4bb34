/*
 * Holds typed references to the views of the fragment_choose_gender layout: two image-with-text
 * choices, a container for them, and title and action texts. inflate builds the layout without
 * attaching it, attaches it only when asked, and then calls bind. bind looks up all five children
 * by id and builds the binding only when every one is present. A missing view ends bind with a
 * NullPointerException whose message names that view's resource.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.ImageWithTextView;

public final class FragmentChooseGenderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The two choices share the ImageWithTextView type and differ only in the id bind uses to find
   * them.
   */
  @NonNull
  public final ImageWithTextView imgTxtFemale;

  @NonNull
  public final ImageWithTextView imgTxtMale;

  @NonNull
  public final ControlTextView tvAction;

  @NonNull
  public final ControlTextView tvTitle;

  @NonNull
  public final LinearLayout viewGender;

  private FragmentChooseGenderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageWithTextView imgTxtFemale, @NonNull ImageWithTextView imgTxtMale,
      @NonNull ControlTextView tvAction, @NonNull ControlTextView tvTitle,
      @NonNull LinearLayout viewGender) {
    this.rootView = rootView;
    this.imgTxtFemale = imgTxtFemale;
    this.imgTxtMale = imgTxtMale;
    this.tvAction = tvAction;
    this.tvTitle = tvTitle;
    this.viewGender = viewGender;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseGenderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root, which
    // bind needs; attaching is done apart from this, below.
    View root = inflater.inflate(R.layout.fragment_choose_gender, parent, false);
    if (attachToParent) {
      // If this line runs with a null parent, it throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseGenderBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Lookups run in this order, and only the first failing id is reported; if imgTxtFemale is
      // missing, nothing else is checked.
      id = R.id.imgTxtFemale;
      ImageWithTextView imgTxtFemale = ViewBindings.findChildViewById(rootView, id);
      if (imgTxtFemale == null) {
        break missingId;
      }

      id = R.id.imgTxtMale;
      ImageWithTextView imgTxtMale = ViewBindings.findChildViewById(rootView, id);
      if (imgTxtMale == null) {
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

      id = R.id.viewGender;
      LinearLayout viewGender = ViewBindings.findChildViewById(rootView, id);
      if (viewGender == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose top view has another type fails
      // here.
      return new FragmentChooseGenderBinding((ConstraintLayout) rootView, imgTxtFemale, imgTxtMale,
          tvAction, tvTitle, viewGender);
    }
    // id still holds the value set just before the failed lookup, which gives the resource name in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
