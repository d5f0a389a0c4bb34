/*
 * Turns a filename into a message, user media or chat media asset string, one method each.
 */
package com.daltador.chat.interfaces;

public interface IUrlsUploadService {

	String getMessageAsset(String filename);
	String getUserMediaAsset(String filename);
	String getChatMediaAsset(String filename);

}
