package com.daltador.alive.common.retrofit.module;

public class UserGiftAchieveModule extends EmptyModule {
}
