/*
 * Holds interest entries and, via createMap, an index of them keyed by code, sized from the
 * current entry count.
 */
package com.daltador.alive.help_classes.catalogs;

import com.daltador.alive.entities.Common;
import com.daltador.alive.servers.web.entities.JInterestEntry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InterestsCache extends AbstractCache<JInterestEntry> {

    InterestsCache() {
        super(new ArrayList<>());
    }


    InterestsCache(List<JInterestEntry> items) {
        super(items);
    }


    @Override
    protected Map<String, JInterestEntry> createMap() {
        Map<String, JInterestEntry> map = new HashMap<>(Common.getHashMapCapacity(size()));
        for (JInterestEntry interestEntry : this) {
            // When codes repeat, the entry iterated last owns the map slot.
            map.put(interestEntry.getCode(), interestEntry);
        }
        return map;
    }
}
