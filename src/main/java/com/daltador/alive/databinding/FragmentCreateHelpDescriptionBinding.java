/*
 * Provides typed access to the help-description form layout: a LinearLayout root with panels,
 * image views, text labels and two EditText inputs beneath it. Instances come only from bind,
 * reached directly or through either inflate overload. bind checks twelve children by id in
 * declaration order and stops at the first absent one. It then throws a NullPointerException whose
 * message names that id's resource, so a binding is never returned with a null field.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class FragmentCreateHelpDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnClose;

  /**
   * Typed as TextView rather than as a button class, so callers reach it through TextView and View
   * methods such as click listeners.
   */
  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final RelativeLayout pnlDescription;

  @NonNull
  public final LinearLayout pnlElements;

  @NonNull
  public final LinearLayout pnlHeader;

  @NonNull
  public final RelativeLayout pnlTxt;

  @NonNull
  public final TextView txtCategory;

  @NonNull
  public final TextView txtCounterDescript;

  @NonNull
  public final TextView txtCounterTitle;

  @NonNull
  public final EditText txtDescription;

  @NonNull
  public final EditText txtTitle;

  /**
   * Private, and its twelve child parameters follow the same order in which bind looks them up.
   * bind passes them by position, so reordering the parameters requires changing the call at the
   * end of bind to match.
   */
  private FragmentCreateHelpDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnBack, @NonNull ImageView btnClose, @NonNull TextView btnSubmit,
      @NonNull RelativeLayout pnlDescription, @NonNull LinearLayout pnlElements,
      @NonNull LinearLayout pnlHeader, @NonNull RelativeLayout pnlTxt,
      @NonNull TextView txtCategory, @NonNull TextView txtCounterDescript,
      @NonNull TextView txtCounterTitle, @NonNull EditText txtDescription,
      @NonNull EditText txtTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.btnSubmit = btnSubmit;
    this.pnlDescription = pnlDescription;
    this.pnlElements = pnlElements;
    this.pnlHeader = pnlHeader;
    this.pnlTxt = pnlTxt;
    this.txtCategory = txtCategory;
    this.txtCounterDescript = txtCounterDescript;
    this.txtCounterTitle = txtCounterTitle;
    this.txtDescription = txtDescription;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no container layout params and stays detached
   * until the caller adds getRoot somewhere.
   */
  @NonNull
  public static FragmentCreateHelpDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateHelpDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that the inflater returns the inflated root itself rather
    // than the parent, which bind needs; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_create_help_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateHelpDescriptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup skip past the constructor call straight to the
    // error path, with id still naming that lookup.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.pnlDescription;
      RelativeLayout pnlDescription = ViewBindings.findChildViewById(rootView, id);
      if (pnlDescription == null) {
        break missingId;
      }

      id = R.id.pnlElements;
      LinearLayout pnlElements = ViewBindings.findChildViewById(rootView, id);
      if (pnlElements == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      LinearLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.pnlTxt;
      RelativeLayout pnlTxt = ViewBindings.findChildViewById(rootView, id);
      if (pnlTxt == null) {
        break missingId;
      }

      id = R.id.txtCategory;
      TextView txtCategory = ViewBindings.findChildViewById(rootView, id);
      if (txtCategory == null) {
        break missingId;
      }

      id = R.id.txtCounterDescript;
      TextView txtCounterDescript = ViewBindings.findChildViewById(rootView, id);
      if (txtCounterDescript == null) {
        break missingId;
      }

      id = R.id.txtCounterTitle;
      TextView txtCounterTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtCounterTitle == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      EditText txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      // Last of the twelve lookups; the constructor is reached only if it succeeds.
      id = R.id.txtTitle;
      EditText txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new FragmentCreateHelpDescriptionBinding((LinearLayout) rootView, btnBack, btnClose,
          btnSubmit, pnlDescription, pnlElements, pnlHeader, pnlTxt, txtCategory,
          txtCounterDescript, txtCounterTitle, txtDescription, txtTitle);
    }
    // Worked case: with pnlHeader missing, five lookups succeed and id is set to pnlHeader's id on
    // the sixth. The six lookups after it are skipped, and the message names pnlHeader's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
