/*
 * Refreshes the head of a feed. buildRequest sends info on the last cached posts, limited by
 * getCount. callTask parses the items and records hasMore. A non-empty result is merged into the
 * cache head and profiles are synced; an empty one resets the cached feed. The returned list has
 * posts by blocked owners mapped to null.
 */
package com.daltador.moment.tasks.v2;

import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.moment.EFeedType;
import com.daltador.moment.interfaces.MomentListener;
import com.daltador.moment.jemodels.JEMomentBody;
import com.daltador.moment.jemodels.JEMomentObject;
import com.daltador.moment.main.interfaces.IMEnvironment;
import com.daltador.moment.main.interfaces.request.IRequestMomentAbstracts;

import java.util.ArrayList;
import java.util.List;

public class TaskMomentPullToRefresh extends TaskMomentGet {

	public TaskMomentPullToRefresh(IMEnvironment environment, EFeedType feedType, MomentListener<JEMomentObject> callback) {
		super(environment, feedType, callback);
	}

	@Override
	protected List<JEMomentObject> callTask(JEMomentBody body) {
		List<JEMomentObject> result = parse(body.getItems(), getCreator());
		setHasMore(body.hasMore());
		// This presized empty list is only returned when the response has no items.
		List<JEMomentObject> list = new ArrayList<JEMomentObject>((int) body.getCount());
		if (false == result.isEmpty()) {
			// The list returned by head, with getCount as the limit, replaces the parsed items, so
			// the caller receives the cache's view. The true flag passed to syncProfileProxiesFull
			// differs from the false used when appending.
			list = getCache().cacheMoment().head(getFeedType(), result, getCount());
			syncProfileProxiesFull(list, true);
		} else {
			// An empty refresh clears this feed's cache, and an empty list is returned.
			getCache().cacheMoment().reset(getFeedType());
		}
		// blocked owners are mapped to null
		return Functions.map(list, object -> getEnvironment().isBlockedCommon(object.getOwnerId()) ? null : object);
	}

	@Override
	protected IRequestMomentAbstracts buildRequest() {
		IRequestMomentAbstracts requestMomentPull = super.buildRequest();
		// The cache supplies info on up to getCount last posts for this feed.
		requestMomentPull.addLastPostInfos(getCache().getLastPosts(getFeedType(), getCount()));
		return requestMomentPull;
	}

}
