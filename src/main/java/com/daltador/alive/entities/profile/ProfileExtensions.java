/*
 * Holds the profile constants and the static helpers that read them. Most constants are bit masks,
 * and the `has*` helpers test them against an `int` read from a profile interface. Other helpers
 * build a trust score from remote-config values, turn rated language lists into short display
 * labels, convert profile lists to and from strings, decide whether a wallet payment to another
 * user is allowed, and tidy a profile's avatar list. The only mutable shared state is `MAX_LANGS`,
 * which the static initializer may lower when the class loads; both `getFormattedLanguages`
 * overloads read it on every call.
 */
package com.daltador.alive.entities.profile;

import android.text.TextUtils;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.IConvert;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.serialization.models.EntriesText;
import com.daltador.alive.help_classes.Avatar;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.DateTimeHelper;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.help_classes.LanguageUser;
import com.daltador.alive.help_classes.LinkVariablesHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.SupportWalletProviders;
import com.daltador.alive.help_classes.refactor.CatalogsService;
import com.daltador.alive.help_classes.refactor.service.LanguageService;
import com.daltador.alive.servers.AppServices;
import com.daltador.alive.servers.IAppRemoteConfigService;
import com.daltador.alive.servers.chat.Features;
import com.daltador.alive.servers.web.entities.JLanguageEntry;
import com.daltador.alive.wallet.transfer.EPaymentStatus;
import com.daltador.chat.helpers.ChatTime;
import com.daltador.moment.jemodels.IMomentGiftSettings;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class ProfileExtensions {

	public static final String LANGUAGE_DELIMITER = " ";
	public static final String DOC_REVISION_VERSION = "2.4.4";
	public static final int NONE = 0;
	// minutes since midnight (22:00 and 07:00)
	public static final int DISTURB_MODE_FROM = 22 * 60;
	/**
	 * `DISTURB_MODE_TO` (420) is smaller than `DISTURB_MODE_FROM` (1320), so the window between
	 * them runs past midnight into the next day.
	 */
	public static final int DISTURB_MODE_TO = 7 * 60;
	public static final int MIN_AGE = 6;
	
	public static final int UPDATE_REQUEST_NONE = 0;
	public static final int UPDATE_REQUEST_SHORT_PROFILE = 1;
	public static final int UPDATE_REQUEST_FULL_PROFILE = 2;
	
	public static final int REGISTRATION_STATE_IN_PROCESS = 0;
	public static final int REGISTRATION_STATE_FULL = 1;
	public static final int REGISTRATION_STATE_SIMPLE = 2;

	/**
	 * These profile-type values are distinct single bits, so one `int` can carry several at once;
	 * `hasProfileType` tests them, and `isBanned` and `isRemovedOrBanned` read the hidden bit.
	 */
	public static final int PROFILE_TYPE_NONE = 0X0000;
	public static final int PROFILE_SYSTEM = 0X0001;
	public static final int PROFILE_BOT = 0X0002;
	public static final int PROFILE_USER = 0X0004;
	public static final int PROFILE_EXTERNAL = 0X0008;
	public static final int PROFILE_ADMIN = 0X0010;
	public static final int PROFILE_ARTIFICIAL_USER = 0X0020;
	public static final int PROFILE_SERVICE = 0X0040;
	public static final int PROFILE_HIDDEN = 0X0080;
	public static final int PROFILE_INVISIBLE = 0X0100;
	public static final int PROFILE_NO_EMAIL = 0X0200;
	public static final int PROFILE_NO_PUSH = 0X0400;
	public static final int PROFILE_TRUSTED = 0X0800;

	public static final int SUPERVISOR_NONE = 0;
	public static final int SUPERVISOR_CHATS = 1;
	public static final int SUPERVISOR_USERS = 2;
	public static final int SUPERVISOR_MOMENTS = 4;
	public static final int SUPERVISOR_DOCS = 8;

	/**
	 * Reward bundle bits are read by `hasRewardsFlag`; note that `BUNDLE_COMPLETE` is 8 and
	 * `BUNDLE_FOURTH` is 16, so the bit order does not follow the names.
	 */
	public static final int BUNDLE_FIRST = 1;
	public static final int BUNDLE_SECOND = 2;
	public static final int BUNDLE_THIRD = 4;
	public static final int BUNDLE_COMPLETE = 8;
	public static final int BUNDLE_FOURTH = 16;
	/**
	 * Equals 1|2|4|8|16 = 31; `allStarterRewardsWasGot` compares the rewards flags to this value
	 * for exact equality, so every one of the five bits must be set and no other bit may be set.
	 */
	public static final int ALL_BUNDLES_COMPLETED = BUNDLE_FIRST | BUNDLE_SECOND | 
			  BUNDLE_THIRD | BUNDLE_COMPLETE | BUNDLE_FOURTH;
	
	public static final int DOC_STATE_NONE = 0;
	public static final int DOC_STATE_APPROVED = 1;
	public static final int DOC_STATE_WAITING_FOR_REVIEW = 2;
	public static final int DOC_STATE_REJECTED = 3;
	public static final int DOC_STATE_REQUIRE_ATTENTION = 4;
	public static final int DOC_STATE_WRONG = 5;
	
	public static final int DOC_TYPE_NONE = 0;
	public static final int DOC_TYPE_ID = 1;
	public static final int DOC_TYPE_PASSPORT = 2;
	public static final int DOC_TYPE_DRIVER_LICENSE = 4;
	public static final int DOC_TYPE_OTHER = 8;

	/**
	 * Only the two starred bits count in `isPrivilegedUser`; a profile holding `PRIVILEGE_VIP`
	 * alone is not treated as privileged there.
	 */
	public static final int PRIVILEGE_NONE = 0x0000;
	public static final int PRIVILEGE_STARRED_IN_HELLO_PAL = 0x0001;
	public static final int PRIVILEGE_STARRED_IN_TRAVEL_PAL = 0x0002;
	public static final int PRIVILEGE_VIP = 0x0004;

	/**
	 * Feature bits describe what a profile's client supports; `hasSupportFeature` requires all
	 * given bits, and `getPaymentStatus` checks `FEATURE_WALLET` through `Features.hasFeature`.
	 */
	public static final int FEATURES_NONE = 0x0000;
	public static final int FEATURE_OTF_MESSAGES = 0x0001;
	public static final int FEATURE_GAME = 0x0004;
	public static final int FEATURE_FEEDBACK_BADGES = 0x0008;
	public static final int FEATURE_TRASH_SUPPORT = 0x0010;
	public static final int FEATURE_TRAVEL = 0x0020;
	public static final int FEATURE_STICKERS = 0x0040;
	public static final int FEATURE_RESUME_CHAT_SESSION = 0x0080;
	public static final int FEATURE_VOIP_AGORA = 0x0400;
	public static final int FEATURE_IMPROVED_CHAT_PROPERIES = 0x0800;
	public static final int FEATURE_IMPROVED_CHAT_START = 0x1000;
	public static final int FEATURE_MOMENTS = 0x2000;
	public static final int FEATURE_MOMENTS_MENTIONS = 0x4000;
	public static final int FEATURE_LP = 0x8000;
	public static final int FEATURE_WALLET = 0x10000;

	/**
	 * Verification bits feed `hasVerifyFlag`, `isVerified` and `getTrustScores`; only the email,
	 * phone and document bits add to the trust score.
	 */
	public static final int VERIFICATION_FLAGS_NONE = 0x0000;
	public static final int VERIFICATION_FLAGS_EMAIL = 0x0001;
	public static final int VERIFICATION_FLAGS_PHONE = 0x0002;
	public static final int VERIFICATION_FLAGS_DOCUMENT = 0x0004;
	public static final int VERIFICATION_FLAGS_AGE = 0x0008;
	public static final int VERIFICATION_FLAGS_GENDER = 0x0010;
	public static final int VERIFICATION_FLAGS_FIN_ACCOUNT = 0x0020;

	public static final int RESTRICTIONS_NONE = 0x00000000;
	public static final int RESTRICTIONS_GLOBAL = 0x00000001;
	public static final int RESTRICTIONS_ID_VERIFIED = 0x00000002;
	public static final int RESTRICTIONS_PHONE_VERIFIED = 0x00000004;
	public static final int RESTRICTIONS_NEW_CHATS = 0x00000002;
	public static final int RESTRICTIONS_NEW_MESSAGES = 0x00000008;
	public static final int RESTRICTIONS_NEW_PHOTOS = 0x00000020;
	public static final int RESTRICTIONS_NOT_VERIFIED_NEW_CHATS = 0x00000004;
	public static final int RESTRICTIONS_NOT_VERIFIED_NEW_MESSAGES = 0x00000010;
	public static final int RESTRICTIONS_NOT_VERIFIED_NEW_PHOTOS = 0x00000040;
	public static final int RESTRICTIONS_ADD_MANY_AVATARS = 0x00000080;
	public static final int RESTRICTIONS_REPORT_USER = 0x00000100;
	public static final int RESTRICTIONS_NOT_VERIFIED_REPORT_USER = 0x00000200;
	public static final int RESTRICTIONS_SHIELD_FROM_ADMINS = 0x00000400;
	public static final int RESTRICTIONS_DISABLE_AVATAR_EDITING = 0x00000800;
	public static final int RESTRICTIONS_NOT_VERIFIED_DISABLE_AVATAR_EDITING = 0x00001000;
	public static final int RESTRICTIONS_NOT_VERIFIED_DISABLE_MANY_AVATARS = 0x00002000;
	public static final int RESTRICTIONS_DISABLE_DELETE_ACCOUNT = 0x00004000;
	public static final int RESTRICTIONS_NEW_MOMENTS = 0x00008000;
	public static final int RESTRICTIONS_DISABLE_WALLET_RECEIVE = 0x00080000;
	public static final int RESTRICTIONS_DISABLE_WALLET_TRANSFER = 0x00100000;

	public static final int RESTRICTIONS_TRAVEL_HOST_TRIP_BE_FOUND = 0x40000000;
	public static final int RESTRICTIONS_TRAVEL_ADD_REVIEW = 0x20000000;
	public static final int RESTRICTIONS_TRAVEL_ADD_REVIEW_NOT_VERIFIED = 0x02000000;
	public static final int RESTRICTIONS_TRAVEL_SEND_REQUEST_INVITATION = 0x10000000;
	public static final int RESTRICTIONS_TRAVEL_ACCEPT_REQUEST_INVITATION = 0x08000000;
	public static final int RESTRICTIONS_TRAVEL_SEND_REQUEST_INVITATION_NOT_VERIFIED = 0x04000000;
	
	public static final int RESTRICTIONS_DEFAULT = 100671552;

	public static final int RESTRICTIONS_VERIFIED = 0x00000001;
	public static final int RESTRICTIONS_NOT_VERIFIED = 0x00000000;
	
	public static final String NOTIFICATION_OFF = "slt";
	public static final String NOTIFICATION_MELODY_PUSH = "sp0";
	public static final String NOTIFICATION_MELODY_HIT = "sp1";
	public static final String NOTIFICATION_MELODY_MARIMBA = "sp2";
	public static final String NOTIFICATION_MELODY_REVERB = "sp3";
	public static final String NOTIFICATION_MELODY_SCALE = "sp4";
	public static final String NOTIFICATION_MELODY_WARBLE = "sp5";
	public static final String NOTIFICATION_MELODY_WAVE = "sp6";
	
	public static final int INVISIBLE_MODE_OFF = 0;
	public static final int INVISIBLE_MODE_ON = 1;

	public static final int SEEN_FEATURES_NONE = 0x0000;
	public static final int SEEN_FEATURES_TRASH_SETTINGS = 0x0001;
	public static final int SEEN_FEATURES_BLOCK_LISTS = 0x0002;
	public static final int SEEN_FEATURES_TOOL_TIP_SWITCH_TO_GAME = 0x0004;
	public static final int SEEN_FEATURES_CALL_SETTINGS = 0x0008;
	public static final int SEEN_FEATURES_TRUST_AND_VERIFICATION_CENTER = 0x0010;
	public static final int SEEN_FEATURES_REVAMPED_ARCHIVED_IGNORED_LISTS = 0x0020;
	public static final int SEEN_FEATURES_PHONE_VERIFICATION = 0x0040;
	public static final int SEEN_FEATURES_EMAIL_VERIFICATION = 0x0080;
	public static final int SEEN_FEATURES_DOCUMENT_VERIFICATION = 0x0100;
	public static final int SEEN_FEATURES_TRASH_SETTINGS_WITH_SCORE = 0x0200;
	
	/**
	 * Works out to 0x000F, the four lowest seen-feature bits.
	 */
	public static final int SEEN_FEATURES_DEFAULT_FOR_NEW = SEEN_FEATURES_TRASH_SETTINGS |
			SEEN_FEATURES_BLOCK_LISTS | SEEN_FEATURES_TOOL_TIP_SWITCH_TO_GAME | SEEN_FEATURES_CALL_SETTINGS;
	
	public static final int TRASH_SAFE_RULES = 0x0001;
	public static final int TRASH_NO_LANGUAGES_MATCH = 0x0002;
	public static final int TRASH_FLUENT_LANGUAGE_NOT_EXIST = 0x0004;
	public static final int TRASH_UNVERIFIED_USER = 0x0008;
	public static final int TRASH_NEW_USER = 0x0010;
	
	public static final int TRASH_GENDER_OPPOSITE = 0x0001;
	public static final int TRASH_GENDER_MALE = 0x0002;
	public static final int TRASH_GENDER_FEMALE = 0x0004;
	public static final int TRASH_GENDER = 0x0020;
	
	public static final int TRASH_NEW_CHATS = 0x0040;
	public static final int TRASH_NO_STATUS_MATCH = 0x0080;
	
	public static final int LANG_NATIVE = 1;
	public static final int LANG_LEARNING = 2;
	public static final int LANG_PHRASEBOOK = 3;
	public static final int LANG_TRANSLATE = 4;

	public static final int GENDER_UNKNOWN = 0;
	public static final int GENDER_MALE = 1;
	public static final int GENDER_FEMALE = 2;
	
	public static final int MAX_FLAGS = 4;
	public static final int MAX_LANGS_MAX = 3;
	public static final int MAX_LANGS_MIN = 2;
	public static final int MAX_LANGS_MIN_DP = 360;
	/**
	 * Not final: it starts at `MAX_LANGS_MAX` (3), and the static initializer below may drop it to
	 * `MAX_LANGS_MIN` (2). Both `getFormattedLanguages` overloads use it as the cap on listed
	 * languages.
	 */
	public static int MAX_LANGS = MAX_LANGS_MAX;
	
	public static final int SUSPECTED_SERVER_NONE = 0X0;
	public static final int SUSPECTED_SERVER_GENERAL_SUSPECT = 0X1;
	public static final int SUSPECTED_SERVER_MONETARY_LOSS = 0X2;
	public static final int SUSPECTED_SERVER_IDENTITY_FRAUD = 0X4;
	public static final int SUSPECTED_SERVER_IDENTITY_SCAMMER = 0X8;
	public static final int SUSPECTED_SERVER_WRONG_AGE = 0X10;
	public static final int SUSPECTED_SERVER_WRONG_GENDER = 0X20;
	
	public static final int SUSPECTED_NONE = 0;
	public static final int SUSPECTED_NAME_PROFANITY = 1;
	
	public static final int APP_NONE = 0;
	public static final int APP_SOCIAL_INSTALL = 1;
	public static final int APP_SOCIAL_FULL = 2;
	public static final int APP_TRAVEL_INSTALL = 4;
	public static final int APP_TRAVEL_FULL = 8;
	public static final int APP_LANGUAGE_PAL_INSTALL = 1024;
	public static final int APP_LANGUAGE_PAL_FULL = 2048;
	
	public static final int AB_GRANTED = 0;
	
	public static final int SOCIAL_TOOLTIP_CHAT_MAIN = 0x0001;
	public static final int SOCIAL_TOOLTIP_CHAT_TEXT = 0x0002;
	public static final int SOCIAL_TOOLTIP_CHAT_RECORD = 0x0004;
	public static final int SOCIAL_TOOLTIP_CHAT_RECORD_TRANSLATE = 0x0008;
	public static final int SOCIAL_TOOLTIP_CHAT_PHRASEBOOK = 0x0010;
	public static final int SOCIAL_TOOLTIP_CHAT_PHRASE = 0x0020;
	
	public static final int TRAVEL_SERVICE_SERVICE_PLACE_TO_STAY = 0x0001;
	public static final int TRAVEL_SERVICE_SERVICE_MEAL_TOGETHER = 0x0002;
	public static final int TRAVEL_SERVICE_SERVICE_TRAVEL_GUIDE = 0x0004;
	public static final int TRAVEL_SERVICE_SERVICE_ADVICE = 0x0008;
	
	public static final int REGISTRATION_NONE = 0;
	public static final int REGISTRATION_BIRTH_DATE = 1;
	public static final int REGISTRATION_GENDER = 2;
	public static final int REGISTRATION_AVATAR = 4;
	public static final int REGISTRATION_NATIONALITY = 8;
	public static final int REGISTRATION_NATIVE_LANG = 16;
	public static final int REGISTRATION_LEARN_LANG = 32;
	
	public static final int REGISTRATION_TP_GUIDE_LATER = 64;
	public static final int REGISTRATION_TP_GUIDE_FINISH = 128;
	public static final int REGISTRATION_TP_GUIDE_YOUR_OFFERS = 256;
	
	public static final int FILE_API_TYPE_DEFAULT = 0;
	public static final int FILE_API_TYPE_CHAT = 1;
	public static final int FILE_API_TYPE_PAYLOADS = 3;
	public static final int FILE_API_TYPE_USER_PROFILE = 2;
	
	public static final int ROLE_NOTVERIFIED = 0;
	public static final int ROLE_VERIFIED = 1;
	
	public static final int REVIEWED_BY_ADMIN = 1;
	
	public static final int PURPOSE_SEARCH_NONE = 0;
	public static final int PURPOSE_SEARCH_DATING = 1;
	public static final int PURPOSE_SEARCH_LANGUAGE = 2;
	public static final int PURPOSE_SEARCH_TRAVEL = 4;
	public static final int PURPOSE_SEARCH_FRIENDS = 8;
	
	public static final int USER_LANGUAGE_NATIVE = 1;
	public static final int USER_LANGUAGE_LEARNING = 2;
	public static final int USER_LANGUAGE_PHRASEBOOK = 3;
	public static final int USER_LANGUAGE_TRANSLATION = 4;
	
	public static final int PURPOSE_ALL = 0;
	public static final int PURPOSE_NO_DATING = 1;
	public static final int PURPOSE_NO_LANGUAGE = 2;
	public static final int PURPOSE_NO_TRAVEL = 4;
	public static final int PURPOSE_NO_FRIENDS = 8;
	
	public static final int PHONE_VERIFICATION_METHOD_NONE = 0x0;
	public static final int PHONE_VERIFICATION_METHOD_SMS_ANDROID = 0x0001;
	public static final int PHONE_VERIFICATION_METHOD_SMS_IOS = 0x0002;
	public static final int PHONE_VERIFICATION_METHOD_PHONE_CALL = 0x0004;
	public static final int PHONE_VERIFICATION_METHOD_MANUAL = 0x0008;
	public static final int PHONE_VERIFICATION_METHOD_AUTO_TRUST = 0x0010;
	
	public static final int EMAIL_STATE_NOT_VERIFIED = 0;
	public static final int EMAIL_STATE_APPROVED = 1;
	public static final int EMAIL_STATE_DOES_NOT_EXIST = 2;
	public static final int EMAIL_STATE_BASED_ON_PHONE = 3;
	public static final int EMAIL_STATE_SOMEONES_EMAIL = 4;
	public static final int EMAIL_STATE_WRONG = 5;
	
	public static final int PHONE_STATE_NONE = 0;
	public static final int PHONE_STATE_APPROVED = 1;
	public static final int PHONE_STATE_DOES_NOT_EXIST = 2;
	public static final int PHONE_STATE_DISABLED = 3;
	public static final int PHONE_STATE_SOMEONES_PHONE = 4;
	public static final int PHONE_STATE_WRONG = 5;
	
	public static final int FIN_ACCOUNT_STATE_NONE = 0;
	public static final int FIN_ACCOUNT_STATE_APPROVED = 1;
	public static final int FIN_ACCOUNT_STATE_ADDED_BUT_NOT_VERIFIED = 2;
	public static final int FIN_ACCOUNT_STATE_DISABLED = 3;
	
	public static final int EMPTY_ENDPOINT = 0;
	public static final int ENDPOINT_ASIA = 1;
	public static final int ENDPOINT_CHINA = 2;
	public static final int ENDPOINT_USA = 3;
	public static final int ENDPOINT_ASIA_DEV = 4;
	
	/**
	 * Null becomes an empty string, and everything else is upper-cased in the root locale.
	 */
	public static final IConvert<String, String> LANGUAGE_CONVERTER = new IConvert<String, String>() {
		@Override
		public String convert(String value) {
			return (value == null) ? "" : value.toUpperCase(Locale.ROOT);
		}
	};
	
	static {
		// The width check runs once, when the class is first loaded, so a display that is narrower
		// than 360 dp at that moment caps language labels at 2 for the rest of the process.
		if(My.Device.getDisplayWidthDp() < MAX_LANGS_MIN_DP) {
			MAX_LANGS = MAX_LANGS_MIN;
		}
	}

	private ProfileExtensions() {}

	/**
	 * Requires every bit in `flag` to be set, not just one. For example, a profile type of 0x0084
	 * passes for `PROFILE_HIDDEN` (0x0080), but fails for `PROFILE_HIDDEN | PROFILE_BOT` (0x0082)
	 * because the bot bit is missing. A `flag` of 0 always passes.
	 */
	public static boolean hasProfileType(IProfileImplProfileType user, int flag) {
		return ((user.getProfileType() & flag) == flag);
	}

	public static boolean hasProfileType(int profileType, int flag) {
		return ((profileType & flag) == flag);
	}
	
	/**
	 * Uses the same all-bits rule as `hasProfileType`, applied to the VoIP restriction mask.
	 */
	public static boolean hasVoipRest(IProfileImplVoip user, int flag) {
		return ((user.getVoipRest() & flag) == flag);
	}

	public static boolean hasSupportFeature(IProfileImplFeatures user, int flag) {
		return ((user.getSupportFeature() & flag) == flag);
	}
	
	public static boolean hasVerifyFlag(IProfileImplVerifyFlags user, int flag) {
		return ((user.getVerifyFlags() & flag) == flag);
	}
	
	/**
	 * Only `FIN_ACCOUNT_STATE_APPROVED` (1) counts; the added-but-not-verified and disabled states
	 * both return false.
	 */
	public static boolean hasActiveWallet(int finAccState) {
		return (finAccState == FIN_ACCOUNT_STATE_APPROVED);
	}

	public static boolean hasActiveWallet(IPrivateProfile user) {
		return (user.getFinaAccState() == FIN_ACCOUNT_STATE_APPROVED);
	}
	
	/**
	 * Parses the stored short description as `EntriesText`, then looks up the entry for the
	 * current app language, falling back to the default entry when that lookup is empty. Any
	 * exception during parsing or lookup is logged, and the method returns null, so callers must
	 * handle a null result.
	 */
	public static CharSequence getSystemShortDescription(IHPAccountEnvironment environment, IPublicProfile publicProfile) {
		try {
			EntriesText entries = new EntriesText(publicProfile.getSystemShortDesc());
			String result = entries.get(HPLanguageHelper.getCurrentAppLanguage(environment));
			if(TextUtils.isEmpty(result)) {
				result = entries.getDefault();
			}
			return result;
		} catch (Exception e) {
			LogWriter.e(e);
		}
		return null;
	}
	
	/**
	 * Works the same way as the short description: language entry first, then the default entry,
	 * and null after a logged exception.
	 */
	public static CharSequence getSystemLongDescription(IHPAccountEnvironment environment, IPublicProfile publicProfile) {
		try {
			EntriesText entries = new EntriesText(publicProfile.getSystemLongDesc());
			String result = entries.get(HPLanguageHelper.getCurrentAppLanguage(environment));
			if(TextUtils.isEmpty(result)) {
				result = entries.getDefault();
			}
			return result;
		} catch (Exception e) {
			LogWriter.e(e);
		}
		return null;
	}

	/**
	 * A profile counts as banned exactly when the `PROFILE_HIDDEN` bit is set in its type.
	 */
	public static boolean isBanned(int profileType) {
		return hasProfileType(profileType, PROFILE_HIDDEN);
	}
	
	/**
	 * A profile type of 0 (no bits at all) counts as a removed profile, and any value with the
	 * hidden bit counts as banned; both return true.
	 */
	public static boolean isRemovedOrBanned(IUserProfileProxy user) {
		int flags = user.getProfileType();
		return (flags == 0 || ((flags & ProfileExtensions.PROFILE_HIDDEN) != 0));
	}
	
	public static LanguageUser getBestLearningLanguage(IPublicProfile user) {
		return getBestLanguage(user.getLearningLanguages());
	}
	
	/**
	 * Sorts the caller's list in place by `LanguageUser.SORT_BY_RATING` and returns its first
	 * element, so the list's order changes as a side effect. An empty list gives null, and a null
	 * list throws a `NullPointerException` at `size()`.
	 */
	public static LanguageUser getBestLanguage(List<LanguageUser> list) {
		if(list.size() == 0) {
			return null;
		}
		Collections.sort(list, LanguageUser.SORT_BY_RATING);
		return list.get(0);
	}
	
	/**
	 * Also sorts in place and returns the same list object; unlike `getBestLanguage`, it passes
	 * null through without throwing.
	 */
	public static List<LanguageUser> getOrderedByRatingLanguages(List<LanguageUser> list) {
		if(list != null) {
			Collections.sort(list, LanguageUser.SORT_BY_RATING);
		}
		return list;
	}
	
	/**
	 * Sorts the list by rating and passes it through `HPLanguageHelper.fixDuplicates`. It then
	 * labels at most `MAX_LANGS` entries, using the catalog's short name in the current app
	 * language, or the raw locale when the catalog has no entry. If more entries remain, it
	 * appends a count: with five languages and `MAX_LANGS` at 3, the result is three labels plus
	 * "+2...".
	 */
	public static List<String> getFormattedLanguages(IHPAccountEnvironment environment, List<LanguageUser> list) {
		List<String> result = new ArrayList<String>();
		List<LanguageUser> orderedByRatingLanguages = HPLanguageHelper.fixDuplicates(getOrderedByRatingLanguages(list));
		String currentAppLanguage = HPLanguageHelper.getCurrentAppLanguage();
		for(int i = 0; i < Math.min(orderedByRatingLanguages.size(), MAX_LANGS); i++) {
			final LanguageUser lang = orderedByRatingLanguages.get(i);
			final JLanguageEntry langEntry = CatalogsService.getService(LanguageService.class).getJson(lang.getLocale());
			if(langEntry == null) {
				result.add(lang.getLocale());
			} else {
				result.add(HPLanguageHelper.getLanguageShortName(langEntry, currentAppLanguage));
			}
		}
		if(orderedByRatingLanguages.size() > MAX_LANGS) {
			result.add(String.format("+%s...", String.valueOf(orderedByRatingLanguages.size() - MAX_LANGS)));
		}
		return result;
	}
	
    /**
     * Works like the overload above, except that each label comes from the entry's
     * `getLanguageTitleShort()` rather than a name resolved for the current app language. Like the
     * other overload, it sorts the caller's list in place.
     */
    public static List<String> getFormattedLanguages(List<LanguageUser> list) {
        List<String> result = new ArrayList<String>();
        List<LanguageUser> orderedByRatingLanguages = HPLanguageHelper.fixDuplicates(getOrderedByRatingLanguages(list));
        for(int i = 0; i < Math.min(orderedByRatingLanguages.size(), MAX_LANGS); i++) {
            final LanguageUser lang = orderedByRatingLanguages.get(i);
			final JLanguageEntry langEntry = CatalogsService.getService(LanguageService.class).getJson(lang.getLocale());
            if(langEntry == null) {
                result.add(lang.getLocale());
            } else {
                result.add(langEntry.getLanguageTitleShort());
            }
        }
        if(orderedByRatingLanguages.size() > MAX_LANGS) {
            result.add(String.format("+%s...", String.valueOf(orderedByRatingLanguages.size() - MAX_LANGS)));
        }
        return result;
    }
	
	public static boolean isPrivilegedUser(IPublicProfile user) {
		return isPrivilegedUser(user.getPrivileges());
	}
	
	/**
	 * Tests whether either starred bit is present, unlike the all-bits helpers. For example,
	 * privileges 0x0002 return true, while 0x0004 (VIP only) returns false.
	 */
	public static boolean isPrivilegedUser(int privileges) {
		return (privileges & (PRIVILEGE_STARRED_IN_HELLO_PAL | PRIVILEGE_STARRED_IN_TRAVEL_PAL)) > 0;
	}
	
	/**
	 * Converts a time of day into minutes since midnight, the same unit as the disturb-mode
	 * constants; 22:30 becomes 22 * 60 + 30 = 1350.
	 */
	public static int stampFromTime(int hour, int minute) {
		return hour * 60 + minute;
	}
	
	/**
	 * Reverses `stampFromTime` on a UTC calendar that starts at the current instant, so only hour
	 * and minute are replaced. 1350 gives hour 22 and minute 30, while the date, seconds and
	 * milliseconds keep their current values.
	 */
	public static Calendar timeFromStamp(int stamp) {
		Calendar result = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		result.set(Calendar.HOUR_OF_DAY, stamp / 60);
		result.set(Calendar.MINUTE, stamp % 60);
		return result;
	}

	/**
	 * Starts from the remote-config default score and adds a configured bonus for each of the
	 * email, phone and document verification bits. For example, a user with email and document
	 * bits scores default + email bonus + document bonus; the age, gender and financial-account
	 * bits add nothing.
	 */
	public static int getTrustScores(IProfileImplVerifyFlags user) {
		final LinkVariablesHelper.LinkVariables linkVariables = getRemoteConfigService().getLinkVariables();
		LinkVariablesHelper.LinkVariables.Values values = linkVariables.getValues();
		int result = values.getTSDefault();
		if(hasVerifyFlag(user, VERIFICATION_FLAGS_EMAIL)) {
			result += values.getTSEmail();
		}
		if(hasVerifyFlag(user, VERIFICATION_FLAGS_PHONE)) {
			result += values.getTSPhone();
		}
		if(hasVerifyFlag(user, VERIFICATION_FLAGS_DOCUMENT)) {
			result += values.getTSDocument();
		}
		
		return result;
	}
	
	/**
	 * Any nonzero flags value counts as verified, including bits such as age or gender that add
	 * nothing to the trust score.
	 */
	public static boolean isVerified(IProfileImplVerifyFlags user) {
		return user.getVerifyFlags() > 0;
	}
	
	/**
	 * Reads the remote config again for the threshold, so the score and the threshold both come
	 * from whatever values the config holds at call time.
	 */
	public static boolean isGoodTrustScore(IProfileImplVerifyFlags user) {
		return getTrustScores(user) >= getRemoteConfigService().getLinkVariables().getValues().getTSGood();
	}
	
	public static boolean isPerfectTrustScore(IProfileImplVerifyFlags user) {
		return getTrustScores(user) >= getRemoteConfigService().getLinkVariables().getValues().getTSPerfect();
	}
	
	private static IAppRemoteConfigService getRemoteConfigService() {
		return AppServices.getRemoteConfigService();
	}

	/**
	 * Serializes each profile with its `toString()`. A profile that throws is logged and skipped,
	 * so the output can be shorter than the input. A null or empty collection gives a new empty
	 * list.
	 */
	public static ArrayList<String> jSerialize(final Collection<IPublicProfile> items) {
		ArrayList<String> result;
		if(items == null || items.isEmpty()) {
			result = new ArrayList<>();
		} else {
			result = new ArrayList<>(items.size());
			for(final IPublicProfile user : items) {
				try {
					result.add(user.toString());
				} catch (Exception e) {
					LogWriter.e(e);
				}
			}
		}
		return result;
	}
	
	/**
	 * Rebuilds each profile through `ProfileFactory.createProfile`, the inverse of `jSerialize`.
	 * Strings that fail to parse are logged and dropped, so positions in the result need not match
	 * positions in the input.
	 */
	public static ArrayList<IPublicProfile> jDeserialize(final Collection<String> items) {
		ArrayList<IPublicProfile> result;
		if(items == null || items.isEmpty()) {
			result = new ArrayList<>();
		} else {
			result = new ArrayList<>(items.size());
			for(final String item : items) {
				try {
					result.add(ProfileFactory.createProfile(item));
				} catch (Exception e) {
					LogWriter.e(e);
				}
			}
		}
		return result;
	}
	
	/**
	 * A null user is never suspected.
	 */
	public static boolean isUserSuspected(IProfileImplSuspected user) {
		boolean result = false;
		if(user != null) {
			// a server flag always counts; a name profanity flag alone does not
			result = user.getSuspectedServFlag() != ProfileExtensions.SUSPECTED_SERVER_NONE
					|| (user.getSuspectedFlag() != SUSPECTED_NONE && user.getSuspectedFlag() != SUSPECTED_NAME_PROFANITY);
		}
		return result;
	}
	
	public static String getAgeString(IPublicProfile user) {
		return getAgeString(user.getUserBirthday());
	}

	/**
	 * Parses the birthday with `ChatTime.toDate` and counts whole years up to now. Results below 6
	 * are raised to 6, so a birthday three years back still reads "6". An empty string, or any
	 * parse or calculation error, yields the `empty_age` resource string instead.
	 */
	public static String getAgeString(String userBirthday) {
		String userYears;
		if (!TextUtils.isEmpty(userBirthday)) {
			try {
				final Date buildDate = ChatTime.toDate(userBirthday);
				int diffYears = DateTimeHelper.getDiffYears(buildDate, Calendar.getInstance().getTime());
				if (diffYears < 6) {
					diffYears = 6;
				}
				userYears = String.valueOf(diffYears);
			} catch (Exception e) {
				e.printStackTrace();
				userYears = ContextHelper.getString(R.string.empty_age);
			}
		} else {
			userYears = ContextHelper.getString(R.string.empty_age);
		}
		return userYears;
	}

	/**
	 * True only when every bit of `flag` is set in the rewards mask.
	 */
	public static boolean hasRewardsFlag(IPrivateProfile user, int flag) {
		return ((user.getRewardsFlags()& flag) == flag);
	}

	public static boolean allStarterRewardsWasGot(IPrivateProfile user){
		return user.getRewardsFlags() == ALL_BUNDLES_COMPLETED;
	}

	/**
	 * Supervisor rights are bits (chats 1, users 2, moments 4, docs 8), and this requires all the
	 * bits in `flag`.
	 */
	public static boolean hasSupervisor(IPrivateProfile user, int flag) {
		return ((user.getSuperVisorState() & flag) == flag);
	}

	/**
	 * Any state other than `REGISTRATION_STATE_FULL` counts as simple, including
	 * `REGISTRATION_STATE_IN_PROCESS`.
	 */
	public static boolean isSimpleUser(IPrivateProfile user) {
		return user.getRegistrationState() != REGISTRATION_STATE_FULL;
	}

	/**
	 * Rewards are shown only when the financial account state is approved and the settings report
	 * gift support.
	 */
	public static boolean showRewards(IMomentGiftSettings user) {
		return ProfileExtensions.hasActiveWallet(user.getFinAccState()) && user.supportGift();
	}

	/**
	 * Runs the checks in a fixed order and returns the status of the first one that fails. The
	 * order is: both users' financial-account verification bits, this account's approved state,
	 * the opponent's wallet feature, and whether the opponent is banned. It then compares
	 * providers. `ALLOW` results only when those steps pass and the opponent has a status-1
	 * provider whose id equals the id of this account's first matching provider.
	 */
	public static EPaymentStatus getPaymentStatus(IHPAccountEnvironment environment, final IPublicProfile opponent) {
        final IPrivateProfile currentUser = environment.getAccount();
		if(!ProfileExtensions.hasVerifyFlag(currentUser, ProfileExtensions.VERIFICATION_FLAGS_FIN_ACCOUNT)) {
			return EPaymentStatus.NO_VERIFICATION_FLAG;
		}
		if(!ProfileExtensions.hasVerifyFlag(opponent, ProfileExtensions.VERIFICATION_FLAGS_FIN_ACCOUNT)) {
			return EPaymentStatus.NO_OPPONENT_VERIFICATION_FLAG;
		}
		if(currentUser.getFinaAccState() != ProfileExtensions.FIN_ACCOUNT_STATE_APPROVED) {
			return EPaymentStatus.NO_APPROVED_PROVIDER;
		}
		if(!Features.hasFeature(opponent, ProfileExtensions.FEATURE_WALLET)) {
				return EPaymentStatus.WITHOUT_WALLET_FEATURE;
		}
		if(ProfileExtensions.isBanned(opponent.getProfileType())) {
			return EPaymentStatus.BANNED;
		}
		// provider status 1 means approved
		final List<IFinAccPrivateProvider> myProviders = Functions.findAll(currentUser.getFinAccountPrivate().getProviders(),
				provider -> provider.getStatus() == 1
						&& SupportWalletProviders.isAllowProvider(provider.getProviderId()));
		// An empty filtered list means this account has no approved provider that
		// `SupportWalletProviders` allows, which is a different failure from the opponent lacking
		// one.
		if(Functions.isEmpty(myProviders)) {
			return EPaymentStatus.NO_SUPPORTED_PROVIDER;
		}
		// Only the first filtered provider is compared. If this account holds two allowed
		// providers and the opponent supports only the second, the result is still
		// `NO_APPROVED_PROVIDER`.
		final IFinAccPrivateProvider myProvider = myProviders.get(0);
		if(myProvider == null) {
			return EPaymentStatus.NO_SUPPORTED_PROVIDER;
		}
		final List<IFinAccPublicProvider> interlocutorProviders = opponent.getFinAccount().getProviders();
		if(Functions.isEmpty(interlocutorProviders)) {
			return EPaymentStatus.NO_APPROVED_PROVIDER;
		}
		final IFinAccPublicProvider comparableProvider = Functions.find(interlocutorProviders,
				p -> p.getProviderId() == myProvider.getProviderId());
		// A provider with a matching id but a status other than 1 also ends in
		// `NO_APPROVED_PROVIDER`.
		if(comparableProvider != null && comparableProvider.getStatus() == 1) {
			return EPaymentStatus.ALLOW;
		}
		return EPaymentStatus.NO_APPROVED_PROVIDER;
	}

	/**
	 * Keeps the main avatar and the avatar list consistent, working on a copy of the list and
	 * writing it back with `setAvatars` at the end. A set main avatar is put first in the list
	 * when its URL is missing; for example, main "b" with list [a] becomes [b, a]. An empty main
	 * avatar is filled from the first list entry's URL, if that URL is non-empty.
	 */
	public static void validateAvatars(EditorProfile _user) {
		final ArrayList<Avatar> result = new ArrayList<>(_user.getAvatars());
		final String currentAvatar = _user.getAvatar();

		if(!TextUtils.isEmpty(currentAvatar)) {
			if(result.size() == 0) {
				result.add(new Avatar(currentAvatar, 0, 0, 0));
			} else {
				boolean exist = false;
				for(final Avatar item : result) {
					// URLs must match exactly as strings; a URL that differs only in case or a
					// trailing character counts as a different avatar and gets added.
					if(item.getUrl().compareTo(currentAvatar) == 0) {
						exist = true;
						break;
					}
				}
				if(!exist) {
					result.add(0, new Avatar(currentAvatar, 0, 0 ,0));
				}
			}
		} else {
			if(result.size() > 0) {
				final String avatarFromCollection = result.get(0).getUrl();
				if (!TextUtils.isEmpty(avatarFromCollection)) {
					_user.setAvatar(avatarFromCollection);
				}
			}
		}
		_user.setAvatars(result);
	}
	
	/**
	 * Tests whether any bit of `flag` is present, unlike `hasProfileType`. For example,
	 * `APP_SOCIAL_INSTALL | APP_SOCIAL_FULL` matches a user who has either one.
	 */
	public static boolean hasApp(IPublicProfile user, int flag) {
		return (user.getApps() & flag) > 0;
	}
}
