/*
 * Shows one page of moments in a RecyclerView and plays the inline video or live preview of one
 * visible item at a time, in step with scrolling, refreshing and the fragment lifecycle. A
 * presenter loads pages through getList and calls back into the bind and deal methods, which
 * replace, patch or remove adapter items matched by moment id. Playback is tracked in two places
 * that must agree: the adapter's video and live item indexes, where -1 means none, and each item's
 * state value, while the players themselves are kept in the MomentMediaHelper singleton. playMedia
 * decides what plays from the visible range; the scroll listener, a 500 ms timer after loads, and
 * resume all lead into it, and pause stops playback.
 */
package com.daltador.alive.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterMomentList;
import com.daltador.alive.common.help_classes.CheckDoubleClickUtil;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.entities.MomentInfo;
import com.daltador.alive.common.retrofit.module.MomentListModule;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.entities.event.MomentActionEvent;
import com.daltador.alive.entities.event.MomentFollowEvent;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.help_classes.ISupportInitialize;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.MomentAudioHelper;
import com.daltador.alive.help_classes.MomentMediaHelper;
import com.daltador.alive.help_classes.SimpleInitializer;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.intents.IntentActivityBrowser;
import com.daltador.alive.models.sort_model.MomentListModel;
import com.daltador.alive.mvp.contract.MomentListItemContract;
import com.daltador.alive.mvp.presenter.AuthenticatePresenter;
import com.daltador.alive.mvp.presenter.MomentGiftPresenter;
import com.daltador.alive.mvp.presenter.MomentListItemPresenter;
import com.daltador.alive.observer.IClickObserver;
import com.daltador.alive.ui.MenuUtil;
import com.daltador.alive.ui.activities.ActivityChatMessage;
import com.daltador.alive.ui.activities.ActivityLivePlay;
import com.daltador.alive.ui.activities.ActivityMomentGiftHistory;
import com.daltador.alive.ui.activities.ActivityMomentInfo;
import com.daltador.alive.ui.activities.ActivityUserReport;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.custom.RecyclerScrollListener;
import com.daltador.alive.ui.dialogs.DialogAuthenticate;
import com.daltador.alive.ui.dialogs.DialogMomentGift;
import com.daltador.alive.ui.view.live.LoadType;
import com.daltador.alive.ui.view_controller.EMenuAction;
import com.daltador.alive.utils.NetErrorViewUtils;
import com.daltador.alive.utils.UserProfileUtil;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.tencent.rtmp.TXLivePlayer;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Serves as the presenter's view and as the adapter's click observer, so every tap on a list item
 * arrives in onClick.
 */
