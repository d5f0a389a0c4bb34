/*
 * Contract for pushing a notification, with its caller and arguments, to listeners.
 */
package com.daltador.alive.common.entities.interfaces;

public interface INotifier
{
	public static class NotifierArgs
	{
		public static NotifierArgs Default = new NotifierArgs();
	}
	void notifyListeners(Object caller, NotifierArgs notifyParams);
}
