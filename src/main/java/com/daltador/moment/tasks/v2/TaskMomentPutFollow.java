/*
 * Follows or unfollows users depending on the status flag. setUsers or setUser must be called
 * before the task runs. buildRequest builds follow entries with the manager's builder, then picks
 * either an unfollow request with user ids or a follow-put with trust scores and the entries.
 * callTask judges the outcome by the first entry. On follow, parsed items mean success and that
 * user is added to the following set, while an empty reply with status 5 in the CBG object throws
 * the follow-limit exception. On unfollow, an absent or empty CBG object counts as success and
 * removes the user.
 */
package com.daltador.moment.tasks.v2;

import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.serialization.JsonHelper;
import com.daltador.moment.interfaces.IMFollow;
import com.daltador.moment.interfaces.IMFollowPut;
import com.daltador.moment.interfaces.MomentListener;
import com.daltador.moment.jemodels.JEMomentBody;
import com.daltador.moment.jemodels.JEMomentFollow;
import com.daltador.moment.main.interfaces.IMEnvironment;
import com.daltador.moment.main.interfaces.request.IRequestMomentAbstracts;
import com.daltador.moment.tasks.TaskMomentException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONObject;

public class TaskMomentPutFollow extends AbstractMomentUITask<IMFollow> {

	private List<String> _users;
	private List<IMFollowPut> _follows;
	/**
	 * True follows, false unfollows.
	 */
	private final boolean _status;

	public TaskMomentPutFollow(IMEnvironment environment, boolean status, MomentListener<IMFollow> callback) {
		super(environment, callback);
		_status = status;
	}

	@Override
	void onResult(final MomentListener<IMFollow> callback, final List<IMFollow> result) {
		callback.onReceive(result);
	}

	@Override
	protected IRequestMomentAbstracts buildRequest() {
		// Built in both branches because callTask reads these entries, so buildRequest must run
		// before callTask.
		_follows = getManager().getBuilder().buildFollows(_users);
		IRequestMomentAbstracts request;
		if (false == _status) {
			request = getEnvironment().request().unFollow();
			request.addUserIds(JsonHelper.toArray(_users));
		} else {
			request = getEnvironment().request().followPut();
			request.addTrustScore(getEnvironment().getAccount().getTrustScores());
			request.addFollows(JsonHelper.toArray((Collection) _follows));
		}
		return request;
	}

	@Override
	protected List<IMFollow> callTask(JEMomentBody body) throws TaskMomentException {
		// Requires at least one user. Only the first entry's user id updates the local following
		// set.
		IMFollowPut returnFollow = _follows.get(0);
		List<IMFollow> follows = new ArrayList<IMFollow>();
		if (_status) {
			follows.addAll(parse(body.getItems(), getCreator()));
			if (false == follows.isEmpty()) {
				getEnvironment().addFollowing(returnFollow.getUserId());
			} else {
				// No items came back; the CBG object is read as a map from user id to a status
				// number.
				JSONObject cbg = body.getCBG();
				if (null != cbg) {
					int status = cbg.optInt(returnFollow.getUserId(), 0);
					// Status 5 throws the follow-limit exception. Any other value, or a missing
					// key (default 0), returns an empty list.
					if (status != 0 && status == 5) {
						throw TaskMomentException.followLimit();
					}
				}
			}
		} else {
			JSONObject cbg = body.getCBG();
			// A missing or empty CBG object counts as a successful unfollow; anything else returns
			// an empty list.
			if (null == cbg || cbg.length() == 0) {
				// On success the built follow entries themselves become the result.
				follows = new ArrayList(_follows);
				getEnvironment().deleteFollowing(returnFollow.getUserId());
			}
		}
		return follows;
	}

	protected JsonEntry.IListCreator<IMFollow> getCreator() {
		return new JsonEntry.IListCreator<IMFollow>() {

			@Override
			public List<IMFollow> newList() {
				return new ArrayList<IMFollow>();
			}

			@Override
			public IMFollow newItem(String name, JSONObject o) {
				return new JEMomentFollow(o);
			}
		};
	}

	public TaskMomentPutFollow setUsers(List<String> users) {
		_users = users;
		return this;
	}

	/**
	 * Wraps one user id in a list for setUsers.
	 */
	public TaskMomentPutFollow setUser(String user) {
		return setUsers(Functions.toArrayList(user));
	}
}
