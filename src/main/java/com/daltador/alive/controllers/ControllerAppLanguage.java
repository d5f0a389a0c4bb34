/*
 * Specializes the language picker for choosing the app language, with its title taken from the
 * select_language string. getAdapter builds the catalog adapter over the language service's data.
 * For each model that the view factory handles, it creates a language row with a white background
 * and hands it to onItemSelect.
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

public class ControllerAppLanguage extends AbstractControllerLanguage
{
    public ControllerAppLanguage(Context context, IHPAccountEnvironment viewModel, IControllerAppLanguageCallback callback)
    {
        super(context,viewModel,callback);
        initControls(context, ContextHelper.getString(R.string.select_language));
    }


    @Override
    public AbstractAdapterCatalog2 getAdapter()
    {
        // The filter is set to an empty list before the adapter is built. The factory casts every
        // model to ModelLanguage, so the service must supply only that type.
        return new AdapterLanguageCategory2(CatalogsService.getService(LanguageService.class).setFilter(new ArrayList<>()), new ViewFactoryCatalog(model->
        {
            ModelLanguage modelLanguage = (ModelLanguage) model;
            ControllerLanguage controllerLanguage = ControllerLanguage.newInstance(getContext(), R.layout.control_icontext, modelLanguage);
            controllerLanguage.getView().setBackgroundResource(R.color.lrp_white);
            onItemSelect(modelLanguage,controllerLanguage.getView());

        }));
    }
}
