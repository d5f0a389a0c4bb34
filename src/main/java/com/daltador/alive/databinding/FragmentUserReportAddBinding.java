/*
 * Binds the fragment_user_report_add layout: an EditText, a RecyclerView, a ControlTextView and
 * two TextViews under a LinearLayout root. Both inflate overloads end in bind. bind finds the five
 * children in the order they are declared and returns a binding only when every one is present.
 * Otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class FragmentUserReportAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ControlTextView tvAction;

  @NonNull
  public final TextView tvLength;

  @NonNull
  public final TextView tvLimit;

  /**
   * Private: bind is the only caller, and it passes every view only after checking that none is
   * null.
   */
  private FragmentUserReportAddBinding(@NonNull LinearLayout rootView, @NonNull EditText editText,
      @NonNull RecyclerView recyclerView, @NonNull ControlTextView tvAction,
      @NonNull TextView tvLength, @NonNull TextView tvLimit) {
    this.rootView = rootView;
    this.editText = editText;
    this.recyclerView = recyclerView;
    this.tvAction = tvAction;
    this.tvLength = tvLength;
    this.tvLimit = tvLimit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserReportAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserReportAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false so that the layout's own root reaches bind. A
    // caller asking to attach must also supply a non-null parent, or the addView call below
    // throws.
    View root = inflater.inflate(R.layout.fragment_user_report_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserReportAddBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Unlike the find-result layout, the RecyclerView here is found under R.id.recyclerView, not
      // recycler_view.
      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvAction;
      ControlTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvLength;
      TextView tvLength = ViewBindings.findChildViewById(rootView, id);
      if (tvLength == null) {
        break missingId;
      }

      id = R.id.tvLimit;
      TextView tvLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvLimit == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root element. tvAction is typed as ControlTextView, while
      // tvLength and tvLimit are plain TextView.
      return new FragmentUserReportAddBinding((LinearLayout) rootView, editText, recyclerView,
          tvAction, tvLength, tvLimit);
    }
    // id still holds the last ID assigned before the break. For example, if only tvLimit is
    // absent, the first four lookups succeed and the message names tvLimit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
