package com.daltador.alive.common.retrofit.module;

import com.daltador.alive.common.retrofit.entities.GuardianInfo;
import com.daltador.alive.common.retrofit.entities.LiveGuardianInfo;

import java.util.List;

public class GuardianListModule extends EmptyModule {

    private List<LiveGuardianInfo> list;
    private int count;
    private GuardianInfo info;

    public List<LiveGuardianInfo> getList() {
        return list;
    }

    public int getCount() {
        return count;
    }

    public GuardianInfo getInfo() {
        return info;
    }
}
