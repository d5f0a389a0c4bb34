package com.daltador.alive.common.retrofit.module;

public class EmailInfo extends EmptyModule {
}
