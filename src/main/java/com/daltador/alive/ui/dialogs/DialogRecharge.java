/*
 * Shows a recharge dialog that slides up from the bottom, with the viewer's gold balance, a
 * three-column grid of recharge options and a recharge button. A presenter supplied through
 * setPresenter drives it: init asks it for the user's profile, and results come back through
 * bingSelf and bingList. Tapping an option moves the adapter's selection, and the recharge button
 * asks the presenter to create an order for the selected id. Activity results go to the presenter
 * first and reach the base fragment only if the presenter does not handle them.
 */
package com.daltador.alive.ui.dialogs;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.lifecycle.LifecycleObserver;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterRechargeList;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.RechargeListModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.entities.event.UpdateGoldEvent;
import com.daltador.alive.mvp.contract.DialogRechargeContract;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class DialogRecharge extends BaseLifecycleDialog implements DialogRechargeContract.View, View.OnClickListener, BaseQuickAdapter.OnItemClickListener {
    public static final String TAG = "recharge_dialog";

    public static DialogRecharge newInstance() {
        Bundle bundle = new Bundle();
        DialogRecharge fragment = new DialogRecharge();
        fragment.setArguments(bundle);
        return fragment;
    }

    private RecyclerView mRecyclerView;
    private AdapterRechargeList mAdapter;
    private View mViewGooglePaySelect;
    /**
     * The selected payment method. init sets it to 3, the only value that setPayType and onClick
     * act on.
     */
    private int payType;
    /**
     * Must be set through setPresenter before init runs, because init calls getSelf on it without
     * a null check.
     */
    private DialogRechargeContract.Presenter mPresenter;
    private TextView mTvGold;
    private View mViewGooglePay;
    private View mViewRecharge;
    private View mViewClose;

    @Override
    protected LifecycleObserver getPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_recharge;
    }

    @Override
    public <T extends BaseModule> void bingList(T t) {
        // On success the first option is preselected, so the recharge button has a selection
        // before any tap. An empty list is bound as it is, with nothing selected, and a failed
        // response leaves the grid unchanged.
        if (HttpStatusHelp.isSuccess(t)) {
            RechargeListModule module = (RechargeListModule) t;
            if (!module.getList().isEmpty()) {
                module.getList().get(0).setSelect(true);
            }
            mAdapter.setNewData(module.getList());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window d = getDialog().getWindow();
            d.setGravity(Gravity.BOTTOM);
            // The dialog slides in with the sheet animation, over a transparent background, and
            // does not dim the screen behind it.
            d.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);
            d.setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams lp = d.getAttributes();
            lp.dimAmount = 0.0f;
            d.setAttributes(lp);
            d.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public <T extends BaseModule> void bingSelf(T t) {
        // Shows the balance and posts it as an UpdateGoldEvent, so other EventBus subscribers can
        // update their own displays.
        UserSelfModule module = (UserSelfModule) t;
        mTvGold.setText(String.valueOf(module.getSelf().getGold()));
        EventBus.getDefault().post(new UpdateGoldEvent(module.getSelf().getGold()));
    }

    @Override
    protected void initControls(View view) {
        mTvGold = (TextView) view.findViewById(R.id.tvGold);
        mViewGooglePay = view.findViewById(R.id.viewGooglePay);
        mViewRecharge = view.findViewById(R.id.viewRecharge);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        mViewGooglePaySelect = view.findViewById(R.id.ivGooglePaySelect);
        mViewClose = view.findViewById(R.id.viewClose);

        mViewRecharge.setOnClickListener(this);
        mViewClose.setOnClickListener(this);

    }

    @Override
    protected void init() {
        // The adapter is built here rather than in initControls, so bingList must not arrive
        // before init has run.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mAdapter = new AdapterRechargeList(new ArrayList());
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setOnItemClickListener(this);

        setPayType(3);
        mPresenter.getSelf();
    }

    private void setPayType(int type) {
        payType = type;
        // Pay type 3 highlights the pay option view and shows its selection mark. Any other value
        // is only stored.
        if (payType == 3) {
            mViewGooglePay.setBackgroundResource(R.drawable.btn_pay_select);
            mViewGooglePay.setVisibility(View.VISIBLE);
            mViewGooglePaySelect.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void setPresenter(DialogRechargeContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.viewRecharge) {
            // An order is created only for pay type 3, using the id the adapter reports as
            // selected.
            if (payType == 3) {
                mPresenter.createOrder(mAdapter.getSelectId());
            }
        } else if (id == R.id.viewClose) {
            dismiss();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter keeps track of the selection, and createOrder later reads it through
        // getSelectId.
        mAdapter.selectPosition(position);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // A result the presenter handles stops here; any other result falls through to the
        // fragment's default handling.
        if (!mPresenter.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void bindProductInfo(String productFee) {
    }
}
