package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import androidx.lifecycle.LifecycleObserver;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.daltador.alive.adapters.AdapterNobleFeeList;
import com.daltador.alive.common.retrofit.module.NobleListModule;
import com.daltador.alive.common.retrofit.module.UserNobleListModule;
import com.daltador.alive.common.retrofit.module.UserNobleModule;
import com.daltador.alive.databinding.DialogNobleTopUpBinding;
import com.daltador.alive.mvp.contract.NobleTopUpContract;
import com.daltador.alive.mvp.presenter.NobleTopUpPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Buys or renews a noble rank with coins: the user picks a term from the rank's fee list and
 * purchase sends it through NobleTopUpPresenter. whereId is the live uid the noble centre was
 * opened from (0 when none); the observer gets the user's new noble state.
 */
public class DialogNobleTopUp extends BaseBindLifecycleDialog<DialogNobleTopUpBinding> implements NobleTopUpContract.View {

    private List<NobleListModule.ListBean.RateListBean> mRateList;
    private int mPower;
    private String mName;
    private int mWhereId;
    private AdapterNobleFeeList mAdapter;
    private NobleTopUpContract.Presenter mPresenter;
    private IObserver mObserver;

    public static DialogNobleTopUp newInstance(List<NobleListModule.ListBean.RateListBean> rateList, int power, String name, int whereId) {
        DialogNobleTopUp dialog = new DialogNobleTopUp();
        // The fee list is kept on the instance; a dialog recreated without it closes itself.
        dialog.mRateList = rateList;
        dialog.mPower = power;
        dialog.mName = name;
        dialog.mWhereId = whereId;
        return dialog;
    }

    public void setObserver(IObserver observer) {
        mObserver = observer;
    }

    @Override
    protected boolean needAccount() {
        return true;
    }

    @Override
    protected LifecycleObserver getPresenter() {
        return mPresenter;
    }

    @Override
    public void setPresenter(NobleTopUpContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    protected void initControls() {
        bindingView.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        bindingView.tvPurchase.setOnClickListener(v -> {
            if (mAdapter != null && mAdapter.getSelectId() != 0)
                mPresenter.add(mAdapter.getSelectId(), "gold", mWhereId, 0);
        });
    }

    @Override
    protected void init() {
        if (mRateList == null) {
            dismissAllowingStateLoss();
            return;
        }
        new NobleTopUpPresenter(this, getAccount());
        getLifecycle().addObserver(mPresenter);
        bindingView.tvNoble.setText(mName);
        bindingView.tvNoblePower.setText(String.valueOf(mPower));
        mAdapter = new AdapterNobleFeeList(new ArrayList<>(mRateList));
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            mAdapter.setSelect(position);
            mAdapter.notifyDataSetChanged();
        });
        bindingView.recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void bindAdd(UserNobleModule bean, String payType, int type) {
        if (mObserver != null)
            mObserver.onSuccess(bean.getData());
        dismissAllowingStateLoss();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null)
            return;
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public interface IObserver {
        void onSuccess(UserNobleListModule.ListBean user);
    }
}
