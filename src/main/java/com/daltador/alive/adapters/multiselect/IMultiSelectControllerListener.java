/*
 * Row-to-adapter toggle callback; returning false makes the controller revert the checkbox.
 */
package com.daltador.alive.adapters.multiselect;

public interface IMultiSelectControllerListener {
    boolean onSelectionChanged(int position, boolean isSelected);
}
