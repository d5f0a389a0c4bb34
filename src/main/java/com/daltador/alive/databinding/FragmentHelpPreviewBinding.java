/*
 * Inflates or binds the fragment_help_preview layout and exposes thirteen of its child views as
 * final typed fields: image buttons, header and translate panels, a translate progress animator,
 * paired original and translated text views, and a divider. Both inflate overloads end in bind,
 * which looks each id up in declaration order and throws on the first one that is absent. The
 * private constructor is called only from there, so every instance carries a full, non-null set of
 * views under a LinearLayout root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.ui.custom.ImageViewAnimator;

public final class FragmentHelpPreviewBinding implements ViewBinding {
  /**
   * The root here is a LinearLayout, and getRoot returns that narrower type, so callers can use
   * LinearLayout members without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnTranslateExpand;

  @NonNull
  public final LinearLayout pnlHeader;

  @NonNull
  public final LinearLayout pnlTranslate;

  @NonNull
  public final FrameLayout pnlTranslateActions;

  /**
   * Typed as the project's ImageViewAnimator, so bind fails with ClassCastException rather than
   * the missing-view message if the view with this id is of an unrelated class.
   */
  @NonNull
  public final ImageViewAnimator progressTranslate;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtDescriptionTranslate;

  @NonNull
  public final TextView txtSubCategoryTitle;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTitleTranslate;

  /**
   * Bound only as a plain View, so just View members such as visibility are available without a
   * cast.
   */
  @NonNull
  public final View viewDividerTranslate;

  /**
   * Private; the thirteen child references arrive already checked for null by bind, and the
   * constructor only stores them.
   */
  private FragmentHelpPreviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnClose, @NonNull ImageView btnTranslateExpand,
      @NonNull LinearLayout pnlHeader, @NonNull LinearLayout pnlTranslate,
      @NonNull FrameLayout pnlTranslateActions, @NonNull ImageViewAnimator progressTranslate,
      @NonNull TextView txtDescription, @NonNull TextView txtDescriptionTranslate,
      @NonNull TextView txtSubCategoryTitle, @NonNull TextView txtTitle,
      @NonNull TextView txtTitleTranslate, @NonNull View viewDividerTranslate) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.btnTranslateExpand = btnTranslateExpand;
    this.pnlHeader = pnlHeader;
    this.pnlTranslate = pnlTranslate;
    this.pnlTranslateActions = pnlTranslateActions;
    this.progressTranslate = progressTranslate;
    this.txtDescription = txtDescription;
    this.txtDescriptionTranslate = txtDescriptionTranslate;
    this.txtSubCategoryTitle = txtSubCategoryTitle;
    this.txtTitle = txtTitle;
    this.txtTitleTranslate = txtTitleTranslate;
    this.viewDividerTranslate = viewDividerTranslate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the layout root itself, which is what bind
    // and the LinearLayout cast expect, while parent still shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_help_preview, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpPreviewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // The ids are resolved in the same order as the fields. If pnlTranslateActions were missing,
    // btnBack, btnClose, btnTranslateExpand, pnlHeader and pnlTranslate would resolve first. id
    // would then hold R.id.pnlTranslateActions at the break, and the seven later lookups would be
    // skipped.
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

      id = R.id.btnTranslateExpand;
      ImageView btnTranslateExpand = ViewBindings.findChildViewById(rootView, id);
      if (btnTranslateExpand == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      LinearLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.pnlTranslate;
      LinearLayout pnlTranslate = ViewBindings.findChildViewById(rootView, id);
      if (pnlTranslate == null) {
        break missingId;
      }

      id = R.id.pnlTranslateActions;
      FrameLayout pnlTranslateActions = ViewBindings.findChildViewById(rootView, id);
      if (pnlTranslateActions == null) {
        break missingId;
      }

      id = R.id.progressTranslate;
      ImageViewAnimator progressTranslate = ViewBindings.findChildViewById(rootView, id);
      if (progressTranslate == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtDescriptionTranslate;
      TextView txtDescriptionTranslate = ViewBindings.findChildViewById(rootView, id);
      if (txtDescriptionTranslate == null) {
        break missingId;
      }

      id = R.id.txtSubCategoryTitle;
      TextView txtSubCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubCategoryTitle == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtTitleTranslate;
      TextView txtTitleTranslate = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleTranslate == null) {
        break missingId;
      }

      id = R.id.viewDividerTranslate;
      View viewDividerTranslate = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerTranslate == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException after all
      // thirteen lookups have already succeeded.
      return new FragmentHelpPreviewBinding((LinearLayout) rootView, btnBack, btnClose,
          btnTranslateExpand, pnlHeader, pnlTranslate, pnlTranslateActions, progressTranslate,
          txtDescription, txtDescriptionTranslate, txtSubCategoryTitle, txtTitle, txtTitleTranslate,
          viewDividerTranslate);
    }
    // Runs only after a break, with id still set to the view that failed; its resource name makes
    // the thrown message identify it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
