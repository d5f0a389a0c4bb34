/*
 * Holds help entries and, through createMap, an index of them keyed by code. The map is sized from
 * the current entry count.
 */
package com.daltador.alive.help_classes.catalogs;

import com.daltador.alive.entities.Common;
import com.daltador.alive.servers.web.entities.JHelpEntry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HelpsCache extends AbstractCache<JHelpEntry> {


    HelpsCache() {
        super(new ArrayList<>());
    }


    HelpsCache(List<JHelpEntry> items) {
        super(items);
    }


    @Override
    protected Map<String, JHelpEntry> createMap() {
        Map<String, JHelpEntry> map = new HashMap<>(Common.getHashMapCapacity(size()));
        for (JHelpEntry helpEntry : this) {
            // If two entries share a code, the one iterated later replaces the earlier in the map.
            map.put(helpEntry.getCode(), helpEntry);
        }
        return map;
    }
}
