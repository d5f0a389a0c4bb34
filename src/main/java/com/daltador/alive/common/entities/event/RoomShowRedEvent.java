package com.daltador.alive.common.entities.event;

public class RoomShowRedEvent {
}
