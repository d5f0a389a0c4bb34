/*
 * Callback type that receives a user's status text whenever it is reported.
 */
package com.daltador.alive.status;

import com.daltador.moment.interfaces.HPUniqueListener;

public abstract class HPActivityStatusListener extends HPUniqueListener {
	public abstract void activityStatusChanged(String userID, String status);
}
