/*
 * Reports task built on raw TaskMomentGet with the feed type fixed to EFeedType.NONE. buildRequest
 * adds the id of the top cached post for that type as the initial index. callTask returns null
 * without reading the body.
 */
package com.daltador.moment.tasks.v2;

import com.daltador.moment.EFeedType;
import com.daltador.moment.interfaces.MomentListener;
import com.daltador.moment.jemodels.JEMomentBody;
import com.daltador.moment.jemodels.JEMomentObject;
import com.daltador.moment.main.interfaces.IMEnvironment;
import com.daltador.moment.main.interfaces.request.IRequestMomentAbstracts;

import java.util.List;

public class TaskMomentGetReports extends TaskMomentGet {

	/**
	 * Package-private; every cache lookup for this task uses the NONE bucket.
	 */
	TaskMomentGetReports(IMEnvironment environment, MomentListener<JEMomentObject> callback) {
		super(environment, EFeedType.NONE, callback);
	}

	@Override
	protected IRequestMomentAbstracts buildRequest() {
		IRequestMomentAbstracts requestMomentPull = super.buildRequest();
		JEMomentObject topMoment = getCache().cacheMoment().top(getFeedType());
		if (null != topMoment) {
			requestMomentPull.addInitialIndex(topMoment.getId());
		}
		return requestMomentPull;
	}

	@Override
	protected List<JEMomentObject> callTask(JEMomentBody body) {
		return null;
	}
}
