package com.daltador.alive.mvp;

import androidx.lifecycle.LifecycleObserver;

/**
 * presenter基础类 方法 初始化和销毁
 */
public interface BasePresenter extends LifecycleObserver {

    /**
     * 初始化
     */
    void subscribe();

    /**
     * 销毁
     */
    void unsubscribe();
}
