/*
 * Stores a link together with a hash id in one saveLink call and returns each of them separately.
 */
package com.daltador.chat.interfaces;

public interface IAppRefConfig {
	String getHashId();
	void saveLink(String hashId, String link);
	String getLink();
}
