/*
 * Carries one flag saying whether the simplified live UI is on, set at construction and changeable
 * through setSimpleUi.
 */
package com.daltador.alive.entities.event;

public class LiveSimpleUiEvent {
    private boolean isSimpleUi;

    public LiveSimpleUiEvent(boolean isSimpleUi) {
        this.isSimpleUi = isSimpleUi;
    }

    public boolean isSimpleUi() {
        return isSimpleUi;
    }

    public void setSimpleUi(boolean simpleUi) {
        isSimpleUi = simpleUi;
    }
}
