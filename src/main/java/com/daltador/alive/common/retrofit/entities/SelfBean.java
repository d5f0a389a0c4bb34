package com.daltador.alive.common.retrofit.entities;

public class SelfBean {
}
