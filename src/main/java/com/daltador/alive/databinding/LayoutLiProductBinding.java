/*
 * Holds direct references to the views of the layout_li_product tree, whose root is a
 * LinearLayout, so callers need not look up ids again and again. Either inflate overload builds
 * the tree and passes it to bind. bind can also wrap a tree that was inflated elsewhere. It looks
 * up each child by id and throws as soon as one is absent. Every field is final and set once in
 * the private constructor, so a binding always refers to the views it was built from.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutLiProductBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it typed as LinearLayout rather than
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnActionLeft;

  @NonNull
  public final ImageView btnActionRight;

  @NonNull
  public final ImageView imgAva;

  @NonNull
  public final LinearLayout pnlAction;

  @NonNull
  public final RelativeLayout pnlBackAva;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ProgressBar progressDelete;

  @NonNull
  public final ControlTextView txtName;

  @NonNull
  public final ControlTextView txtSize;

  /**
   * Private, so instances come only from bind, which passes a view it actually found for every
   * argument.
   */
  private LayoutLiProductBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnActionLeft, @NonNull ImageView btnActionRight,
      @NonNull ImageView imgAva, @NonNull LinearLayout pnlAction,
      @NonNull RelativeLayout pnlBackAva, @NonNull ProgressBar progress,
      @NonNull ProgressBar progressDelete, @NonNull ControlTextView txtName,
      @NonNull ControlTextView txtSize) {
    this.rootView = rootView;
    this.btnActionLeft = btnActionLeft;
    this.btnActionRight = btnActionRight;
    this.imgAva = imgAva;
    this.pnlAction = pnlAction;
    this.pnlBackAva = pnlBackAva;
    this.progress = progress;
    this.progressDelete = progressDelete;
    this.txtName = txtName;
    this.txtSize = txtSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater gets no container to build layout params from, and the root is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create matching layout params for the root.
    // Attaching is always left to the explicit addView below, so when attachToParent is true the
    // parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_li_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiProductBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in the shared variable before searching, so a break leaves id
    // naming the first view not found. For example, if imgAva is absent, the search stops there
    // and pnlAction through txtSize are never tried.
    missingId: {
      id = R.id.btnActionLeft;
      ImageView btnActionLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnActionLeft == null) {
        break missingId;
      }

      id = R.id.btnActionRight;
      ImageView btnActionRight = ViewBindings.findChildViewById(rootView, id);
      if (btnActionRight == null) {
        break missingId;
      }

      id = R.id.imgAva;
      ImageView imgAva = ViewBindings.findChildViewById(rootView, id);
      if (imgAva == null) {
        break missingId;
      }

      id = R.id.pnlAction;
      LinearLayout pnlAction = ViewBindings.findChildViewById(rootView, id);
      if (pnlAction == null) {
        break missingId;
      }

      id = R.id.pnlBackAva;
      RelativeLayout pnlBackAva = ViewBindings.findChildViewById(rootView, id);
      if (pnlBackAva == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progressDelete;
      ProgressBar progressDelete = ViewBindings.findChildViewById(rootView, id);
      if (progressDelete == null) {
        break missingId;
      }

      id = R.id.txtName;
      ControlTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtSize;
      ControlTextView txtSize = ViewBindings.findChildViewById(rootView, id);
      if (txtSize == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast requires the layout root to be a
      // LinearLayout; any other root type fails here with a ClassCastException.
      return new LayoutLiProductBinding((LinearLayout) rootView, btnActionLeft, btnActionRight,
          imgAva, pnlAction, pnlBackAva, progress, progressDelete, txtName, txtSize);
    }
    // getResourceName turns the numeric id left by the break into its readable resource name for
    // the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
