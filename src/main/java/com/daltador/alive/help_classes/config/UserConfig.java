/*
 * Keeps one account's settings in the key-value store of BaseConfig, which gets the account id,
 * and registers ProcessorPreferences to hear of each change. Most methods are get/put pairs with a
 * typed default for when a key is absent. A few fields cache stored values in memory (the OTF GUID
 * set, the payloads, the stickers tab), so reads and writes of those keys must go through the
 * matching methods to stay in step. The A/B test group is held only in memory and feeds the
 * financial-access check together with a stored override flag.
 */
package com.daltador.alive.help_classes.config;

import android.content.SharedPreferences;

import com.daltador.alive.common.help_classes.config.BaseConfig;
import com.daltador.alive.entities.profile.IPrivateProfile;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.payloads.PayloadsLocal;
import com.daltador.alive.rest.response.testgroup.IABTestGroup;
import com.daltador.alive.rest.response.testgroup.JABGroup;
import com.daltador.alive.servers.web.processors.ProcessorPreferences;
import com.daltador.chat.api_client.ApiToken;
import com.daltador.chat.interfaces.IAppUserConfig;

import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import org.json.JSONArray;

public class UserConfig extends BaseConfig implements IAppUserConfig {
    private static final String KEY_VIEWED_SERVER_TIME = "vs_time";
    private static final String KEY_ADMIN_MODE = "adminMode";
    private static final String KEY_CHAT_TOKEN = "chatToken";
    private static final String KEY_SESSION_TOKEN = "sessionToken";
    private static final String KEY_AUTH_TOKEN = "authToken";
    private static final String KEY_CHAT_SERVER_NAME = "cs_name";
    private static final String KEY_ENDPOINT_ID = "endpointId";
    private static final String KEY_REVISION = "rev";
    private static final String KEY_TIME_OFFSET = "dto";
    private static final String KEY_ENVIRONMENT = "environment";
    private static final String KEY_LAST_COMMAND = "lastCommand";
    private static final String KEY_OTF_GUIDS = "otfGUIDs";
    private static final String KEY_PAYLOADS = "payloads";
    private static final String KEY_CHAT_TEXT = "chatText";
    private static final String KEY_EXPAND_CATEGORY = "expandCategory";
    /**
     * Upper bound on remembered OTF GUIDs; addOtfGUIDs drops the oldest entries beyond it.
     */
    private static final int MAX_OTF_GUIDS = 10;
    private static final String KEY_IS_CHATS_LOADED = "isChatsLoaded";
    private static final String KEY_STICKERS_TAB = "stkrstab";
    private static final String KEY_NEW_CHATS = "newChats";
    private static final String KEY_PHOTOS_ALERT_ACCEPTED = "doNotShowPhotosRequest";
    private static final String KEY_REGISTRATION = "registration";
    private static final String KEY_NEW_CHATS_DATE = "newChatsDate";
    private static final String KEY_LAST_SETTINGS_UPDATE_TIME = "lastSettingsUpdateTime";
    private static final String KEY_ENERGY_SAVE_MODE = "nrgsm";
    private static final String KEY_TOKEN_STATE = "tokenState";
    private static final String KEY_REPORT_USER_DONT_SHOW_AGAIN = "reportUserDontShowAgain";
    private static final String KEY_STICKERS_SUGGESTIONS = "stkrsggstn";
    private static final String KEY_POST_DATA = "hpp";
    private static final String KEY_LAST_MOMENTS = "lastMoments";
    private static final String KEY_TRASH_DIALOG_WAS_SHOWED = "trashDialogWasShowed";
    private static final String TOOL_TIP_MOMENTS_SMILES_COUNT = "ttMomentSmilesCount";
    private static final String KEY_DEBUG_FIN_ACCOUNT = "debugFinAccount";
    private static final String KEY_MOMENT_BIG_PICTURES = "momentBigPictures";
    private static final String KEY_HIDE_MOMENT_WALLET_GIFT_ACTIVATION = "momentHideGiftActivation";
    private static final String KEY_FORCE_FIN_ACCOUNT = "forceFinAccount";

    /**
     * Parsed on first getPayloads; changes to it reach storage only when savePayloads is called.
     */
    private PayloadsLocal _payloads;
    /**
     * Insertion-ordered cache of the stored GUID array; null means not yet loaded, and
     * resetOtfGUIDs sets it back to null.
     */
    private Set<String> _otfGUIDs;
    /**
     * Last known tab, used by setStickersTab to skip writes of an unchanged value; it is 0 until
     * getStickersTab loads it, so setStickersTab(0) before any read writes nothing.
     */
    private int _stickersTab;
    private boolean _debugFinAccount;
    /**
     * Not persisted: null until setABGroup is called in this instance.
     */
    private IABTestGroup _testGroup;

