package com.daltador.alive.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.daltador.alive.help_classes.catalogs.CountriesCache;
import com.daltador.alive.servers.AppServices;
import com.daltador.alive.servers.web.entities.JCountryEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The phone country list is filled from the country catalog, so a phone code finds its country.
 */
@RunWith(RobolectricTestRunner.class)
public class AdapterCountryPhoneTest {

    @Test
    public void phoneCodeFindsItsCountry() throws Exception {
        List<JCountryEntry> countries = new ArrayList<>();
        countries.add(new JCountryEntry("{\"shortName\":\"GBR\",\"name\":\"United Kingdom\",\"sortKey\":1000,\"data\":{\"phone\":{\"c\":44}}}"));
        countries.add(new JCountryEntry("{\"shortName\":\"FRA\",\"name\":\"France\",\"sortKey\":1000,\"data\":{\"phone\":{\"c\":33}}}"));
        Object catalogs = AppServices.getInstance().getCatalogsService();
        Field loaded = catalogs.getClass().getDeclaredField("_countries");
        loaded.setAccessible(true);
        loaded.set(catalogs, new CountriesCache(countries));

        AdapterCountryPhone adapter = new AdapterCountryPhone(RuntimeEnvironment.getApplication(), "en");

        assertNotNull(adapter.getCodeCountry("44"));
        assertEquals("GBR", adapter.getCodeCountry("44").getShortName());
    }
}
