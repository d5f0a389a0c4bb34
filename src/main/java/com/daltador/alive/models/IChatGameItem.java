/*
 * Marker subtype of IChatItem that adds no members.
 */
package com.daltador.alive.models;

public interface IChatGameItem extends IChatItem {
	
}
