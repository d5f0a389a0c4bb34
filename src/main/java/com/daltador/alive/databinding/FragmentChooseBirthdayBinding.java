/*
 * Binds the fragment_choose_birthday layout, whose root is a ConstraintLayout, to six typed child
 * views. Both inflate overloads inflate the layout and pass the root to bind. Bind looks up each
 * child by id and calls the private constructor only when all six are found. Otherwise it throws a
 * NullPointerException naming the first id it could not find.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentChooseBirthdayBinding implements ViewBinding {
  /**
   * The root passed to bind, returned by getRoot with the ConstraintLayout type, so callers need
   * no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ControlTextView tvAction;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final ControlTextView tvTitle;

  @NonNull
  public final LinearLayout viewBirthDate;

  @NonNull
  public final LinearLayout viewChooseBirthday;

  /**
   * Private, so every instance comes from bind with all six references already checked non-null.
   */
  private FragmentChooseBirthdayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull ControlTextView tvAction, @NonNull TextView tvBirthday,
      @NonNull ControlTextView tvTitle, @NonNull LinearLayout viewBirthDate,
      @NonNull LinearLayout viewChooseBirthday) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvAction = tvAction;
    this.tvBirthday = tvBirthday;
    this.tvTitle = tvTitle;
    this.viewBirthDate = viewBirthDate;
    this.viewChooseBirthday = viewChooseBirthday;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root; with true it would return
    // parent, and bind would search and cast the wrong view. Attaching is done by addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_choose_birthday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseBirthdayBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can be reported by name.
    int id;
    // Each null lookup breaks to the throw below with id still naming that lookup, so the checks
    // run in order and stop at the first miss.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvAction;
      ControlTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvBirthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ControlTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewBirthDate;
      LinearLayout viewBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (viewBirthDate == null) {
        break missingId;
      }

      id = R.id.viewChooseBirthday;
      LinearLayout viewChooseBirthday = ViewBindings.findChildViewById(rootView, id);
      if (viewChooseBirthday == null) {
        break missingId;
      }

      // The cast comes after every lookup, so a root of another type with all children present
      // fails with ClassCastException rather than with the missing-id message.
      return new FragmentChooseBirthdayBinding((ConstraintLayout) rootView, ivBack, tvAction,
          tvBirthday, tvTitle, viewBirthDate, viewChooseBirthday);
    }
    // For example, if ivBack and tvAction are found but tvBirthday is not, id is R.id.tvBirthday
    // and the message ends with a name such as package:id/tvBirthday.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
