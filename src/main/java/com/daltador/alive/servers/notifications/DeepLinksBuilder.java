/*
 * Turns deep-link URLs, chat notification messages, share intents and push data into ordered
 * stacks of activity intents, then either starts them or wraps them in a PendingIntent for a
 * notification. Every builder method appends to the instance's _intents list, usually putting a
 * MainActivity intent with a chosen tab first so the target screen sits above the main screen in
 * the back stack. Public entry points build the stack, then hand the whole list to
 * ContextCompat.startActivities or PendingIntent.getActivities. The int-returning ones turn a
 * thrown DeepLinksException into its code and return RESULT_OK otherwise. URL routing reads the
 * query parameters action, subaction and subaction1, each one level more specific than the last.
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
import com.daltador.alive.entities.profile.IAccountContext;
import com.daltador.alive.help_classes.ChooseImageHelper;
import com.daltador.alive.ui.activities.ActivityAttachEmail;
import com.daltador.alive.ui.activities.ActivityChatMessage;
import com.daltador.alive.ui.activities.ActivityDialogues;
import com.daltador.alive.ui.activities.ActivityLiveNotice;
import com.daltador.alive.ui.activities.ActivityLivePlay;
import com.daltador.alive.ui.activities.ActivityMomentInfo;
import com.daltador.alive.ui.activities.ActivityNotice;
import com.daltador.alive.ui.activities.ActivitySettings;
import com.daltador.alive.ui.activities.ActivityShare;
import com.daltador.alive.ui.activities.ActivityUtils;
import com.daltador.alive.ui.activities.ActivityVerifyDocument;
import com.daltador.alive.ui.activities.ActivityVerifyPhone;
import com.daltador.alive.ui.activities.MainActivity;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class DeepLinksBuilder {
    /**
     * Return codes of the int-returning entry points; the two error codes travel inside
     * DeepLinksException from the add methods up to them.
     */
    public static final int RESULT_OK = 0;
    public static final int RESULT_ACCOUNT_ERROR = 1;
    public static final int RESULT_BAD_REQUEST = 2;
    /**
     * Ordered activity stack being built: index 0 ends up at the bottom of the back stack and the
     * last entry is shown. The only code in this class that clears it is the failure path of
     * getPendingIntent(Context, String, int), so each call on the same instance appends to
     * whatever earlier calls left.
     */
    private final List<Intent> _intents = new ArrayList<>();
    private final IAccountContext _accountContext;
    /**
     * URL schemes recognized by isUrlDeeplink; momentDeepLink and livesDeepLink build their links
     * with the first one. buildStack does not look at the scheme, only at the query parameters.
     */
    private static final String HP_PREFIX = "hellopal://";
    private static final String LP_PREFIX = "languagepal://";
    private static final String TP_PREFIX = "travelpal://";
    private static final String PAL_APP_PREFIX = "palapp://";
    /**
     * Values of the action query parameter; buildStack lowercases the parameter value before
     * comparing it with these.
     */
    private static final String ACTION_DISCOVER = "discover";
    private static final String ACTION_UPDATE = "add";
    private static final String ACTION_PROFILE = "profile";
    private static final String ACTION_MOMENTS = "moments";
    private static final String ACTION_LIVES = "lives";
    private static final String ACTION_CHAT = "chat";
    private static final String ACTION_GAME = "game";
    private static final String ACTION_LESSON = "lesson";
    private static final String ACTION_STICKERS = "stickers";
    private static final String ACTION_INVITE = "invite";
    private static final String ACTION_SETTINGS = "settings";
    private static final String ACTION_TP_GUIDE = "tpguide";

    /**
     * Values of the subaction parameter, matched case-sensitively because getValue returns the
     * value as given and the switch statements compare it unchanged.
     */
    private static final String SUBACTION_PROFILE = "profile";
    private static final String SUBACTION_POPULAR = "popular";
    private static final String SUBACTION_ALL = "all";
    private static final String SUBACTION_FOLLOWED = "followed";
    private static final String SUBACTION_CREATE = "create";
    private static final String SUBACTION_NOTICE = "notice";
    private static final String SUBACTION_AUDIOPACK = "audiopacks";
    private static final String SUBACTION_INVITE = "invite";
    private static final String SUBACTION_NEWS = "news";
    private static final String SUBACTION_TUTORIALS = "tutorials";

    private static final String SUBACTION_PROFILE_SETTINGS = "profile_settings";
    private static final String SUBACTION_MANAGE_ACCOUNT = "manageaccount";
    private static final String SUBACTION_LANGUAGES = "language";
    private static final String SUBACTION_TRUST_AND_CONFIRM = "trustandcconfirm";
    private static final String SUBACTION_NOTIFICATIONS = "notifications";
    private static final String SUBACTION_IGNORED_LIST = "ignored_list";
    private static final String SUBACTION_TRASH_SETTINGS = "trash_settings";
    private static final String SUBACTION_ABOUT = "about";
    private static final String SUBACTION_WALLET = "wallet";
    private static final String SUBACTION_LEARNING = "learning";
    /**
     * Values of the subaction1 parameter, the deepest routing level, read by the settings, notice
     * and live handlers.
     */
    private static final String SUBACTION1_COMMENTS = "comments";
    private static final String SUBACTION1_LIKES = "likes";
    private static final String SUBACTION1_FOLLOWS = "follows";

    private static final String SUBACTION1_MANAGE = "manage";
    private static final String SUBACTION1_CHANGE_EMAIL = "changemail";
    private static final String SUBACTION1_CHANGE_PASSWORD = "changepassword";
    private static final String SUBACTION1_PHONE_VERIFICATION = "phoneverification";
    private static final String SUBACTION1_EMAIL_VERIFICATION = "emailverification";
    private static final String SUBACTION1_DOC_VERIFICATION = "docverification";
    private static final String SUBACTION1_LICENSE = "license";
    private static final String SUBACTION1_DETAILS = "details";
    private static final String SUBACTION1_PAY = "pay";
    private static final String SUBACTION1_OFFICIAL = "officials";
    private static final String SUBACTION1_SETTINGS = "settings";

    private static final String POST_ID = "postId";
    private static final String COMMENT_ID = "commentId";
    private static final String ID = "id";

    public DeepLinksBuilder(IAccountContext accountContext) {
        _accountContext = accountContext;
    }

    public IAccountContext getAccountContext() {
        return _accountContext;
    }

    private void addNextIntent(Intent intent) {
        _intents.add(intent);
    }

    /**
     * Shows the main screen on whatever tab MainActivity currently reports as active.
     */
    public void startDefaultActivity(Context context) {
        addMainIntent(context);
        startActivities(context);
    }

    /**
     * A null Uri becomes a null string, which buildStack treats like an empty location and routes
     * to the main screen.
     */
    public int startActivities(Context context, Uri uri) {
        return startActivities(context, uriToString(uri));
    }


    /**
     * Entry for a chat notification intent rather than a URL; a message that does not name a
     * one-to-one chat yields RESULT_BAD_REQUEST and nothing is started.
     */
    public int startActivities(Context context, Intent extras) {
        try {
            addChatIntent(context, extras);
            startActivities(context);
            return RESULT_OK;
        } catch (DeepLinksException ex) {
            return ex.getCode();
        }
    }

    /**
     * Opens the main screen on the chat tab; nothing here throws, so it returns RESULT_OK.
     */
    public int startChat(Context context) {
        addMainIntent(context, "tabMainChat");
        startActivities(context);
        return RESULT_OK;
    }

    private static String uriToString(Uri uri) {
        return uri == null ? null : uri.toString();
    }

    /**
     * If routing throws, startActivities is skipped and nothing is launched, but the intents added
     * before the throw stay in _intents.
     */
    public int startActivities(Context context, String url) {
        try {
            buildStack(context, url);
            startActivities(context);
            return RESULT_OK;
        } catch (DeepLinksException ex) {
            return ex.getCode();
        }
    }

    /**
     * Builds the chat tab plus ActivityShare from an incoming share intent; an unsupported share
     * returns RESULT_BAD_REQUEST without launching anything.
     */
    public int startShareActivity(Context context, Intent sendIntent, File fileDirectory) {
        try {
            addShareIntent(context, sendIntent, fileDirectory);
            startActivities(context);
            return RESULT_OK;
        } catch (DeepLinksException ex) {
            return ex.getCode();
        }
    }

    /**
     * Launches a single MainActivity carrying the push action, result and title; no main-tab
     * intent goes before it.
     */
    public int startPushActivity(Context context, int action, String result, String title) {
        addPushIntent(context, action, result, title);
        startActivities(context);
        return RESULT_OK;
    }

    public static String momentDeepLink(int type) {
        switch (type) {
            case 0:
                return HP_PREFIX + "open?action=" + ACTION_MOMENTS + "&subaction=" + SUBACTION_NOTICE + "&subaction1=" + SUBACTION1_FOLLOWS;
            case 1:
                return HP_PREFIX + "open?action=" + ACTION_MOMENTS + "&subaction=" + SUBACTION_NOTICE + "&subaction1=" + SUBACTION1_LIKES;
            case 2:
            case 5:
            case 6:
            case 10:
                return HP_PREFIX + "open?action=" + ACTION_MOMENTS + "&subaction=" + SUBACTION_NOTICE + "&subaction1=" + SUBACTION1_COMMENTS;
            default:
                return null;
        }
    }

    /**
     * Only type 2 has a link, the officials notice, which addLiveIntent turns into
     * ActivityLiveNotice with Type 2; any other type returns null.
     */
    public static String livesDeepLink(int type) {
        switch (type) {
            case 2:
                return HP_PREFIX + "open?action=" + ACTION_LIVES + "&subaction=" + SUBACTION_NOTICE + "&subaction1=" + SUBACTION1_OFFICIAL;
            default:
                return null;
        }
    }

    /**
     * Reads the subaction parameter and routes within settings with it.
     */
    private void addSettingsIntent(Context context, UrlQuerySanitizer uri) {
        addSettingsIntent(context, uri, uri.getValue("subaction"));
    }

    /**
     * Always puts MainActivity on its current tab first, then the settings page for the subaction.
     * With no subaction, a second MainActivity intent on the settings tab follows. An unknown
     * subaction adds nothing more, leaving only the first main intent.
     */
    private void addSettingsIntent(Context context, UrlQuerySanitizer uri, final String action) {
        addMainIntent(context);
        // This check must come before the switch: a switch on a null String throws
        // NullPointerException, and getValue returns null when subaction is absent.
        if (StringHelper.isEmpty(action)) {
            addMainIntent(context, "tabMainSettings");
            return;
        }
        switch (action) {
            case SUBACTION_PROFILE_SETTINGS:
                addProfileSettingsIntent(context, uri);
                break;
            case SUBACTION_MANAGE_ACCOUNT:
                addAccountManagementSettingsIntent(context, uri);
                break;
            case SUBACTION_LANGUAGES:
                addLanguagesSettingsIntent(context);
                break;
            case SUBACTION_TRUST_AND_CONFIRM:
                addTrustAndConfirmIntent(context, uri);
                break;
            case SUBACTION_NOTIFICATIONS:
                addNotificationsSettingsIntent(context);
                break;
            case SUBACTION_IGNORED_LIST:
                addIgnoredListIntent(context);
                break;
            case SUBACTION_TRASH_SETTINGS:
                addTrashSettingsIntent(context);
                break;
            case SUBACTION_ABOUT:
                addSettingsAboutIntent(context, uri);
                break;
            case SUBACTION_WALLET:
                addWalletIntent(context, uri);
                break;
        }
    }

    /**
     * Opens the settings tab.
     */
    private void addWalletIntent(Context context, UrlQuerySanitizer uri) {
        addMainIntent(context, "tabMainSettings");
    }

    /**
     * Only the first subaction1 pair is read, because the loop breaks after it whatever its value.
     * The value license opens the license page; any other value, or no pair at all, falls back to
     * the About page.
     */
    private void addSettingsAboutIntent(Context context, UrlQuerySanitizer uri) {
        Intent intent = null;
        for (UrlQuerySanitizer.ParameterValuePair pair : uri.getParameterList()) {
            if (!pair.mParameter.equals("subaction1"))
                continue;
            switch (pair.mValue) {
                case SUBACTION1_LICENSE:
                    intent = ActivitySettings.createOpenLicenseIntent(context);
                    break;
            }
            break;
        }
        addNextIntent(intent == null ? ActivitySettings.createOpenAboutSettingsIntent(context) : intent);
    }

    private void addTrashSettingsIntent(Context context) {
        addNextIntent(ActivitySettings.createOpenChatSettingsIntent(context));
    }

    private void addIgnoredListIntent(Context context) {
        addNextIntent(ActivitySettings.createOpenBlockedIntent(context));
    }

    private void addLanguagesSettingsIntent(Context context) {
        addNextIntent(ActivitySettings.createEditLanguagesIntent(context));
    }

    private void addNotificationsSettingsIntent(Context context) {
        addNextIntent(ActivitySettings.createOpenNotificationsSettingsIntent(context));
    }

    /**
     * Same first-subaction1 rule: changepassword or changemail each pick a page, and anything else
     * uses the account management page. The change-email link opens ActivityAttachEmail directly
     * rather than a settings page.
     */
    private void addAccountManagementSettingsIntent(Context context, UrlQuerySanitizer uri) {
        Intent intent = null;
        for (UrlQuerySanitizer.ParameterValuePair pair : uri.getParameterList()) {
            if (!pair.mParameter.equals("subaction1"))
                continue;
            switch (pair.mValue) {
                case SUBACTION1_CHANGE_PASSWORD:
                    intent = ActivitySettings.createOpenChangePasswordIntent(context);
                    break;
                case SUBACTION1_CHANGE_EMAIL:
                    intent = new Intent(context, ActivityAttachEmail.class);
                    break;
            }
            break;
        }
        addNextIntent(intent == null ? ActivitySettings.createOpenAccountManagementSettingsIntent(context) : intent);
    }

    private void addProfileSettingsIntent(Context context, UrlQuerySanitizer uri) {
        addMainIntent(context, "tabMainSettings");
    }

    /**
     * The first subaction1 chooses phone, email or document verification; no match falls back to
     * the trust confirmation settings page.
     */
    private void addTrustAndConfirmIntent(Context context, UrlQuerySanitizer uri) {
        Intent intent = null;
        for (UrlQuerySanitizer.ParameterValuePair pair : uri.getParameterList()) {
            if (!pair.mParameter.equals("subaction1"))
                continue;
            switch (pair.mValue) {
                case SUBACTION1_PHONE_VERIFICATION:
                    intent = new Intent(context, ActivityVerifyPhone.class);
                    break;
                case SUBACTION1_EMAIL_VERIFICATION:
                    intent = new Intent(context, ActivityAttachEmail.class);
                    break;
                case SUBACTION1_DOC_VERIFICATION:
                    intent = new Intent(context, ActivityVerifyDocument.class);
                    break;
            }
            break;
        }
        addNextIntent(intent == null ? ActivitySettings.createOpenTrustConfirmationIntent(context) : intent);
    }

    /**
     * Wraps a result code so the add methods can abort routing and the entry points can return
     * that code.
     */
    private static DeepLinksException error(int code) {
        return new DeepLinksException(code);
    }

    /**
     * Always adds the chat tab first. The owner parameter must equal the signed-in account ID: a
     * different owner, or a missing one while an id is present, throws RESULT_ACCOUNT_ERROR, since
     * equals returns false for null. The dialogue comes from id, or from chatid when id is empty.
     * If neither yields an intent, RESULT_BAD_REQUEST is thrown with the chat-tab intent already
     * in _intents.
     */
    private void addChatIntent(Context context, UrlQuerySanitizer uri, final String action) throws DeepLinksException {

        addMainIntent(context, "tabMainChat");
        String accountID = uri.getValue("owner");
        String dialogueID = uri.getValue("id");

        // With neither owner nor id, the link only opens the chat list, and a second chat-tab
        // MainActivity intent is appended after the first.
        if (StringHelper.isEmpty(accountID) && StringHelper.isEmpty(dialogueID)) {
            addMainIntent(context, "tabMainChat");
            return;
        }
        if (!getAccountContext().getAccountID().equals(accountID))
            throw error(RESULT_ACCOUNT_ERROR);

        // The game action passes subject 4 to the dialogue, while chat and lesson pass 0. The
        // subject only reaches ActivityDialogues when an id is given, not on the chatid route.
        int subject;
        switch (action) {
            case ACTION_GAME:
                subject = 4;
                break;
            default:
                subject = 0;
        }
        Intent chatIntent = null;
        if (StringHelper.isEmpty(dialogueID)) {
            String tag = uri.getValue("chatid");
            if (!StringHelper.isEmpty(tag)) {
                chatIntent = ActivityDialogues.createIntent(context, tag);
            }
        } else {
            chatIntent = ActivityDialogues.createIntent(context, dialogueID, subject);
        }
        if (chatIntent == null)
            throw error(RESULT_BAD_REQUEST);
        addNextIntent(chatIntent);
    }

    /**
     * Chat notification route, where the message arrives as a serializable extra. Only a message
     * with no group ID and a user ID other than "1" opens ActivityChatMessage for that user. Any
     * other message, or a missing extra, throws RESULT_BAD_REQUEST.
     */
    private void addChatIntent(Context context, Intent intent) throws DeepLinksException {
        addMainIntent(context, "tabMainChat");
        Intent chatIntent = null;
        if (intent.hasExtra("EXTRA_NOTIFY_CONTENT")) {
            V2TIMMessage msg = (V2TIMMessage) intent.getSerializableExtra("EXTRA_NOTIFY_CONTENT");
            // The extra is removed from the caller's intent, so passing the same intent again
            // finds no message and fails with RESULT_BAD_REQUEST.
            intent.removeExtra("EXTRA_NOTIFY_CONTENT");
            if (msg.getGroupID() == null && msg.getUserID() != null && !("1").equals(msg.getUserID())) {
                chatIntent = ActivityChatMessage.createIntent(context, msg.getUserID());
            }
        }
        if (chatIntent == null)
            throw error(RESULT_BAD_REQUEST);
        addNextIntent(chatIntent);
    }

    /**
     * Keeps whichever tab MainActivity currently reports as active.
     */
    private DeepLinksBuilder addMainIntent(Context context) {
        return addMainIntent(context, MainActivity.getActiveTab());
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP finishes any activities above an existing MainActivity in the task
     * instead of stacking them under the new screens, and ActivityUtils.addFragment records which
     * tab to show. Returns this so calls can be chained.
     */
    private DeepLinksBuilder addMainIntent(Context context, String activeTab) {
        Intent mainIntent = new Intent(context, MainActivity.class);
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ActivityUtils.addFragment(mainIntent, activeTab);
        addNextIntent(mainIntent);
        return this;
    }

    /**
     * Variant that first copies all extras of the given intent into the main intent; a null intent
     * contributes none.
     */
    private DeepLinksBuilder addMainIntent(Context context, String activeTab, Intent intent) {
        Intent mainIntent = new Intent(context, MainActivity.class);
        if (intent != null)
            mainIntent.putExtras(intent);
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ActivityUtils.addFragment(mainIntent, activeTab);
        addNextIntent(mainIntent);
        return this;
    }

    /**
     * Builds the chat tab plus the dialogue screen and wraps the whole stack, with the given
     * bundle's extras added to the dialogue intent. A chatType of 100 selects chatId as the
     * dialogue; any other type selects userId.
     */
    public PendingIntent getChatPendingIntent(Context context, String userId, String chatId,
                                              int chatType, Bundle bundle) {
        final int flags;
        addMainIntent(context, "tabMainChat");
        String dialogueId = chatType == 100 ? chatId : userId;
        Intent intent = ActivityDialogues.createIntent(context, dialogueId, chatType);
        intent.putExtras(bundle);
        addNextIntent(intent);
        // From Android 12 (API 31) a PendingIntent must declare its mutability, so FLAG_IMMUTABLE
        // is used there together with FLAG_UPDATE_CURRENT so the current extras are kept; older
        // versions cancel any earlier matching PendingIntent instead. The live and moment
        // builders below make the same choice.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flags = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
        } else {
            flags = PendingIntent.FLAG_CANCEL_CURRENT;
        }

        // Extras do not tell pending intents apart, so each dialogue gets its own request code.
        return getPendingIntent(context, _intents, Objects.hashCode(dialogueId), flags, null);
    }

    /**
     * Lives tab under ActivityLivePlay for the stream url, uid and avatar. Unlike the chat
     * builder, every request made through getPendingIntent(Context, int) uses request code 0.
     */
    public PendingIntent getLivePendingIntent(Context context, String url,
                                              int uid, String avatar) {
        final int flags;
        addMainIntent(context, "tabMainLives");
        Intent intent = ActivityLivePlay.createIntent(context, url, uid, avatar);
        addNextIntent(intent);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flags = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
        } else {
            flags = PendingIntent.FLAG_CANCEL_CURRENT;
        }
        return getPendingIntent(context, flags);
    }

    /**
     * Same shape as the live builder, but ActivityMomentInfo for the moment id and nickname sits
     * on the lives tab.
     */
    public PendingIntent getMomentPendingIntent(Context context, int id,
                                              String nickname) {
        final int flags;
        addMainIntent(context, "tabMainLives");
        Intent intent = ActivityMomentInfo.createIntent(context, id, nickname);
        addNextIntent(intent);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flags = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
        } else {
            flags = PendingIntent.FLAG_CANCEL_CURRENT;
        }
        return getPendingIntent(context, flags);
    }

    /**
     * Chat tab under ActivityLiveNotice created with 5. On Android 12 and later only
     * FLAG_IMMUTABLE is set, without FLAG_UPDATE_CURRENT, so a matching PendingIntent that already
     * exists comes back with its original extras.
     */
    public PendingIntent getHelperPendingIntent(Context context) {
        final int flags;
        addMainIntent(context, "tabMainChat");
        Intent intent = ActivityLiveNotice.createIntent(context, 5);
        addNextIntent(intent);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flags = PendingIntent.FLAG_IMMUTABLE;
        } else {
            flags = PendingIntent.FLAG_CANCEL_CURRENT;
        }

        return getPendingIntent(context, flags);
    }

    /**
     * Builds the stack for a location URL and wraps it with request code 0, passing target as the
     * PendingIntent flags. A routing error discards everything collected so far, including intents
     * from earlier calls, and falls back to the main screen on its active tab, so the caller gets
     * that screen instead of an error code.
     */
    public PendingIntent getPendingIntent(Context context, String location, int target) {
        try {
            buildStack(context, location);
        } catch (DeepLinksException ex) {
            _intents.clear();
            addMainIntent(context);
        }
        return getPendingIntent(context, _intents, 0, target, null);
    }

    private void buildStack(Context context, String location) throws DeepLinksException {
        if (!StringHelper.isEmpty(location)) {
            final UrlQuerySanitizer url = new UrlQuerySanitizer(location);
            for (UrlQuerySanitizer.ParameterValuePair pair : url.getParameterList()) {
                if ("action".equals(pair.mParameter.toLowerCase())) {
                    String action = pair.mValue.toLowerCase();
                    switch (action) {
                        case ACTION_MOMENTS:
                            addMomentsIntent(context, url);
                            break;
                        case ACTION_LIVES:
                            addLivesIntent(context, url);
                            break;
                        case ACTION_CHAT:
                        case ACTION_GAME:
                        case ACTION_LESSON:
                            addChatIntent(context, url, action);
                            break;
                        case ACTION_SETTINGS:
                            addSettingsIntent(context, url);
                            break;
                    }
                    break;
                }
            }
        } else {
            addMainIntent(context);
        }
        // Covers unknown actions, URLs with no action parameter, and handlers that add nothing,
        // such as addLivesIntent with an unknown subaction.
        if (_intents.isEmpty())
            addMainIntent(context);
    }

    private void addMomentsIntent(Context context, UrlQuerySanitizer uri) {
        addMomentsIntent(context, uri, uri.getValue("subaction"));
    }

    /**
     * No subaction opens the moments tab. Profile, all, popular, followed and create each open
     * that tab too, notice opens ActivityNotice, and an unknown subaction adds nothing.
     */
    private void addMomentsIntent(Context context, UrlQuerySanitizer uri, final String action) {
        if (StringHelper.isEmpty(action)) {
            addMainIntent(context, "tabMainMoments");
            return;
        }
        switch (action) {
            case SUBACTION_PROFILE:
                addProfileIntent(context, uri);
                break;
            case SUBACTION_ALL:
                addAllMomentsIntent(context, uri);
                break;
            case SUBACTION_POPULAR:
                addPopularMomentsIntent(context, uri);
                break;
            case SUBACTION_FOLLOWED:
                addFollowedIntent(context, uri);
                break;
            case SUBACTION_CREATE:
                addMomentCreateIntent(context, uri);
                break;
            case SUBACTION_NOTICE:
                addNoticeIntent(context, uri);
                break;
        }
    }

    private void addLivesIntent(Context context, UrlQuerySanitizer uri) {
        addLivesIntent(context, uri, uri.getValue("subaction"));
    }

    /**
     * Only the notice subaction has a handler. An empty subaction opens the lives tab, and any
     * other value adds nothing, leaving buildStack's fallback to supply the main screen if the
     * list is still empty.
     */
    private void addLivesIntent(Context context, UrlQuerySanitizer uri, final String action) {
        if (StringHelper.isEmpty(action)) {
            addMainIntent(context, "tabMainLives");
            return;
        }
        switch (action) {
            case SUBACTION_NOTICE:
                addLiveIntent(context, uri);
                break;
        }
    }

    private void addMomentCreateIntent(Context context, UrlQuerySanitizer uri) {
        addMainIntent(context, "tabMainMoments");
    }

    private void addFollowedIntent(Context context, UrlQuerySanitizer uri) {
        addMainIntent(context, "tabMainMoments");
    }

    private void addPopularMomentsIntent(Context context, UrlQuerySanitizer uri) {
        addMainIntent(context, "tabMainMoments");
    }

    private void addAllMomentsIntent(Context context, UrlQuerySanitizer uri) {
        addMainIntent(context, "tabMainMoments");
    }

    /**
     * Puts MainActivity on its active tab underneath ActivityNotice.
     */
    private void addNoticeIntent(Context context, UrlQuerySanitizer uri) {
        addMainIntent(context);
        for (UrlQuerySanitizer.ParameterValuePair pair : uri.getParameterList()) {
            if (!pair.mParameter.equals("subaction1"))
                continue;
            switch (pair.mValue) {
                case SUBACTION1_FOLLOWS:
                    break;
                case SUBACTION1_COMMENTS:
                    break;
                case SUBACTION1_LIKES:
                    break;
            }
            break;
        }
        addNextIntent(ActivityNotice.createIntent(context));
    }

    /**
     * Lives tab under ActivityLiveNotice; when the first subaction1 is officials, the intent
     * carries Type 2, the same number livesDeepLink uses for that link.
     */
    private void addLiveIntent(Context context, UrlQuerySanitizer uri) {
        addMainIntent(context, "tabMainLives");
        Intent intent = ActivityLiveNotice.createIntent(context);
        for (UrlQuerySanitizer.ParameterValuePair pair : uri.getParameterList()) {
            if (!pair.mParameter.equals("subaction1"))
                continue;
            switch (pair.mValue) {
                case SUBACTION1_OFFICIAL:
                    intent.putExtra("Type", 2);
                    break;
            }
            break;
        }
        if (intent != null) {
            addNextIntent(intent);
        }
    }

    private void addProfileIntent(Context context, UrlQuerySanitizer uri) {
        addMainIntent(context, "tabMainMoments");
    }


    /**
     * Bare MainActivity intent with no tab and no CLEAR_TOP flag; the push data rides in the
     * Action, Result and Title extras.
     */
    private void addPushIntent(Context context, int action, String result, String title) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("Action", action);
        intent.putExtra("Result", result);
        intent.putExtra("Title", title);
        addNextIntent(intent);
    }

    /**
     * Maps the incoming share to ShareType and ShareData. A text/plain MIME type gives 1 with the
     * text, ACTION_SEND_MULTIPLE gives 3 with a list of strings, and ACTION_SEND gives 2 with one
     * string. The MIME check runs first, so a multiple send typed text/plain is treated as text.
     * Any other case keeps 0 and throws RESULT_BAD_REQUEST after the chat-tab intent has already
     * been added.
     */
    private void addShareIntent(Context context, Intent sendIntent, File fileDirectory) throws DeepLinksException {
        addMainIntent(context, "tabMainChat");

        Intent intent = new Intent(context, ActivityShare.class);
        String type = sendIntent.getType();
        int shareType = 0;
        if (type.startsWith("text/plain")) {
            intent.putExtra("ShareData", sendIntent.getStringExtra(Intent.EXTRA_TEXT));
            shareType = 1;
        } else if (Intent.ACTION_SEND_MULTIPLE.equals(sendIntent.getAction())) {
            // Each stream Uri goes through ChooseImageHelper.getRealImagePath with fileDirectory,
            // and the resulting strings are passed to ActivityShare as one list.
            ArrayList<Uri> imageUris = sendIntent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
            ArrayList<String> list = new ArrayList<>(imageUris.size());
            for (Uri uri : imageUris) {
                list.add(ChooseImageHelper.getRealImagePath(uri, fileDirectory));
            }
            intent.putStringArrayListExtra("ShareData", list);
            shareType = 3;
        } else if (Intent.ACTION_SEND.equals(sendIntent.getAction())) {
            Uri imageUri = sendIntent.getParcelableExtra(Intent.EXTRA_STREAM);
            intent.putExtra("ShareData", ChooseImageHelper.getRealImagePath(imageUri, fileDirectory));
            shareType = 2;
        }
        intent.putExtra("ShareType", shareType);
        if (shareType == 0)
            throw error(RESULT_BAD_REQUEST);
        addNextIntent(intent);
    }

    private void startActivities(Context context) {
        startActivities(context, _intents, null);
    }

    /**
     * Launches the whole list as one back stack, with the first intent at the bottom. If
     * ContextCompat.startActivities reports that it could not, only a copy of the last intent is
     * started, so the target screen still opens without the screens beneath it. A null or empty
     * list starts nothing.
     */
    private static void startActivities(Context context, List<Intent> intents, Bundle options) {
        if (intents != null && !intents.isEmpty()) {
            Intent[] target = new Intent[intents.size()];
            target = intents.toArray(target);
            if (!ContextCompat.startActivities(context, target, options)) {
                context.startActivity(new Intent(target[target.length - 1]));
            }
        }
    }

    /**
     * The live, moment and helper builders all go through here with request code 0.
     */
    private PendingIntent getPendingIntent(Context context, int flags) {
        return getPendingIntent(context, _intents, 0, flags, null);
    }

    /**
     * Returns null for an empty list. Otherwise PendingIntent.getActivities wraps the stack with
     * the last intent on top, and requestCode together with flags decides whether an existing
     * PendingIntent is reused, updated or replaced.
     */
    private static PendingIntent getPendingIntent(Context context, List<Intent> intents, int requestCode, int flags, Bundle options) {
        if (intents != null && !intents.isEmpty()) {
            Intent target[] = new Intent[intents.size()];
            target = intents.toArray(target);
            return PendingIntent.getActivities(context, requestCode, target, flags, options);
        }
        return null;
    }

    /**
     * True when the URL starts with one of the four app schemes, compared case-sensitively; null
     * and empty strings give false.
     */
    public static boolean isUrlDeeplink(String url) {
        return url != null && !url.isEmpty() && (url.startsWith(HP_PREFIX) == true
                || url.startsWith(LP_PREFIX) == true || url.startsWith(TP_PREFIX) == true
                || url.startsWith(PAL_APP_PREFIX) == true);
    }
}
