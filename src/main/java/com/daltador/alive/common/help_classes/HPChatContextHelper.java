/*
 * Holds process-wide app and session state in a single lazily created instance. That state covers
 * the login token, user and account flags, room, PK and floating-window modes, and lists fetched
 * from the preload endpoint. Most members are plain getters and setters that let screens share
 * this state. getMainIndex and initConfig fetch preload data on an IO thread and store it on the
 * main thread. Lookups such as getGuardName and the noble helpers scan those lists and fall back
 * to fixed names or zero until data has arrived, while getThirdUrlParam appends token, channel and
 * language parameters to an outbound URL.
 */
package com.daltador.alive.common.help_classes;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.retrofit.entities.LiveChatBgInfo;
import com.daltador.alive.common.retrofit.entities.LiveGuardianInfo;
import com.daltador.alive.common.retrofit.entities.MultiPkInfo;
import com.daltador.alive.common.retrofit.entities.VideoChatInfo;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.LoginModule;
import com.daltador.alive.common.retrofit.module.NobleListModule;
import com.daltador.alive.common.retrofit.module.PreloadModule;
import com.daltador.alive.common.retrofit.module.SystemNoticeModule;
import com.daltador.alive.common.retrofit.module.TeamInfoModule;
import com.daltador.alive.common.retrofit.module.UserChatModule;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Locale;

import okhttp3.RequestBody;

public class HPChatContextHelper {
    /**
     * Shared instance, created on the first getInstance call and returned by every later call.
     */
    private static HPChatContextHelper INSTANCE;
    private IContextApplication environment;
    /**
     * An empty string marks the token as not yet read from SaveGlobalHelper; getToken fills it
     * lazily.
     */
    private String token = "";
    private int userScore;
    private long roomDateline;

    private boolean isPk;
    private boolean isMessageChat;
    private int appLinkId;
    private boolean hasMain = false;
    private List<TeamInfoModule.RoleBean> teamRoleList;
    private String messageChatUid;
    private int mikeId;
    private String guardianFrameBg;
    private PreloadModule.PartyChosenBean partyChosen;
    private int connectPKId;
    private int connectPKUid;
    private List<MultiPkInfo.UserInfo> multiPKList;
    private List<VideoChatInfo.UserBean> videoChatList;
    private boolean isRank;
    private boolean isLiveRank;
    private LiveGuardianInfo guardianInfo;
    private LiveChatBgInfo chatBgInfo;
    private boolean isInitSdk;
    private boolean isLiveRankSteamer;
    private boolean isLevelRank;
    /**
     * Starts as true until setAbroad changes it.
     */
    private boolean isAbroad = true;

    private boolean isRoomWindow;
    private long enterRoomDateline;
    private IWindowHelper windowHelper;
    private IWindowHelper diceGameWindowHelper;
    private boolean isDiceGameWindow;
    private int uid;
    private List<NobleListModule.ListBean> nobleList;
    private List<PreloadModule.LiveHeatsDictBean> heatsList;
    private List<UserChatModule.EmoticonTagListBean> messageEmojiTagList;
    private List<TeamInfoModule.EmoticonTagListBean> teamEmojiTagList;
    private long currentGold;
    private boolean block = false;
    private boolean freeze = false;
    private boolean isSecure = false;

    private String freezeMsg;
    private boolean isRecommendExpand;
    private int freezeDay;
    private int nobleId;
    private boolean needShow;
    private String delAccountDateLine;
    private boolean isDelAccount;
    private ILiveChannel liveChannel;
    private String deviceLanguage;
    /**
     * Null means the locale has not been checked yet; getDefaultDeviceLanguage fills it on first
     * use and keeps it.
     */
    private String defaultLanguageCode = null;
    private boolean isVideoCall;
    private long gold;
    private boolean isMute;
    private boolean isVip;
    private List<PreloadModule.RoomMemberRoleListBean> roomMemberRoleList;
    /**
     * Written only by a successful getMainIndex response, from the channel's home value; it stays
     * 0 before that.
     */
    private int mainIndex;

    /**
     * Filled by getMainIndex or initConfig from the preload response and read by getGuardName.
     */
    private List<PreloadModule.GuardListBean> guardList;

