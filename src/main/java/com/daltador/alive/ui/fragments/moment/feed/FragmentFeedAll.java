/*
 * Ties the all feed tab to EFeedType.ALL, which the root fragment uses to find and reload this tab
 * after a moment is created.
 */
package com.daltador.alive.ui.fragments.moment.feed;

import com.daltador.alive.ui.fragments.FragmentFeedBase;
import com.daltador.moment.EFeedType;

public class FragmentFeedAll extends FragmentFeedBase {
    private static final EFeedType FEED_TYPE = EFeedType.ALL;

    @Override
    public EFeedType getFeedType() {
        return FEED_TYPE;
    }
}
