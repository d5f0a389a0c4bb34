/*
 * Provides typed references to the views of the registration step where a gender is chosen and a
 * profile photo shown. The inflate overloads build R.layout.fragment_registration_gender_step and
 * hand the root to bind, which callers may also use on a root they inflated themselves. bind
 * performs thirteen id lookups in a fixed order and takes pnlRoot from the root itself. It builds
 * an instance only when every lookup returns a view and throws with the first missing id
 * otherwise.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class FragmentRegistrationGenderStepBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnFemale;

  @NonNull
  public final LinearLayout btnMale;

  @NonNull
  public final ControlTextView btnNext;

  @NonNull
  public final ImageView buttonImage;

  @NonNull
  public final ImageView buttonImage1;

  @NonNull
  public final ImageView iconEdit;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView imgPlus;

  @NonNull
  public final ImageView imgProfilePhoto;

  @NonNull
  public final LinearLayout pnlGender;

  @NonNull
  public final RelativeLayout pnlRoot;

  @NonNull
  public final Space sCenter;

  @NonNull
  public final ScrollView scrollView;

  private FragmentRegistrationGenderStepBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnFemale, @NonNull LinearLayout btnMale,
      @NonNull ControlTextView btnNext, @NonNull ImageView buttonImage,
      @NonNull ImageView buttonImage1, @NonNull ImageView iconEdit, @NonNull ImageView imgCancel,
      @NonNull ImageView imgLogo, @NonNull ImageView imgPlus, @NonNull ImageView imgProfilePhoto,
      @NonNull LinearLayout pnlGender, @NonNull RelativeLayout pnlRoot, @NonNull Space sCenter,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.btnFemale = btnFemale;
    this.btnMale = btnMale;
    this.btnNext = btnNext;
    this.buttonImage = buttonImage;
    this.buttonImage1 = buttonImage1;
    this.iconEdit = iconEdit;
    this.imgCancel = imgCancel;
    this.imgLogo = imgLogo;
    this.imgPlus = imgPlus;
    this.imgProfilePhoto = imgProfilePhoto;
    this.pnlGender = pnlGender;
    this.pnlRoot = pnlRoot;
    this.sCenter = sCenter;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationGenderStepBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent and no parent-derived layout params; attaching it is left to
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationGenderStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes the inflater return the new root, not the parent, while the
    // parent still shapes its layout params. The explicit addView afterwards means attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_registration_gender_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationGenderStepBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because each step sets id before searching, a break leaves id on the first missing view. If
    // both btnMale and scrollView are absent, btnMale is the one reported.
    missingId: {
      id = R.id.btnFemale;
      LinearLayout btnFemale = ViewBindings.findChildViewById(rootView, id);
      if (btnFemale == null) {
        break missingId;
      }

      id = R.id.btnMale;
      LinearLayout btnMale = ViewBindings.findChildViewById(rootView, id);
      if (btnMale == null) {
        break missingId;
      }

      id = R.id.btnNext;
      ControlTextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.buttonImage;
      ImageView buttonImage = ViewBindings.findChildViewById(rootView, id);
      if (buttonImage == null) {
        break missingId;
      }

      id = R.id.buttonImage;
      ImageView buttonImage1 = ViewBindings.findChildViewById(rootView, id);
      if (buttonImage1 == null) {
        break missingId;
      }

      id = R.id.iconEdit;
      ImageView iconEdit = ViewBindings.findChildViewById(rootView, id);
      if (iconEdit == null) {
        break missingId;
      }

      id = R.id.imgCancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.imgPlus;
      ImageView imgPlus = ViewBindings.findChildViewById(rootView, id);
      if (imgPlus == null) {
        break missingId;
      }

      id = R.id.imgProfilePhoto;
      ImageView imgProfilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgProfilePhoto == null) {
        break missingId;
      }

      id = R.id.pnlGender;
      LinearLayout pnlGender = ViewBindings.findChildViewById(rootView, id);
      if (pnlGender == null) {
        break missingId;
      }

      // Taken directly from the root rather than looked up, so it cannot trigger the missing-id
      // path and always equals getRoot().
      RelativeLayout pnlRoot = (RelativeLayout) rootView;

      id = R.id.sCenter;
      Space sCenter = ViewBindings.findChildViewById(rootView, id);
      if (sCenter == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Only reached once all thirteen lookups succeeded; the cast requires the top-level view of
      // the layout to be a RelativeLayout.
      return new FragmentRegistrationGenderStepBinding((RelativeLayout) rootView, btnFemale, btnMale,
          btnNext, buttonImage, buttonImage1, iconEdit, imgCancel, imgLogo, imgPlus,
          imgProfilePhoto, pnlGender, pnlRoot, sCenter, scrollView);
    }
    // Maps the stored numeric id to its full name, e.g. com.daltador.alive:id/iconEdit, which
    // becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
