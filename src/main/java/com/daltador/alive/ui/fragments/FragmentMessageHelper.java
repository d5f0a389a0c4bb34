/*
 * Shows a list of MessageData rows that the presenter returns directly from getList. init fills
 * the adapter with the first page, and the load-more listener pulls further pages the same way.
 * Tapping a row acts on the row's type: it opens a web link, a live stream or a moment. Tapping a
 * child view acts on the attached app jump code, opening another screen or switching the main tab.
 * A long press offers delete and posts a notification event, and add puts a new message at the
 * top.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterMessageHelp;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.entities.event.MainTabSelectEvent;
import com.daltador.alive.entities.event.NotifyMessageDelEvent;
import com.daltador.alive.entities.realm.MessageData;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.intents.IntentActivityBrowser;
import com.daltador.alive.mvp.contract.MessageHelpContract;
import com.daltador.alive.mvp.presenter.MessageHelpPresenter;
import com.daltador.alive.ui.MenuUtil;
import com.daltador.alive.ui.activities.ActivityGradeCenter;
import com.daltador.alive.ui.activities.ActivityLivePlay;
import com.daltador.alive.ui.activities.ActivityMomentInfo;
import com.daltador.alive.ui.activities.ActivityRecharge;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.view.live.LoadType;
import com.daltador.alive.ui.view_controller.EMenuAction;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 小助手消息
 */
public class FragmentMessageHelper extends HPLifecycleFragment implements MessageHelpContract.View,
        BaseQuickAdapter.OnItemLongClickListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {
    public static final String TAG = "message_help_fragment";
    private RecyclerView mRecyclerView;
    private AdapterMessageHelp mAdapter;
    /**
     * The presenter sets this through setPresenter during the constructor call in init. init then
     * reads it immediately to build the adapter.
     */
    private MessageHelpContract.Presenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initControls(View root) {
        mRecyclerView = root.findViewById(R.id.recycler_view);
    }

    @Override
    protected void init() {
        // setPresenter must assign mPresenter inside this constructor, because the next lines call
        // mPresenter.getList without a null check.
        new MessageHelpPresenter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // getList returns the rows directly, so the first page is already in the adapter before it
        // is bound to the RecyclerView.
        mAdapter = new AdapterMessageHelp(mPresenter.getList(LoadType.TYPE_NONE));
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setOnItemLongClickListener(this);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnLoadMoreListener(() -> {
            List<MessageData> list = mPresenter.getList(LoadType.TYPE_LOAD);
            // An empty page stops paging for good through loadMoreEnd(true). A non-empty page is
            // appended and paging stays open, so the listener keeps firing until some call returns
            // nothing.
            if (list.isEmpty()) {
                mAdapter.loadMoreEnd(true);
            } else {
                mAdapter.addData(list);
                mAdapter.loadMoreComplete();
            }
        }, mRecyclerView);
        mAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void setPresenter(MessageHelpContract.Presenter presenter) {
        this.mPresenter = presenter;
        this.getLifecycle().addObserver(presenter);
    }

    public static FragmentMessageHelper newInstance() {

        Bundle args = new Bundle();

        FragmentMessageHelper fragment = new FragmentMessageHelper();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void add(MessageData item) {
        // Writes straight into the adapter's backing list at index 0 and redraws every row, so the
        // newest message is shown first.
        mAdapter.getData().add(0, item);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onBackPressed() {
        // Back is consumed by returning true. Unlike the follow list, no event is posted.
        return true;
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        View.OnClickListener onClick = v -> {
            // The delete event here uses code 5. The row is removed before the event is posted,
            // the reverse of the order used in the follow and live lists.
            cancelMenuDialog();
            MessageData messageData = mAdapter.getItem(position);
            mAdapter.remove(position);
            EventBus.getDefault().post(new NotifyMessageDelEvent(5));
        };
        View menuView = LayoutInflater.from(getContext()).inflate(R.layout.layout_message_live_action_menu, null, false);
        MenuUtil.bindItem(menuView, R.id.itemDeleteMessage, EMenuAction.LIVE_NOTICE_DELETE, R.string.delete, onClick);
        showMenuDialog(menuView);
        return true;
    }

    private void openActivityLink(String url, String title) {
        // Opens the url in the app's browser screen with the given title and the current app
        // language. The second argument is passed as null.
        IntentActivityBrowser.openWebLink(url, null, title, getActivity(), HPLanguageHelper.getCurrentAppLanguage());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MessageData item = mAdapter.getItem(position);
        if (item == null) {
            return;
        }

        // Types other than 101, 102 and 103 do nothing when tapped.
        switch (item.getType()) {
            case 101:
                // For H5 messages, target 1 opens the in-app browser titled with the "active"
                // string. Target 2 opens an external browser, but only while the fragment is
                // attached to an activity and the url is not empty. Any other target is ignored.
                if (item.getH5().getTarget() == 1) {
                    openActivityLink(item.getH5().getUrl(), ContextHelper.getString(R.string.active));
                } else if (item.getH5().getTarget() == 2) {
                    if (getActivity() != null && !TextUtils.isEmpty(item.getH5().getUrl())) {
                        My.Device.openExternalBrowser(getActivity(), item.getH5().getUrl());
                    }
                }
                break;
            case 102:
                // The live intent is built from getContext() rather than the lambda's activity. It
                // uses the stream's rtmp address, the host uid and the host avatar.
                startActivityWithTransition(activity -> ActivityLivePlay.createIntent(getContext(), item.getLive().getPlay_rtmp(), item.getLive().getUid(), item.getLive().getAvatar()));
                break;
            case 103:
                startActivityWithTransition(activity -> ActivityMomentInfo.createIntent(activity, item.getMoment().getId(), item.getMoment().getUser().getNickname()));
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        MessageData item = mAdapter.getItem(position);
        // Child taps act only on rows that carry app data, and that data's jump code picks the
        // target.
        if (item == null || item.getApp() == null) {
            return;
        }

        int jump = item.getApp().getJump();

        switch (jump) {
            case 2:
                startActivityWithTransition(ActivityGradeCenter::createIntent);
                break;
            case 3:
                startActivityWithTransition(ActivityRecharge::createIntent);
                break;
            case 4:
                // Codes 4 and 5 close the hosting activity with its exit transition when one is
                // attached. They then post an EventBus request for the main screen to select the
                // moments tab or the lives tab. Codes 2 and 3 open the grade center and recharge
                // screens, and any other code does nothing.
                if (getActivity() != null) {
                    ActivityCompat.finishAfterTransition(getActivity());
                }
                EventBus.getDefault().post(new MainTabSelectEvent("tabMainMoments"));
                break;
            case 5:
                if (getActivity() != null) {
                    ActivityCompat.finishAfterTransition(getActivity());
                }
                EventBus.getDefault().post(new MainTabSelectEvent("tabMainLives"));
                break;
        }

    }
}
