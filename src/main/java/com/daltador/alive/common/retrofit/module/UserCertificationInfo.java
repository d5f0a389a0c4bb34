package com.daltador.alive.common.retrofit.module;

public class UserCertificationInfo extends EmptyModule {
}
