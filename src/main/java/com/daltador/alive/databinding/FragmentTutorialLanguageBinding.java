/*
 * Binds layout fragment_tutorial_language, a LinearLayout root with five required descendants: an
 * ImageView, a ListView, a RelativeLayout, a LinearLayout and a ViewStub. Both inflate overloads
 * funnel into bind. bind resolves each id in declaration order and either returns a binding whose
 * fields are all non-null or throws naming the first missing id.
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

public final class FragmentTutorialLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ListView listLanguageLearning;

  @NonNull
  public final RelativeLayout placeHolder;

  @NonNull
  public final LinearLayout pnlHeader;

  /**
   * Holds the stub as found at bind time; once ViewStub.inflate runs, the stub is removed from its
   * parent, so this field then refers to a detached view rather than the inflated content.
   */
  @NonNull
  public final ViewStub viewStubProgressInProcess;

  private FragmentTutorialLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnBack, @NonNull ListView listLanguageLearning,
      @NonNull RelativeLayout placeHolder, @NonNull LinearLayout pnlHeader,
      @NonNull ViewStub viewStubProgressInProcess) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.listLanguageLearning = listLanguageLearning;
    this.placeHolder = placeHolder;
    this.pnlHeader = pnlHeader;
    this.viewStubProgressInProcess = viewStubProgressInProcess;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTutorialLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false in the inflate call, so parent affects only layout parameters. Attaching
   * happens through addView, which requires a non-null parent when attachToParent is true.
   */
  @NonNull
  public static FragmentTutorialLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tutorial_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTutorialLanguageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step assigns id before searching, so a break leaves id on the failing view: if btnBack
    // and listLanguageLearning exist but placeHolder does not, the exception names placeHolder and
    // later ids are never checked.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.listLanguageLearning;
      ListView listLanguageLearning = ViewBindings.findChildViewById(rootView, id);
      if (listLanguageLearning == null) {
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

      // Casts the root to LinearLayout; a root of any other type causes ClassCastException here
      // after all lookups pass.
      return new FragmentTutorialLanguageBinding((LinearLayout) rootView, btnBack,
          listLanguageLearning, placeHolder, pnlHeader, viewStubProgressInProcess);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
