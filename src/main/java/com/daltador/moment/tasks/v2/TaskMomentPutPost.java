/*
 * Queues a new post on the ALL feed. The listener first gets the local object back, then the put
 * request carries that object's request form in a one-element post array. The server's parsed list
 * is passed on unchanged.
 */
package com.daltador.moment.tasks.v2;

import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.moment.EFeedType;
import com.daltador.moment.interfaces.MomentListener;
import com.daltador.moment.jemodels.JEMomentObject;
import com.daltador.moment.main.interfaces.IMEnvironment;
import com.daltador.moment.main.interfaces.request.IRequestMomentAbstracts;

import java.util.List;

import org.json.JSONArray;

public class TaskMomentPutPost extends TaskMomentPut<JEMomentObject>
{
	// region Init
	private final JEMomentObject _object ;
	public TaskMomentPutPost(IMEnvironment env, JEMomentObject obj, MomentListener<JEMomentObject> lis)
	{
		super(env,lis, EFeedType.ALL) ;
		_object = obj ;
	}

	// 返回此任务是否继续执行
	@Override
	protected boolean beforeExecute()
	{
		// The callback may be null; the object is still sent and the task always continues by
		// returning true.
		MomentListener<JEMomentObject> lis = getCallback() ;
		if ( lis != null )
			lis.onReceive(Functions.toArrayList(_object)) ;
		return true ;
	}
	// endregion
	@Override
	protected IRequestMomentAbstracts buildRequest()
	{
		IRequestMomentAbstracts rea = super.buildRequest() ;
		JSONArray arr = new JSONArray() ;
		arr.put(_object.getRequestObject()) ;
		rea.addPost(arr) ;
		return rea ;
	}
	@Override
	List<JEMomentObject> createResult( List<JEMomentObject> loaded)
	{
		return loaded ;
	}
}
