/*
 * Translator backed by RequestGoogleTranslate and guarded by an error counter and a cool-down
 * start stored in the developer settings of AppConfig. Each of translate, speak and
 * fetchTranslation first checks the developer switch that simulates an outage and the cool-down.
 * If either applies, the method returns null or SpeakEntry.EMPTY without sending a request. Each
 * failed call adds one to the counter. Reaching MAX_ERRORS stamps the cool-down start, and
 * isCoolDown then blocks calls for COOL_HOURS before clearing both values.
 */
package com.daltador.alive.servers.translation;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.config.AppConfig;
import com.daltador.alive.servers.central.remote_files.SpeakGetter;

import java.io.File;
import java.util.Calendar;
import java.util.Date;

public class GoogleTranslator extends Translator {
    private static final int MAX_ERRORS = 3;
    private static final int COOL_HOURS = 24;


    public GoogleTranslator(IHPAccountEnvironment environment) {
        super(environment);
    }

    @Override
    public String translate(String text, String lngFrom, String lngTo) {
        String translation = null;

        // Simulation
        boolean simulateGoogleBroken = AppConfig.getInstance().getSettingsDeveloper().isSimulateGoogleBroken();
        if (!simulateGoogleBroken && !isCoolDown()) {
            try {
                RequestGoogleTranslate request =
                        new RequestGoogleTranslate(false)
                                .setText(text).setLngFrom(lngFrom).setLngTo(getLocale(lngTo));

                GoogleTranslation response = request.execute();

                // Only a successful, error-free response yields text. Anything else, including a
                // thrown exception, leaves translation null, and that is counted as an error
                // below.
                if (response != null && response.isSuccessful() && !response.withError()) {
                    translation = response.getText();
                }
            } catch (Exception e) {
                LogWriter.e(e);
            }
            if (translation == null) {
                incrementGoogleError();
            }
        }

        return translation;
    }

    @Override
    public SpeakEntry speak(String text, String lngFrom, UIMessageTranslator.Args messageTranslateArgs) {
        // Simulation
        boolean simulateGoogleBroken = AppConfig.getInstance().getSettingsDeveloper().isSimulateGoogleBroken();
        if (!simulateGoogleBroken && !isCoolDown()) {
            // Empty text or an empty language skips the request and returns SpeakEntry.EMPTY
            // without counting an error.
            if (!StringHelper.isEmpty(text) && !StringHelper.isEmpty(lngFrom)) {
                SpeakEntry result;
                try {
                    SpeakGetter cachedSpeakGetter = getEnvironment().getters().speak(getEnvironment(), text, lngFrom);
                    // A valid cached speech file is reused without a network call. Otherwise any
                    // stale file at that path is deleted, so the request can write a fresh one
                    // there.
                    if (cachedSpeakGetter.isValid()) {
                        result = SpeakEntry.newFileEntry(cachedSpeakGetter.getFile());
                    } else {
                        File file = cachedSpeakGetter.getFile();
                        if (file.exists()){
                            //noinspection ResultOfMethodCallIgnored
                            file.delete();
                        }
                        GoogleTranslation translation = new RequestGoogleTranslate(true).setText(text).setLngFrom(lngFrom).setFile(file).execute();
                        // The response is handed to the caller's args whether or not it succeeded,
                        // even when it is null.
                        messageTranslateArgs.setEntry(translation);

                        if (translation != null && translation.isSuccessful() && !translation.withError()) {
                            // When the response reports a saved speech file, the local cache file
                            // is returned; otherwise the entry falls back to the response's speech
                            // URL.
                            File speakFile = translation.getSpeakFile();
                            if (speakFile != null) {
                                result = SpeakEntry.newFileEntry(file);
                            } else {
                                result = null;
                            }
                            if (result == null) {
                                result = SpeakEntry.newUrlEntry(translation.getSpeakUrl());
                            }
                        } else {
                            result = SpeakEntry.EMPTY;
                        }
                    }
                } catch (Exception e) {
                    // Any exception, including one from the cache lookup, becomes SpeakEntry.EMPTY
                    // and so counts as an error below.
                    LogWriter.e(e);
                    result = SpeakEntry.EMPTY;
                }
                if (result == null || result.equals(SpeakEntry.EMPTY)) {
                    incrementGoogleError();
                }

                return result;
            }
        }

        return SpeakEntry.EMPTY;
    }

    @Override
    public ITranslation fetchTranslation(String text, String lngFrom, String lngTo) {
        ITranslation translation = null;

        // Simulation
        boolean simulateGoogleBroken = AppConfig.getInstance().getSettingsDeveloper().isSimulateGoogleBroken();
        if (!simulateGoogleBroken && !isCoolDown()) {
            try {
                RequestGoogleTranslate request = new RequestGoogleTranslate(false).setText(text).setLngFrom(lngFrom).setLngTo(getLocale(lngTo));

                GoogleTranslation response = request.execute();

                // Unlike translate, this returns the whole response, so the caller also gets the
                // detected language and transcription. A null, unsuccessful or error response ends
                // up null and counts as an error.
                translation = response;
                if (response != null && (!response.isSuccessful() || response.withError())) {
                    translation = null;
                }
            } catch (Exception e) {
                LogWriter.e(e);
            }
            if (translation == null) {
                incrementGoogleError();
            }
        }

        return translation;
    }

    /**
     * Reads, increments and stores the counter. With MAX_ERRORS at 3, a counter at 2 becomes 3, so
     * the cool-down start is stamped with the current time. The counter is reset only by
     * isCoolDown once the window ends.
     */
    private void incrementGoogleError() {
        int nCounter = AppConfig.getInstance().getSettingsDeveloper().getGoogleErrorCounter();
        nCounter++;
        if (nCounter >= MAX_ERRORS) {
            Calendar calendar = Calendar.getInstance();
            AppConfig.getInstance().getSettingsDeveloper().setGoogleCoolDownStart(calendar.getTime());

        }
        AppConfig.getInstance().getSettingsDeveloper().setGoogleErrorCounter(nCounter);
    }

    /**
     * Returns true while a cool-down is active; no stored start means no cool-down.
     */
    private boolean isCoolDown() {
        Date coolDownTime = AppConfig.getInstance().getSettingsDeveloper().getGoogleCoolDownStart();
        if (coolDownTime == null) {
            return false;
        }
        Calendar currentTime = Calendar.getInstance();
        Calendar cdc = Calendar.getInstance();
        cdc.setTime(coolDownTime);
        if (cdc.after(currentTime)) {
            // Cool-down start lies in the future: restart it from now
            AppConfig.getInstance().getSettingsDeveloper().setGoogleCoolDownStart(currentTime.getTime());
            return true;
        }
        // Compares the start with now minus COOL_HOURS. If the start was 10:00, a check at 09:00
        // the next day gives 09:00 the day before, which is not after the start, so calls stay
        // blocked. At 10:01 the next day the window has passed: the counter returns to 0 and the
        // start is cleared.
        currentTime.add(Calendar.HOUR, -COOL_HOURS);
        if (currentTime.after(cdc)) {
            AppConfig.getInstance().getSettingsDeveloper().setGoogleErrorCounter(0);
            AppConfig.getInstance().getSettingsDeveloper().setGoogleCoolDownStart(null);
            return false;
        }
        return true;
    }

}
