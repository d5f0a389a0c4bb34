/*
 * Shows a grid of anchors who are linked into a multi-party PK inside a live room, with their
 * video, rankings and scores, and a header that holds countdowns, results and actions. Server
 * status updates arrive through setStatus together with a MultiPkInfo snapshot, which is kept in
 * mMultiPkInfo and merged into the adapter list. When a snapshot lists two users or fewer, display
 * is handed to a LiveMultiPKSubPanel that is added lazily as a child view. Two one-second RxJava
 * timers drive the PK and result countdowns, and they share mCompositeDisposable with the network
 * calls, so onDestroy must run to stop them all. The push activity (type 2) gets invite, kick,
 * close and restart actions, while viewers can tap a cell to switch rooms.
 */
package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterLiveMultiPKPanel;
import com.daltador.alive.common.help_classes.ChatRoomType;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.entities.MultiPkInfo;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module_interface.LiveListData;
import com.daltador.alive.entities.event.ShowUserInfoEvent;
import com.daltador.alive.entities.event.SwipeRoomEvent;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.DateTimeHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.My;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.ui.activities.ActivityLivePush;
import com.daltador.alive.ui.dialogs.DialogContainer;
import com.daltador.alive.ui.dialogs.DialogMultiPkAction;
import com.daltador.alive.ui.dialogs.DialogMultiPkInvite;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.tencent.rtmp.ui.TXCloudVideoView;

import io.reactivex.Flowable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * A ConstraintLayout that inflates its own layout and handles its own close and status clicks. It
 * stays GONE until a status update or an added item makes it visible.
 */
public class LiveMultiPKMainPanel extends ConstraintLayout implements View.OnClickListener {

    private ImageView mIvLabel;
    private TextView mTvStatus;
    private SVGAImageView mSvgaFrame;
    private View mViewLine;
    private View mViewClose;
    private View mViewResult;
    private TextView mTvResult;
    private ImageView mIvResult;
    private View mViewStatus;
    private RecyclerView mRecyclerView;
    /**
     * Backs the two-column grid. Once there are three real entries, a blank UserInfo is appended
     * as a fourth cell, so the grid fills two rows.
     */
    private AdapterLiveMultiPKPanel mAdapter;

    /**
     * Container for the local live video that addLiveView supplies. This video is kept apart from
     * the per-anchor videos stored in adapter items.
     */
    private ViewGroup mViewLivePanel;
    /**
     * Created on first use by initSubPanel and reused after that. It shows the two-party layout
     * when a snapshot has two users or fewer.
     */
    private LiveMultiPKSubPanel mSubPanel;
    /**
     * The latest snapshot passed to setStatus. It is null when no session is active, and the click
     * handlers, pkClose and getStatus all check it before acting.
     */
    private MultiPkInfo        mMultiPkInfo;

    /**
     * Uid of the anchor whose room this panel sits in. It is copied onto new adapter entries and
     * onto the sub panel, and it is compared against tapped users to ignore taps on the room's own
     * anchor.
     */
    private int liveUid;
    private int type;

    /**
     * Countdown for the running PK. It is null or disposed when idle, and startPKObserver relies
     * on that to avoid starting a second timer.
     */
    private Disposable mPKTimer;
    /**
     * Countdown for the post-result phase. It follows the same null-or-disposed rule as mPKTimer.
     */
    private Disposable mResultTimer;

    /**
     * Collects both timers and every network subscription. Clearing it in onDestroy stops ticks
     * and callbacks after the view is gone.
     */
    private CompositeDisposable mCompositeDisposable;

    public LiveMultiPKMainPanel(Context context) {
        this(context, null);
    }

