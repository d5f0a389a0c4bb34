package com.daltador.alive.common.retrofit.module;

public class DataCentersModule extends EmptyModule {
}
