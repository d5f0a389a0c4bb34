/*
 * Cache of country entries that looks them up by short name. The map is built on the first get
 * from the current list.
 */
package com.daltador.alive.help_classes.catalogs;

import com.daltador.alive.entities.Common;
import com.daltador.alive.servers.web.entities.JCountryEntry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CountriesCache
extends AbstractCache<JCountryEntry> {
	protected CountriesCache(){
		super(new ArrayList<JCountryEntry>());
	}

	public CountriesCache(List<JCountryEntry> list){
		super(list);
	}

	@Override
	protected Map<String, JCountryEntry> createMap(){
		// The map is sized from the item count; entries sharing a short name keep the last one in
		// list order.
		Map<String, JCountryEntry> map = new HashMap<>(Common.getHashMapCapacity(size()));
		for(JCountryEntry country : this)
			map.put(country.getShortName(), country);
		return map;
	}
}
