/*
 * Cache of currency entries that looks them up by currency code. The map is built on the first get
 * from the current list.
 */
package com.daltador.alive.help_classes.catalogs;

import com.daltador.alive.entities.Common;
import com.daltador.alive.servers.web.entities.JCurrencyEntry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CurrenciesCache
extends AbstractCache<JCurrencyEntry> {
    CurrenciesCache(){
        super(new ArrayList<JCurrencyEntry>());
    }

    CurrenciesCache(List<JCurrencyEntry> items){
        super(items);
    }

    @Override
    protected Map<String, JCurrencyEntry> createMap(){
        // The map is sized from the item count; entries with the same code keep the last one in
        // list order.
        Map<String, JCurrencyEntry> map = new HashMap<>(Common.getHashMapCapacity(size()));
        for(JCurrencyEntry item : this)
            map.put(item.getCode(), item);
        return map;
    }
}
