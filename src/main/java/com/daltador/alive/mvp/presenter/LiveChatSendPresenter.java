/*
 * Sends viewer text from a live room in four ways: a plain chat-room message through the IM layer,
 * and three paid danmu kinds (ordinary, noble and overall broadcast) that use the same HTTP
 * endpoint with different flags. The room's state sits in a LiveDanmuData that setData can swap
 * and that a NobleUpdateEvent can patch. The paid sends read uids from it and, on success, refresh
 * its pack list and post an UpdateLiveModuleEvent. An optional @-target (nickname and uid) is held
 * from setAtData until unsubscribe. subscribe and unsubscribe follow the owner's ON_CREATE and
 * ON_DESTROY: they register with EventBus and cancel pending requests.
 */
package com.daltador.alive.mvp.presenter;

import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.entities.event.CommonTipEvent;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.HPMicStatusHelper;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.entities.MultiPkInfo;
import com.daltador.alive.common.retrofit.module.LiveModule;
import com.daltador.alive.common.retrofit.module.LiveSendGiftModule;
import com.daltador.alive.common.retrofit.module_interface.IUserNoble;
import com.daltador.alive.entities.event.LiveTranslateAddEvent;
import com.daltador.alive.entities.event.NobleUpdateEvent;
import com.daltador.alive.entities.event.UpdateLiveModuleEvent;
import com.daltador.alive.entities.live.LiveDanmuData;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_live.IMChatRoomHelp;
import com.daltador.alive.mvp.contract.LiveChatSendContract;
import com.daltador.alive.mvp.contract.LiveUIContract;
import com.daltador.chat.helpers.ChatRoomAntiSpam;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

public class LiveChatSendPresenter implements LiveChatSendContract.Presenter {

    private LiveChatSendContract.View mView;
    private LiveDanmuData mData;
    private CompositeDisposable mCompositeDisposable;
    private LiveUIContract.View mUiView;

    /**
     * Boxed flag that stays false until one of the three paid sends gets a success response.
     * Nothing here sets it back to false, so after the first success it stays true for the
     * presenter's life.
     */
    private Boolean isDanmu = false;

    /**
     * @-target, kept from setAtData until unsubscribe. A uid of 0 together with a null or empty
     * nickname means there is no target, which is what hasAt checks.
     */
    private String mAtNickname;
    private int mAtUid;

    /**
     * Binds itself to the view with setPresenter, so the view can call back as soon as
     * construction ends. data should be non-null, since most getters read it without a check.
     */
    public LiveChatSendPresenter(LiveDanmuData data,LiveChatSendContract.View view, LiveUIContract.View uiView){
        mData = data;
        this.mView = view;
        mCompositeDisposable = new CompositeDisposable();
        mUiView = uiView;
        view.setPresenter(this);
    }

    @Override
    public CompositeDisposable getCompositeDisposable() {
        return mCompositeDisposable;
    }

