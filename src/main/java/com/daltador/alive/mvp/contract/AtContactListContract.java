/*
 * initData returns nothing, so within this contract data reaches the View through bindData as a
 * V2TIMConversation list.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;
import com.tencent.imsdk.v2.V2TIMConversation;

import java.util.List;

public interface AtContactListContract {

    interface View extends BaseView<AtContactListContract.Presenter> {

        void bindData(List<V2TIMConversation> datas);
    }

    interface Presenter extends BasePresenter {

        void initData();

    }
}
