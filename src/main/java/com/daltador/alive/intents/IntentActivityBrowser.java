/*
 * Typed wrapper around an Intent that opens ActivityBrowser. Setters store the url, header text,
 * back-button flag, show type, reference name and external-link flag as extras under fixed keys.
 * Getters read them back with defaults: back button true, external links false, show type DEFAULT.
 * getIntent builds a ready intent for a URL passed through FactoryPrepareLink with a locale.
 * openWebLink starts that intent only when the app is not offline and the URL is not empty.
 */
package com.daltador.alive.intents;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.daltador.alive.common.intents.BaseIntent;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.services.FlurryService;
import com.daltador.alive.ui.activities.ActivityBrowser;
import com.daltador.alive.utils.FactoryPrepareLink;

import java.util.HashMap;
import java.util.Map;


@SuppressWarnings("WeakerAccess")
public class IntentActivityBrowser extends BaseIntent {

    @Override
    protected Class getIntentClass() {
        return ActivityBrowser.class;
    }

    /**
     * Extra keys; each getter reads the same key its setter writes, so the two must stay equal.
     */
    private final String Url = "url";
    private final String HeaderText = "headerText";
    private final String ShowBackButton = "showBackButton";
    private final String ShowType = "showType";
    private final String RefName = "referenceName";

    private final String OpenLinksExternal = "openExternal";

    /**
     * Stored in the intent by its value field, not its ordinal, and read back through fromInt.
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
         * Linear search over the four constants. Any value other than 0 to 3 throws
         * IllegalArgumentException, so getShowType fails on an unknown stored int.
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

    public IntentActivityBrowser(Context context) {
        super(context);
    }

    public IntentActivityBrowser(Intent intent) {
        super(intent);
    }

    // </editor-fold>

    // <editor-fold desc="> Methods" >

    public IntentActivityBrowser setUrl(String url) {

        intent().putExtra(Url, url);

        return this;
    }

    public String getUrl() {
        return intent().getStringExtra(Url);
    }

    public IntentActivityBrowser setHeaderText(String headerText) {

        intent().putExtra(HeaderText, headerText);

        return this;
    }

    public String getHeaderText() {
        return intent().getStringExtra(HeaderText);
    }

    public IntentActivityBrowser setShowBackButton(boolean back) {

        intent().putExtra(ShowBackButton, back);

        return this;
    }

    public boolean getShowBackButton() {
        // Defaults to true when the flag was never set.
        return intent().getBooleanExtra(ShowBackButton, true);
    }

    public IntentActivityBrowser setShowType(EShowType showType) {

        intent().putExtra(ShowType, showType.value);

        return this;
    }

    public EShowType getShowType() {
        // A missing extra reads as 0, which maps to DEFAULT.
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

        if (ContextHelper.getApplication().isOfflineMode(true)) {
            return;
        }

        if (TextUtils.isEmpty(url)) {
            return;
        }

        Intent intent = getIntent(url, eventName, flurrytag, activity, locale);
        activity.startActivity(intent);
    }

    /**
     * Returns null for a null or empty URL. When eventName is given, it logs a Flurry "Action
     * Login" event with Action set to that name. flurrytag becomes the header text. Links open
     * inside the browser with a back button; reference name and show type stay unset, so their
     * defaults apply.
     */
    public static Intent getIntent(String url, String eventName, String flurrytag, Activity activity, String locale) {
        if (!TextUtils.isEmpty(url)) {

            if (eventName != null) {
                // Flurry
                Map<String, String> eventParams = new HashMap<>();
                eventParams.put("Action", eventName);
                FlurryService.logEvent("Action Login", eventParams);
            }

            IntentActivityBrowser intent = new IntentActivityBrowser(activity);
            intent.setUrl(FactoryPrepareLink.prepare(locale, url));
            intent.setOpenLinksExternal(false);
            intent.setHeaderText(flurrytag);
            intent.setShowBackButton(true);
            return intent.getRealIntent();
        }
        return null;
    }
}
