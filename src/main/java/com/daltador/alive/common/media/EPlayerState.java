/*
 * Names the lifecycle states an IPlayer reports through getState.
 */
package com.daltador.alive.common.media;

public enum EPlayerState {
    Idle,
    Prepared,
    Started,
    Paused,
    Stopped
}
