/*
 * Notifier that also exposes the location of a media resource as a string.
 */
package com.daltador.alive.common.entities.interfaces;

public interface IElementNotifier extends INotifier
{
	String getMediaLocation();
}
