/*
 * Inflates or wraps the create-moment actions menu, whose three entries cancel, discardChanges and
 * saveDraft are each an included bottom-sheet item. bind finds each entry's container below the
 * LinearLayout root and passes it to LayoutBottomSheetItemBinding.bind. The public fields are
 * therefore nested bindings rather than plain views, and each entry's own children are resolved by
 * that nested call.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class LayoutCreateMomentActionsMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutBottomSheetItemBinding cancel;

  @NonNull
  public final LayoutBottomSheetItemBinding discardChanges;

  @NonNull
  public final LayoutBottomSheetItemBinding saveDraft;

  private LayoutCreateMomentActionsMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutBottomSheetItemBinding cancel,
      @NonNull LayoutBottomSheetItemBinding discardChanges,
      @NonNull LayoutBottomSheetItemBinding saveDraft) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.discardChanges = discardChanges;
    this.saveDraft = saveDraft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCreateMomentActionsMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCreateMomentActionsMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters and is not attached during inflation;
    // attachToParent true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.layout_create_moment_actions_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCreateMomentActionsMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each container is looked up and then bound before the next id is searched. A missing
    // container therefore reports its own id only when every earlier one was found. For example,
    // with cancel and discardChanges present and saveDraft absent, the message names saveDraft,
    // after both earlier nested binds have already run.
    missingId: {
      id = R.id.cancel;
      View cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }
      LayoutBottomSheetItemBinding binding_cancel = LayoutBottomSheetItemBinding.bind(cancel);

      id = R.id.discardChanges;
      View discardChanges = ViewBindings.findChildViewById(rootView, id);
      if (discardChanges == null) {
        break missingId;
      }
      LayoutBottomSheetItemBinding binding_discardChanges = LayoutBottomSheetItemBinding.bind(discardChanges);

      id = R.id.saveDraft;
      View saveDraft = ViewBindings.findChildViewById(rootView, id);
      if (saveDraft == null) {
        break missingId;
      }
      LayoutBottomSheetItemBinding binding_saveDraft = LayoutBottomSheetItemBinding.bind(saveDraft);

      // The root must be a LinearLayout; a different root type fails with ClassCastException after
      // all three nested binds have completed.
      return new LayoutCreateMomentActionsMenuBinding((LinearLayout) rootView, binding_cancel,
          binding_discardChanges, binding_saveDraft);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
