/*
 * Sends a live room user's chat content in four forms. Plain chat goes through the IM chat room
 * helper. Danmu, noble and broadcast messages all go to the same sendDanmu endpoint and differ
 * only in the flags in the body. Between ON_CREATE and ON_DESTROY the presenter is registered on
 * EventBus and passes smiley and translation events to the input view. mData is the shared room
 * state that every send and getter reads, and setData replaces it. After a successful paid send,
 * the returned self data is posted as an UpdateRoomModuleEvent.
 */
package com.daltador.alive.mvp.presenter;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.LiveModule;
import com.daltador.alive.common.retrofit.module.LiveSendGiftModule;
import com.daltador.alive.common.retrofit.module_interface.IUserNoble;
import com.daltador.alive.entities.event.RoomAddSmileEvent;
import com.daltador.alive.entities.event.RoomTranslateAddEvent;
import com.daltador.alive.entities.event.UpdateRoomModuleEvent;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.entities.room.RoomChatData;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_live.IMChatRoomHelp;
import com.daltador.alive.mvp.contract.RoomChatSendContract;
import com.daltador.alive.mvp.contract.RoomUiContract;
import com.daltador.chat.helpers.ChatRoomAntiSpam;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

public class RoomSendPresenter implements RoomChatSendContract.Presenter {

    /**
     * Room state read by sends and getters. Apart from getDanmuGold's null check, callers must set
     * it before use.
     */
    private RoomChatData mData;
    private RoomChatSendContract.View mView;
    private RoomUiContract.View mUiView;

    /**
     * The @ target stored by setAtData. hasAt reports one when either the nickname or the uid is
     * set.
     */
    private String mAtNickname;
    private int mAtUid;

    public RoomSendPresenter(RoomChatData data, RoomChatSendContract.View view, RoomUiContract.View uiView) {
        mData = data;
        mView = view;
        mUiView = uiView;
        mView.setPresenter(this);
    }

