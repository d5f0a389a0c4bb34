/*
 * Binds the layout_live_active_value tree, a LinearLayout root holding four required children.
 * These are an ImageView, a RoundCornerProgressBar from the roundcornerprogressbar library, and
 * two ControlTextViews. The inflate overloads build the tree and delegate to bind. bind looks up
 * the ids in field order and throws a NullPointerException naming the first one missing. The
 * private constructor stores every view in a final field, so a returned binding never holds a null
 * child.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutLiveActiveValueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final RoundCornerProgressBar progressBar;

  @NonNull
  public final ControlTextView tvRate;

  @NonNull
  public final ControlTextView tvText;

  private LayoutLiveActiveValueBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTip,
      @NonNull RoundCornerProgressBar progressBar, @NonNull ControlTextView tvRate,
      @NonNull ControlTextView tvText) {
    this.rootView = rootView;
    this.ivTip = ivTip;
    this.progressBar = progressBar;
    this.tvRate = tvRate;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveActiveValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveActiveValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The explicit addView below runs only when asked and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_live_active_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveActiveValueBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so if ivTip is found but progress_bar is not, the break
    // leaves id at R.id.progress_bar, and tv_rate and tv_text are never checked.
    missingId: {
      id = R.id.ivTip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      RoundCornerProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      ControlTextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      // The same R.id.tv_text constant is bound as a plain TextView in the liang anim text
      // binding. Each binding declares its own expected type, and a mismatch shows up as a
      // ClassCastException at this assignment.
      id = R.id.tv_text;
      ControlTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast requires the layout root to be a
      // LinearLayout.
      return new LayoutLiveActiveValueBinding((LinearLayout) rootView, ivTip, progressBar, tvRate,
          tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