public class FragmentMomentListItem extends HPLifecycleFragment implements MomentListItemContract.View, IClickObserver<MomentListModel> {

    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mRefreshView;
    private View viewEmpty;
    private ISupportInitialize mInitializer;
    private AdapterMomentList mAdapter;
    private MomentListItemContract.Presenter mPresenter;
    /**
     * Page kind read from the "Extra" argument; 2, 4 and 5 pick the id-based presenter, and the
     * value is also passed to MomentListModel.formatItem for every page bound.
     */
    private int type = 0;
    /**
     * Set from hasNext on each successful bindList; once false, onScroll stops asking for more
     * pages. It starts true so the first scroll can page.
     */
    private boolean hasMore = true;
    /**
     * Pending delayed playMedia scheduled by getList after a refresh or the first load. It is
     * disposed when a new one is scheduled and when scrolling comes to rest, since the idle
     * handler calls playMedia itself.
     */
    private Disposable mTimer;
    /**
     * A proximity reading of 0 means something is close to the sensor, which switches moment audio
     * to the earpiece; any other reading switches it back. It is registered on resume and
     * unregistered on pause, only when both sensor fields are non-null.
     */
    private SensorEventListener sensorEventListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            //在距离传感器上，我们使用检测到的值
            if (0 == event.values[0]) {
                //切换到听筒模式
                MomentAudioHelper.getInstance().setEarPhoneModeEnable(true);
            } else {
                MomentAudioHelper.getInstance().setEarPhoneModeEnable(false);
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int i) {

        }
    };

    /**
     * Drives paging on downward scrolls and starts or stops media as scrolling settles.
     */
    private RecyclerScrollListener scrollListener = new RecyclerScrollListener() {
        @Override
        protected void onScroll(RecyclerView recyclerView, int firstVisibleItemIndex, int lastVisibleItemIndex) {
            // Upward scrolls never request another page.
            if (isScrollingUp()) {
                return;
            }
            // No request while the last page has been reached or while the initializer reports a
            // load in progress, so one page is not asked for again during the same scroll.
            if (!hasMore || isInit()) {
                return;
            }
            int itemCount = recyclerView.getLayoutManager().getItemCount();
            // Trace: start is 9, so with 20 items limit is 11 and the next page is requested once
            // index 11 or later is visible. With 5 items limit is -4, so any visible index passes;
            // with one item or none the check below skips paging.
            int start = 10 - 1;
            if (itemCount - 1 > 0) {
                int limit = itemCount - start;
                if (lastVisibleItemIndex >= limit && hasMore) {
                    getList(LoadType.TYPE_LOAD);
                }
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView rv, int state) {
            super.onScrollStateChanged(rv, state);
            switch (state) {
                // Once the list stops, the delayed timer is no longer needed, so it is cancelled
                // and the media choice is made right away.
                case RecyclerView.SCROLL_STATE_IDLE:// 静止没有滚动
                    LogUtils.d("videoTest", "ScrollVideoPlay");
                    if (mTimer != null) {
                        mTimer.dispose();
                        mTimer = null;
                    }
                    playMedia(rv);

                    break;
                case RecyclerView.SCROLL_STATE_DRAGGING:// 正在被外部拖拽,一般为用户正在用手指滚动
                    break;
                // While the list flings, playback that left the window is only stopped; starting
                // new media waits for idle. Only completely visible items count, so with first 3
                // and last completely visible 5, a video at 6 is stopped even if partly on screen.
                case RecyclerView.SCROLL_STATE_SETTLING:// 自动滚动开始
                    LinearLayoutManager manager = (LinearLayoutManager) rv.getLayoutManager();
                    if (manager != null) {
                        int first = manager.findFirstVisibleItemPosition();
                        int end = manager.findLastCompletelyVisibleItemPosition();
                        int currentVideo = mAdapter.getVideoItem();
                        int currentLive = mAdapter.getLiveItem();

                        LogUtils.d("videoTest", "DraggingVideo:first:" + first + "end:" + end + "currentVideo:" + currentVideo + "currentLive:" + currentLive);

                        // With no items there is no index to check against the window.
                        if (mAdapter.getItemCount() <= 0) {
                            break;
                        }
                        // Both finders return -1 when they find nothing; clamping keeps the window
                        // at least the first row, so a lone tall item still counts as visible.
                        if (first < 0) {
                            first = 0;
                        }
                        if (end < 0) {
                            end = first;
                        }
                        if (currentVideo != -1 && (currentVideo < first || currentVideo > end)) {
                            LogUtils.d("videoTest", "stopVideo:first:" + first + "end:" + end + "current:" + currentVideo);
                            mAdapter.setVideoItem(-1);
                            stopVideo(currentVideo);
                        }

                        if (currentLive != -1 && (currentLive < first || currentLive > end)) {
                            LogUtils.d("videoTest", "stopVideo:first:" + first + "end:" + end + "current:" + currentLive);
                            mAdapter.setLiveItem(-1);
                            stopLive(currentLive);
                        }

                    }
                    break;
            }
        }
    };

    /**
     * True between resume and pause; playMedia does nothing while it is false, so a timer or
     * scroll callback after pause cannot start playback.
     */
    private boolean isResume;

    public FragmentMomentListItem() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_moment_list_item;
    }

    @Override
    protected void initControls(View parentView) {
        // Both stay 0 when the fragment has no arguments.
        int id = 0;
        int tag = 0;
        if (getArguments() != null) {
            type = getArguments().getInt("Extra", 0);
            id = getArguments().getInt("Id");
            tag = getArguments().getInt("Tag");
        }
        // Types 2, 4 and 5 build the presenter from the id; every other type, including the
        // default 0, builds it from the tag.
        if (type != 2 && type != 4 && type != 5) {
            // The new presenter is not stored here; mPresenter is filled only through
            // setPresenter, which must have happened before init calls getList.
            new MomentListItemPresenter(this, getAccount(), type, tag, false);
        } else {
            new MomentListItemPresenter(this, getAccount(), type, id);
        }
        mRecyclerView = (RecyclerView) parentView.findViewById(R.id.recyclerView);
        mRefreshView = (SwipeRefreshLayout) parentView.findViewById(R.id.refreshView);
        viewEmpty = parentView.findViewById(R.id.layoutEmpty);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter receives the signed-in user's id at creation.
        mAdapter = new AdapterMomentList(getAccount().getProfile().getUserID());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setClickObserver(this);
    }

    @Override
    protected void onResumeWithAccount(IHPAccountEnvironment environment) {
        super.onResumeWithAccount(environment);
        // Must be set before playMedia below, which returns early while it is false.
        isResume = true;
        int currentVideo = mAdapter.getVideoItem();
        int currentLive = mAdapter.getLiveItem();
        // Resumes the saved video through the shared player. onPause leaves the indexes and item
        // states untouched, so the same item and URL are still at this index.
        if (currentVideo != -1 && !TextUtils.isEmpty(mAdapter.getData().get(currentVideo).getMoment().getVideo_url())) {
            LogUtils.d("videoTest", "start:onResumeWithAccount");
            MomentMediaHelper.getInstance().videoStart(mAdapter.getData().get(currentVideo).getMoment().getVideo_url());
        }
        // A saved live item is restarted directly; otherwise playMedia chooses, and it returns
        // early when the saved video is still the lowest playable item in view.
        if (currentLive != -1 && mAdapter.getData().get(currentLive).getMoment().getMoment_tag_highlight() != null) {
            MomentMediaHelper.getInstance().liveStart(mAdapter.getData().get(currentLive).getMoment().getMoment_tag_highlight().getLive().getPlay_flv());
        } else {
            playMedia(mRecyclerView);
        }
        if (sensorManager != null && proximitySensor != null) {
            //注册传感器，第一个参数为距离传感器监听回调，第二个参数为距离传感器，第三个参数为更新速率
            sensorManager.registerListener(sensorEventListener, proximitySensor, SensorManager.SENSOR_DELAY_NORMAL);
        }

    }


    @Override
    public void onPause() {
        super.onPause();
        isResume = false;
        int currentLive = mAdapter.getLiveItem();
        // Index bounds and the item's kind are checked before stopping the shared live player.
        // Indexes and item states stay as they are so resume can restart the same item.
        if (currentLive != -1 && mAdapter.getData().size() > currentLive && mAdapter.getData().get(currentLive).getMoment().getMoment_tag_highlight() != null) {
            MomentMediaHelper.getInstance().liveStop();
        }
        int currentVideo = mAdapter.getVideoItem();
        // Same check for the video, then only the shared video player is stopped.
        if (currentVideo != -1 && mAdapter.getData().size() > currentVideo && !TextUtils.isEmpty(mAdapter.getData().get(currentVideo).getMoment().getVideo_url())) {
            MomentMediaHelper.getInstance().videoStop();
        }

        // Any moment audio stops on pause as well.
        if (MomentAudioHelper.getInstance() != null) {
            MomentAudioHelper.getInstance().stopAudio();
        }
        //如果注册了距离传感器则要取消注册，避免无用消耗
        if (sensorManager != null && proximitySensor != null) {
            // Unregistering mirrors the registration in onResumeWithAccount under the same null
            // checks.
            sensorManager.unregisterListener(sensorEventListener);
        }
    }

    @Override
    protected void init() {
        // Fills the sensor fields that resume and pause rely on; they stay null when no activity
        // or sensor is available.
        initSensor();
        // Created before the scroll listener is attached, because onScroll calls isInit, which
        // reads this object.
        mInitializer = new SimpleInitializer();
        mRecyclerView.addOnScrollListener(scrollListener);
        mRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Only shows a toast when the network is unavailable; the refresh request is still
                // sent.
                NetErrorViewUtils.toastOnNetNotAvaliable(getContext());
                getList(LoadType.TYPE_REFRESH);
            }
        });

        //init player播放器
        if (MomentMediaHelper.getInstance().getPlayer() == null && getContext() != null) {
            DefaultTrackSelector.ParametersBuilder builder = new DefaultTrackSelector.ParametersBuilder(getContext());
            // Disables the renderer at index 1 in the selector parameters given to the player.
            builder.setRendererDisabled(1, true);
            DefaultTrackSelector selector = new DefaultTrackSelector(getContext());
            selector.setParameters(builder.build());
            ExoPlayer player = new SimpleExoPlayer.Builder(getContext()).setTrackSelector(selector).build();
            // Playback begins as soon as media is prepared, without a separate play call.
            player.setPlayWhenReady(true);
            MomentMediaHelper.getInstance().setTrackSelector(selector);
            MomentMediaHelper.getInstance().setVideoPlayer(player);
        }
        if (MomentMediaHelper.getInstance().getLivePlayer() == null && getContext() != null) {
            // Built with the application context and muted before being handed to the helper.
            TXLivePlayer player = new TXLivePlayer(ContextHelper.getApplicationContext());
            player.setMute(true);
            MomentMediaHelper.getInstance().setLivePlayer(player);
        }
        // First page load; TYPE_NONE also schedules the delayed playMedia.
        getList(LoadType.TYPE_NONE);
    }

    // 初始化距离传感器和Sensor
    private void initSensor() {
        // Without an activity both sensor fields stay null and the proximity listener is never
        // registered.
        if (getActivity() == null) {
            return;
        }
        sensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
        //获得距离传感器
        if (sensorManager != null) {
            proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        }
    }

    /**
     * Null until initSensor runs, and stays null if there is no activity or sensor service.
     */
    private SensorManager sensorManager; // 距离传感器对象
    /**
     * Null when the device reports no proximity sensor.
     */
    private Sensor proximitySensor; // Sensor是Android中对所有传感器的封装

    /**
     * Refresh and first load cancel any pending timer and schedule playMedia 500 ms later on the
     * main thread; paging loads schedule nothing. The request goes to the presenter for every
     * type.
     */
    public void getList(LoadType type) {
        if (type == LoadType.TYPE_REFRESH || type == LoadType.TYPE_NONE) {
            if (mTimer != null) {
                mTimer.dispose();
                mTimer = null;
            }
            // Timer errors go to LogWriter.e instead of being thrown.
            mTimer = Flowable.timer(500, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                LogUtils.d("videoTest", "TimerVideoPlay");
                playMedia(mRecyclerView);
            }, LogWriter::e);
        }
        mPresenter.getList(type);
    }

    /**
     * Sets only "Tag"; "Extra" is absent, so initControls uses type 0 and the tag-based presenter.
     */
    public static FragmentMomentListItem newInstance(int tag) {
        Bundle args = new Bundle();
        FragmentMomentListItem fragment = new FragmentMomentListItem();
        args.putInt("Tag", tag);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The page position becomes the type; when it is 2, 4 or 5 the id is used, otherwise the
     * tag-based presenter runs with tag 0.
     */
    public static FragmentMomentListItem newInstance(int positionOfPage, int id) {
        Bundle args = new Bundle();
        FragmentMomentListItem fragment = new FragmentMomentListItem();
        args.putInt("Extra", positionOfPage);
        args.putInt("Id", id);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * "Extra" becomes 1 or 0, so both cases use the tag-based presenter.
     */
    public static FragmentMomentListItem newInstance(int tag, boolean isVideoAuth) {
        Bundle args = new Bundle();
        FragmentMomentListItem fragment = new FragmentMomentListItem();
        args.putInt("Tag", tag);
        args.putInt("Extra", isVideoAuth ? 1 : 0);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void bindList(MomentListModule module, LoadType type, boolean hasNext) {
        // Failed responses change nothing here; bindError is where the refresh spinner is turned
        // off on errors.
        if (HttpStatusHelp.isSuccess(module)) {
            // A refresh stops what is playing while the old indexes still point into the old data,
            // then resets both indexes to -1 so playMedia starts fresh on the new list.
            if (type == LoadType.TYPE_REFRESH) {
                mRefreshView.setRefreshing(false);
                int currentVideo = mAdapter.getVideoItem();
                if (currentVideo != -1 && !TextUtils.isEmpty(mAdapter.getData().get(currentVideo).getMoment().getVideo_url())) {
                    stopVideo(currentVideo);
                }
                int currentLive = mAdapter.getLiveItem();
                if (currentLive != -1 && mAdapter.getData().get(currentLive).getMoment().getMoment_tag_highlight() != null) {
                    stopLive(currentLive);
                }
                mAdapter.setVideoItem(-1);
                mAdapter.setLiveItem(-1);
                mAdapter.setNewData(MomentListModel.formatItem(module.getList(), this.type));
                if (mAdapter.getItemCount() > 0) {
                    // Jumps back to the top only when the new list is not empty.
                    mRecyclerView.scrollToPosition(0);
                }
            } else {
                // Any other type, including TYPE_NONE for the first load, appends to the current
                // data.
                mAdapter.addAll(MomentListModel.formatItem(module.getList(), this.type));
            }
            hasMore = hasNext;
            // The empty view shows only when the adapter and this page both have no items.
            if (mAdapter.getItemCount() > 0 || module.getList().size() > 0) {
                viewEmpty.setVisibility(View.GONE);
            } else {
                viewEmpty.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Replaces the item with a new model in state 2, copying only extra, moment and translate. No
     * player call happens here, and the caller sets the video index.
     */
    private void startVideo(int position) {
        MomentListModel model = mAdapter.getData().get(position);
        MomentListModel newModel = new MomentListModel();
        newModel.setState(2);
        newModel.setExtra(model.getExtra());
        newModel.setMoment(model.getMoment());
        newModel.setTranslate(model.getTranslate());
        mAdapter.updateItem(position, newModel);
    }

    /**
     * Same copy with state 3, then the presenter's watch receives the new model.
     */
    private void startLive(int position) {
        LogUtils.d("MediaHelper", "startLiveView");
        MomentListModel model = mAdapter.getData().get(position);
        MomentListModel newModel = new MomentListModel();
        newModel.setState(3);
        newModel.setExtra(model.getExtra());
        newModel.setMoment(model.getMoment());
        newModel.setTranslate(model.getTranslate());
        mAdapter.updateItem(position, newModel);
        mPresenter.watch(newModel);
    }

    /**
     * Puts the item back to state 1 and stops the shared video player; the index is left for the
     * caller to clear.
     */
    private void stopVideo(int position) {
        MomentListModel model = mAdapter.getData().get(position);
        MomentListModel newModel = new MomentListModel();
        newModel.setState(1);
        newModel.setExtra(model.getExtra());
        newModel.setMoment(model.getMoment());
        newModel.setTranslate(model.getTranslate());
        mAdapter.updateItem(position, newModel);
        MomentMediaHelper.getInstance().videoStop();
    }

    /**
     * Same for a live item, stopping the shared live player.
     */
    private void stopLive(int position) {
        LogUtils.d("MediaHelper", "stopLiveView");
        MomentListModel model = mAdapter.getData().get(position);
        MomentListModel newModel = new MomentListModel();
        newModel.setState(1);
        newModel.setExtra(model.getExtra());
        newModel.setMoment(model.getMoment());
        newModel.setTranslate(model.getTranslate());
        mAdapter.updateItem(position, newModel);
        MomentMediaHelper.getInstance().liveStop();
    }

    /**
     * Checked variant used before leaving the screen: it clears the index first and stops only
     * when the index is in range and the item has a video URL.
     */
    private void stopVideo() {
        int currentVideo = mAdapter.getVideoItem();
        if (currentVideo != -1 && currentVideo < mAdapter.getItemCount() && !TextUtils.isEmpty(mAdapter.getData().get(currentVideo).getMoment().getVideo_url())) {
            mAdapter.setVideoItem(-1);
            stopVideo(currentVideo);
        }
    }

    /**
     * Checked variant for the live item, requiring a highlight tag.
     */
    private void stopLive() {
        int currentLive = mAdapter.getLiveItem();
        if (currentLive != -1 && currentLive < mAdapter.getItemCount() && mAdapter.getData().get(currentLive).getMoment().getMoment_tag_highlight() != null) {
            mAdapter.setLiveItem(-1);
            stopLive(currentLive);
        }
    }

    /**
     * Both dialogs and their presenters are created on first use and reused afterwards.
     */
    private DialogMomentGift mGiftDialog;
    private DialogAuthenticate mAuthenticateDialog;
    private MomentGiftPresenter mGiftPresenter;
    private AuthenticatePresenter mAuthenticatePresenter;

    private void showGiftDialog(MomentInfo info) {
        // Gifting your own moment is refused by comparing the user id with the author's uid as a
        // string.
        if (getAccount().getProfile().getUserID().equals(String.valueOf(info.getUser().getUid()))) {
            ContextHelper.showToast(R.string.unable_gift, Toast.LENGTH_LONG);
            return;
        }
        if (mGiftDialog == null) {
            mGiftDialog = DialogMomentGift.newInstance();
            mGiftPresenter = new MomentGiftPresenter(mGiftDialog, getAccount());
        }
        // The moment is set on every call, so the reused dialog always shows the one just tapped.
        mGiftPresenter.setMoment(info);
        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), mGiftDialog, "dialog_moment_gift");
    }

    /**
     * Lazily builds the authenticate dialog and its presenter once, then updates the user on each
     * call before showing it.
     */
    private void showAuthenticate(MomentInfo info) {
        if (mAuthenticateDialog == null) {
            mAuthenticateDialog = DialogAuthenticate.newInstance();
        }
        if (mAuthenticatePresenter == null) {
            mAuthenticatePresenter = new AuthenticatePresenter(mAuthenticateDialog, getAccount());
        }
        mAuthenticatePresenter.setUser(info.getUser());
        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), mAuthenticateDialog, "dialog_authenticate");
    }

    @Override
    public void dealAction(MomentActionEvent event) {
        // Types 1, 2 and 4 refresh a moment in place; type 3 removes it. Only the first item with
        // a matching id is touched.
        switch (event.getType()) {

            case 1:
            case 2:
            case 4:
                LogUtils.d("momentGift", "type:" + event.getType() + "id:" + event.getMomentInfo().getId() + "num:" + event.getMomentInfo().getSum_gift());
                List<MomentListModel> data = mAdapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).getMoment().getId() == event.getMomentInfo().getId()) {
                        // The model is rebuilt from the event's info, but state, extra and
                        // translate are copied from the old item so a playing item stays playing.
                        MomentListModel model = MomentListModel.formatItem(event.getMomentInfo());
                        LogUtils.d("videoTest", "state:" + data.get(i).getState());
                        model.setState(data.get(i).getState());
                        model.setExtra(data.get(i).getExtra());
                        model.setTranslate(data.get(i).getTranslate());
                        mAdapter.updateItem(i, model);
                        break;
                    }
                }
                break;
            case 3:
                List<MomentListModel> delData = mAdapter.getData();
                for (int i = 0; i < delData.size(); i++) {
                    if (delData.get(i).getMoment().getId() == event.getMomentInfo().getId()) {
                        // Removes the first item whose moment id matches the event.
                        mAdapter.remove(delData.get(i));
                        break;
                    }
                }
                break;
        }
    }

    @Override
    public void bindLike(MomentListModel model) {
        // Only acts when an item with the same moment id is in the list.
        List<MomentListModel> data = mAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getMoment().getId() == model.getMoment().getId()) {
                // Toggles the like on the model passed in, then adjusts the count: false with 10
                // likes becomes true with 11, and true with 11 becomes false with 10.
                model.getMoment().setIs_praise(!model.getMoment().isIs_praise());
                model.getMoment().setSum_praise(model.getMoment().isIs_praise() ? model.getMoment().getSum_praise() + 1 : model.getMoment().getSum_praise() - 1);
                // The UPDATE_LIKE argument is passed to updateItem along with the item.
                mAdapter.updateItem(i, model, MomentListModel.UPDATE_LIKE);
                break;
            }
        }
    }

    @Override
    public void dealFollow(MomentFollowEvent event) {
        List<MomentListModel> data = mAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            // Matches the first item whose highlight uid equals the event uid and whose flag
            // differs, so items already in step are skipped.
            if (data.get(i).getMoment().getMoment_tag_highlight() != null && data.get(i).getMoment().getMoment_tag_highlight().isIs_follow() != event.isFollow() && event.getUid().equals(String.valueOf(data.get(i).getMoment().getMoment_tag_highlight().getUid()))) {
                // Changes the item in the list in place, then updates that row with UPDATE_FOLLOW.
                data.get(i).getMoment().getMoment_tag_highlight().setIs_follow(event.isFollow());
                mAdapter.updateItem(i, data.get(i), MomentListModel.UPDATE_FOLLOW);
                break;
            }
        }
    }

    @Override
    public void bindDel(MomentListModel model) {
        // Removes the given model from the adapter.
        mAdapter.remove(model);
    }

    @Override
    public void bindFollow(MomentListModel model) {
        List<MomentListModel> data = mAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getMoment().getId() == model.getMoment().getId()) {
                // A moment with a highlight tag toggles that follow flag; otherwise the author's
                // follow flag is toggled.
                if (model.getMoment().getMoment_tag_highlight() != null) {
                    model.getMoment().getMoment_tag_highlight().setIs_follow(!model.getMoment().getMoment_tag_highlight().isIs_follow());
                } else {
                    model.getMoment().getUser().setIs_follow(!model.getMoment().getUser().isIs_follow());

                }
                mAdapter.updateItem(i, model, MomentListModel.UPDATE_FOLLOW);
                break;
            }
        }
    }

    @Override
    public void bindFollowUser(MomentListModel model) {
        // Toggles the author's follow flag and shows a toast, without updating the row; the menu
        // reads the status again through getInfo each time it opens.
        model.getMoment().getUser().setIs_follow(!model.getMoment().getUser().isIs_follow());
        if (model.getMoment().getUser().isIs_follow()) {
            ContextHelper.showToast(R.string.follow_success, Toast.LENGTH_LONG);
        } else {
            ContextHelper.showToast(R.string.unfollow_success, Toast.LENGTH_LONG);
        }

    }

    @Override
    public void bindError() {
        // On errors only the refresh spinner is stopped; the list is kept.
        mRefreshView.setRefreshing(false);
    }

    @Override
    public void bindBlock(MomentListModel model, int type) {
        List<MomentListModel> data = mAdapter.getData();
        // Walks backwards so removing an item never skips the next one; every moment by the same
        // uid is removed.
        for (int i = data.size() - 1; i >= 0; i--) {
            if (data.get(i).getMoment().getUser().getUid() == model.getMoment().getUser().getUid()) {
                mAdapter.remove(data.get(i));
            }
        }
        // The type matches the second argument of blockUser in the menu: 1 hide, 2 remove, and 0
        // block.
        if (type == 1) {
            ContextHelper.showToast(R.string.hide_success, Toast.LENGTH_LONG);
        } else if (type == 2) {
            ContextHelper.showToast(R.string.remove_success, Toast.LENGTH_LONG);
        } else {
            ContextHelper.showToast(R.string.block_success, Toast.LENGTH_LONG);

        }
    }

    private void playMedia(RecyclerView rv) {
        // Does nothing while paused.
        if (isResume) {
            LinearLayoutManager manager = (LinearLayoutManager) rv.getLayoutManager();
            if (manager != null) {
                int first = manager.findFirstVisibleItemPosition();
                int end = manager.findLastCompletelyVisibleItemPosition();
                int currentVideo = mAdapter.getVideoItem();
                int currentLive = mAdapter.getLiveItem();

                LogUtils.d("videoTest", "first:" + first + "end:" + end + "currentVideo:" + currentVideo + "currentLive:" + currentLive);
                // Nothing to choose from in an empty list.
                if (mAdapter.getItemCount() <= 0) {
                    return;
                }
                // Same clamping as the settling handler: when no row is completely visible, only
                // the first visible row is checked.
                if (first < 0) {
                    first = 0;
                }
                if (end < 0) {
                    end = first;
                }
                // Scans from the bottom of the window up, so the lowest playable item wins. With
                // first 3 and end 5, if 5 is plain text and 4 has a video, item 4 plays.
                for (int i = end; i >= first; i--) {
                    // The window can reach past the data, so only indexes within the list are
                    // read.
                    if (i < mAdapter.getData().size()) {
                        // The video URL is checked first, so an item with both a video and a
                        // highlight is treated as a video.
                        if (!TextUtils.isEmpty(mAdapter.getData().get(i).getMoment().getVideo_url())) {
                            // Already playing: nothing changes, which keeps playback steady across
                            // repeated calls.
                            if (i == currentVideo) {
                                return;
                            }
                            // The old video index is not cleared here because setVideoItem below
                            // overwrites it.
                            if (currentVideo != -1) {
                                stopVideo(currentVideo);
                            }
                            // A live item cannot keep playing next to a new video.
                            if (currentLive != -1) {
                                mAdapter.setLiveItem(-1);
                                stopLive(currentLive);
                            }
                            startVideo(i);
                            mAdapter.setVideoItem(i);
                            return;
                        } else if (mAdapter.getData().get(i).getMoment().getMoment_tag_highlight() != null) {
                            if (i == currentLive) {
                                return;
                            }
                            if (currentVideo != -1) {
                                mAdapter.setVideoItem(-1);
                                stopVideo(currentVideo);
                            }
                            if (currentLive != -1) {
                                stopLive(currentLive);
                            }
                            startLive(i);
                            mAdapter.setLiveItem(i);
                            return;
                        }
                    }
                }
                // No playable item in the window: anything still running outside it is stopped and
                // its index cleared.
                if (currentVideo != -1 && (currentVideo < first || currentVideo > end)) {
                    LogUtils.d("videoTest", "stopVideo:first:" + first + "end:" + end + "current:" + currentVideo);
                    mAdapter.setVideoItem(-1);
                    stopVideo(currentVideo);
                }

                if (currentLive != -1 && (currentLive < first || currentLive > end)) {
                    LogUtils.d("videoTest", "stopVideo:first:" + first + "end:" + end + "current:" + currentLive);
                    mAdapter.setLiveItem(-1);
                    stopLive(currentLive);
                }

            }
        }
    }

    @Override
    public void setPresenter(MomentListItemContract.Presenter presenter) {
        // Also registers the presenter as a lifecycle observer, so it follows this fragment's
        // lifecycle.
        mPresenter = presenter;
        getLifecycle().addObserver(mPresenter);
    }

    @Override
    public void beginInit() {
        // beginInit, isInit and endInit delegate to mInitializer; onScroll reads isInit to avoid
        // paging during a load.
        mInitializer.beginInit();
    }

    @Override
    public boolean isInit() {
        return mInitializer.isInit();
    }

    @Override
    public void endInit() {
        mInitializer.endInit();
    }

    @Override
    public void onClick(View view, MomentListModel item) {
        // Taps on the same view id within 1000 ms are ignored.
        if (CheckDoubleClickUtil.getInstance().checkCd(view.getId(), 1000)) {
            return;
        }
        switch (view.getId()) {
            case R.id.viewRoot: {
                // A highlighted moment stops both kinds of playback and opens the live room; any
                // other moment stops only the video and opens the moment details.
                if (item.getMoment().getMoment_tag_highlight() != null) {
                    stopLive();
                    stopVideo();
                    MomentInfo.MomentTagHighlightBean.LiveBean live = item.getMoment().getMoment_tag_highlight().getLive();
                    startActivityWithTransition(activity -> ActivityLivePlay.createIntent(getContext(), live.getPlay_flv(), live.getUid(), live.getCover(), true));
                } else {
                    stopVideo();
                    startActivityWithTransition(activity -> ActivityMomentInfo.createIntent(activity, item.getMoment().getId(), item.getMoment().getUser().getNickname()));
                }
                break;
            }
            case R.id.ivImage: {
                // The item's extra is handed over as the intent to start; taps are ignored when it
                // is null.
                if (item.getExtra() != null) {
                    stopVideo();
                    startActivityWithTransition(activity -> item.getExtra());
                }
                break;
            }
            case R.id.videoContainer: {
                if (item.getExtra() != null) {
                    stopVideo();
                    startActivityWithTransition(activity -> item.getExtra());
                }
                break;
            }
            // Nickname, certification and comment taps all open the moment details after stopping
            // the video.
            case R.id.tvNickname:
            case R.id.ivCertification:
            case R.id.ivComment: {
                stopVideo();
                startActivityWithTransition(activity -> ActivityMomentInfo.createIntent(activity, item.getMoment().getId(), item.getMoment().getUser().getNickname()));
                break;
            }
            // Opens the gift history for this moment.
            case R.id.viewGift: {
                stopVideo();
                startActivityWithTransition(activity -> ActivityMomentGiftHistory.createIntent(activity, item.getMoment().getId()));
                break;
            }
            case R.id.ivLike: {
                // The presenter handles the like and answers through bindLike.
                mPresenter.dealLike(item);
                break;
            }
            case R.id.ivLiveLabel: {
                // Uses the moment's own live field, not the highlight tag, and does not stop the
                // current video first.
                startActivityWithTransition(activity -> ActivityLivePlay.createIntent(activity, item.getMoment().getLive().getPlay_flv(), item.getMoment().getUser().getUid(), item.getMoment().getUser().getAvatar(), false, true));
                break;
            }
            case R.id.viewH5: {
                // Opens the moment's H5 link in the browser activity with the app's current
                // language.
                IntentActivityBrowser.openWebLink(item.getMoment().getH5_url(), null, ContextHelper.getString(R.string.events), getActivity(), HPLanguageHelper.getCurrentAppLanguage(getEnvironment()));
                break;
            }
            case R.id.ivGreet: {
                // Opens a chat with the moment's uid.
                startActivityWithTransition(activity -> ActivityChatMessage.createIntent(activity, String.valueOf(item.getMoment().getUid())));
                break;
            }
            case R.id.ivAvatar: {
                stopVideo();
                startActivityWithTransition(activity -> UserProfileUtil.createIntent(activity, (item.getMoment().getUser().getUid())));
                break;
            }
            case R.id.tvFollow: {
                // The presenter answers through bindFollow.
                mPresenter.dealFollow(item);
                break;
            }
            case R.id.ivGift:
            case R.id.tvGift: {
                // Both gift views open the same gift dialog.
                showGiftDialog(item.getMoment());
                break;
            }
            case R.id.ivAction: {
                // The menu closes before any action runs.
                View.OnClickListener menuClick = menu -> {
                    cancelMenuDialog();
                    switch (menu.getId()) {
                        case R.id.itemReportUser:
                        // Both report items open the same report screen with the same arguments.
                        case R.id.itemReportContent: {
                            stopVideo();
                            startActivityWithTransition(activity -> ActivityUserReport.createIntent(activity, 3, item.getMoment().getId()));
                            break;
                        }
                        case R.id.itemBlockItemUser: {
                            mPresenter.blockUser(item, 0);
                            break;
                        }
                        case R.id.itemDelete: {
                            // The confirmation dialog needs the app's current activity; with none,
                            // nothing happens.
                            Activity activity = ContextHelper.getApplication().getCurrentActivity();
                            if (activity == null) {
                                return;
                            }
                            Dialogs.showAlertDialog(activity, null, ContextHelper.getString(R.string.delete_moment_confirmation), ContextHelper.getString(R.string.yes), new
                                    DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Deletion happens only after "yes"; the presenter
                                            // answers through bindDel.
                                            mPresenter.delMoment(item);
                                        }
                                    }, null, null,
                                    ContextHelper.getString(R.string.no), null);
                            break;
                        }
                        case R.id.itemFollowUser: {
                            mPresenter.followUser(item);
                            break;
                        }
                        case R.id.itemHideUser: {
                            mPresenter.blockUser(item, 1);
                            break;
                        }
                        case R.id.itemReply: {
                            stopVideo();
                            startActivityWithTransition(activity -> ActivityMomentInfo.createIntent(activity, item.getMoment().getId(), item.getMoment().getUser().getNickname()));
                            break;
                        }
                        case R.id.itemRemoveUser: {
                            mPresenter.blockUser(item, 2);
                            break;
                        }
                    }
                };
                // The menu is inflated without a parent, and only the items bound below get labels
                // and the click listener.
                View menuView = LayoutInflater.from(getContext()).inflate(R.layout.layout_moment_comment_menu, null, false);
                // Moments by other users get reply, report, hide, block and remove; your own
                // moments get only delete.
                if (!getAccount().getProfile().getUserID().equals(String.valueOf(item.getMoment().getUid()))) {
                    MenuUtil.bindItem(menuView, R.id.itemReply, EMenuAction.MOMENT_COMMENT_REPLY, R.string.reply, menuClick);
                    MenuUtil.bindItem(menuView, R.id.itemReportUser, EMenuAction.MOMENT_COMMENT_REPORT, R.string.report_user, menuClick);
                    MenuUtil.bindItem(menuView, R.id.itemReportContent, EMenuAction.MOMENT_COMMENT_REPORT, R.string.report_content, menuClick);
                    MenuUtil.bindItem(menuView, R.id.itemHideUser, EMenuAction.MOMENT_COMMENT_HIDE, R.string.hide, menuClick);
                    MenuUtil.bindItem(menuView, R.id.itemBlockItemUser, EMenuAction.MOMENT_COMMENT_BLOCK, R.string.block_user, menuClick);
                    MenuUtil.bindItem(menuView, R.id.itemRemoveUser, EMenuAction.MOMENT_COMMENT_REMOVE, R.string.remove, menuClick);
                    // The follow item is bound only when getInfo answers; the fresh status is
                    // stored on the item and chooses the label, follow or unfollow.
                    mPresenter.getInfo(item.getMoment().getUser().getUid(), module -> {
                        item.getMoment().getUser().setIs_follow(module.isIs_follow());
                        if (item.getMoment().getUser().isIs_follow()) {
                            MenuUtil.bindItem(menuView, R.id.itemFollowUser, EMenuAction.MOMENT_COMMENT_FOLLOW, R.string.unfollow_room, menuClick);
                        } else {
                            MenuUtil.bindItem(menuView, R.id.itemFollowUser, EMenuAction.MOMENT_COMMENT_FOLLOW, R.string.follow, menuClick);
                        }
                    });
                } else {
                    MenuUtil.bindItem(menuView, R.id.itemDelete, EMenuAction.MOMENT_COMMENT_DELETE, R.string.delete, menuClick);
                }
                // Shown immediately, so the follow item can appear after the menu is already open.
                showMenuDialog(menuView);
                break;
            }
        }
    }

    @Override
    public void onLongClick(View view, MomentListModel item) {

    }
}
