/*
 * Turns an incoming Android Intent into a LaunchArgs value that says what the app should open or
 * receive. Share intents are checked first: SEND and SEND_MULTIPLE with text or image/any types
 * become share arguments, and their streams are copied to a temp directory. Otherwise the Intent's
 * data Uri is parsed if it uses one of the two accepted schemes and an "open" or "direct" host.
 * Its query words are mapped to integer codes through lazily built lookup tables, where each level
 * picks the table for the next one. A LaunchArgs can be written to JSON and read back with the
 * same field values.
 */
package com.daltador.alive.help_classes;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.daltador.alive.common.help_classes.ImageHelper;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LaunchArgsParser {
	/**
	 * Ready-made links in the "open" host format; for example OPEN_MOMENTS_NOTICE_LIKES parses to
	 * action 10, subaction 5 and subaction1 3.
	 */
	public final static String OPEN_LIVE_NOTICE_OFFICIALS = "hellopal://open?action=lives&subaction=notice&subaction1=officials";
	public final static String OPEN_MOMENTS_NOTICE_COMMENTS = "hellopal://open?action=moments&subaction=notice&subaction1=comments";
	public final static String OPEN_MOMENTS_NOTICE_LIKES = "hellopal://open?action=moments&subaction=notice&subaction1=likes";
	public final static String OPEN_MOMENTS_NOTICE_FOLLOWS = "hellopal://open?action=moments&subaction=notice&subaction1=follows";
	public final static String OPEN_TP_STAR_USER = "travelpal://open?action=settings&subaction=trustandcconfirm&subaction1=starreduser";

	/**
	 * Query parameter names; "action" and "subaction" are read by both hosts, "subaction1", "id"
	 * and "owner" only by the "open" host, and "stickerpack" only by the "direct" host.
	 */
	private final static String CommonParamAction = "action";
	private final static String CommonParamSubaction = "subaction";
	private final static String OpenParamSubaction1 = "subaction1";
	private final static String OpenParamId = "id";
	private final static String OpenParamOwnerId = "owner";
	private final static String DirectParamStickerPack = "stickerpack";

	/**
	 * Lookup tables cached behind SoftReferences so the garbage collector may drop them under
	 * memory pressure; each one is reached only through its getter below, which rebuilds it when
	 * the reference is unset or cleared.
	 */
	private static SoftReference<Map<String, Integer>> MapActions;
	private static SoftReference<Map<String, Integer>> MapSubActionsSettings;
	private static SoftReference<Map<String, Integer>> MapSubActionsDiscover;
	private static SoftReference<Map<String, Integer>> MapSubActionsStickers;
	private static SoftReference<Map<String, Integer>> MapSubActionsMoments;
	private static SoftReference<Map<String, Integer>> MapSubActions1SettingsTrustAndConfirm;
	private static SoftReference<Map<String, Integer>> MapSubActions1SettingsAccountManage;
	private static SoftReference<Map<String, Integer>> MapSubActions1SettingsAbout;
	private static SoftReference<Map<String, Integer>> MapSubActions1Moments;

	/**
	 * Values of the "action" query parameter, mapped to the ACTION_ codes by getMapActions.
	 */
	private final static String ActionChat = "chat";
	private final static String ActionProfile = "profile";
	private final static String ActionGame = "game";
	private final static String ActionSettings = "settings";
	private final static String ActionDiscover = "discover";
	private final static String ActionUpdate = "add";
	private final static String ActionInvite = "invite";
	private final static String ActionTPGuide = "tpguide";
	private final static String ActionStickers = "stickers";
	private final static String ActionMoments = "moments";

	/**
	 * Values of "subaction" when the action is settings; parseSubAction only consults this table
	 * for ACTION_SETTINGS.
	 */
	private final static String SubActionSettingsAccountManage = "manageaccount";
	private final static String SubActionSettingsNotifications = "notifications";
	private final static String SubActionSettingsLanguage = "language";
	private final static String SubActionSettingsAbout = "about";
	private final static String SubActionSettingsDeveloperOptions = "developeroptions";
	private final static String SubActionSettingsIgnoredList = "ignored_list";
	private final static String SubActionSettingsTrash = "trash_settings";
	private final static String SubActionSettingsProfile = "profile_settings";
	private final static String SubActionSettingsInvite = "invite";
	private final static String SubActionSettingsTrustAndConfirm = "trustandcconfirm";

	/**
	 * Values of "subaction" when the action is discover.
	 */
	private final static String SubActionDiscoverNews = "news";
	private final static String SubActionDiscoverAudiopacks = "audiopacks";
	private final static String SubActionDiscoverTutorials = "tutorials";
	private final static String SubActionDiscoverLearning = "learning";

	private final static String SubActionStickersShop = "shop";
	private final static String SubActionMomentsCreate = "create";
	private final static String SubActionMomentsFollowed = "followed";
	private final static String SubActionMomentsPopular = "popular";
	private final static String SubActionMomentsAll = "all";
	private final static String SubActionMomentsNotice = "notice";
	private final static String SubActionMomentsProfile = "profile";

	/**
	 * Values of "subaction1"; each group belongs to one subaction and is looked up only when that
	 * subaction code was parsed.
	 */
	private final static String SubAction1TrustAndConfirmVerifyEmail = "emailverification";
	private final static String SubAction1TrustAndConfirmVerifyPhone = "phoneverification";
	private final static String SubAction1TrustAndConfirmVerifyDoc = "docverification";

	private final static String SubAction1AccountManageChangeEmail = "changemail";
	private final static String SubAction1AccountManageChangePassword = "changepassword";

	private final static String SubAction1AboutLicense = "license";
	private final static String SubAction1AboutNeedHelp = "needhelp";

	private final static String SubAction1MomentsNoticeFollows = "follows";
	private final static String SubAction1MomentsNoticeComments = "comments";
	private final static String SubAction1MomentsNoticeLikes = "likes";
	private final static String SubAction1MomentsProfileMoments = "moments";

	/**
	 * Accepted Uri schemes, compared with case-sensitive equals, so an uppercase scheme is not
	 * matched.
	 */
	private final static String SchemeHelloPal = "hellopal";
	private final static String SchemePalApp = "palapp";

	/**
	 * Host names that select between the two query formats, compared after getHostFromUrl has
	 * shortened the host.
	 */
	private final static String SchemeHelloPalHostOpen = "open";
	private final static String SchemeHelloPalHostDirect = "direct";

	private final static String ShareTypeText = "text/plain";
	private final static String ShareTypeImage = "image/";
	private final static String ShareTypeFiles = "*/*";

	/**
	 * NONE (0) is returned at every level when a word is missing or unknown, so callers can tell
	 * "not given" from any real code.
	 */
	public final static int NONE = 0;
	public final static int ACTION_CHAT = 1;
	public final static int ACTION_PROFILE = 2;
	public final static int ACTION_GAME = 3;
	public final static int ACTION_SETTINGS = 4;
	public final static int ACTION_DISCOVER = 5;
	public final static int ACTION_UPDATE = 6;
	public final static int ACTION_INVITE = 7;
	public final static int ACTION_TP_GUIDE = 8;
	public final static int ACTION_STICKERS = 9;
	public final static int ACTION_MOMENTS = 10;

	/**
	 * Subaction codes are unique only within one action; for example SETTINGS_ABOUT, MOMENTS_ALL
	 * and DISCOVER_NEWS-style values reuse small integers, so a subaction is only meaningful
	 * together with its action.
	 */
	public final static int SUB_ACTION_SETTINGS_ACCOUNTMANAGE = 1;
	public final static int SUB_ACTION_SETTINGS_NOTIFICATIONS = 2;
	public final static int SUB_ACTION_SETTINGS_LANGUAGE = 3;
	public final static int SUB_ACTION_SETTINGS_ABOUT = 4;
	public final static int SUB_ACTION_SETTINGS_DEVELOPEROPTIONS = 5;
	public final static int SUB_ACTION_SETTINGS_IGNORED_LIST = 6;
	public final static int SUB_ACTION_SETTINGS_TRASH = 7;
	public final static int SUB_ACTION_SETTINGS_PROFILE = 8;
	public final static int SUB_ACTION_SETTINGS_INVITE = 9;
	public final static int SUB_ACTION_SETTINGS_TRUST_AND_CONFIRM = 10;

	/**
	 * Discover codes are 1, 4, 5 and 6; the values 2 and 3 are not assigned here.
	 */
	public final static int SUB_ACTION_DISCOVER_NEWS = 1;
	public final static int SUB_ACTION_DISCOVER_AUDIOPACKS = 4;
	public final static int SUB_ACTION_DISCOVER_TUTORIALS = 5;
	public final static int SUB_ACTION_DISCOVER_LEARNING = 6;

	public final static int SUB_ACTION_STICKERS_SHOP = 1;
	/**
	 * Moments subaction codes 1 to 6; NOTICE (5) and PROFILE (6) are the two that parseSubAction1
	 * can refine further.
	 */
	public final static int SUB_ACTION_MOMENTS_CREATE = 1;
	public final static int SUB_ACTION_MOMENTS_FOLLOWED = 2;
	public final static int SUB_ACTION_MOMENTS_POPULAR = 3;
	public final static int SUB_ACTION_MOMENTS_ALL = 4;
	public final static int SUB_ACTION_MOMENTS_NOTICE = 5;
	public final static int SUB_ACTION_MOMENTS_PROFILE = 6;

	/**
	 * Subaction1 codes, again unique only within their parent subaction.
	 */
	public final static int SUB_ACTION1_SETTINGSTRUSTANDCONFIRM_VERIFYEMAIL = 1;
	public final static int SUB_ACTION1_SETTINGSTRUSTANDCONFIRM_VERIFYPHONE = 2;
	public final static int SUB_ACTION1_SETTINGSTRUSTANDCONFIRM_VERIFYDOC = 3;

	public final static int SUB_ACTION1_SETTINGSACCOUNTMANAGE_CHANGEEMAIL = 1;
	public final static int SUB_ACTION1_SETTINGSACCOUNTMANAGE_CHANGEPASSWORD = 2;

	public final static int SUB_ACTION1_SETTINGSABOUT_LICENSE = 1;
	public final static int SUB_ACTION1_SETTINGSABOUT_NEEDHELP = 2;

	/**
	 * Notice and profile words share one table, so "moments" parses to 4 under either parent
	 * subaction, and "likes" to 3 under either.
	 */
	public final static int SUB_ACTION1_MOMENTS_NOTICE_FOLLOWS = 1;
	public final static int SUB_ACTION1_MOMENTS_NOTICE_COMMENTS = 2;
	public final static int SUB_ACTION1_MOMENTS_NOTICE_LIKES = 3;
	public final static int SUB_ACTION1_MOMENTS_PROFILE_MOMENTS = 4;

	/**
	 * Returns the reference rather than the map; callers call get() on it right away to reach the
	 * table.
	 */
	public static SoftReference<Map<String, Integer>> getMapActions() {
		// The table is rebuilt when it was never made or the collector has cleared it, so every
		// call sees a full map.
		if (MapActions == null || MapActions.get() == null) {
			Map<String, Integer> mapActions = new HashMap<>();
			mapActions.put(ActionChat, ACTION_CHAT);
			mapActions.put(ActionGame, ACTION_GAME);
			mapActions.put(ActionSettings, ACTION_SETTINGS);
			mapActions.put(ActionProfile, ACTION_PROFILE);
			mapActions.put(ActionDiscover, ACTION_DISCOVER);
			mapActions.put(ActionUpdate, ACTION_UPDATE);
			mapActions.put(ActionInvite, ACTION_INVITE);
			mapActions.put(ActionTPGuide, ACTION_TP_GUIDE);
			mapActions.put(ActionStickers, ACTION_STICKERS);
			mapActions.put(ActionMoments, ACTION_MOMENTS);
			MapActions = new SoftReference<>(mapActions);
		}
		return MapActions;
	}

	/**
	 * Same lazy pattern as getMapActions, holding the ten settings subaction words.
	 */
	public static SoftReference<Map<String, Integer>> getMapSubActionsSettings() {
		if (MapSubActionsSettings == null || MapSubActionsSettings.get() == null) {
			Map<String, Integer> mapSubActionsSettings = new HashMap<>();
			mapSubActionsSettings.put(SubActionSettingsAccountManage, SUB_ACTION_SETTINGS_ACCOUNTMANAGE);
			mapSubActionsSettings.put(SubActionSettingsNotifications, SUB_ACTION_SETTINGS_NOTIFICATIONS);
			mapSubActionsSettings.put(SubActionSettingsLanguage, SUB_ACTION_SETTINGS_LANGUAGE);
			mapSubActionsSettings.put(SubActionSettingsAbout, SUB_ACTION_SETTINGS_ABOUT);
			mapSubActionsSettings.put(SubActionSettingsDeveloperOptions, SUB_ACTION_SETTINGS_DEVELOPEROPTIONS);
			mapSubActionsSettings.put(SubActionSettingsIgnoredList, SUB_ACTION_SETTINGS_IGNORED_LIST);
			mapSubActionsSettings.put(SubActionSettingsTrash, SUB_ACTION_SETTINGS_TRASH);
			mapSubActionsSettings.put(SubActionSettingsProfile, SUB_ACTION_SETTINGS_PROFILE);
			mapSubActionsSettings.put(SubActionSettingsInvite, SUB_ACTION_SETTINGS_INVITE);
			mapSubActionsSettings.put(SubActionSettingsTrustAndConfirm, SUB_ACTION_SETTINGS_TRUST_AND_CONFIRM);

			MapSubActionsSettings = new SoftReference<>(mapSubActionsSettings);
		}
		return MapSubActionsSettings;
	}

	/**
	 * Same lazy pattern, holding the four discover subaction words.
	 */
	public static SoftReference<Map<String, Integer>> getMapSubActionsDiscover() {
		if (MapSubActionsDiscover == null || MapSubActionsDiscover.get() == null) {
			Map<String, Integer> mapSubActionsDiscover = new HashMap<>();
			mapSubActionsDiscover.put(SubActionDiscoverNews, SUB_ACTION_DISCOVER_NEWS);
			mapSubActionsDiscover.put(SubActionDiscoverAudiopacks, SUB_ACTION_DISCOVER_AUDIOPACKS);
			mapSubActionsDiscover.put(SubActionDiscoverTutorials, SUB_ACTION_DISCOVER_TUTORIALS);
			mapSubActionsDiscover.put(SubActionDiscoverLearning, SUB_ACTION_DISCOVER_LEARNING);
			MapSubActionsDiscover = new SoftReference<>(mapSubActionsDiscover);
		}
		return MapSubActionsDiscover;
	}

	/**
	 * Same lazy pattern with a single entry, "shop" mapped to 1.
	 */
	public static SoftReference<Map<String, Integer>> getMapSubActionsStickers() {
		if (MapSubActionsStickers == null || MapSubActionsStickers.get() == null) {
			Map<String, Integer> mapSubActionsStickers = new HashMap<>();
			mapSubActionsStickers.put(SubActionStickersShop, SUB_ACTION_STICKERS_SHOP);
			MapSubActionsStickers = new SoftReference<>(mapSubActionsStickers);
		}
		return MapSubActionsStickers;
	}

	/**
	 * Same lazy pattern, holding the six moments subaction words.
	 */
	public static SoftReference<Map<String, Integer>> getMapSubActionsMoments() {
		if (MapSubActionsMoments == null || MapSubActionsMoments.get() == null) {
			Map<String, Integer> mapSubActionsMoments = new HashMap<>();
			mapSubActionsMoments.put(SubActionMomentsCreate, SUB_ACTION_MOMENTS_CREATE);
			mapSubActionsMoments.put(SubActionMomentsFollowed, SUB_ACTION_MOMENTS_FOLLOWED);
			mapSubActionsMoments.put(SubActionMomentsPopular, SUB_ACTION_MOMENTS_POPULAR);
			mapSubActionsMoments.put(SubActionMomentsAll, SUB_ACTION_MOMENTS_ALL);
			mapSubActionsMoments.put(SubActionMomentsNotice, SUB_ACTION_MOMENTS_NOTICE);
			mapSubActionsMoments.put(SubActionMomentsProfile, SUB_ACTION_MOMENTS_PROFILE);
			MapSubActionsMoments = new SoftReference<>(mapSubActionsMoments);
		}
		return MapSubActionsMoments;
	}

	/**
	 * Same lazy pattern, shared by the moments notice and profile subactions.
	 */
	public static SoftReference<Map<String, Integer>> getMapSubActions1Moments() {
		if (MapSubActions1Moments == null || MapSubActions1Moments.get() == null) {
			Map<String, Integer> mapSubActions1Moments = new HashMap<>();
			mapSubActions1Moments.put(SubAction1MomentsNoticeFollows, SUB_ACTION1_MOMENTS_NOTICE_FOLLOWS);
			mapSubActions1Moments.put(SubAction1MomentsNoticeComments, SUB_ACTION1_MOMENTS_NOTICE_COMMENTS);
			mapSubActions1Moments.put(SubAction1MomentsNoticeLikes, SUB_ACTION1_MOMENTS_NOTICE_LIKES);
			mapSubActions1Moments.put(SubAction1MomentsProfileMoments, SUB_ACTION1_MOMENTS_PROFILE_MOMENTS);
			MapSubActions1Moments = new SoftReference<>(mapSubActions1Moments);
		}
		return MapSubActions1Moments;
	}

	/**
	 * Same lazy pattern for the three verification words under trust-and-confirm; insertion order
	 * does not matter in a HashMap.
	 */
	public static SoftReference<Map<String, Integer>> getMapSubActions1SettingsTrustAndConfirm() {
		if (MapSubActions1SettingsTrustAndConfirm == null || MapSubActions1SettingsTrustAndConfirm.get() == null) {
			Map<String, Integer> mapSubActions1SettingsTrustAndConfirm = new HashMap<>();
			mapSubActions1SettingsTrustAndConfirm.put(SubAction1TrustAndConfirmVerifyDoc, SUB_ACTION1_SETTINGSTRUSTANDCONFIRM_VERIFYDOC);
			mapSubActions1SettingsTrustAndConfirm.put(SubAction1TrustAndConfirmVerifyPhone, SUB_ACTION1_SETTINGSTRUSTANDCONFIRM_VERIFYPHONE);
			mapSubActions1SettingsTrustAndConfirm.put(SubAction1TrustAndConfirmVerifyEmail, SUB_ACTION1_SETTINGSTRUSTANDCONFIRM_VERIFYEMAIL);
			MapSubActions1SettingsTrustAndConfirm = new SoftReference<>(mapSubActions1SettingsTrustAndConfirm);
		}
		return MapSubActions1SettingsTrustAndConfirm;
	}

	/**
	 * Same lazy pattern for the two account-management words.
	 */
	public static SoftReference<Map<String, Integer>> getMapSubActions1SettingsAccountManage() {
		if (MapSubActions1SettingsAccountManage == null || MapSubActions1SettingsAccountManage.get() == null) {
			Map<String, Integer> mapSubActions1SettingsAccountManage = new HashMap<>();
			mapSubActions1SettingsAccountManage.put(SubAction1AccountManageChangeEmail, SUB_ACTION1_SETTINGSACCOUNTMANAGE_CHANGEEMAIL);
			mapSubActions1SettingsAccountManage.put(SubAction1AccountManageChangePassword, SUB_ACTION1_SETTINGSACCOUNTMANAGE_CHANGEPASSWORD);
			MapSubActions1SettingsAccountManage = new SoftReference<>(mapSubActions1SettingsAccountManage);
		}
		return MapSubActions1SettingsAccountManage;
	}

	/**
	 * Same lazy pattern for the two about-screen words.
	 */
	public static SoftReference<Map<String, Integer>> getMapSubActions1SettingsAbout() {
		if (MapSubActions1SettingsAbout == null || MapSubActions1SettingsAbout.get() == null) {
			Map<String, Integer> mapSubActions1SettingsAbout = new HashMap<>();
			mapSubActions1SettingsAbout.put(SubAction1AboutLicense, SUB_ACTION1_SETTINGSABOUT_LICENSE);
			mapSubActions1SettingsAbout.put(SubAction1AboutNeedHelp, SUB_ACTION1_SETTINGSABOUT_NEEDHELP);
			MapSubActions1SettingsAbout = new SoftReference<>(mapSubActions1SettingsAbout);
		}
		return MapSubActions1SettingsAbout;
	}

	/**
	 * Entry point for an Activity's Intent; returns null for a null Intent or when neither the
	 * share check nor the data Uri gives a result.
	 */
	public static LaunchArgs getLaunchArgs(Intent intent) {
		LaunchArgs launchArgs = null;
		if (intent != null) {
			// Share intents win: the data Uri is read only when getShareArgs returned null, so a
			// share intent that also carries a data Uri ignores that Uri.
			launchArgs = getShareArgs(intent);
			if (launchArgs == null) {
				launchArgs = getLaunchArgs(intent.getData());
			}
		}
		return launchArgs;
	}

    /**
     * Reads only the action, MIME type and extras, never the data Uri; returns null when the
     * action is empty, the type is null, the action is neither SEND nor SEND_MULTIPLE, or the
     * expected extra is absent.
     */
    private static LaunchArgs getShareArgs(Intent intent) {
        LaunchArgs launchArgs = null;
        String action = intent.getAction();
        String type = intent.getType();

        // A null type stops here, which keeps the startsWith and compareTo calls below from being
        // reached with null.
        if (!TextUtils.isEmpty(action) && type != null) {
            if (Intent.ACTION_SEND.equals(action)) {
                if (ShareTypeText.equals(type)) {
                    String sharedText = intent.getStringExtra(Intent.EXTRA_TEXT);
                    if (sharedText != null) {
                        launchArgs = new LaunchArgs(LaunchArgs.SHARE_TYPE_TEXT, null, null, sharedText);
                    }
                } else if (type.startsWith(ShareTypeImage) || type.compareTo(ShareTypeFiles) == 0) {
                    Uri imageUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
                    if (imageUri != null) {
                        launchArgs = new LaunchArgs(LaunchArgs.SHARE_TYPE_IMAGE, null, imageUri, null);
                    }
                }
            } else if (Intent.ACTION_SEND_MULTIPLE.equals(action) && (type.startsWith(ShareTypeImage) || type.compareTo(ShareTypeFiles) == 0)) {
                ArrayList<Uri> imageUris = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
                if (imageUris != null) {
                    launchArgs = new LaunchArgs(LaunchArgs.SHARE_TYPE_MULTI_IMAGES, imageUris, null, null);
                }
            }
        }

        return launchArgs;
    }

	/**
	 * Public form for callers that already hold a Uri, such as a link opened inside the app; a
	 * null Uri gives null.
	 */
	public static LaunchArgs getLaunchArgs(Uri uri) {
		return parseHelloPalSchemeArgs(uri);
	}

	/**
	 * Dispatches on scheme and host; any other scheme, or a host other than "open" or "direct",
	 * yields null.
	 */
	private static LaunchArgs parseHelloPalSchemeArgs(Uri uri) {
		LaunchArgs launchArgs = null;
		if (uri != null) {
			String scheme = uri.getScheme();
			if (!TextUtils.isEmpty(scheme) && (scheme.equals(SchemeHelloPal) || scheme.equals(SchemePalApp))) {
				String host = getHostFromUrl(uri);
				if (!TextUtils.isEmpty(host)) {
					if (host.compareTo(SchemeHelloPalHostOpen) == 0) {
						launchArgs = parseHelloPalSchemeOpenHostArgs(uri);
					} else if (host.compareTo(SchemeHelloPalHostDirect) == 0) {
						launchArgs = parseHelloPalSchemeDirectHostArgs(uri);
					}
				}
			}
		}

		return launchArgs;
	}

	/**
	 * For a Uri such as a "direct" link with action=stickers&subaction=shop&stickerpack=p, gives
	 * action 9, subaction 1 and sticker pack "p"; any exception is logged and null is returned.
	 */
	private static LaunchArgs parseHelloPalSchemeDirectHostArgs(Uri uri) {
		LaunchArgs launchArgs = null;
		try {
			String sAction = uri.getQueryParameter(CommonParamAction);
			String sSubaction = uri.getQueryParameter(CommonParamSubaction);
			String sStickerPack = uri.getQueryParameter(DirectParamStickerPack);

			int action = parseAction(sAction);
			int subaction = parseSubAction(action, sSubaction);
			// The sticker pack string is stored as given, whatever the action, and may be null
			// when the parameter is absent.
			launchArgs = new LaunchArgs(action, subaction, sStickerPack);
		} catch (Exception e) {
			LogWriter.e(e);
		}
		return launchArgs;
	}

	/**
	 * Reads all five "open" parameters; missing ones become null strings or NONE codes rather than
	 * failing, and an exception is logged and gives null.
	 */
	private static LaunchArgs parseHelloPalSchemeOpenHostArgs(Uri uri) {
		LaunchArgs launchArgs = null;
		try {
			String sAction = uri.getQueryParameter(CommonParamAction);
			String sSubaction = uri.getQueryParameter(CommonParamSubaction);
			String sSubaction1 = uri.getQueryParameter(OpenParamSubaction1);
			String sId = uri.getQueryParameter(OpenParamId);
			String sOwnerId = uri.getQueryParameter(OpenParamOwnerId);

			int action = parseAction(sAction);
			int subaction = parseSubAction(action, sSubaction);
			// subaction1 depends on the already parsed subaction code, so the three parse calls
			// must run in this order.
			int subaction1 = parseSubAction1(subaction, sSubaction1);
			launchArgs = new LaunchArgs(action, subaction, subaction1, sId, sOwnerId);
		} catch (Exception e) {
			LogWriter.e(e);
		}
		return launchArgs;
	}

	/**
	 * Maps an action word to its code; a null or unknown word gives NONE, since HashMap.get
	 * returns null for it.
	 */
	private static int parseAction(String sAction) {
		int action = NONE;
		Integer nAction = getMapActions().get().get(sAction);
		if (nAction != null) {
			action = nAction;
		}
		return action;
	}

	/**
	 * Only discover, settings, stickers and moments have subaction tables; for other actions, or
	 * an empty word, the result is NONE.
	 */
	private static int parseSubAction(int action, String sSubaction) {
		int subaction = NONE;
		if (!TextUtils.isEmpty(sSubaction)) {
			if (action == ACTION_DISCOVER) {
				Integer nSubaction = getMapSubActionsDiscover().get().get(sSubaction);
				if (nSubaction != null) {
					subaction = nSubaction;
				}
			} else if (action == ACTION_SETTINGS) {
				Integer nSubaction = getMapSubActionsSettings().get().get(sSubaction);
				if (nSubaction != null) {
					subaction = nSubaction;
				}
			} else if (action == ACTION_STICKERS) {
				Integer nSubaction = getMapSubActionsStickers().get().get(sSubaction);
				if (nSubaction != null) {
					subaction = nSubaction;
				}
			} else if (action == ACTION_MOMENTS) {
				Integer nSubaction = getMapSubActionsMoments().get().get(sSubaction);
				if (nSubaction != null) {
					subaction = nSubaction;
				}
			}
		}
		return subaction;
	}

	/**
	 * Picks the table from the subaction code alone, without looking at the action; an empty word
	 * or a subaction with no table gives NONE.
	 */
	private static int parseSubAction1(int subAction, String sSubaction1) {
		int subaction1 = NONE;
		if (!TextUtils.isEmpty(sSubaction1)) {
			// Example: "changepassword" under SUB_ACTION_SETTINGS_ACCOUNTMANAGE (1) gives
			// SUB_ACTION1_SETTINGSACCOUNTMANAGE_CHANGEPASSWORD (2).
			if (subAction == SUB_ACTION_SETTINGS_ACCOUNTMANAGE) {
				Integer nSubAction1 = getMapSubActions1SettingsAccountManage().get().get(sSubaction1);
				if (nSubAction1 != null) {
					subaction1 = nSubAction1;
				}
			} else if (subAction == SUB_ACTION_SETTINGS_ABOUT) {
				Integer nSubAction1 = getMapSubActions1SettingsAbout().get().get(sSubaction1);
				if (nSubAction1 != null) {
					subaction1 = nSubAction1;
				}
			} else if (subAction == SUB_ACTION_SETTINGS_TRUST_AND_CONFIRM) {
				Integer nSubAction1 = getMapSubActions1SettingsTrustAndConfirm().get().get(sSubaction1);
				if (nSubAction1 != null) {
					subaction1 = nSubAction1;
				}
			} else if (subAction == SUB_ACTION_MOMENTS_NOTICE || subAction == SUB_ACTION_MOMENTS_PROFILE) {
				// Notice and profile share one table, so "follows" gives 1 under either subaction.
				Integer nSubAction1 = getMapSubActions1Moments().get().get(sSubaction1);
				if (nSubAction1 != null) {
					subaction1 = nSubAction1;
				}
			}
		}
		return subaction1;
	}

	private static String getHostFromUrl(Uri uri) {
		String result = null;
		try {
			String host = uri.getHost();
			if (!TextUtils.isEmpty(host)) {
				host = host.replaceAll("^www\\.", "");
				int end = host.lastIndexOf('.');
				if (end >= 0) {
					// When the first lookup finds a dot at index 0, end - 1 is -1 and lastIndexOf
					// returns -1, so the host is kept whole.
					end = host.lastIndexOf('.', end - 1);
					if (end >= 0) {
						host = host.substring(end + 1, host.length());
					}
				}
				result = host;
			}
		} catch (Exception e) {
			LogWriter.e(e);
		}
		return result;
	}

	/**
	 * Kind of launch a LaunchArgs holds; the numeric value is what toJSON stores and fromInt reads
	 * back.
	 */
	public enum ELaunchArgsType {
		HELLO_PAL_OPEN(0),
		HELLO_PAL_DIRECT(1),
		SHARE_TO_HELLO_PAL(2);

		public final int value;

		ELaunchArgsType(int value) {
			this.value = value;
		}

		/**
		 * Linear search over the three constants; any value other than 0, 1 or 2 throws
		 * IllegalArgumentException instead of returning null.
		 */
		public static ELaunchArgsType fromInt(final int value) {
			ELaunchArgsType type = null;
			for (ELaunchArgsType itemIdx : ELaunchArgsType.values()) {
				if (itemIdx.value == value) {
					type = itemIdx;
					break;
				}
			}
			if (type == null) {
				throw new IllegalArgumentException("ELaunchArgsType - fromInt");
			}
			return type;
		}
	}

	/**
	 * Holds the result of parsing; each constructor sets _type and fills only the fields of that
	 * kind, while the others keep 0 or null.
	 */
	public static class LaunchArgs {
		/**
		 * Share kinds used by the share constructor and by parseShareImages to decide which stream
		 * fields to copy.
		 */
		private final static int SHARE_TYPE_TEXT = 1;
		private final static int SHARE_TYPE_IMAGE = 2;
		private final static int SHARE_TYPE_MULTI_IMAGES = 3;

		/**
		 * JSON keys used by toJSON and fromJSON; changing one breaks reading of JSON written with
		 * the old key.
		 */
		private final static String ACTION = "action";
		private final static String SUB_ACTION = "subAction";
		private final static String SUB_ACTION1 = "subAction1";
		private final static String STICKER_PACK = "stickerPack";
		private final static String ID = "id";
		private final static String OWNER_ID = "ownerId";

		private final static String SHARE_TYPE = "shareType";
		private final static String MULTI_IMAGES = "multiImages";
		private final static String IMAGE = "image";
		private final static String TEXT = "text";
		private final static String TYPE = "type";

		/**
		 * Final and set by every constructor, so each instance has exactly one kind for its whole
		 * life.
		 */
		private final ELaunchArgsType _type;

		/**
		 * Not final so that fromJSON can fill them after the private constructor.
		 */
		private int _action;
		private int _subAction;
		private int _subAction1;
		private String _stickerPack;
		private String _id;
		private String _ownerId;

		/**
		 * Share fields; _image and _multiImages hold temp-file Uris after parseShareImages
		 * succeeds, or the original Uris when copying fails.
		 */
		private int _shareType;
		private ArrayList<Uri> _multiImages;
		private Uri _image;
		private String _text;

		/**
		 * Used only by fromJSON, which sets the fields itself and so skips any file copying.
		 */
		private LaunchArgs(ELaunchArgsType type) {
			_type = type;
		}

        /**
         * Share constructor; copies the shared streams as soon as it is built, so file work runs
         * on the caller's thread.
         */
        LaunchArgs(int shareType, ArrayList<Uri> multiImages, Uri image, String text) {
			_type = ELaunchArgsType.SHARE_TO_HELLO_PAL;
			_shareType = shareType;
			_multiImages = multiImages;
			_image = image;
			_text = text;
			// Runs after the fields are assigned because it reads _shareType, _image and
			// _multiImages.
			parseShareImages();
		}

		/**
		 * Constructor for the "open" host; the sticker pack and share fields stay unset.
		 */
		LaunchArgs(int action, int subAction, int subAction1, String id, String ownerId) {
			_type = ELaunchArgsType.HELLO_PAL_OPEN;
			_action = action;
			_subAction = subAction;
			_subAction1 = subAction1;
			_id = id;
			_ownerId = ownerId;
		}

		/**
		 * Constructor for the "direct" host; subaction1, id and owner stay unset.
		 */
		LaunchArgs(int action, int subAction, String stickerPack) {
			_type = ELaunchArgsType.HELLO_PAL_DIRECT;
			_action = action;
			_subAction = subAction;
			_stickerPack = stickerPack;
		}

        /**
         * Copies shared content into the temp directory and replaces the Uris with file Uris; text
         * shares fall through the switch untouched.
         */
        private void parseShareImages() {
            try {
                // If the temp path lookup throws, the outer catch logs it and all share fields
                // keep the Uris they were given.
                String tempDir = PathHelper.getTempDirPath();
                switch (_shareType) {
                    case SHARE_TYPE_IMAGE:
                        if (_image != null) {
                            File file = ImageHelper.getImageFileFromUri(_image, tempDir);
                            if (file != null && file.exists()) {
                                // The Uri is replaced only when the copy exists on disk; otherwise
                                // the original content Uri is kept.
                                _image = Uri.fromFile(file);
                            }
                        }
                        break;
                    case SHARE_TYPE_MULTI_IMAGES:
                        // Items that fail to copy or are null are dropped, so the new list can be
                        // shorter than the shared list, or empty.
                        ArrayList<Uri> newList = new ArrayList<>();
                        if (_multiImages != null) {
                            for (Uri i : _multiImages) {
                                if (i != null) {
                                	// Catching per item lets one failed copy be logged without
                                	// stopping the rest of the loop.
                                	try {
										File file = ImageHelper.getImageFileFromUri(i, tempDir);
										if (file != null && file.exists()) {
											newList.add(Uri.fromFile(file));
										}
									} catch (Exception e) {
                                		LogWriter.e(e);
									}
                                }
                            }
                            // Assigned only when a list was given, so a null list stays null and
                            // does not become an empty list.
                            _multiImages = newList;
                        }
                        break;
                }
            } catch (Exception e) {
                LogWriter.e(e);
            }
        }

		String getStickerPack() {
			return _stickerPack;
		}

		int getShareType() {
			return _shareType;
		}

		ArrayList<Uri> getMultiImages() {
			return _multiImages;
		}

		public Uri getImage() {
			return _image;
		}

		public String getText() {
			return _text;
		}

		public int getAction() {
			return _action;
		}

		int getSubAction1() {
			return _subAction1;
		}

		int getSubAction() {
			return _subAction;
		}

		public String getId() {
			return _id;
		}

		public String getOwnerId() {
			return _ownerId;
		}

		public ELaunchArgsType getType() {
			return _type;
		}

		/**
		 * Every int field is always written, even when 0; string and Uri fields are written only
		 * when non-null, so fromJSON's has() checks bring nulls back as nulls.
		 */
		public static JSONObject toJSON(LaunchArgs launchArgs) throws JSONException {
			JSONObject json = new JSONObject();
			json.put(TYPE, launchArgs._type.value);
			json.put(ACTION, launchArgs._action);
			json.put(SUB_ACTION, launchArgs._subAction);
			json.put(SUB_ACTION1, launchArgs._subAction1);
			json.put(SHARE_TYPE, launchArgs._shareType);
			// Uris are stored as their toString() form and rebuilt with Uri.parse in fromJSON.
			if (launchArgs._id != null)
				json.put(ID, launchArgs._id);
			if (launchArgs._ownerId != null)
				json.put(OWNER_ID, launchArgs._ownerId);
			if (launchArgs._stickerPack != null)
				json.put(STICKER_PACK, launchArgs._stickerPack);
			if (launchArgs._text != null)
				json.put(TEXT, launchArgs._text);
			if (launchArgs._image != null)
				json.put(IMAGE, launchArgs._image.toString());
			if (launchArgs._multiImages != null) {
				JSONArray jArray = new JSONArray();
				for (Uri i : launchArgs._multiImages) {
					jArray.put(i.toString());
				}
				json.put(MULTI_IMAGES, jArray);
			}
			return json;
		}

		/**
		 * Rebuilds the fields written by toJSON without repeating the file copy that the share
		 * constructor performs.
		 */
		public static LaunchArgs fromJSON(JSONObject jObj) {
			// A missing "type" key reads as 0 and so becomes HELLO_PAL_OPEN; an unknown number
			// throws from fromInt.
			ELaunchArgsType type = ELaunchArgsType.fromInt(jObj.optInt(TYPE));
			// Missing int keys read as 0 through optInt, which equals NONE for the action codes.
			LaunchArgs launchArgs = new LaunchArgs(type);

			launchArgs._action = jObj.optInt(ACTION);
			launchArgs._subAction = jObj.optInt(SUB_ACTION);
			launchArgs._subAction1 = jObj.optInt(SUB_ACTION1);
			launchArgs._shareType = jObj.optInt(SHARE_TYPE);

			// has() is checked first because optString would give an empty string for a missing
			// key, not null.
			if (jObj.has(ID))
				launchArgs._id = jObj.optString(ID);
			if (jObj.has(OWNER_ID))
				launchArgs._ownerId = jObj.optString(OWNER_ID);
			if (jObj.has(STICKER_PACK))
				launchArgs._stickerPack = jObj.optString(STICKER_PACK);
			if (jObj.has(TEXT))
				launchArgs._text = jObj.optString(TEXT);
			if (jObj.has(IMAGE))
				launchArgs._image = Uri.parse(jObj.optString(IMAGE));
			// Each array entry is parsed back into a Uri in the same order in which toJSON wrote
			// it.
			if (jObj.has(MULTI_IMAGES)) {
				launchArgs._multiImages = new ArrayList<>();
				JSONArray jsonArray = jObj.optJSONArray(MULTI_IMAGES);
				for (int c = 0; c < jsonArray.length(); c++) {
					launchArgs._multiImages.add(Uri.parse(jsonArray.optString(c)));
				}
			}
			return launchArgs;
		}
	}
}
