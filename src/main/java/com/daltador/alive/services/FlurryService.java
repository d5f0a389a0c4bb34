/*
 * Holds many public static final String constants, grouped by inline comments into actions,
 * parameter keys and short values, together with static logging, timing and session hooks. Every
 * hook has an empty body, so each call returns at once with no side effect and reads none of its
 * arguments. The class has no other fields and no instance methods, so callers reach it only
 * through static members and share no mutable state through it.
 */
package com.daltador.alive.services;

import android.content.Context;

import androidx.annotation.NonNull;

import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.entities.profile.IPrivateProfile;

import java.util.Map;

public class FlurryService {
    /**
     * The wallpaper choices differ only in their last word, so comparisons on these values must
     * use the whole string.
     */
    public static final String CHOOSE_CUSTOM_WALLPAPER = "Choose Wallpaper Custom";
    public static final String CHOOSE_SYSTEM_WALLPAPER = "Choose Wallpaper System";
    /**
     * A single underscore, available for joining the other names into compound keys. For example,
     * "Show News" + DIVIDER + "Yes" gives "Show News_Yes".
     */
    public static final String DIVIDER = "_";
    /**
     * Screen-show names start with "Show" while action names start with "Action".
     * ACTION_TAB_SETTINGS uses the Action prefix even though it sits in this block.
     */
    public static final String EVENT_SHOW_ABOUT = "Show About";
    public static final String EVENT_SHOW_BROWSER = "Show Browser";
    public static final String EVENT_SHOW_ACCOUNT_MANAGE = "Show Account Manage";
    public static final String EVENT_SHOW_LICENSE_AGREEMENT = "Show License Agreement";
    public static final String EVENT_SHOW_NOTIFICATIONS = "Show Notifications";
    public static final String EVENT_SHOW_TAB_SETTINGS = "Show Tab Settings";
    public static final String EVENT_CALL_FULL_PROFILE_FILL = "Call Full Profile Fill";
    public static final String EVENT_JUNK_SETTINGS = "Junk Settings";
    public static final String EVENT_NOTIFICATION_SOUND = "Notification Sound";
    public static final String EVENT_CALL_SETTINGS = "Action Call Settings";
    public static final String ACTION_TAB_SETTINGS = "Action Tab Settings";
    public static final String EVENT_SHOW_OTF = "Show OTF";
    public static final String EVENT_SHOW_PROFILE = "Show Profile";


    //Settings
    public static final String EVENT_DELETE_ACCOUNT="Delete account";



    /**
     * The three steps differ only in the trailing digit, 1 to 3.
     */
    public static final String EVENT_TP_GUIDE_STEP_1="TP Guide 1";
    public static final String EVENT_TP_GUIDE_STEP_2="TP Guide 2";
    public static final String EVENT_TP_GUIDE_STEP_3="TP Guide 3";

    /**
     * The three hidden-settings names share the prefix "Show Settings Hidden" and end in Root, App
     * or User.
     */
    public static final String EVENT_SHOW_CHANGE_PASSWORD="Show Change Password";
    public static final String EVENT_SETTINGS_HIDDEN_ROOT="Show Settings Hidden Root";
    public static final String EVENT_SETTINGS_HIDDEN_APP="Show Settings Hidden App";
    public static final String EVENT_SETTINGS_HIDDEN_USER="Show Settings Hidden User";
    public static final String EVENT_DISCOVER_NEWS="Show Discover -> News";

