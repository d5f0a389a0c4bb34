/*
 * The text of a plain notification together with an optional deep-link string.
 */
package com.daltador.alive.servers.push;

public interface ITextNotification {

	String getDlink();

	String getText();
}
