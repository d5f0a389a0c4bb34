package com.daltador.alive.common.retrofit.module;

public class AgentIncomeModule extends EmptyModule {
}
