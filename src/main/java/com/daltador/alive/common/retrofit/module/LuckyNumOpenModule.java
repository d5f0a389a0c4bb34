package com.daltador.alive.common.retrofit.module;

public class LuckyNumOpenModule extends EmptyModule {
}
