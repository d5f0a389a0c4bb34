/*
 * Holds typed references to the views of the fragment_personal_feedback layout: two text inputs, a
 * list, a submit button, a panel and four ControlTextView labels. Inflating the layout leads
 * straight into bind. bind finds each of the nine ids in a fixed order and creates the binding
 * only when every view exists. The root is a NestedScrollView, so the whole form scrolls as one
 * unit.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class FragmentPersonalFeedbackBinding implements ViewBinding {
  /**
   * getRoot returns this as a NestedScrollView; bind's cast requires the layout's top element to
   * be of that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btSubmit;

  /**
   * Prefixed ed where the other input uses et; bind looks it up under R.id.edContact, so any
   * rename must keep the id and the field in step.
   */
  @NonNull
  public final EditText edContact;

  @NonNull
  public final EditText etFeedback;

  /**
   * Bound here but not configured; the adapter and layout manager must be supplied by whoever uses
   * the binding.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlOne;

  @NonNull
  public final ControlTextView tvQuestions;

  @NonNull
  public final ControlTextView tvQuestions2;

  @NonNull
  public final ControlTextView tvWordLimit1;

  @NonNull
  public final ControlTextView tvWordLimit2;

  /**
   * Private, so bind is the only creator and no field can be left null.
   */
  private FragmentPersonalFeedbackBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btSubmit, @NonNull EditText edContact, @NonNull EditText etFeedback,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlOne,
      @NonNull ControlTextView tvQuestions, @NonNull ControlTextView tvQuestions2,
      @NonNull ControlTextView tvWordLimit1, @NonNull ControlTextView tvWordLimit2) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.edContact = edContact;
    this.etFeedback = etFeedback;
    this.recyclerView = recyclerView;
    this.rlOne = rlOne;
    this.tvQuestions = tvQuestions;
    this.tvQuestions2 = tvQuestions2;
    this.tvWordLimit1 = tvWordLimit1;
    this.tvWordLimit2 = tvWordLimit2;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is detached and has no container layout params until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root suitable layout params while
    // keeping the returned view the layout's own root. If attachToParent is true, parent must not
    // be null.
    View root = inflater.inflate(R.layout.fragment_personal_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalFeedbackBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btSubmit;
      // Lookup searches all descendants of rootView, so the button can be nested anywhere below
      // the scroll view.
      Button btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.edContact;
      EditText edContact = ViewBindings.findChildViewById(rootView, id);
      if (edContact == null) {
        break missingId;
      }

      id = R.id.etFeedback;
      EditText etFeedback = ViewBindings.findChildViewById(rootView, id);
      if (etFeedback == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlOne;
      RelativeLayout rlOne = ViewBindings.findChildViewById(rootView, id);
      if (rlOne == null) {
        break missingId;
      }

      id = R.id.tvQuestions;
      ControlTextView tvQuestions = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestions == null) {
        break missingId;
      }

      id = R.id.tvQuestions2;
      ControlTextView tvQuestions2 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestions2 == null) {
        break missingId;
      }

      id = R.id.tvWordLimit1;
      ControlTextView tvWordLimit1 = ViewBindings.findChildViewById(rootView, id);
      if (tvWordLimit1 == null) {
        break missingId;
      }

      id = R.id.tvWordLimit2;
      ControlTextView tvWordLimit2 = ViewBindings.findChildViewById(rootView, id);
      if (tvWordLimit2 == null) {
        break missingId;
      }

      // The cast succeeds only if rootView is a NestedScrollView from androidx.core; a framework
      // ScrollView or other root throws ClassCastException.
      return new FragmentPersonalFeedbackBinding((NestedScrollView) rootView, btSubmit, edContact,
          etFeedback, recyclerView, rlOne, tvQuestions, tvQuestions2, tvWordLimit1, tvWordLimit2);
    }
    // Example: if btSubmit, edContact and etFeedback are found but recyclerView is not, id holds
    // R.id.recyclerView. The message then names that id's resource name, of the form
    // package:id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
