/*
 * Sends a like for a moment. The constructor stores the like and the moment and creates the
 * put-like request. beforeExecute marks the like as changed and, when the moment has no likes of
 * mine, also sets visible state 1. buildRequest adds the like as a one-element array along with
 * trust scores. callTask parses the reply into JEMomentLike items, and onResult passes them on
 * without a hasMore flag.
 */
package com.daltador.moment.tasks.v2;

import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.serialization.JsonHelper;
import com.daltador.moment.interfaces.IMoment;
import com.daltador.moment.interfaces.IMomentLike;
import com.daltador.moment.interfaces.MomentListener;
import com.daltador.moment.jemodels.JEMomentBody;
import com.daltador.moment.jemodels.JEMomentLike;
import com.daltador.moment.main.interfaces.IMEnvironment;
import com.daltador.moment.main.interfaces.IRequestMomentPutLike;
import com.daltador.moment.main.interfaces.request.IRequestMomentAbstracts;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class TaskMomentPutLike extends AbstractMomentUITask<IMomentLike> {

	protected IRequestMomentPutLike _request;
	private final IMoment _moment;
	private final JEMomentLike _like;

	public TaskMomentPutLike(IMEnvironment environment, JEMomentLike like, IMoment moment, MomentListener<IMomentLike> callback) {
		super(environment, callback);
		_moment = moment;
		_like = like;
		initRequest();
	}

	private void initRequest() {
		_request = getEnvironment().request().putLike();
	}

	@Override
	void onResult(final MomentListener<IMomentLike> callback, final List<IMomentLike> result) {
		callback.onReceive(result);
	}

	protected JsonEntry.IListCreator<IMomentLike> getCreator() {
		return new JsonEntry.IListCreator<IMomentLike>() {

			@Override
			public List<IMomentLike> newList() {
				return new ArrayList<IMomentLike>();
			}

			@Override
			public IMomentLike newItem(String name, JSONObject o) {
				return new JEMomentLike(o);
			}
		};
	}

	@Override
	protected boolean beforeExecute() {
		try {
			// Both branches mark the like as changed; they differ only in the visible state set
			// below.
			if (_moment.getDynamicData().getMyLikes().size() > 0) {
				_like.setIsChanged(true);
			} else {
				_like.setIsChanged(true);
				// Applies only when the moment has no likes of mine.
				_like.setVisibleState(1);
			}
		} catch (Exception e) {
		}
		// Returns true in every case, including after an exception from reading the moment's data
		// was ignored.
		return true;
	}

	@Override
	protected List<IMomentLike> callTask(JEMomentBody body) {
		return parse(body.getItems(), getCreator());
	}

	@Override
	protected IRequestMomentAbstracts buildRequest() {
		// The like goes out wrapped in a JSON array, together with the account's trust scores.
		_request.addLikes(JsonHelper.toArray(_like));
		_request.addTrustScore(getAccount().getTrustScores());
		return _request;
	}
}
