/*
 * Lists the streamers of a club and opens either a streamer info screen or a live playback from a
 * row. initControls decides isSelf by comparing the UserId argument with the signed-in account's
 * user id and shows the count passed in the arguments. init binds the adapter, enables row clicks
 * only when isSelf holds, and requests streams through mPresenter, which is assigned only via
 * setPresenter. dealStreams fills the list from successful responses, onItemClick chooses its
 * route by the presenter's own isSelf, and onClick handles the approve and review buttons.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterClubStreams;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.ClubStreamersModule;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.mvp.contract.ClubStreamsContract;
import com.daltador.alive.ui.activities.ActivityClubReview;
import com.daltador.alive.ui.activities.ActivityClubStreamsInfo;
import com.daltador.alive.ui.activities.ActivityLivePlay;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.view.live.LoadType;
import com.google.gson.Gson;

import java.util.ArrayList;

public class FragmentClubStreams extends HPLifecycleFragment implements ClubStreamsContract.View
        , BaseQuickAdapter.OnItemClickListener, View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener {
    private AdapterClubStreams mAdapterStreams;
    private ClubStreamsContract.Presenter mPresenter;
    private RecyclerView mRecyclerViewStreams;
    /**
     * Copied onto a tapped item before it is serialized for the info screen.
     */
    private int clubId;
    private TextView mTvNum;
    /**
     * Stays false when the UserId argument is missing.
     */
    private boolean isSelf;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_club_detali_user_list;
    }

    @Override
    protected void initControls(View view) {
        clubId = 0;
        int num = 0;
        if (getArguments() != null) {
            clubId = getArguments().getInt("ClubId");
            String uid = getArguments().getString("UserId");
            num = getArguments().getInt("Extra");
            // isSelf is true only when the argument id equals the signed-in user's id as text.
            if(uid!=null) isSelf = uid.equals(getAccount().getProfile().getUserID());
        }
        mRecyclerViewStreams = view.findViewById(R.id.recyclerView);
        mRecyclerViewStreams.setLayoutManager(new LinearLayoutManager(getContext()));
        mTvNum = view.findViewById(R.id.tvNum);
        // The count comes straight from the Extra argument and is not refreshed when streams load.
        mTvNum.setText(String.format(ContextHelper.getString(R.string.club_users_format), num));
    }

    /**
     * The type value is stored under Type, a key initControls does not read.
     */
    public static FragmentClubStreams newInstance(int id, String uid, int num, int type) {
        Bundle bundle = new Bundle();
        FragmentClubStreams fragment = new FragmentClubStreams();
        bundle.putInt("ClubId", id);
        bundle.putString("UserId", uid);
        bundle.putInt("Extra", num);
        bundle.putInt("Type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void init() {
        mAdapterStreams = new AdapterClubStreams(new ArrayList<>());
        mAdapterStreams.bindToRecyclerView(mRecyclerViewStreams);
        // The adapter gets the same flag before any data arrives.
        mAdapterStreams.setIsSelf(isSelf);
        if (isSelf) {
            // Row clicks are wired only for the club's own user; child-view clicks below are wired
            // for everyone.
            mAdapterStreams.setOnItemClickListener(this);
        }
        mAdapterStreams.setOnItemChildClickListener(this);
        mPresenter.getClubStreams(LoadType.TYPE_NONE);
    }

    @Override
    public void setPresenter(ClubStreamsContract.Presenter presenter) {
        this.mPresenter = presenter;
        getLifecycle().addObserver(mPresenter);
    }

    @Override
    public <T extends BaseModule> void dealStreams(T data, LoadType loadType) {
        // Unsuccessful responses are ignored and the list keeps its current rows.
        if (HttpStatusHelp.isSuccess(data)) {
            // The cast assumes every successful response delivered here is a ClubStreamersModule.
            ClubStreamersModule module = (ClubStreamersModule) data;
            // A first load or refresh replaces the rows; other load types append them.
            if (loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH) {
                mAdapterStreams.setNewData(module.getList());
            }else {
                mAdapterStreams.addData(module.getList());
            }
        }
    }

    @Override
    public <T extends BaseModule> void dealApplyAll(T data) {

    }

    @Override
    public void updateValue(int value) {
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter == mAdapterStreams) {
            // This branch follows the presenter's isSelf, not the isSelf field of this fragment.
            if (mPresenter.isSelf()) {
                // A tap on the signed-in user's own row does nothing. The comparison parses the
                // account id as an int, so for example id text 1024 matches a row whose uid is
                // 1024.
                if (getAccount().getProfile().getUserID() != null
                        && mAdapterStreams.getData().get(position).getUid() == Integer.parseInt(getAccount().getProfile().getUserID()))
                    return;
                // The club id is set on the item before Gson turns it into JSON, so the info
                // screen receives it inside that text.
                mAdapterStreams.getItem(position).setClubId(clubId);
                startActivityWithTransition(activity -> ActivityClubStreamsInfo.createIntent(activity
                        , mAdapterStreams.getData().get(position).getUid()
                        , new Gson().toJson(mAdapterStreams.getItem(position))));
            } else {
                // Other viewers can only open rows whose stream is open; a closed stream ignores
                // the tap.
                if (mAdapterStreams.getItem(position).isIs_open()) {
                    startActivityWithTransition(activity -> ActivityLivePlay
                            .createIntent(activity, mAdapterStreams.getItem(position).getPlay_flv()
                                    , mAdapterStreams.getItem(position).getUid(), mAdapterStreams.getItem(position).getUser().getAvatar()));
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.viewApproveAll) {
            // Approve all asks for confirmation first; only the yes button calls applyAll, and no
            // does nothing.
            Dialogs.showAlertDialog(getContext(),null,ContextHelper.getString(R.string.club_approve_all_sure)
                    ,ContextHelper.getString(R.string.yes),(dialog, which) -> mPresenter.applyAll()
                    ,null,null
                    ,ContextHelper.getString(R.string.no),null);
        } else if (id == R.id.viewApproveDetail) {
            // viewApproveDetail passes 1 to the review screen and viewCancelDetail passes 2.
            startActivityWithTransition(activity -> ActivityClubReview.createIntent(activity, 1));
        } else if (id == R.id.viewCancelDetail) {
            startActivityWithTransition(activity -> ActivityClubReview.createIntent(activity, 2));
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Unlike a row tap, a child-view tap opens playback without checking whether the stream is
        // open.
        startActivityWithTransition(activity -> ActivityLivePlay
                .createIntent(activity, mAdapterStreams.getItem(position).getPlay_flv()
                        , mAdapterStreams.getItem(position).getUid(), mAdapterStreams.getItem(position).getUser().getAvatar()));
    }

    @Override
    public <T extends BaseModule> void dealClubSelf(T module) {
    }
}