    public UserConfig(String accountId) {
        super(ContextHelper.getApplicationContext(), accountId);
        // Changes written through this config are reported to the shared ProcessorPreferences
        // instance.
        this.registerOnSharedPreferenceChangeListener(ProcessorPreferences.getInstance());
    }

    public synchronized void setAdminMode(int mode) {
        SharedPreferences.Editor editor = edit();
        editor.putInt(KEY_ADMIN_MODE, mode);
        editor.apply();
    }

    public synchronized boolean isAdminMode() {
        // Any positive mode counts as admin; 0, the default and negative values do not.
        return get(KEY_ADMIN_MODE, 0) > 0;
    }

    public synchronized Authorization getAuthToken() {
        // Builds the token from three keys; an account with none stored gets an empty token with
        // registration and state 0.
        return new Authorization(get(KEY_AUTH_TOKEN, ""), get(KEY_REGISTRATION, 0), get(KEY_TOKEN_STATE, 0));
    }

    public synchronized void updateRegistrationState(IPrivateProfile profile) {
        SharedPreferences.Editor editor = edit();
        editor.putInt(KEY_REGISTRATION, profile.getRegistrationState());
        editor.apply();
    }

    /**
     * All four values go through one editor and one apply, so they are committed together rather
     * than key by key.
     */
    public synchronized void setAuthToken(String token, int rev, IPrivateProfile profile, int tokenState) {
        SharedPreferences.Editor editor = edit();
        editor.putString(KEY_AUTH_TOKEN, token);
        editor.putInt(KEY_REVISION, rev);
        editor.putInt(KEY_REGISTRATION, profile.getRegistrationState());
        editor.putInt(KEY_TOKEN_STATE, tokenState);
        editor.apply();
    }

    /**
     * Replaces only the token; revision, registration and token state keep their stored values.
     */
    public synchronized void setAuthToken(String token) {
        SharedPreferences.Editor editor = edit();
        editor.putString(KEY_AUTH_TOKEN, token);
        editor.apply();
    }

    public synchronized void setTokenState(int tokenState) {
        SharedPreferences.Editor editor = edit();
        editor.putInt(KEY_TOKEN_STATE, tokenState);
        editor.apply();
    }

    public String getViewedServerTime() {
        return get(KEY_VIEWED_SERVER_TIME, "");
    }

    @Override
    public void setViewedServerTime(String vsTime) {
        put(KEY_VIEWED_SERVER_TIME, vsTime);
    }

    public String getChatText(String chatId) {
        // Each chat has its own key, e.g. chatId "42" reads "chatText_42", and an unsaved draft
        // reads as "".
        return get(String.format("%s_%s", KEY_CHAT_TEXT, chatId), "");
    }

    public void setChatText(String chatId, String text) {
        put(String.format("%s_%s", KEY_CHAT_TEXT, chatId), text);
    }

    public boolean isChatsLoaded() {
        return get(KEY_IS_CHATS_LOADED, false);
    }

    @Override
    public void setChatServerName(String chatServerName) {
        put(KEY_CHAT_SERVER_NAME, chatServerName);
    }

    @Override
    public String getChatServerName() {
        return get(KEY_CHAT_SERVER_NAME, "");
    }

    public void setChatsLoaded(boolean chatsLoaded) {
        put(KEY_IS_CHATS_LOADED, chatsLoaded);
    }

    public int getExpandCategoryCounter() {
        return get(KEY_EXPAND_CATEGORY, 0);
    }

    public void increaseExpandCategoryCounter() {
        // Reads then writes the stored count, e.g. 3 becomes 4.
        setExpandCategoryCounter(getExpandCategoryCounter() + 1);
    }

    public void setExpandCategoryCounter(int count) {
        put(KEY_EXPAND_CATEGORY, count);
    }

    public int getTimeOffset() {
        return get(KEY_TIME_OFFSET, 0);
    }

    @Override
    public void setTimeOffset(int timeOffset) {
        put(KEY_TIME_OFFSET, timeOffset);
    }

    public int getRevision() {
        return get(KEY_REVISION, 0);
    }

