package com.daltador.alive.common.retrofit.module;

public class VipBeanListModule extends EmptyModule {
}
