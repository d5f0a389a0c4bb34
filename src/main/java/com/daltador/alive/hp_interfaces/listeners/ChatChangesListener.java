/*
 * Carries an account environment via HPContext; onChatChanged is a hook that does nothing here.
 */
package com.daltador.alive.hp_interfaces.listeners;

import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.hp_interfaces.HPContext;

public class ChatChangesListener extends HPContext
{
	public ChatChangesListener(IHPAccountEnvironment environment)
	{
		super(environment);
	}
	
	public void onChatChanged()
	{
	
	}
}
