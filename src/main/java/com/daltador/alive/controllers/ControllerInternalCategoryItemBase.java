/*
 * Abstract base for phrasebook category item controllers that keeps the HUD root view for
 * subclasses. Subclasses supply the view, hiding, state, data binding, expansion and back
 * handling. The padded setData does nothing unless a subclass overrides it.
 */
package com.daltador.alive.controllers;

import android.view.View;

import com.daltador.alive.common.entities.phrasebook.EPhraseBookContentOrder;
import com.daltador.alive.common.ui.controls.HudRootView;
import com.daltador.alive.entities.phrasebook.IModelPhrasebookEntry;

import java.util.List;

public abstract class ControllerInternalCategoryItemBase {
    public abstract View getView();

    protected HudRootView _viewHud;

    /**
     * Package-private, so only subclasses in this package can call it.
     */
    ControllerInternalCategoryItemBase(HudRootView viewHud) {
        _viewHud = viewHud;
    }

    public abstract void onHide();

    public abstract void setState(boolean isSelfCategory, List<EPhraseBookContentOrder> phraseBookContentOrder);

    public abstract void setData(IModelPhrasebookEntry entry, int currentPosition);

    /**
     * Empty by default; padding values are ignored unless a subclass overrides this.
     */
    public void setData(IModelPhrasebookEntry entry, int currentPosition, int padding, int paddingTop) {
    }

    public abstract void phraseExpand(boolean isExpand);

    public abstract boolean onClickBack();
}
