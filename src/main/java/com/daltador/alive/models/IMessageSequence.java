/*
 * Returns a sequence's gallery images, optionally limited to incoming ones.
 */
package com.daltador.alive.models;

import com.daltador.alive.ui.fragments.previewer.IGalleryImage;

import java.util.List;

public interface IMessageSequence {
	List<IGalleryImage> getPreviewModels(boolean allowOnlyIncoming);	
}
