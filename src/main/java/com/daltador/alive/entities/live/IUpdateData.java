/*
 * Read-only text paired with an int progress value.
 */
package com.daltador.alive.entities.live;

public interface IUpdateData {
    String getText();
    int getProgress();
}
