/*
 * Backs a numeric keypad that builds an entry of up to four digits. The constructor lays out
 * twelve keys: 1 through 9, then -1, 0 and -2. addNum, delete and clear edit one shared
 * StringBuilder, and addNum and delete return its text for display. ON_STOP clears the entry.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.adapters.AdapterNumInput;
import com.daltador.alive.mvp.contract.NumInputContract;

import java.util.ArrayList;
import java.util.List;

public class NumInputPresenter implements NumInputContract.Presenter{

    private List<AdapterNumInput.NumInputInfo> mDatas;
    private NumInputContract.View mView;
    private StringBuilder mSbNum;

    public NumInputPresenter(NumInputContract.View view) {
        mView = view;
        mDatas = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            mDatas.add(new AdapterNumInput.NumInputInfo(i+1));
        }
        mDatas.add(new AdapterNumInput.NumInputInfo(-1));
        mDatas.add(new AdapterNumInput.NumInputInfo(0));
        mDatas.add(new AdapterNumInput.NumInputInfo(-2));
        mSbNum = new StringBuilder();
        mView.setPresenter(this);
    }

    @Override
    public void subscribe() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    @Override
    public void unsubscribe() {
        clear();
    }

    @Override
    public void clear() {
        mSbNum.delete(0, mSbNum.length());
    }

    @Override
    public List<AdapterNumInput.NumInputInfo> getData() {
        return mDatas;
    }

    @Override
    public String addNum(int num) {
        // The entry is capped at four characters, so a further key press leaves it unchanged and
        // returns it. For example, "1234" stays "1234".
        if (mSbNum.length() < 4) {
            return mSbNum.append(num).toString();
        }
        return mSbNum.toString();
    }

    @Override
    public String delete() {
        // Deleting from an empty entry returns an empty string instead of throwing.
        if (mSbNum.length() > 0) {
            return mSbNum.deleteCharAt(mSbNum.length() - 1).toString();
        }else {
            return mSbNum.toString();
        }
    }

    @Override
    public int getNum() {
        // An empty entry throws NumberFormatException and yields 1; for example, getNum returns 1
        // right after clear. Leading zeros are dropped, so "0042" yields 42.
        try {
            return Integer.parseInt(mSbNum.toString());
        } catch (Exception e) {
            return 1;
        } catch (Throwable e) {
            return 0;
        }
    }


}
