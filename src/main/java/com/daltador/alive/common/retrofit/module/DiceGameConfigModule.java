package com.daltador.alive.common.retrofit.module;

public class DiceGameConfigModule extends EmptyModule {
}
