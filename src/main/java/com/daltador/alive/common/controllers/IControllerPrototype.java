/*
 * Contract for controllers that supply a view, bind a model with its list position, and create
 * fresh instances.
 */
package com.daltador.alive.common.controllers;

import android.view.View;

import com.daltador.alive.common.models.IModelPrototype;

public interface IControllerPrototype {

    // 取View
    View getView();

    // 设置数据
    void setModel(IModelPrototype model, int positionInList);

    /**
     * 创建实例
     */
    IControllerPrototype createInstance();
}
