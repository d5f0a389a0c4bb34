/*
 * Implements IModelConnectedPlaces as a mutable holder of a description string and an optional
 * ModelCountry. Name, short name and image all come from the country. When the country is null,
 * the name getters return null and bindImage does nothing, so callers should test isEmpty before
 * relying on them.
 */
package com.daltador.alive.ui.view.complete_profile;

import android.widget.ImageView;

import com.daltador.alive.models.ModelCountry;

public class ModelConnectedPlaces implements IModelConnectedPlaces {

    public static ModelConnectedPlaces create(String desc, ModelCountry model) {
        return new ModelConnectedPlaces(desc, model);
    }

    private String _description;
    private ModelCountry _country;

    public ModelConnectedPlaces(String desc, ModelCountry model) {
        _description = desc;
        _country = model;
    }

    @Override
    public String getDescription() {
        return _description;
    }

    @Override
    public void setDescription(String desc) {
        _description = desc;
    }

    @Override
    public boolean isEmpty() {
        // Emptiness depends only on the country; a description alone still counts as empty.
        return getModel() == null;
    }

    @Override
    public String getName() {
        ModelCountry item = getModel();
        // Returns null rather than a placeholder when no country is set.
        return item != null ? item.getName() : null;
    }

    @Override
    public String getShortName() {
        ModelCountry item = getModel();
        return item != null ? item.getShortName() : null;
    }

    @Override
    public void bindImage(ImageView imgFlag) {
        ModelCountry item = getModel();
        // With no country the ImageView keeps whatever image it already shows.
        if (item != null) item.bindImage(imgFlag);
    }

    @Override
    public void setModel(ModelCountry model) {
        _country = model;
    }

    @Override
    public ModelCountry getModel() {
        return _country;
    }
}
