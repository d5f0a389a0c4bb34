/*
 * Declares an adapter that reports how many items it has and accepts new LanguageUser items.
 */
package com.daltador.alive.ui.view.complete_profile;

import com.daltador.alive.help_classes.LanguageUser;

public interface ILanguageAdapter {
    int getCount();

    void addItem(LanguageUser item);
}
