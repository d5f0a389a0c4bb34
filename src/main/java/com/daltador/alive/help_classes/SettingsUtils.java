/*
 * Keeps the app's user settings in memory and mirrors them to the key-value store named
 * settings_utils, through BaseConfig's put and get. load reads every persisted key into the
 * private fields. After that, the getters only return the cached fields and never reread the
 * store. Most setters update the field and write it through at once. The presentation UUID, and
 * the media path when set with isSave false, reach the store only through save, and the grid
 * scroll position is never stored. Dates travel through DateTimeHelper as strings, and a change to
 * the download request count is also announced as a broadcast.
 */
package com.daltador.alive.help_classes;

import android.content.Intent;

import com.daltador.alive.common.help_classes.config.BaseConfig;
import com.daltador.alive.entities.Common;

import java.util.Date;

public class SettingsUtils extends BaseConfig {
	/**
	 * Keys under which each setting is stored. Changing a key's string leaves values saved under
	 * the old key unread, so load would return the default for that setting instead.
	 */
	public static final String MediaLibraryPath = "sumlp";
    public static final String RequestDownloadValue = "surdv";
    public static final String RequestDownloadDate = "surdd";
    public static final String RequestNewsValue = "surnv";
    public static final String RequestNewsDate = "surnd";
    public static final String RequestNewsLastVisitDate = "surnlvd";

    public static final String PresentationUuid = "supu";

    public static final String PlayGamePresetId = "supgpi";
    public static final String PlayModeNormal = "supmn";
    public static final String PlayTypeMode = "suptm";
    public static final String RunAotodorwardDays = "surad";
    public static final String Version = "version";
    public static final String IsFirstStart = "is_first_start";
    public static final String DateRemindLaterMessage = "date_remind_later_Message";
    public static final String DateDoNotShowMessageStart = "do_not_show_msg_date";
    public static final String RateDontShowAgain = "rate_dont_show_again";
    public static final String RateLaunchCount = "rate_launch_count";
    public static final String RateDateFirstLaunch = "rate_date_first_launch";
    public static final String DoNotShowLargeContent = "do_not_show_large_content";
    public static final String DoNotShowNews = "do_not_show_news";
    public static final String DoNotShowMessage = "do_not_show_message";
    public static final String StoreSortMode = "store_sort_mode";
    public static final String RateCounter = "rate_counter";
    public static final String JsonForceUpdate = "json_force_update";
    public static final String IsShowedAccountAnswer = "is_showed_acc_answer";
    /**
     * Action name of the broadcast sent by setRequestDownloadValue; receivers must filter on this
     * exact string.
     */
    public static final String NameBroadcastUpdatesChanged = "UpdatesProductCountChanged";

    public static final String DeviceStamp = "dstamp";

    /**
     * Uses the application context from ContextHelper, so no activity is needed to create the
     * instance, and the name settings_utils selects the store that put and get use.
     */
    public SettingsUtils() {
        super(ContextHelper.getApplicationContext(), "settings_utils");
    }

    /**
     * Cached copies of the stored values. They hold Java defaults (null, 0, false) until load
     * runs, so callers should read them only after load.
     */
    private String _mediaPath;
    private String _presentationUUID;
    /**
     * Kept in memory only: no key is defined for it and load never reads it, so each new instance
     * starts at 0.
     */
    private int _scrollPositionCatsGrid;
    private int _requestDownloadValue;
    private Date _requestDownloadDate;

    private int _requestNewsValue;
    private Date _requestNewsDate;
    private Date _requestNewsLastVisitDate;

    private int _playTypeMode;
    private int _playModeNormal;
    private int _playGamePresetId;
    private boolean _isRunAutoforwardDays;
    private boolean _isFirstStart;
    private String _version;
    private boolean _rateDontShow;
    private long _rateLaunchCount;
    private Date _rateDateFirstLaunch;
    private Date _dateRemindLaterMessage;
    private boolean _doNotShowNews;
    private boolean _doNotShowMessage;
    private String _jsonForceUpdate;
    private Date _dateDoNotShowMessage;
    private boolean _isDoNotShowLargeContent;
    private int _storeSortMode;
    private int _rateCounter;
    private boolean _isShowedAccountAnswer;

    private String _deviceStamp;

    public String getMediaPath() {
        return _mediaPath;
    }

    /**
     * With isSave false only the cached value changes; a later save writes it together with the
     * presentation UUID.
     */
    public void setMediaPath(String value, boolean isSave) {
        _mediaPath = value;
        if (isSave)
            put(MediaLibraryPath, value);
    }

    public void setPresentationUUID(String presentationUUID) {
        _presentationUUID = presentationUUID;
    }

    public String getPresentationUUID() {
        return _presentationUUID;
    }

    public int getScrollPositionCatsGrid() {
        return _scrollPositionCatsGrid;
    }

    public void setScrollPositionCatsGrid(int value) {
        _scrollPositionCatsGrid = value;
    }

    public int getPlayTypeMode() {
        return _playTypeMode;
    }



