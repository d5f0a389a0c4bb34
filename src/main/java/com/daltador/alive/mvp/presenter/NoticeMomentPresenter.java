/*
 * Pages through the one-to-one message history of conversation "1", turns each message's custom
 * payload into a MomentNoticeInfo and passes the kept items to the view. getList fetches a page
 * and remembers its last message as the anchor for the next load-more. dealMessage then parses the
 * page and stores the raw messages, so delMessage can later find them by message ID. ON_CREATE
 * must run first, because it creates the disposable container and registers with EventBus.
 * ON_DESTROY posts MomentMsgEvent(false) and then unregisters.
 */
package com.daltador.alive.mvp.presenter;

import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.entities.event.MomentMsgEvent;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.mvp.contract.NoticeMomentContract;
import com.daltador.alive.ui.view.live.LoadType;
import com.daltador.chat.entities.MomentNoticeInfo;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NoticeMomentPresenter implements NoticeMomentContract.Presenter{

    private NoticeMomentContract.View mView;
    /**
     * Raw messages from every page loaded since the last first load or refresh; delMessage
     * searches this list.
     */
    private List<V2TIMMessage> messages = new ArrayList<>();
    private final int PAGE_SIZE = 10;
    private V2TIMMessage anchor() {
        return mAnchor;
    }
    /**
     * Last message of the most recent non-empty page; a load-more passes it to the SDK as the
     * starting point of the next page.
     */
    private V2TIMMessage mAnchor;
    private Gson gson;
    private CompositeDisposable mCompositeDisposable;

    public NoticeMomentPresenter(NoticeMomentContract.View view) {
        mView = view;
        gson = new Gson();
        mView.setPresenter(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    @Override
    public void subscribe() {
        mCompositeDisposable = new CompositeDisposable();
        EventBus.getDefault().register(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public void unsubscribe() {
        mCompositeDisposable.clear();
        EventBus.getDefault().post(new MomentMsgEvent(false));
        EventBus.getDefault().unregister(this);
    }

    private void dealMessage(List<V2TIMMessage> result, LoadType loadType) {
        // A null or empty page changes nothing: the view is not called and earlier messages stay
        // stored.
        if (result != null && !result.isEmpty()) {
            if (loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH) {
                messages.clear();
            }
            List<MomentNoticeInfo> list = new ArrayList<>();
            for (V2TIMMessage msg : result) {
                V2TIMCustomElem customElem = msg.getCustomElem();
                // new String(byte[]) decodes the payload with the platform default charset.
                byte[] data = customElem.getData();
                String s = new String(data);
                if (!TextUtils.isEmpty(s)) {
                    try {
                        MomentNoticeInfo momentNoticeInfo = gson.fromJson(s, MomentNoticeInfo.class);
                        // A payload is shown only if it parses, has a sender and has a type from 5
                        // through 8. Payloads that fail any test, or throw while parsing, are
                        // skipped after being logged.
                        if (momentNoticeInfo != null && momentNoticeInfo.getSend() != null
                                && momentNoticeInfo.getType() >= 5
                                && momentNoticeInfo.getType() <= 8) {
                            // The message ID is copied into uuid so the view can pass it back to
                            // delMessage.
                            momentNoticeInfo.setUuid(msg.getMsgID());
                            list.add(momentNoticeInfo);
                        }
                    } catch (Exception e) {
                        LogWriter.e(e);
                    }
                }
            }
            // Every raw message of the page is stored, including those left out of the view list.
            messages.addAll(result);
            mView.bindList(list, loadType);
        }
    }

    @Override
    public void getList(final LoadType loadType) {
        // A first load or a refresh passes a null anchor, so the page does not continue from the
        // previous one.
        V2TIMMessage lastMsg = (loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH) ? null : anchor();
        V2TIMManager.getMessageManager().getC2CHistoryMessageList("1", PAGE_SIZE, lastMsg, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {

            }

            @Override
            public void onSuccess(List<V2TIMMessage> v2TIMMessages) {
                // The anchor moves only on a non-empty page, so an empty page leaves the next
                // load-more at the same position.
                if (v2TIMMessages.size() > 0) {
                    V2TIMMessage v2TIMMessage = v2TIMMessages.get(v2TIMMessages.size() - 1);
                    if (v2TIMMessage != null) {
                        mAnchor = v2TIMMessage;
                    }
                }
                dealMessage(v2TIMMessages, loadType);
            }
        });
    }

    @Override
    public void delMessage(String uuid) {
        // Each stored message whose ID matches is deleted in its own SDK call; if nothing matches,
        // nothing happens.
        for (V2TIMMessage msg : messages) {
            if (msg.getMsgID().equals(uuid)) {
                List<V2TIMMessage> list = new ArrayList<>();
                list.add(msg);
                V2TIMManager.getMessageManager().deleteMessages(list, null);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveNotice(MomentMsgEvent event){
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume(){
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause(){
    }
}
