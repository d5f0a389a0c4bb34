/*
 * Wraps the R.layout.dialog_live_lucky_num_help layout: inflate builds the tree and passes its
 * root to bind, which finds four child views by id, among them a ScrollView and the
 * ControlTextView title, and stores them with the FrameLayout root in final fields. A returned
 * binding always has all four set, because bind throws on the first id it cannot find.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class DialogLiveLuckyNumHelpBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final ControlTextView tvTitle;

  @NonNull
  public final ScrollView viewRule;

  /**
   * Private; only bind calls it, with the arguments in this order.
   */
  private DialogLiveLuckyNumHelpBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvRule, @NonNull ControlTextView tvTitle, @NonNull ScrollView viewRule) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvRule = tvRule;
    this.tvTitle = tvTitle;
    this.viewRule = viewRule;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveLuckyNumHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveLuckyNumHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params but attachToRoot stays false so the inflater returns the new
    // root; a true attachToParent needs a non-null parent for the addView call below.
    View root = inflater.inflate(R.layout.dialog_live_lucky_num_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveLuckyNumHelpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a null lookup, break leaves the block with id still holding the missing id, for example
    // R.id.tvRule if the first lookup succeeded and the second did not.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvRule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ControlTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewRule;
      ScrollView viewRule = ViewBindings.findChildViewById(rootView, id);
      if (viewRule == null) {
        break missingId;
      }

      // The root is cast to FrameLayout here, which throws ClassCastException if the layout root
      // is another class.
      return new DialogLiveLuckyNumHelpBinding((FrameLayout) rootView, ivClose, tvRule, tvTitle,
          viewRule);
    }
    // getResourceName gives the readable name of the failed id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
