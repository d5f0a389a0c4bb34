/*
 * Shows room backgrounds in a two-column grid and works in one of two modes, chosen by the boolean
 * given to newInstance. In one mode a tap toggles which owned background is in use; in the other a
 * tap buys one not yet owned. Taps go through onItemChildClick to the presenter along with the row
 * position. The presenter answers through bindBuy or bindUse with that index, and these patch rows
 * in place instead of reloading. bindList fills the grid on the first load and on pull-to-refresh.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterRoomBgListItem;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.RoomBgListModule;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvp.contract.RoomBgListContract;
import com.daltador.alive.ui.activities.ActivityRecharge;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.dialogs.DialogContainer;
import com.daltador.alive.ui.view.live.LoadType;

import java.util.ArrayList;

public class FragmentRoomBgList extends HPLifecycleFragment implements RoomBgListContract.View,
        BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener {
    private RoomBgListContract.Presenter mPresenter;

    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mRefreshLayout;
    private AdapterRoomBgListItem mAdapter;

    /**
     * Read from the "Extra" argument, and false when no arguments are set. When true, a tap
     * toggles use; when false, a tap starts a purchase.
     */
    private boolean isMy;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_room_bg_list;
    }

    @Override
    protected void initControls(View view) {
        if (getArguments() != null) {
            isMy = getArguments().getBoolean("Extra");
        }
        mRefreshLayout = view.findViewById(R.id.refreshView);
        mRecyclerView = view.findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(),2));

        mAdapter = new AdapterRoomBgListItem(new ArrayList<>());
        mAdapter.setIsMy(isMy);
        mAdapter.setOnItemChildClickListener(this);

        mAdapter.bindToRecyclerView(mRecyclerView);

        mRefreshLayout.setOnRefreshListener(() -> mPresenter.getList(LoadType.TYPE_REFRESH));
    }

    @Override
    protected void init() {
        // The first load uses TYPE_NONE, so bindList replaces the grid rather than appending to
        // it.
        mPresenter.getList(LoadType.TYPE_NONE);
    }

    @Override
    public void bindList(RoomBgListModule debts, LoadType type) {
        if (HttpStatusHelp.isSuccess(debts)) {
            // TYPE_NONE and TYPE_REFRESH replace the rows and stop the spinner. Any other load
            // type appends its items and leaves the spinner alone.
            if (type != LoadType.TYPE_NONE && type != LoadType.TYPE_REFRESH) {
                mAdapter.addData(debts.getList());
            } else {
                mRefreshLayout.setRefreshing(false);
                mAdapter.setNewData(debts.getList());
            }
        }
    }

    @Override
    public void bindBuy(int index) {
        // The index is the position handed to the presenter at tap time. A null item skips the
        // update.
        RoomBgListModule.BgBean bean = mAdapter.getItem(index);
        if (bean != null) {
            // Ownership is set locally, so the row redraws as owned without refetching the list.
            bean.setIs_have(true);
            mAdapter.notifyItemChanged(index);
        }
    }


    /**
     * Returns true when the user has enough gold; otherwise offers to open the recharge screen and returns false.
     */
    public boolean showRecharge(RoomBgListModule.BgBean info) {
        if (info.getGold() > HPChatContextHelper.getInstance().getGold()) {
            Bundle bundle = new Bundle();
            bundle.putString("Message", ContextHelper.getString(R.string.lack_of_gold));
            bundle.putString("Sure", ContextHelper.getString(R.string.recharge));
            DialogContainer dialogContainer = DialogContainer.newInstance(bundle);
            dialogContainer.setObserver(new DialogContainer.IObserver() {
                @Override
                public void onPositive() {
                    dialogContainer.dismiss();
                    startActivityWithTransition(ActivityRecharge::createIntent);
                }

                @Override
                public void onNegative() {
                    dialogContainer.dismiss();
                }
            });
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialogContainer, "dialog_container");
            return false;
        }
        return true;
    }

    @Override
    public void bindUse(int index) {
        RoomBgListModule.BgBean bean = mAdapter.getItem(index);
        if (bean != null) {
            // Tapping the background already in use sent id 0, so only this row is cleared.
            if (bean.isIs_use()) {
                bean.setIs_use(false);
                mAdapter.notifyItemChanged(index);
            } else {
                // only the chosen background stays marked as in use
                for (RoomBgListModule.BgBean tBean : mAdapter.getData()) {
                    // Example: with ids 3, 5 and 7 and id 5 in use, choosing 7 leaves only 7
                    // marked. Every item sharing the chosen id would be marked.
                    tBean.setIs_use(tBean.getId() == bean.getId());
                }
                // A full redraw is needed because the previously used row may sit at any position.
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    public static FragmentRoomBgList newInstance(boolean isMy) {
        Bundle bundle = new Bundle();
        FragmentRoomBgList fragment = new FragmentRoomBgList();
        // The mode flag is stored under "Extra", the key that initControls reads back.
        bundle.putBoolean("Extra",isMy);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setPresenter(RoomBgListContract.Presenter presenter) {
        mPresenter = presenter;
        getLifecycle().addObserver(mPresenter);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        RoomBgListModule.BgBean bean = mAdapter.getItem(position);
        // In use mode, the tapped background's current state decides whether the request applies
        // it or clears it.
        if (isMy) {
            // id 0 stops using the current background
            if (bean.isIs_use()){
                mPresenter.use(0,position);
            }else {
                mPresenter.use(bean.getId(),position);
            }
        } else {
            // Outside use mode, an owned background ignores the tap; only unowned ones get the
            // purchase dialog.
            if (!bean.isIs_have()){
                Bundle bundle = new Bundle();
                // An indate of 0 picks the short template with gold and name. Any other value also
                // fills in indate.
                bundle.putString("Message", bean.getIndate() != 0 ? String.format(com.daltador.alive.common.help_classes.ContextHelper.getString(R.string.make_sure_to_buy_room_bg2), bean.getGold(), bean.getName(), bean.getIndate()) : String.format(com.daltador.alive.common.help_classes.ContextHelper.getString(R.string.make_sure_to_buy_room_bg), bean.getGold(), bean.getName()));
                DialogContainer dialogContainer = DialogContainer.newInstance(bundle);
                dialogContainer.setObserver(new DialogContainer.IObserver() {
                    @Override
                    public void onPositive() {
                        dialogContainer.dismiss();
                        // The buy request is sent only after confirmation and a passing gold
                        // check. The position goes along with it so that bindBuy can mark the same
                        // row.
                        if (showRecharge(bean)) {
                            mPresenter.buy(bean.getId(), position);
                        }
                    }

                    @Override
                    public void onNegative() {
                        dialogContainer.dismiss();
                    }
                });
                FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialogContainer, "dialog_container");
            }
        }
    }

    @Override
    public void onClick(View view) {

    }
}
