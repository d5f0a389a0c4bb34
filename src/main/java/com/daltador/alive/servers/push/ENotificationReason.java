/*
 * Reasons a notification is raised, where NONE means no reason; isEmpty tests for NONE.
 */
package com.daltador.alive.servers.push;

public enum ENotificationReason {

	NONE, MESSAGE_NEW, MESSAGE_NEW_SILENT,
	MESSAGE_DELETED, APP_LANGUAGE_CHANGED;

	public boolean isEmpty() {
		return this == NONE;
	}
}
