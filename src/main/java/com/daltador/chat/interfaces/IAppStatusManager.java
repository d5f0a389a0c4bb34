/*
 * Single method that updates a user's status string together with an integer UI content type.
 */
package com.daltador.chat.interfaces;

public interface IAppStatusManager {
	void updateStatus(String userID, String status, int uiContentType);
}