    public String getEnvironment() {
        return get(KEY_ENVIRONMENT, "");
    }

    public void setServiceEnvironment(String env) {
        put(KEY_ENVIRONMENT, env);
    }

    public long getLastCommandId() {
        // KEY_LAST_COMMAND value can be stored as int or long; fall back to int if it is not a long.
        long lastCommand;
        try {
            lastCommand = get(KEY_LAST_COMMAND, 0L);
        } catch (ClassCastException e) {
            // Retries the same key with an int default; the int read is widened to long.
            lastCommand = get(KEY_LAST_COMMAND, 0);
        }
        return lastCommand;
    }

    public void resetOtfGUIDs() {
        // Stores an empty array and drops the cache so the next getOtfGUIDs parses it afresh.
        put(KEY_OTF_GUIDS, "[]");
        _otfGUIDs = null;
    }

    public JSONArray getOtfGUIDsRaw() {
        JSONArray result;
        try {
            // A missing key parses as an empty array; a stored string that fails to parse is
            // logged and also gives an empty array, without changing what is stored.
            result = new JSONArray(get(KEY_OTF_GUIDS, "[]"));
        } catch (Exception e) {
            result = new JSONArray();
            LogWriter.e(e);
        }
        return result;
    }

    @Override
    public Set<String> getOtfGUIDs() {
        // Fills the cache once; array entries that getString rejects are logged and skipped. The
        // live cached set is returned, so a caller who changes it alters the cache without writing
        // storage.
        if (_otfGUIDs == null) {
            _otfGUIDs = new LinkedHashSet<>();
            JSONArray strings = getOtfGUIDsRaw();
            for (int i = 0; i < strings.length(); i++) {
                try {
                    _otfGUIDs.add(strings.getString(i));
                } catch (Exception e) {
                    LogWriter.e(e);
                }
            }
        }
        return _otfGUIDs;
    }

    public Set<String> addOtfGUIDs(String value) {
        Set<String> strings = getOtfGUIDs();
        // A duplicate leaves the set and its order unchanged and writes nothing.
        if (strings.add(value)) {
            if (strings.size() > MAX_OTF_GUIDS) {
                Iterator<String> iterator = strings.iterator();
                // Iteration starts at the oldest insertion, so with 10 stored, adding an 11th
                // removes the first and leaves 10.
                while (strings.size() > MAX_OTF_GUIDS && iterator.hasNext()) {
                    iterator.next();
                    iterator.remove();
                }
            }
            // The whole trimmed set is written back as one JSON array string.
            JSONArray array = new JSONArray(strings);
            put(KEY_OTF_GUIDS, array.toString());
        }
        return strings;
    }

    public void setLastCommandId(long value) {
        // Only moves forward: with 100 stored, 90 or 100 are ignored and 150 is written, as a
        // long.
        if (getLastCommandId() < value) {
            put(KEY_LAST_COMMAND, value);
        }
    }

    public PayloadsLocal getPayloads() {
        if (_payloads == null) {
            // With no stored payloads the parser gets "".
            _payloads= PayloadsLocal.fromJson(get(KEY_PAYLOADS, ""));
        }
        return _payloads;
    }

    public void savePayloads() {
        // Serializes the cached object, loading it first if no one has read it yet.
        put(KEY_PAYLOADS, getPayloads().toJson().toString());
    }

    public void setStickersTab(int value) {
        if (_stickersTab != value) {
            _stickersTab = value;
            put(KEY_STICKERS_TAB, value);
        }
    }

    public int getStickersTab() {
        // Default tab is 1; every read also refreshes the cached field.
        _stickersTab = get(KEY_STICKERS_TAB, 1);
        return _stickersTab;
    }

    public Set<String> getNewChats() {
        // With the key absent a new empty HashSet is returned.
        return get(KEY_NEW_CHATS, new HashSet<String>());
    }

    public void setNewChats(Set<String> newIds) {
        // An empty set removes the key instead of storing it, so later reads get the empty
        // default.
        if (newIds.isEmpty()) {
            remove(KEY_NEW_CHATS);
        } else {
            put(KEY_NEW_CHATS, newIds);
        }
    }

    public boolean getPhotoAlertAccepted(){
        return get(KEY_PHOTOS_ALERT_ACCEPTED, false);
    }
    public void setPhotosAlertAccepted(boolean accepted){
        put(KEY_PHOTOS_ALERT_ACCEPTED, accepted);
    }