    // Action begin (Swipe, Click ...)
    public static final String SWIPE_BACK = "Swipe Back";
    /**
     * Values in this block are compared as plain strings, so case matters. "Rate app" and "Action
     * Rate App" are different values.
     */
    public static final String VERIFY_EMAIL = "Verify Email";
    public static final String SWIPE_FORWARD = "Swipe Forward";
    public static final String THUMBS_UP = "Thumbs Up";
    /**
     * The value begins with the digit 2, unlike THUMBS_UP.
     */
    public static final String TWO_THUMBS_UP = "2 Thumbs Up";
    public static final String DISCOURAGED = "Discouraged";
    public static final String SHARE_APP = "Share App";
    public static final String TAKE_AVATAR_GALLERY = "Avatar from Gallery";
    public static final String TAKE_AVATAR_PHOTO = "Avatar from Camera";
    public static final String RATE_APP = "Rate app";
    public static final String ACTION_RATE_APP = "Action Rate App";
    public static final String READ_MORE = "Read more";
    public static final String GIVE_FEEDBACK = "Give feedback";
    public static final String ACTION_REPORT = "Action Report";
    public static final String LOGIN = "Login";
    public static final String ACTION_LOGIN = "Action Login";
    public static final String LOGOUT = "Logout";
    public static final String REGISTRATION = "Registration";
    public static final String ACTION_REG_COMPLETE = "Action Reg Complete";
    public static final String TEXT_FEEDBACK = "Text Feedback";
    public static final String VOICE_FEEDBACK = "Voice Feedback";
    public static final String SEND = "Send";
    public static final String REPORT_USER = "Report User";
    public static final String ACTION_MIRROR = "Action Mirror";
    public static final String ACTION_ABOUT = "Action About";
    public static final String ACTION_GET_STARTED = "Action Get Started";
    public static final String ACTION_TRANSLATE = "Action Translate";
    public static final String ACTION_TRANSLATE_TEXT = "Action Translate Text";
    public static final String ACTION_TRANSLATE_TEXT_AUDIO = "Action Translate Text Audio";
    public static final String ACTION_CHAT = "Action Chat";
    public static final String CHAT = "Chat";
    public static final String SAVE = "Save";
    public static final String ADD_CONNECTION = "Add Connection";
    public static final String EDIT_CONNECTION = "Edit Connection";
    public static final String DO_LATER = "Do Later";
    public static final String CANCEL = "Cancel";
    public static final String EVENT_SHOW_LANGUAGE = "Show Language";
    /**
     * Full registration has three pages. Each page has a Show value and an Optional value that
     * differ only in their first word.
     */
    public static final String EVENT_SHOW_FULL_REG_PAGE_1 = "Show Full Reg Page 1";
    public static final String OPTIONAL_FULL_REG_PAGE_1 = "Optional Full Reg Page 1";
    public static final String EVENT_SHOW_FULL_REG_PAGE_2 = "Show Full Reg Page 2";
    public static final String OPTIONAL_FULL_REG_PAGE_2 = "Optional Full Reg Page 2";
    public static final String EVENT_SHOW_FULL_REG_PAGE_3 = "Show Full Reg Page 3";
    public static final String OPTIONAL_FULL_REG_PAGE_3 = "Optional Full Reg Page 3";
    public static final String EVENT_SHOW_REGISTRATION_COMPLETE = "Show Reg Complete";
    public static final String OPEN_TRAVEL_TO = "Open Travel To";
    public static final String OPEN_HOST_COUNTRY = "Open Host Country";
    public static final String COMPLETE_PROFILE = "Complete Profile";
    public static final String DELETE_ACCOUNT_COMPLETE = "Delete account complete";
    public static final String DELETE_ACCOUNT_TAPPED = "Delete account tapped";
    public static final String DELETE_ACCOUNT_REASON = "Delete account reason";

