/*
 * Binds layout_phraseslist: a LinearLayout root with seven child ids, two of which are included
 * sub-layouts wrapped in their own binding classes. inflate builds the tree and hands the root to
 * bind. bind finds each id beneath the root in alphabetical order, throws with the resource name
 * of the first absent one, and otherwise builds the binding. The root is reachable both as getRoot
 * and as pnlPhrasesList.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.ui.custom.HPControlSpriteAnimator;

public final class LayoutPhraseslistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding object, not a View. It is built by passing the view found under
   * R.id.favoriteView to LayoutFavoritephraseBinding.bind.
   */
  @NonNull
  public final LayoutFavoritephraseBinding favoriteView;

  @NonNull
  public final ListView lvCategorySubItems;

  @NonNull
  public final RelativeLayout placeHolder;

  @NonNull
  public final FrameLayout pnlActionHeader;

  /**
   * The same object as getRoot(), because bind stores the cast root here instead of searching for
   * it.
   */
  @NonNull
  public final LinearLayout pnlPhrasesList;

  @NonNull
  public final HPControlSpriteAnimator prgrsLvCategorySubItems;

  /**
   * A nested binding, built from the view found under R.id.searchView in the same way as
   * favoriteView.
   */
  @NonNull
  public final LayoutSearchphraseBinding searchView;

  @NonNull
  public final TextView txtListInfo;

  private LayoutPhraseslistBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutFavoritephraseBinding favoriteView, @NonNull ListView lvCategorySubItems,
      @NonNull RelativeLayout placeHolder, @NonNull FrameLayout pnlActionHeader,
      @NonNull LinearLayout pnlPhrasesList,
      @NonNull HPControlSpriteAnimator prgrsLvCategorySubItems,
      @NonNull LayoutSearchphraseBinding searchView, @NonNull TextView txtListInfo) {
    this.rootView = rootView;
    this.favoriteView = favoriteView;
    this.lvCategorySubItems = lvCategorySubItems;
    this.placeHolder = placeHolder;
    this.pnlActionHeader = pnlActionHeader;
    this.pnlPhrasesList = pnlPhrasesList;
    this.prgrsLvCategorySubItems = prgrsLvCategorySubItems;
    this.searchView = searchView;
    this.txtListInfo = txtListInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPhraseslistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPhraseslistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand, so bind receives the layout root rather than the
    // parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_phraseslist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPhraseslistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.favoriteView;
      // Looked up as a plain View because the included layout is wrapped by its own binding class.
      // Only a non-null result reaches the nested bind call, and any exception from that call
      // passes straight out of this method.
      View favoriteView = ViewBindings.findChildViewById(rootView, id);
      if (favoriteView == null) {
        break missingId;
      }
      LayoutFavoritephraseBinding binding_favoriteView = LayoutFavoritephraseBinding.bind(favoriteView);

      id = R.id.lvCategorySubItems;
      ListView lvCategorySubItems = ViewBindings.findChildViewById(rootView, id);
      if (lvCategorySubItems == null) {
        break missingId;
      }

      id = R.id.placeHolder;
      RelativeLayout placeHolder = ViewBindings.findChildViewById(rootView, id);
      if (placeHolder == null) {
        break missingId;
      }

      id = R.id.pnlActionHeader;
      FrameLayout pnlActionHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlActionHeader == null) {
        break missingId;
      }

      // The root is cast, not searched for; this throws ClassCastException if the layout's root is
      // not a LinearLayout.
      LinearLayout pnlPhrasesList = (LinearLayout) rootView;

      id = R.id.prgrsLvCategorySubItems;
      HPControlSpriteAnimator prgrsLvCategorySubItems = ViewBindings.findChildViewById(rootView, id);
      if (prgrsLvCategorySubItems == null) {
        break missingId;
      }

      id = R.id.searchView;
      View searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }
      LayoutSearchphraseBinding binding_searchView = LayoutSearchphraseBinding.bind(searchView);

      id = R.id.txtListInfo;
      TextView txtListInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtListInfo == null) {
        break missingId;
      }

      // The two included layouts are passed as their binding objects, so callers reach their inner
      // views through favoriteView and searchView.
      return new LayoutPhraseslistBinding((LinearLayout) rootView, binding_favoriteView,
          lvCategorySubItems, placeHolder, pnlActionHeader, pnlPhrasesList, prgrsLvCategorySubItems,
          binding_searchView, txtListInfo);
    }
    // Only the seven direct lookups above can lead here. id names the first of them that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
