/*
 * Result of a login session request: error code, message, token, user id, title and a housekeeping
 * flag, with clear to reset it.
 */
package com.daltador.alive.help_classes.login;

public interface ILoginSessionArgs {
	int getError();
	String getMessage();
	String getToken();
	String getUserId();
	boolean getPrevHouseKeeping();
	String getTitle();
	void clear();
}