    public Date getNewChatsDate() {
        // With no saved date this gives the 0 millisecond epoch.
        return new Date(get(KEY_NEW_CHATS_DATE, 0L));
    }

    public void saveNewChatsDate(Date date) {
        // Unlike the other setters here, this one uses putSync.
        putSync(KEY_NEW_CHATS_DATE, date.getTime());
    }

    public long getLastSettingsUpdateTime() {
        return get(KEY_LAST_SETTINGS_UPDATE_TIME, 0L);
    }
    public void setLastSettingsUpdateTime(long lastUpdateTime) {
        put(KEY_LAST_SETTINGS_UPDATE_TIME, lastUpdateTime);
    }
    public void setEnergySaveMode(int mode) {
        put(KEY_ENERGY_SAVE_MODE, mode);
    }
    public int getEnergySaveMode() {
        return get(KEY_ENERGY_SAVE_MODE, 0);
    }

    public boolean getReportUserDontShowAgain() {
        return get(KEY_REPORT_USER_DONT_SHOW_AGAIN, false);
    }

    public void setReportUserDontShowAgain() {
        put(KEY_REPORT_USER_DONT_SHOW_AGAIN, true);
    }

    @Override
    public ApiToken getChatToken() {
        // Stored in its toString form and rebuilt with ApiToken.parse, so the two must agree on
        // format.
        return ApiToken.parse(get(KEY_CHAT_TOKEN, ""));
    }

    @Override
    public void setChatToken(ApiToken chatToken) {
        put(KEY_CHAT_TOKEN, chatToken.toString());
    }

    public ApiToken getSessionToken() {
        return ApiToken.parse(get(KEY_SESSION_TOKEN, ""));
    }

    public void setSessionToken(ApiToken sessionToken) {
        put(KEY_SESSION_TOKEN, sessionToken.toString());
    }


    public void setShowStickersSuggestions(int stickersSuggestionsStatus) {
        put(KEY_STICKERS_SUGGESTIONS, stickersSuggestionsStatus);
    }

    public int getShowStickersSuggestions() {
        // Default 1 means suggestions are shown; isShowStickersSuggestions treats every other
        // value as hidden.
        return get(KEY_STICKERS_SUGGESTIONS, 1);
    }

    public boolean isShowStickersSuggestions() {
        return getShowStickersSuggestions() == 1;
    }
    public void setPostData(String data) {
        put(KEY_POST_DATA, data);
    }


    public String getPostData() {
        return get(KEY_POST_DATA, "");
    }

    /**
     * The caller gives the raw key with no prefix, so it shares one key space with the constants
     * above.
     */
    public String getLastDataCache(String timeKey) {
        return get(timeKey, "");
    }

    public void setLastDataCache(String timeKey, String time) {
        // Writes straight through an editor instead of put.
        SharedPreferences.Editor editor = edit();
        editor.putString(timeKey, time);
        editor.apply();
    }

    public int getToolTipMomentSmilesCount() {
        return get(TOOL_TIP_MOMENTS_SMILES_COUNT, 0);
    }

    public void setToolTipMomentSmilesCount(int count) {
        put(TOOL_TIP_MOMENTS_SMILES_COUNT, count);
    }

    public void setTestWalletActivation(boolean check) {
        put(KEY_DEBUG_FIN_ACCOUNT, check);
    }

    public boolean useTestWalletActivation() {
        return get(KEY_DEBUG_FIN_ACCOUNT, false);
    }

    public boolean isInvolvedInFinancial() {
        IABTestGroup group = _testGroup;
        // True when an A/B group is set with fin equal to 0, or when the stored override is on;
        // before setABGroup only the override counts.
        return (group != null && group.getFin() == 0) || isAllowABFinAccount();
    }

    public void setABGroup(JABGroup group) {
        _testGroup  = group;
    }

    /**
     * Setter and getter share one name and differ by parameter.
     */
    public void hideMomentWalletGiftActivation(boolean value){
        put(KEY_HIDE_MOMENT_WALLET_GIFT_ACTIVATION,value);
    }

    public boolean hideMomentWalletGiftActivation(){
        return get(KEY_HIDE_MOMENT_WALLET_GIFT_ACTIVATION,false);
    }

    public void setAccessForABFinAccount(boolean value){
        put(KEY_FORCE_FIN_ACCOUNT,value);
    }

    public boolean isAllowABFinAccount(){
       return get(KEY_FORCE_FIN_ACCOUNT,false);
    }
}
