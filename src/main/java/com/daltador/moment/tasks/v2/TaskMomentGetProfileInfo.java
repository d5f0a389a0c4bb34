/*
 * Requests moment profile info for one user and delivers it as a map keyed by user id. setUserId
 * records the id and adds it to the request created in the constructor. callTask parses the items
 * into JEMomentProfileInfo objects. onResult builds the map and makes sure the requested user
 * always has an entry, filling in a profile built from an empty JSON object when the server
 * returned none.
 */
package com.daltador.moment.tasks.v2;

import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.serialization.JsonHelper;
import com.daltador.moment.interfaces.IMomentProfileInfo;
import com.daltador.moment.interfaces.MomentListener;
import com.daltador.moment.jemodels.JEMomentBody;
import com.daltador.moment.jemodels.JEMomentProfileInfo;
import com.daltador.moment.main.interfaces.IMEnvironment;
import com.daltador.moment.main.interfaces.IRequestMomentsGetProfile;
import com.daltador.moment.main.interfaces.request.IRequestMomentAbstracts;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class TaskMomentGetProfileInfo extends AbstractMomentUITask<IMomentProfileInfo> {

	protected IRequestMomentsGetProfile _request;
	/**
	 * Kept so that onResult can make sure this user has an entry.
	 */
	private String _userId;

	public TaskMomentGetProfileInfo(IMEnvironment environment, MomentListener<IMomentProfileInfo> callback) {
		super(environment, callback);
		_request = environment.request().getProfile();
	}

	@Override
	void onResult(final MomentListener<IMomentProfileInfo> callback, final List<IMomentProfileInfo> result) {
		// In the HashMap, a user id that appears twice keeps the last item.
		Map<String, IMomentProfileInfo> map = new HashMap<String, IMomentProfileInfo>();
		// A null result still produces a map, holding only the placeholder.
		if (null != result) {
			for (IMomentProfileInfo item : result) {
				map.put(item.getUserId(), item);
			}
		}
		// For example, if "u1" was requested and only "u2" came back, the map is {"u2": info,
		// "u1": empty profile}. If setUserId was never called, the placeholder sits under the null
		// key.
		if (false == map.containsKey(_userId)) {
			map.put(_userId, new JEMomentProfileInfo(new JSONObject()));
		}
		callback.onReceive(map);
	}

	@Override
	protected IRequestMomentAbstracts buildRequest() {
		return _request;
	}

	@Override
	protected List<IMomentProfileInfo> callTask(JEMomentBody body) {
		return parse(body.getItems(), getCreator());
	}

	protected JsonEntry.IListCreator<IMomentProfileInfo> getCreator() {
		return new JsonEntry.IListCreator<IMomentProfileInfo>() {

			@Override
			public List<IMomentProfileInfo> newList() {
				return new ArrayList<IMomentProfileInfo>();
			}

			@Override
			public IMomentProfileInfo newItem(String name, JSONObject o) {
				return new JEMomentProfileInfo(o);
			}
		};
	}

	/**
	 * Must be called before the task runs; sets both the expected key and the request's user ids.
	 */
	public TaskMomentGetProfileInfo setUserId(final String userId) {
		_userId = userId;
		_request.addUserIds(JsonHelper.toArray(userId));
		return this;
	}
}
