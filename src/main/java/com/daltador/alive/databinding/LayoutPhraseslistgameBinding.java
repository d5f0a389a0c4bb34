/*
 * Binds layout_phraseslistgame, a LinearLayout root with seven required child ids. inflate creates
 * the tree and passes the root to bind. bind looks up each id in alphabetical order and throws
 * with the resource name of the first one missing. If all are found, it builds the binding,
 * storing the root both as rootView and as pnlPhrasesList.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.custom.HPControlSpriteAnimator;

public final class LayoutPhraseslistgameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ControlTextView btnStartStop;

  @NonNull
  public final ListView lvCategorySubItems;

  @NonNull
  public final RelativeLayout placeHolder;

  /**
   * Holds the root itself, so it is the same instance that getRoot() returns.
   */
  @NonNull
  public final LinearLayout pnlPhrasesList;

  @NonNull
  public final LinearLayout pnlStartStop;

  @NonNull
  public final HPControlSpriteAnimator prgrsLvCategorySubItems;

  @NonNull
  public final TextView txtLevel;

  @NonNull
  public final TextView txtListInfo;

  /**
   * Private; reached only from bind after all seven lookups returned non-null views.
   */
  private LayoutPhraseslistgameBinding(@NonNull LinearLayout rootView,
      @NonNull ControlTextView btnStartStop, @NonNull ListView lvCategorySubItems,
      @NonNull RelativeLayout placeHolder, @NonNull LinearLayout pnlPhrasesList,
      @NonNull LinearLayout pnlStartStop, @NonNull HPControlSpriteAnimator prgrsLvCategorySubItems,
      @NonNull TextView txtLevel, @NonNull TextView txtListInfo) {
    this.rootView = rootView;
    this.btnStartStop = btnStartStop;
    this.lvCategorySubItems = lvCategorySubItems;
    this.placeHolder = placeHolder;
    this.pnlPhrasesList = pnlPhrasesList;
    this.pnlStartStop = pnlStartStop;
    this.prgrsLvCategorySubItems = prgrsLvCategorySubItems;
    this.txtLevel = txtLevel;
    this.txtListInfo = txtListInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPhraseslistgameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPhraseslistgameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater returning the layout root; attaching is done below with
    // addView. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_phraseslistgame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPhraseslistgameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnStartStop;
      // btnStartStop is declared as a ControlTextView, so a view with this id of another class
      // throws ClassCastException here instead of the missing-view error.
      ControlTextView btnStartStop = ViewBindings.findChildViewById(rootView, id);
      if (btnStartStop == null) {
        break missingId;
      }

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

      // Cast rather than searched, because findChildViewById does not match the root itself. This
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout pnlPhrasesList = (LinearLayout) rootView;

      id = R.id.pnlStartStop;
      LinearLayout pnlStartStop = ViewBindings.findChildViewById(rootView, id);
      if (pnlStartStop == null) {
        break missingId;
      }

      id = R.id.prgrsLvCategorySubItems;
      HPControlSpriteAnimator prgrsLvCategorySubItems = ViewBindings.findChildViewById(rootView, id);
      if (prgrsLvCategorySubItems == null) {
        break missingId;
      }

      id = R.id.txtLevel;
      TextView txtLevel = ViewBindings.findChildViewById(rootView, id);
      if (txtLevel == null) {
        break missingId;
      }

      id = R.id.txtListInfo;
      TextView txtListInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtListInfo == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root appears twice, as rootView and as
      // pnlPhrasesList.
      return new LayoutPhraseslistgameBinding((LinearLayout) rootView, btnStartStop, lvCategorySubItems,
          placeHolder, pnlPhrasesList, pnlStartStop, prgrsLvCategorySubItems, txtLevel,
          txtListInfo);
    }
    // id holds the value assigned just before the failed lookup, so the message names the first
    // missing view, not all of them.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
