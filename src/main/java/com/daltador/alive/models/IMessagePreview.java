/*
 * File-backed preview typed as TYPE_PICTURE or TYPE_VIDEO.
 */
package com.daltador.alive.models;

import java.io.File;

public interface IMessagePreview {
	
	int TYPE_PICTURE = 0;
	int TYPE_VIDEO = 1;
	
	int getPreviewType();
	File getFile();
}
