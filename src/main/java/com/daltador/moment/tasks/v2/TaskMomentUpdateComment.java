/*
 * Loads comments for one target. The constructor fixes the target ID and gets the comment request,
 * and setCount and setIndex store paging values. buildRequest copies these values into the request
 * each time it builds. The whole response body goes to the callback as a one-element list.
 */
package com.daltador.moment.tasks.v2;

import com.daltador.moment.interfaces.MomentListener;
import com.daltador.moment.jemodels.JEMomentBody;
import com.daltador.moment.main.interfaces.IMEnvironment;
import com.daltador.moment.main.interfaces.request.IRequestMomentAbstracts;
import com.daltador.moment.tasks.IRequestMomentsComment;

import java.util.ArrayList;
import java.util.List;

public class TaskMomentUpdateComment extends AbstractMomentUITask<JEMomentBody>
{
	protected IRequestMomentsComment _request ;
	// region Init
	public TaskMomentUpdateComment(IMEnvironment env,String targetid, MomentListener<JEMomentBody> lis)
	{
		super(env, lis);
		_targetId = targetid ;
		initRequest();
	}
	private void initRequest()
	{
		_request = getEnvironment().request().momentСomments() ;
	}
	// endregion

	@Override
	void onResult(MomentListener<JEMomentBody> callback, List<JEMomentBody> result)
	{
		callback.onReceive(result);
	}

	protected int _count = 0;
	private String _firstIndex ;
	private final String  _targetId ;
	// region Methods

	@Override
	protected IRequestMomentAbstracts buildRequest()
	{
		_request.addTargetId(_targetId) ;
		// Start and initial index are both the value from setIndex, which is null if it was never
		// called; count defaults to 0.
		_request.addStartIndex(_firstIndex) ;
		_request.addInitialIndex(_firstIndex) ;
		_request.addCount(_count) ;
		_request.addTargetType(1) ;
		return _request ;
	}

	@Override
	protected List<JEMomentBody> callTask(JEMomentBody response)
	{
		// No items are parsed; the raw body is wrapped in a list sized for its single entry.
		List<JEMomentBody> ret = new ArrayList<>(1) ;
		ret.add(response) ;
		return ret ;
	}
	// endregion

	// region Set
	public TaskMomentUpdateComment setCount(int count)
	{
		_count = count ;
		return this ;
	}
	public TaskMomentUpdateComment setIndex(String index )
	{
		_firstIndex = index ;
		return this ;
	}
	// endregion
}
