package com.daltador.alive.common.retrofit.module;

public class RoleActiveListModule extends EmptyModule {
}
