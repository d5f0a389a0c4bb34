/*
 * Binds layout fragment_tutorials, exposing its LinearLayout root and five required descendants,
 * among them the ListView listTutorials and the ViewStub viewStubProgressInProcess. Callers obtain
 * an instance from inflate, which builds the tree and delegates to bind, or from bind on an
 * existing tree. Construction is private, so no instance exists unless every lookup has succeeded.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class FragmentTutorialsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ListView listTutorials;

  @NonNull
  public final RelativeLayout placeHolder;

  @NonNull
  public final LinearLayout pnlHeader;

  /**
   * A ViewStub is removed from its parent when inflated, so after that this field no longer refers
   * to a view in the tree.
   */
  @NonNull
  public final ViewStub viewStubProgressInProcess;

  private FragmentTutorialsBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull ListView listTutorials, @NonNull RelativeLayout placeHolder,
      @NonNull LinearLayout pnlHeader, @NonNull ViewStub viewStubProgressInProcess) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.listTutorials = listTutorials;
    this.placeHolder = placeHolder;
    this.pnlHeader = pnlHeader;
    this.viewStubProgressInProcess = viewStubProgressInProcess;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root is returned standalone.
   */
  @NonNull
  public static FragmentTutorialsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflate never attaches the root itself; addView does it afterwards when asked, and that path
   * needs a non-null parent.
   */
  @NonNull
  public static FragmentTutorialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tutorials, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTutorialsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Five lookups run in a fixed order, each with a break on null; id keeps the last one tried,
    // so with only pnlHeader missing the message names pnlHeader and viewStubProgressInProcess is
    // never searched.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.listTutorials;
      ListView listTutorials = ViewBindings.findChildViewById(rootView, id);
      if (listTutorials == null) {
        break missingId;
      }

      id = R.id.placeHolder;
      RelativeLayout placeHolder = ViewBindings.findChildViewById(rootView, id);
      if (placeHolder == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      LinearLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.viewStubProgressInProcess;
      ViewStub viewStubProgressInProcess = ViewBindings.findChildViewById(rootView, id);
      if (viewStubProgressInProcess == null) {
        break missingId;
      }

      return new FragmentTutorialsBinding((LinearLayout) rootView, btnBack, listTutorials,
          placeHolder, pnlHeader, viewStubProgressInProcess);
    }
    // getResourceName turns the int id into its package:id/name text for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
