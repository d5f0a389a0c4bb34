/*
 * Connects the moments and chat modules to the host account environment. It builds and owns the
 * moment executor, request builder, translator helper, manager, notifier, cache engine and upload
 * service. Other queries (account, token, language, paths, relations and config) are forwarded to
 * the account environment or app singletons. It also keeps an in-memory list of blocked users,
 * which is loaded at construction, refreshed by updateBlock or updateBlocked, and searched by the
 * isBlocked checks. A local broadcast receiver resumes the manager's queue once a chat connection
 * and a blocked-users broadcast have both arrived; destroy unregisters it.
 */
package com.daltador.alive.module.moments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.controllers.UserBlockManager;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.entities.profile.ProxyProfileCache;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.help_classes.LinkVariablesHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.MediaStorageHelper;
import com.daltador.alive.help_classes.ParametersMoments;
import com.daltador.alive.help_classes.activity_data.DataActivityMomentsCreate;
import com.daltador.alive.help_classes.config.AppConfig;
import com.daltador.alive.hp_interfaces.HPContext;
import com.daltador.alive.servers.api_block.UserBlockCallBack;
import com.daltador.chat.entities.EntryChatMessage;
import com.daltador.chat.interfaces.IMomentEnvironment;
import com.daltador.chat.servers.JMessage;
import com.daltador.chat.servers.MessageType;
import com.daltador.chat.servers.UserBlockEntry;
import com.daltador.moment.EFeedType;
import com.daltador.moment.HPMomentsManager;
import com.daltador.moment.MomentsExtensions;
import com.daltador.moment.cache.HPMomentCacheEngine;
import com.daltador.moment.interfaces.MomentListener;
import com.daltador.moment.interfaces.UploadFilesListener;
import com.daltador.moment.jemodels.JEMomentFilter;
import com.daltador.moment.jemodels.JEMomentObject;
import com.daltador.moment.main.interfaces.IAccount;
import com.daltador.moment.main.interfaces.IDataActivityMomentsCreate;
import com.daltador.moment.main.interfaces.IMEnvironment;
import com.daltador.moment.main.interfaces.IMExecutor;
import com.daltador.moment.main.interfaces.IMPieces;
import com.daltador.moment.main.interfaces.IMRequestBuilder;
import com.daltador.moment.main.interfaces.IMomentTranslatorHelper;
import com.daltador.moment.tasks.TaskMomentGetMyHistory;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

public class HPMomentsEnvironment extends HPContext implements IMomentEnvironment, IMEnvironment {
    /**
     * Key under which setLastMoments stores, and getLastMoments reads, the last moments payload in
     * the user config data cache.
     */
    private static final String CACHE_KEY = "Moments";
    private final IMExecutor _executor;
    private final IMRequestBuilder _requestBuilder;
    private final IMomentTranslatorHelper _translatorHelper;
    private final HPMomentsManager _manager;
    private final com.daltador.moment.HPMomentNotifier _notifier;
    private final HPMomentCacheEngine _engine;
    private final MomentUploadService _uploaderService;
    private final ProxyProfileCache _profileCache;

    /**
     * The two chat flags are only ever set to true, so once both are seen, every later
     * ChatConnection or BlockedUsers broadcast resumes the queue again. _walletCheck only holds
     * the value given to checkWallet.
     */
    private boolean _hasChatToken, _hasBlockedList, _walletCheck;
    /**
     * Volatile, so a list replaced by updateBlock is visible to other threads; unBlock and
     * updateBlocked change the contents of the current list in place.
     */
    private volatile List<UserBlockEntry> _blockedUsers;
    private final BroadcastReceiver _chatReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String s = intent.getAction();
            if ("ChatConnection".equals(s)) {
                // A missing extra reads as 0. Only state 1 sets the flag, and no state clears it.
                int state = intent.getIntExtra("State", 0);
                if (state == 1) {
                    _hasChatToken = true;
                }
            }
            if ("BlockedUsers".equals(s)){
                _hasBlockedList = true;
            }