    public boolean isShowedAccountAnswer() {
        return _isShowedAccountAnswer;
    }

    public void setShowedAccountAnswer(boolean _isShowedAccountAnswer) {
        this._isShowedAccountAnswer = _isShowedAccountAnswer;
        put(IsShowedAccountAnswer, _isShowedAccountAnswer);
    }

    public boolean isFirstStart() {
        return _isFirstStart;
    }

    /**
     * Write-through: the flag is persisted immediately, so no save call is needed for it, and the
     * same holds for the other setters that call put.
     */
    public void setFirstStart(boolean isStart) {
        _isFirstStart = isStart;
        put(IsFirstStart, isStart);
    }

    public void setPlayTypeMode(int value) {
        _playTypeMode = value;
        put(PlayTypeMode, value);
    }

    public int getPlayModeNormal() {
        return _playModeNormal;
    }

    public void setPlayModeNormal(int value) {
        _playModeNormal = value;
        put(PlayModeNormal, value);
    }

    public int getPlayGamePresetId() {
        return _playGamePresetId;
    }

    public void setPlayGamePresetId(int value) {
        _playGamePresetId = value;
        put(PlayGamePresetId, value);
    }

    public boolean isRunAutoforwardDays() {
        return _isRunAutoforwardDays;
    }

    public void setRunAutoforwardDays(boolean value) {
        _isRunAutoforwardDays = value;
        put(RunAotodorwardDays, value);
    }

    public int getRequestDownloadValue() {
        return _requestDownloadValue;
    }

    /**
     * Sends the signed change, not the new total, as the RequestDownloadValue extra of a
     * NameBroadcastUpdatesChanged broadcast. Going from 3 to 5 sends 2, going from 5 to 0 sends
     * -5, and setting the same value stores it but sends nothing.
     */
    public void setRequestDownloadValue(int value) {
        // Must be computed before the field is overwritten, otherwise the difference would always
        // be 0 and no broadcast would go out.
        int delta = value - _requestDownloadValue;
        _requestDownloadValue = value;
        put(RequestDownloadValue, value);
        if (delta != 0) {
            Intent intent = new Intent(NameBroadcastUpdatesChanged);
            intent.putExtra(RequestDownloadValue, delta);
            ContextHelper.getApplicationContext().sendBroadcast(intent);
        }
    }

    /**
     * Null until load or a setter provides a date.
     */
    public Date getRequestDownloadDate() {
        return _requestDownloadDate;
    }

    /**
     * Stored as the string from DateTimeHelper.dateToString, and turned back into a Date by
     * DateTimeHelper.stringToDate in load.
     */
    public void setRequestDownloadDate(Date value) {
        _requestDownloadDate = value;
        put(RequestDownloadDate, DateTimeHelper.dateToString(value));
    }

    public int getRequestNewsValue() {
        return _requestNewsValue;
    }

    public void setRequestNewsValue(int value) {
        _requestNewsValue = value;
        put(RequestNewsValue, value);
    }

    public Date getRequestNewsDate() {
        return _requestNewsDate;
    }

    public void setRequestNewsDate(Date value) {
        _requestNewsDate = value;
        put(RequestNewsDate, DateTimeHelper.dateToString(value));
    }

    public Date getRequestNewsLastVisitDate() {
        return _requestNewsLastVisitDate;
    }

    public void setRequestNewsLastVisitDate(Date value) {
        _requestNewsLastVisitDate = value;
        put(RequestNewsLastVisitDate, DateTimeHelper.dateToString(value));
    }

    public String getVersion() {
        return _version;
    }

    public void setVersion(String value) {
        _version = value;
        put(Version, _version);
    }

    public boolean isRateDontShow() {
        return _rateDontShow;
    }

    public void setRateDontShow(boolean value) {
        _rateDontShow = value;
        put(RateDontShowAgain, _rateDontShow);
    }

    public long getRateLaunchCount() {
        return _rateLaunchCount;
    }

    public void setRateLaunchCount(long value) {
        _rateLaunchCount = value;
        put(RateLaunchCount, _rateLaunchCount);
    }

    public Date getRateDateFirstLaunch() {
        return _rateDateFirstLaunch;
    }

    public void setRateDateFirstLaunch(Date value) {
        _rateDateFirstLaunch = value;
        put(RateDateFirstLaunch, DateTimeHelper.dateToString(_rateDateFirstLaunch));
    }

    public void setDateRemindLaterMessage(Date date) {
        _dateRemindLaterMessage = date;
        put(DateRemindLaterMessage, DateTimeHelper.dateToString(_dateRemindLaterMessage));
    }

    public Date getDateRemindLaterMessage() {
        return _dateRemindLaterMessage;
    }

    public Date getDateDoNotShowMessage() {
        return _dateDoNotShowMessage;
    }

    public void setDateDoNotShowMessage(Date date) {
        this._dateDoNotShowMessage = date;
        put(DateDoNotShowMessageStart, DateTimeHelper.dateToString(_dateDoNotShowMessage));
    }

    public boolean isDoNotShowNews() {
        return _doNotShowNews;
    }

