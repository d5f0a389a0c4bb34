/*
 * Binds the fragment_momentscreate layout to typed references for its twenty-five child views, so
 * callers do not look them up by id. Callers either pass an already inflated root to bind, or call
 * an inflate overload, which inflates the layout, optionally attaches it to a parent, and then
 * hands the root to bind. bind searches for every id in a fixed order, leaves through the error
 * path at the first one it cannot find, and otherwise passes all references to the private
 * constructor. The result holds only final references, so it reflects the view tree at bind time
 * and does not follow views that are later replaced.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.HudRootView;
import com.daltador.alive.ui.custom.ControlInputText;
import com.daltador.alive.ui.custom.connection.ControlConnectionState;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot without knowing this
 * layout's views; instances exist only through bind because the constructor is private.
 */
public final class FragmentMomentscreateBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to that class, so the layout's top element
   * must be a RelativeLayout or binding fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnCategory;

  @NonNull
  public final ImageView btnInputAudio;

  @NonNull
  public final ImageView btnInputCamera;

  @NonNull
  public final ImageView btnInputGallery;

  @NonNull
  public final ImageView btnInputPhraseBook;

  @NonNull
  public final ImageView btnInputSmiles;

  @NonNull
  public final ImageView btnLocation;

  @NonNull
  public final ImageView btnRemoveLocation;

  @NonNull
  public final ImageView btnSend;

  @NonNull
  public final ControlInputText editText;

  @NonNull
  public final RecyclerView listData;

  @NonNull
  public final LinearLayout pnlCategories;

  @NonNull
  public final LinearLayout pnlFooter;

  @NonNull
  public final LinearLayout pnlHeader;

  @NonNull
  public final HudRootView pnlHudRoot;

  @NonNull
  public final LinearLayout pnlInputNavigation;

  @NonNull
  public final LinearLayout pnlLocation;

  @NonNull
  public final RelativeLayout pnlLocationActions;

  @NonNull
  public final FrameLayout pnlMomentData;

  @NonNull
  public final ControlConnectionState pnlStates;

  @NonNull
  public final LinearLayout pnlValues;

  @NonNull
  public final ProgressBar prgrsLocation;

  @NonNull
  public final TextView txtLocation;

  @NonNull
  public final LinearLayout viewInput;

  /**
   * Parameter order must match the argument list in bind exactly; many neighbouring parameters
   * share a type, such as ten ImageViews in a row, so a swapped pair would still compile but bind
   * the wrong views.
   */
  private FragmentMomentscreateBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnCategory, @NonNull ImageView btnInputAudio,
      @NonNull ImageView btnInputCamera, @NonNull ImageView btnInputGallery,
      @NonNull ImageView btnInputPhraseBook, @NonNull ImageView btnInputSmiles,
      @NonNull ImageView btnLocation, @NonNull ImageView btnRemoveLocation,
      @NonNull ImageView btnSend, @NonNull ControlInputText editText,
      @NonNull RecyclerView listData, @NonNull LinearLayout pnlCategories,
      @NonNull LinearLayout pnlFooter, @NonNull LinearLayout pnlHeader,
      @NonNull HudRootView pnlHudRoot, @NonNull LinearLayout pnlInputNavigation,
      @NonNull LinearLayout pnlLocation, @NonNull RelativeLayout pnlLocationActions,
      @NonNull FrameLayout pnlMomentData, @NonNull ControlConnectionState pnlStates,
      @NonNull LinearLayout pnlValues, @NonNull ProgressBar prgrsLocation,
      @NonNull TextView txtLocation, @NonNull LinearLayout viewInput) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCategory = btnCategory;
    this.btnInputAudio = btnInputAudio;
    this.btnInputCamera = btnInputCamera;
    this.btnInputGallery = btnInputGallery;
    this.btnInputPhraseBook = btnInputPhraseBook;
    this.btnInputSmiles = btnInputSmiles;
    this.btnLocation = btnLocation;
    this.btnRemoveLocation = btnRemoveLocation;
    this.btnSend = btnSend;
    this.editText = editText;
    this.listData = listData;
    this.pnlCategories = pnlCategories;
    this.pnlFooter = pnlFooter;
    this.pnlHeader = pnlHeader;
    this.pnlHudRoot = pnlHudRoot;
    this.pnlInputNavigation = pnlInputNavigation;
    this.pnlLocation = pnlLocation;
    this.pnlLocationActions = pnlLocationActions;
    this.pnlMomentData = pnlMomentData;
    this.pnlStates = pnlStates;
    this.pnlValues = pnlValues;
    this.prgrsLocation = prgrsLocation;
    this.txtLocation = txtLocation;
    this.viewInput = viewInput;
  }

  /**
   * The covariant return narrows ViewBinding's View to RelativeLayout, so callers can use
   * layout-specific methods on the root without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the view is inflated detached and gets no parent-derived layout params, so
   * the caller must attach getRoot itself.
   */
  @NonNull
  public static FragmentMomentscreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMomentscreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false and attaches by hand below; a given parent still
    // supplies layout params, while the returned view stays the inflated root rather than the
    // parent that LayoutInflater would return when attaching.
    View root = inflater.inflate(R.layout.fragment_momentscreate, parent, false);
    // Passing attachToParent as true requires a non-null parent; with a null parent, addView is
    // called on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a layout missing a required view is already inside the
    // parent when bind throws.
    return bind(root);
  }

  @NonNull
  public static FragmentMomentscreateBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be named in the error.
    int id;
    // The labeled block gives a single error exit: any failed lookup breaks out with id still
    // holding the missing view's id, while full success returns from inside the block, so the code
    // after it runs only on failure.
    missingId: {
      id = R.id.btnBack;
      // findChildViewById is generic, so the declared local type decides the cast; a view carrying
      // this id but of another class raises ClassCastException here instead of producing null.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // Lookups run in field order and stop at the first miss: if btnBack exists but btnCategory
      // does not, id equals R.id.btnCategory at the throw and no later view is searched.
      id = R.id.btnCategory;
      ImageView btnCategory = ViewBindings.findChildViewById(rootView, id);
      if (btnCategory == null) {
        break missingId;
      }

      id = R.id.btnInputAudio;
      ImageView btnInputAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnInputAudio == null) {
        break missingId;
      }

      id = R.id.btnInputCamera;
      ImageView btnInputCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnInputCamera == null) {
        break missingId;
      }

      id = R.id.btnInputGallery;
      ImageView btnInputGallery = ViewBindings.findChildViewById(rootView, id);
      if (btnInputGallery == null) {
        break missingId;
      }

      id = R.id.btnInputPhraseBook;
      ImageView btnInputPhraseBook = ViewBindings.findChildViewById(rootView, id);
      if (btnInputPhraseBook == null) {
        break missingId;
      }

      id = R.id.btnInputSmiles;
      ImageView btnInputSmiles = ViewBindings.findChildViewById(rootView, id);
      if (btnInputSmiles == null) {
        break missingId;
      }

      id = R.id.btnLocation;
      ImageView btnLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnLocation == null) {
        break missingId;
      }

      id = R.id.btnRemoveLocation;
      ImageView btnRemoveLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveLocation == null) {
        break missingId;
      }

      id = R.id.btnSend;
      ImageView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.editText;
      ControlInputText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.listData;
      RecyclerView listData = ViewBindings.findChildViewById(rootView, id);
      if (listData == null) {
        break missingId;
      }

      id = R.id.pnlCategories;
      LinearLayout pnlCategories = ViewBindings.findChildViewById(rootView, id);
      if (pnlCategories == null) {
        break missingId;
      }

      id = R.id.pnlFooter;
      LinearLayout pnlFooter = ViewBindings.findChildViewById(rootView, id);
      if (pnlFooter == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      LinearLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.pnlHudRoot;
      // Custom classes such as HudRootView are checked in the same way, so the layout must declare
      // the view with this class or a subclass of it.
      HudRootView pnlHudRoot = ViewBindings.findChildViewById(rootView, id);
      if (pnlHudRoot == null) {
        break missingId;
      }

      id = R.id.pnlInputNavigation;
      LinearLayout pnlInputNavigation = ViewBindings.findChildViewById(rootView, id);
      if (pnlInputNavigation == null) {
        break missingId;
      }

      id = R.id.pnlLocation;
      LinearLayout pnlLocation = ViewBindings.findChildViewById(rootView, id);
      if (pnlLocation == null) {
        break missingId;
      }

      id = R.id.pnlLocationActions;
      RelativeLayout pnlLocationActions = ViewBindings.findChildViewById(rootView, id);
      if (pnlLocationActions == null) {
        break missingId;
      }

      id = R.id.pnlMomentData;
      FrameLayout pnlMomentData = ViewBindings.findChildViewById(rootView, id);
      if (pnlMomentData == null) {
        break missingId;
      }

      id = R.id.pnlStates;
      ControlConnectionState pnlStates = ViewBindings.findChildViewById(rootView, id);
      if (pnlStates == null) {
        break missingId;
      }

      id = R.id.pnlValues;
      LinearLayout pnlValues = ViewBindings.findChildViewById(rootView, id);
      if (pnlValues == null) {
        break missingId;
      }

      id = R.id.prgrsLocation;
      ProgressBar prgrsLocation = ViewBindings.findChildViewById(rootView, id);
      if (prgrsLocation == null) {
        break missingId;
      }

      id = R.id.txtLocation;
      TextView txtLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtLocation == null) {
        break missingId;
      }

      id = R.id.viewInput;
      LinearLayout viewInput = ViewBindings.findChildViewById(rootView, id);
      if (viewInput == null) {
        break missingId;
      }

      // The cast of the root to RelativeLayout happens only after every child was found, so a root
      // of the wrong class fails with ClassCastException rather than the missing-view message.
      return new FragmentMomentscreateBinding((RelativeLayout) rootView, btnBack, btnCategory,
          btnInputAudio, btnInputCamera, btnInputGallery, btnInputPhraseBook, btnInputSmiles,
          btnLocation, btnRemoveLocation, btnSend, editText, listData, pnlCategories, pnlFooter,
          pnlHeader, pnlHudRoot, pnlInputNavigation, pnlLocation, pnlLocationActions, pnlMomentData,
          pnlStates, pnlValues, prgrsLocation, txtLocation, viewInput);
    }
    // getResourceName turns the numeric id back into its package:type/entry form, for example
    // <package>:id/btnSend, so the message names the view rather than a raw number; it throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull return contract, because no path returns null; the message is
    // the fixed prefix joined to the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
