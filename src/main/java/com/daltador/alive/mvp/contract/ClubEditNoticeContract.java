/*
 * The Presenter edits the notice text and exposes its RxJava CompositeDisposable; the View gets
 * bindSuccess with no data and bindSet with the notice String.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

import io.reactivex.disposables.CompositeDisposable;

public interface ClubEditNoticeContract {

    interface Presenter extends BasePresenter {

        void edit(String content);

        CompositeDisposable getCompositeDisposable();
    }

    interface View extends BaseView<Presenter> {

        void bindSuccess();

        void bindSet(String notice);
    }
}
