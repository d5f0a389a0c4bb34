/*
 * Fetches posts by their ids from the server. setPostID adds an id to the request created in the
 * constructor, and buildRequest returns that request unchanged. callTask parses the response items
 * into JEMomentObject instances, and onResult delivers them with hasMore false. Nothing here reads
 * or writes the moment cache.
 */
package com.daltador.moment.tasks.v2;

import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.serialization.JsonHelper;
import com.daltador.moment.interfaces.MomentListener;
import com.daltador.moment.jemodels.JEMomentBody;
import com.daltador.moment.jemodels.JEMomentObject;
import com.daltador.moment.main.interfaces.IMEnvironment;
import com.daltador.moment.main.interfaces.IRequestMomentGetPostById;
import com.daltador.moment.main.interfaces.request.IRequestMomentAbstracts;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class TaskMomentGetPostByPostId extends AbstractMomentUITask<JEMomentObject> {

	protected IRequestMomentGetPostById _request;

	public TaskMomentGetPostByPostId(IMEnvironment environment, MomentListener<JEMomentObject> callback) {
		super(environment, callback);
		_request = getEnvironment().request().postById();
	}

	@Override
	protected List<JEMomentObject> callTask(JEMomentBody body) {
		return parse(body.getItems(), getCreator());
	}

	@Override
	protected IRequestMomentAbstracts buildRequest() {
		return _request;
	}

	/**
	 * Must be called before the task runs, because buildRequest adds nothing of its own. The id is
	 * wrapped in a JSON array.
	 */
	public TaskMomentGetPostByPostId setPostID(final String postID) {
		_request.addPostIds(JsonHelper.toArray(postID));
		return this;
	}

	@Override
	void onResult(final MomentListener<JEMomentObject> callback, final List<JEMomentObject> result) {
		// A lookup by id has no paging, so hasMore is always false.
		callback.onReceive(result, false);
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
}
