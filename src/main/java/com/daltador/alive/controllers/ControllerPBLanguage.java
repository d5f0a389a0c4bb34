/*
 * Builds the picker for the phrasebook language on top of the shared language controller. The
 * constructor fills the base controls with the choose-phrasebook-language title. getAdapter wraps
 * the catalog's language service in a category adapter, and its model callback turns each picked
 * language into a ready-made view for onItemSelect.
 */
package com.daltador.alive.controllers;

import android.content.Context;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AbstractAdapterCatalog2;
import com.daltador.alive.adapters.AdapterLanguageCategory2;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.refactor.CatalogsService;
import com.daltador.alive.help_classes.refactor.service.LanguageService;
import com.daltador.alive.models.ModelLanguage;
import com.daltador.alive.ui.view_controller.view_factories.ViewFactoryCatalog;

import java.util.ArrayList;

public class ControllerPBLanguage extends AbstractControllerLanguage {
    public ControllerPBLanguage(Context context, IHPAccountEnvironment iHPAccountController, IControllerAppLanguageCallback _callback) {
        super(context, iHPAccountController, _callback);
        // The title string is passed to the base initControls, which runs only after the base
        // constructor has stored the context, account environment and callback.
        this.initControls(context, ContextHelper.getString(R.string.choose_phrasebook_language));
    }

    @Override
    public AbstractAdapterCatalog2 getAdapter() {
        // The service comes from the shared CatalogsService registry and is given an empty filter
        // list before the adapter wraps it.
        LanguageService srv = CatalogsService.getService(LanguageService.class).setFilter(new ArrayList<>());
        return new AdapterLanguageCategory2(srv, new ViewFactoryCatalog(model -> {
                ModelLanguage language = (ModelLanguage) model;
                // A fresh control_icontext view is built for the picked language and given a white
                // background. Both the language and that view then go to onItemSelect.
                ControllerLanguage ctrl = ControllerLanguage.newInstance(getContext(), R.layout.control_icontext, language);
                ctrl.getView().setBackgroundResource(R.color.lrp_white);
                onItemSelect(language, ctrl.getView());
            }));
    }
}