    /**
     * ThreadMode.MAIN delivers on the main thread whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomSmileMessageReceive(RoomAddSmileEvent event) {
        mView.addSmileMessage(event.getSmile());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTranslateReceive(RoomTranslateAddEvent event){
        // A null or empty translation is ignored.
        if(!TextUtils.isEmpty(event.getText())){
            mView.addTranslateText(event.getText());
        }
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        // Registration here and unregistration on ON_DESTROY bound the window in which the two
        // @Subscribe handlers fire.
        EventBus.getDefault().register(this);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void sendMessage(String text, List<ChatRoomData.AtBean> atBeanList) {
        // Nothing is sent without room data or its inner data.
        if (mData != null && mData.getData() != null) {
            Gson gson = new Gson();
            //发送消息
            ChatRoomData msgData = IMChatRoomHelp.createSendText(mData.getData().getSelf());
            // The anti-spam payload is built from the same text and sent with the message as
            // separate JSON.
            ChatRoomAntiSpam antiSpam = IMChatRoomHelp.createTextAntiSpam(text);
            ChatRoomData.MsgBean msg = new ChatRoomData.MsgBean();
            msg.setBody(text);
            msg.setIs_member(mData.getData().isIs_member());
            // at_list is set only when there is at least one @ target.
            if(!atBeanList.isEmpty()){
                msg.setAt_list(atBeanList);
            }
            msgData.setMsg(msg);
            // The JSON is made before the mysterious-mode changes below, so those changes alter
            // only the local copy shown at mUiView and not what is sent.
            IMHelp.sendChatRoomMsg(String.valueOf(mData.getRoomId()), gson.toJson(msgData), gson.toJson(antiSpam));
            // In mysterious mode the local echo shows a placeholder nickname and a bundled avatar
            // instead of the user's own.
            if (msgData.getSend().getSetting() != null) {
                if (msgData.getSend().getSetting().isIs_mysterious()) {
                    msgData.getSend().setNickname(ContextHelper.getString(R.string.mysterious_myself));
                    msgData.getSend().setAvatar("file:///android_asset/ic_mysterious_avatar.png");
                }
            }
            // Puts the message in this client's chat list at once.
            mUiView.receiveChatList(msgData);
        }
    }

    @Override
    public void setData(RoomChatData data) {
        mData = data;
    }

    public void setAtData(String nickname, int uid) {
        mAtNickname = nickname;
        mAtUid = uid;
    }

    @Override
    public boolean hasAt() {
        // An empty nickname with uid 0 means no target. For example, ("", 0) gives false and
        // (null, 5) gives true.
        return !TextUtils.isEmpty(mAtNickname) || mAtUid != 0;
    }

    @Override
    public String getAtNickName() {
        return mAtNickname;
    }

    @Override
    public int getAtUid() {
        return mAtUid;
    }

    @SuppressLint("CheckResult")
    @Override
    public void sendDanmu(String data,List<ChatRoomData.AtBean> atBeans) {
        // array stays null when there are no @ targets, and that null is put as at_list.
        JSONArray array = null;
        if(!atBeans.isEmpty()){
            array = new JSONArray();
            // The try wraps the whole loop, so one failing entry ends it. Entries added before the
            // failure are kept and still sent.
            try{
                for(ChatRoomData.AtBean bean : atBeans){
                    JSONObject object = new JSONObject();
                    object.put("nickname",bean.getNickname());
                    object.put("uid",bean.getUid());
                    array.put(object);
                }
            }catch(Exception e){
                LogWriter.e(e);
            }
        }
        // The uid comes from the global HPAccountManager account, and party_id from the room's
        // user_party.
        RequestBody body = new RequestBodyBuilder().put("party_id", mData.getData().getUser_party().getId())
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .put("text", data)
                .put("at_list",array)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).sendDanmu(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<LiveSendGiftModule>() {

            // The disposable is not kept, so unsubscribe does not cancel these requests, and their
            // callbacks can arrive after ON_DESTROY.
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(LiveSendGiftModule module) {
                if (HttpStatusHelp.isSuccess(module)) {
                    // The returned self data is posted so EventBus listeners can update their room
                    // state.
                    EventBus.getDefault().post(new UpdateRoomModuleEvent(module.getSelf()));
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

    @SuppressLint("CheckResult")
    @Override
    public void sendNoble(String data,List<ChatRoomData.AtBean> atBeans) {
        JSONArray array = null;
        if (!atBeans.isEmpty()) {
            array = new JSONArray();
            try {
                for (ChatRoomData.AtBean bean : atBeans) {
                    JSONObject object = new JSONObject();
                    object.put("nickname", bean.getNickname());
                    object.put("uid", bean.getUid());
                    array.put(object);
                }
            } catch (Exception e) {
                LogWriter.e(e);
            }
        }
        // A noble message is the danmu request with is_pack and is_noble set to true.
        RequestBody body = new RequestBodyBuilder().put("party_id", mData.getData().getUser_party().getId())
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .put("is_pack", true)
                .put("text", data)
                .put("is_noble", true)
                .put("at_list", array)
                .build();

        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).sendDanmu(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<LiveSendGiftModule>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(LiveSendGiftModule module) {
                if (HttpStatusHelp.isSuccess(module)) {
                    // The pack list is replaced in place, so a list returned earlier by
                    // getPackList shows the new contents. If the local list is null, this step is
                    // skipped.
                    if (mData.getData().getSelf().getUser_pack_list() != null) {
                        mData.getData().getSelf().getUser_pack_list().clear();
                        mData.getData().getSelf().getUser_pack_list().addAll(module.getSelf().getUser_pack_list());
                    }
                    // The view is rebound before the event is posted.
                    mView.bindNoble();
                    EventBus.getDefault().post(new UpdateRoomModuleEvent(module.getSelf()));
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

    @SuppressLint("CheckResult")
    @Override
    public void sendBroadcast(String data,List<ChatRoomData.AtBean> atBeans) {
        JSONArray array = null;
        if (!atBeans.isEmpty()) {
            array = new JSONArray();
            try {
                for (ChatRoomData.AtBean bean : atBeans) {
                    JSONObject object = new JSONObject();
                    object.put("nickname", bean.getNickname());
                    object.put("uid", bean.getUid());
                    array.put(object);
                }
            } catch (Exception e) {
                LogWriter.e(e);
            }
        }
        // A broadcast is the danmu request with is_pack and is_overall set to true, and without
        // is_noble.
        RequestBody body = new RequestBodyBuilder().put("party_id", mData.getData().getUser_party().getId())
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .put("text", data)
                .put("at_list",array)
                .put("is_pack", true)
                .put("is_overall", true)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).sendDanmu(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<LiveSendGiftModule>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(LiveSendGiftModule module) {
                if (HttpStatusHelp.isSuccess(module)) {
                    // This is the same in-place pack list update as in sendNoble.
                    if (mData.getData().getSelf().getUser_pack_list() != null) {
                        mData.getData().getSelf().getUser_pack_list().clear();
                        mData.getData().getSelf().getUser_pack_list().addAll(module.getSelf().getUser_pack_list());
                    }
                    mView.bindBroadcast();
                    EventBus.getDefault().post(new UpdateRoomModuleEvent(module.getSelf()));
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

    @Override
    public int getDanmuGold() {
        // Returns 0 when no room data is set, and otherwise the danmu price from the user's
        // config.
        if (mData == null) {
            return 0;
        }
        return mData.getData().getSelf().getConfig().getLive_danmu_gold();
    }

    @Override
    public int getPartyId() {
        return mData.getData().getUser_party().getId();
    }

    @Override
    public IUserNoble getNoble() {
        return mData.getData().getSelf().getUser_noble();
    }

    @Override
    public List<LiveModule.SelfBean.UserPackListBean> getPackList() {
        return mData.getData().getSelf().getUser_pack_list();
    }

    @Override
    public List<LiveModule.SpeakBean> getSpeakList() {
        return mData.getData().getSpeak_list();
    }
}
