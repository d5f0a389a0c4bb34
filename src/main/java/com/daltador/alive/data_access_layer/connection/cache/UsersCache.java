package com.daltador.alive.data_access_layer.connection.cache;

import com.daltador.alive.data_access_layer.connection.EntityCache;
import com.daltador.alive.entities.profile.UProfile;

/**
 * Profiles are keyed by the user id string.
 */
public class UsersCache extends EntityCache<String, UProfile> {

    /**
     * Caches the profile by user id unless it is already cached or has no valid id.
     * @param value entity
     */
    public void put(UProfile value) {
        int id = value.getId();
        if (id <= 0)
            return;
        String key = value.getUserID();
        // The first cached profile for a key wins; later puts never replace it.
        if (containsKey(key))
            return;
        super.put(key, value);
    }

}
