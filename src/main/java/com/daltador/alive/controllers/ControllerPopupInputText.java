/*
 * Shows a full-width popup window anchored to the bottom of the given parent view, hosting the
 * smiley panel from ControllerPopupSmiles. The popup is created only when none exists: the smiles
 * controller is initialized first, then the window is built around a cached root view. Every show
 * call adjusts the panel to the keyboard height. hide dismisses the window and drops it, so the
 * next show builds a new one around the same root view.
 */
package com.daltador.alive.controllers;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.IKeyboardHolder;

public class ControllerPopupInputText {

  private ControllerPopupSmiles _controllerPopupSmiles;
  private Context _context;
  private PopupWindow _popupChatTextKeyboard;
  private View _rootView, _viewParent;
  private FrameLayout _rootSmiles;

  public ControllerPopupInputText(
      Context context, View viewParent, IKeyboardHolder keyboardContext) {
    _context = context;
    _viewParent = viewParent;
    _controllerPopupSmiles = new ControllerPopupSmiles(context, keyboardContext);
  }

  public ControllerPopupSmiles getControllerPopupSmiles() {
    return _controllerPopupSmiles;
  }

  public void show() {

    if (_popupChatTextKeyboard == null) {
      _controllerPopupSmiles.init();
      // Passing false for focusable means the popup does not take focus from the window beneath
      // it.
      _popupChatTextKeyboard = new PopupWindow(getView(), WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, false);
      _popupChatTextKeyboard.showAtLocation(_viewParent, Gravity.BOTTOM, 0, 0);
    }
    _controllerPopupSmiles.updateByKeyboardHeight();
  }

  public void hide() {
    // Has no effect when no popup is currently showing.
    if (_popupChatTextKeyboard != null && _popupChatTextKeyboard.isShowing()) {
      _popupChatTextKeyboard.dismiss();
      _popupChatTextKeyboard = null;
    }
  }

  /**
   * The layout is inflated and the smiles panel is added only once, so every popup reuses the same
   * views.
   */
  private View getView() {
    if (_rootView == null) {
      _rootView = LayoutInflater.from(_context).inflate(R.layout.layout_pupupchatinputtext, null);
      _rootSmiles = _rootView.findViewById(R.id.content_frameSmiles);
      _rootSmiles.addView(
          _controllerPopupSmiles.getPopupView(),
          new FrameLayout.LayoutParams(
              FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
    }
    return _rootView;
  }
}
