/*
 * Shows one club's header (avatar, name, id, fan count, notice), a follow button or team-chat
 * entry, and a paged member list for the club id passed in the arguments. init wires the clicks
 * and the list, gets ClubsLiveViewModel, registers the LiveData observers, then requests the club
 * info and the first member page; the observers fill the views as responses arrive. The loadType
 * field is shared between the load-more listener and the member observer, so the observer knows
 * whether to replace or append. The club-info response can start a team lookup, whose result
 * decides whether the group entry or the follow button is shown, and it sends an action code to
 * the listener given to setObserver.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterClubMembersUser;
import com.daltador.alive.common.retrofit.module.ClubInfoModule;
import com.daltador.alive.common.retrofit.module.ClubMembersModule;
import com.daltador.alive.common.retrofit.module.TeamInfoModule;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.mvvm.ClubsLiveViewModel;
import com.daltador.alive.ui.activities.ActivityChatTeam;
import com.daltador.alive.ui.activities.ActivityClubMember;
import com.daltador.alive.ui.activities.ActivityLivePlay;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityProfile;
import com.daltador.alive.ui.view.live.LoadType;
import com.github.siyamed.shapeimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class FragmentClubsMember extends HPLifecycleFragment implements View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener {

    private AdapterClubMembersUser mAdapter;
    private RecyclerView rvClubMember;
    private ClubsLiveViewModel model;
    String nickName = "";
    /**
     * Club id read from the "Id" argument; it stays 0 until init reads it, and load-more and
     * follow requests reuse it.
     */
    private int familyId = 0;
    private RoundedImageView ivImage;
    private TextView tvClubName, tvFollowers, tvCulbId, tvNotice, tvFollow;
    private LinearLayout llGrounp, llFollow;
    private ImageView ivFollow;
    /**
     * Last club info received; follow taps are ignored until it is set.
     */
    private ClubInfoModule.InfoBean infoBean;
    /**
     * Last team lookup result; a group tap needs its info to build the chat id.
     */
    private TeamInfoModule teamInfoModule;
    /**
     * Kind of member request last issued; the member observer reads it to choose between replacing
     * and appending.
     */
    LoadType loadType = LoadType.TYPE_NONE;
    /**
     * Follow state currently shown; each follow tap sends it to followClub.
     */
    private boolean isFollow = false;
    /**
     * Optional listener for the action codes sent by the club-info observer; it may be null, so
     * every call is guarded.
     */
    private ActivityClubMember.IActionObserver mObserver;

    /**
     * Only club-info results that arrive after this call reach the listener.
     */
    public void setObserver(ActivityClubMember.IActionObserver observer) {
        mObserver = observer;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_clubs_member;
    }

    @Override
    protected void initControls(View mRoot) {
        this.rvClubMember = mRoot.findViewById(R.id.rvClubMember);
        this.ivImage = mRoot.findViewById(R.id.ivImage);
        this.tvClubName = mRoot.findViewById(R.id.tvClubName);
        this.tvFollowers = mRoot.findViewById(R.id.tvFollowers);
        this.tvCulbId = mRoot.findViewById(R.id.tvCulbId);
        this.llGrounp = mRoot.findViewById(R.id.llGrounp);
        this.tvNotice = mRoot.findViewById(R.id.tvNotice);
        this.llFollow = mRoot.findViewById(R.id.llFollow);
        this.ivFollow = mRoot.findViewById(R.id.ivFollow);
        this.tvFollow = mRoot.findViewById(R.id.tvFollow);

    }

    /**
     * Stores the club id under "Id", which init reads back with 0 as the default.
     */
    public static FragmentClubsMember newInstance(int id) {
        Bundle bundle = new Bundle();
        FragmentClubsMember fragment = new FragmentClubsMember();
        bundle.putInt("Id", id);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Observers are registered before the first requests are made; without arguments nothing is
     * requested and the list stays empty.
     */
    @Override
    protected void init() {

        llGrounp.setOnClickListener(this);
        llFollow.setOnClickListener(this);
        initRecyclerView();


        // ViewModelProvider(this) scopes the view model to this fragment, so its LiveData outlive
        // configuration changes but are not shared with sibling fragments.
        model = new ViewModelProvider(this).get(ClubsLiveViewModel.class);

        initObserve();
        if (getArguments() != null) {
            familyId = getArguments().getInt("Id", 0);
            model.getClubInfo(familyId);
            // The first page is a TYPE_NONE load, so the member observer replaces the adapter
            // contents rather than appending.
            loadType = LoadType.TYPE_NONE;
            model.getClubMembers(loadType, familyId);
        }


    }

    private void initRecyclerView() {

        rvClubMember.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new AdapterClubMembersUser(new ArrayList<>());
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.bindToRecyclerView(rvClubMember);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // loadType is set before the request so the observer appends the next page.
                loadType = LoadType.TYPE_LOAD;
                model.getClubMembers(LoadType.TYPE_LOAD, familyId);
            }

        }, rvClubMember);

        // Tapping a member opens their profile, except for the signed-in user; the uid comparison
        // is skipped when the profile has no user id.
        mAdapter.setObserver(user -> {
            if (getAccount().getProfile().getUserID() != null && user.getUid() == Integer.parseInt(getAccount().getProfile().getUserID()))
                return;


            startActivityWithTransition(activity -> ActivityProfile.createOpenPersonalProfileOtherIntent(activity,
                    String.valueOf(user.getUid())));
        });


    }

    private void initObserve() {


        if (model != null) {
            // The emitted value is inverted before use: a response of true sets isFollow to false
            // and shows the unfollowed style.
            model.followMutableLiveData.observe(this, item -> {
                if (item != null) {

                    isFollow = !item;
                    updateFollowView(!item);
                }
            });

            model.clubMemberListMutableLiveData.observe(this, item -> {
                if (item != null) {
                    List<ClubMembersModule.ListBean> listBeans = new ArrayList<>();
                    // First load and refresh rebuild the whole list; any other load type appends.
                    if (loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH) {
                        // Members who are live go first, then the rest without duplicates
                        for (ClubMembersModule.LiveListBean liveListBean : item.getLive_list()) {
                            // Live entries are copied into ListBean with is_open true and their
                            // stream URL, so the adapter can show them as open streams.
                            ClubMembersModule.ListBean comparisonBean = new ClubMembersModule.ListBean();
                            comparisonBean.setGender(liveListBean.getUser().getGender());
                            comparisonBean.setUid(liveListBean.getUser().getUid());
                            comparisonBean.setNickname(liveListBean.getUser().getNickname());
                            comparisonBean.setFamily_credits(liveListBean.getUser().getFamily_credits());
                            comparisonBean.setIs_open(true);
                            comparisonBean.setPlay_flv(liveListBean.getPlay_flv());
                            comparisonBean.setAvatar(liveListBean.getUser().getAvatar());
                            comparisonBean.setAnchorLevel(liveListBean.getAnchorLevel());
                            listBeans.add(comparisonBean);
                        }
                        for (ClubMembersModule.ListBean listBean : item.getList()) {
                            boolean isUsed = true;
                            // The check runs over everything added so far, so duplicates inside
                            // the plain list are dropped too; for example live [7] and list [3, 7,
                            // 9, 3] give [7 live, 3, 9].
                            for (ClubMembersModule.ListBean listBeanComparison : listBeans) {
                                if (listBeanComparison.getUid() == listBean.getUid()) {
                                    isUsed = false;
                                }
                            }
                            if (isUsed) {
                                listBeans.add(listBean);
                            }
                        }
                        mAdapter.setNewData(listBeans);
                    } else {
                        // Later pages only drop members whose uid matches a live entry in the same
                        // response; for example live [7] and list [7, 12] append just [12]. They
                        // are not checked against earlier pages.
                        List<ClubMembersModule.ListBean> newList = new ArrayList<>();

                        for (ClubMembersModule.ListBean listBean : item.getList()) {
                            boolean isUsed = true;
                            for (ClubMembersModule.LiveListBean liveListBean : item.getLive_list()) {
                                if (liveListBean.getUid() == listBean.getUid()) {
                                    isUsed = false;
                                }
                            }
                            if (isUsed) {
                                newList.add(listBean);
                            }
                        }
                        mAdapter.addData(newList);
                    }
                    // Paging ends when the plain list comes back empty, even if it had live
                    // entries; otherwise the adapter is told the page finished so it can ask for
                    // another.
                    if (!item.getList().isEmpty()) {
                        mAdapter.loadMoreComplete();
                    } else {
                        mAdapter.loadMoreEnd();
                    }

                }

            });
            model.clubInfoModuleMutableLiveData.observe(this, item -> {
                // The header is filled only when the response has info.
                if (item.getInfo() != null) {
                    infoBean = item.getInfo();
                    Glide.with(this)
                            .asBitmap()
                            .load(infoBean.getAvatar())
                            .placeholder(R.drawable.ic_live_placeholder)
                            .error(R.drawable.ic_live_placeholder)
                            .into(new BitmapImageViewTarget(ivImage));
                    tvClubName.setText(infoBean.getName());
                    // The resource format strings take the club id, the fan count and the notice.
                    tvCulbId.setText(String.format(ContextHelper.getString(R.string.club_id), infoBean.getId()));
                    tvFollowers.setText(String.format(ContextHelper.getString(R.string.fans_format), infoBean.getSum_fans()));
                    tvNotice.setText(String.format(ContextHelper.getString(R.string.announcement_format), infoBean.getNotice()));
                }
                // The code sent is 2 only when the user's parent_uid is non-zero and equals the
                // club owner's uid, for example 55 and 55; every other case, including parent_uid
                // 0, sends 0.
                if (item.getSelf().getParent_uid() != 0) {
                    // A response without info is treated as not matching the club owner.
                    if (item.getInfo() != null && item.getSelf().getParent_uid() == item.getInfo().getUid()) {
                        if (mObserver != null) {
                            mObserver.observerAction(2);
                        }
                    } else {
                        if (mObserver != null) {
                            mObserver.observerAction(0);
                        }
                    }
                } else {
                    if (mObserver != null) {
                        mObserver.observerAction(0);
                    }
                }
                // A positive team_id starts a team lookup, and the team observer then picks which
                // of the group entry or follow button to show; without a team the follow button is
                // shown at once.
                if (item.getInfo() != null && item.getInfo().getTeam_id() > 0) {
                    model.getTeam(item.getInfo().getTeam_id());
                } else {
                    llGrounp.setVisibility(View.GONE);
                    llFollow.setVisibility(View.VISIBLE);
                }
                // The follow state from club info overrides any state set earlier by a follow
                // response.
                isFollow = item.isIs_follow();
                updateFollowView(isFollow);
            });
        }
        // model is assigned in init before initObserve runs, so this registration does not depend
        // on the check above.
        model.teamInfoModuleMutableLiveData.observe(this, new Observer<TeamInfoModule>() {
            @Override
            public void onChanged(TeamInfoModule module) {
                teamInfoModule = module;

                // A team user with a positive id shows the group entry and hides the follow
                // button; any other result does the opposite.
                if (module != null && module.getTeam_user() != null && module.getTeam_user().getId() > 0) {
                    llGrounp.setVisibility(View.VISIBLE);
                    llFollow.setVisibility(View.GONE);
                } else {
                    llGrounp.setVisibility(View.GONE);
                    llFollow.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Only changes how the button looks; callers update the isFollow field themselves.
     */
    private void updateFollowView(boolean isFollow) {
        if (isFollow) {
            ivFollow.setImageResource(R.drawable.ic_followed_white);
            tvFollow.setText(ContextHelper.getString(R.string.has_been_followed));
            llFollow.setBackgroundResource(R.drawable.background_642b89_20);
        } else {
            ivFollow.setImageResource(R.drawable.ic_follow_white);
            tvFollow.setText(ContextHelper.getString(R.string.follow));
            llFollow.setBackgroundResource(R.drawable.bg_purple_gradient_corner25);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.llGrounp) {
            // The chat id is "group_" followed by the team tid; taps do nothing until team info
            // with info has arrived.
            if (teamInfoModule != null && teamInfoModule.getInfo() != null) {
                startActivityWithTransition(activity -> ActivityChatTeam.createIntent(activity,
                        "group_" + teamInfoModule.getInfo().getTid()));
            }
        } else if (id == R.id.llFollow) {
            // The current state is sent with the request, and the new state comes back through
            // followMutableLiveData.
            if (infoBean != null)
                model.followClub(familyId, isFollow);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Any child click in a row opens the live player with that row's stream URL, uid and
        // avatar; rows built from live entries carry the stream URL copied above.
        startActivityWithTransition(activity -> ActivityLivePlay.createIntent(activity,
                mAdapter.getItem(position).getPlay_flv(), mAdapter.getItem(position).getUid(), mAdapter.getItem(position).getAvatar()));
    }
}
