package com.daltador.alive.common.retrofit.module;

public class DistributionListModule extends EmptyModule {
}
