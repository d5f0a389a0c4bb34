/*
 * Declares a number input presenter: getData returns AdapterNumInput items, getNum returns an int,
 * and the view declares nothing.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.adapters.AdapterNumInput;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

import java.util.List;

public interface NumInputContract {
    interface View extends BaseView<Presenter> {

    }

    interface Presenter extends BasePresenter {

        List<AdapterNumInput.NumInputInfo> getData();

        /**
         * addNum and delete each return a String, while clear takes and returns nothing.
         */
        String addNum(int num);

        String delete();

        int getNum();

        void clear();
    }
}
