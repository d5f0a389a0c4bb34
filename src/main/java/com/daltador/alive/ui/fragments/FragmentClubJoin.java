/*
 * Lists the clubs the user has joined in a vertical list and lets the user leave one. The
 * presenter supplies the data: init builds the adapter from getJoin() and may add a footer tip
 * based on getApply(). A long press opens a one-item menu, and a confirmed choice there calls
 * delClub(). dealDel handles a successful result by broadcasting a refresh event and showing the
 * pending tip. setPresenter must run before init, because init reads mPresenter without a null
 * check.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterClubJoin;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.entities.event.UpdateClubListEvent;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_live.PowerConfig;
import com.daltador.alive.mvp.contract.ClubJoinContract;
import com.daltador.alive.ui.MenuUtil;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.view_controller.EMenuAction;
import com.daltador.alive.utils.IntentUtils;

import org.greenrobot.eventbus.EventBus;

public class FragmentClubJoin extends HPLifecycleFragment implements ClubJoinContract.View, BaseQuickAdapter.OnItemLongClickListener, BaseQuickAdapter.OnItemClickListener {
    private RecyclerView mRecyclerView;
    private ClubJoinContract.Presenter mPresenter;
    private AdapterClubJoin mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_club_association_item;
    }

    @Override
    protected void initControls(View parent) {
        mRecyclerView = parent.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    public static FragmentClubJoin newInstance() {
        Bundle args = new Bundle();
        FragmentClubJoin fragment = new FragmentClubJoin();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init() {
        // The adapter wraps the presenter's joined list directly, so an empty list just shows no
        // rows.
        mAdapter = new AdapterClubJoin(mPresenter.getJoin());
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setOnItemLongClickListener(this);
        mAdapter.setOnItemClickListener(this);
        // A footer appears only for apply type 2: status 1 selects the applying tip and status 2
        // the declined tip. Any other type or status leaves the list without a footer. When
        // getApply() is non-null, its inner getApply() must be non-null too.
        if(mPresenter.getApply()!=null){
            if(mPresenter.getApply().getApply().getType()==2&&mPresenter.getApply().getApply().getStatus()==1){
                initFooter(true);
            }else if(mPresenter.getApply().getApply().getType()==2&&mPresenter.getApply().getApply().getStatus()==2){
                initFooter(false);
            }
        }
    }

    /**
     * A true flag selects the club_exit_applying_tip text and false selects
     * club_exit_apply_decline_tip. The footer is inflated against the RecyclerView without being
     * attached, so it gets matching layout params before the adapter takes it.
     */
    private void initFooter(boolean flag) {
        View footerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_club_decline_footer, mRecyclerView, false);
        TextView tvText=footerView.findViewById(R.id.tvText);
        tvText.setText(ContextHelper.getString(flag?R.string.club_exit_applying_tip:R.string.club_exit_apply_decline_tip));
        mAdapter.setFooterView(footerView);
    }

    @Override
    public void setPresenter(ClubJoinContract.Presenter presenter) {
        mPresenter = presenter;
        // Adding the presenter as a lifecycle observer lets it receive this fragment's lifecycle
        // events.
        getLifecycle().addObserver(mPresenter);
    }

    @Override
    public <T extends BaseModule> void dealDel(T t) {
        // Only a successful response has an effect: an UpdateClubListEvent carrying 2 is posted,
        // and the footer switches to the applying tip, as for status 1 in init. A failure leaves
        // the screen unchanged.
        if (HttpStatusHelp.isSuccess(t)) {
            EventBus.getDefault().post(new UpdateClubListEvent(2));
            initFooter(true);
        }
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // The menu closes first, then a confirmation dialog opens; only the yes button calls
        // delClub, and no does nothing.
        View.OnClickListener clickListener = v -> {
            cancelMenuDialog();
            Dialogs.showAlertDialog(getContext(), null,
                    ContextHelper.getString(R.string.club_exit_sure),
                    ContextHelper.getString(R.string.yes),
                    (dialog, which) -> mPresenter.delClub(),
                    null,null,
                    ContextHelper.getString(R.string.no), null);
        };
        View vActionMenu = LayoutInflater.from(getContext()).inflate(R.layout.layout_club_exit_action_menu, null, false);
        MenuUtil.bindItem(vActionMenu, R.id.itemExit, EMenuAction.CLUB_EXIT, R.string.club_exit, clickListener);
        showMenuDialog(vActionMenu);
        // Returning true marks the long press as handled.
        return true;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the tapped club's page with its uid and id, the signed-in user's ID and the family
        // id last stored in PowerConfig.
        IntentUtils.startActivity(getContext(),mAdapter.getItem(position).getUid(),
                getAccount().getProfile().getUserID(),mAdapter.getItem(position).getId(),
                PowerConfig.getInstance().getFamilyId());
    }
}
