/*
 * Builds the report reason list for a report screen from a string-array resource, with no network
 * or lifecycle work.
 */
package com.daltador.alive.mvp.presenter;

import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.entities.ReportInfo;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.mvp.contract.UserReportContract;

import java.util.ArrayList;
import java.util.List;

public class UserReportPresenter implements UserReportContract.Presenter
{
    private UserReportContract.View mView;

    public UserReportPresenter(UserReportContract.View view) {
        this.mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public List<ReportInfo> getList() {
        String[] stringArray = ContextHelper.getStringArray(R.array.user_report_option);
        List<ReportInfo> list = new ArrayList<>();
        int index = 1;
        for (String s : stringArray) {
            ReportInfo info = new ReportInfo();
            info.setType(index);
            info.setSelect(index == 1);
            info.setText(s);
            if (index == 7) info.setDescription(ContextHelper.getString(R.string.illegal_etc));
            list.add(info);
            index++;
        }
        return list;
    }

    @Override
    public void unsubscribe() {

    }
}
