/*
 * Abstract fragment base that holds a help-section catalog loader, which callers assign through
 * setLoader and subclasses read through getLoader; onViewCreated only defers to the parent.
 */
package com.daltador.alive.hellpal.fragments;

import android.os.Bundle;
import android.view.View;

import com.daltador.alive.help_classes.catalogs.loaders.CatalogLoaderHelpSection;
import com.daltador.alive.ui.fragments.HPFragment;

public abstract class FragmentAbstractHelps extends HPFragment {

    /**
     * Stays null until setLoader is called.
     */
    protected CatalogLoaderHelpSection _loader;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    protected CatalogLoaderHelpSection getLoader() {
        return _loader;
    }

    public void setLoader(CatalogLoaderHelpSection _loader) {
        this._loader = _loader;
    }
}
