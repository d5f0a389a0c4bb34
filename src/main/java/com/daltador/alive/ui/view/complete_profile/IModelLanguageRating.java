/*
 * Picker item that pairs the user's LanguageUser record with a ModelLanguage and exposes its sort
 * order and its rating, which can be changed.
 */
package com.daltador.alive.ui.view.complete_profile;

import com.daltador.alive.help_classes.LanguageUser;
import com.daltador.alive.models.ModelLanguage;

public interface IModelLanguageRating extends IVCSelectItem {
    LanguageUser getLanguageUser();

    boolean isEmpty();

    ModelLanguage getModel();
    int getSort();
    int getRating();
    void setRating(int rating);
}
