/*
 * Ties the followed feed tab to EFeedType.FOLLOWED, a type for which the root fragment hides its
 * filter button.
 */
package com.daltador.alive.ui.fragments.moment.feed;

import com.daltador.alive.ui.fragments.FragmentFeedBase;
import com.daltador.moment.EFeedType;

public class FragmentFeedFollowed extends FragmentFeedBase {

	private static final EFeedType FEED_TYPE = EFeedType.FOLLOWED;

	@Override
	public EFeedType getFeedType() {
		return FEED_TYPE;
	}

}