            // The two flags can arrive in either order. For example, BlockedUsers sets one flag,
            // then ChatConnection with State 1 sets the other and triggers resumeQueue.
            if ( _hasBlockedList && _hasChatToken) {
                _manager.resumeQueue();
            }
        }
    };

    public HPMomentsEnvironment(IHPAccountEnvironment context) {
        super(context);
        _executor = new MomentExecutor(context);
        _requestBuilder = new HPMomentRequestManager(context);
        _translatorHelper = new HPMomentTranslatorHelper(context);
        // _manager, _notifier and _engine receive this while the constructor is still running, so
        // any field assigned after their line is still null at that moment.
        _manager = new HPMomentsManager(this);
        _notifier = new com.daltador.moment.HPMomentNotifier(ContextHelper.getApplicationContext(), this);
        _engine = new HPMomentCacheEngine(this);
        _uploaderService = new MomentUploadService(context);
        _profileCache = context.getDataProviders().proxyProfileCache();

        // Loads the blocked list before the receiver is registered, so the block checks have a
        // list from the start.
        updateBlock();

        IntentFilter f = new IntentFilter();
        f.addAction("ChatConnection");
        f.addAction("BlockedUsers");
        // The application-wide LocalBroadcastManager keeps this receiver, and through it this
        // object, until destroy unregisters it.
        LocalBroadcastManager.getInstance(ContextHelper.getApplication())
                .registerReceiver(_chatReceiver, f);
    }

    @Override
    public HPMomentCacheEngine engine() {
        return _engine;
    }

    @Override
    public void setLastMoments(Object jsonData) {
        // Stores the payload's toString() text as a string.
        getEnvironment().getUserConfig().setLastDataCache(CACHE_KEY, jsonData.toString());
    }

    @Override
    public String getLastMoments() {
        return getEnvironment().getUserConfig().getLastDataCache(CACHE_KEY);
    }

    @Override
    public IMExecutor executor() {
        return _executor;
    }

    @Override
    public IMPieces pieces() {
        return getEnvironment().getProcessors().pieces();
    }

    @Override
    public boolean isDestroyed() {
        return getEnvironment().isDestroyed();
    }

    @Override
    public String getAccountID() {
        return getEnvironment().getAccountID();
    }

    @Override
    public HPMomentsManager manager() {
        return _manager;
    }

    public com.daltador.moment.HPMomentNotifier notifier() {
        return _notifier;
    }

    @Override
    public ProxyProfileCache profileCache() {
        return _profileCache;
    }

    @Override
    public IAccount getAccount() {
        return getEnvironment().getAccount();
    }

    @Override
    public boolean isDeveloperMode() {
        return AppConfig.getInstance().getSettingsDeveloper().isDeveloperMode();
    }

    @Override
    public String getToken() {
        return getEnvironment().getChatApiClient().getToken();
    }

    @Override
    public IDataActivityMomentsCreate createDataActivityMoments() {
        return new DataActivityMomentsCreate();
    }

    @Override
    public IMRequestBuilder request() {
        return _requestBuilder;
    }

    @Override
    public IMomentTranslatorHelper translator() {
        return _translatorHelper;
    }

    @Override
    public String getLanguage() {
        return HPLanguageHelper.getCurrentAppLanguage(getEnvironment());
    }

    @Override
    public List<String> getAutoFollows() {
        // The values are read fresh from link variables on each call and wrapped as a fixed-size
        // list, so callers cannot add or remove entries.
        return Arrays.asList(
                new LinkVariablesHelper(ContextHelper.getApplicationContext())
                        .getLinkVariables().getValues().getPostSettings().getAutoFollows()
        );
    }

    @Override
    public int getLimitFollows() {
        return getRemoteConfigService().getPostSettings().getLimitFollows();
    }

    @Override
    public JEMomentFilter getFilter(EFeedType type) {
        ParametersMoments p = getEnvironment().getParametersSession().getParametersMoments(type.toString());
        // Parameters are looked up by the feed type's toString(); when none are stored for that
        // type, the result is null.
        return p != null ? p.getFilter() : null;
    }

    @Override
    public boolean isContainsMultiLangTextAudioType(JSONObject body) {
        MessageType t = null;
        try {
            EntryChatMessage e = EntryChatMessage.fromJSON(new JMessage(body));
            t = new MessageType(e.getType());
        } catch (Exception e) {
            LogWriter.e(e);
        }

        return t != null && t.contains(MessageType.MULTI_LANG_TEXT_AUDIO);
    }

    @Override
    public String getHomeAbsolutePath() {
        return getEnvironment().getPathProvider().getHome().getAbsolutePath();
    }

    @Override
    public void onMomentsStatusChanged(int status) {
        // The status value is not used; any change starts a new fetch of the user's own history.
        new TaskMomentGetMyHistory(this).start();
    }

    MomentUploadService getUploaderService() {
        return _uploaderService;
    }

    @Override
    public void sendFiles(UploadFilesListener listener, MomentListener<JEMomentObject> callback) {
        // Delegates to the upload service created in the constructor, the same instance that
        // getUploaderService returns within this package.
        _uploaderService.send(listener, callback);
    }

    @Override
    public String getAppLang() {
        return HPLanguageHelper.getCurrentAppLanguage(getEnvironment());
    }

    @Override
    public String getUserMediaUrl(String id) {
        return MediaStorageHelper.INSTANCE.getUserMedia(id);
    }

    @Override
    public void deleteFollowing(String to) {
        getEnvironment().getRelationManager().deleteFollowing(to);
    }

    @Override
    public void addFollowing(String to) {
        getEnvironment().getRelationManager().addFollowing(to);
    }

    @Override
    public boolean isWalletChecked() {
        return _walletCheck;
    }

    @Override
    public void checkWallet(boolean flag) {
        _walletCheck = flag;
    }

    public void destroy() {
        try {
            // A failed unregister is only logged, so destroy never throws.
            LocalBroadcastManager.getInstance(ContextHelper.getApplication())
                    .unregisterReceiver(_chatReceiver);
        } catch (Exception e) {
            LogWriter.e(e);
        }
    }

    //    ----------------------------------- block -----------------------------------------------

    @Override
    public boolean isBlocked(final String userId) {
        // Matches an entry for this user whose reason has flag 1. isBlockedMe checks flag 2 and
        // isBlockedCommon accepts either, so an entry with both flags passes all three checks.
        return Functions.find(_blockedUsers, it -> it.getUserId().equals(userId) && MomentsExtensions
                .hasFlag(it.getReason(), 1)) != null;
    }

    @Override
    public boolean isBlockedMe(final String userId) {
        return Functions.find(_blockedUsers, it -> it.getUserId().equals(userId) && MomentsExtensions
                .hasFlag(it.getReason(), 2)) != null;
    }

    @Override
    public boolean isBlockedCommon(final String userId) {
        return Functions.find(_blockedUsers, it -> it.getUserId().equals(userId) && (MomentsExtensions
                .hasFlag(it.getReason(), 2) || MomentsExtensions
                .hasFlag(it.getReason(), 1))) != null;
    }

    @Override
    public void updateBlock() {
        // Replaces the whole list with the stored blocked-list values, mapped one to one, and
        // publishes it through the volatile field.
        _blockedUsers = Functions.map(getEnvironment()
                .getDataProviders()
                .blockUsers()
                .getBlockedList()
                .values(), entry -> entry);
    }

    @Override
    public UserBlockEntry unBlock(final String userId) {
        // Only an entry with flag 1 can be found here. An entry with just flag 2 yields null, and
        // nothing is removed.
        UserBlockEntry entry = Functions
                .find(_blockedUsers, it -> it.getUserId().equals(userId) && MomentsExtensions
                        .hasFlag(it.getReason(), 1));

        if (entry != null) {
            try {
                // The entry is removed from memory first, then deleted from storage. An error in
                // either step is only logged, and the entry is still returned.
                _blockedUsers.remove(entry);
                getEnvironment().getDataProviders().blockUsers()
                        .delete(Collections.singletonList(entry));
            } catch (Exception e) {
                LogWriter.eL(e);
            }
        }

        return entry;
    }

    @Override
    public void updateBlocked(String token) {
        UserBlockManager.updateBlockList(getEnvironment(), token, new UserBlockCallBack() {
            @Override
            public void onUpdateBlockList(boolean isOk, List<UserBlockEntry> list) {
                // On success the current list is emptied and refilled in place with the fetched
                // entries; on failure the existing list is left untouched.
                if (isOk) {
                    _blockedUsers.clear();
                    _blockedUsers.addAll(list);
                }
            }
        });
    }

    //------------------------- cache ---------------------------------------------

    @Override
    public long getCacheLiveTime() {
        // Five minutes in milliseconds: 5 * 60 * 1000 = 300000.
        return 5 * 60 * 1000L;
    }

    @Override
    public boolean hasApprovedFinAcc(int status) {
        // Only status 1 counts as approved; every other value returns false.
        return status == 1;
    }
}
