/*
 * Creates the row controllers for the suggestion list: VIEW_TYPE_MENTION gives a
 * ViewControllerMentionItem that is wired to the click callback and to this factory, and any other
 * type yields null. The view type of each entry is taken from the model itself.
 */
package com.daltador.alive.ui.view_controller.mentions;

import android.view.ViewGroup;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;

public class ViewFactoryMentions implements IViewFactoryMentions {
    /**
     * Used by this switch and returned by ModelUserSuggestions.getViewType, so every user
     * suggestion maps to the mention row.
     */
    public static final int VIEW_TYPE_MENTION = 100;

    private final ViewControllerMentionItem.IViewMentionCallback _callback;
    private final IHPAccountEnvironment _environment;

    ViewFactoryMentions(IHPAccountEnvironment environment, ViewControllerMentionItem.IViewMentionCallback callback) {
        _callback = callback;
        _environment = environment;
    }

    @Override
    public ViewControllerMentionItem.IViewMentionCallback getCallback() {
        return _callback;
    }

    @Override
    public IHPAccountEnvironment getEnvironment() {
        return _environment;
    }


    @Override
    public IViewMentionItem
    create(
            ViewGroup parent,
            int viewType) {

        ViewControllerMentionItem viewController = null;
        switch (viewType) {
            case VIEW_TYPE_MENTION:
                viewController =
                        new ViewControllerMentionItem(
                                getEnvironment(),
                                parent,
                                R.layout.layout_cell_usersuggestion);
                break;
        }

        // Only a created controller is wired; for other types null is returned as is.
        if (viewController != null) {
            viewController.setCallback(_callback);
            viewController.setViewFactory(this);
        }

        return viewController;
    }

    @Override
    public int getViewType(IMentionModel entry) {
        return entry.getViewType();
    }

}
