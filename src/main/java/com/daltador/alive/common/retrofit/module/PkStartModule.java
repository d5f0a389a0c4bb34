package com.daltador.alive.common.retrofit.module;

public class PkStartModule extends EmptyModule {
}
