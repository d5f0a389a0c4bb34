/*
 * Binds the dialog_gender_select layout to typed fields: two Buttons, three CheckBoxes, three
 * ControlTextViews and four LinearLayouts under a LinearLayout root. The inflate overloads build
 * the view tree and hand its root to bind, which looks up all twelve views by id and constructs
 * the holder only if every one is present. The holder adds no listeners and no rule between the
 * checkboxes; it only stores the references for the caller.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class DialogGenderSelectBinding implements ViewBinding {
  /**
   * Returned by getRoot; distinct from the viewRoot field, which is found by id like the other
   * views.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  /**
   * The Any, Female and Male groups each have a CheckBox, a ControlTextView and a LinearLayout
   * field with the same suffix; nothing in this class ties their checked states together.
   */
  @NonNull
  public final CheckBox cbAny;

  @NonNull
  public final CheckBox cbFemale;

  @NonNull
  public final CheckBox cbMale;

  @NonNull
  public final ControlTextView tvAny;

  @NonNull
  public final ControlTextView tvFemale;

  @NonNull
  public final ControlTextView tvMale;

  @NonNull
  public final LinearLayout viewAny;

  @NonNull
  public final LinearLayout viewFemale;

  @NonNull
  public final LinearLayout viewMale;

  @NonNull
  public final LinearLayout viewRoot;

  private DialogGenderSelectBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnOk, @NonNull CheckBox cbAny, @NonNull CheckBox cbFemale,
      @NonNull CheckBox cbMale, @NonNull ControlTextView tvAny, @NonNull ControlTextView tvFemale,
      @NonNull ControlTextView tvMale, @NonNull LinearLayout viewAny,
      @NonNull LinearLayout viewFemale, @NonNull LinearLayout viewMale,
      @NonNull LinearLayout viewRoot) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.cbAny = cbAny;
    this.cbFemale = cbFemale;
    this.cbMale = cbMale;
    this.tvAny = tvAny;
    this.tvFemale = tvFemale;
    this.tvMale = tvMale;
    this.viewAny = viewAny;
    this.viewFemale = viewFemale;
    this.viewMale = viewMale;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGenderSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent supplying layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGenderSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false for the inflater, so the returned view is the layout root that bind
    // expects; the optional attach is then done by hand, which needs a non-null parent or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_gender_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGenderSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first absent view ends the checks with id still holding its id, so only that one is
    // reported; for example, if btnOk and viewMale are both missing, the message names btnOk and
    // the checkboxes are never searched.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.cbAny;
      CheckBox cbAny = ViewBindings.findChildViewById(rootView, id);
      if (cbAny == null) {
        break missingId;
      }

      id = R.id.cbFemale;
      CheckBox cbFemale = ViewBindings.findChildViewById(rootView, id);
      if (cbFemale == null) {
        break missingId;
      }

      id = R.id.cbMale;
      CheckBox cbMale = ViewBindings.findChildViewById(rootView, id);
      if (cbMale == null) {
        break missingId;
      }

      id = R.id.tvAny;
      ControlTextView tvAny = ViewBindings.findChildViewById(rootView, id);
      if (tvAny == null) {
        break missingId;
      }

      id = R.id.tvFemale;
      ControlTextView tvFemale = ViewBindings.findChildViewById(rootView, id);
      if (tvFemale == null) {
        break missingId;
      }

      id = R.id.tvMale;
      ControlTextView tvMale = ViewBindings.findChildViewById(rootView, id);
      if (tvMale == null) {
        break missingId;
      }

      id = R.id.viewAny;
      LinearLayout viewAny = ViewBindings.findChildViewById(rootView, id);
      if (viewAny == null) {
        break missingId;
      }

      id = R.id.viewFemale;
      LinearLayout viewFemale = ViewBindings.findChildViewById(rootView, id);
      if (viewFemale == null) {
        break missingId;
      }

      id = R.id.viewMale;
      LinearLayout viewMale = ViewBindings.findChildViewById(rootView, id);
      if (viewMale == null) {
        break missingId;
      }

      id = R.id.viewRoot;
      LinearLayout viewRoot = ViewBindings.findChildViewById(rootView, id);
      if (viewRoot == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout; any other root type throws a
      // ClassCastException here, after all lookups have succeeded.
      return new DialogGenderSelectBinding((LinearLayout) rootView, btnCancel, btnOk, cbAny,
          cbFemale, cbMale, tvAny, tvFemale, tvMale, viewAny, viewFemale, viewMale, viewRoot);
    }
    // Turns the recorded id into its resource name so the NullPointerException says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
