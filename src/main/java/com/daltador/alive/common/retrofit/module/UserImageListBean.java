package com.daltador.alive.common.retrofit.module;

public class UserImageListBean extends EmptyModule {
}
