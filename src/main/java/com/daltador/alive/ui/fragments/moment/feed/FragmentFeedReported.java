/*
 * Ties the reported feed tab to EFeedType.REPORTED; the pager adds this tab only for supervisor
 * accounts, and the filter button is hidden on it.
 */
package com.daltador.alive.ui.fragments.moment.feed;

import com.daltador.alive.ui.fragments.FragmentFeedBase;
import com.daltador.moment.EFeedType;

public class FragmentFeedReported extends FragmentFeedBase {
    private static final EFeedType FEED_TYPE = EFeedType.REPORTED;

    @Override
    public EFeedType getFeedType() {
        return FEED_TYPE;
    }
}