    public LiveMultiPKMainPanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveMultiPKMainPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Inflates the layout into this view, looks up the child views, and sets up the grid, its
     * dividers and the item click routing. The status text starts non-clickable and the panel
     * starts hidden.
     */
    private void initViews() {
        LayoutInflater.from(getContext())
                .inflate(R.layout.layout_live_multi_pk_main_panel, this);

        mIvLabel = findViewById(R.id.ivLabel);
        mTvStatus = findViewById(R.id.tvStatus);
        mSvgaFrame = findViewById(R.id.svgaFrame);
        mViewLine = findViewById(R.id.viewLine);
        mViewClose = findViewById(R.id.ivClose);
        mViewResult = findViewById(R.id.viewResult);
        mTvResult = findViewById(R.id.tvResult);
        mIvResult = findViewById(R.id.ivResult);
        mViewStatus = findViewById(R.id.viewStatus);

        mRecyclerView = findViewById(R.id.recyclerView);
        mViewLivePanel = findViewById(R.id.viewLivePanel);
        mCompositeDisposable = new CompositeDisposable();

        // Two columns, so four entries form a 2x2 grid and two entries form a single row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        final DividerItemDecoration decorationVerticalDivider = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        decorationVerticalDivider.setDrawable(ContextHelper.getDrawable(R.drawable.divider_live_multi_pk_panel_main_2));
        final DividerItemDecoration decorationHorizontalDivider = new DividerItemDecoration(getContext(), DividerItemDecoration.HORIZONTAL);
        decorationHorizontalDivider.setDrawable(ContextHelper.getDrawable(R.drawable.divider_live_multi_pk_panel_main));
        mRecyclerView.addItemDecoration(decorationVerticalDivider);
        mRecyclerView.addItemDecoration(decorationHorizontalDivider);
        mAdapter = new AdapterLiveMultiPKPanel(new ArrayList<>());
        // Taps on the action area behave differently on the push side and the viewer side, while
        // taps on the nickname open a profile on either side.
        mAdapter.setOnItemClickListener((view, user, position) -> {
            boolean isMysterious = false;

            if (view.getId() == R.id.viewAction) {

                // Push side. A cell whose uid is 0 is the empty invite slot; any other cell can
                // open the action dialog for that anchor.
                if (getContext() instanceof ActivityLivePush) {
                    // 添加连接
                    if (user.getUid() == 0) {
                        // A positive pk_id means a PK is already running, so inviting is refused
                        // with a toast instead.
                        if (mMultiPkInfo != null && mMultiPkInfo.getPk_id() > 0) {
                            ContextHelper.showToast(R.string.pk_available, Toast.LENGTH_SHORT);
                            return;
                        }
                        // The tag lookup stops a second invite dialog from being stacked when the
                        // slot is tapped again while one is showing.
                        DialogMultiPkInvite dialogMultiPkInvite = (DialogMultiPkInvite) FragmentAddUtils.findFragmentByTag(((ActivityLivePush) getContext()).getSupportFragmentManager(), "multi_pk_invite_dialog");
                        if (dialogMultiPkInvite == null) {
                            DialogMultiPkInvite newInstance = DialogMultiPkInvite.newInstance("", "", "");
                            FragmentAddUtils.addFragmentDialog(((ActivityLivePush) getContext()).getSupportFragmentManager(), newInstance, "multi_pk_invite_dialog");
                        }
                    } else {
                        // No actions are offered on the room's own anchor, or when the grid holds
                        // two items or fewer.
                        if (liveUid == user.getUid() || mAdapter.getItemCount() <= 2) {
                            return;
                        }
                        DialogMultiPkAction dialogMultiPkAction = (DialogMultiPkAction) FragmentAddUtils.findFragmentByTag(((ActivityLivePush) getContext()).getSupportFragmentManager(), "multi_pk_action_dialog");
                        if (dialogMultiPkAction == null) {
                            DialogMultiPkAction newInstance;
                            newInstance = DialogMultiPkAction.newInstance(user.getUid());
                            FragmentAddUtils.addFragmentDialog(((ActivityLivePush) getContext()).getSupportFragmentManager(), newInstance, "multi_pk_action_dialog");
                        }
                    }
                } else {
                    // Viewer side. Blank cells and the anchor of the current room are ignored,
                    // since switching to the same room would do nothing.
                    if (user.getUid() == 0 || user.getUid() == liveUid) {
                        return;
                    }

                    // 改变房间
                    RequestBody body = new RequestBodyBuilder()
                            .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                            .put("live_uid", user.getUid())
                            .build();
                    // The server is asked whether the viewer may enter the tapped anchor's room
                    // before anything changes. The subscription goes into the composite so it is
                    // cancelled on destroy.
                    RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).userCheck(body)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<EmptyModule>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                    mCompositeDisposable.add(d);
                                }

                                @Override
                                public void onNext(EmptyModule module) {
                                    // Only a successful check posts SwipeRoomEvent. The tapped
                                    // user's play_rtmp address is passed in the flv field of the
                                    // new LiveListData.
                                    if (HttpStatusHelp.isSuccess(module)) {
                                        LiveListData liveListData = new LiveListData();
                                        liveListData.setUid(user.getUid());
                                        liveListData.setPlay_flv(user.getPlay_rtmp());
                                        EventBus.getDefault().post(new SwipeRoomEvent(liveListData));
                                    }

                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onComplete() {
                                }
                            });
                }

            } else if (view.getId() == R.id.tvNickname) {
                // The mysterious flag defaults to false when the user or its setting is missing,
                // so a profile event is still posted for any non-null user.
                if (user != null && user.getSetting() != null) {
                    isMysterious = user.getSetting().isIs_mysterious();
                }
                if (user != null) {
                    EventBus.getDefault().post(new ShowUserInfoEvent(String.valueOf(user.getUid()), isMysterious));
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);

        // Clear fill mode wipes the last frame when the entry animation finishes, rather than
        // leaving it on screen.
        mSvgaFrame.setFillMode(SVGAImageView.FillMode.Clear);
        setVisibility(View.GONE);

        mViewClose.setOnClickListener(this);
        mTvStatus.setOnClickListener(this);
        // The status text is only made clickable when the result phase offers a restart.
        mTvStatus.setClickable(false);

        // 2: push side, 1: viewer side
        type = getContext() instanceof ActivityLivePush ? 2 : 1;
    }

