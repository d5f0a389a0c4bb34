/*
 * Pairs a button view with a progress view inside a container, showing exactly one of the two at a
 * time, while show toggles the whole container.
 */
package com.daltador.alive.help_classes;

import android.view.View;

public class BtnProgress<J extends View, T extends View> {
    private final View _view;
    private final T _btnView;
    private final J _progressView;

    public BtnProgress(View view,J progressView, T btnView){
        _view=view;
        _progressView=progressView;
        _btnView =btnView;
    }

    public T getBtnView() {
        return _btnView;
    }

    /**
     * GONE rather than INVISIBLE, so the hidden view gives up its layout space.
     */
    public void showProgress(boolean isShowProgress){
        _progressView.setVisibility(isShowProgress?View.VISIBLE:View.GONE);
        _btnView.setVisibility(isShowProgress?View.GONE:View.VISIBLE);
    }
    public void show(boolean isShow){
        _view.setVisibility(isShow?View.VISIBLE:View.GONE);
    }
}
