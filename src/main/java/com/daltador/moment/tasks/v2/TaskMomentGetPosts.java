/*
 * Fetches a further page of a feed and appends it to the cached feed. buildRequest extends the
 * base request with the id of the top cached post as the initial index. callTask parses the items,
 * records hasMore, turns posts by blocked owners into nulls, appends the mapped list to the cache
 * tail and syncs full profiles.
 */
package com.daltador.moment.tasks.v2;

import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.moment.EFeedType;
import com.daltador.moment.interfaces.MomentListener;
import com.daltador.moment.jemodels.JEMomentBody;
import com.daltador.moment.jemodels.JEMomentObject;
import com.daltador.moment.main.interfaces.IMEnvironment;
import com.daltador.moment.main.interfaces.request.IRequestMomentAbstracts;

import java.util.List;

public class TaskMomentGetPosts extends TaskMomentGet<JEMomentObject> {

	public TaskMomentGetPosts(IMEnvironment environment, EFeedType feedType, MomentListener<JEMomentObject> callback) {
		super(environment, feedType, callback);
	}

	@Override
	protected List<JEMomentObject> callTask(JEMomentBody body) {
		List<JEMomentObject> result = parse(body.getItems(), getCreator());
		// Set before the emptiness check, so an empty page still updates hasMore.
		setHasMore(body.hasMore());
		// An empty page touches neither the cache nor the profiles and is returned as is.
		if (false == result.isEmpty()) {
			// blocked owners are mapped to null
			result = Functions.map(result, object -> getEnvironment().isBlockedCommon(object.getOwnerId()) ? null : object);
			// The mapped list, with nulls where blocked owners' posts were, is what the cache
			// receives and the caller gets.
			getCache().cacheMoment().tail(getFeedType(), result);
			syncProfileProxiesFull(result, false);
		}
		return result;
	}

	@Override
	protected IRequestMomentAbstracts buildRequest() {
		IRequestMomentAbstracts requestMomentPull = super.buildRequest();
		JEMomentObject topMoment = getCache().cacheMoment().top(getFeedType());
		if (null != topMoment) {
			// The id of the newest cached post for this feed goes out as the initial index.
			requestMomentPull.addInitialIndex(topMoment.getId());
		}
		return requestMomentPull;
	}
}
