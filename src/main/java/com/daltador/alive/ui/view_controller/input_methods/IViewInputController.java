/*
 * Input view controller that is also a keyboard holder and can be enabled, unfocused, cancelled,
 * paused and resumed.
 */
package com.daltador.alive.ui.view_controller.input_methods;

import com.daltador.alive.common.help_classes.IKeyboardHolder;

public interface IViewInputController extends IKeyboardHolder {

    void enable(boolean value);

    void resetFocus();

    boolean onCancel();

    void onPause();

    void onResume();

}
