/*
 * Runs the party room screen. initProfession asks the server to enter a room, and a successful
 * reply stores the RoomModule as the state shared by every handler. EventBus events then update
 * that module in place (gold, grade, noble status, gift pack counts), and gift usability is
 * recomputed from it. initRoomEnvironment builds the TRTC-backed RoomManager and enters the audio
 * room; its callbacks are re-posted as events. EventBus registration follows the
 * ON_CREATE/ON_DESTROY lifecycle. On destroy the presenter either releases the manager and reports
 * the exit to the server, or hands the manager to a floating window. Several handlers return early
 * until the first successful entry has set mModule.
 */
package com.daltador.alive.mvp.presenter;

import android.content.Context;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.entities.event.RoomGiftSelfEvent;
import com.daltador.alive.common.entities.event.RoomMsgEvent;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.HPMicStatusHelper;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.help_classes.SaveGlobalHelper;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.entities.RoomListInfo;
import com.daltador.alive.common.retrofit.module.LiveModule;
import com.daltador.alive.common.retrofit.module.RoomModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.common.retrofit.module_interface.ILiveGift;
import com.daltador.alive.entities.event.LiveGiftNotifyEvent;
import com.daltador.alive.entities.event.NobleUpdateEvent;
import com.daltador.alive.entities.event.RoomChangeViewLevelEvent;
import com.daltador.alive.entities.event.RoomExitEvent;
import com.daltador.alive.entities.event.RoomLoadSuccessEvent;
import com.daltador.alive.entities.event.RoomMainActionEvent;
import com.daltador.alive.entities.event.RoomUiActionEvent;
import com.daltador.alive.entities.event.SwipePartyRoomEvent;
import com.daltador.alive.entities.event.UpdateGoldEvent;
import com.daltador.alive.entities.event.UpdateRoomModuleEvent;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_live.ChatRoomEventSend;
import com.daltador.alive.help_live.IMChatRoomHelp;
import com.daltador.alive.help_live.RoomManager;
import com.daltador.alive.help_live.RoomSwipeHelper;
import com.daltador.alive.mvp.contract.RoomMainContract;
import com.daltador.alive.ui.dialogs.DialogRoomWindows;
import com.google.gson.Gson;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoomMainPresenter implements RoomMainContract.Presenter {

    private RoomMainContract.View mView;
    private IHPAccount mAccount;
    private RoomModule mModule;
    /**
     * Set from the most recent RoomExitEvent. In unsubscribe it chooses between tearing the room
     * down and keeping it alive for the floating window.
     */
    private boolean isWindow;
    /**
     * True when the room is reopened from the floating window. In that case mic status is kept,
     * the entry request sends is_msg false, and the IM chat room is not entered again.
     */
    private boolean enterByWindow;
    private CompositeDisposable mCompositeDisposable;
    private Gson _gson;
    /**
     * Null until initRoomEnvironment runs. onSwipeRoom releases it but keeps the reference, so
     * case 1 to 5 actions still reach the released manager.
     */
    private RoomManager mRoomManager;

    public RoomMainPresenter(RoomMainContract.View view, IHPAccount account, boolean enterByWindow) {
        mView = view;
        mAccount = account;
        this.enterByWindow = enterByWindow;
        // A fresh entry starts with cleared shared mic state; returning from the window keeps
        // whatever was there.
        if (!enterByWindow) HPMicStatusHelper.getInstance().clear();
        mCompositeDisposable = new CompositeDisposable();
        mView.setPresenter(this);
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_CREATE)
    @Override
    public void subscribe() {
        // chatRoomRegister is an empty hook in this class. Registering with EventBus is what makes
        // the @Subscribe methods below start receiving events.
        chatRoomRegister();
        EventBus.getDefault().register(this);
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    @Override
    public void unsubscribe() {
        // Disposes only requests added to the composite, so their callbacks no longer reach the
        // view. exitRoom's request is never added, so it still goes out after this.
        mCompositeDisposable.clear();

        // Example: a RoomExitEvent with isWindow true leads here to window(), which keeps audio
        // running and sends no exit request. Otherwise the manager is released and the server is
        // told the user left.
        if (!isWindow) {
            if (mRoomManager != null) {
                mRoomManager.release();
            }
            exitRoom();
        } else {
            if (mRoomManager != null) {
                mRoomManager.window();
            }
        }
        // The swipe list is cleared on both paths.
        RoomSwipeHelper.getInstance().clearRooms();
        chatRoomUnregister();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Merges a fresh user snapshot into the cached module. Gold is always copied. Grade fields are
     * copied one by one into the existing grade object, and only when both grades are non-null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateModule(UpdateRoomModuleEvent event) {
        if (mModule == null) return;
        if (event.getSelf() != null) {
            mModule.getSelf().setGold(event.getSelf().getGold());
            if (event.getSelf().getGrade() != null && mModule.getSelf().getGrade() != null) {
                boolean isUpgrade = false;
                // Compared before setLv below overwrites the cached level. Example: cached lv 5
                // and event lv 6 give isUpgrade true, so dealGift recomputes gift usability.
                if (event.getSelf().getGrade().getLv() > mModule.getSelf().getGrade().getLv()) {
                    isUpgrade = true;
                }
                mModule.getSelf().getGrade().setColor(event.getSelf().getGrade().getColor());
                mModule.getSelf().getGrade().setExp(event.getSelf().getGrade().getExp());
                mModule.getSelf().getGrade().setId(event.getSelf().getGrade().getId());
                mModule.getSelf().getGrade().setImage(event.getSelf().getGrade().getImage());
                mModule.getSelf().getGrade().setLv(event.getSelf().getGrade().getLv());
                mModule.getSelf().getGrade().setName(event.getSelf().getGrade().getName());
                mModule.getSelf().getGrade().setNext(event.getSelf().getGrade().getNext());
                mModule.getSelf().getGrade().setUpgrade(event.getSelf().getGrade().getUpgrade());
                mModule.getSelf().getGrade().setProgress(event.getSelf().getGrade().getProgress());
                mModule.getSelf().getGrade().setBg_color_from(event.getSelf().getGrade().getBg_color_from());
                mModule.getSelf().getGrade().setBg_color_to(event.getSelf().getGrade().getBg_color_to());
                mModule.getSelf().getGrade().setBorder_color(event.getSelf().getGrade().getBorder_color());

                if (isUpgrade) {
                    dealGift();
                }
            }
        }

        // A null list means no pack change. An empty list sets every cached gift's free_number to
        // 0. Otherwise cached gifts are matched by id. Example: cached ids {1,2} and event {2 with
        // 3 free, 7 with 1 free} give id 1 → 0, id 2 → 3, and id 7 appended.
        if (event.getGift_pack_list() != null) {
            if (event.getGift_pack_list().isEmpty()) {
                for (ILiveGift iLiveGift : mModule.getGift_pack_list()) {
                    iLiveGift.setFree_number(0);
                }
            } else {
                for (ILiveGift iLiveGift : mModule.getGift_pack_list()) {
                    boolean is_exists = false;
                    for (ILiveGift temp : event.getGift_pack_list()) {
                        if (iLiveGift.getId() == temp.getId()) {
                            iLiveGift.setFree_number(temp.getFree_number());
                            is_exists = true;
                            break;
                        }
                    }
                    if (!is_exists) {
                        iLiveGift.setFree_number(0);
                    }
                }
                // Second pass: event gifts whose id is not yet cached are appended, so new packs
                // appear without rebuilding the list.
                for (LiveModule.GiftPackListBean giftPackListBean : event.getGift_pack_list()) {
                    boolean is_exists = false;
                    for (ILiveGift iLiveGift : mModule.getGift_pack_list()) {
                        if (iLiveGift.getId() == giftPackListBean.getId()) {
                            is_exists = true;
                            break;
                        }
                    }
                    if (!is_exists) {
                        mModule.getGiftPackList().add(giftPackListBean);
                    }
                }
            }
            // Posted whenever a list arrived, including an empty one, so gift UIs can refresh
            // their counts.
            EventBus.getDefault().post(new LiveGiftNotifyEvent());
        }
    }

    /**
     * Same grade copy as above but without the upgrade check. It also takes the noble info, and
     * always ends with dealGift.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateModule(NobleUpdateEvent event) {
        if (mModule == null) return;
        if (event.getSelf() != null) {
            mModule.getSelf().setGold(event.getSelf().getGold());
            if (event.getSelf().getGrade() != null && mModule.getSelf().getGrade() != null) {
                mModule.getSelf().getGrade().setColor(event.getSelf().getGrade().getColor());
                mModule.getSelf().getGrade().setExp(event.getSelf().getGrade().getExp());
                mModule.getSelf().getGrade().setId(event.getSelf().getGrade().getId());
                mModule.getSelf().getGrade().setImage(event.getSelf().getGrade().getImage());
                mModule.getSelf().getGrade().setLv(event.getSelf().getGrade().getLv());
                mModule.getSelf().getGrade().setName(event.getSelf().getGrade().getName());
                mModule.getSelf().getGrade().setNext(event.getSelf().getGrade().getNext());
                mModule.getSelf().getGrade().setUpgrade(event.getSelf().getGrade().getUpgrade());
                mModule.getSelf().getGrade().setProgress(event.getSelf().getGrade().getProgress());
                mModule.getSelf().getGrade().setBg_color_from(event.getSelf().getGrade().getBg_color_from());
                mModule.getSelf().getGrade().setBg_color_to(event.getSelf().getGrade().getBg_color_to());
                mModule.getSelf().getGrade().setBorder_color(event.getSelf().getGrade().getBorder_color());
            }
            mModule.getSelf().setUser_noble(event.getSelf().getUser_noble());
        }
        // The user pack list is replaced even when the event carries no self, so a null list in
        // the event clears it.
        mModule.getSelf().setUser_pack_list(event.getUser_pack_list());
        dealGift();
    }

    /**
     * A gift is usable when the user's level is at least its user_lv_from. A noble gift also needs
     * the current noble's is_gift flag. Example: lv 10 and a gift from lv 8 give usable; the same
     * gift marked noble with no noble gives unusable. Level is 0 when there is no grade. The rule
     * covers every tagged list and the pack list.
     */
    private void dealGift() {
        if (mModule != null) {
            if (mModule.getGiftPackList() != null) {
                boolean isNoble = false;
                if (mModule.getSelf().getUser_noble() != null) {
                    if (mModule.getSelf().getUser_noble().getNoble() != null) {
                        isNoble = mModule.getSelf().getUser_noble().getNoble().isIs_gift();
                    }
                }
                int lv = 0;
                if (mModule.getSelf().getGrade() != null) {
                    lv = mModule.getSelf().getGrade().getLv();
                }
                for (RoomModule.GiftTagListBean giftTagListBean : mModule.getGift_tag_list()) {
                    for (ILiveGift liveGift : giftTagListBean.getList()) {
                        if (liveGift.isIs_noble()) {
                            liveGift.setIs_usable(lv >= liveGift.getUser_lv_from() & isNoble);
                        } else {
                            liveGift.setIs_usable(lv >= liveGift.getUser_lv_from());
                        }
                    }
                }
                for (ILiveGift liveGift : mModule.getGift_pack_list()) {
                    if (liveGift.isIs_noble()) {
                        liveGift.setIs_usable(lv >= liveGift.getUser_lv_from() & isNoble);
                    } else {
                        liveGift.setIs_usable(lv >= liveGift.getUser_lv_from());
                    }
                }
            }
        }
    }

    /**
     * Fetches the current user's data and passes it straight to the three handlers below, so it
     * updates only this presenter rather than posting to EventBus. Failures are ignored.
     */
    public void getSelf() {
        RequestBody body = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .userSelf(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserSelfModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(UserSelfModule value) {
                        if (HttpStatusHelp.isSuccess(value)) {
                            updateGold(new UpdateGoldEvent(value.getSelf().getGold()));
                            updateModule(new UpdateRoomModuleEvent(value.getSelf()));
                            updateModule(new NobleUpdateEvent(value.getSelf(), value.getSelf().getUser_pack_list()));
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onViewRoomChange(RoomChangeViewLevelEvent event) {
        mView.onChangeViewLevel(event.getType());
    }

    /**
     * Ignored until a module is loaded. In window mode it opens an overlay with the application
     * context, carrying the party id, room id and cover. In both modes it closes the view.
     * isWindow is stored first so unsubscribe knows which teardown to run.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomExitReceive(RoomExitEvent event) {
        if (mModule == null) return;
        isWindow = event.isWindow();
        if (isWindow) {
            DialogRoomWindows dialogRoomWindows = new DialogRoomWindows(
                    ContextHelper.getApplicationContext(),
                    mAccount.getProfile().getUserID(),
                    mModule.getUser_party().getId(),
                    mModule.getUser_party().getRoomid(),
                    mModule.getUser_party().getCover());
            dialogRoomWindows.show((WindowManager) ContextHelper.getApplicationContext().
                    getSystemService(Context.WINDOW_SERVICE));
            dealExit();
        } else {
            dealExit();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomSwipe(SwipePartyRoomEvent event) {
        onSwipeRoom(event.getData());
    }

    /**
     * Order matters here. exitRoom still reads the old mModule to report leaving the old party.
     * initProfession replaces mModule only when the new entry succeeds; a failure exits the view.
     */
    public void onSwipeRoom(RoomListInfo roomInfo) {
        if (mRoomManager != null) {
            mRoomManager.release();
        }
        exitRoom();
        initProfession(roomInfo.getId(), roomInfo.getRoomid());
    }

    /**
     * Action codes: 1 makes the user an anchor and 2 an audience member. 3 toggles local audio, 4
     * mutes everyone and 5 mutes one uid. 6 sets the background and 7 shows the ban tip. Codes 1
     * to 5 need mRoomManager to have been created.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActionReceive(RoomMainActionEvent event) {
        switch (event.getType()) {
            case 1:
                mRoomManager.changeRole(TRTCCloudDef.TRTCRoleAnchor);
                break;
            case 2:
                mRoomManager.changeRole(TRTCCloudDef.TRTCRoleAudience);
                break;
            case 3:
                mRoomManager.audio(event.isOpen());
                break;
            case 4:
                mRoomManager.muteAll(event.isOpen());
                break;
            case 5:
                mRoomManager.muteSpecify(event.getUid(), event.isOpen());
                break;
            case 6:
                mView.bindBg(event.getBg());
                break;
            case 7:
                mView.showRoomBanTip();
                break;
            default:
                break;
        }
    }

    /**
     * Either reloads the full user data from the server, or just stores the given gold, cast to
     * int, when a module exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateGold(UpdateGoldEvent event) {
        if (event.isNeedApiUpdate()) {
            getSelf();
        } else {
            if (mModule != null)
                mModule.getSelf().setGold((int) event.getGold());
        }
    }

    /**
     * Acts only on messages for the current party, matched by party id. Types 403 and 404 show the
     * kicked-out toast and close the room. Type 400 drops the user to audience. Unlike the other
     * handlers, it reads mModule without a null check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgReceive(RoomMsgEvent event) {
        switch (event.getData().getType()) {
            case 403:
            case 404:
                if (mModule.getUser_party().getId() == event.getData().getUser_party().getId()) {
                    ContextHelper.showToast(R.string.kickout_live_room, Toast.LENGTH_LONG);
                    dealExit();
                }
                break;
            case 400:
                if (mModule.getUser_party().getId() == event.getData().getUser_party().getId()) {
                    mRoomManager.changeRole(TRTCCloudDef.TRTCRoleAudience);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Re-tags the gift message as type 2 and sends it to the chat room, parsed with the current
     * module.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onViewLiveChange(RoomGiftSelfEvent event) {
        ChatRoomData chatRoomData = event.getData();
        if (chatRoomData != null) {
            chatRoomData.setType(2);
            ChatRoomEventSend.sendEvent(IMChatRoomHelp::parseMsgData, mModule, chatRoomData);
        }
    }

    /**
     * The profile user id is parsed as an int for TRTC. The listener must be set before build
     * signs in with user_sig, and enterRoom comes last.
     */
    @Override
    public void initRoomEnvironment(int id, int live_id, String user_sig, boolean dual_stream) {
        mRoomManager = new RoomManager(id, Integer.parseInt(mAccount.getProfile().getUserID()), live_id,
                dual_stream, enterByWindow);
        mRoomManager.initManager(new TRTCCloudListener() {
            @Override
            public void onEnterRoom(long result) {
                super.onEnterRoom(result);
                // Posted for any result value, and the result is only logged.
                EventBus.getDefault().post(new RoomLoadSuccessEvent());

                LogUtils.d("RoomHelp", "onEnterRoom:" + result);
            }

            @Override
            public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes, int totalVolume) {
                super.onUserVoiceVolume(userVolumes, totalVolume);
                LogUtils.d("onUserVoiceVolume", "total:" + totalVolume);
                for (TRTCCloudDef.TRTCVolumeInfo extend : userVolumes) {
                    LogUtils.d("onUserVoiceVolume", "volumes:" + extend.userId + "," + extend.volume);
                }
                // Forwards the per-user volume list to the UI as action 14.
                EventBus.getDefault().post(new RoomUiActionEvent(14, userVolumes));
            }
        });
        mRoomManager.build(user_sig);
        mRoomManager.enterRoom();
    }

    /**
     * The mysterious setting is sent only when SaveGlobalHelper reports it needs syncing. is_msg
     * is false when re-entering from the window.
     */
    @Override
    public void initProfession(int id, long roomid) {
        RequestBody body;
        if (SaveGlobalHelper.getInstance().isNeedUpdateMysterious(mAccount.getProfile().getUserID())) {
            body = new RequestBodyBuilder()
                    .put("uid", mAccount.getProfile().getUserID())
                    .put("party_id", id)
                    .put("is_msg", !enterByWindow)
                    .put("is_setting_mysterious", SaveGlobalHelper.getInstance().isMysterious(mAccount.getProfile().getUserID()))
                    .put("roomid", roomid)
                    .build();
        } else {
            body = new RequestBodyBuilder()
                    .put("uid", mAccount.getProfile().getUserID())
                    .put("party_id", id)
                    .put("is_msg", !enterByWindow)
                    .put("roomid", roomid)
                    .build();
        }
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .partyUserInto(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RoomModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(RoomModule value) {
                        // Only a successful status replaces the cached module. A failure status or
                        // a network error closes the room.
                        if (HttpStatusHelp.isSuccess(value)) {
                            mModule = value;
                            mView.bindProfession(value);
                        } else {
                            dealExit();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dealExit();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Skipped when re-entering from the window. The entry time is recorded in the chat context.
     * Requires mModule to be loaded.
     */
    @Override
    public void enterChatRoomIM() {
        if (!enterByWindow) {
            IMHelp.getInstance().enterChatRoom(String.valueOf(mModule.getUser_party().getRoomid()));
            HPChatContextHelper.getInstance().setRoomDateline(System.currentTimeMillis());
        }
    }

    /**
     * Fire-and-forget. It is not added to the composite, so clearing on destroy does not cancel
     * it. The response is dropped and errors are logged. Does nothing if no room was ever loaded.
     */
    @Override
    public void exitRoom() {
        if (mModule == null) return;
        RequestBody body = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .put("party_id", mModule.getUser_party().getId())
                .put("roomid", mModule.getUser_party().getRoomid())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .partyUserExit(body)
                .subscribeOn(Schedulers.io())
                .subscribe(module -> {
                }, LogWriter::e);
    }

    /**
     * Only asks the view to close. Reporting the exit to the server is left to exitRoom.
     */
    @Override
    public void dealExit() {
        mView.exitRoom();
    }

    /**
     * Empty hooks called from subscribe and unsubscribe, which subclasses can override.
     */
    protected void chatRoomRegister() {
    }

    protected void chatRoomUnregister() {
    }
}
