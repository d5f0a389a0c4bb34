/*
 * Multi-select adapter that passes the context and count to AdapterMultiSelect and reports the
 * language supplied at construction through getAppLanguage.
 */
package com.daltador.alive.adapters;

import android.content.Context;

import com.daltador.alive.adapters.multiselect.AdapterMultiSelect;

public class AdapterCountryMultiSelect extends AdapterMultiSelect {
    private final String _appLanguage;

    public AdapterCountryMultiSelect(Context context, String appLanguage, int count) {
        super(context, count);
        _appLanguage = appLanguage;

    }

    @Override
    protected String getAppLanguage() {
        return _appLanguage;
    }
}
