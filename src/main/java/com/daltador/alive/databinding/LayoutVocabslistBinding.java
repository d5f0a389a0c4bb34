/*
 * Holds the list layout's root view together with its list view and placeholder panel as typed
 * fields. Both inflate overloads end in bind, which looks up each child by resource id and either
 * builds the holder or throws an exception naming the first id it could not find.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class LayoutVocabslistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView lvVocabs;

  @NonNull
  public final RelativeLayout placeHolder;

  private LayoutVocabslistBinding(@NonNull RelativeLayout rootView, @NonNull ListView lvVocabs,
      @NonNull RelativeLayout placeHolder) {
    this.rootView = rootView;
    this.lvVocabs = lvVocabs;
    this.placeHolder = placeHolder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVocabslistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVocabslistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the inflater can still give the root layout params
    // suited to that parent. Attaching is done by hand next, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_vocabslist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVocabslistBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in the shared variable, so a break out of this block leaves
    // id pointing at exactly the view that was missing.
    missingId: {
      id = R.id.lvVocabs;
      ListView lvVocabs = ViewBindings.findChildViewById(rootView, id);
      if (lvVocabs == null) {
        break missingId;
      }

      id = R.id.placeHolder;
      RelativeLayout placeHolder = ViewBindings.findChildViewById(rootView, id);
      if (placeHolder == null) {
        break missingId;
      }

      return new LayoutVocabslistBinding((RelativeLayout) rootView, lvVocabs, placeHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
