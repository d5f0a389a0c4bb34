/*
 * Base for language pickers built around a ViewControllerDialogListPicker. The picker is created
 * in the constructor, but it only receives its context, title and this object as callback when a
 * subclass calls initControls. A chosen language is forwarded to the
 * IControllerAppLanguageCallback and dropped if that callback is null. Closing the dialog calls
 * cancelDialog on the same callback.
 */
package com.daltador.alive.controllers;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.daltador.alive.adapters.AbstractAdapterCatalog2;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.models.ModelLanguage;
import com.daltador.alive.ui.view.complete_profile.ViewControllerDialogListPicker;

public class AbstractControllerLanguage implements ViewControllerDialogListPicker.IListPickerCallback {
    public interface IControllerAppLanguageCallback {
        void onItemSelect(ModelLanguage model, View viewContainer);

        void cancelDialog();
    }

    private final ViewControllerDialogListPicker _listPicker;
    private final IHPAccountEnvironment _environment;
    private final IControllerAppLanguageCallback _callback;

    private final Context _context;

    AbstractControllerLanguage(final Context context, final IHPAccountEnvironment environment, IControllerAppLanguageCallback callback) {
        _callback = callback;
        _environment = environment;
        _context = context;
        _listPicker = new ViewControllerDialogListPicker();
    }

    public View getView() {
        return _listPicker.getView();
    }

    protected IHPAccountEnvironment getEnvironment() {
        return _environment;
    }

    /**
     * Resolves the current app language from the environment given at construction.
     */
    protected String getAppLanguage() {
        return HPLanguageHelper.getCurrentAppLanguage(getEnvironment());
    }

    void onItemSelect(ModelLanguage model, View viewContainer) {
        if (_callback == null) {
            return;
        }
        _callback.onItemSelect(model, viewContainer);
    }

    protected Context getContext() {
        return _context;
    }

    protected void initControls(Context context, String title) {
        _listPicker.init(context, title, this);
    }

    @Override
    public void closeDialog() {
        _callback.cancelDialog();
    }

    /**
     * Builds a fresh Bundle on each call, so a caller can change it without affecting later calls.
     */
    public Bundle getDialogConfig() {
        Bundle bundle = new Bundle();
        bundle.putInt("State", 3);
        return bundle;
    }

    /**
     * Returns no adapter unless a subclass overrides this method.
     */
    @Override
    public AbstractAdapterCatalog2 getAdapter() {
        return null;
    }

}
