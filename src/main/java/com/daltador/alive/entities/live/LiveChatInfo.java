/*
 * Empty class with no fields or methods, so its instances carry no data.
 */
package com.daltador.alive.entities.live;

public class LiveChatInfo {
}
