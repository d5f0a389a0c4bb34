/*
 * Binds the views of the registration step for nationality and location. Two pickers in this step
 * are included layouts wrapped in their own RegistrationLanguagePickerBinding. The inflate
 * overloads build R.layout.fragment_registration_nationality_step and call bind, which resolves
 * each child by id in a fixed order. For the two pickers, bind first finds the included view and
 * then delegates to the nested binding's bind. Any missing required id stops construction with an
 * exception, so an existing instance has every field set.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class FragmentRegistrationNationalityStepBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ControlTextView btnBack;

  @NonNull
  public final ControlTextView btnNext;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final RegistrationLanguagePickerBinding pnlLocation;

  @NonNull
  public final RegistrationLanguagePickerBinding pnlNationality;

  @NonNull
  public final RelativeLayout pnlRoot;

  @NonNull
  public final RelativeLayout relativeLayout3;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ControlTextView txt2;

  @NonNull
  public final ControlTextView txt3;

  private FragmentRegistrationNationalityStepBinding(@NonNull RelativeLayout rootView,
      @NonNull ControlTextView btnBack, @NonNull ControlTextView btnNext,
      @NonNull ImageView imgCancel, @NonNull ImageView imgLogo,
      @NonNull RegistrationLanguagePickerBinding pnlLocation,
      @NonNull RegistrationLanguagePickerBinding pnlNationality,
      @NonNull RelativeLayout pnlRoot, @NonNull RelativeLayout relativeLayout3,
      @NonNull ScrollView scrollView, @NonNull ControlTextView txt2,
      @NonNull ControlTextView txt3) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.imgCancel = imgCancel;
    this.imgLogo = imgLogo;
    this.pnlLocation = pnlLocation;
    this.pnlNationality = pnlNationality;
    this.pnlRoot = pnlRoot;
    this.relativeLayout3 = relativeLayout3;
    this.scrollView = scrollView;
    this.txt2 = txt2;
    this.txt3 = txt3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationNationalityStepBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-based layout params; the caller must add it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationNationalityStepBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the new root instead of the parent, with the
    // parent still used for layout params. Attaching happens in the next step, which requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_registration_nationality_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationNationalityStepBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every search, so after a break it identifies the first view in this order
    // that the layout lacks.
    missingId: {
      id = R.id.btnBack;
      ControlTextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnNext;
      ControlTextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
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

      id = R.id.pnlLocation;
      // Looked up as a plain View because only the include's root is needed here; its typed
      // children are resolved by the nested bind.
      View pnlLocation = ViewBindings.findChildViewById(rootView, id);
      if (pnlLocation == null) {
        break missingId;
      }
      // A failure inside the nested bind is not caught here and propagates to the caller instead
      // of being reported through this method's missing-id message.
      RegistrationLanguagePickerBinding binding_pnlLocation = RegistrationLanguagePickerBinding.bind(pnlLocation);

      id = R.id.pnlNationality;
      View pnlNationality = ViewBindings.findChildViewById(rootView, id);
      if (pnlNationality == null) {
        break missingId;
      }
      RegistrationLanguagePickerBinding binding_pnlNationality = RegistrationLanguagePickerBinding.bind(pnlNationality);

      // The root itself serves as pnlRoot, so it needs no lookup and is the same object getRoot()
      // returns.
      RelativeLayout pnlRoot = (RelativeLayout) rootView;

      id = R.id.relativeLayout3;
      RelativeLayout relativeLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout3 == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.txt2;
      ControlTextView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      id = R.id.txt3;
      ControlTextView txt3 = ViewBindings.findChildViewById(rootView, id);
      if (txt3 == null) {
        break missingId;
      }

      // Reached only after all checks passed; the nested bindings are stored, not the raw included
      // views, and the cast requires a RelativeLayout root.
      return new FragmentRegistrationNationalityStepBinding((RelativeLayout) rootView, btnBack,
          btnNext, imgCancel, imgLogo, binding_pnlLocation, binding_pnlNationality, pnlRoot,
          relativeLayout3, scrollView, txt2, txt3);
    }
    // Resolves the failing id to a name such as com.daltador.alive:id/pnlNationality so the
    // exception states which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
