/*
 * Ties the popular feed tab to EFeedType.POPULAR, the tab the root fragment selects first when it
 * sets up the pager.
 */
package com.daltador.alive.ui.fragments.moment.feed;

import com.daltador.alive.ui.fragments.FragmentFeedBase;
import com.daltador.moment.EFeedType;

public class FragmentFeedPopular extends FragmentFeedBase {
    private static final EFeedType FEED_TYPE = EFeedType.POPULAR;

    @Override
    public EFeedType getFeedType() {
        return FEED_TYPE;
    }

}
