package com.daltador.alive.common.retrofit.module;

public class UidxInfoModule extends EmptyModule {
}
