package com.daltador.alive.common.retrofit.module;

public class PairFindModule extends EmptyModule {
}
