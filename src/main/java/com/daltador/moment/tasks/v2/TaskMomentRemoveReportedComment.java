/*
 * Removes a reported comment. setItem supplies the item, and buildRequest takes its
 * comment-removal form, rewrites its post and target IDs from the origin, and adds it as the
 * comment of the base request. Trust score is requested, and the parsed server items go to the
 * callback unchanged.
 */
package com.daltador.moment.tasks.v2;

import com.daltador.alive.common.serialization.JsonHelper;
import com.daltador.moment.EFeedType;
import com.daltador.moment.interfaces.MomentListener;
import com.daltador.moment.jemodels.JEMomentBody;
import com.daltador.moment.jemodels.JEMomentObject;
import com.daltador.moment.main.interfaces.IMEnvironment;
import com.daltador.moment.main.interfaces.request.IRequestMomentAbstracts;

import java.util.List;

public class TaskMomentRemoveReportedComment extends TaskMomentPut<JEMomentObject>
{
	private JEMomentObject _item ;
	// region Init
	@Override
	void onResult(MomentListener<JEMomentObject> callback, List<JEMomentObject> result)
	{
		callback.onReceive(result);
	}
	public TaskMomentRemoveReportedComment(IMEnvironment env, EFeedType type, MomentListener<JEMomentObject> lis)
	{
		super(env, lis, type);
	}
	// endregion

	@Override
	boolean withTrustScore()
	{
		return true;
	}

	// region Methods
	@Override
	protected IRequestMomentAbstracts buildRequest()
	{
		IRequestMomentAbstracts rea = super.buildRequest() ;
		// the postID and commentID of the origin are swapped
		JEMomentObject obj = _item.getRemoveCommentObject() ;
		// The origin's comment ID becomes the post ID and its post ID becomes the target ID.
		// setItem must be called before this, and getOrigin must return non-null.
		obj.setPostId(obj.getOrigin().getCommentID());
		obj.setTargetId(obj.getOrigin().getPostID());
		rea.addComment(JsonHelper.toArray(obj)) ;
		return rea ;
	}

	@Override
	protected List<JEMomentObject> callTask(JEMomentBody response)
	{
		return parse(response.getItems()) ;
	}

	// endregion
	// region Methods
	public TaskMomentRemoveReportedComment setItem( JEMomentObject obj )
	{
		_item = obj ;
		return this ;
	}
	// endregion

	@Override
	List<JEMomentObject> createResult( List<JEMomentObject> loaded)
	{
		return loaded ;
	}
}