    /**
     * Appends a batch of users and makes the panel visible. The blank fourth cell is added if the
     * batch brings the count to exactly three, and the updated adapter list is published to
     * HPChatContextHelper.
     */
    public void addItems(List<MultiPkInfo.UserInfo> userInfoList) {
        if (getVisibility() == GONE) {
            setVisibility(VISIBLE);
        }
        mAdapter.addItem(userInfoList);
        // Only an exact count of three triggers padding. For example, adding two users to one
        // existing entry gives three, and a blank fourth cell is then added.
        if (mAdapter.getItemCount() == 3) {
            mAdapter.addItem(new MultiPkInfo.UserInfo());
        }
        HPChatContextHelper.getInstance().setMultiPKList(mAdapter.getData());
    }


    /**
     * Adds or refreshes one user. A known uid only has its video view swapped. A new uid is
     * appended, or it replaces the fourth cell once four exist, so the grid never grows past four.
     */
    public void addItem(MultiPkInfo.UserInfo item) {
        if (getVisibility() == GONE) {
            setVisibility(VISIBLE);
        }
        boolean isFind = false;
        for (int i = 0; i < mAdapter.getItemCount(); i++) {
            if (item.getUid() == mAdapter.getItem(i).getUid()) {
                mAdapter.getItem(i).setView(item.getView());
                // The UPDATE_VIDEO payload lets the adapter rebind just the video part of that
                // cell.
                mAdapter.notifyItemChanged(i, AdapterLiveMultiPKPanel.UPDATE_VIDEO);
                isFind = true;
                break;
            }
        }
        if (!isFind) {
            if (mAdapter.getItemCount() >= 4) {
                // With four cells already present, index 3 is overwritten, which replaces the
                // blank placeholder or the current fourth anchor.
                mAdapter.updateItem(3, item);
            } else {
                mAdapter.addItem(item);
                // Going from two to three entries adds the blank fourth cell, and the first two
                // cells are rebound with UPDATE_SIZE because the grid now has a second row.
                if (mAdapter.getItemCount() == 3) {
                    mAdapter.addItem(new MultiPkInfo.UserInfo());
                    mAdapter.notifyItemChanged(0, AdapterLiveMultiPKPanel.UPDATE_SIZE);
                    mAdapter.notifyItemChanged(1, AdapterLiveMultiPKPanel.UPDATE_SIZE);
                }
            }
        }
        HPChatContextHelper.getInstance().setMultiPKList(mAdapter.getData());
    }

