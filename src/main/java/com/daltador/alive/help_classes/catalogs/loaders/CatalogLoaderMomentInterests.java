/*
 * Interest loader that keeps only entries flagged for use in moments. This check replaces the
 * disabled check rather than adding to it.
 */
package com.daltador.alive.help_classes.catalogs.loaders;

import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.servers.web.entities.JInterestEntry;

public class CatalogLoaderMomentInterests extends CatalogLoaderInterests {

    public CatalogLoaderMomentInterests(final IHPAccountEnvironment env, String locale) {
        super(env, locale);
    }

    @Override
    protected boolean isUsing(JInterestEntry interest) {
        return interest.getData().isUseInMoments();
    }
}