    /**
     * Delivered on the main thread, but only between subscribe and unsubscribe. Null or empty text
     * is dropped; anything else is appended to the input through the view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTranslateReceive(LiveTranslateAddEvent event){
        if(!TextUtils.isEmpty(event.getText()))
            mView.addTranslateText(event.getText());
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        // EventBus throws if the same object registers twice, so each call must be paired with an
        // unsubscribe before it runs again.
        EventBus.getDefault().register(this);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        EventBus.getDefault().unregister(this);
        // clear disposes the in-flight danmu requests, so their callbacks stop touching the view
        // after destruction. Unlike dispose, it leaves the container usable if subscribe runs
        // again.
        mCompositeDisposable.clear();
        // Resets the @-target so hasAt reports false after destruction.
        mAtUid = 0;
        mAtNickname = null;
    }

    /**
     * Builds a chat-room message from the sender profile and puts the text and any @-list in it.
     * In multi-PK it adds forwarding, then sends the message together with a separate anti-spam
     * payload built from the same text. atList must be non-null; an empty list leaves at_list
     * unset.
     */
    @Override
    public void sendMessage(String content, List<ChatRoomData.AtBean> atList) {

        ChatRoomData.MsgBean msgBean;
        Gson gson = new Gson();
        ChatRoomData data = IMChatRoomHelp.createSendText(mData.getSelf());
        ChatRoomAntiSpam antiSpam = IMChatRoomHelp.createTextAntiSpam(content);
        msgBean = new ChatRoomData.MsgBean();
        msgBean.setBody(content);
        if(!atList.isEmpty())
            msgBean.setAt_list(atList);
        data.setMsg(msgBean);
        // 处理多人直播
        if (HPMicStatusHelper.getInstance().isMultiPK() && HPChatContextHelper.getInstance().getMultiPKList() != null && !HPChatContextHelper.getInstance().getMultiPKList().isEmpty()) {
            List<Long> list = new ArrayList<>();
            for (MultiPkInfo.UserInfo userInfo : HPChatContextHelper.getInstance().getMultiPKList()) {
                if (userInfo.getRoomid() != 0) {
                    list.add(userInfo.getRoomid());
                }
            }
            if (!list.isEmpty()) {
                data.setForwardRoomIds(list);
            }
            ChatRoomData.LiveBean liveBean = new ChatRoomData.LiveBean();
            liveBean.setNickname(mData.getLiveNickname());
            // Integer.parseInt throws NumberFormatException if the live uid string is not a plain
            // decimal integer.
            liveBean.setUid(Integer.parseInt(mData.getLiveUid()));
            data.setLive(liveBean);
        }

        // Both the message and the anti-spam object are turned into JSON here, before the
        // replacement below. The callback hands this same data object to the chat list.
        IMHelp.sendChatRoomMsg(String.valueOf(mData.getRoomId()), gson.toJson(data), gson.toJson(antiSpam), () -> mUiView.receiveChatList(data));
        // The JSON was already built, so the payload that was sent keeps the real nickname and
        // avatar. Only the local data object gets the placeholder name and the bundled asset
        // image.
        if (data.getSend().getSetting() != null && data.getSend().getSetting().isIs_mysterious()) {
            // 神秘人替换文字及头像
            data.getSend().setNickname(ContextHelper.getString(R.string.mysterious_myself));
            data.getSend().setAvatar("file:///android_asset/ic_mysterious_avatar.png");
        }
    }

