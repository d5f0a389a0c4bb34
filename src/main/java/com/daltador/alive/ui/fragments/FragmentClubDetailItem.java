/*
 * Shows one club's detail page: join and leave request counts, a top streamers or top members
 * strip, member and fan strips, and earnings, with each section leading to a fuller screen. The
 * arguments carry a club id and the id of the user whose page this is. initControls looks up the
 * views and builds a ClubInfoPresenter, and init decides whether the viewer owns the page and
 * wires three horizontal user strips. Every resume asks the presenter for club info; dealInfo
 * stores the reply in mModule, which the click handlers read later. The bindClub* callbacks can
 * refill the strips from separate list replies.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterClubDetailUsers;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.entities.ClubUserInfo;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.ClubFansModule;
import com.daltador.alive.common.retrofit.module.ClubInfoModule;
import com.daltador.alive.common.retrofit.module.ClubStreamersModule;
import com.daltador.alive.common.retrofit.module_interface.IClubUser;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.mvp.contract.ClubInfoContract;
import com.daltador.alive.mvp.presenter.ClubInfoPresenter;
import com.daltador.alive.ui.activities.ActivityClubDailyEarnings;
import com.daltador.alive.ui.activities.ActivityClubReview;
import com.daltador.alive.ui.activities.ActivityClubStreamsInfo;
import com.daltador.alive.ui.activities.ActivityClubUsersList;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityProfile;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Serves as the view side of ClubInfoContract and as the click listener for its own section
 * headers, so one onClick dispatches on the view id.
 */
public class FragmentClubDetailItem extends HPLifecycleFragment implements ClubInfoContract.View, View.OnClickListener {

    /**
     * Read from the "Id" argument and 0 when there are no arguments; it is copied into the payload
     * sent to the streamer info screen.
     */
    private int clubId;

    /**
     * Filled only by setPresenter, not by the constructor call in initControls;
     * onResumeWithAccount dereferences it, so setPresenter must have run before the first resume.
     */
    private ClubInfoContract.Presenter mPresenter;

    private TextView mTvApplyUsers;

    private TextView mTvExitUsers;

    private TextView mTvTopTitle;

    private TextView mTvClubFollowers;

    private TextView mTvClubMembers;

    private TextView mTvClubStreamers;

    private TextView mTvDailyEarnings;

    private View mViewMembers;

    /**
     * Visible only when isSelf is true.
     */
    private View mViewMemberActive;

    /**
     * The followers section is visible only when isSelf is true.
     */
    private View mViewFollowers;

    private View mViewStreamers;

    private TextView mTvWeeklyEarnings;

    private TextView mTvTotalEarnings;

    private RecyclerView mRecyclerViewFollowers;

    private RecyclerView mRecyclerViewMembers;

    private RecyclerView mRecyclerViewStreamers;

    private AdapterClubDetailUsers mAdapterFans;

    private AdapterClubDetailUsers mAdapterMembers;

    private AdapterClubDetailUsers mAdapterStreamers;

    /**
     * Looked up in initControls, but it gets its click listener only in dealInfo and only when the
     * viewer owns the club.
     */
    private View mViewDailyEarnings;

    private View mViewClubEarnings;

    /**
     * Holds the last successful club info reply and stays null until dealInfo succeeds; every
     * navigation that needs the club id, owner uid or totals checks it first.
     */
    private ClubInfoModule mModule;

