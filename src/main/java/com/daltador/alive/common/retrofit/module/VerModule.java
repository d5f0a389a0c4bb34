package com.daltador.alive.common.retrofit.module;

public class VerModule extends EmptyModule {
}