    public static final String EVENT_SHOW_GET_STARTED = "Show Get Started";
    public static final String EVENT_SHOW_EDIT_PROFILE = "Show Edit Profile";
    public static final String OPTIONAL_EDIT_PROFILE = "Optional Edit Profile";
    public static final String ACTION_EDIT_PROFILE = "Action Edit Profile";
    public static final String EVENT_SHOW_PREVIEW_PROFILE = "Show Preview Profile";
    public static final String ACTION_PREVIEW_PROFILE = "Action Preview Profile";
    public static final String SHOW_TUTORIAL = "Show Tutorial";
    public static final String SHOW_TUTORIAL_LL = "Show Learning Language";
    public static final String DOWNLOAD_LATER = "Download later";
    public static final String DOWNLOAD_NOW = "Download now";
    /**
     * The "once" variants append " once" or " Once" to a base value, with the capital letter
     * varying between constants. Exact matching therefore has to use the constant, not a retyped
     * string.
     */
    public static final String GIVE_FEEDBACK_ONCE = "Give feedback once";
    public static final String SHOW_TUTORIAL_ONCE = "Show Tutorial Once";
    public static final String SHOW_TUTORIAL_LL_ONCE = "Show Learning Language Once";
    public static final String OPTIONAL_FIND_PALS = "Optional Find Pals";
    public static final String ACTION_FIND_PALS = "Action Find Pals";

    /**
     * A stand-alone name outside the grouped blocks.
     */
    public static final String ENTER_HELLO_PAL = "Enter Hello Pal World";

    /**
     * The session-start value, separate from the onStartSession hook further down.
     */
    public static final String EVENT_START_USER_SESSION = "Start User Session";

    /**
     * The text and audio variants differ only in their last word.
     */
    public static final String AUTO_TRANSLATED_TEXT = "Auto Translated Text";
    public static final String AUTO_TRANSLATED_AUDIO = "Auto Translated Audio";
    public static final String SEND_RECORD = "Send Record";
    public static final String PB_SEARCH = "PB Search";
    public static final String PB_SEARCH_ONCE = "PB Search once";
    public static final String PB_AUDIO_ONCE = "PB Audio once";
    public static final String PB_CATEGORY_ONCE = "PB JPhrasebookCategory once";


    /**
     * The " once" suffixes here use lowercase, unlike SHOW_TUTORIAL_ONCE and SHOW_NEWS_ONCE.
     */
    public static final String SHOW_VOCAB_LIST = "Show Vocab List";
    public static final String SHOW_TRANSLATE_TEXT = "Show translate text";
    public static final String SHOW_TRANSLATE_TEXT_ONCE = "Show translate text once";
    public static final String SHOW_VOCAB_LIST_ONCE = "Show Vocab List once";
    public static final String SHOW_TRANSLATE_TEXT_AUDIO_TEXT = "Show translate text audio";
    public static final String SHOW_TRANSLATE_TEXT_AUDIO_ONCE = "Show translate text audio once";
    /**
     * These "Changed" values pair with parameter keys below, such as NATIONALITY_CHANGED with
     * PARAMETER_NATIONALITY.
     */
    public static final String LOCATION_CHANGED="Location Changed";
    public static final String DATE_CHANGED="Date Changed";
    public static final String SERVER_CHANGED="Server Changed";

    public static final String NATIONALITY_CHANGED="Nationality Changed";
    public static final String CHANGE_RATING_FOR_SL="Change rating for SL";

    public static final String SHOW_NEWS = "Show News";

    public static final String SHOW_NEWS_ONCE = "Show News Once";

    public static final String CHANGE_PASSWORD = "Change Password";

    public static final String ACTION_ORIENTATION = "Action Orientation";

    public static final String PHRASEBOOK = "Phrasebook";
    public static final String GEO = "Geo";

    /**
     * Both values end in "Opened".
     */
    public static final String PRIVACY_POLICY_OPENED = "Privacy Policy Opened";
    public static final String TERMS_OF_USE_OPENED = "Terms Of Use Opened";
    // Action end

