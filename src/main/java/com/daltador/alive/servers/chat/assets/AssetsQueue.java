/*
 * Thread-safe FIFO of MessageAsset items; dequeue returns null when it is empty instead of
 * blocking.
 */
package com.daltador.alive.servers.chat.assets;

import java.util.concurrent.ConcurrentLinkedQueue;

public class AssetsQueue
{
	private final ConcurrentLinkedQueue<MessageAsset> _queue = new ConcurrentLinkedQueue<MessageAsset>();

	public void enqueue(MessageAsset item)
	{
		_queue.add(item);
	}

	public MessageAsset dequeue()
	{
		return _queue.poll();
	}
}