    /**
     * Patches the noble info and the pack list only when self is a LiveModule.SelfBean. For any
     * other self type the event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateModule(NobleUpdateEvent event) {
        if (mData.getSelf() instanceof LiveModule.SelfBean) {
            ((LiveModule.SelfBean) mData.getSelf()).setUser_noble(event.getSelf().getUser_noble());
            mData.setPackList(event.getUser_pack_list());
        }
    }

    /**
     * Ordinary paid danmu: posts live_uid, uid, text and an optional at_list to sendDanmu. atBeans
     * must be non-null; when it is empty, at_list is passed as null.
     */
    @Override
    public void sendDanmu(String content, List<ChatRoomData.AtBean> atBeans) {
        JSONArray jsonArray = null;
        if(!atBeans.isEmpty()){
            jsonArray = new JSONArray();
            // If building an entry throws, the error is logged and the array keeps the entries
            // already added, so the request still goes out with a partial list.
            try {
                for (ChatRoomData.AtBean element : atBeans) {
                    JSONObject obj = new JSONObject();
                    obj.put("nickname", element.getNickname());
                    obj.put("uid", element.getUid());
                    jsonArray.put(obj);
                }
            } catch (Exception e) {
                LogWriter.e(e);
            }
        }

        RequestBody body = new RequestBodyBuilder()
                .put("live_uid", mData.getLiveUid())
                .put("uid", mData.getUid())
                .put("text", content)
                .put("at_list",jsonArray)
                .build();

        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).sendDanmu(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LiveSendGiftModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Added to the composite so unsubscribe can cancel the request.
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(LiveSendGiftModule module) {
                        // On success the new self data is posted for other listeners and isDanmu
                        // is set. A ret of 2 shows the server's message as a tip. Any other code
                        // leads to no action here.
                        if (HttpStatusHelp.isSuccess(module)) {
                            EventBus.getDefault().post(new UpdateLiveModuleEvent(module.getSelf()));
                            isDanmu = true;
                        } else if (module.getRet() == 2) {
                            EventBus.getDefault().post(new CommonTipEvent(module.getMsg()));
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Same request as sendDanmu, plus is_noble set to true and is_pack passed straight through
     * from the caller.
     */
    @Override
    public void sendNoble(String content, List<ChatRoomData.AtBean> atBeans, boolean isPack) {
        JSONArray jsonArray = null;
        if(!atBeans.isEmpty()){
            jsonArray = new JSONArray();
            try {
                for (ChatRoomData.AtBean element : atBeans) {
                    JSONObject obj = new JSONObject();
                    obj.put("nickname", element.getNickname());
                    obj.put("uid", element.getUid());
                    jsonArray.put(obj);
                }
            } catch (Exception e) {
                LogWriter.e(e);
            }
        }

        RequestBody body = new RequestBodyBuilder()
                .put("live_uid", mData.getLiveUid())
                .put("uid", mData.getUid())
                .put("is_pack",isPack)
                .put("text", content)
                .put("is_noble", true)
                .put("at_list",jsonArray)
                .build();

        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).sendDanmu(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LiveSendGiftModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(LiveSendGiftModule module) {

                        if (HttpStatusHelp.isSuccess(module)) {
                            // The returned pack list replaces the contents of the existing list in
                            // place, so any holder of that list reference sees the new items. When
                            // no list is held, this step is skipped.
                            if(mData.getPackList() != null) {
                                mData.getPackList().clear();
                                mData.getPackList().addAll(module.getSelf().getUser_pack_list());
                            }

                            // The view refreshes its noble state before listeners receive the
                            // updated self data.
                            mView.bindNoble();
                            EventBus.getDefault().post(new UpdateLiveModuleEvent(module.getSelf()));
                            isDanmu = true;
                        } else if (module.getRet() == 2) {
                            EventBus.getDefault().post(new CommonTipEvent(module.getMsg()));
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Same as sendNoble, but it is flagged is_overall instead of is_noble. On success it asks the
     * view to refresh its broadcast state.
     */
    @Override
    public void sendBroadcast(String content, List<ChatRoomData.AtBean> atBeans, boolean isPack) {

        JSONArray jsonArray = null;
        if(!atBeans.isEmpty()){
            jsonArray = new JSONArray();
            try {
                for (ChatRoomData.AtBean element : atBeans) {
                    JSONObject obj = new JSONObject();
                    obj.put("nickname", element.getNickname());
                    obj.put("uid", element.getUid());
                    jsonArray.put(obj);
                }
            } catch (Exception e) {
                LogWriter.e(e);
            }
        }

        RequestBody body = new RequestBodyBuilder()
                .put("live_uid", mData.getLiveUid())
                .put("uid", mData.getUid())
                .put("text", content)
                .put("at_list",jsonArray)
                .put("is_pack",isPack)
                .put("is_overall", true)
                .build();

        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).sendDanmu(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LiveSendGiftModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(LiveSendGiftModule module) {

                        if (HttpStatusHelp.isSuccess(module)) {
                            // Same in-place refresh of the pack list as in sendNoble.
                            if(mData.getPackList() != null) {
                                mData.getPackList().clear();
                                mData.getPackList().addAll(module.getSelf().getUser_pack_list());
                            }

                            mView.bindBroadcast();

                            EventBus.getDefault().post(new UpdateLiveModuleEvent(module.getSelf()));
                            isDanmu = true;

                        } else if (module.getRet() == 2) {
                                EventBus.getDefault().post(new CommonTipEvent(module.getMsg()));
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Only stores the target. Callers read it back through hasAt, getAtNickName and getAtUid.
     */
    public void setAtData(String nickName, int uid) {
        mAtNickname = nickName;
        mAtUid = uid;
    }

    /**
     * Swaps the room data. Later sends and getters read the new object, while the @-target set
     * earlier is kept.
     */
    @Override
    public void setData(LiveDanmuData data) {
        mData = data;
    }

    @Override
    public String getLiveId() {
        return mData.getLiveUid();
    }

    public Boolean getDanmu() {
        return isDanmu;
    }

    @Override
    public int getDanmuGold(){
        // Only the three gold getters accept null data, returning 0. The other getters dereference
        // mData directly.
        if(mData == null)
            return 0;

        return mData.getDanmuGold();
    }

    @Override
    public int getDanmuNobelGold() {
        if(mData == null)
            return 0;

        return mData.getDanmuNobelGold();
    }

    @Override
    public int getDanmuOverallGold() {
        if(mData == null)
            return 0;

        return mData.getDanmuOverallGold();
    }

    @Override
    public List<LiveModule.SelfBean.UserPackListBean> getPackList() {
        return mData.getPackList();
    }

    @Override
    public IUserNoble getNoble() {
        // Needs getSelf to be non-null.
        return mData.getSelf().getUser_noble();
    }

    @Override
    public boolean hasAt() {
        // True if either part is set: setAtData(null, 5) gives true, and setAtData("", 0) gives
        // false.
        return !TextUtils.isEmpty(mAtNickname) || mAtUid != 0;
    }

    @Override
    public String getAtNickName() {
        return mAtNickname;
    }

    @Override
    public List<LiveModule.SpeakBean> getSpeakList() {
        return mData.getSpeakList();
    }

    @Override
    public int getAtUid() {
        return mAtUid;
    }
}
