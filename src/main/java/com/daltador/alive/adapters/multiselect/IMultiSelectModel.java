/*
 * Item contract: a string key identifying it in a selection, and a factory for its row controller.
 */
package com.daltador.alive.adapters.multiselect;

import android.content.Context;

public interface IMultiSelectModel {
       String getKey();
       MultiSelectController createMultiSelectController(Context context);
}
