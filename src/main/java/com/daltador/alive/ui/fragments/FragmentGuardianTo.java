/*
 * Shows a guardian list loaded by a presenter, where a row click opens that user's profile and a
 * child click opens a top-up dialog. mPresenter is only assigned in setPresenter, which also ties
 * it to this fragment's lifecycle. init then calls getList, and bindList fills the adapter and
 * reports the row count to an optional observer under the index passed to newInstance. The
 * guardian info picked for top-up is held in the shared HPChatContextHelper singleton and cleared
 * when the fragment is destroyed.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterGuardianToList;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.retrofit.entities.LiveGuardianInfo;
import com.daltador.alive.common.retrofit.module.GuardianListModule;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvp.contract.GuardianToContract;
import com.daltador.alive.mvp.presenter.GuardianToPresenter;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.dialogs.DialogTopUpGuardian;
import com.daltador.alive.ui.fragments.live.FragmentGuardianSelf;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityProfile;
import com.daltador.alive.ui.view.live.ImageWithTextView;

import java.util.ArrayList;

public class FragmentGuardianTo extends HPLifecycleFragment implements GuardianToContract.View {
    private RecyclerView mRecyclerView;
    private AdapterGuardianToList mAdapter;
    /**
     * Tab position reported back with the count in bindList; it is read from the "Extra" argument
     * and stays 0 without arguments.
     */
    private int index;
    private FragmentGuardianSelf.IObserver mObserver;
    private GuardianToContract.Presenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_guardian_to_me;
    }

    @Override
    protected void initControls(View rootView) {
        // The presenter is not kept here; mPresenter is only set in setPresenter, so the getList
        // call in init depends on that assignment having happened by then.
        new GuardianToPresenter(this);
        mRecyclerView = rootView.findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new AdapterGuardianToList(new ArrayList<>());
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                LiveGuardianInfo liveGuardianInfo = mAdapter.getItem(position);
                // Rows without guard data open nothing; the selected info goes into the shared
                // helper before the dialog is looked up or created.
                if (liveGuardianInfo == null || liveGuardianInfo.getGuard() == null) return;
                HPChatContextHelper.getInstance().setGuardianInfo(liveGuardianInfo);
                // Looking the dialog up by tag first means repeated taps while it is attached do
                // not add a second copy.
                DialogTopUpGuardian topUpGuardianDialog = (DialogTopUpGuardian) FragmentAddUtils.findFragmentByTag(
                        getChildFragmentManager(), "top_up_guardian_dialog");
                if (topUpGuardianDialog == null) {
                    topUpGuardianDialog = DialogTopUpGuardian.newInstance(liveGuardianInfo.getUser().getUid());
                    FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), topUpGuardianDialog, "top_up_guardian_dialog");
                }
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                LiveGuardianInfo liveGuardianInfo = mAdapter.getItem(position);
                if (liveGuardianInfo == null) return;
                // Users whose setting marks them as mysterious are not opened; a null setting
                // counts as not mysterious.
                if (liveGuardianInfo.getUser().getSetting()!=null && liveGuardianInfo.getUser().getSetting().isIs_mysterious()){
                    return;
                }
                startActivityWithTransition(activity -> ActivityProfile.createOpenPersonalProfileOtherIntent(
                        activity,
                        String.valueOf(liveGuardianInfo.getUser().getUid())
                ));
            }
        });
    }

    @Override
    protected void init() {
        if (getArguments() != null) {
            index = getArguments().getInt("Extra");
        }
        // The empty view is inflated without a parent because the adapter takes the view itself;
        // its text replaces the list when there are no rows.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_list_text_empty, null);
        ImageWithTextView imgTxt = emptyView.findViewById(R.id.imgTxt);
        imgTxt.setText(ContextHelper.getString(R.string.not_guardian_any_user));
        mAdapter.setEmptyView(emptyView);
        mPresenter.getList();
    }

    @Override
    public void setPresenter(GuardianToContract.Presenter presenter) {
        mPresenter = presenter;
        // Registering the presenter as a lifecycle observer lets it receive this fragment's
        // lifecycle events.
        getLifecycle().addObserver(mPresenter);
    }

    public void setObserver(FragmentGuardianSelf.IObserver mObserver) {
        this.mObserver = mObserver;
    }

    public static FragmentGuardianTo newInstance(int index) {
        Bundle bundle = new Bundle();
        FragmentGuardianTo fragment = new FragmentGuardianTo();
        bundle.putInt("Extra", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared guardian info so a value picked here does not outlive the fragment.
        HPChatContextHelper.getInstance().setGuardianInfo(null);
    }

    @Override
    public void bindList(GuardianListModule module) {
        // A null list reports 0 to the observer; for example, 3 rows with index 1 report
        // onDataObserver(1, 3).
        mAdapter.setNewData(module.getList());
        if (mObserver != null) {
            mObserver.onDataObserver(index, module.getList() == null ? 0 : module.getList().size());
        }
    }

}
