/*
 * Shows a live room's popularity ranking: last week's top entry, the current rank list, and the
 * viewer's own rank, each fed by LiveData from FansRankingViewModel. init uses the views that
 * initControls binds, so initControls must run first. Tapping support on another host's row asks
 * the view model for that room's info. When the info arrives, the fragment posts a SwipeRoomEvent
 * and closes the host activity. If the current IM user is the host of this room, both the support
 * button and the want-rank button show a toast instead.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdaptePopularityItem;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.retrofit.module.RankClubModule;
import com.daltador.alive.common.retrofit.module.UserLiveInfo2Module;
import com.daltador.alive.common.retrofit.module_interface.LiveListData;
import com.daltador.alive.entities.event.SwipeRoomEvent;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.StringUtils;
import com.daltador.alive.mvvm.FansRankingViewModel;
import com.daltador.alive.ui.activities.ActivityLastWeekPopularityRanking;
import com.daltador.alive.ui.activities.ActivityPopularityRanking;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.dialogs.DialogStartBroadcastingConfirm;
import com.github.siyamed.shapeimageview.CircularImageView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class FragmentPopularityRanking extends HPLifecycleFragment {
    private RecyclerView rvData;
    private CircularImageView ivAvatar;
    private TextView tvName;
    private TextView tvPopularitas;
    private LinearLayout llLastWeekTop;
    private TextView tvRanking;
    private CircularImageView ivMeAvatar;
    private TextView tvMeName;
    private TextView tvMePopularitasTotal;
    private TextView tvMePopularitas;
    private ConstraintLayout clBottom;
    private TextView tvWantRank;

    private FansRankingViewModel vm;
    private AdaptePopularityItem adaptePopularityItem;
    /**
     * Read from the "LiveUid" argument and left at 0 when there are no arguments. It is compared
     * with the IM user id and with row uids to tell the room's host apart.
     */
    private int liveUid;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_popularity_ranking;
    }

    @Override
    protected void init() {
        if (getArguments() != null) {
            liveUid = getArguments().getInt("LiveUid");
        }

        // The view model is scoped to this fragment, so it is shared by the observers and click
        // handlers below.
        vm = new ViewModelProvider(this).get(FansRankingViewModel.class);

        initRecyclerView();

        // The last-week header is shown only when the module, its data and its selfinfo are all
        // present, and is hidden otherwise. Its value is formatted with two as the second
        // argument.
        vm.popularityModuleMutableLiveData.observe(this, module -> {
            if (module != null && module.getData() != null && module.getData().getSelfinfo() != null) {
                llLastWeekTop.setVisibility(View.VISIBLE);
                Glide.with(FragmentPopularityRanking.this.getContext())
                        .load(module.getData().getSelfinfo().getAvatar())
                        .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                        .error(R.drawable.ic_head_portrait_placeholder_figure)
                        .into(new DrawableImageViewTarget(ivAvatar));
                tvName.setText(module.getData().getSelfinfo().getNickname());
                tvPopularitas.setText(StringUtils.formatNumber(module.getData().getSelfinfo().getValue(), 2));
            } else {
                llLastWeekTop.setVisibility(View.GONE);
            }
        });

        vm.popularityRankData.observe(this, bean -> {
            // The rows are replaced only when a list arrives. A null list leaves the current rows,
            // and the empty view appears when there are none.
            if (bean != null && bean.getList() != null) {
                adaptePopularityItem.setNewData(bean.getList());
            }
            if (bean != null && bean.getSelfRank() != null) {
                clBottom.setVisibility(View.VISIBLE);
                RankClubModule.ListBean selfRank = bean.getSelfRank();
                // Ranks above 100 are capped in the display. For example, 150 shows "100+", while
                // 100 shows "100".
                if (selfRank.getRankId() > 100) {
                    tvRanking.setText("100+");
                } else {
                    tvRanking.setText(String.valueOf(selfRank.getRankId()));
                }
                Glide.with(FragmentPopularityRanking.this.getContext())
                        .load(selfRank.getAvatar())
                        .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                        .error(R.drawable.ic_head_portrait_placeholder_figure)
                        .into(new DrawableImageViewTarget(ivMeAvatar));
                tvMeName.setText(selfRank.getNickname());
                tvMePopularitasTotal.setText(StringUtils.formatNumber(selfRank.getValue(), 2));
                // The second figure is the amount still needed, taken from getNextNeedNum, and is
                // formatted the same way as the total.
                tvMePopularitas.setText(StringUtils.formatNumber(selfRank.getNextNeedNum(), 2));
            } else {
                clBottom.setVisibility(View.GONE);
            }
        });

        vm.userLiveInfo2ModuleMutableLiveData.observe(this, new Observer<UserLiveInfo2Module>() {
            @Override
            public void onChanged(UserLiveInfo2Module module) {
                if (module != null && module.getLiveListData() != null) {
                    // A new LiveListData carries only the uid and the stream URL. The rtmp URL
                    // from the response goes into the play_flv field.
                    LiveListData data = new LiveListData();
                    data.setUid(module.getLiveListData().getUid());
                    data.setPlay_flv(module.getLiveListData().getPlay_rtmp());
                    EventBus.getDefault().post(new SwipeRoomEvent(data));
                    // The cast assumes the host is ActivityPopularityRanking. getActivity returns
                    // null once the fragment is detached, and in that case the activity is not
                    // finished.
                    ActivityPopularityRanking activity = (ActivityPopularityRanking) getActivity();
                    if (activity == null) {
                        return;
                    }
                    activity.finishWithTransition();
                }
            }
        });

        // Both requests are sent as soon as the observers are attached. The same argument 33 is
        // passed to getRoomInfo in the row click handler.
        vm.getLastWeekRankInfo(33);
        vm.getRankList(33);

        llLastWeekTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityWithTransition(ActivityLastWeekPopularityRanking::createIntent);
            }
        });

        tvWantRank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // liveUid is an int and the IM user id is a string, so the uid is converted to a
                // string before comparing.
                if (String.valueOf(liveUid).equals(IMHelp.getInstance().getUserId())) {
                    ContextHelper.showToast(R.string.rank_start_broadcasting_tip, Toast.LENGTH_SHORT);
                } else {
                    // Looking up the dialog by its tag means a tap while it is already shown does
                    // not add a second one.
                    DialogStartBroadcastingConfirm dialogStartBroadcastingConfirm = (DialogStartBroadcastingConfirm) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "DialogStartBroadcastingConfirm");
                    if (dialogStartBroadcastingConfirm == null) {
                        dialogStartBroadcastingConfirm = DialogStartBroadcastingConfirm.newInstance();
                        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialogStartBroadcastingConfirm, "DialogStartBroadcastingConfirm");
                    }
                }
            }
        });
    }

    private void initRecyclerView() {
        rvData.setLayoutManager(new LinearLayoutManager(getContext()));
        adaptePopularityItem = new AdaptePopularityItem(new ArrayList<>());
        adaptePopularityItem.bindToRecyclerView(rvData);
        adaptePopularityItem.setEmptyView(R.layout.layout_list_empty, rvData);
        adaptePopularityItem.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tvSupportThem) {
                    if (String.valueOf(liveUid).equals(IMHelp.getInstance().getUserId())) {
                        ContextHelper.showToast(R.string.rank_start_broadcasting_tip, Toast.LENGTH_SHORT);
                        return;
                    }
                    RankClubModule.ListBean item = (RankClubModule.ListBean) adapter.getItem(position);
                    // For another host's row, the room info is requested, and the result is
                    // handled by the userLiveInfo2 observer. For the current room's host, the
                    // ranking screen simply closes.
                    if (liveUid != item.getUid()) {
                        vm.getRoomInfo(String.valueOf(item.getUid()), 33);
                    } else {
                        ActivityPopularityRanking activity = (ActivityPopularityRanking) getActivity();
                        if (activity == null) {
                            return;
                        }
                        activity.finishWithTransition();
                    }
                }
            }
        });
    }

    /**
     * Stores the room's uid under "LiveUid", which init reads back.
     */
    public static FragmentPopularityRanking newInstance(int liveUid) {
        Bundle bundle = new Bundle();
        FragmentPopularityRanking fragment = new FragmentPopularityRanking();
        bundle.putInt("LiveUid", liveUid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initControls(View view) {
        // Binds every view that init and its observers later use.
        rvData = view.findViewById(R.id.rvData);
        ivAvatar = view.findViewById(R.id.ivAvatar);
        tvName = view.findViewById(R.id.tvName);
        tvPopularitas = view.findViewById(R.id.tvPopularitas);
        llLastWeekTop = view.findViewById(R.id.llLastWeekTop);
        tvRanking = view.findViewById(R.id.tvRanking);
        ivMeAvatar = view.findViewById(R.id.ivMeAvatar);
        tvMeName = view.findViewById(R.id.tvMeName);
        tvMePopularitasTotal = view.findViewById(R.id.tvMePopularitasTotal);
        tvMePopularitas = view.findViewById(R.id.tvMePopularitas);
        clBottom = view.findViewById(R.id.clBottom);
        tvWantRank = view.findViewById(R.id.tvWantRank);
    }
}
