/*
 * Builds the item list for a number-picking adapter: one entry per given number in order, then a
 * final entry with value -1, all with empty text. For example, numbers [1, 10] give entries 1, 10
 * and -1. The list is built once, and getData returns that same list.
 */
package com.daltador.alive.mvp.presenter;

import com.daltador.alive.adapters.AdapterNumFix;
import com.daltador.alive.mvp.contract.NumFixContract;

import java.util.ArrayList;
import java.util.List;

public class NumFixPresenter implements NumFixContract.Presenter {

    private NumFixContract.View mView;
    private List<AdapterNumFix.NumFixInfo> mDatas;

    public NumFixPresenter(NumFixContract.View view, List<Integer> number) {
        mView = view;
        mDatas = new ArrayList<>();
        for (int i = 0; i < number.size(); i++) {
            mDatas.add(new AdapterNumFix.NumFixInfo(number.get(i),""));
        }
        mDatas.add(new AdapterNumFix.NumFixInfo(-1, ""));
        mView.setPresenter(this);
    }

    @Override
    public List<AdapterNumFix.NumFixInfo> getData() {
        return mDatas;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }
}
