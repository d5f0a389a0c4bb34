/*
 * Loads an image and reports the result to the given FileImageListener.
 */
package com.daltador.alive.models;

import com.daltador.alive.common.servers.central.FileImageListener;

public interface IModelImage {
	void getImage(FileImageListener listener);
}
