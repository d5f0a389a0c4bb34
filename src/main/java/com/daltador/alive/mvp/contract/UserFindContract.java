/*
 * The Presenter returns history keys as a List<SearchTagData>, a type from the realm entities
 * package. The View adds nothing to BaseView.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.entities.realm.SearchTagData;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

import java.util.List;

public interface UserFindContract {
    interface Presenter extends BasePresenter {
        List<SearchTagData> getHistoryKey();
    }

    interface View extends BaseView<UserFindContract.Presenter> {
    }
}
