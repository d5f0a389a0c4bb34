package com.daltador.alive.mvp;

/**
 * 基础view类 提供给presenter调用 方便绑定presenter
 *
 * @param <T>
 */
public interface BaseView<T> {

    /**
     * Presenters hand themselves to their view through this; the type parameter pins each view to
     * one presenter interface.
     */
    void setPresenter(T presenter);
}
