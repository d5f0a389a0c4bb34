/*
 * Names the kind of player an IPlayer reports through getType.
 */
package com.daltador.alive.common.media;

public enum EPlayerType {
    DEFAULT,
    POOLED
}