    /**
     * True when the "UserId" argument names the logged-in user, as decided in init; it gates the
     * profile navigation from the strips.
     */
    private boolean isSelf;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_club_detail_item;
    }

    @Override
    protected void initControls(View view) {
        // When there are no arguments this stays empty and clubId stays 0, and the presenter is
        // built with those values.
        String userId = "";
        if (getArguments() != null) {
            clubId = getArguments().getInt("Id", 0);
            userId = getArguments().getString("UserId");
        }

        // The presenter receives this view but is not kept here; mPresenter is only assigned
        // through setPresenter.
        new ClubInfoPresenter(this, getAccount(), clubId, userId);

        mTvApplyUsers = view.findViewById(R.id.tvApplyUsers);
        mTvExitUsers = view.findViewById(R.id.tvExitUsers);
        mTvClubFollowers = view.findViewById(R.id.tvClubFans);
        mTvClubMembers = view.findViewById(R.id.tvClubMembers);
        mTvClubStreamers = view.findViewById(R.id.tvClubStreamers);
        mViewMemberActive = view.findViewById(R.id.viewMemberActive);

        mViewMembers = view.findViewById(R.id.viewClubMembers);
        mViewStreamers = view.findViewById(R.id.viewClubStreamers);
        mViewFollowers = view.findViewById(R.id.viewClubFollowers);
        mTvWeeklyEarnings = view.findViewById(R.id.tvWeeklyCredits);
        mTvTotalEarnings = view.findViewById(R.id.tvTotalCredits);
        mRecyclerViewFollowers = view.findViewById(R.id.recyclerViewFans);
        mRecyclerViewStreamers = view.findViewById(R.id.recyclerViewStreamers);
        mRecyclerViewMembers = view.findViewById(R.id.recyclerViewMembers);
        mViewClubEarnings = view.findViewById(R.id.viewClubEarnings);
        mTvDailyEarnings = view.findViewById(R.id.tvDailyCredits);
        mTvTopTitle = view.findViewById(R.id.tvTopTitle);

        mViewMembers.setOnClickListener(this);
        mViewFollowers.setOnClickListener(this);
        mViewStreamers.setOnClickListener(this);
        mViewDailyEarnings = view.findViewById(R.id.viewDailyEarnings);

        view.findViewById(R.id.viewApply).setOnClickListener(this);
        view.findViewById(R.id.viewExit).setOnClickListener(this);
    }

    /**
     * The keys "Id" and "UserId" must match the ones read back in initControls and init.
     */
    public static FragmentClubDetailItem newInstance(int clubId, String userId) {
        Bundle bundle = new Bundle();
        bundle.putInt("Id", clubId);
        bundle.putString("UserId", userId);
        FragmentClubDetailItem fragment = new FragmentClubDetailItem();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void init() {
        String userId = "";
        if (getArguments() != null) {
            clubId = getArguments().getInt("Id");
            userId = getArguments().getString("UserId");
        }

        // This is the viewer's own page only when the argument is non-empty and equal to the
        // profile id. For example, "42" against a profile id of "42" gives true, and null gives
        // false.
        if (!TextUtils.isEmpty(userId) && Objects.equals(userId, getAccount().getProfile().getUserID())) {
            isSelf = true;
            mViewFollowers.setVisibility(View.VISIBLE);
            mViewMemberActive.setVisibility(View.VISIBLE);
        } else {
            isSelf = false;
            mViewFollowers.setVisibility(View.GONE);
            mViewMemberActive.setVisibility(View.GONE);
        }

        // The adapters start with empty lists, so the empty layout set below shows until data
        // arrives.
        mAdapterFans = new AdapterClubDetailUsers(new ArrayList<>());
        mAdapterMembers = new AdapterClubDetailUsers(new ArrayList<>());
        mAdapterStreamers = new AdapterClubDetailUsers(new ArrayList<>());

        // All three strips scroll horizontally.
        mRecyclerViewMembers.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        mRecyclerViewStreamers.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        mRecyclerViewFollowers.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        mAdapterFans.bindToRecyclerView(mRecyclerViewFollowers);
        mAdapterStreamers.bindToRecyclerView(mRecyclerViewStreamers);
        mAdapterMembers.bindToRecyclerView(mRecyclerViewMembers);
        // Each list inflates the same empty layout into its own RecyclerView.
        mAdapterFans.setEmptyView(R.layout.layout_club_detail_users_empty, mRecyclerViewFollowers);
        mAdapterMembers.setEmptyView(R.layout.layout_club_detail_users_empty, mRecyclerViewMembers);
        mAdapterStreamers.setEmptyView(R.layout.layout_club_detail_users_empty, mRecyclerViewStreamers);

        mAdapterMembers.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // An entry with no avatar is handled as a filler cell. Once club info has loaded,
                // it opens the full member list as type 1 with the club id, owner uid and sum_user
                // instead of a profile.
                final IClubUser user = mAdapterMembers.getItem(position);
                if (user != null && user.getAvatar() == null) {
                    if (mModule != null) {
                        startActivityWithTransition(activity -> ActivityClubUsersList.createIntent(activity, 1, mModule.getInfo().getId(), String.valueOf(mModule.getInfo().getUid()), mModule.getInfo().getSum_user()));
                        return;
                    }
                }

                // A real member leads somewhere only on the viewer's own page, and tapping the
                // viewer's own uid does nothing.
                if (isSelf) {
                    if (getAccount().getProfile().getUserID() != null && user.getUid() == Integer.parseInt(getAccount().getProfile().getUserID())) {
                        return;
                    }

                    // Rebuilds the tapped user as a ClubStreamersModule.ListBean and passes it as
                    // JSON to the streamer info screen, so that screen gets one shape whichever
                    // strip the user came from; a uid of 0 or less skips navigation.
                    ClubStreamersModule.ListBean listBean = new ClubStreamersModule.ListBean();
                    ClubStreamersModule.ListBean.UserBean userBean = new ClubStreamersModule.ListBean.UserBean();
                    if (user != null && user.getUid() > 0) {
                        listBean.setClubId(clubId);
                        userBean.setUid(user.getUid());
                        userBean.setAvatar(user.getAvatar());
                        userBean.setNickname(user.getNickname());
                        userBean.setFamily_dateline(user.getFamily_dateline());
                        userBean.setFamily_gender(user.getGender());
                        userBean.setAge(user.getAge());
                        userBean.setFlag_circle(user.getFlag_circle());
                        listBean.setUser(userBean);
                        startActivityWithTransition(activity -> ActivityClubStreamsInfo.createIntent(activity, user.getUid(), new Gson().toJson(listBean)));
                    }
                }
            }
        });

        mAdapterStreamers.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                final IClubUser user = mAdapterStreamers.getItem(position);
                // A filler cell opens the list that matches the region: type 2 with sum_best_live
                // for region 1, or type 4 with sum_best_user for region 2. Any other region falls
                // through to the logic below.
                if (user != null && user.getAvatar() == null) {
                    if (mModule != null) {
                        if (mModule.getInfo().getRegion() == 1) {
                            startActivityWithTransition(activity -> ActivityClubUsersList.createIntent(activity, 2, mModule.getInfo().getId(), String.valueOf(mModule.getInfo().getUid()), mModule.getInfo().getSum_best_live()));
                            return;
                        } else if (mModule.getInfo().getRegion() == 2) {
                            startActivityWithTransition(activity -> ActivityClubUsersList.createIntent(activity, 4, mModule.getInfo().getId(), String.valueOf(mModule.getInfo().getUid()), mModule.getInfo().getSum_best_user()));
                            return;
                        }
                    }
                }

                // Follows the same rules and builds the same payload as the member strip.
                if (isSelf) {
                    if (getAccount().getProfile().getUserID() != null && user.getUid() == Integer.parseInt(getAccount().getProfile().getUserID())) {
                        return;
                    }

                    ClubStreamersModule.ListBean listBean = new ClubStreamersModule.ListBean();
                    ClubStreamersModule.ListBean.UserBean userBean = new ClubStreamersModule.ListBean.UserBean();
                    if (user != null && user.getUid() > 0) {
                        listBean.setClubId(clubId);
                        userBean.setUid(user.getUid());
                        userBean.setAvatar(user.getAvatar());
                        userBean.setNickname(user.getNickname());
                        userBean.setFamily_dateline(user.getFamily_dateline());
                        userBean.setFamily_gender(user.getGender());
                        userBean.setAge(user.getAge());
                        userBean.setFlag_circle(user.getFlag_circle());
                        listBean.setUser(userBean);
                        startActivityWithTransition(activity -> ActivityClubStreamsInfo.createIntent(activity, user.getUid(), new Gson().toJson(listBean)));
                    }
                }
            }
        });

        mAdapterFans.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                final IClubUser user = mAdapterFans.getItem(position);
                // A filler cell opens the fans list as type 3 with sum_fans.
                if (user != null && user.getAvatar() == null) {
                    if (mModule != null) {
                        startActivityWithTransition(activity -> ActivityClubUsersList.createIntent(activity, 3, mModule.getInfo().getId(), String.valueOf(mModule.getInfo().getUid()), mModule.getInfo().getSum_fans()));
                        return;
                    }
                }
                // Unlike the other strips, fans open a profile screen: the personal profile when
                // the uid matches the HPAccountManager account, otherwise the other-user profile
                // for that uid.
                if (isSelf && user != null && user.getUid() > 0) {
                    if (HPAccountManager.getHPAccount().getProfile() != null && String.valueOf(user.getUid()).equals(HPAccountManager.getHPAccount().getProfile().getUserID())) {
                        startActivityWithTransition(ActivityProfile::createOpenPersonalProfileIntent);
                    } else {
                        startActivityWithTransition(activity -> ActivityProfile.createOpenPersonalProfileOtherIntent(activity, String.valueOf(user.getUid())));
                    }
                }
            }
        });
    }

    @Override
    public void setPresenter(ClubInfoContract.Presenter presenter) {
        mPresenter = presenter;
        // Registering as a lifecycle observer ties the presenter to this fragment's lifecycle
        // events.
        getLifecycle().addObserver(mPresenter);
    }

    @Override
    public <T extends BaseModule> void dealInfo(T module) {
        // A failed reply leaves mModule and every view unchanged, so the previous data stays on
        // screen.
        if (HttpStatusHelp.isSuccess(module)) {
            mModule = (ClubInfoModule) module;
            // When apply_sum is missing, both the join and the leave count show 0.
            if (mModule.getInfo().getApply_sum() != null) {
                mTvApplyUsers.setText(String.valueOf(mModule.getInfo().getApply_sum().getSum_into()));
                mTvExitUsers.setText(String.valueOf(mModule.getInfo().getApply_sum().getSum_exit()));
            } else {
                mTvApplyUsers.setText(String.valueOf(0));
                mTvExitUsers.setText(String.valueOf(0));
            }
            //根据region，判断本周精英显示博主还是用户
            if (mModule.getInfo().getRegion() == 1) {
                mTvTopTitle.setText(ContextHelper.getString(R.string.top_streamers));
                if (mModule.getLive_list() != null) {
                    // Copying into a new IClubUser list lets filler ClubUserInfo entries be added
                    // without touching the module's list.
                    List<IClubUser> liveList = new ArrayList<>(mModule.getLive_list());
                    // Only a non-empty list is padded to six. For example, 2 streamers become 2
                    // plus 4 fillers, an empty list stays empty so the empty view shows, and a
                    // list longer than six is kept whole.
                    if (!liveList.isEmpty()) {
                        for (int i = liveList.size(); i < 6; i++) {
                            liveList.add(new ClubUserInfo());
                        }
                    }
                    mAdapterStreamers.setNewData(liveList);
                }
            } else if (mModule.getInfo().getRegion() == 2) {
                mTvTopTitle.setText(ContextHelper.getString(R.string.top_members));
                if (mModule.getUser_list() != null) {
                    List<IClubUser> liveList = new ArrayList<>(mModule.getUser_list());
                    if (!liveList.isEmpty()) {
                        for (int i = liveList.size(); i < 6; i++) {
                            liveList.add(new ClubUserInfo());
                        }
                    }
                    mAdapterStreamers.setNewData(liveList);
                }
            }

            // The members strip is padded the same way; it does not depend on the region.
            if (mModule.getMember_list() != null) {
                List<IClubUser> memberList = new ArrayList<>(mModule.getMember_list());
                if (!memberList.isEmpty()) {
                    for (int i = memberList.size(); i < 6; i++) {
                        memberList.add(new ClubUserInfo());
                    }
                }
                mAdapterMembers.setNewData(memberList);
            }
            // The fans strip is padded the same way.
            if (mModule.getFans_list() != null) {
                List<IClubUser> fansList = new ArrayList<>(mModule.getFans_list());
                if (!fansList.isEmpty()) {
                    for (int i = fansList.size(); i < 6; i++) {
                        fansList.add(new ClubUserInfo());
                    }
                }
                mAdapterFans.setNewData(fansList);
            }

            //始终隐藏赚取信息
            mViewClubEarnings.setVisibility(View.GONE);
            //非管理员隐藏“今日赚取”信息
            if (String.valueOf(mModule.getInfo().getUid()).equals(HPAccountManager.getHPAccount().getProfile().getUserID())) {
                mViewDailyEarnings.setOnClickListener(this);
                mViewDailyEarnings.setVisibility(View.VISIBLE);
            } else {
                mViewDailyEarnings.setVisibility(View.GONE);
            }

            // All three amounts go through the same charm_format2 pattern.
            mTvWeeklyEarnings.setText(String.format(ContextHelper.getString(R.string.charm_format2), mModule.getInfo().getPeriod_earning()));
            mTvTotalEarnings.setText(String.format(ContextHelper.getString(R.string.charm_format2), mModule.getInfo().getTotal_earning()));
            mTvDailyEarnings.setText(String.format(ContextHelper.getString(R.string.charm_format2), mModule.getInfo().getDay_earning()));

            // The counter follows the region: sum_best_live for region 1 and sum_best_user
            // otherwise, so region values other than 1 and 2 also show sum_best_user.
            mTvClubStreamers.setText(String.valueOf(mModule.getInfo().getRegion() == 1 ? mModule.getInfo().getSum_best_live() : mModule.getInfo().getSum_best_user()));
            // Shows one more than sum_user, so 10 shows as 11, while the member list screen opened
            // from here receives the plain sum_user.
            mTvClubMembers.setText(String.valueOf(mModule.getInfo().getSum_user() + 1));
            mTvClubFollowers.setText(String.valueOf(mModule.getInfo().getSum_fans()));
        }
    }

    @Override
    public <T extends BaseModule> void dealTeam(T module) {

    }

    @Override
    public <T extends BaseModule> void dealFollow(T module) {

    }

    @Override
    public void onStartEdit() {

    }

    @Override
    public <T extends BaseModule> void editFinish(T module) {

    }

    @Override
    public void chooseImage(String path) {

    }

    @Override
    public void dealImageProgress(String num) {

    }

    @Override
    public void uploadComplete(String token) {

    }

    @Override
    public void onSaveEdit() {

    }

    @Override
    protected void onResumeWithAccount(IHPAccountEnvironment account) {
        super.onResumeWithAccount(account);
        // Club info is fetched again on every resume, so the counts and strips refresh after
        // returning from the screens opened here.
        mPresenter.getClubInfo();
    }

    @Override
    public <T extends BaseModule> void bindClubFans(T module) {
        // Keeps at most the first six entries and fills the rest with ListBean fillers. For
        // example, 9 fans give the first 6, 2 give 2 plus 4 fillers, and 0 give six fillers,
        // unlike dealInfo, which leaves an empty list empty.
        ClubFansModule fansModule = (ClubFansModule) module;
        List<IClubUser> newData = new ArrayList<>(fansModule.getList().subList(0, Math.min(6, fansModule.getList().size())));
        for (int i = newData.size(); i < 6; i++) {
            newData.add(new ClubFansModule.ListBean());
        }
        mAdapterFans.setNewData(newData);
    }

    @Override
    public <T extends BaseModule> void bindClubMembers(T module) {
        // Reads the member reply as the same ClubFansModule type used for fans, then trims and
        // pads it to six the same way.
        ClubFansModule fansModule = (ClubFansModule) module;
        final List<IClubUser> newData = new ArrayList<>(fansModule.getList().subList(0, Math.min(6, fansModule.getList().size())));
        for (int i = newData.size(); i < 6; i++) {
            newData.add(new ClubFansModule.ListBean());
        }
        mAdapterMembers.setNewData(newData);
    }

    @Override
    public <T extends BaseModule> void bindClubStreamers(T module) {
        ClubStreamersModule module1 = (ClubStreamersModule) module;
        // Streamers are trimmed to six and padded with ClubStreamersModule.ListBean fillers.
        final List<IClubUser> newData = new ArrayList<>(module1.getList().subList(0, Math.min(6, module1.getList().size())));
        for (int i = newData.size(); i < 6; i++) {
            newData.add(new ClubStreamersModule.ListBean());
        }
        mAdapterStreamers.setNewData(newData);
    }

    @Override
    public <T extends BaseModule> void bindAddTeam(T module) {
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The apply and exit headers open the review screen in mode 1 or 2 and do not need club
        // info. The other headers use mModule and do nothing until it has loaded.
        if (id == R.id.viewApply) {
            startActivityWithTransition(activity -> ActivityClubReview.createIntent(activity, 1));
        } else if (id == R.id.viewExit) {
            startActivityWithTransition(activity -> ActivityClubReview.createIntent(activity, 2));
        } else if (id == R.id.viewClubMembers) {
            if (mModule != null) {
                startActivityWithTransition(activity -> ActivityClubUsersList.createIntent(activity, 1, mModule.getInfo().getId(), String.valueOf(mModule.getInfo().getUid()), mModule.getInfo().getSum_user()));
            }
        } else if (id == R.id.viewClubStreamers) {
            if (mModule != null) {
                // Uses the same region mapping as the streamer strip's filler cell; a region other
                // than 1 or 2 opens nothing.
                if (mModule.getInfo().getRegion() == 1) {
                    startActivityWithTransition(activity -> ActivityClubUsersList.createIntent(activity, 2, mModule.getInfo().getId(), String.valueOf(mModule.getInfo().getUid()), mModule.getInfo().getSum_best_live()));
                } else if (mModule.getInfo().getRegion() == 2) {
                    startActivityWithTransition(activity -> ActivityClubUsersList.createIntent(activity, 4, mModule.getInfo().getId(), String.valueOf(mModule.getInfo().getUid()), mModule.getInfo().getSum_best_user()));
                }
            }
        } else if (id == R.id.viewClubFollowers) {
            if (mModule != null) {
                startActivityWithTransition(activity -> ActivityClubUsersList.createIntent(activity, 3, mModule.getInfo().getId(), String.valueOf(mModule.getInfo().getUid()), mModule.getInfo().getSum_fans()));
            }
        } else if (id == R.id.viewDailyEarnings) {
            if (mModule != null) {
                // The daily earnings screen receives the owner uid as a string and the club id.
                startActivityWithTransition(activity -> ActivityClubDailyEarnings.createIntent(activity, String.valueOf(mModule.getInfo().getUid()), mModule.getInfo().getId()));
            }
        }
    }
}
