/*
 * Find-pal factory that narrows create and getViewType to find-pal types. It also exposes the
 * account environment, the callback, the show place and a parent layout id, and builds an actions
 * menu view for one profile in a given Context.
 */
package com.daltador.alive.ui.view_controller.view_factories;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.daltador.alive.entities.Common;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.models.IModelBase;
import com.daltador.alive.models.ModelFindProfile;
import com.daltador.alive.servers.chat.chat_container.IFindPalModel;
import com.daltador.alive.ui.view_controller.IViewControllerBase;

public interface IViewFindPallFactory extends IViewFactoryBase<IViewFindPalEntry, IFindPalModel> {
    IHPAccountEnvironment getEnvironment();

    View createActionsMenu(Context context, final ModelFindProfile previewAccountProfile);

    IViewFindPallCallback getCallback();


    Common.EShowPlace getShowPlace();

    IViewFindPalEntry create(ViewGroup parent, int viewType);

    int getViewType(IFindPalModel model);

    int getParentLayout();

    static IViewControllerBase defaultCreate(IViewFindPallFactory factory, ViewGroup parent, int viewType) {
        return factory.create(parent, viewType);
    }

    /**
     * Casts to IFindPalModel, so other non-null model types throw ClassCastException.
     * defaultCreate hands back the entry as the raw base controller type.
     */
    static int defaultGetViewType(IViewFindPallFactory factory, IModelBase entry) {
        return factory.getViewType((IFindPalModel) entry);
    }
}
