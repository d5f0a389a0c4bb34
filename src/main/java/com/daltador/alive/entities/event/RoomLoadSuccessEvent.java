package com.daltador.alive.entities.event;

//房间加载
public class RoomLoadSuccessEvent {
}
