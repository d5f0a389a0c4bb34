/*
 * Environment that MContext subclasses reach for everything outside themselves. It supplies the
 * manager, executor, request builder, cache engine, profile cache, translator and account, along
 * with session values such as the token and language. It also provides follow, block and wallet
 * operations and file sending.
 */
package com.daltador.moment.main.interfaces;

import com.daltador.moment.EFeedType;
import com.daltador.moment.HPMomentsManager;
import com.daltador.moment.cache.HPMomentCacheEngine;
import com.daltador.moment.interfaces.MomentListener;
import com.daltador.moment.interfaces.UploadFilesListener;
import com.daltador.moment.jemodels.JEMomentFilter;
import com.daltador.moment.jemodels.JEMomentObject;

import java.util.List;

import org.json.JSONObject;

public interface IMEnvironment {

    HPMomentsManager manager();
    IMExecutor executor();
    IMRequestBuilder request();
    HPMomentCacheEngine engine();
    IAccount getAccount();
    String getAccountID();
    String getToken();

    String getLastMoments();

    String getLanguage();

    /**
     * MCallback.run checks this before executing its task and returns without work when it is
     * true.
     */
    boolean isDestroyed();

    /**
     * The setter takes an Object while getLastMoments returns a String, so the implementation
     * decides how a result becomes the stored string.
     */
    void setLastMoments(Object result);

    IMProxyProfileCache profileCache();

    IMPieces pieces();

    int getLimitFollows();

    String getAppLang();

    List<String> getAutoFollows();

    long getCacheLiveTime();

    IMomentTranslatorHelper translator();

    IDataActivityMomentsCreate createDataActivityMoments();

    /**
     * Each feed type gets its own filter from this lookup.
     */
    JEMomentFilter getFilter(EFeedType type);

    boolean isWalletChecked();

    void addFollowing(String accountID);

    void deleteFollowing(String accountID);

    boolean hasApprovedFinAcc(int tablePaymentInfo);

    boolean isBlocked(String accountID);

    boolean isBlockedCommon(String accountID);

    boolean isBlockedMe(String accountID);

    boolean isContainsMultiLangTextAudioType(JSONObject object);

    String getUserMediaUrl(String id);

    /**
     * File sending reports to two listeners: one for the upload and one for the resulting moment
     * object.
     */
    void sendFiles(UploadFilesListener listener, MomentListener<JEMomentObject> momentListener);

    String getHomeAbsolutePath();
    void checkWallet(boolean isSilent);

    boolean isDeveloperMode();
}
