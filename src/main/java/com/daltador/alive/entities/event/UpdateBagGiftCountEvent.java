package com.daltador.alive.entities.event;

public class UpdateBagGiftCountEvent {
}
