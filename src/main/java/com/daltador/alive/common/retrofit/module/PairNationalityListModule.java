package com.daltador.alive.common.retrofit.module;

public class PairNationalityListModule extends EmptyModule {
}
