/*
 * Merge provider for games: both lookups match only rows whose type column holds GAME's code, 2.
 */
package com.daltador.alive.data_access_layer.providers.merge;

import com.daltador.alive.data_access_layer.connection.IHPDataContext;

public class ProviderMergeGame extends ProviderMerge {
    public ProviderMergeGame(IHPDataContext dataContext) {
        super(dataContext);
    }

    @Override
    protected int getEntryType() {
        return EMergeEntryType.GAME.code;
    }
}
