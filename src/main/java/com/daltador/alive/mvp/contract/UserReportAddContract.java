/*
 * Connects a report-form presenter and view: the presenter keeps a category, starts image picking,
 * receives activity results and posts images with text, while the view gets chosen image urls and
 * a success signal.
 */
package com.daltador.alive.mvp.contract;

import android.content.Intent;

import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

import java.util.List;

public interface UserReportAddContract {
    interface Presenter extends BasePresenter {
        void setCategory(int category);
        void chooseImage(int type);
        void postReport(List<String> images, String content);
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }

    interface View extends BaseView<Presenter> {
        void chooseImageResult(String url);
        void onPostSuccess();
    }
}
