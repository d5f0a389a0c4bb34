/*
 * Shows medals in a three-column grid and opens a detail dialog when one is tapped. The type
 * argument picks the data: type 0 joins the level medals and the user task medals, and any other
 * type shows the user medal list. setPresenter must run before init, because init calls getList on
 * the presenter, whose result comes back through bindList.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterMedal;
import com.daltador.alive.common.retrofit.module.MedalListModule;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvp.contract.MedalListContract;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.dialogs.DialogMedalInfo;

import java.util.ArrayList;
import java.util.List;

public class FragmentMedalItem extends HPLifecycleFragment implements MedalListContract.View, BaseQuickAdapter.OnItemClickListener {

    private AdapterMedal mAdapterMedal;
    private RecyclerView mRecyclerView;
    private MedalListContract.Presenter mPresenter;
    /**
     * Read from the arguments in init; it stays 0 when no arguments were set, which selects the
     * merged list.
     */
    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_medal_item;
    }

    @Override
    protected void initControls(View rootView) {
        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(),3));
        mAdapterMedal = new AdapterMedal(new ArrayList<>());
        // The adapter starts empty and is filled by bindList.
        mAdapterMedal.bindToRecyclerView(mRecyclerView);
        mAdapterMedal.setOnItemClickListener(this);
    }

    public static FragmentMedalItem newInstance(int type) {
        Bundle args = new Bundle();
        FragmentMedalItem fragment = new FragmentMedalItem();
        args.putInt("Type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init() {
        if (getArguments() != null)
            type = getArguments().getInt("Type");
        mAdapterMedal.setOnItemClickListener(this);
        mPresenter.getList();
    }

    @Override
    public void setPresenter(MedalListContract.Presenter presenter) {
        mPresenter = presenter;
        // Registering the presenter as a lifecycle observer lets it follow this fragment's
        // lifecycle events.
        getLifecycle().addObserver(mPresenter);
    }

    @Override
    public void bindList(MedalListModule list) {
        if (type == 0) {
            // Level medals come first, then task medals, each in the order its list holds them.
            List<MedalListModule.ListBean> listBeans = new ArrayList<>();
            listBeans.addAll(list.getLevel_medal_list());
            listBeans.addAll(list.getUser_task_medal_list());
            mAdapterMedal.setNewData(listBeans);
        } else {
            mAdapterMedal.setNewData(list.getUser_medal_list());
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Looking up the tag first means repeated taps while a medal dialog is open do not stack a
        // second one; the tapped item and the type go to the new dialog.
        DialogMedalInfo dialog = (DialogMedalInfo) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "dialog_medal_info");
        if (dialog == null) {
            dialog = DialogMedalInfo.newInstance(mAdapterMedal.getItem(position), type);
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "dialog_medal_info");
        }
    }
}
