/*
 * Lets a caller set the selected stickers tab by index.
 */
package com.daltador.alive.ui.view_controller.input_methods;

public interface IStickersController {
    void setStickersTab(int selectedTabIndex);
}
