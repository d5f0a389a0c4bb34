/*
 * A language controller that hands the context, account environment and callback to
 * AbstractControllerLanguage and passes the choose_incoming_translate_language string to
 * initControls. getAdapter builds the language catalog adapter and routes item clicks to
 * onItemSelect.
 */
package com.daltador.alive.controllers;

import android.content.Context;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AbstractAdapterCatalog2;
import com.daltador.alive.adapters.AdapterLanguageCategory2;
import com.daltador.alive.controllers.catalog.ICatalogModel;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.refactor.CatalogsService;
import com.daltador.alive.help_classes.refactor.service.LanguageService;
import com.daltador.alive.models.ModelLanguage;
import com.daltador.alive.ui.view_controller.view_factories.ViewFactoryCatalog;

import java.util.ArrayList;

public class ControllerTransactionLanguage extends AbstractControllerLanguage
{
    public  ControllerTransactionLanguage(final Context context, IHPAccountEnvironment accountEnv, IControllerAppLanguageCallback cb)
    {
        super(context, accountEnv, cb);
        initControls(context, ContextHelper.getString(R.string.choose_incoming_translate_language));
    }

    @Override
    public AbstractAdapterCatalog2 getAdapter()
    {
        // The language service is given an empty filter list before the adapter is built on it.
        LanguageService service = CatalogsService.getService(LanguageService.class).setFilter(new ArrayList<>());
        // On each click the item is cast to ModelLanguage, wrapped in a new ControllerLanguage
        // view with a white background, and passed to onItemSelect together with that view.
        AdapterLanguageCategory2 adapter = new AdapterLanguageCategory2(service, new ViewFactoryCatalog(view -> {
            ModelLanguage item = (ModelLanguage)view;
            ControllerLanguage control = ControllerLanguage.newInstance(getContext(), R.layout.control_icontext, item);
            control.getView().setBackgroundResource(R.color.lrp_white);
            onItemSelect(item, control.getView());
        }));
        return adapter;
    }
}
