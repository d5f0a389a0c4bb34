/*
 * Deletes a post or, on the COMMENTS feed, a comment. setItem supplies the object, beforeExecute
 * drops it and its history children from the local caches, and buildRequest adds its removal form
 * to the request set up in the constructor. The server's reply items are parsed into
 * JEMomentObject instances and returned to the callback as they are.
 */
package com.daltador.moment.tasks.v2;

import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.serialization.JsonHelper;
import com.daltador.moment.EFeedType;
import com.daltador.moment.interfaces.MomentListener;
import com.daltador.moment.jemodels.JEMomentBody;
import com.daltador.moment.jemodels.JEMomentObject;
import com.daltador.moment.main.interfaces.IMEnvironment;
import com.daltador.moment.main.interfaces.request.IRequestMomentAbstracts;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class TaskMomentRemove extends TaskMomentPut<JEMomentObject>
{
	private JEMomentObject _item ;
	// region Init
	@Override
	void onResult(MomentListener<JEMomentObject> callback, List<JEMomentObject> result)
	{
		callback.onReceive(result);
	}
	public TaskMomentRemove(IMEnvironment env, EFeedType type, MomentListener<JEMomentObject> lis)
	{
		super(env, lis, type);
		// The request must exist before setPutType, so initRequest runs first; buildRequest later
		// reuses this same request instead of calling the base builder.
		initRequest();
		_request.setPutType(type) ;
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
		EFeedType type = getFeedType() ;
		// Precondition: setItem has been called, as _item is dereferenced in both branches.
		if ( type == EFeedType.COMMENTS )
			_request.addComment(JsonHelper.toArray(_item.getRemoveCommentObject())) ;
		else
			_request.addPost(JsonHelper.toArray(_item.getEditObject())) ;
		return _request ;
	}

	// 返回此任务是否继续执行
	@Override
	protected boolean beforeExecute()
	{
		try
		{
			if ( _item != null )
			{
				getCache().cacheMoment().remove(_item.getId());
				getCache().cacheMyHistory().removeByParentID(_item.getId()) ;
			}
		}
		catch (Exception e) {}
		return true ;
	}

	@Override
	protected List<JEMomentObject> callTask(JEMomentBody response)
	{
		return parse(response.getItems()) ;
	}

	@Override
	protected JsonEntry.IListCreator<JEMomentObject> getCreator()
	{
		return new JsonEntry.IListCreator<JEMomentObject>()
		{
			@Override
			public List<JEMomentObject> newList()
			{
				return new ArrayList<>();
			}

			@Override
			public JEMomentObject newItem(String ebtity, JSONObject jsonObject)
			{
				return new JEMomentObject(jsonObject) ;
			}
		} ;
	}
	// endregion
	// region Methods
	public TaskMomentRemove setItem( JEMomentObject obj )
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
