/*
 * A checkable search list that differs from ViewControllerCheckable only in its recycler: the
 * createRecycler hook supplies a ControllerCheckableRecyclerInterest while the base class is being
 * constructed.
 */
package com.daltador.alive.controllers;

import android.view.View;

import com.daltador.alive.help_classes.refactor.BaseService;

import java.util.Set;

public class ViewControllerInterestsCheckable<T> extends ViewControllerCheckable<T> {
    public ViewControllerInterestsCheckable(View parent, String header
            , Set<String> checkeds, int max
            , BaseService service, ViewControllerCheckable.IControllerListSearchCallBack<T> callback) {
        super(parent, header, checkeds, max, service, callback);
    }

    @Override
    protected ControllerCheckableRecycler createRecycler(BaseService service, Set<String> checkeds, int max) {
        // Runs inside the base constructor, so this override must not rely on fields of this
        // class.
        return new ControllerCheckableRecyclerInterest(service, checkeds, max, this);
    }
}
