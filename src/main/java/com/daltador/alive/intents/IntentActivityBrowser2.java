/*
 * Typed wrapper around an Intent that opens ActivityBrowser2, storing the url, header text,
 * back-button flag, show type, reference name and external-link flag as extras under fixed keys.
 * Getters fall back to true for the back button, false for external links and DEFAULT for show
 * type. openWebLink does nothing when the app is offline or the URL is empty. Otherwise it
 * optionally logs a Flurry event, builds the intent with a URL prepared by FactoryPrepareLink for
 * the locale, and starts the activity.
 */
package com.daltador.alive.intents;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.daltador.alive.common.intents.BaseIntent;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.services.FlurryService;
import com.daltador.alive.ui.activities.ActivityBrowser2;
import com.daltador.alive.utils.FactoryPrepareLink;

import java.util.HashMap;
import java.util.Map;


@SuppressWarnings("WeakerAccess")
public class IntentActivityBrowser2 extends BaseIntent {

    @Override
    protected Class getIntentClass() {
        return ActivityBrowser2.class;
    }

    /**
     * Extra keys; the getter and setter of each property use the same string.
     */
    private final String Url = "url";
    private final String HeaderText = "headerText";
    private final String ShowBackButton = "showBackButton";
    private final String ShowType = "showType";
    private final String RefName = "referenceName";

    private final String OpenLinksExternal = "openExternal";

    /**
     * Show types travel as their int value, so only 0 to 3 can be read back.
     */
    public enum EShowType {
        DEFAULT(0),
        TUTORIAL(1),
        NEWS(2),
        LEARNING_LANGUAGE(3);

        public final int value;

        EShowType(int value) {
            this.value = value;
        }

        /**
         * Scans the constants for a matching value and throws IllegalArgumentException when none
         * matches.
         */
        public static EShowType fromInt(int value) {

            EShowType result = null;

            for (EShowType item : EShowType.values()) {

                if (item.value == value) {
                    result = item;
                    break;
                }
            }

            if (result == null) {
                throw new IllegalArgumentException("EShowType - fromInt");
            }

            return result;
        }
    }

    // <editor-fold desc="> Ctors" >

    public IntentActivityBrowser2(Context context) {
        super(context);
    }

    public IntentActivityBrowser2(Intent intent) {
        super(intent);
    }

    // </editor-fold>

    // <editor-fold desc="> Methods" >

    public IntentActivityBrowser2 setUrl(String url) {

        intent().putExtra(Url, url);

        return this;
    }

    public String getUrl() {
        return intent().getStringExtra(Url);
    }

    public IntentActivityBrowser2 setHeaderText(String headerText) {

        intent().putExtra(HeaderText, headerText);

        return this;
    }

    public String getHeaderText() {
        return intent().getStringExtra(HeaderText);
    }

    public IntentActivityBrowser2 setShowBackButton(boolean back) {

        intent().putExtra(ShowBackButton, back);

        return this;
    }

    public boolean getShowBackButton() {
        // True when the extra is absent.
        return intent().getBooleanExtra(ShowBackButton, true);
    }

    public IntentActivityBrowser2 setShowType(EShowType showType) {

        intent().putExtra(ShowType, showType.value);

        return this;
    }

    public EShowType getShowType() {
        // An absent extra gives 0, which is DEFAULT.
        return EShowType.fromInt(intent().getIntExtra(ShowType, EShowType.DEFAULT.value));
    }

    public String getReferenceName() {
        return intent().getStringExtra(RefName);
    }

    public void setReferenceName(String refName) {
        intent().putExtra(RefName, refName);
    }

    public void setOpenLinksExternal(boolean open) {
        intent().putExtra(OpenLinksExternal, open);
    }

    public boolean isOpenLinksExternal() {
        return intent().getBooleanExtra(OpenLinksExternal, false);
    }

    @Override
    public String getAction() {
        return null;
    }
    // </editor-fold>

    public static final String TUTORIAL_USING_HP = "Using Hello Pal World - The Basics (VIDEO)";
    public static final String TUTORIAL_HOW_TO_USE_PHRASEBOOK = "How to use the Phrasebook";
    public static final String TUTORIAL_HOW_TO_PLAY_GAMES = "how_to_play_games_1";
    public static final String TUTORIAL_NEED_HELP_NAME = "Getting_help";

    // открытие окна с веб-страницей
    public static void openWebLink(String url, String eventName, String flurrytag, Activity activity, String locale) {

        // Offline mode ends the call before the URL is checked or any event is logged.
        if (ContextHelper.getApplication().isOfflineMode(true)) {
            return;
        }

        if(!TextUtils.isEmpty(url)) {

            // The Flurry event is sent only when a non-null event name is given, and always under
            // the "Action Login" name.
            if (eventName != null) {
                // Flurry
                Map<String, String> eventParams = new HashMap<>();
                eventParams.put("Action", eventName);
                FlurryService.logEvent("Action Login", eventParams);
            }

            // Links stay inside the browser, flurrytag is shown as the header, and the back button
            // is on; the reference name and show type are not set.
            IntentActivityBrowser2 intent = new IntentActivityBrowser2(activity);
            intent.setUrl(FactoryPrepareLink.prepare(locale, url));
            intent.setOpenLinksExternal(false);
            intent.setHeaderText(flurrytag);
            intent.setShowBackButton(true);

            activity.startActivity(intent.getRealIntent());
        }
    }
}