    /**
     * Replaces the video view for the entry whose uid, written as a string, equals uid. Every
     * matching entry is updated, and an old TXCloudVideoView is destroyed first so its player is
     * released.
     */
    public void updateVideoView(String uid, View videoView) {
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            MultiPkInfo.UserInfo userInfo = mAdapter.getItem(i);
            String anchorUid = String.valueOf(userInfo.getUid());
            if (anchorUid.equals(uid)) {
                if (userInfo.getView() instanceof TXCloudVideoView) {
                    ((TXCloudVideoView) userInfo.getView()).onDestroy();
                }
                userInfo.setView(videoView);
                mAdapter.notifyItemChanged(i, AdapterLiveMultiPKPanel.UPDATE_VIDEO);
            }
        }
    }

    /**
     * Applies one server status with its snapshot. END or an empty user list tears everything
     * down. CONNECT and EXIT reconcile membership, VALUE and RESULT update scores, and BEGIN
     * starts the PK countdown. Any non-END status on a two-user snapshot is routed to the sub
     * panel instead of the grid.
     */
    public void setStatus(int status, MultiPkInfo multiPkInfo) {
        // The snapshot is stored first, because the sub panel calls and the countdown limits below
        // read mMultiPkInfo.
        mMultiPkInfo = multiPkInfo;

        // Video players are destroyed before the list is cleared, since clearing drops the only
        // references to them here.
        if (status == ChatRoomType.LIVE_MULTI_PK_END || multiPkInfo.getUser_list().isEmpty()) {
            for (MultiPkInfo.UserInfo userInfo : mAdapter.getData()) {
                if (userInfo.getView() instanceof TXCloudVideoView) {
                    ((TXCloudVideoView) userInfo.getView()).onDestroy();
                }
            }
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
            // Both countdowns are disposed so no tick can write to the status text after the panel
            // is hidden.
            endPKObserver();
            endResultObserver();
            if (mSubPanel != null) {
                mSubPanel.endPK(mMultiPkInfo);
            }
            // The snapshot is dropped after it has been passed to the sub panel's endPK. This
            // makes getStatus report 0 and stops later taps and close requests.
            mMultiPkInfo = null;
            setVisibility(GONE);
            return;
        }

        if (getVisibility() == GONE) {
            setVisibility(VISIBLE);
        }

        if (status == ChatRoomType.LIVE_MULTI_PK_CONNECT || status == ChatRoomType.LIVE_MULTI_PK_EXIT) {

            if (status == ChatRoomType.LIVE_MULTI_PK_EXIT) {
                // Walks the list backwards so that removing index i does not shift entries that
                // have not been visited yet. Each entry is either refreshed from the new snapshot
                // or removed, and its video is destroyed when removed.
                for (int i = mAdapter.getData().size() - 1; i >= 0; i--) {
                    boolean isFind = false;
                    for (MultiPkInfo.UserInfo userInfo : multiPkInfo.getUser_list()) {
                        if (userInfo.getUid() == mAdapter.getItem(i).getUid()) {
                            isFind = true;
                            mAdapter.getItem(i).setPk_ranking(userInfo.getPk_ranking());
                            mAdapter.getItem(i).setPk_value(userInfo.getPk_value());
                            mAdapter.getItem(i).setPk_result(userInfo.getPk_result());
                            mAdapter.getItem(i).setPk_victory(userInfo.getPk_victory());
                            mAdapter.notifyItemChanged(i, AdapterLiveMultiPKPanel.UPDATE_VALUE);
                            break;
                        }
                    }
                    if (!isFind) {
                        if (mAdapter.getData().get(i).getView() instanceof TXCloudVideoView) {
                            ((TXCloudVideoView) mAdapter.getData().get(i).getView()).onDestroy();
                        }
                        mAdapter.getData().remove(i);
                    }
                }
                // If three entries remain after removals, a blank fourth cell is added back, and
                // the full refresh below redraws the grid.
                if (mAdapter.getItemCount() == 3) {
                    mAdapter.getData().add(new MultiPkInfo.UserInfo());
                }
                mAdapter.notifyDataSetChanged();

                // When only two anchors remain, the sub panel takes over. Connect status 1 with a
                // pk_id resumes a running PK with its ranking, and status 2 shows its result;
                // other cases leave the grid as it is.
                if (multiPkInfo.getUser_list().size() == 2) {
                    if (multiPkInfo.getPk_id() > 0 && multiPkInfo.getConnect_pk().getStatus() == 1) {
                        mViewStatus.setVisibility(GONE);
                        mViewResult.setVisibility(GONE);
                        initSubPanel();
                        mSubPanel.startPK(type, mMultiPkInfo);
                        mSubPanel.dealRank(mMultiPkInfo);
                    } else if (multiPkInfo.getPk_id() > 0 && multiPkInfo.getConnect_pk().getStatus() == 2) {
                        mViewStatus.setVisibility(GONE);
                        mViewResult.setVisibility(GONE);
                        initSubPanel();
                        mSubPanel.measureLayout(type);
                        mSubPanel.resultPK(mMultiPkInfo);
                    }
                }
            } else {
                // CONNECT starts a fresh connection phase, so both countdowns stop and the sub
                // panel is reset before the header is rebuilt.
                endPKObserver();
                endResultObserver();
                if (mSubPanel != null) {
                    mSubPanel.reset();
                }

                // The push side gets the divider and close button. Viewers get the connect label
                // icon instead. Both show a non-clickable "ongoing" status.
                if (type == 2) {
                    mViewResult.setVisibility(GONE);
                    mViewClose.setVisibility(VISIBLE);
                    mViewLine.setVisibility(VISIBLE);
                    mIvLabel.setVisibility(GONE);
                    mViewStatus.setVisibility(VISIBLE);
                    mTvStatus.setText(ContextHelper.getString(R.string.ongoing));
                    mTvStatus.setClickable(false);
                } else {
                    mViewResult.setVisibility(GONE);
                    mViewClose.setVisibility(GONE);
                    mViewLine.setVisibility(GONE);
                    mIvLabel.setVisibility(VISIBLE);
                    mIvLabel.setImageResource(R.drawable.ic_multi_pk_connect);
                    mViewStatus.setVisibility(VISIBLE);
                    mTvStatus.setText(ContextHelper.getString(R.string.ongoing));
                    mTvStatus.setClickable(false);
                }

                // Merges the snapshot into the grid. Known uids get fresh values with the start
                // and result flags cleared, and unknown users are appended or placed in slot 3.
                // The uid > 0 test means blank placeholders are never matched.
                for (MultiPkInfo.UserInfo userInfo : mMultiPkInfo.getUser_list()) {
                    boolean isFind = false;
                    for (int i = 0; i < mAdapter.getData().size(); i++) {
                        if (mAdapter.getData().get(i).getUid() == userInfo.getUid() && userInfo.getUid() > 0) {
                            isFind = true;
                            mAdapter.getItem(i).setPk_ranking(userInfo.getPk_ranking());
                            mAdapter.getItem(i).setPk_value(userInfo.getPk_value());
                            mAdapter.getItem(i).setPk_result(userInfo.getPk_result());
                            mAdapter.getItem(i).setPk_victory(userInfo.getPk_victory());
                            mAdapter.getItem(i).setStart(false);
                            mAdapter.getItem(i).setResult(false);
                            mAdapter.notifyItemChanged(i, AdapterLiveMultiPKPanel.UPDATE_VALUE);
                            break;
                        }
                    }
                    if (!isFind) {
                        userInfo.setLiveUid(liveUid);
                        userInfo.setStart(false);
                        userInfo.setResult(false);
                        if (mAdapter.getItemCount() >= 4) {
                            mAdapter.updateItem(3, userInfo);
                        } else {
                            mAdapter.addItem(userInfo);
                            if (mAdapter.getItemCount() == 3) {
                                mAdapter.addItem(new MultiPkInfo.UserInfo());
                                mAdapter.notifyItemChanged(0, AdapterLiveMultiPKPanel.UPDATE_SIZE);
                                mAdapter.notifyItemChanged(1, AdapterLiveMultiPKPanel.UPDATE_SIZE);
                            }
                        }
                    }
                }
            }
        } else if (status == ChatRoomType.LIVE_MULTI_PK_VALUE || status == ChatRoomType.LIVE_MULTI_PK_RESULT) {
            // With two users or fewer, the grid header is hidden and the sub panel shows either
            // the final result or the updated ranking.
            if (multiPkInfo.getUser_list().size() <= 2) {
                mViewStatus.setVisibility(GONE);
                mViewResult.setVisibility(GONE);
                if (status == ChatRoomType.LIVE_MULTI_PK_RESULT) {
                    initSubPanel();
                    mSubPanel.measureLayout(type);
                    mSubPanel.resultPK(mMultiPkInfo);
                } else {
                    initSubPanel();
                    mSubPanel.dealRank(mMultiPkInfo);
                }
                return;
            }
            // Each snapshot user is matched by uid. A match gets values, the per-round value list,
            // start = true, and result = true only for RESULT. A user not found is added in the
            // same way that addItem adds one.
            for (MultiPkInfo.UserInfo userInfo : multiPkInfo.getUser_list()) {
                boolean isFind = false;
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    if (userInfo.getUid() == mAdapter.getItem(i).getUid()) {
                        isFind = true;
                        mAdapter.getItem(i).setPk_ranking(userInfo.getPk_ranking());
                        mAdapter.getItem(i).setPk_value(userInfo.getPk_value());
                        mAdapter.getItem(i).setPk_value_list(userInfo.getPk_value_list());
                        mAdapter.getItem(i).setPk_result(userInfo.getPk_result());
                        mAdapter.getItem(i).setPk_victory(userInfo.getPk_victory());
                        mAdapter.getItem(i).setStart(true);
                        mAdapter.getItem(i).setResult(status == ChatRoomType.LIVE_MULTI_PK_RESULT);
                        mAdapter.notifyItemChanged(i, AdapterLiveMultiPKPanel.UPDATE_VALUE);
                        break;
                    }
                }
                if (!isFind) {
                    userInfo.setLiveUid(liveUid);
                    userInfo.setStart(true);
                    if (status == ChatRoomType.LIVE_MULTI_PK_RESULT) {
                        userInfo.setResult(true);
                    }
                    if (mAdapter.getItemCount() >= 4) {
                        mAdapter.updateItem(3, userInfo);
                    } else {
                        mAdapter.addItem(userInfo);
                        if (mAdapter.getItemCount() == 3) {
                            mAdapter.addItem(new MultiPkInfo.UserInfo());
                            mAdapter.notifyItemChanged(0, AdapterLiveMultiPKPanel.UPDATE_SIZE);
                            mAdapter.notifyItemChanged(1, AdapterLiveMultiPKPanel.UPDATE_SIZE);
                        }
                    }
                }
            }
            // Runs after the merge, so index 0 exists here, because this branch needs more than
            // two users.
            if (status == ChatRoomType.LIVE_MULTI_PK_RESULT) {
                // A pk_result of 0 on the first cell is taken as a draw and shows the draw banner.
                // Any other value, including null, hides the banner.
                if (mAdapter.getItem(0).getPk_result() != null && mAdapter.getItem(0).getPk_result() == 0) {
                    mViewResult.setVisibility(VISIBLE);
                    mIvResult.setImageResource(R.drawable.ic_multi_pk_draw);
                    mTvResult.setText(ContextHelper.getString(R.string.draw2));
                } else {
                    mViewResult.setVisibility(GONE);
                }
                if (type == 2) {
                    mViewLine.setVisibility(VISIBLE);
                    mIvLabel.setVisibility(GONE);
                    mViewClose.setVisibility(VISIBLE);
                } else {
                    mViewLine.setVisibility(GONE);
                    mIvLabel.setVisibility(GONE);
                    mViewClose.setVisibility(GONE);
                }
                // The PK countdown is replaced by the result countdown, which is driven by
                // countdown_end from the stored snapshot.
                endPKObserver();
                startResultObserver(mMultiPkInfo.getConnect_pk().getCountdown_end());
            }

        } else if (status == ChatRoomType.LIVE_MULTI_PK_BEGIN) {
            // Two users or fewer start the PK in the sub panel and skip the grid header, animation
            // and countdown below.
            if (mMultiPkInfo.getUser_list().size() <= 2) {
                mViewResult.setVisibility(GONE);
                mViewStatus.setVisibility(GONE);
                initSubPanel();
                mSubPanel.startPK(type, mMultiPkInfo);
                mSubPanel.dealRank(mMultiPkInfo);
                return;
            }
            // Plays the SVGA entry animation over the grid. The frame hides itself when the
            // animation finishes or fails to load.
            startAnim();

            mViewResult.setVisibility(GONE);
            mViewStatus.setVisibility(VISIBLE);
            if (type == 2) {
                mViewLine.setVisibility(VISIBLE);
                mIvLabel.setVisibility(GONE);
                mViewClose.setVisibility(VISIBLE);
            } else {
                mViewLine.setVisibility(GONE);
                mIvLabel.setVisibility(VISIBLE);
                mViewClose.setVisibility(GONE);
                mIvLabel.setImageResource(R.drawable.ic_multi_pk_pking);
            }
            // The countdown runs for countdown_result seconds. If a PK timer is already running,
            // it keeps its own limit, because startPKObserver does not restart a live timer.
            startPKObserver(multiPkInfo.getConnect_pk().getCountdown_result());
            // Same merge as CONNECT, except each matched or added entry is marked started with no
            // result yet.
            for (MultiPkInfo.UserInfo userInfo : mMultiPkInfo.getUser_list()) {
                boolean isFind = false;
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    if (mAdapter.getData().get(i).getUid() == userInfo.getUid() && userInfo.getUid() > 0) {
                        isFind = true;
                        mAdapter.getItem(i).setPk_ranking(userInfo.getPk_ranking());
                        mAdapter.getItem(i).setPk_value(userInfo.getPk_value());
                        mAdapter.getItem(i).setPk_result(userInfo.getPk_result());
                        mAdapter.getItem(i).setPk_victory(userInfo.getPk_victory());
                        mAdapter.getItem(i).setStart(true);
                        mAdapter.getItem(i).setResult(false);
                        mAdapter.notifyItemChanged(i, AdapterLiveMultiPKPanel.UPDATE_VALUE);
                        break;
                    }
                }
                if (!isFind) {
                    userInfo.setLiveUid(liveUid);
                    userInfo.setStart(true);
                    userInfo.setResult(false);
                    if (mAdapter.getItemCount() >= 4) {
                        mAdapter.updateItem(3, userInfo);
                    } else {
                        mAdapter.addItem(userInfo);
                        if (mAdapter.getItemCount() == 3) {
                            mAdapter.addItem(new MultiPkInfo.UserInfo());
                            mAdapter.notifyItemChanged(0, AdapterLiveMultiPKPanel.UPDATE_SIZE);
                            mAdapter.notifyItemChanged(1, AdapterLiveMultiPKPanel.UPDATE_SIZE);
                        }
                    }
                }
            }
        }

    }

    /**
     * Creates the sub panel once, as full width and wrap content. It refreshes liveUid each time,
     * and adds the panel as a child only if it is not attached, because adding a view that already
     * has a parent throws.
     */
    private void initSubPanel() {
        if (mSubPanel == null) {
            mSubPanel = new LiveMultiPKSubPanel(getContext());
            mSubPanel.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mSubPanel.setLiveUid(liveUid);
        mSubPanel.setVisibility(VISIBLE);
        if (indexOfChild(mSubPanel) == -1) {
            addView(mSubPanel);
        }
    }

    /**
     * Destroys every cell's video player, empties the grid, ends the sub panel with the current
     * snapshot, then forgets the snapshot and hides the panel. The countdown timers are not
     * touched here.
     */
    public void reset() {
        if (mAdapter != null) {
            for (MultiPkInfo.UserInfo userInfo : mAdapter.getData()) {
                if (userInfo.getView() instanceof TXCloudVideoView) {
                    ((TXCloudVideoView) userInfo.getView()).onDestroy();
                }
            }
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
        }
        if (mSubPanel != null) {
            mSubPanel.endPK(mMultiPkInfo);
        }
        mMultiPkInfo = null;
        setVisibility(GONE);
    }

    /**
     * The order matters: reset releases players and views, then clearing the composite disposes
     * both countdowns and any pending network calls.
     */
    public void onDestroy() {
        reset();
        mCompositeDisposable.clear();
    }

    /**
     * Decodes the animation from assets asynchronously. The parse callbacks run later, so the
     * finish callback is attached straight away without waiting for them.
     */
    private void startAnim() {
        SVGAParser parser = new SVGAParser(getContext());
        parser.decodeFromAssets("svga_multi_pk_anim.svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                mSvgaFrame.setVisibility(VISIBLE);
                SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                mSvgaFrame.setImageDrawable(drawable);
                mSvgaFrame.startAnimation();
            }

            @Override
            public void onError() {
                mSvgaFrame.setVisibility(GONE);
            }
        }, list -> list.isEmpty());
        mSvgaFrame.setCallback(new SVGACallback() {
            @Override
            public void onPause() {

            }

            @Override
            public void onFinished() {
                mSvgaFrame.setVisibility(GONE);
            }

            @Override
            public void onRepeat() {

            }

            @Override
            public void onStep(int i, double v) {

            }
        });
    }

    /**
     * Moves the given view into mViewLivePanel. It is detached from any current parent first,
     * because a view can only have one parent, and it then replaces whatever the container held. A
     * null view leaves the container unchanged.
     */
    public void addLiveView(View liveView) {
        if (liveView != null) {
            if (liveView.getParent() instanceof ViewGroup) {
                ((ViewGroup) liveView.getParent()).removeView(liveView);
            }
        }
        if (liveView != null) {
            mViewLivePanel.removeAllViews();
            if (mViewLivePanel.getLayoutParams() != null) {
                // Sets the height so that a half-width cell (screen width less 2dp, halved) keeps
                // a 186:340 width-to-height ratio.
                mViewLivePanel.getLayoutParams().height = (int) ((My.Device.getDisplayWidthPx() - My.Device.dpToPx(2)) / 2 / 186 * 340);
            }
            mViewLivePanel.addView(liveView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Shows a countdown of limit seconds in the status text. A limit of 0 shows zero at once and
     * stops any timer. A call while a timer is alive is ignored.
     */
    private void startPKObserver(int limit) {
        if (limit == 0) {
            mTvStatus.setText(DateTimeHelper.toReadable(0L, true));
            mTvStatus.setClickable(false);
            endPKObserver();
        } else {
            if (mPKTimer == null || mPKTimer.isDisposed()) {
                // The doOnSubscribe step shows the full limit before the first tick. Ticks carry
                // 0, 1, 2 and so on after each second, and the text shows limit minus the tick.
                // For limit 3 the text reads 3, 3, 2, 1, then 0, and the timer is disposed on the
                // tick that reaches the limit.
                final Disposable pkCDTimer = mPKTimer = Flowable.interval(1, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(subscription -> {
                            mTvStatus.setText(DateTimeHelper.toReadable(limit * 1000L, true));
                            mTvStatus.setClickable(false);
                        })
                        .subscribe(aLong -> {
                            if (aLong >= limit) {
                                mTvStatus.setText(DateTimeHelper.toReadable((limit - aLong) * 1000L, true));
                                mTvStatus.setClickable(false);
                                endPKObserver();
                            } else {
                                mTvStatus.setText(DateTimeHelper.toReadable((limit - aLong) * 1000L, true));
                                mTvStatus.setClickable(false);
                            }
                        }, LogWriter::e);
                mCompositeDisposable.add(pkCDTimer);
            }
        }
    }

    /**
     * Setting the field to null after disposing lets startPKObserver create a new timer on its
     * next call.
     */
    private void endPKObserver() {
        if (mPKTimer != null && !mPKTimer.isDisposed()) {
            mPKTimer.dispose();
            mPKTimer = null;
        }
    }

    /**
     * Counts down the result period with the punishment text. When it reaches zero, the push side
     * sees a clickable restart prompt with the divider and close button, and viewers have the
     * status row hidden.
     */
    private void startResultObserver(int limit) {
        if (limit == 0) {

            if (type == 2) {
                mViewStatus.setVisibility(VISIBLE);
                mTvStatus.setText(ContextHelper.getString(R.string.restart_pk));
                mTvStatus.setClickable(true);
                mViewLine.setVisibility(VISIBLE);
                mViewClose.setVisibility(VISIBLE);
                mIvLabel.setVisibility(GONE);
            } else {
                mViewStatus.setVisibility(GONE);
            }
            endResultObserver();
        } else {
            if (mResultTimer == null || mResultTimer.isDisposed()) {
                final Disposable resultCDTimer = mResultTimer = Flowable.interval(1, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(subscription -> {

                            // Formats the remaining time into the punishment text and colours the
                            // first occurrence of the punishment word red. If the formatted text
                            // lacks the word, it is shown plain.
                            String formatRes = String.format(ContextHelper.getString(R.string.punishment_format), DateTimeHelper.toReadable(limit * 1000L, true));
                            String str = ContextHelper.getString(R.string.punishment);
                            if (formatRes.contains(str)) {
                                SpannableStringBuilder ssb = new SpannableStringBuilder(formatRes);
                                ssb.setSpan(new ForegroundColorSpan(ContextHelper.getColor(R.color.lrp_red42)), formatRes.indexOf(str), formatRes.indexOf(str) + str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                mTvStatus.setText(ssb);
                            } else {
                                mTvStatus.setText(formatRes);
                            }

                            mTvStatus.setClickable(true);
                        })
                        .subscribe(aLong -> {

                            // Once the tick reaches the limit, the status switches to the
                            // end-of-result state described for startResultObserver and the timer
                            // disposes itself.
                            if (aLong >= limit) {
                                if (type == 2) {
                                    mViewStatus.setVisibility(VISIBLE);
                                    mTvStatus.setText(ContextHelper.getString(R.string.restart_pk));
                                    mTvStatus.setClickable(true);
                                    mViewLine.setVisibility(VISIBLE);
                                    mViewClose.setVisibility(VISIBLE);
                                    mIvLabel.setVisibility(GONE);
                                } else {
                                    mViewStatus.setVisibility(GONE);
                                }
                                endResultObserver();
                            } else {
                                String formatRes = String.format(ContextHelper.getString(R.string.punishment_format), DateTimeHelper.toReadable((limit - aLong) * 1000L, true));
                                String str = ContextHelper.getString(R.string.punishment);
                                if (formatRes.contains(str)) {
                                    SpannableStringBuilder ssb = new SpannableStringBuilder(formatRes);
                                    ssb.setSpan(new ForegroundColorSpan(ContextHelper.getColor(R.color.lrp_red42)), formatRes.indexOf(str), formatRes.indexOf(str) + str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    mTvStatus.setText(ssb);
                                } else {
                                    mTvStatus.setText(formatRes);
                                }
                                mTvStatus.setClickable(false);
                            }

                        }, LogWriter::e);
                mCompositeDisposable.add(resultCDTimer);
            }
        }
    }

    /**
     * Same rule as endPKObserver: dispose, then null the field so a later result phase can start a
     * new timer.
     */
    private void endResultObserver() {
        if (mResultTimer != null && !mResultTimer.isDisposed()) {
            mResultTimer.dispose();
            mResultTimer = null;
        }
    }

    /**
     * Returns 0 when there is no snapshot, 2 when the snapshot has a positive pk_id, and 1 for a
     * connection without a PK.
     */
    public int getStatus() {
        if (mMultiPkInfo != null) {
            return mMultiPkInfo.getPk_id() > 0 ? 2 : 1;
        }
        return 0;
    }

    /**
     * Returns the snapshot's user list, or a new empty list when there is no session, so callers
     * never get null from here.
     */
    public List<MultiPkInfo.UserInfo> getUsers() {
        if (mMultiPkInfo != null) {
            return mMultiPkInfo.getUser_list();
        }
        return new ArrayList<>();
    }

    /**
     * Set this before status updates arrive, since merges and initSubPanel copy the value onto new
     * entries and the sub panel.
     */
    public void setLiveUid(int liveUid) {
        this.liveUid = liveUid;
    }

    /**
     * The close button asks for confirmation before ending the session. The status text, when
     * clickable, asks the server to begin a new PK.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivClose) {
            // Does nothing when there is no session, or when the context cannot host the fragment
            // dialog.
            if (mMultiPkInfo == null || !(getContext() instanceof AppCompatActivity)) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("Message", com.daltador.alive.common.help_classes.ContextHelper.getString(R.string.sure_to_disconnected));
            final DialogContainer dialogContainer = DialogContainer.newInstance(bundle);
            dialogContainer.setObserver(new DialogContainer.IObserver() {
                @Override
                public void onPositive() {
                    dialogContainer.dismiss();
                    // Checked again because the session may have ended while the dialog was open.
                    // This call sends the same end request as pkClose().
                    if (mMultiPkInfo == null) {
                        return;
                    }
                    RequestBody body = new RequestBodyBuilder()
                            .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                            .put("pk_id", mMultiPkInfo.getPk_id())
                            .put("connect_uid", mMultiPkInfo.getUid())
                            .build();
                    RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).multiPKEnd(body)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<EmptyModule>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                    mCompositeDisposable.add(d);
                                }

                                @Override
                                public void onNext(EmptyModule module) {
                                    HttpStatusHelp.isSuccess(module);
                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onComplete() {
                                }
                            });
                }

                @Override
                public void onNegative() {
                    dialogContainer.dismiss();
                }
            });
            FragmentAddUtils.addFragmentDialog(((AppCompatActivity) getContext()).getSupportFragmentManager(), dialogContainer, "dialog_container");
        } else if (v.getId() == R.id.tvStatus) {
            // The begin request carries only the user's uid. Any resulting status change is
            // expected to come back through setStatus.
            if (mMultiPkInfo == null) {
                return;
            }
            RequestBody body = new RequestBodyBuilder()
                    .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                    .build();
            RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).multiPKBegin(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<EmptyModule>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mCompositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(EmptyModule module) {
                            HttpStatusHelp.isSuccess(module);
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }

    /**
     * Sends the end request for the current session using its pk_id and uid, and does nothing
     * without a session. The response is not acted on beyond the success check.
     */
    public void pkClose() {

        if (mMultiPkInfo == null) {
            return;
        }

        RequestBody body = new RequestBodyBuilder()
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .put("pk_id", mMultiPkInfo.getPk_id())
                .put("connect_uid", mMultiPkInfo.getUid())
                .build();

        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).multiPKEnd(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule module) {
                        HttpStatusHelp.isSuccess(module);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Same end request as pkClose(), but the observer is called only when the response passes
     * HttpStatusHelp.isSuccess. A null observer is allowed.
     */
    public void pkClose(final IObserver observer) {
        if (mMultiPkInfo == null) {
            return;
        }

        RequestBody body = new RequestBodyBuilder()
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .put("pk_id", mMultiPkInfo.getPk_id())
                .put("connect_uid", mMultiPkInfo.getUid())
                .build();

        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).multiPKEnd(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule module) {
                        if (HttpStatusHelp.isSuccess(module)) {
                            if (observer != null) {
                                observer.observer();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Callback for pkClose(IObserver), called on the main thread after the server confirms the
     * end.
     */
    public interface IObserver {
        void observer();
    }

}