    //Params
    public static final String PARAMETER_WITH = "With";
    public static final String PARAMETER_FROM = "From";
    public static final String PARAMETER_TO = "To";
    public static final String PARAMETER_REASON = "Reason";
    /**
     * A format string with two %s slots. String.format(PARAMETER_DO_MASK, "A", "B") gives "Do
     * A-B", and supplying fewer than two arguments throws.
     */
    public static final String PARAMETER_DO_MASK = "Do %s-%s";
    /**
     * The key "ErrorResponse" has no space, unlike most keys here.
     */
    public static final String PARAMETER_ERROR = "ErrorResponse";
    public static final String PARAMETER_FEEDBACK_TYPE = "Feedback Type";
    public static final String PARAMETER_ACTION = "Action";
    public static final String PARAMETER_TEXT = "Text";
    public static final String PARAMETER_ORIENTATION = "Orientation";
    public static final String PARAMETER_SOURCE = "Source";
    public static final String PARAM_STEP = "Step";
    public static final String PARAM_HOST_COUNTRY = "Host Country";
    public static final String PARAM_TRAVEL_TO = "Travel To";
    public static final String PARAMETER_FLUENT_LANGUAGE = "Language Speak";
    public static final String PARAMETER_LEARNING_LANGUAGE = "Language Learning";
    public static final String PARAMETER_NATIONALITY = "Nationality";
    public static final String PARAMETER_LOCATION = "Location";
    public static final String PARAMETER_CHOOSE_INPUT = "Choose Input";
    public static final String PARAMETER_APP_LANGUAGE = "App Language";
    public static final String PARAMETER_CURRENT_APP_LANGUAGE = "Current App Language";
    public static final String PARAMETER_DEVICE_LANGUAGE = "Device Language";
    public static final String PARAMETER_LAUNCH_NUMBER = "Launch Number";
    public static final String PARAMETER_USAGE_MASK = "Usage Mask";
    public static final String PARAMETER_SEND_MESSAGE = "Send Message";
    public static final String PARAMETER_MSG_PLAY = "Msg Play";
    public static final String PARAMETER_MSG_OPEN = "Msg Open";
    public static final String PARAMETER_MSG_SWITCH = "Msg Switch";
    /**
     * The two user-id keys differ only in the trailing " Removed".
     */
    public static final String PARAMETER_USER_ID = "User ID";
    public static final String PARAMETER_USER_ID_REMOVED = "User ID Removed";
    public static final String PARAMETER_AGE = "Age";
    public static final String PARAMETER_GENDER = "Gender";
    /**
     * These two keys name genders with lowercase words, while PARAMETER_GENDER is just "Gender".
     */
    public static final String PARAM_MYSEX="My gender";
    public static final String PARAM_USEX="Opponent gender";
    public static final String PARAMETER_OLD_TO_NEW_SERVER="Old to New Server";

    /**
     * The learning and speak language values mirror PARAMETER_LEARNING_LANGUAGE and
     * PARAMETER_FLUENT_LANGUAGE, but their strings differ.
     */
    public static final String ADD_LEARNING_LANGUAGE = "Add Learning Language";
    public static final String ADD_SPEAK_LANGUAGE = "Add Speak Language";

    public static final String ATTACHED_LANGUAGES = "Attached languages";
    public static final String PARAMETER_LAST_SEEN = "Last Seen";

    /**
     * The "received" and "receive" wording differs between the two count keys, so each must be
     * used exactly.
     */
    public static final String PARAMETER_COUNT_OF_RECEIVED = "Count of received";
    public static final String PARAMETER_COUNT_OF_FIRST_RECEIVED = "Count of first receive";
    //Quick Messages
    public static final String INSERT = "Insert";
    public static final String REPLACE = "Replace";

    public static final String PHRASE = "JPhrase";

    /**
     * Same value as PARAMETER_TEXT. Code that checks a string against "Text" cannot tell the two
     * constants apart.
     */
    public static final String TEXT = "Text";
    public static final String IMAGE = "Image";
    public static final String GRINNING = "Grinning";
    public static final String SMILE = "Smile";
    public static final String AUDIO_WITH_TEXT = "Audio with Text";
    /**
     * Same value as PARAMETER_SEND_MESSAGE above.
     */
    public static final String SEND_MESSAGE = "Send Message";
    public static final String TRANSLATE = "Translate";
    public static final String SEND_MESSAGE_ONCE = "Send Message Once";
    public static final String PLAY = "Play";
    public static final String RECORD = "Record";
    public static final String PASTE = "Paste";
    public static final String VIDEO = "Video";
    public static final String STICKER = "Sticker";
    public static final String AUDIO = "Audio";
    public static final String CLEAR = "Clear";
    public static final String VIEW = "View";
    public static final String SCROLL_TO_LANGUAGES = "Scroll To Languages";
    public static final String SCROLL_TO_OTHER_INFO = "Scroll To Other Information";

