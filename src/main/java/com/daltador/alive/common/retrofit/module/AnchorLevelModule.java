package com.daltador.alive.common.retrofit.module;

public class AnchorLevelModule extends EmptyModule {
}