    public void setDoNotShowNews(boolean doNotShow) {
        _doNotShowNews = doNotShow;
        put(DoNotShowNews, doNotShow);
    }

    public boolean isDoNotShowMessage() {
        return _doNotShowMessage;
    }

    public void setDoNotShowMessage(boolean doNotShow) {
        _doNotShowMessage = doNotShow;
        put(DoNotShowMessage, doNotShow);
    }

    public String getJsonForceUpdate() {
        return _jsonForceUpdate;
    }

    public void setJsonForceUpdate(String _jsonForceUpdate) {
        this._jsonForceUpdate = _jsonForceUpdate;
        put(JsonForceUpdate, _jsonForceUpdate);
    }

    public int getRateCounter() {
        return _rateCounter;
    }

    public void setRateCounter(int _rateCounter) {
        this._rateCounter = _rateCounter;
        put(RateCounter, _rateCounter);
    }

    public boolean isDoNotShowLargeContent() {
        return _isDoNotShowLargeContent;
    }

    public void setDoNotShowLargeContent(boolean doNotShow) {
        _isDoNotShowLargeContent = doNotShow;
        put(DoNotShowLargeContent, doNotShow);
    }

    public int getStoreSortMode() {
        return _storeSortMode;
    }

    public void setStoreSortMode(int mode) {
        _storeSortMode = mode;
        put(StoreSortMode, mode);
    }

    /**
     * Loads stored values, falling back to defaults; stores the first launch date if missing
     */
    public void load() {
        // Reads every persisted setting. Fields without a key here, such as the grid scroll
        // position, keep whatever value they already had.
        _requestDownloadValue = get(RequestDownloadValue, 0);
        _requestDownloadDate = DateTimeHelper.stringToDate(get(RequestDownloadDate, ""));
        _requestNewsValue = get(RequestNewsValue, 0);
        _requestNewsDate = DateTimeHelper.stringToDate(get(RequestNewsDate, ""));
        _requestNewsLastVisitDate = DateTimeHelper.stringToDate(get(RequestNewsLastVisitDate, ""));

        _presentationUUID = get(PresentationUuid, "");
        _mediaPath = get(MediaLibraryPath, "");
        
        _playGamePresetId = get(PlayGamePresetId, Common.DefaultIds.DEFAULT_GAME_ID);
        // With no stored mode, playback falls back to Common.EPlayTypeMode.NORMAL's value, and the
        // preset falls back to Common.DefaultIds.DEFAULT_GAME_ID.
        _playTypeMode = get(PlayTypeMode, Common.EPlayTypeMode.NORMAL.value);
        _playModeNormal = get(PlayModeNormal, 0);
        _storeSortMode = get(StoreSortMode, 0);
        _isRunAutoforwardDays = get(RunAotodorwardDays, false);
        // Defaults to true, so a fresh store reports a first start until setFirstStart(false) has
        // been written.
        _isFirstStart = get(IsFirstStart, true);
        _rateDontShow = get(RateDontShowAgain, false);
        _isDoNotShowLargeContent = get(DoNotShowLargeContent, false);
        _doNotShowMessage = get(DoNotShowMessage, false);
        _doNotShowNews = get(DoNotShowNews, false);
        _rateLaunchCount = get(RateLaunchCount, 0l);
        // The date keys are parsed by DateTimeHelper.stringToDate. The first-launch date is the
        // only parsed date checked for null afterwards.
        _rateDateFirstLaunch = DateTimeHelper.stringToDate(get(RateDateFirstLaunch, ""));
        _dateRemindLaterMessage = DateTimeHelper.stringToDate(get(DateRemindLaterMessage, ""));
        _dateDoNotShowMessage = DateTimeHelper.stringToDate(get(DateDoNotShowMessageStart, ""));
        _jsonForceUpdate = get(JsonForceUpdate, "");
        _rateCounter = get(RateCounter, 0);
        _isShowedAccountAnswer = get(IsShowedAccountAnswer, false);

        _deviceStamp = get(DeviceStamp, "");

        // When no first-launch date came back, the current time is taken and written through at
        // once. Later loads then keep returning the time of that first load rather than the time
        // of each start.
        if (_rateDateFirstLaunch == null) {
            _rateDateFirstLaunch = new Date();
            setRateDateFirstLaunch(_rateDateFirstLaunch);
        }
    }

    /**
     * Saves the presentation id and media path
     */
    public void save() {
        // Writes the two values whose setters do not always persist. Call it after
        // setPresentationUUID or setMediaPath(value, false), or the change is lost when a new
        // instance loads.
        put(PresentationUuid, _presentationUUID);

        put(MediaLibraryPath, _mediaPath);
    }

    public String getDeviceStamp() {
        return "";
    }

    private String findAndSaveDStamp() throws Exception {
        put(DeviceStamp, _deviceStamp);
        return _deviceStamp;
    }

    private String createAndSaveDStamp() {
        put(DeviceStamp, _deviceStamp);
        return _deviceStamp;
    }
}
