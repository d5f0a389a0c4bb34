/*
 * Connects a report-list presenter, which hands back a list of ReportInfo entries directly, with a
 * view that declares no callbacks of its own.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.entities.ReportInfo;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

import java.util.List;

public interface UserReportContract {
    interface Presenter extends BasePresenter {
        List<ReportInfo> getList();
    }

    interface View extends BaseView<Presenter> {
    }
}
