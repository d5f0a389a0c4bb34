/*
 * Bottom-sheet dialog that shows a live room's guardian top-up options in a horizontal list and
 * buys or renews the selected one. initControls reads the room uid from the arguments and
 * constructs a TopUpGuardianPresenter, discarding the result. mPresenter is set only in
 * setPresenter, which onResume and onClick need to have run first. onResume asks the presenter for
 * the list and bindList fills the adapter. A purchase click checks gold and then calls renew or
 * topUp; bindAdd broadcasts the returned user state, stores it in the shared helper and closes the
 * dialog.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterTopUpGuardian;
import com.daltador.alive.common.help_classes.ChannelUtil;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.retrofit.module.GuardianTopUpListModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.entities.event.NobleUpdateEvent;
import com.daltador.alive.entities.event.ShowRechargeDialogEvent;
import com.daltador.alive.entities.event.UpdateGoldEvent;
import com.daltador.alive.entities.event.UpdateGuardianEvent;
import com.daltador.alive.entities.event.UpdateLiveModuleEvent;
import com.daltador.alive.help_classes.DateTimeHelper;
import com.daltador.alive.mvp.contract.TopUpGuardianContract;
import com.daltador.alive.mvp.presenter.TopUpGuardianPresenter;
import com.daltador.alive.ui.activities.ActivityRecharge;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class DialogTopUpGuardian extends BaseLifecycleDialog implements TopUpGuardianContract.View, View.OnClickListener {
    public static final String TAG = "top_up_guardian_dialog";
    private RecyclerView mRecyclerView;
    private TextView mTvTitle;
    private TextView mTvDateline;
    private AdapterTopUpGuardian mAdapter;
    private TextView mTvAction;
    /**
     * Assigned only through setPresenter; it stays null until that call happens.
     */
    private TopUpGuardianContract.Presenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_top_up_guardian;
    }

    @Override
    protected void initControls(View rootView) {
        // Stays 0 when the dialog was created without arguments, for example not through
        // newInstance.
        int liveUId = 0;
        if (getArguments() != null) {
            liveUId = getArguments().getInt("LiveUid");
        }
        new TopUpGuardianPresenter(this,liveUId);
        mRecyclerView = rootView.findViewById(R.id.recyclerView);
        mTvTitle = rootView.findViewById(R.id.tvTitle);
        mTvDateline = rootView.findViewById(R.id.tvDateline);
        mTvAction = rootView.findViewById(R.id.tvPurchase);
        mTvAction.setOnClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
    }

    /**
     * The "LiveUid" key written here must match the key read back in initControls, or the
     * presenter receives 0.
     */
    public static DialogTopUpGuardian newInstance(int liveUId) {
        Bundle args = new Bundle();
        DialogTopUpGuardian fragment = new DialogTopUpGuardian();
        args.putInt("LiveUid", liveUId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Window settings are applied here because the dialog's window exists by onStart, and both
     * null checks guard against a dialog without one.
     */
    @Override
    public void onStart() {
        super.onStart();
        //大小及位置
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);
            //去掉内容之外的背景
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
            // The sheet spans the full screen width and is only as tall as its content.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    protected void init() {
        mAdapter = new AdapterTopUpGuardian(new ArrayList<>());
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the already selected option does nothing, so the adapter is not reset
                // for the same position.
                if (mAdapter.getSelect()!=position){
                    mAdapter.setSelect(position);
                }
            }
        });
        // The first option is preselected, so a purchase tap works without picking an item;
        // getSelectInfo is still checked on click because the list starts empty.
        mAdapter.setSelect(0);

        // A current guardian shows its name and expiry date; with no guardian both lines are
        // removed from the layout.
        if (HPChatContextHelper.getInstance().getGuardianInfo()!=null&&HPChatContextHelper.getInstance().getGuardianInfo().getGuard()!=null){
            mTvTitle.setVisibility(View.VISIBLE);
            mTvDateline.setVisibility(View.VISIBLE);
            mTvTitle.setText(HPChatContextHelper.getInstance().getGuardName(HPChatContextHelper.getInstance().getGuardianInfo().getGuard().getId()));
            mTvDateline.setText(String.format(ContextHelper.getString(R.string.valid_till_format), DateTimeHelper.formatTimeToString(HPChatContextHelper.getInstance().getGuardianInfo().getExpire())));
        }else {
            mTvTitle.setVisibility(View.GONE);
            mTvDateline.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is fetched again on every resume, including when returning from the recharge
        // screen opened on the purchase path.
        mPresenter.getList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tvPurchase:
                if (mAdapter.getSelectInfo()!=null){
                    // If the channel's gold is below the option's price (for example 50 against
                    // 100), the dialog closes and the user is sent to recharge. When the live
                    // channel is null the check is skipped and the request goes ahead.
                    if (HPChatContextHelper.getInstance().getLiveChannel()!=null&&HPChatContextHelper.getInstance().getLiveChannel().getGold()<mAdapter.getSelectInfo().getGold()){
                        dismiss();
                        ContextHelper.showToast(R.string.guardian_gold_not_enough,Toast.LENGTH_SHORT);
                        // Builds where ChannelUtil.isGoogle() is true open the recharge activity;
                        // other builds post an event for a recharge dialog to be shown elsewhere.
                        if (ChannelUtil.isGoogle()){
                            startActivity(ActivityRecharge.createIntent(getContext()));
                        }else {
                            EventBus.getDefault().post(new ShowRechargeDialogEvent());
                        }
                        return;
                    }

                    // An existing guard means the selected option renews it; otherwise a new
                    // guardianship is bought.
                    if (HPChatContextHelper.getInstance().getGuardianInfo()!=null&&HPChatContextHelper.getInstance().getGuardianInfo().getGuard()!=null){
                        mPresenter.renew(mAdapter.getSelectInfo().getId());
                    }else {
                        mPresenter.topUp(mAdapter.getSelectInfo().getId());
                    }
                }
                break;
        }
    }

    @Override
    public void setPresenter(TopUpGuardianContract.Presenter presenter) {
        mPresenter=presenter;
        // Registering the presenter as a lifecycle observer lets it follow this dialog's lifecycle
        // events.
        getLifecycle().addObserver(mPresenter);
    }

    @Override
    public void bindList(GuardianTopUpListModule module) {
        // setNewData replaces the whole list rather than appending, so repeated onResume calls do
        // not duplicate options.
        mAdapter.setNewData(module.getList());
    }


    @Override
    public void bindAdd(UserSelfModule module) {
        // Four events carry the refreshed guard, noble packs, gold and user data to other screens
        // before the shared helper is updated below.
        EventBus.getDefault().post(new UpdateGuardianEvent(module.getSelf().getUser_guard()));
        EventBus.getDefault().post(new NobleUpdateEvent(module.getSelf(), module.getSelf().getUser_pack_list()));
        EventBus.getDefault().post(new UpdateGoldEvent(module.getSelf().getGold()));
        EventBus.getDefault().post(new UpdateLiveModuleEvent(module.getSelf()));
        HPChatContextHelper.getInstance().setGuardianInfo(module.getSelf().getUser_guard());
        HPChatContextHelper.getInstance().setChatBgInfo(module.getSelf().getUser_chat_bg());
        // A renewal record produces a long toast with the guard's name and level; otherwise a
        // short "purchased" toast is shown.
        if (module.getSelf().getUser_guard().getUser_guard_renew() != null) {
            ContextHelper.showToast(String.format(ContextHelper.getString(R.string.guardian_update_tip), module.getSelf().getUser_guard().getUser_guard_renew().getGuard().getName(), module.getSelf().getUser_guard().getUser_guard_renew().getLevel()), Toast.LENGTH_LONG);
        } else {
            ContextHelper.showToast(R.string.purchased, Toast.LENGTH_SHORT);
        }
        // Allowing state loss lets the dialog close even when the response arrives after the host
        // has saved its state.
        dismissAllowingStateLoss();
    }

}
