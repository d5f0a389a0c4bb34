package com.daltador.alive.common.retrofit.module;

public class PkInviteCenterSettingModule extends EmptyModule {
}
