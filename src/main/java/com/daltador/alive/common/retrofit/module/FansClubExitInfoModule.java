package com.daltador.alive.common.retrofit.module;

public class FansClubExitInfoModule extends EmptyModule {
}
