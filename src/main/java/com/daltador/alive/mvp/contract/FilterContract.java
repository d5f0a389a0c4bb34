/*
 * Filter picker: the presenter returns FilterItem data, changeFilter selects one by position, and
 * getPosition returns a position; the view adds nothing to BaseView.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module.FilterItem;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

import java.util.List;

public interface FilterContract {
  interface View extends BaseView<Presenter> {

  }

  interface Presenter extends BasePresenter {
    List<FilterItem> getData();
    void changeFilter(int position);
    int getPosition();
  }
}
