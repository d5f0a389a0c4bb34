package com.daltador.alive.common.retrofit.module;

public class CommendListModule extends EmptyModule {
}