    private BaseModule curUserModule = null;
    private boolean officialInvisible = false;
    private boolean official = false;
    private boolean isLive;
    private boolean isRoom;
    /**
     * Zero until setStartTime records the current wall-clock time.
     */
    private long startTime = 0;

    /**
     * Creates the instance on first use and returns the same object afterwards; since it takes no
     * arguments, configuration such as setEnvironment has to come through setters after creation.
     */
    public static HPChatContextHelper getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new HPChatContextHelper();
        }
        return INSTANCE;
    }

    public void setEnvironment(IContextApplication environment) {
        this.environment = environment;
    }

    public IContextApplication getEnvironment() {
        return environment;
    }

    /**
     * Reads the persisted token only while the cached copy is empty, so the first call after start
     * loads it and later calls return the cached value; if the stored value is also empty, the
     * read repeats on each call.
     */
    public String getToken() {
        if (TextUtils.isEmpty(token)) {
            token = SaveGlobalHelper.getInstance().getToken();
        }
        return token;
    }

    public PreloadModule.PartyChosenBean getPartyChosen() {
        return partyChosen;
    }

    public void setPartyChosen(PreloadModule.PartyChosenBean partyChosen) {
        this.partyChosen = partyChosen;
    }

    public int getConnectPKId() {
        return connectPKId;
    }

    public void setConnectPKId(int connectPKId) {
        this.connectPKId = connectPKId;
    }

    public int getConnectPKUid() {
        return connectPKUid;
    }

    public void setConnectPKUid(int connectPKUid) {
        this.connectPKUid = connectPKUid;
    }

    /**
     * Writes the persisted copy first and then the cached field, so both getToken and a fresh
     * process see the new token.
     */
    public void setToken(String token) {
        SaveGlobalHelper.getInstance().setToken(token);
        this.token = token;
    }

    public int getUserScore() {
        return userScore;
    }

    public void setUserScore(int userScore) {
        this.userScore = userScore;
    }

    public long getRoomDateline() {
        return roomDateline;
    }

    public void setRoomDateline(long roomDateline) {
        this.roomDateline = roomDateline;
    }


    public boolean isPk() {
        return isPk;
    }

    public void setPk(boolean pk) {
        isPk = pk;
    }

    public boolean isMessageChat() {
        return isMessageChat;
    }

    public void setMessageChat(boolean messageChat) {
        isMessageChat = messageChat;
    }

    public int getAppLinkId() {
        return appLinkId;
    }

    public void setAppLinkId(int appLinkId) {
        this.appLinkId = appLinkId;
    }

    public boolean isHasMain() {
        return hasMain;
    }

    public void setHasMain(boolean hasMain) {
        this.hasMain = hasMain;
    }

    public List<TeamInfoModule.RoleBean> getTeamRoleList() {
        return teamRoleList;
    }

    public void setTeamRoleList(List<TeamInfoModule.RoleBean> teamRoleList) {
        this.teamRoleList = teamRoleList;
    }

    public String getMessageChatUid() {
        return messageChatUid;
    }

    public void setMessageChatUid(String messageChatUid) {
        this.messageChatUid = messageChatUid;
    }

    public int getMikeId() {
        return mikeId;
    }

    public void setMikeId(int mikeId) {
        this.mikeId = mikeId;
    }

    public String getGuardianFrameBg() {
        return guardianFrameBg;
    }

    public void setGuardianFrameBg(String guardianFrameBg) {
        this.guardianFrameBg = guardianFrameBg;
    }

    public List<MultiPkInfo.UserInfo> getMultiPKList() {
        return multiPKList;
    }

    public void setMultiPKList(List<MultiPkInfo.UserInfo> multiPKList) {
        this.multiPKList = multiPKList;
    }

    public List<VideoChatInfo.UserBean> getVideoChatList() {
        return videoChatList;
    }

    public void setVideoChatList(List<VideoChatInfo.UserBean> videoChatList) {
        this.videoChatList = videoChatList;
    }

    public boolean isRank() {
        return isRank;
    }

    public void setRank(boolean rank) {
        isRank = rank;
    }

    public boolean isLiveRank() {
        return isLiveRank;
    }

    public void setLiveRank(boolean liveRank) {
        isLiveRank = liveRank;
    }

    public LiveGuardianInfo getGuardianInfo() {
        return guardianInfo;
    }

    public void setGuardianInfo(LiveGuardianInfo guardianInfo) {
        this.guardianInfo = guardianInfo;
    }

    public LiveChatBgInfo getChatBgInfo() {
        return chatBgInfo;
    }

    public void setChatBgInfo(LiveChatBgInfo chatBgInfo) {
        this.chatBgInfo = chatBgInfo;
    }

    public boolean isInitSdk() {
        return isInitSdk;
    }

    public void setInitSdk(boolean initSdk) {
        isInitSdk = initSdk;
    }

    public boolean isLiveRankSteamer() {
        return isLiveRankSteamer;
    }

    public void setLiveRankSteamer(boolean liveRankSteamer) {
        isLiveRankSteamer = liveRankSteamer;
    }

    public boolean isLevelRank() {
        return isLevelRank;
    }

    public void setLevelRank(boolean levelRank) {
        isLevelRank = levelRank;
    }

    public boolean isAbroad() {
        return isAbroad;
    }

    public void setAbroad(boolean abroad) {
        isAbroad = abroad;
    }

    public boolean isRoomWindow() {
        return isRoomWindow;
    }

    public void setRoomWindow(boolean roomWindow) {
        isRoomWindow = roomWindow;
    }

    public long getEnterRoomDateline() {
        return enterRoomDateline;
    }

    public void setEnterRoomDateline(long enterRoomDateline) {
        this.enterRoomDateline = enterRoomDateline;
    }

    public IWindowHelper getWindowHelper() {
        return windowHelper;
    }

    public void setWindowHelper(IWindowHelper windowHelper) {
        this.windowHelper = windowHelper;
    }

    public boolean isDiceGameWindow() {
        return isDiceGameWindow;
    }

    public IWindowHelper getDiceGameWindowHelper() {
        return diceGameWindowHelper;
    }

    public void setDiceGameWindowHelper(IWindowHelper diceGameWindowHelper) {
        this.diceGameWindowHelper = diceGameWindowHelper;
    }

    public void setDiceGameWindow(boolean diceGameWindow) {
        isDiceGameWindow = diceGameWindow;
    }

    /**
     * Does nothing unless room-window mode is on and a helper has been set.
     */
    public void removeWindow() {
        if (isRoomWindow && windowHelper != null) {
            windowHelper.remove();
        }
    }

    /**
     * Returns true only when room-window mode is on, a helper is set and that helper reports this
     * team id. In that case it also clears the helper before returning, so the check has a side
     * effect and a second call may answer differently.
     */
    public boolean isWindow(long teamId) {
        if (isRoomWindow && windowHelper != null) {
            if (windowHelper.isWindow(teamId)) {
                windowHelper.clear();
                return true;
            }
        }
        return false;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }


    public List<NobleListModule.ListBean> getNobleList() {
        return nobleList;
    }

    public void setNobleList(List<NobleListModule.ListBean> nobleList) {
        this.nobleList = nobleList;
    }

    public List<PreloadModule.LiveHeatsDictBean> getHeatsList() {
        return heatsList;
    }

    public void setHeatsList(List<PreloadModule.LiveHeatsDictBean> heatsList) {
        this.heatsList = heatsList;
    }

    public List<UserChatModule.EmoticonTagListBean> getMessageEmojiTagList() {
        return messageEmojiTagList;
    }

    public void setMessageEmojiTagList(List<UserChatModule.EmoticonTagListBean> messageEmojiTagList) {
        this.messageEmojiTagList = messageEmojiTagList;
    }

    public List<TeamInfoModule.EmoticonTagListBean> getTeamEmojiTagList() {
        return teamEmojiTagList;
    }

    public void setTeamEmojiTagList(List<TeamInfoModule.EmoticonTagListBean> teamEmojiTagList) {
        this.teamEmojiTagList = teamEmojiTagList;
    }

    public long getCurrentGold() {
        return currentGold;
    }

    public void setCurrentGold(long currentGold) {
        this.currentGold = currentGold;
    }

    public void setBlock(boolean block) {
        this.block = block;
    }

    public String getFreezeMsg() {
        return freezeMsg;
    }

    public void setFreezeMsg(String freezeMsg) {
        this.freezeMsg = freezeMsg;
    }

    public boolean isRecommendExpand() {
        return isRecommendExpand;
    }

    public void setRecommendExpand(boolean recommendExpand) {
        isRecommendExpand = recommendExpand;
    }

    public int getFreezeDay() {
        return freezeDay;
    }

    public void setFreezeDay(int freezeDay) {
        this.freezeDay = freezeDay;
    }

    public boolean getNeedShow() {
        return needShow;
    }

    public void setNeedShow(boolean needShow) {
        this.needShow = needShow;
    }

    public boolean isBlock() {
        return block;
    }

    public boolean isFreeze() {
        return freeze;
    }

    public boolean isSecure() {
        return isSecure;
    }

    public void setSecure(boolean secure) {
        isSecure = secure;
    }

    public void setFreeze(boolean freeze) {
        this.freeze = freeze;
    }

    public int getNobleId() {
        return nobleId;
    }

    public void setNobleId(int nobleId) {
        this.nobleId = nobleId;
    }

    /**
     * Reads the value stored by the network call getMainIndex(listener), which shares the name but
     * does the fetching.
     */
    public int mainIndex() {
        return mainIndex;
    }

    public String getDelAccountDateLine() {
        return delAccountDateLine;
    }

    public void setDelAccountDateLine(String delAccountDateLine) {
        this.delAccountDateLine = delAccountDateLine;
    }

    public boolean isDelAccount() {
        return isDelAccount;
    }

    public void setDelAccount(boolean delAccount) {
        isDelAccount = delAccount;
    }

    public ILiveChannel getLiveChannel() {
        return liveChannel;
    }

    /**
     * Returns the locale-derived code from getDefaultDeviceLanguage, not the value passed to
     * setDeviceLanguage.
     */
    public String getDeviceLanguage() {
        return getDefaultDeviceLanguage();
    }

    /**
     * Computes the code once and caches it, so a locale change after the first call is not picked
     * up.
     */
    public String getDefaultDeviceLanguage() {
        if (defaultLanguageCode == null) {
            String lan = Locale.getDefault().getLanguage();
            // Only English maps to itself; any other language falls to "id". For example, a device
            // locale of "fr" or "id" yields "id", and "en" yields "en".
            switch (lan) {
                case "en": {
                    defaultLanguageCode = "en";
                }
                break;
                default: {
                    defaultLanguageCode = "id";
                }
                break;
            }

        }
        return defaultLanguageCode;
    }

    public void setDeviceLanguage(String deviceLanguage) {
        this.deviceLanguage = deviceLanguage;
    }

    public boolean isVideoCall() {
        return isVideoCall;
    }

    public void setVideoCall(boolean videoCall) {
        isVideoCall = videoCall;
    }

    public boolean isMute() {
        return isMute;
    }

    public void setMute(boolean mute) {
        isMute = mute;
    }

    public long getGold() {
        return gold;
    }

    public void setGold(long gold) {
        this.gold = gold;
    }

    /**
     * Posts an empty preload request on the RxJava IO scheduler and handles the result on the
     * Android main thread, so the listener callbacks run on the main thread.
     */
    public void getMainIndex(IMainIndexListener listener) {
        RequestBody requestBody = new RequestBodyBuilder().build();
        RetrofitNetwork.retrofitPreload.create(API.PreloadApi.class)
                .preload(requestBody).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PreloadModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PreloadModule channelModule) {
                        // A failed status goes to listener.error without touching any stored
                        // field.
                        if (HttpStatusHelp.isSuccess(channelModule)) {
                            ShareSettingHelper.getInstance().setSetting(channelModule.getSetting());
                            // The settings are saved even when the channel is missing, but
                            // mainIndex and the lists are replaced only when it is present; a null
                            // channel is reported as an error.
                            if (channelModule.getChannel() != null) {
                                ShareSettingHelper.getInstance().setSetting(channelModule.getSetting());
                                mainIndex = channelModule.getChannel().getHome();
                                roomMemberRoleList = channelModule.getUser_party_member_role_list();
                                partyChosen = channelModule.getParty_chosen();
                                heatsList = channelModule.getLive_heats_dict();
                                guardList = channelModule.getGuard_list();
                                // The listener is optional; with null the call only updates the
                                // shared state.
                                if (listener != null) {
                                    listener.success();
                                }
                            } else {
                                if (listener != null) {
                                    listener.error();
                                }
                            }
                        } else {
                            if (listener != null) {
                                listener.error();
                            }
                        }
                    }

                    // Network or parse failures land here and are reported the same way as a
                    // failed status.
                    @Override
                    public void onError(Throwable e) {
                        if (listener != null) {
                            listener.error();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Uses the same threading as getMainIndex, but passes the response to the listener instead of
     * storing it here.
     */
    public void getSystemNotice(ISystemNoticeListener listener) {
        RequestBody requestBody = new RequestBodyBuilder().build();
        RetrofitNetwork.retrofitNewAPI.create(API.HomeApi.class)
                .getSystemNotice(requestBody).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SystemNoticeModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SystemNoticeModule systemNoticeModule) {
                        // On a failed status the response is dropped and only error is signalled.
                        if (HttpStatusHelp.isSuccess(systemNoticeModule)) {
                            if (listener != null) {
                                listener.success(systemNoticeModule);
                            }
                        } else {
                            if (listener != null) {
                                listener.error();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (listener != null) {
                            listener.error();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public boolean isLive() {
        return isLive;
    }

    public void setLive(boolean live) {
        isLive = live;
    }

    public boolean isRoom() {
        return isRoom;
    }

    public void setRoom(boolean room) {
        isRoom = room;
    }

    public String getCarDo(int carId) {
        return "Riding";
    }

    public void clearCar() {
    }

    public boolean isVipNeed(int carId) {
        return false;
    }

    public String getCarName(int carId) {
        return "bicycle";
    }

    /**
     * Linear scan that returns the name of the first entry whose id matches. "guardian" is
     * returned both before guardList is loaded and when no id matches.
     */
    public String getGuardName(int guardId) {
        if (guardList == null) {
            return "guardian";
        }
        for (PreloadModule.GuardListBean guardListBean : guardList) {
            if (guardListBean.getId() == guardId) {
                return guardListBean.getName();
            }
        }
        return "guardian";
    }

    /**
     * Same first-match scan over the noble list set through setNobleList, with the caller's
     * defaultName as the fallback for a missing list or an unknown id.
     */
    public String getNobleName(int id, String defaultName) {
        if (nobleList == null) {
            return defaultName;
        }

        for (NobleListModule.ListBean data : nobleList) {
            if (data.getId() == id) {
                return data.getName();
            }
        }

        return defaultName;
    }

    /**
     * Picks the first noble in list order whose danmu value is positive, so the order of nobleList
     * decides the answer. For example, with danmu values 0, 3, 5 it returns the second entry's
     * name; the fallback is "Marquis".
     */
    public String getNobleDanmuName() {
        if (nobleList == null) {
            return "Marquis";
        }

        for (NobleListModule.ListBean data : nobleList) {
            if (data.getDanmu() > 0) {
                return data.getName();
            }
        }

        return "Marquis";
    }

    /**
     * Follows the same first-positive rule, but on danmu_overall and with "Duke" as the fallback.
     */
    public String getNobleDanmuAllName() {
        if (nobleList == null) {
            return "Duke";
        }

        for (NobleListModule.ListBean data : nobleList) {
            if (data.getDanmu_overall() > 0) {
                return data.getName();
            }
        }
        return "Duke";
    }

    /**
     * Uses the same first-positive entry as getNobleDanmuName, so danmu values 0, 3, 5 give 3. A
     * result of 0 means no list or no positive entry.
     */
    public int getNobleDanmuCount() {
        if (nobleList == null) {
            return 0;
        }

        for (NobleListModule.ListBean data : nobleList) {
            if (data.getDanmu() > 0) {
                return data.getDanmu();
            }
        }

        return 0;
    }

    /**
     * Pairs with getNobleDanmuAllName and returns that entry's danmu_overall, or 0 if there is
     * none.
     */
    public int getNobleDanmuAllCount() {
        if (nobleList == null) {
            return 0;
        }

        for (NobleListModule.ListBean data : nobleList) {
            if (data.getDanmu_overall() > 0) {
                return data.getDanmu_overall();
            }
        }

        return 0;
    }

    public List<PreloadModule.RoomMemberRoleListBean> getRoomMemberRoleList() {
        return roomMemberRoleList;
    }

    /**
     * Sends the same preload request as getMainIndex but without a listener. It refreshes settings
     * and the role, heat and guard lists, leaves mainIndex and partyChosen unchanged, and ignores
     * errors.
     */
    public void initConfig() {
        RequestBody requestBody = new RequestBodyBuilder().build();
        RetrofitNetwork.retrofitPreload.create(API.PreloadApi.class)
                .preload(requestBody).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PreloadModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PreloadModule channelModule) {
                        // Settings are saved on any successful status, even when the channel is
                        // missing.
                        if (HttpStatusHelp.isSuccess(channelModule)) {
                            ShareSettingHelper.getInstance().setSetting(channelModule.getSetting());
                            // Without a channel, only the settings saved above change.
                            if (channelModule.getChannel() != null) {
                                roomMemberRoleList = channelModule.getUser_party_member_role_list();
                                heatsList = channelModule.getLive_heats_dict();
                                guardList = channelModule.getGuard_list();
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

    public boolean isVip() {
        return isVip;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }

    /**
     * A null role bean clears the flag; otherwise the flag is true only when the role id equals 2.
     */
    public void setVip(LoginModule.SelfBean.UserRoleBean userRoleBean) {
        if (userRoleBean != null) {
            isVip = userRoleBean.getRole_id() == 2;
        } else {
            isVip = false;
        }
    }

    public void setLiveChannel(ILiveChannel liveChannel) {
        this.liveChannel = liveChannel;
    }

    public BaseModule getCurUserModule() {
        return curUserModule;
    }

    public void setCurUserModule(BaseModule curUserModule) {
        this.curUserModule = curUserModule;
    }

    public  void setDefaultLanguageCode(){
    }

    /**
     * Appends "&" when the URL already contains "?" and "?" otherwise, so "shop" becomes
     * "shop?p=..." and "shop?a=1" becomes "shop?a=1&p=...". Every parameter after p is joined with
     * "&".
     */
    public String getThirdUrlParam(String url) {
        String tk = getToken();
        // The token bytes are Base64-encoded without line breaks, then percent-encoded by
        // Uri.encode so characters such as "+", "/" and "=" survive as query text.
        if (tk != null) {
            url = url + (url.contains("?") ? "&" : "?") + "p=" + Uri.encode(Base64.encodeToString(tk.getBytes(), Base64.NO_WRAP));
        } else {
            url = url + (url.contains("?") ? "&" : "?") + "p=";
        }
        // Channel, the language code from getDefaultDeviceLanguage, a fixed v value and a 1 or 0
        // flag from ChannelUtil.isGoogle follow in that order.
        url += "&c=" + ChannelUtil.getChannel();
        url += "&lng=" + getDefaultDeviceLanguage();
        url += "&v=20250923";
        url += "&gg=" + (ChannelUtil.isGoogle() ? 1 : 0);
        // The p parameter carries the encoded token, so it is masked in the log
        LogUtils.d("recharge url", url.replaceAll("([?&])p=[^&]*", "$1p=***"));
        // The log regex keeps the "?" or "&" before p through $1 and replaces everything up to the
        // next "&". The URL returned here still carries the real p value.
        return url;
    }

    public boolean isOfficialInvisible() {
        return officialInvisible;
    }

    public void setOfficialInvisible(boolean officialInvisible) {
        this.officialInvisible = officialInvisible;
    }

    public boolean isOfficial() {
        return official;
    }

    public void setOfficial(boolean official) {
        this.official = official;
    }

    /**
     * Records the current wall-clock time in milliseconds; getElapsedTime measures from this
     * point.
     */
    public void setStartTime() {
        this.startTime = System.currentTimeMillis();
    }

    public long getStartTime() {
        return startTime;
    }
    /**
     * Uses System.currentTimeMillis, so before setStartTime is called the result is the full time
     * since the epoch. A clock change between the two calls also shifts the result.
     */
    public long getElapsedTime() {
        return System.currentTimeMillis() - startTime;
    }

    /**
     * Callback for getMainIndex, called on the main thread: success after the preload data is
     * stored, error for a failed status, a missing channel or a request failure.
     */
    public interface IMainIndexListener {
        void success();

        void error();
    }


    /**
     * Callback for getSystemNotice, called on the main thread with the whole response on success.
     */
    public interface ISystemNoticeListener {
        void success(SystemNoticeModule systemNoticeModule);

        void error();
    }

    /**
     * Registered through setLiveChannel and returned by getLiveChannel; this class only stores it
     * and calls none of its methods.
     */
    public interface ILiveChannel {
        long getGold();

        int getLiveUid();
    }
}
