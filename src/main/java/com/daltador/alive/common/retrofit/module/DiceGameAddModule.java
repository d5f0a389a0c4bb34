package com.daltador.alive.common.retrofit.module;

public class DiceGameAddModule extends EmptyModule {
}
