/*
 * Video preview with thumbnail URL, size and completion state, a duration, and a listener-based
 * request for the full video file.
 */
package com.daltador.alive.models;

import com.daltador.alive.common.servers.central.FileListener;
import com.daltador.alive.help_classes.Size;

public interface IMessageVideoPreview extends IMessagePreview{
	
	String getThumbImageUrl();
	int getDuration();	
	Size getThumbnailSize();	
	void getFullSizeVideo(FileListener listener);
	boolean isThumbnailComplete();
}
