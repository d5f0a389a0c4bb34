/*
 * Resettable countdown on an AtomicInteger. countDown reports whether any count remains, so
 * starting from 2 the first call returns true and the second returns false.
 */
package com.daltador.chat.helpers;

import java.util.concurrent.atomic.AtomicInteger;

public class CountLatch {

	private final int _total;
	private final AtomicInteger _count;
	
	public CountLatch(int count) {
		_total = count;
		_count = new AtomicInteger(count);
	}
	
	public boolean countDown() {
		return _count.decrementAndGet() > 0;
	}
	
	public void reset() {
		_count.set(_total);
	}
	
	public int get() {
		return _count.get();
	}
	
	public boolean isFull() {
		return _count.get() == _total;
	}
}
