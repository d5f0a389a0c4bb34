/*
 * Picture preview that adds the full size and the original and thumbnail URLs.
 */
package com.daltador.alive.models;

import com.daltador.alive.help_classes.Size;

public interface IMessageImagePreview<T> extends IMessagePreview {	
	Size getFullSize();
	String getOriginalUrl();
	String getThumbUrl();
}
