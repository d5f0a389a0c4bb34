/*
 * Posts one comment on behalf of a local JEMomentObject. buildRequest sets the put type to
 * COMMENTS and sends the object's request JSON as a one-element array. createResult merges the
 * first server object into the local object, puts that object at index 0, and wraps the list in a
 * single MomentCommentsStructure whose first argument is null.
 */
package com.daltador.moment.tasks.v2;

import com.daltador.moment.EFeedType;
import com.daltador.moment.interfaces.MomentListener;
import com.daltador.moment.jemodels.JEMomentObject;
import com.daltador.moment.main.interfaces.IMEnvironment;
import com.daltador.moment.main.interfaces.request.IRequestMomentAbstracts;
import com.daltador.moment.models.MomentCommentsStructure;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class TaskMomentPutComment extends TaskMomentPut<MomentCommentsStructure> {

	private final JEMomentObject _object;

	public TaskMomentPutComment(IMEnvironment environment, JEMomentObject object, MomentListener<MomentCommentsStructure> callback) {
		super(environment, callback, EFeedType.COMMENTS);
		_object = object;
	}

	@Override
	List<MomentCommentsStructure> createResult(List<JEMomentObject> result) {
		List<MomentCommentsStructure> list = new ArrayList<MomentCommentsStructure>();
		// An empty server result gives an empty list, so the callback gets no structure.
		if (result.size() > 0) {
			JEMomentObject commentServer = result.get(0);
			_object.merge(commentServer);
			// The caller's merged instance replaces the server copy in the list. The cache insert
			// in callTask has already run with the server object at index 0.
			result.set(0, _object);
			list.add(new MomentCommentsStructure(null, result));
		}
		return list;
	}

	@Override
	protected IRequestMomentAbstracts buildRequest() {
		IRequestMomentAbstracts requestMomentPut = super.buildRequest();
		// Repeats the COMMENTS put type that the constructor already set.
		requestMomentPut.setPutType(EFeedType.COMMENTS);
		JSONArray comments = new JSONArray();
		comments.put(_object.getRequestObject());
		requestMomentPut.addComment(comments);
		return requestMomentPut;
	}

}
