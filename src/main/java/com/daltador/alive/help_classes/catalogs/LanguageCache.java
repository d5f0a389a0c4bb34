/*
 * Holds language entries and, via createMap, an index keyed by short name rather than code. The
 * index is sized from the entry count.
 */
package com.daltador.alive.help_classes.catalogs;

import com.daltador.alive.entities.Common;
import com.daltador.alive.servers.web.entities.JLanguageEntry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LanguageCache extends AbstractCache<JLanguageEntry> {

    LanguageCache() {
        super(new ArrayList<>());
    }


    LanguageCache(List<JLanguageEntry> items) {
        super(items);
    }


    @Override
    protected Map<String, JLanguageEntry> createMap() {
        Map<String, JLanguageEntry> map = new HashMap<>(Common.getHashMapCapacity(size()));
        for (JLanguageEntry languageEntry : this) {
            // When short names repeat, the entry iterated last owns the map slot.
            map.put(languageEntry.getShortName(), languageEntry);
        }
        return map;
    }

}
