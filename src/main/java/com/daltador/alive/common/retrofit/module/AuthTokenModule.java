package com.daltador.alive.common.retrofit.module;

public class AuthTokenModule extends EmptyModule {
}
