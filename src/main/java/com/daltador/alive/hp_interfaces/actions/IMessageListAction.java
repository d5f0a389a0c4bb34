/*
 * Callback contract for opening a new chat from a message list.
 */
package com.daltador.alive.hp_interfaces.actions;

public interface IMessageListAction
{
	void openNewChat();
}
