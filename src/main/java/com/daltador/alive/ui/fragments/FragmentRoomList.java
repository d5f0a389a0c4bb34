/*
 * Builds the rooms home screen: tabs built from the room tag list and paged through a ViewPager2,
 * a card for the user's own room, and buttons for ranking, search and creation. init asks the
 * presenter for tags, and initTag either fills the pager or shows the reload view, whose action
 * button retries. The own-room card is driven by room, which bindModule, bindInfo or onRoomCreate
 * set and which is refreshed on resume. Tapping the card either enters the existing room after
 * audio and storage permission, or starts the creation flow.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.adapters.pageradapters.HomeRoomPagerAdapter;
import com.daltador.alive.common.help_classes.permissions.EPermission;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.entities.RoomInfo;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.RoomInfoModule;
import com.daltador.alive.common.retrofit.module.RoomTagModule;
import com.daltador.alive.entities.event.UpdateRoomInfoEvent;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.HPAuthHelper;
import com.daltador.alive.mvp.contract.RoomListContract;
import com.daltador.alive.mvp.presenter.RoomListPresenter;
import com.daltador.alive.ui.activities.ActivityChooseEdit;
import com.daltador.alive.ui.activities.ActivityRoom;
import com.daltador.alive.ui.activities.ActivityRoomCreate;
import com.daltador.alive.ui.activities.ActivityRoomFind;
import com.daltador.alive.ui.activities.ActivityRoomRank;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public class FragmentRoomList extends HPLifecycleFragment implements View.OnClickListener, RoomListContract.View {
    public static final String TAG = "room_list_fragment";
    private ViewPager2 _viewPager;
    private RoomListContract.Presenter _presenter;
    private TabLayout _tabLayout;
    private TabLayoutMediator _tabMediator;
    private View _viewAction, _viewReload;
    private ImageView _ivCover, _ivCoverLabel, _ivRoomMy;
    private TextView _tvName, _tvNotice, _tvOnline;
    /**
     * The user's own room; null makes the card start the create flow. onRoomCreate with null hides
     * the details but does not reset this field.
     */
    private RoomInfo room;
    /**
     * True until the first resume, when a room already bound is shown without a fetch.
     */
    private boolean isFirst = true;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_room_list;
    }

    @Override
    protected void initControls(View view) {
        // The presenter is not kept here; _presenter is assigned only through setPresenter.
        new RoomListPresenter(getAccount(), this);
        _viewPager = view.findViewById(R.id.viewpager);
        _tabLayout = view.findViewById(R.id.tabs);
        _viewReload = view.findViewById(R.id.viewReload);
        // The retry button sits inside the reload view, so it is looked up there.
        _viewAction = _viewReload.findViewById(R.id.viewAction);
        _ivCover = view.findViewById(R.id.ivRoomCreate);
        _ivCoverLabel = view.findViewById(R.id.ivRoomCreateLabel);
        _tvNotice = view.findViewById(R.id.tvRoomText);
        _tvName = view.findViewById(R.id.tvRoomName);
        _tvOnline = view.findViewById(R.id.tvOnline);
        _ivRoomMy = view.findViewById(R.id.ivRoomMy);

        _viewAction.setOnClickListener(this);
        view.findViewById(R.id.ivRank).setOnClickListener(this);
        view.findViewById(R.id.ivSearch).setOnClickListener(this);
        view.findViewById(R.id.viewCreateRoom).setOnClickListener(this);
    }

    @Override
    protected void init() {
        // Tag loading is the first request; its result arrives in initTag.
        _presenter.loadTag();
    }

    public static FragmentRoomList newInstance() {
        Bundle args = new Bundle();
        FragmentRoomList fragment = new FragmentRoomList();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setPresenter(RoomListContract.Presenter presenter) {
        _presenter = presenter;
        getLifecycle().addObserver(_presenter);
    }

    @Override
    public <T extends BaseModule> void initTag(T base) {
        if (HttpStatusHelp.isSuccess(base)) {
            _viewReload.setVisibility(View.GONE);
            RoomTagModule info = (RoomTagModule) base;
            HomeRoomPagerAdapter mPagerAdapter = new HomeRoomPagerAdapter(this, info.getList());
            _viewPager.setAdapter(mPagerAdapter);
            // ViewPager2 rejects a limit of zero, so the limit is set only when pages exist; a
            // limit equal to the page count keeps every tab's page alive once created.
            if (mPagerAdapter.getItemCount() > 0) {
                _viewPager.setOffscreenPageLimit(mPagerAdapter.getItemCount());
            }
            // Tab titles come from the pager adapter by position, which keeps tab text and page
            // order aligned.
            _tabMediator = new TabLayoutMediator(_tabLayout, _viewPager, (tab, position) -> tab.setText(mPagerAdapter.getPageTitle(position)));
            _tabMediator.attach();

            // Every tag flagged as default moves the pager, so with several defaults the last one
            // wins; with none, the first page stays selected.
            for (int i = 0; i < info.getList().size(); i++) {
                if (info.getList().get(i).isIs_default()) {
                    _viewPager.setCurrentItem(i);
                }
            }
        } else {
            // A failed tag load shows the reload view; its viewAction button calls loadTag again.
            onError();
        }
    }


    @Override
    public <T extends BaseModule> void checkRoom(T base) {
        if (HttpStatusHelp.isSuccess(base)) {
            // Opens creation only when the check reply succeeds; a failed reply leaves the screen
            // as it is.
            startActivityWithTransition(ActivityRoomCreate::createIntent);
        }
    }

    @Override
    public void bindInfo(RoomInfoModule info) {
        // Stores the room first, then redraws the card; null info clears room and shows the create
        // label.
        bindModule(info.getInfo());
        onRoomCreate(info.getInfo());
    }

    @Override
    public void showFullProgress(boolean show) {
        progress(show);
    }

    @Override
    public void onError() {
        _viewReload.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRoomCreate(RoomInfo info) {
        // Null shows only the create label; otherwise the cover, title, bulletin and online count
        // appear, with the placeholder drawable both while loading and on error.
        if (info == null) {
            _tvOnline.setVisibility(View.GONE);
            _ivRoomMy.setVisibility(View.GONE);
            _ivCoverLabel.setVisibility(View.VISIBLE);
            _ivCover.setVisibility(View.GONE);
        } else {
            this.room = info;
            _ivCoverLabel.setVisibility(View.GONE);
            _ivCover.setVisibility(View.VISIBLE);
            Glide.with(this).load(info.getCover())
                    .placeholder(R.drawable.ic_live_placeholder)
                    .error(R.drawable.ic_live_placeholder)
                    .into(_ivCover);
            _tvName.setText(info.getTitle());
            _tvNotice.setText(info.getBulletin());
            _ivRoomMy.setVisibility(View.VISIBLE);
            _tvOnline.setVisibility(View.VISIBLE);
            _tvOnline.setText(String.valueOf(info.getOnline()));
        }
    }

    @Override
    protected void onResumeWithAccount(IHPAccountEnvironment account) {
        super.onResumeWithAccount(account);
        // Later resumes always fetch room info again; the first resume reuses a room set earlier,
        // for example by bindModule, and fetches only when none is set.
        if (!isFirst) {
            _presenter.getInfo();
        } else {
            isFirst = false;
            if (room != null) {
                onRoomCreate(room);
            } else {
                _presenter.getInfo();
            }
        }
    }

    @Override
    public void updateEdit(UpdateRoomInfoEvent event) {
        // Redraws the card from the edit event; null info shows the create label.
        onRoomCreate(event.getInfo());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.viewCreateRoom) {
            if (getActivity() == null) return;
            // With no known room, HPAuthHelper.checkRoom decides: 0 allows creation after audio
            // and storage permission, and any other value opens ActivityChooseEdit with that
            // value.
            if (room == null) {
                int isCreate = HPAuthHelper.checkRoom(getAccount());
                if (isCreate == 0) {
                    ContextHelper.getApplication().getPermissionExecutor().checkPermission(getActivity(), EPermission.RECORD_AUDIO, (permission, granted, killType) -> {
                        if (permission == EPermission.RECORD_AUDIO && granted) {
                            // Storage is asked for only after audio is granted; denying either
                            // stops the flow.
                            ContextHelper.getApplication().getPermissionExecutor().checkPermission(getActivity(), EPermission.STORAGE, (permission1, confirmation1, state1) -> {
                                if (permission1 == EPermission.STORAGE && confirmation1) {
                                    _presenter.roomCheck();
                                }
                            });
                        }
                    });
                } else {
                    startActivityWithTransition(activity -> ActivityChooseEdit.createIntent(activity, isCreate));
                }
            } else {
                ContextHelper.getApplication().getPermissionExecutor().checkPermission(getActivity(), EPermission.RECORD_AUDIO, (permission, granted, killType) -> {
                    if (permission == EPermission.RECORD_AUDIO && granted) {
                        ContextHelper.getApplication().getPermissionExecutor().checkPermission(getActivity(), EPermission.STORAGE, (permission1, confirmation1, state1) -> {
                            if (permission1 == EPermission.STORAGE && confirmation1) {
                                // room is read when the permission callback runs, not at the
                                // moment of the tap.
                                startActivity(ActivityRoom.createIntent(getContext(), room.getId(), room.getRoomid()));
                            }
                        });
                    }
                });
            }
        } else if (id == R.id.viewAction) {
            // Retry for a failed tag load.
            _presenter.loadTag();
        } else if (id == R.id.ivRank) {
            startActivityWithTransition(ActivityRoomRank::createIntent);
        } else if (id == R.id.ivSearch) {
            startActivityWithTransition(ActivityRoomFind::createIntent);
        }
    }

    /**
     * Sets room without redrawing the card; the first resume or a later onRoomCreate call shows
     * it.
     */
    public void bindModule(RoomInfo info) {
        this.room = info;
    }
}
