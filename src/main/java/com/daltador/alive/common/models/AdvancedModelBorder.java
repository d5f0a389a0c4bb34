/*
 * A list-item model that adds a visibility flag, true until setVisible changes it. Its prototype
 * copy keeps only the type, so a copied border is visible again whatever its source held.
 */
package com.daltador.alive.common.models;

public class AdvancedModelBorder extends AdvancedModel {

    private boolean _isVisible = true;

    public AdvancedModelBorder(int type) {
        super(type);
    }

    @Override
    public AdvancedModelBorder createInstance() {
        return new AdvancedModelBorder(getType());
    }

    public boolean isVisible() {
        return _isVisible;
    }

    public AdvancedModelBorder setVisible(boolean isVisible) {
        this._isVisible = isVisible;
        return this;
    }
}
