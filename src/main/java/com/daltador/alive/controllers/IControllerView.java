package com.daltador.alive.controllers;

import android.view.View;

/**
 * Generic contract for a controller exposing its View and a model of type T.
 */
public interface IControllerView<T> {

    View getView();

    void setModel(T value);

    T getModel();
}
