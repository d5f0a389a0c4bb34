/*
 * Merge provider for profiles: both lookups match only rows whose type column holds PROFILE's
 * code, 3.
 */
package com.daltador.alive.data_access_layer.providers.merge;

import com.daltador.alive.data_access_layer.connection.IHPDataContext;

public class ProviderMergeProfile extends ProviderMerge {
    public ProviderMergeProfile(IHPDataContext dataContext) {
        super(dataContext);
    }

    @Override
    protected int getEntryType() {
        return EMergeEntryType.PROFILE.code;
    }
}
