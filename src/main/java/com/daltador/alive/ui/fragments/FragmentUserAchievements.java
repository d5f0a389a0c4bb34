/*
 * Shows two previews of a user's gifts, received and sent, each as a four-column grid of up to
 * eight items with an empty-state label. The user id comes from the arguments and falls back to
 * the signed-in account's own id. initControls builds the presenter, which hands itself back
 * through setPresenter; init then requests both lists, and bindList routes each reply to its
 * section by tag. The totals from the replies are passed on when the detail views open
 * ActivityGiftDetail.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterUserAchievements;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.UserGiftModule;
import com.daltador.alive.mvp.contract.UserAchievementsContract;
import com.daltador.alive.mvp.presenter.UserAchievementsPresenter;
import com.daltador.alive.ui.activities.ActivityGiftDetail;
import com.daltador.alive.ui.activities.HPLifecycleFragment;

import java.util.ArrayList;
import java.util.List;

public class FragmentUserAchievements extends HPLifecycleFragment implements UserAchievementsContract.View, View.OnClickListener {

    private RecyclerView mRecyclerViewReceive;

    private TextView mTvGiftReceiveNone;

    private AdapterUserAchievements mAdapterReceive;

    private RecyclerView mRecyclerViewSend;

    private TextView mTvGiftSendNone;

    private AdapterUserAchievements mAdapterSend;

    private UserAchievementsContract.Presenter mPresenter;

    /**
     * Totals reported by the last successful reply for each tag; they stay 0 until then and are
     * passed unchanged to the detail screen.
     */
    private long mReceiveCount = 0, mSendCount = 0;

    private String uid;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_achievements;
    }

    @Override
    protected void initControls(View rootView) {

        // A missing or empty "UserId" argument, or no arguments at all, falls back to the
        // account's own user id.
        if (getArguments() != null) {
            uid = getArguments().getString("UserId");
            if (TextUtils.isEmpty(uid)) {
                uid = getAccount().getProfile().getUserID();
            }
        } else {
            uid = getAccount().getProfile().getUserID();
        }

        // the presenter registers itself through setPresenter
        new UserAchievementsPresenter(this, getAccount(), uid);

        mTvGiftReceiveNone = rootView.findViewById(R.id.tvGiftReceiveNone);
        mTvGiftSendNone = rootView.findViewById(R.id.tvGiftSendNone);
        rootView.findViewById(R.id.tvDetail).setOnClickListener(this);
        rootView.findViewById(R.id.ivDetail).setOnClickListener(this);

        mRecyclerViewReceive = rootView.findViewById(R.id.recyclerViewReceive);
        mRecyclerViewReceive.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mAdapterReceive = new AdapterUserAchievements(new ArrayList<>());
        mAdapterReceive.bindToRecyclerView(mRecyclerViewReceive);

        mRecyclerViewSend = rootView.findViewById(R.id.recyclerViewSend);
        mRecyclerViewSend.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mAdapterSend = new AdapterUserAchievements(new ArrayList<>());
        mAdapterSend.bindToRecyclerView(mRecyclerViewSend);
    }

    @Override
    protected void init() {
        // Tag 2 fills the received section and tag 1 the sent section, matching the branch taken
        // in bindList.
        mPresenter.getGiftDetail(2);
        mPresenter.getGiftDetail(1);
    }

    public static FragmentUserAchievements newInstance(String uid) {
        Bundle args = new Bundle();
        FragmentUserAchievements fragment = new FragmentUserAchievements();
        args.putString("UserId", uid);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Replies that do not succeed change nothing, so the sections and counts keep their previous
     * state.
     */
    @Override
    public <T extends BaseModule> void bindList(T module, int tag) {
        if (HttpStatusHelp.isSuccess(module)) {
            UserGiftModule listModule = (UserGiftModule) module;
            // Tag 2 updates the received section; every other tag is handled as sent.
            if (tag == 2) {
                mReceiveCount = listModule.getGift_count();
                if (listModule.getList().isEmpty()) {
                    mAdapterReceive.setNewData(new ArrayList<>());
                    mTvGiftReceiveNone.setVisibility(View.VISIBLE);
                    mRecyclerViewReceive.setVisibility(View.GONE);
                } else {
                    List<UserGiftModule.ListBean> list = new ArrayList<>();
                    // Only the first eight gifts are shown, two rows at four columns; a reply with
                    // 15 items shows 8, one with 3 shows all 3.
                    int max = Math.min(listModule.getList().size(), 8);
                    for (int i = 0; i < max; i++) {
                        list.add(listModule.getList().get(i));
                    }
                    mAdapterReceive.setNewData(list);
                    mTvGiftReceiveNone.setVisibility(View.GONE);
                    mRecyclerViewReceive.setVisibility(View.VISIBLE);
                }
            } else {
                mSendCount = listModule.getGift_count();
                // An empty list clears the adapter and swaps the grid for the empty-state label,
                // while the count is still updated.
                if (listModule.getList().isEmpty()) {
                    mAdapterSend.setNewData(new ArrayList<>());
                    mTvGiftSendNone.setVisibility(View.VISIBLE);
                    mRecyclerViewSend.setVisibility(View.GONE);
                } else {
                    List<UserGiftModule.ListBean> list = new ArrayList<>();
                    int max = Math.min(listModule.getList().size(), 8);
                    for (int i = 0; i < max; i++) {
                        list.add(listModule.getList().get(i));
                    }
                    mAdapterSend.setNewData(list);
                    mTvGiftSendNone.setVisibility(View.GONE);
                    mRecyclerViewSend.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvDetail || v.getId() == R.id.ivDetail) {
            // Both the text and the icon open the same detail screen with the user id and the two
            // stored totals.
            startActivityWithTransition(activity -> ActivityGiftDetail.createIntent(activity, uid, mReceiveCount, mSendCount));
        }
    }

    @Override
    public void setPresenter(UserAchievementsContract.Presenter presenter) {
        this.mPresenter = presenter;
        getLifecycle().addObserver(mPresenter);
    }
}
