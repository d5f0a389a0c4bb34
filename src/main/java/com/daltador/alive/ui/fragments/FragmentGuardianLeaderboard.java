/*
 * Shows a guardian ranking screen for a live room, using a view model scoped to this fragment that
 * publishes last week's top pair, the current ranking with the viewer's own row, and two room
 * lookups through LiveData. init reads the room uid, registers an observer for each stream, and
 * only then starts the two ranking requests; each observer writes straight into the views bound in
 * initControls. The "help now" button chooses a target from liveUid and anchorUid, and anchorUid
 * is filled only by the ranking observer. A resolved room is posted as a SwipeRoomEvent, and then
 * the hosting ranking activity is closed.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapteGuardItem;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.retrofit.module.RankClubModule;
import com.daltador.alive.common.retrofit.module_interface.LiveListData;
import com.daltador.alive.entities.event.SwipeRoomEvent;
import com.daltador.alive.help_live.StringUtils;
import com.daltador.alive.mvvm.FansRankingViewModel;
import com.daltador.alive.ui.activities.ActivityLastWeekGuardRanking;
import com.daltador.alive.ui.activities.ActivityPopularityRanking;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.github.siyamed.shapeimageview.CircularImageView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class FragmentGuardianLeaderboard extends HPLifecycleFragment {
    /**
     * Uid of the room being watched, read from the "LiveUid" argument; it stays 0 when no
     * arguments were set.
     */
    private int liveUid;
    private RecyclerView rvData;
    private CircularImageView ivSelfAvatar;
    private CircularImageView ivOtherAvatar;
    private FrameLayout flEmptyAvatar;
    private TextView tvSelfName;
    private TextView tvOtherName;
    private TextView tvValue;
    private FansRankingViewModel vm;
    private LinearLayout llLastWeekTop;
    private TextView tvRanking;
    private CircularImageView ivMeAvatar;
    private TextView tvMeName;
    private TextView tvAnchorName;
    private FrameLayout flEmptyOtherAvatar;
    private CircularImageView ivAnchorOtherAvatar;
    private TextView tvMeValue;
    private ConstraintLayout clBottom;
    private TextView tvHelpNow;
    private AdapteGuardItem adapteGuardItem;
    /**
     * Anchor uid taken from the viewer's own ranking row; 0 means none is known, which sends the
     * help button to a recommended live instead. It is only overwritten with positive values, so a
     * later row without an anchor keeps the earlier uid.
     */
    private int anchorUid = 0;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_guardian_leaderboard;
    }

    @Override
    protected void initControls(View rootView) {
        rvData = rootView.findViewById(R.id.rvData);
        ivSelfAvatar = rootView.findViewById(R.id.ivSelfAvatar);
        ivOtherAvatar = rootView.findViewById(R.id.ivOtherAvatar);
        flEmptyAvatar = rootView.findViewById(R.id.flEmptyAvatar);
        tvSelfName = rootView.findViewById(R.id.tvSelfName);
        tvOtherName = rootView.findViewById(R.id.tvOtherName);
        tvValue = rootView.findViewById(R.id.tvValue);
        llLastWeekTop = rootView.findViewById(R.id.llLastWeekTop);
        tvRanking = rootView.findViewById(R.id.tvRanking);
        ivMeAvatar = rootView.findViewById(R.id.ivMeAvatar);
        tvMeName = rootView.findViewById(R.id.tvMeName);
        tvAnchorName = rootView.findViewById(R.id.tvAnchorName);
        flEmptyOtherAvatar = rootView.findViewById(R.id.flEmptyOtherAvatar);
        ivAnchorOtherAvatar = rootView.findViewById(R.id.ivAnchorOtherAvatar);
        tvMeValue = rootView.findViewById(R.id.tvMeValue);
        clBottom = rootView.findViewById(R.id.clBottom);
        tvHelpNow = rootView.findViewById(R.id.tvHelpNow);
    }

    /**
     * Stores liveUid under "LiveUid" in the arguments bundle so it survives fragment recreation;
     * init reads it back under the same key.
     */
    public static FragmentGuardianLeaderboard newInstance(int liveUid) {
        Bundle bundle = new Bundle();
        FragmentGuardianLeaderboard fragment = new FragmentGuardianLeaderboard();
        bundle.putInt("LiveUid", liveUid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void init() {
        if (getArguments() != null) {
            liveUid = getArguments().getInt("LiveUid");
        }
        vm = new ViewModelProvider(this).get(FansRankingViewModel.class);
        // Creates adapteGuardItem before the observers are registered, because the guardRankData
        // observer writes into it as soon as a value is delivered.
        initRecyclerView();
        vm.guardModuleMutableLiveData.observe(this, module -> {
            // Last week's block is shown only when selfinfo exists; without selfinfo the whole
            // block is hidden, whatever otherInfo holds.
            if (module != null && module.getData() != null && module.getData().getSelfinfo() != null) {
                llLastWeekTop.setVisibility(View.VISIBLE);
                Glide.with(getContext())
                        .load(module.getData().getSelfinfo().getAvatar())
                        .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                        .error(R.drawable.ic_head_portrait_placeholder_figure)
                        .into(new DrawableImageViewTarget(ivSelfAvatar));
                tvSelfName.setText(module.getData().getSelfinfo().getNickname());
                tvValue.setText(StringUtils.formatNumber(module.getData().getSelfinfo().getValue(), 2));
                // When the other side is missing, the empty placeholder frame is shown and no
                // avatar is loaded; the other name and avatar views keep whatever they showed
                // before.
                if (module.getData().getOtherInfo() != null) {
                    flEmptyAvatar.setVisibility(View.GONE);
                    Glide.with(getContext())
                            .load(module.getData().getOtherInfo().getAvatar())
                            .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                            .error(R.drawable.ic_head_portrait_placeholder_figure)
                            .into(new DrawableImageViewTarget(ivOtherAvatar));
                    tvOtherName.setText(module.getData().getOtherInfo().getNickname());
                } else {
                    flEmptyAvatar.setVisibility(View.VISIBLE);
                }
            }else {
                llLastWeekTop.setVisibility(View.GONE);
            }
        });

        vm.guardRankData.observe(this, bean -> {
            // A null list leaves the adapter's current rows in place rather than clearing them.
            if (bean != null && bean.getList() != null) {
                adapteGuardItem.setNewData(bean.getList());
            }
            if (bean != null && bean.getSelfRank() != null) {
                clBottom.setVisibility(View.VISIBLE);
                RankClubModule.ListBean selfRank = bean.getSelfRank();
                // Ranks above 100 collapse to a fixed label: rank 101 shows "100+", while rank 100
                // shows "100".
                if (selfRank.getRankId() > 100) {
                    tvRanking.setText("100+");
                } else {
                    tvRanking.setText(String.valueOf(selfRank.getRankId()));
                }
                Glide.with(getContext()).load(selfRank.getAvatar())
                        .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                        .error(R.drawable.ic_head_portrait_placeholder_figure)
                        .into(new DrawableImageViewTarget(ivMeAvatar));
                tvMeName.setText(selfRank.getNickname());
                tvMeValue.setText(StringUtils.formatNumber(selfRank.getValue(), 2));
                if (selfRank.getAnchorUid() > 0) {
                    anchorUid = selfRank.getAnchorUid();
                }
                tvAnchorName.setText(selfRank.getAnchorNickname());
                // A null or empty anchor avatar shows the empty frame instead; the anchor nickname
                // above is set in both cases.
                if (!TextUtils.isEmpty(selfRank.getAnchorAvatar())) {
                    flEmptyOtherAvatar.setVisibility(View.GONE);
                    Glide.with(getContext()).load(selfRank.getAnchorAvatar())
                            .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                            .error(R.drawable.ic_head_portrait_placeholder_figure)
                            .into(new DrawableImageViewTarget(ivAnchorOtherAvatar));
                } else {
                    flEmptyOtherAvatar.setVisibility(View.VISIBLE);
                }
            } else {
                clBottom.setVisibility(View.GONE);
            }

        });
        // Handles the result of getRoomInfo from the help button: only the uid and the RTMP
        // address are copied, with the RTMP address passed to setPlay_flv, before the room switch
        // is posted.
        vm.userLiveInfo2GdModuleMutableLiveData.observe(this, module -> {
            if (module != null && module.getLiveListData() != null) {
                LiveListData userData = new LiveListData();
                userData.setUid(module.getLiveListData().getUid());
                userData.setPlay_flv(module.getLiveListData().getPlay_rtmp());
                EventBus.getDefault().post(new SwipeRoomEvent(userData));
                // getActivity returns null once the fragment is detached; the event has already
                // been posted by then, but nothing is closed.
                ActivityPopularityRanking activity = (ActivityPopularityRanking) getActivity();
                if (activity == null) return;
                activity.finishWithTransition();
            }
        });
        // Handles the result of getRecommendLive the same way as the room lookup above, except
        // that the stream address comes from getPlay_flv.
        vm.recommendLiveMutableLiveData.observe(this, module -> {
            if (module != null && module.getInfo() != null) {
                LiveListData userData = new LiveListData();
                userData.setUid(module.getInfo().getUid());
                userData.setPlay_flv(module.getInfo().getPlay_flv());
                EventBus.getDefault().post(new SwipeRoomEvent(userData));
                ActivityPopularityRanking activity = (ActivityPopularityRanking) getActivity();
                if (activity == null) return;
                activity.finishWithTransition();
            }
        });
        // Both requests pass the same value 34, which getRoomInfo also receives; their results
        // reach the observers registered above, which is why the observers are registered first.
        vm.getLastWeekRankInfo(34);
        vm.getRankList(34);
        llLastWeekTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityWithTransition(ActivityLastWeekGuardRanking::createIntent);
            }
        });
        tvHelpNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // the current user is the host of this room
                if (String.valueOf(liveUid).equals(IMHelp.getInstance().getUserId())) {
                    ContextHelper.showToast(R.string.rank_start_broadcasting_tip, Toast.LENGTH_SHORT);
                    return;
                }
                // If an anchor is known and is in another room, that room is looked up and handled
                // by the userLiveInfo observer; if the anchor is this room, closing the ranking
                // activity returns to it. For example, liveUid 5 and anchorUid 9 call
                // getRoomInfo("9", 34), while anchorUid 0 requests a recommended live.
                if (anchorUid > 0) {
                    if (liveUid != anchorUid) {
                        vm.getRoomInfo(String.valueOf(anchorUid), 34);
                    } else {
                        ActivityPopularityRanking activity = (ActivityPopularityRanking) getActivity();
                        if (activity == null) return;
                        activity.finishWithTransition();
                    }
                } else {
                    vm.getRecommendLive();
                }
            }
        });
    }


    /**
     * The adapter starts with an empty list, so layout_list_empty shows until setNewData supplies
     * rows; the adapter is bound to rvData before the empty view is inflated against it.
     */
    private void initRecyclerView() {
        rvData.setLayoutManager(new LinearLayoutManager(getContext()));
        adapteGuardItem = new AdapteGuardItem(new ArrayList<>());
        adapteGuardItem.bindToRecyclerView(rvData);
        adapteGuardItem.setEmptyView(R.layout.layout_list_empty, rvData);
    }

}
