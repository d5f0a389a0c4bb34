/*
 * Shows a two-column grid of medals for one medal type and opens a medal's detail screen when it
 * is tapped. init registers with EventBus, reads the "Type" argument and maps it to a request
 * type, asks MedalViewModel for that list, builds the grid and then observes the result. Each
 * result either replaces the grid as is or first drops entries whose show level is 1, depending on
 * the login info in the shared MainViewModel. A FlushedMedalEvent re-requests the same list, and
 * onDestroy unregisters from EventBus.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapteMedalItem;
import com.daltador.alive.common.retrofit.module.MedalWearListModule;
import com.daltador.alive.mvvm.MainViewModel;
import com.daltador.alive.mvvm.MedalViewModel;
import com.daltador.alive.mvvm.ViewModelHelper;
import com.daltador.alive.ui.activities.ActivityMedalInfo;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.chat.helpers.FlushedMedalEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentNewMedalItem extends HPLifecycleFragment implements BaseQuickAdapter.OnItemClickListener {

    private RecyclerView rvData;
    private AdapteMedalItem adapteMedalItem;
    private MedalViewModel medalViewModel;
    private MainViewModel model;
    /**
     * Holds the request type after init has mapped it, so a later refresh reuses the mapped value
     * without mapping it again.
     */
    private int type;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_medal;
    }

    @Override
    protected void initControls(View view) {
        rvData = view.findViewById(R.id.rvData);
    }

    /**
     * Stores the raw type under "Type"; init reads it back and maps it before any request is made.
     */
    public static FragmentNewMedalItem newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("Type", type);

        FragmentNewMedalItem fragment = new FragmentNewMedalItem();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void init() {
        // Registration is undone in onDestroy; onFlushedMedalEvent only receives events while
        // registered.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            type = getArguments().getInt("Type");
        }
        medalViewModel = new ViewModelProvider(this).get(MedalViewModel.class);
        model = ViewModelHelper.getInstance().get(MainViewModel.class);
        // An argument of 1 becomes request type 2, and any other value becomes 1, including 0 when
        // there are no arguments. So newInstance(1) requests type 2, and newInstance(2) requests
        // type 1.
        if(type ==1)
        {
            type=2;
        } else {
            type=1;
        }
        // The request is sent before the grid and observer exist; initObserve still runs before
        // this method returns, so the adapter is ready when the observer fires.
        medalViewModel.getMedalList(type);
        initRecyclerView();
        initObserve();
    }

    /**
     * 初始化列表
     */
    private void initRecyclerView() {
        rvData.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapteMedalItem = new AdapteMedalItem(new ArrayList<>());
        adapteMedalItem.bindToRecyclerView(rvData);
        // The empty layout is shown whenever the adapter holds no items, including after a result
        // that was filtered down to nothing.
        adapteMedalItem.setEmptyView(R.layout.layout_list_medal_empty, rvData);
        adapteMedalItem.setOnItemClickListener(this);
    }


    /**
     *  监听观察
     */
    private void initObserve() {
        // A result replaces the grid only when ret is 0 and both data and its list are present;
        // any other response leaves the current grid unchanged.
        medalViewModel.medalList.observe(this, medalWearListModule -> {
            if (medalWearListModule.getRet() == 0 && medalWearListModule.getData() != null && medalWearListModule.getData().getList() != null) {
                List<MedalWearListModule.ListBean> list=new ArrayList<>();
                list.clear();
                // The full list is shown only when login info is present and its login count is
                // above 0. In every other case, entries with show level 1 are dropped; for
                // example, levels [1, 2, 1, 3] with a login count of 0 become [2, 3].
                if(model!=null&&model.loginInfoData.getValue()!=null)
                {
                    if(model.loginInfoData.getValue().getData().getLoginCount()>0)
                    {
                        adapteMedalItem.setNewData(medalWearListModule.getData().getList());
                    }else
                    {
                        for(int i=0;i<medalWearListModule.getData().getList().size();i++)
                        {
                            if(medalWearListModule.getData().getList().get(i).getShowLevel()!=1)
                            {
                                list.add(medalWearListModule.getData().getList().get(i));
                            }
                        }
                        adapteMedalItem.setNewData(list);
                    }
                }else
                {
                    for(int i=0;i<medalWearListModule.getData().getList().size();i++)
                    {
                        if(medalWearListModule.getData().getList().get(i).getShowLevel()!=1)
                        {
                            list.add(medalWearListModule.getData().getList().get(i));
                        }
                    }
                    adapteMedalItem.setNewData(list);
                }
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * 点击item 事件
     * @param adapter
     * @param view
     * @param position
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The red-dot flag is cleared only on this in-memory item and the row is redrawn; a later
        // refresh replaces it with whatever the server returns.
        MedalWearListModule.ListBean listBean = adapteMedalItem.getItem(position);
        if (listBean.getIsShowRed() == 1) {
            listBean.setIsShowRed(0);
            adapteMedalItem.notifyItemChanged(position);
        }
        // The detail screen receives only the medal's id, name and level, not the whole item.
        startActivityWithTransition(activity -> {
            return ActivityMedalInfo.createIntent(getContext(), listBean.getMedalId(), listBean.getName(), listBean.getMedalLevel());
        });
    }

    /**
     * 刷新徽章事件
     * @param bean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFlushedMedalEvent(FlushedMedalEvent bean) {
        // Reuses the already mapped type, so the refreshed list is the same type that init
        // requested.
        medalViewModel.getMedalList(type);
    }


}
