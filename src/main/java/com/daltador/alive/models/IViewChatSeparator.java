/*
 * Separator view callback told of a visibility change as an int.
 */
package com.daltador.alive.models;

public interface IViewChatSeparator {
	void onVisibleChanged(int visibility);
}
