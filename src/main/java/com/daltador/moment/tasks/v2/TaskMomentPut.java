/*
 * Base for tasks that post content under an EFeedType. The constructor creates the put request and
 * sets its put type. start runs the task on the environment's executor only when a chat token
 * exists, and otherwise reports a TaskMomentException to the callback. buildRequest adds the
 * token, trust scores unless withTrustScore is overridden, and privileges. callTask parses the
 * response into JEMomentObject items, puts them at the cache head, and lets the subclass turn them
 * into T through createResult.
 */
package com.daltador.moment.tasks.v2;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.serialization.JsonHelper;
import com.daltador.moment.EFeedType;
import com.daltador.moment.interfaces.MomentListener;
import com.daltador.moment.jemodels.JEMomentBody;
import com.daltador.moment.jemodels.JEMomentObject;
import com.daltador.moment.main.interfaces.IAccount;
import com.daltador.moment.main.interfaces.IMEnvironment;
import com.daltador.moment.main.interfaces.IRequestMomentPut;
import com.daltador.moment.main.interfaces.request.IRequestMomentAbstracts;
import com.daltador.moment.tasks.TaskMomentException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

abstract class TaskMomentPut<T> extends AbstractMomentUITask<T> {

	private final EFeedType _feedType;
	protected IRequestMomentPut _request;

	TaskMomentPut(IMEnvironment environment, MomentListener<T> callback, EFeedType feedType) {
		super(environment, callback);
		_feedType = feedType;
		// initRequest must come before setPutType because it creates _request. An override runs
		// before the subclass's own fields are assigned.
		initRequest();
		_request.setPutType(feedType);
	}

	protected void initRequest() {
		_request = getEnvironment().request().momentPut();
	}

	@Override
	public void start() {
		// With an empty token the task is never queued, and the failure is reported on the thread
		// that called start.
		if (false == StringHelper.isEmpty(getChatToken())) {
			getEnvironment().executor().getExecutor().execute(this);
		} else {
			final MomentListener<T> listener = getCallback();
			// With no callback the missing token goes unreported.
			if (null != listener) {
				listener.onFailure(new TaskMomentException());
			}
		}
	}

	@Override
	void onResult(final MomentListener<T> callback, final List<T> result) {
		callback.onReceive(result, false);
	}

	@Override
	protected IRequestMomentAbstracts buildRequest() {
		_request.addChatToken();
		IAccount account = getAccount();
		// A hook that returns true here; a subclass can return false to leave trust scores out.
		if (withTrustScore()) {
			_request.addTrustScore(account.getTrustScores());
		}
		_request.addPrivileges(account.getPrivileges());
		return _request;
	}

	EFeedType getFeedType() {
		return _feedType;
	}

	@Override
	protected List<T> callTask(JEMomentBody body) {
		List<JEMomentObject> list = parse(body.getItems());
		if (null != list) {
			// The whole parsed list goes into the cache head, using its own size as the count.
			getCache().cacheMoment().head(getFeedType(), list, list.size());
		}
		// createResult receives the parsed list as is, which may be null.
		return createResult(list);
	}

	/**
	 * Single-argument parse that always uses this class's JEMomentObject creator, whatever T is.
	 */
	protected List<JEMomentObject> parse(JSONArray items) {
		return JsonHelper.getFromArray(items, getCreator());
	}

	protected JsonEntry.IListCreator<JEMomentObject> getCreator() {
		return new JsonEntry.IListCreator<JEMomentObject>() {

			@Override
			public List<JEMomentObject> newList() {
				return new ArrayList<JEMomentObject>();
			}

			@Override
			public JEMomentObject newItem(String name, JSONObject o) {
				return new JEMomentObject(o);
			}
		};
	}

	/**
	 * Converts the server's posted objects into the result type the callback expects.
	 */
	abstract List<T> createResult(List<JEMomentObject> result);

	boolean withTrustScore() {
		return true;
	}

}
