/*
 * Same checkable list controller, except that createAdapter builds an interests-specific adapter
 * with the same multi-select view factory; all selection, limit and filter behaviour is inherited.
 */
package com.daltador.alive.controllers;

import com.daltador.alive.adapters.AbstractAdapterCatalog2;
import com.daltador.alive.adapters.AdapterInterestsCategory2;
import com.daltador.alive.help_classes.refactor.BaseService;
import com.daltador.alive.ui.view_controller.view_factories.ViewFactoryCatalogMultiply;

import java.util.Set;

public class ControllerCheckableRecyclerInterest extends ControllerCheckableRecycler {
    ControllerCheckableRecyclerInterest(final BaseService loader, Set<String> selectedInterests, int limitation, IControllerCheckableChangedCallBack callBack) {
        super(loader, selectedInterests, limitation, callBack);
    }

    @Override
    protected AbstractAdapterCatalog2 createAdapter(BaseService _loader) {
        return new AdapterInterestsCategory2(_loader, new ViewFactoryCatalogMultiply(this));
    }
}
