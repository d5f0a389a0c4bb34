package com.daltador.alive.ui.view.live;

public enum LoadType {
    /**
     * Replace the list with fresh data.
     */
    TYPE_REFRESH,//刷新数据
    /**
     * Append data to the end of the list.
     */
    TYPE_LOAD,//从尾部添加数据
    /**
     * Leave the list unchanged.
     */
    TYPE_NONE,//不需要进行添加数据操作
}
