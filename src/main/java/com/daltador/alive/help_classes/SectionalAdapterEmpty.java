/*
 * Minimal SectionalListAdapter: it reports LanguageHelper's default language as the app language
 * and returns null from getView for every position, giving no row views of its own.
 */
package com.daltador.alive.help_classes;

import android.view.View;
import android.view.ViewGroup;

import com.daltador.alive.common.help_classes.LanguageHelper;
import com.daltador.alive.ui.custom.SectionalListView;

public class SectionalAdapterEmpty extends SectionalListView.SectionalListAdapter {

    @Override
    protected String getAppLanguage() {
        return LanguageHelper.getDefaultLanguage();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return null;
    }
}