    /**
     * The source-style values below. FROM_FORM and FROM_SCROLL differ only in their last word.
     */
    public static final String AUDIO_PACK = "Audio Pack";
    public static final String PHRASE_AS_TEXT = "JPhrase as Text";
    public static final String FROM_FORM = "From Form";
    public static final String FROM_SCROLL = "From Scroll";
    public static final String RELOAD_BY_TIMER = "Reload by timer";

    // Values
    public static final String YES = "Yes";
    public static final String NO = "No";
    public static final String EMPTY = "empty";
    public static final String PARAMETER_STORE_NAME = "Store Name";
    /**
     * Each of these eight values is exactly three lowercase letters. AGE is "age" while
     * PARAMETER_AGE is "Age", so they differ under case-sensitive comparison.
     */
    public static final String GDR = "sex";
    public static final String LF = "spk";
    public static final String LOC = "loc";
    public static final String AGE = "age";
    public static final String LL = "lrn";
    public static final String NTN = "nat";
    public static final String TXT = "txt";
    public static final String LSN = "see";
    public static final String LOG = "log";
    //Params end

    public static final String SETTINGS = "Settings";

    /**
     * The only key here written without a space, "RefName".
     */
    public static final String PARAMETER_REFERENCE_NAME = "RefName";

    //Orientation
    public static final String LANDSCAPE_LEFT = "Landscape Left";
    public static final String LANDSCAPE_RIGHT = "Landscape Right";
    public static final String PORTRAIT = "Portrait";
    public static final String PORTRAIT_UPSIDE = "Portrait Upside";

    /**
     * The value includes parentheses and is much longer than CANCEL, which is only "Cancel".
     */
    public static final String RATE_CANCEL_DO_NOT_SHOW_AGAIN = "Cancel (Do not show again)";


    public static final String PARAMETER_SERVICES = "Services";

    public static final String PARAMETER_USER_SCORE = "User score";

    /**
     * Takes an event name and a map from parameter key to value, for example PARAMETER_REASON
     * mapped to a reason string. Neither argument is read, so null for either causes no error.
     */
    public static void logEvent(String event, Map<String, String> params) {

    }

    /**
     * Same shape as the two-argument form plus a boolean. None of the three arguments is read, so
     * true and false give the same outcome.
     */
    public static void logEvent(String event, Map<String, String> params, boolean expected){

    }

    /**
     * Takes one boolean instead of a map. Because nothing is read, the boolean has no effect.
     */
    public static void logEvent(String event, boolean param) {

    }

    /**
     * The event name alone. The body is empty, so any string, including null, returns at once.
     */
    public static void logEvent(String event) {

    }

    /**
     * No timer state exists in the class, so this needs no earlier matching call and may be
     * repeated freely.
     */
    public static void endTimedEvent(String event) {

    }

    /**
     * No state is kept between start and stop, so the two may be called in any order or more than
     * once.
     */
    public static void startLogOrientation() {
    }

    public static void stopLogOrientation() {
    }


    /**
     * Neither the account nor the context is stored, so this call keeps no reference to the
     * context.
     */
    public static void onStartSession(IHPAccount iHPAccount, Context context) {
    }

    /**
     * The empty body means no earlier onStartSession call is required.
     */
    public static void onEndSession(Context context) {
    }

    /**
     * The throwable is neither rethrown nor printed, so control returns normally to the caller.
     */
    public static void logException(String param, Throwable throwable) {
    }

    public static void initByUser(@NonNull IPrivateProfile userLocal) {

    }

    /**
     * Takes no arguments and returns at once.
     */
    public static void onPageView(){

    }

}
