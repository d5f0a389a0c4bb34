/*
 * Picker item made of a ModelCountry plus editable description text, with a check for whether it
 * is empty.
 */
package com.daltador.alive.ui.view.complete_profile;

import com.daltador.alive.models.ModelCountry;

public interface IModelConnectedPlaces extends IVCSelectItem {
    String getDescription();
    void setDescription(String desc);

    boolean isEmpty();

    ModelCountry getModel();
    void setModel(ModelCountry model);
}
