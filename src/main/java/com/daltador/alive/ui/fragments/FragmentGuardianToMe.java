/*
 * Shows a guardian list from a presenter in the same way as the other guardian tab, but here rows
 * only open profiles and there is no top-up child click. mPresenter is only assigned through
 * setPresenter, which also registers it as a lifecycle observer. init then requests the list, and
 * bindList replaces the rows and reports their count to the optional observer under the index from
 * newInstance.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterGuardianToMeList;
import com.daltador.alive.common.retrofit.entities.LiveGuardianInfo;
import com.daltador.alive.common.retrofit.module.GuardianListModule;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.mvp.contract.GuardianToMeContract;
import com.daltador.alive.mvp.presenter.GuardianToMePresenter;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.fragments.live.FragmentGuardianSelf;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityProfile;
import com.daltador.alive.ui.view.live.ImageWithTextView;

import java.util.ArrayList;

public class FragmentGuardianToMe extends HPLifecycleFragment implements GuardianToMeContract.View {
    private RecyclerView mRecyclerView;
    private AdapterGuardianToMeList mAdapter;
    /**
     * Read from "Extra" in init and 0 without arguments; it is passed back unchanged together with
     * the row count.
     */
    private int index;
    private FragmentGuardianSelf.IObserver mObserver;
    private GuardianToMeContract.Presenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_guardian_to_me;
    }

    @Override
    protected void initControls(View rootView) {
        // The presenter is not stored here; the getList call in init relies on mPresenter having
        // been set through setPresenter by then.
        new GuardianToMePresenter(this);
        mRecyclerView = rootView.findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new AdapterGuardianToMeList(new ArrayList<>());
        mAdapter.bindToRecyclerView(mRecyclerView);
    }

    @Override
    protected void init() {
        if (getArguments() != null) {
            index = getArguments().getInt("Extra");
        }
        // The click listener is attached in init, so it acts on the adapter created in
        // initControls.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
                LiveGuardianInfo liveGuardianInfo = mAdapter.getItem(position);
                if (liveGuardianInfo == null) return;
                // Mysterious users are not opened; a null setting is treated as not mysterious.
                if (liveGuardianInfo.getUser().getSetting()!=null && liveGuardianInfo.getUser().getSetting().isIs_mysterious()){
                    return;
                }
                startActivityWithTransition(activity -> ActivityProfile.createOpenPersonalProfileOtherIntent(
                        activity,
                        String.valueOf(liveGuardianInfo.getUser().getUid())
                ));
        });
        // The empty view is inflated without a parent and handed to the adapter, which shows it
        // while the list has no rows.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_list_text_empty, null);
        ImageWithTextView imgTxt = emptyView.findViewById(R.id.imgTxt);
        imgTxt.setText(ContextHelper.getString(R.string.no_users_guardian_you));
        mAdapter.setEmptyView(emptyView);
        mPresenter.getList();
    }

    @Override
    public void setPresenter(GuardianToMeContract.Presenter presenter) {
        mPresenter = presenter;
        getLifecycle().addObserver(mPresenter);
    }

    public void setObserver(FragmentGuardianSelf.IObserver mObserver) {
        this.mObserver = mObserver;
    }

    public static FragmentGuardianToMe newInstance(int index) {
        Bundle bundle = new Bundle();
        FragmentGuardianToMe fragment = new FragmentGuardianToMe();
        bundle.putInt("Extra", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void bindList(GuardianListModule module) {
        mAdapter.setNewData(module.getList());
        // A null list reports 0; the observer is optional and is skipped when setObserver was
        // never called.
        if (mObserver != null) {
            mObserver.onDataObserver(index, module.getList() == null ? 0 : module.getList().size());
        }
    }

}
