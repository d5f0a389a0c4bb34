/*
 * Merge provider for folders: both lookups match only rows whose type column holds FOLDER's code,
 * 1.
 */
package com.daltador.alive.data_access_layer.providers.merge;

import com.daltador.alive.data_access_layer.connection.IHPDataContext;

public class ProviderMergeFolder extends ProviderMerge {
    public ProviderMergeFolder(IHPDataContext dataContext) {
        super(dataContext);
    }

    @Override
    protected int getEntryType() {
        return EMergeEntryType.FOLDER.code;
    }
}
