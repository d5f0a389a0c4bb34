/*
 * Pairs a view with no methods of its own with a presenter whose single getter returns a list of
 * AdapterNumFix.NumFixInfo items.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.adapters.AdapterNumFix;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

import java.util.List;

public interface NumFixContract {
    interface View extends BaseView<Presenter> {

    }

    interface Presenter extends BasePresenter {

        List<AdapterNumFix.NumFixInfo> getData();
    }
}
