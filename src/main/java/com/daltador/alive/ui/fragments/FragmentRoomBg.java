/*
 * Shows room backgrounds in a vertical pull-to-refresh list and lets the user buy or apply one,
 * with network work handed to a RoomBgContract presenter. A buy tap opens a confirmation dialog,
 * then a gold check that may lead to the recharge screen instead, and only then calls the
 * presenter with the adapter's success callback. The list is fetched on each resume with an
 * account and on pull-to-refresh, and the results come back through bindList. setPresenter must
 * run before any of these paths, because each one uses mPresenter directly.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterRoomBg;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.RoomBgModule;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvp.contract.RoomBgContract;
import com.daltador.alive.ui.activities.ActivityRecharge;
import com.daltador.alive.ui.activities.ActivityRoomBgList;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.dialogs.DialogContainer;

import java.util.ArrayList;

public class FragmentRoomBg extends HPLifecycleFragment implements RoomBgContract.View,
        BaseQuickAdapter.OnItemChildClickListener {
    private RoomBgContract.Presenter mPresenter;

    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mRefreshLayout;
    private AdapterRoomBg mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    protected void initControls(View view) {
        mRefreshLayout = view.findViewById(R.id.refreshView);
        mRecyclerView = view.findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        mAdapter = new AdapterRoomBg(new ArrayList<>());
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setBuyActionListener(new AdapterRoomBg.IBuyAction() {
            @Override
            public void buy(RoomBgModule.BgBean info, AdapterRoomBg.IActionSuccess action) {
                Bundle bundle = new Bundle();
                // There are two message templates. A nonzero indate uses the longer one, filled
                // with gold, name and indate. An indate of 0 uses the short one, filled with gold
                // and name only.
                bundle.putString("Message", info.getIndate() != 0 ? String.format(ContextHelper.getString(R.string.make_sure_to_buy_room_bg2), info.getGold(), info.getName(), info.getIndate()) : String.format(ContextHelper.getString(R.string.make_sure_to_buy_room_bg), info.getGold(), info.getName()));
                DialogContainer dialogContainer = DialogContainer.newInstance(bundle);
                dialogContainer.setObserver(new DialogContainer.IObserver() {
                    @Override
                    public void onPositive() {
                        dialogContainer.dismiss();
                        // The purchase goes ahead only when the price does not exceed the user's
                        // gold. For example, a price of 100 against a balance of 80 opens the
                        // recharge offer and sends no buy request, while a price equal to the
                        // balance goes ahead.
                        if (showRecharge(info)) {
                            // The adapter's callback is passed through to the presenter, and this
                            // fragment does not update the row itself after a buy.
                            mPresenter.buy(info.getId(), action);
                        }
                    }

                    @Override
                    public void onNegative() {
                        dialogContainer.dismiss();
                    }
                });
                FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialogContainer, "dialog_container");
            }

            @Override
            public void use(int id, AdapterRoomBg.IActionSuccess action) {
                // Applying a background skips both the dialog and the gold check.
                mPresenter.use(id, action);
            }
        });

        mAdapter.bindToRecyclerView(mRecyclerView);

        // A pull calls getList with no load type, so each refresh replaces the whole list through
        // bindList.
        mRefreshLayout.setOnRefreshListener(() -> mPresenter.getList());
    }

    @Override
    protected void init() {

    }

    /**
     * Returns true when the user has enough gold; otherwise offers to open the recharge screen and returns false.
     */
    public boolean showRecharge(RoomBgModule.BgBean info) {
        if (info.getGold() > HPChatContextHelper.getInstance().getGold()) {
            Bundle bundle = new Bundle();
            // This ContextHelper comes from help_classes, which is a different class from the
            // imported common.help_classes one with the same simple name.
            bundle.putString("Message", com.daltador.alive.help_classes.ContextHelper.getString(R.string.lack_of_gold));
            bundle.putString("Sure", com.daltador.alive.help_classes.ContextHelper.getString(R.string.recharge));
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
            // The recharge offer reuses the confirmation dialog's tag. When this runs from a
            // purchase, that confirmation has already been dismissed.
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialogContainer, "dialog_container");
            return false;
        }
        return true;
    }

    @Override
    protected void onResumeWithAccount(IHPAccountEnvironment account) {
        super.onResumeWithAccount(account);

        // Refetching on each resume keeps the list current after returning from the recharge or
        // background list screens that this fragment launches.
        mPresenter.getList();
    }

    @Override
    public void bindList(RoomBgModule debts) {
        // The refresh indicator is cleared and the rows are replaced only when isSuccess accepts
        // the response; otherwise the view stays as it was.
        if (HttpStatusHelp.isSuccess(debts)) {
            mRefreshLayout.setRefreshing(false);
            mAdapter.setNewData(debts.getList());
        }
    }

    public static FragmentRoomBg newInstance() {
        Bundle bundle = new Bundle();
        FragmentRoomBg fragment = new FragmentRoomBg();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setPresenter(RoomBgContract.Presenter presenter) {
        mPresenter = presenter;
        // Registering the presenter as a lifecycle observer ties it to this fragment's lifecycle
        // events.
        getLifecycle().addObserver(mPresenter);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.viewMore) {
            // Only the viewMore child opens the detail list. It passes the presenter's id along
            // with the tapped item's id, is_my flag and name.
            startActivityWithTransition(activity -> ActivityRoomBgList.createIntent(activity, mPresenter.getId(), mAdapter.getItem(position).getId(), mAdapter.getItem(position).isIs_my(), mAdapter.getItem(position).getName()));
        }
    }
}
