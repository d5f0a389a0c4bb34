/*
 * Abstract class rather than an interface whose callbacks default to doing nothing, so subclasses
 * override only the ones they need.
 */
package com.daltador.chat.interfaces;

public abstract class IAppStateListener {
	public void onChatStart(String delimiter) { }
	public void onNeedUpdateMoment() { }
}
