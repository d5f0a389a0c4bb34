/*
 * Turns a deep-link URI into an ordered stack of activity intents and starts it as one back stack.
 * The `action` query value picks a parser from a static table, and actions without an entry fall
 * back to DeepLinkParserCommon. open can place MainActivity, on the tab that matches the action,
 * under the parsed screens. Parsers read the account context from a static field that only the
 * constructor sets, so until an instance exists getAccountContext returns null and that null is
 * what the parsers receive. Helpers also build plain MainActivity stacks and a pending intent for
 * notifications.
 */
package com.daltador.alive.servers.notifications;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.UrlQuerySanitizer;
import android.os.Build;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.entities.profile.IAccountContext;
import com.daltador.alive.help_classes.ChooseImageHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.ui.activities.ActivityShare;
import com.daltador.alive.ui.activities.ActivityUtils;
import com.daltador.alive.ui.activities.MainActivity;
import com.daltador.alive.ui.rewards.activity.ActivityRewards;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeepLinksBuilderNew {
    public static final int RESULT_OK = 0;
    public static final int RESULT_ACCOUNT_ERROR = 1;
    public static final int RESULT_BAD_REQUEST = 2;
    private static final String ACTION = "action";
    private static final String ACTION_PROFILE = "profile";
    private static final String ACTION_CHAT = "chat";
    private static final String ACTION_MOMENTS = "moments";
    private static final String ACTION_SETTINGS = "settings";
    private static final String ACTION_GAME = "game";
    private static final String ACTION_DISCOVER = "discover";
    /**
     * Maps each action value to a parser. It is filled once in the static block and only read
     * afterwards. "game" reuses the chat parser. "discover" has no entry, so it goes to the common
     * parser but still gets its own tab in getMainTabByAction.
     */
    private static final Map<String, Functions.IF2<List<Intent>, Context, UrlQuerySanitizer>> PARSERS = new HashMap<>();
    /**
     * Static, so every instance shares it and each constructor call overwrites the value the
     * static parsers will see.
     */
    private static IAccountContext _accountContext;

    static {
        PARSERS.put(ACTION_SETTINGS, DeepLinksBuilderNew::parseSettings);
        PARSERS.put(ACTION_MOMENTS, DeepLinksBuilderNew::parseMoments);
        PARSERS.put(ACTION_CHAT, DeepLinksBuilderNew::parseChat);
        PARSERS.put(ACTION_GAME, DeepLinksBuilderNew::parseChat);
        PARSERS.put(ACTION_PROFILE, DeepLinksBuilderNew::getProfile);
    }

    private static List<Intent> getProfile(Context context, UrlQuerySanitizer request) {
        return new DeepLinkParserProfile(getAccountContext()).parse(context, request);
    }

    /**
     * A DeepLinksException from the chat/game parser is logged and turned into null. open then
     * treats that as an empty stack and opens only MainActivity, while buildIntentsStack hands the
     * null to its caller.
     */
    private static List<Intent> parseChat(Context context, UrlQuerySanitizer request) {
        try {
            DeepLinkParserChatGame parser = new DeepLinkParserChatGame(getAccountContext());
            return parser.parse(context, request);
        } catch (DeepLinksException e) {
            LogWriter.eL(e);
            return null;
        }
    }

    private static List<Intent> parseMoments(Context context, UrlQuerySanitizer request) {
        DeepLinkParserMoments parser = new DeepLinkParserMoments();
        return parser.parse(context, request);
    }

    public DeepLinksBuilderNew(IAccountContext accountContext) {
        _accountContext = accountContext;
    }

    public static IAccountContext getAccountContext() {
        return _accountContext;
    }

    private static List<Intent> parseSettings(Context context, UrlQuerySanitizer request) {
        DeepLinkParserSettings parser = new DeepLinkParserSettings(getAccountContext());
        return parser.parse(context, request);
    }

    /**
     * For example, with "action=chat", closeActivities false and a parser result of [chatIntent],
     * only chatIntent starts. With closeActivities true the stack becomes [Main on tabMainChat,
     * chatIntent]. A URI with no action starts nothing.
     */
    public void open(Context context, String uriString, boolean closeActivities) {
        UrlQuerySanitizer request = new UrlQuerySanitizer(uriString);
        String action = getAction(request);
        if (StringHelper.isEmpty(action))
            return;
        // The URI is parsed a second time inside buildIntentsStack, which also rejects a missing
        // action.
        List<Intent> stack = buildIntentsStack(context, uriString);
        if (stack == null)
            stack = new ArrayList<>();
        if (closeActivities || stack.isEmpty())
            stack.add(0, getMainIntent(context, getMainTabByAction(action)));
        startActivities(context, stack, null);
    }

    /**
     * Returns null when the URI has no action. It may also return null when the selected parser
     * returns null.
     */
    public static List<Intent> buildIntentsStack(Context context, String uriString) {
        UrlQuerySanitizer request = new UrlQuerySanitizer(uriString);
        String action = getAction(request);
        if (StringHelper.isEmpty(action))
            return null;
        Functions.IF2<List<Intent>, Context, UrlQuerySanitizer> parser = PARSERS.get(action);
        if (parser == null)
            parser = new DeepLinkParserCommon()::parse;
        return parser.call(context, request);
    }

    public static Intent getMainIntent(Context context) {
        return getMainIntent(context, MainActivity.getActiveTab());
    }

    private static Intent getMainIntent(Context context, String tag) {
        Intent mainIntent = new Intent(context, MainActivity.class);
        // CLEAR_TOP finishes any activities sitting above an existing MainActivity in the task
        // instead of stacking another copy over them.
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ActivityUtils.addFragment(mainIntent, tag);
        return mainIntent;
    }

    private static String getAction(UrlQuerySanitizer request) {
        return request.getValue(ACTION);
    }

    /**
     * The caller must not pass null, because switching on a null String throws. open rules that
     * out with its isEmpty check first. Profile and unknown actions keep whatever tab MainActivity
     * reports as active.
     */
    private static String getMainTabByAction(String data) {
        switch (data) {
            case ACTION_CHAT:
            case ACTION_GAME:
                return "tabMainChat";
            case ACTION_MOMENTS:
                return "tabMainMoments";
            case ACTION_SETTINGS:
                return "tabMainSettings";
            case ACTION_DISCOVER:
                return "tabDiscover";
            default:
                return MainActivity.getActiveTab();
        }
    }

    public void startDefaultActivity(Context context) {
        List<Intent> intents = new ArrayList<>();
        intents.add(getMainIntent(context));
        startActivities(context, intents, null);
    }

    public void startRewardsActivity(Context context) {
        List<Intent> intents = new ArrayList<>();
        // MainActivity sits under the rewards screen so Back returns to it.
        intents.add(getMainIntent(context));
        intents.add(ActivityRewards.getOpenIntent(context));
        startActivities(context, intents, null);
    }


    public static PendingIntent getMainPendingIntent(Context context, String tag) {
        List<Intent> intents = new ArrayList<>();
        Intent mainIntent = getMainIntent(context);
        intents.add(mainIntent);
        // Android 12 (API 31) requires an explicit mutability flag, so FLAG_IMMUTABLE is added
        // there. Request code 0 with FLAG_CANCEL_CURRENT makes each call cancel the previous
        // matching pending intent before creating a new one.
        if (Build.VERSION.SDK_INT >= 31) {
            return getPendingIntent(context, intents, 0, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_CANCEL_CURRENT, null);
        } else {
            return getPendingIntent(context, intents, 0, PendingIntent.FLAG_CANCEL_CURRENT, null);
        }
    }

    private List<Intent> getShareIntent(Context context, Intent sending, File file) throws DeepLinksException {
        List<Intent> intents = new ArrayList<>();
        intents.add(getMainIntent(context, "tabMainChat"));

        Intent intent = new Intent(context, ActivityShare.class);
        int shareType;
        String shareData;
        ArrayList<String> shareList;

        if (sending.getType().startsWith("text/plain")) {
            shareType = 1;
            shareData = sending.getStringExtra(Intent.EXTRA_TEXT);
            intent.putExtra("ShareData", shareData);
        } else if (Intent.ACTION_SEND_MULTIPLE.equals(sending.getAction())) {
            shareType = 3;
            ArrayList<Uri> imageUris = sending.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
            shareList = new ArrayList<>(imageUris.size());
            for (Uri u : imageUris) {
                shareList.add(ChooseImageHelper.getRealImagePath(u, file));
            }
            intent.putStringArrayListExtra("ShareData", shareList);
        } else if (Intent.ACTION_SEND.equals(sending.getAction())) {
            shareType = 2;
            Uri imageUri = sending.getParcelableExtra(Intent.EXTRA_STREAM);
            shareData = ChooseImageHelper.getRealImagePath(imageUri, file);
            intent.putExtra("ShareData", shareData);
        } else {
            shareType = 0;
        }
        intent.putExtra("ShareType", shareType);
        if (shareType == 0) {
            throw error(RESULT_BAD_REQUEST);
        }

        intents.add(intent);
        return intents;
    }

    private static void startActivities(Context context, List<Intent> intents, Bundle options) {
        // A null or empty list is a silent no-op, which also guards the array[array.length - 1]
        // access below.
        if (intents == null || intents.isEmpty())
            return;

        Intent[] array = intents.toArray(new Intent[intents.size()]);
        // The last intent in the array is the one shown; the earlier ones form its back stack.
        if (!ContextCompat.startActivities(context, array, options)) {
            // в противном случае не будет кнопки Back, но попасть на нужный экран все же можно
            context.startActivity(new Intent(array[array.length - 1]));
        }
    }

    private static PendingIntent getPendingIntent(Context context, List<Intent> intents, int requestCode, int flags, Bundle options) {
        // Returns null for a null or empty list instead of asking the system for an empty activity
        // stack.
        if (intents == null || intents.isEmpty())
            return null;

        Intent[] array = intents.toArray(new Intent[intents.size()]);
        // As with startActivities, the last intent is the visible screen and the earlier ones
        // become its back stack.
        return PendingIntent.getActivities(context, requestCode, array, flags, options);
    }

    private static DeepLinksException error(int code) {
        return new DeepLinksException(code);
    }
}
