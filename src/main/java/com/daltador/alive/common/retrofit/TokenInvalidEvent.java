package com.daltador.alive.common.retrofit;

public class TokenInvalidEvent {
}
