/*
 * Callbacks that receive integer error codes, with polling failures kept apart from opening
 * failures.
 */
package com.daltador.chat.interfaces;

public interface IAppChatApiHandleError {
	void handlePollError(int errCode);
	void handleOpenError(int errCode);
}
