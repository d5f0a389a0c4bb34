/*
 * Shows a club's members in a paged RecyclerView and lets the viewer open a profile, remove a
 * member or open a member's live stream. initControls reads the club id, the owner flag and a
 * count from the arguments. init builds the adapter, wires its callbacks and asks the presenter
 * for the first page. The presenter answers through dealMembers, which puts live members ahead of
 * the regular ones, and through membersRemove once a removal succeeds. init calls mPresenter
 * directly, so setPresenter must have run before it.
 */
package com.daltador.alive.ui.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterClubMembers;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.ClubMembersModule;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvp.contract.ClubMembersContract;
import com.daltador.alive.ui.activities.ActivityClubReview;
import com.daltador.alive.ui.activities.ActivityLivePlay;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.dialogs.DialogRemoverUser;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityProfile;
import com.daltador.alive.ui.view.live.LoadType;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class FragmentClubMembers extends HPLifecycleFragment
        implements ClubMembersContract.View,
        BaseQuickAdapter.OnItemClickListener,
        View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener {

    private RecyclerView mRecyclerViewStreams;
    private TextView mTvNum;
    /**
     * True only when the UserId argument equals the signed-in user's id; init hands it to the
     * adapter, and a null UserId leaves it false.
     */
    private boolean isSelf;
    private ClubMembersContract.Presenter mPresenter;
    /**
     * Stays 0 when the fragment has no arguments; it is the club id passed to removeUser.
     */
    private int clubId = 0;
    private AdapterClubMembers mAdapterMembers;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_club_detali_user_list;
    }

    @Override
    protected void initControls(View view) {
        // Defaults to 0 when there are no arguments. It is shown as num + 1, so an Extra of 4
        // displays 5.
        int num = 0;
        if (getArguments() != null) {
            clubId = getArguments().getInt("ClubId");
            String userId = getArguments().getString("UserId");
            num = getArguments().getInt("Extra");

            if (userId != null) {
                isSelf = userId.equals(getAccount().getProfile().getUserID());
            }
        }
        mRecyclerViewStreams = view.findViewById(R.id.recyclerView);
        mRecyclerViewStreams.setLayoutManager(new LinearLayoutManager(getContext()));

        mTvNum = view.findViewById(R.id.tvNum);
        mTvNum.setText(String.format(ContextHelper.getString(R.string.club_users_format), (num + 1)));
    }

    /**
     * Writes the three arguments under the same keys that initControls reads back; renaming a key
     * on one side only breaks that lookup.
     */
    public static FragmentClubMembers newInstance(int id, String uid, int num) {
        final Bundle bundle = new Bundle();
        final FragmentClubMembers StreamClubListFragment = new FragmentClubMembers();
        bundle.putInt("ClubId", id);
        bundle.putString("UserId", uid);
        bundle.putInt("Extra", num);
        StreamClubListFragment.setArguments(bundle);
        return StreamClubListFragment;
    }

    @Override
    protected void init() {
        mAdapterMembers = new AdapterClubMembers(new ArrayList<>());
        mAdapterMembers.bindToRecyclerView(mRecyclerViewStreams);
        mAdapterMembers.setIsSelf(isSelf);
        // Load-more requests use TYPE_LOAD, which dealMembers appends to the list instead of
        // replacing it.
        mAdapterMembers.setOnLoadMoreListener(() -> {
            mPresenter.getClubMembers(LoadType.TYPE_LOAD);
        }, mRecyclerViewStreams);
        mAdapterMembers.setOnItemChildClickListener(this);
        mAdapterMembers.setObserver(new AdapterClubMembers.IObserver() {
            @Override
            public void onUser(ClubMembersModule.ListBean item) {
                // Tapping your own row does nothing. The signed-in id must parse as an integer for
                // the comparison with the member uid.
                if (getAccount().getProfile().getUserID() != null) {
                    if (item.getUid() == Integer.parseInt(getAccount().getProfile().getUserID())) {
                        return;
                    }
                }

                startActivityWithTransition(activity -> ActivityProfile.createOpenPersonalProfileOtherIntent(activity,
                        String.valueOf(item.getUid())));
            }

            @Override
            public void onRemoverUser(ClubMembersModule.ListBean item, int position) {
                // Looks up the dialog by tag, so a second tap while it is showing opens no second
                // dialog. A new dialog is made only when none is found.
                DialogRemoverUser remover = (DialogRemoverUser)
                        FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "DialogRemoverUser");
                if (remover == null) {
                    remover = DialogRemoverUser.newInstance(item.getNickname());
                    // On confirmation the clubId, the member uid and the adapter position go to
                    // the presenter; membersRemove later uses that same position.
                    remover.setObserver(() -> mPresenter.removeUser(clubId,item.getUid(),position));
                    FragmentAddUtils.addFragmentDialog(getChildFragmentManager(),
                            remover, "DialogRemoverUser");
                }
            }
        });

        // The first load uses TYPE_NONE, which dealMembers treats like a refresh and replaces the
        // adapter data.
        mPresenter.getClubMembers(LoadType.TYPE_NONE);
    }

    /**
     * On success, a first load or refresh builds a new list. Each live member comes first, copied
     * into a ListBean that is marked open and carries its stream URL. Regular members whose uid is
     * not in the live list follow. Example: live uid 7 and list uids 5, 7, 9 give 7 (live), 5, 9.
     * Other load types append only the filtered regular members. A failed response changes
     * nothing, not even the load-more indicator.
     */
    @Override
    public <T extends BaseModule> void dealMembers(T module, LoadType loadType) {
        if (HttpStatusHelp.isSuccess(module)) {
            ClubMembersModule domain = (ClubMembersModule) module;
            List<ClubMembersModule.ListBean> newData = new ArrayList<>();
            if (loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH) {
                for (ClubMembersModule.LiveListBean bean : domain.getLive_list()) {
                    ClubMembersModule.ListBean entity = new ClubMembersModule.ListBean();
                    entity.setGender(bean.getUser().getGender());
                    entity.setUid(bean.getUser().getUid());
                    entity.setNickname(bean.getUser().getNickname());
                    entity.setFamily_credits(bean.getUser().getFamily_credits());
                    entity.setIs_open(true);
                    entity.setPlay_flv(bean.getPlay_flv());
                    entity.setAvatar(bean.getUser().getAvatar());
                    entity.setAnchorLevel(bean.getAnchorLevel());
                    newData.add(entity);
                }

                for (ClubMembersModule.ListBean bean : domain.getList()) {
                    // Set when this member already appears as a live entry, so the row is not
                    // added twice.
                    boolean novalue = false;
                    for (ClubMembersModule.LiveListBean beanL : domain.getLive_list()) {
                        if (beanL.getUid() == bean.getUid()) {
                            novalue = true;
                            break;
                        }
                    }
                    if (!novalue) {
                        newData.add(bean);
                    }
                }
                mAdapterMembers.setNewData(newData);
            } else {
                // Paging still filters against the live list of the current response only. Live
                // entries from earlier pages are not rechecked.
                for (ClubMembersModule.ListBean bean : domain.getList()) {
                    boolean novalue = false;
                    for (ClubMembersModule.LiveListBean beanL : domain.getLive_list()) {
                        if (beanL.getUid() == bean.getUid()) {
                            novalue = true;
                            break;
                        }
                    }
                    if (!novalue) {
                        newData.add(bean);
                    }
                }
                mAdapterMembers.addData(newData);
            }
            // The end of paging is judged from the raw list, not newData. A page whose members
            // were all live still counts as non-empty and keeps load-more active; only an empty
            // list ends it.
            if (!domain.getList().isEmpty()) {
                mAdapterMembers.loadMoreComplete();
            } else {
                mAdapterMembers.loadMoreEnd();
            }
        }
    }

    @Override
    public <T extends BaseModule> void membersRemove(int position) {
        // The nickname is read before remove, because after removal the position refers to another
        // row or to none.
        ContextHelper.showToast(String.format(ContextHelper.getString(R.string.club_remover_user), mAdapterMembers.getItem(position).getNickname()), Toast.LENGTH_LONG);
        mAdapterMembers.remove(position);
    }

    @Override
    public <T extends BaseModule> void dealApplyAll(T module) {

    }

    @Override
    public <T extends BaseModule> void dealClubSelf(T module) {

    }

    @Override
    public void updateValue(int newValue) {

    }

    @Override
    public void setPresenter(ClubMembersContract.Presenter presenter) {
        mPresenter = presenter;
        // Registers the presenter to observe this fragment's lifecycle. Without this it would
        // receive none of the fragment's lifecycle events.
        getLifecycle().addObserver(mPresenter);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Identity check, so clicks from any other adapter are ignored.
        if (adapter == mAdapterMembers) {
            this.mPresenter.isSelf();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.viewApproveAll:
                // applyAll runs only from the positive button; the negative button has no listener
                // and just closes the dialog.
                Dialogs.showAlertDialog(getContext(),
                        null, ContextHelper.getString(R.string.club_approve_all_sure),
                        ContextHelper.getString(R.string.yes),
                        (dialog, which) -> mPresenter.applyAll(),
                        null,
                        null, ContextHelper.getString(R.string.no), null);
                break;
            case R.id.viewApproveDetail:
                // The review screen opens with 1 here and with 2 for the cancel view below.
                startActivityWithTransition(activity -> ActivityClubReview.createIntent(activity, 1));
                break;
            case R.id.viewCancelDetail:
                startActivityWithTransition(activity -> ActivityClubReview.createIntent(activity, 2));
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Any child view click on a row opens live play with that row's stream URL, uid and
        // avatar. For regular members the stream URL is whatever their ListBean holds.
        startActivityWithTransition(activity ->
                ActivityLivePlay.createIntent(activity,
                        mAdapterMembers.getItem(position).getPlay_flv(),
                        mAdapterMembers.getItem(position).getUid(), mAdapterMembers.getItem(position).getAvatar()));
    }
}
