/*
 * Sends a report through the environment's report request. Each setter writes one field straight
 * into that request and returns this for chaining, so fields build up in call order before the
 * task runs. buildRequest just hands that request back. The task has no result payload: callTask
 * returns null and onResult calls the listener's no-argument onReceive.
 */
package com.daltador.moment.tasks.v2;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.moment.interfaces.MomentListener;
import com.daltador.moment.jemodels.JEMomentBody;
import com.daltador.moment.main.interfaces.IMEnvironment;
import com.daltador.moment.main.interfaces.IRequestMomentReport;
import com.daltador.moment.main.interfaces.request.IRequestMomentAbstracts;

import java.util.List;

public class TaskMomentReport extends AbstractMomentUITask<Object>
{
	protected IRequestMomentReport _request ;
	// region Init
	public TaskMomentReport(IMEnvironment env, MomentListener<Object> lis)
	{
		super(env, lis);
		// Set up in the constructor, so every setter can write to the request right away.
		initRequest();
	}
	protected void initRequest()
	{
		_request = getEnvironment().request().report() ;
	}
	@Override
	void onResult(MomentListener<Object> callback, List<Object> result)
	{
		// The result list is ignored; the listener is only signalled, with no items.
		callback.onReceive();
	}
	// endregion
	// region Methods
	@Override
	protected IRequestMomentAbstracts buildRequest()
	{
		return _request ;
	}

	@Override
	protected List<Object> callTask(JEMomentBody response)
	{
		return null ;
	}
	// endregion
	// region Methods
	public TaskMomentReport setReason( String reason )
	{
		_request.addReason(reason) ;
		return this ;
	}
	// endregion
	public TaskMomentReport setTargetId(String targetId)
	{
		_request.addTargetId(targetId) ;
		return this ;
	}
	public TaskMomentReport setTargetType(int tt)
	{
		_request.addTargetType(tt) ;
		return this ;
	}
	public TaskMomentReport setVerifiedState(int verifiedState)
	{
		_request.addVerifiedState(verifiedState) ;
		return this ;
	}
	public TaskMomentReport setTrustScore(int score)
	{
		_request.addTrustScore(score) ;
		return this ;
	}
	public TaskMomentReport setUserGender(int gender)
	{
		_request.addUserGender(gender) ;
		return this ;
	}
	public TaskMomentReport setOpponentGender(int gender)
	{
		_request.addOpponentGender(gender) ;
		return this ;
	}
	public TaskMomentReport setOpponentUserId(String id)
	{
		// The opponent's ID is stored as the request user ID.
		_request.addRequestUserId(id) ;
		return this ;
	}

	public TaskMomentReport setParentID(String parentID)
	{
		// Empty parent IDs are skipped, which leaves that field off the request.
		if (StringHelper.isEmpty(parentID)==false )
			_request.addParentId(parentID) ;
		return this ;
	}
}
