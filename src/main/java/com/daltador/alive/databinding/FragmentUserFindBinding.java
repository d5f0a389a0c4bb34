/*
 * Binds the fragment_user_find layout to typed fields, wrapping six included sub-layouts in
 * ControlFindValueBinding objects instead of exposing them as raw views. inflate always goes
 * through bind, which looks up each child by ID in a fixed order and wraps the included ones as it
 * finds them. It returns a complete object only when every lookup succeeds, and otherwise throws a
 * NullPointerException naming the first ID not found.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Instances exist only through bind, since the constructor is private. Every field is set once and
 * is never null.
 */
public final class FragmentUserFindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ageGroup, currentLocation, fluentLanguage, gender, learningLanguage and nationality hold
   * bindings of included layouts. Callers reach the inner views through these objects rather than
   * through a View.
   */
  @NonNull
  public final ControlFindValueBinding ageGroup;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final ControlFindValueBinding currentLocation;

  @NonNull
  public final EditText edWord;

  @NonNull
  public final ControlFindValueBinding fluentLanguage;

  @NonNull
  public final ControlFindValueBinding gender;

  @NonNull
  public final ControlFindValueBinding learningLanguage;

  @NonNull
  public final LinearLayout menuButtons;

  @NonNull
  public final ControlFindValueBinding nationality;

  @NonNull
  public final LinearLayout pnlFiltersCommon;

  /**
   * This field named root is a RelativeLayout child found by R.id.root. It is a different object
   * from rootView, which getRoot returns as a LinearLayout.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ScrollView scrollView;

  /**
   * TagFlowLayout comes from the zhy flowlayout library and is found by ID like the other
   * children.
   */
  @NonNull
  public final TagFlowLayout viewTag;

  @NonNull
  public final LinearLayout viewTop;

  /**
   * The arguments must follow the field order. Several of them share the type
   * ControlFindValueBinding, so a swap would still compile.
   */
  private FragmentUserFindBinding(@NonNull LinearLayout rootView,
      @NonNull ControlFindValueBinding ageGroup, @NonNull Button btnOk, @NonNull Button btnReset,
      @NonNull ControlFindValueBinding currentLocation, @NonNull EditText edWord,
      @NonNull ControlFindValueBinding fluentLanguage, @NonNull ControlFindValueBinding gender,
      @NonNull ControlFindValueBinding learningLanguage, @NonNull LinearLayout menuButtons,
      @NonNull ControlFindValueBinding nationality, @NonNull LinearLayout pnlFiltersCommon,
      @NonNull RelativeLayout root, @NonNull ScrollView scrollView, @NonNull TagFlowLayout viewTag,
      @NonNull LinearLayout viewTop) {
    this.rootView = rootView;
    this.ageGroup = ageGroup;
    this.btnOk = btnOk;
    this.btnReset = btnReset;
    this.currentLocation = currentLocation;
    this.edWord = edWord;
    this.fluentLanguage = fluentLanguage;
    this.gender = gender;
    this.learningLanguage = learningLanguage;
    this.menuButtons = menuButtons;
    this.nationality = nationality;
    this.pnlFiltersCommon = pnlFiltersCommon;
    this.root = root;
    this.scrollView = scrollView;
    this.viewTag = viewTag;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserFindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false so that inflate returns the layout's own root,
    // which bind expects. Attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_user_find, parent, false);
    // An attachToParent of true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserFindBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any break leaves this block with id naming the failed lookup; the return is reached only
    // when every view was found.
    missingId: {
      id = R.id.ageGroup;
      // An included layout is fetched as a plain View, because only its wrapper binding is stored.
      View ageGroup = ViewBindings.findChildViewById(rootView, id);
      if (ageGroup == null) {
        break missingId;
      }
      // The wrapper is built right after the null check, before the next ID is assigned. If this
      // call throws, the error comes from the nested bind, not from the message below.
      ControlFindValueBinding binding_ageGroup = ControlFindValueBinding.bind(ageGroup);

      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btnReset;
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.currentLocation;
      View currentLocation = ViewBindings.findChildViewById(rootView, id);
      if (currentLocation == null) {
        break missingId;
      }
      ControlFindValueBinding binding_currentLocation = ControlFindValueBinding.bind(currentLocation);

      id = R.id.edWord;
      EditText edWord = ViewBindings.findChildViewById(rootView, id);
      if (edWord == null) {
        break missingId;
      }

      id = R.id.fluentLanguage;
      View fluentLanguage = ViewBindings.findChildViewById(rootView, id);
      if (fluentLanguage == null) {
        break missingId;
      }
      ControlFindValueBinding binding_fluentLanguage = ControlFindValueBinding.bind(fluentLanguage);

      id = R.id.gender;
      View gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }
      ControlFindValueBinding binding_gender = ControlFindValueBinding.bind(gender);

      id = R.id.learningLanguage;
      View learningLanguage = ViewBindings.findChildViewById(rootView, id);
      if (learningLanguage == null) {
        break missingId;
      }
      ControlFindValueBinding binding_learningLanguage = ControlFindValueBinding.bind(
          learningLanguage);

      id = R.id.menuButtons;
      LinearLayout menuButtons = ViewBindings.findChildViewById(rootView, id);
      if (menuButtons == null) {
        break missingId;
      }

      id = R.id.nationality;
      View nationality = ViewBindings.findChildViewById(rootView, id);
      if (nationality == null) {
        break missingId;
      }
      ControlFindValueBinding binding_nationality = ControlFindValueBinding.bind(nationality);

      id = R.id.pnlFiltersCommon;
      LinearLayout pnlFiltersCommon = ViewBindings.findChildViewById(rootView, id);
      if (pnlFiltersCommon == null) {
        break missingId;
      }

      // Searches for the child whose ID is root among rootView's children. It never matches
      // rootView itself.
      id = R.id.root;
      RelativeLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.viewTag;
      TagFlowLayout viewTag = ViewBindings.findChildViewById(rootView, id);
      if (viewTag == null) {
        break missingId;
      }

      id = R.id.viewTop;
      LinearLayout viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout, otherwise a
      // ClassCastException is thrown here. The wrapped bindings, not the raw included views, are
      // what get passed on.
      return new FragmentUserFindBinding((LinearLayout) rootView, binding_ageGroup, btnOk, btnReset,
          binding_currentLocation, edWord, binding_fluentLanguage, binding_gender,
          binding_learningLanguage, menuButtons, binding_nationality, pnlFiltersCommon, root,
          scrollView, viewTag, viewTop);
    }
    // Converts the failing ID into a readable resource name for the exception message. For
    // example, if btnReset is missing, the name ends in id/btnReset, because ageGroup and btnOk
    // were already found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
