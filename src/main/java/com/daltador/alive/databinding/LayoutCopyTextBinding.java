/*
 * Inflates or wraps the copy-text layout and exposes its close image, copy and insert buttons, two
 * panels and editable text field. Both inflate overloads end in bind, which looks up the six
 * children by id and constructs the binding only when all are found, otherwise throwing with the
 * missing id's name.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

/**
 * The constructor is private and bind is its only caller, so each public field holds a non-null
 * view found below rootView.
 */
public final class LayoutCopyTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final LinearLayout btnCopy;

  @NonNull
  public final LinearLayout btnInsert;

  @NonNull
  public final LinearLayout pnlInTextActions;

  @NonNull
  public final LinearLayout pnlTop;

  @NonNull
  public final EditText txtInText;

  private LayoutCopyTextBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnClose,
      @NonNull LinearLayout btnCopy, @NonNull LinearLayout btnInsert,
      @NonNull LinearLayout pnlInTextActions, @NonNull LinearLayout pnlTop,
      @NonNull EditText txtInText) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnCopy = btnCopy;
    this.btnInsert = btnInsert;
    this.pnlInTextActions = pnlInTextActions;
    this.pnlTop = pnlTop;
    this.txtInText = txtInText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCopyTextBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout parameters are not resolved against a container
    // and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCopyTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent only supplies layout parameters. The root is added by
    // hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_copy_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCopyTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a break leaves id on the first missing view in this
    // order. For example, with btnClose and btnCopy present but btnInsert absent, the message ends
    // in a name such as "<package>:id/btnInsert", and pnlInTextActions, pnlTop and txtInText are
    // never searched.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnCopy;
      LinearLayout btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btnInsert;
      LinearLayout btnInsert = ViewBindings.findChildViewById(rootView, id);
      if (btnInsert == null) {
        break missingId;
      }

      id = R.id.pnlInTextActions;
      LinearLayout pnlInTextActions = ViewBindings.findChildViewById(rootView, id);
      if (pnlInTextActions == null) {
        break missingId;
      }

      id = R.id.pnlTop;
      LinearLayout pnlTop = ViewBindings.findChildViewById(rootView, id);
      if (pnlTop == null) {
        break missingId;
      }

      id = R.id.txtInText;
      EditText txtInText = ViewBindings.findChildViewById(rootView, id);
      if (txtInText == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout; any other root type throws ClassCastException
      // here.
      return new LayoutCopyTextBinding((RelativeLayout) rootView, btnClose, btnCopy, btnInsert,
          pnlInTextActions, pnlTop, txtInText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
