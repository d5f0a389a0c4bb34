/*
 * Pairs an upload task with its Future so AssetManager can read the task's progress and stop it;
 * cancel passes true, which interrupts a running upload.
 */
package com.daltador.alive.servers.chat.assets;

import java.util.concurrent.Future;

public class TaskAssetContext
{
	private final Future<?> _future;
	private final TaskAsset _task;

	public TaskAssetContext(TaskAsset task, Future<?> future)
	{
		_future = future;
		_task = task;
	}

	public TaskAsset getTask()
	{
		return _task;
	}

	public void cancel()
	{
		_future.cancel(true);
	}
}
