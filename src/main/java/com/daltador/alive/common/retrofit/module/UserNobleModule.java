package com.daltador.alive.common.retrofit.module;

public class UserNobleModule extends EmptyModule {
}
