/*
 * Holds a user's private app settings read from a JSON string: sound, melody and vibration
 * notification options, banner display, script mode, selected phrase book, daily reward display, a
 * news update date, and two maps for payloads and vocabulary bindings. Each setting is declared
 * once as a static prototype that pairs a JSON key with an optional initial value. Each instance
 * binds that prototype to a member object, and the public getters and setters delegate to it.
 * Objects can only be built through newInstance. The news date is also cached as a Date, so it is
 * parsed at most once per cached value.
 */
package com.daltador.alive.entities.profile;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.payloads.PayloadEntry;
import com.daltador.alive.entities.profile.members.IntPrototype;
import com.daltador.alive.entities.profile.members.MemberInt;
import com.daltador.alive.entities.profile.members.MemberPayloads;
import com.daltador.alive.entities.profile.members.MemberPrototype;
import com.daltador.alive.entities.profile.members.MemberString;
import com.daltador.alive.entities.profile.members.MemberVocabBindings;
import com.daltador.alive.entities.profile.members.StringPrototype;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.chat.helpers.ChatTime;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SocialPrivate extends AbstractChunk {

    //<editor-fold desc="Config">
    private static final MemberPrototype<Map<String, PayloadEntry>> PAYLOADS = new MemberPrototype<>("payloads", new HashMap<>());

    /**
     * Int prototypes with a second argument of 1 (sound, vibration, script mode, daily rewards)
     * start as enabled; those without one rely on the value intP itself supplies.
     */
    private static final IntPrototype NOTIFY_WITH_SOUND = intP("notifyWithSound", 1);
    private static final StringPrototype NOTIFY_SOUND_MELODY = strP("notifySoundMelody", "sp0");
    private static final IntPrototype NOTIFY_WITH_VIBRATION = intP("notifyWithVibration", 1);
    private static final StringPrototype NEWS_UPDATE_DATE = strP("newsUpdateDate");
    private static final MemberPrototype<Map<String, String>> VOCAB_BINDINGS = new MemberPrototype<>("vocabBindings", new HashMap<>());
    private static final IntPrototype SHOW_BANNERS = intP("showBanners");
    private static final IntPrototype SCRIPT_MODE = intP("scriptMode", 1);
    private static final IntPrototype PB_SELECTED = intP("pbSelected");
    private static final IntPrototype DAILY_REWARDS_SHOW = intP("showDailyRewards", 1);
    //</editor-fold>

    private SocialPrivate(JSONObject data) {
        // The superclass constructor finishes with data before any of the member field
        // initializers below run, so every m(...) call and Member* constructor sees a fully built
        // chunk.
        super(data);
    }

    /**
     * Never returns null and never throws on bad input: a blank string, or one whose parse fails
     * (the exception is logged), falls through to an instance wrapping an empty JSONObject.
     */
    public static SocialPrivate newInstance(String jsonString) {
        if (!StringHelper.isEmpty(jsonString))
            try {
                return new SocialPrivate(new JSONObject(jsonString));
            } catch (Exception e) {
                LogWriter.e(e);
            }
        return new SocialPrivate(new JSONObject());
    }


    //<editor-fold desc="members">
    private MemberInt _notifyWithVibration = m(NOTIFY_WITH_VIBRATION);
    /**
     * Unlike the m(...) members, the payload and vocabulary members are built with this, giving
     * them the owning chunk directly.
     */
    private MemberPayloads _payloads = new MemberPayloads(PAYLOADS, this);
    private MemberInt _notifyWithSound = m(NOTIFY_WITH_SOUND);
    private MemberString _notifySoundMelody = m(NOTIFY_SOUND_MELODY);
    private MemberString _newsUpdateDate = m(NEWS_UPDATE_DATE);
    private MemberVocabBindings _vocabBindings = new MemberVocabBindings(VOCAB_BINDINGS, this);
    private MemberInt _showBanners = m(SHOW_BANNERS);
    private MemberInt _scriptMode = m(SCRIPT_MODE);
    private MemberInt _pbSelected = m(PB_SELECTED);
    private MemberInt _dailyRewardsShow = m(DAILY_REWARDS_SHOW);
    //</editor-fold>

    //<editor-fold desc="Payloads & Vocabulary">
    public Map<String, PayloadEntry> getPayloads() {
        return _payloads.get();
    }

    public void setPayloads(Map<String, PayloadEntry> payloads) {
        _payloads.set(payloads);
    }

    public Map<String, String> getVocabBindings() {
        return _vocabBindings.get();
    }

    public void setVocabBindings(Map<String, String> value) {
        _vocabBindings.set(value);
    }    //</editor-fold>

    //<editor-fold desc="global app preferences">
    private Date _newsUpdateDateTemp;

    /**
     * The stored string is parsed only while the cache is empty. On a ParseException the cache
     * gets now minus one week instead, and that fallback is kept for later calls until
     * setNewsUpdateDate replaces it. For example, a call made on the 15th with an unreadable value
     * returns the 8th on every later call, not a moving date.
     */
    public Date getNewsUpdateDate() {
        if (_newsUpdateDateTemp == null) {
            try {
                _newsUpdateDateTemp = ChatTime.toDate(_newsUpdateDate.get());
            } catch (ParseException e) {
                // unparsable stored date: fall back to one week ago
                Calendar cal = Calendar.getInstance();
                cal.add(Calendar.WEEK_OF_YEAR, -1);
                _newsUpdateDateTemp = cal.getTime();
            }
        }
        return _newsUpdateDateTemp;
    }

    /**
     * Writes both the cache and the stored UTC string, so the next getNewsUpdateDate call returns
     * this Date without re-parsing.
     */
    public void setNewsUpdateDate(Date newsUpdateDate) {
        _newsUpdateDateTemp = newsUpdateDate;
        _newsUpdateDate.set(ChatTime.getUtcDate(newsUpdateDate));
    }

    /**
     * Reads the showBanners entry, not a separate notifications key.
     */
    public int showNotifications() {
        return _showBanners.get();
    }

    public void setShowNotifications(int value) {
        _showBanners.set(value);
    }

    /**
     * Reads the scriptMode entry.
     */
    public int getScriptStyle() {
        return _scriptMode.get();
    }

    public void setScriptStyle(int value) {
        _scriptMode.set(value);
    }

    /**
     * Reads the pbSelected entry.
     */
    public int getPhraseBookId() {
        return _pbSelected.get();
    }

    public void setPhraseBookId(int phraseBookId) {
        _pbSelected.set(phraseBookId);
    }

    public int notifyWithSound() {
        return _notifyWithSound.get();
    }

    public void setNotifyWithSound(int value) {
        _notifyWithSound.set(value);
    }

    public int getNotifyWithVibration() {
        return _notifyWithVibration.get();
    }

    public void setNotifyWithVibration(int state) {
        _notifyWithVibration.set(state);
    }

    public String getNotifySoundMelody() {
        return _notifySoundMelody.get();
    }

    public void setNotifySoundMelody(String melody) {
        _notifySoundMelody.set(melody);
    }

    public int showDailyRewards() {
        return _dailyRewardsShow.get();
    }

    public void setDailyRewardsShow(int param) {
        _dailyRewardsShow.set(param);
    }
    //</editor-fold>

}
