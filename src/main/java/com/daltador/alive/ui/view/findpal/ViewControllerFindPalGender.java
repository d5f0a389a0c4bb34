/*
 * Gender picker whose buttons show a choice only through the view's selected flag; the state
 * argument is ignored.
 */
package com.daltador.alive.ui.view.findpal;

import android.view.View;

import com.daltador.alive.ui.view.complete_profile.ViewControllerGenderPicker;

public class ViewControllerFindPalGender extends ViewControllerGenderPicker {

  public ViewControllerFindPalGender(View container, IViewControllerSexPickerCallback callback) {
    super(container, callback);
  }

  @Override
  protected void changeButtonState(boolean isSelected, int state, View btn) {
    btn.setSelected(isSelected);
  }
}
