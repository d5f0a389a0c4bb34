/*
 * Gates user actions such as posting, commenting, likes and follows, photos, messaging, chat
 * creation, money transfer and reporting. Each check combines per-account restriction bit flags,
 * server feature flags and upgrade rules with either verification or trust score, chosen by
 * UpgradeRuleHelper.disableTSLogic(). Methods that take a Context show an alert themselves and
 * return false or the shown DialogContainer. The others return an ERestrictionResult or
 * EPaymentStatus, or throw ConversationException, and leave presentation to the caller. Post
 * timestamps for spam counting live in AppConfig user settings, and the smiles hint count lives in
 * the account's UserConfig. checkTrashState separately tests another profile against the account's
 * filter settings.
 */
package com.daltador.alive.entities.profile;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.servers.chat.ToolTipType;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.DialogView;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.DateTimeHelper;
import com.daltador.alive.help_classes.ERestrictionResult;
import com.daltador.alive.help_classes.LanguageUser;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.My;
import com.daltador.alive.help_classes.VersionInfoHandler;
import com.daltador.alive.help_classes.config.AppConfig;
import com.daltador.alive.help_classes.config.UserConfig;
import com.daltador.alive.servers.AppServices;
import com.daltador.alive.servers.IAppRemoteConfigService;
import com.daltador.alive.servers.chat.ServiceUsers;
import com.daltador.alive.servers.chat.chat_container.ConversationException;
import com.daltador.alive.servers.chat.chat_container.IDialogueMember;
import com.daltador.alive.ui.activities.ActivityCompleteProfile;
import com.daltador.alive.ui.activities.ActivitySettings;
import com.daltador.alive.wallet.transfer.EPaymentStatus;
import com.daltador.chat.helpers.ChatTime;
import com.daltador.chat.servers.ChatRoom;
import com.daltador.chat.servers.UserContext;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

public class ProfileRestrictionsManager
{
    /**
     * Number of times the long-press smiles hint may be shown before the account's
     * MOMENTS_SMILE_HINT tip flag is set and the hint stops appearing.
     */
    private static final int    MOMENTS_SMILES_HINT_MAX_COUNT           = 2;

    private static DialogContainer _restrictDialog;


    /**
     * Only static members are used, and the private constructor keeps the class from being
     * instantiated.
     */
    private ProfileRestrictionsManager()
    {
    }


    /**
     * Reads the post text limit from remote config post settings on every call, so a config change
     * applies without any local copy to refresh.
     */
    public static int getMaxLengthText()
    {
        return getRemoteConfigService().getPostSettings()
                .getLimitText();
    }


    /**
     * Reads the comment text limit from the same remote post settings on every call.
     */
    public static int getMaxLengthComment()
    {
        return getRemoteConfigService().getPostSettings()
                .getLimitTextComment();
    }


    /**
     * Delegates to the shared post and comment check with isPost set to true.
     */
    public static boolean canCreatePost(Context context, IHPAccountEnvironment env)
    {
        return canCreatePost(context, env, true);
    }


    /**
     * Comments go through the same check sequence as posts, with isPost set to false.
     */
    public static boolean canCreateComment(Context context, IHPAccountEnvironment env)
    {
        return canCreatePost(context, env, false);
    }


    /**
     * Runs its gates in a fixed order: version info, profile completeness, restriction flag 1,
     * verification or trust score, then the all-feeds upgrade rule. Each failing gate shows its
     * own dialog and returns false, so one call shows at most one dialog. True means every gate
     * passed.
     */
    private static boolean canCreatePost(Context context, IHPAccountEnvironment env, boolean isPost)
    {
        {
            // This is the first gate. Until version info is fetched, a generic cannot-access alert
            // is shown and no later check runs.
            if(!VersionInfoHandler.INSTANCE
                    .isFetchedVersionInfo(null))
            {
                Dialogs.showAlertDialog(context, null, ContextHelper.getString(R.string.sorry_cant_access_content_at_the_moment), ContextHelper.getString(R.string.ok), null, null, null, null, null);
                return false;
            }
        }

        // isNeedCompleteProfile shows its own prompt when it returns true, so this method only
        // returns.
        if(isNeedCompleteProfile(context, env))
            return false;

        String msg = null;

        // Exceptions while reading the profile are only logged. msg then stays null and control
        // moves on to the feed check, so a failure here does not by itself block the action.
        try
        {
            IPrivateProfile profile = env.getAccount();

            // Restriction flag 1 blocks outright, before any verification or trust score rule is
            // looked at.
            if(profile.getRestrictions().isRestrictionHasFlag(1))
                msg = ContextHelper.getString(R.string.action_restricted_new_posts);
            else if(UpgradeRuleHelper.disableTSLogic())
            {
                // With trust score logic disabled, verification decides and the shared restricted
                // alert is used. With it enabled, the trust score decides and the upgrade dialog
                // is shown instead.
                if(!ProfileExtensions.isVerified(profile))
                    msg = ContextHelper.getString(R.string.action_restricted_verify_create_posts);
            }
            else if(!ProfileExtensions.isGoodTrustScore(profile))
            {
                showDialogToUpdateTrustScore(context);

                return false;
            }
        }
        catch(Exception e)
        {
            LogWriter.e(e);
        }

        // A set msg means a restriction branch matched, and the alert uses the common
        // action-restricted title.
        if(msg != null)
        {
            Dialogs.showAlertDialog(context, ContextHelper.getString(R.string.action_restricted), msg, ContextHelper.getString(R.string.ok), null, null, null, null, null);
            return false;
        }

        // Checked after the restriction checks, so their dialogs take precedence over this update
        // prompt. The Update button opens the app's store page.
        if(UpgradeRuleHelper.disableAllFeeds())
        {
            Dialogs.showAlertDialog(context, null, ContextHelper.getString(R.string.feature_temporarily_unavailable_please_update_your_app), ContextHelper.getString(R.string.ok), null, null, null, ContextHelper.getString(R.string.update), new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    My.Application.openAppOnGooglePlay();
                }
            });

            return false;
        }

        return true;
    }


    /**
     * Formats the follow limit from remote post settings into the string mask, for example a limit
     * of 200 gives the sentence with 200 in place. The dialog is returned so the caller can hold
     * or dismiss it.
     */
    public static DialogContainer showRelationsLimitDialog(Context context)
    {
        IAppRemoteConfigService serv = getRemoteConfigService();

        return Dialogs.showAlertDialog(context, null, String.format(ContextHelper.getString(R.string.you_can_only_follow_a_maximum_of_mask_pals), serv.getPostSettings()
                .getLimitFollows()), ContextHelper.getString(R.string.ok), null, null, null, null, null);
    }


    private static IAppRemoteConfigService getRemoteConfigService()
    {
        return AppServices.getRemoteConfigService();
    }


    /**
     * Follows the canCreatePost sequence without the restriction flag and feed checks. A null env
     * returns false without showing anything.
     */
    public static boolean canAddLikesFollows(Context context, IHPAccountEnvironment env)
    {
        if(env == null)
            return false;
        
        {
            if(!VersionInfoHandler.INSTANCE
                    .isFetchedVersionInfo(null))
            {
                Dialogs.showAlertDialog(context, null, ContextHelper.getString(R.string.sorry_cant_access_content_at_the_moment), ContextHelper.getString(R.string.ok), null, null, null, null, null);
            }
        }

        if(isNeedCompleteProfile(context, env))
            return false;

        IPrivateProfile profile = env.getAccount();
        String msg = null;

        if(UpgradeRuleHelper.disableTSLogic())
        {
            if(!ProfileExtensions.isVerified(profile))
                msg = ContextHelper.getString(R.string.action_restricted_verify_create_posts);
        }
        else if(!ProfileExtensions.isGoodTrustScore(profile))
        {
            showDialogToUpdateTrustScore(context);

            return false;
        }


        if(msg != null)
        {
            Dialogs.showAlertDialog(context, ContextHelper.getString(R.string.action_restricted), msg, ContextHelper.getString(R.string.ok), null, null, null, null, null);
            return false;
        }

        return true;
    }


    /**
     * Offers OK, which cancels the dialog, and Increase, which starts the trust confirmation
     * screen in settings using the captured context.
     */
    private static void showDialogToUpdateTrustScore(final Context context)
    {
        Dialogs.showAlertDialog(context, ContextHelper.getString(R.string.action_restricted), ContextHelper.getString(R.string.action_restricted_ts_verify_use_this_feature), ContextHelper.getString(R.string.ok), new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.cancel();
            }
        }, null, null, ContextHelper.getString(R.string.increase), new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                Intent intent = ActivitySettings.createOpenTrustConfirmationIntent(context);
                context.startActivity(intent);
            }
        });
    }


    /**
     * Reports spam when ten stored post timestamps fall within ten minutes. With ten or more
     * entries, the tenth-from-last entry (minDate) is tested. For example, minDate at 12:00 and
     * now at 12:07 gives 12:10, which is after now, so the result is true. If minDate or the entry
     * at index 9 lies after now, the stored list is replaced by an empty one and false is
     * returned.
     */
    private static boolean checkIsSpamUser()
    {
        long currentTime = System.currentTimeMillis();
        List<Long> timeList = AppConfig.getInstance()
                .getSettingsUser()
                .getPostEQTimes();
        if(timeList.size() >= 10)
        {
            Long minDate = timeList.get(timeList.size() - 10);
            Long maxDate = timeList.get(9);
            if(minDate <= currentTime && maxDate <= currentTime)
            {
                Calendar calendar1 = Calendar.getInstance();
                calendar1.setTimeInMillis(minDate);
                calendar1.add(Calendar.MINUTE, 10);
                Calendar currentCalendar = Calendar.getInstance();
                currentCalendar.setTimeInMillis(currentTime);

                if(calendar1.after(currentCalendar))
                {
                    return true;
                }
            }
            else
                AppConfig.getInstance()
                        .getSettingsUser()
                        .setPostEQTimes(new ArrayList<Long>());
        }
        return false;
    }


    /**
     * Records the current time in the stored post timestamps. With fewer than five entries it just
     * appends. From five on, it appends only when the fifth-from-last entry and the entry at index
     * 4 are not after now, and otherwise clears the list without recording. Each path returns
     * false, so the method's effect is the stored list.
     */
    public static boolean incrementAndCheckIsSpam()
    {
        long currentTime = System.currentTimeMillis();
        List<Long> timeList = AppConfig.getInstance()
                .getSettingsUser()
                .getPostEQTimes();
        if(timeList.size() >= 5)
        {
            Long minDate = timeList.get(timeList.size() - 5);
            Long maxDate = timeList.get(4);
            if(minDate <= currentTime && maxDate <= currentTime)
            {
                // Once the list reaches ten entries it is cut to its last ten before now is added,
                // so this branch leaves at most eleven. For example, 10 entries are kept as 10 and
                // then now is added, giving 11.
                if(timeList.size() >= 10)
                    timeList = new ArrayList<Long>(timeList.subList(timeList.size() - 10, timeList.size()));

                // Adds either to the trimmed copy or to the list returned by settings, and then
                // writes the result back with setPostEQTimes.
                timeList.add(currentTime);

                AppConfig.getInstance()
                        .getSettingsUser()
                        .setPostEQTimes(timeList);
                Calendar calendar1 = Calendar.getInstance();
                calendar1.setTimeInMillis(minDate);
                calendar1.add(Calendar.MINUTE, 5);
                Calendar currentCalendar = Calendar.getInstance();
                currentCalendar.setTimeInMillis(currentTime);

                return false;
            }
            else
            {
                // A checked timestamp lies after now, so the history is replaced with an empty
                // list and this post is not recorded.
                AppConfig.getInstance()
                        .getSettingsUser()
                        .setPostEQTimes(new ArrayList<Long>());

                return false;
            }
        }

        // Fewer than five entries, so the time is appended and the list stored as is.
        timeList.add(currentTime);

        AppConfig.getInstance()
                .getSettingsUser()
                .setPostEQTimes(timeList);

        return false;
    }


    /**
     * Flag 32 blocks photos outright. Flag 64 blocks only an account that fails verification or
     * the trust score, depending on disableTSLogic. Returns the shown dialog, or null when photos
     * are allowed, so callers test for null.
     */
    public static DialogContainer canAddPhotos(Context context, IPublicProfile profile)
    {
        String msg = null;
        IProfileRestrictions infoModel = profile.getRestrictions();

        if(infoModel.isRestrictionHasFlag(32))
        {
            msg = ContextHelper.getString(R.string.action_restricted_send_photos);
            return Dialogs.showAlertDialog(context, ContextHelper.getString(R.string.action_restricted), msg, ContextHelper.getString(R.string.ok), null, null, null, null, null);
        }
        else if(infoModel.isRestrictionHasFlag(64))
        {
            if(UpgradeRuleHelper.disableTSLogic())
            {
                if(!ProfileExtensions.isVerified(profile))
                {
                    msg = ContextHelper.getString(R.string.action_restricted_verify_send_photos);
                    return Dialogs.showAlertDialog(context, ContextHelper.getString(R.string.action_restricted), msg, ContextHelper.getString(R.string.ok), null, null, null, null, null);
                }
            }
            else if(!ProfileExtensions.isGoodTrustScore(profile))
            {
                msg = ContextHelper.getString(R.string.action_restricted_ts_verify_send_photos);
                return Dialogs.showAlertDialog(context, ContextHelper.getString(R.string.action_restricted), msg, ContextHelper.getString(R.string.ok), null, null, null, null, null);
            }
        }

        return null;
    }


    /**
     * Builds the exception askCreateChat throws from a string resource and an optional action that
     * receives a Context. A null onClick leaves the exception with only the message.
     */
    private static ConversationException WarningConversation(int msg, Functions.IAction1<Context> onClick)
    {
        return new ConversationException(ContextHelper.getString(msg), onClick);
    }


    /**
     * Throws on the first failing rule and returns normally when a chat may be created. The order
     * is a system or type-64 peer, a simple (incomplete) account with a complete-profile action,
     * flag 2, the trust score gap when server feature 16 is on, then flag 4 or five or more chats,
     * and last an existing chat of this type with the peer.
     */
    public static void askCreateChat(IHPAccountEnvironment env, IDialogueMember frienProfile, int type) throws ConversationException
    {
        if(ServiceUsers.isSystem(frienProfile.getUserID()) || ProfileExtensions.hasProfileType(frienProfile, 64))
            throw WarningConversation(R.string.action_restricted_send_messages, null);
        IPrivateProfile profile = env.getAccount();

        if(ProfileExtensions.isSimpleUser(profile))
            throw WarningConversation(R.string.you_must_complete_your_profile_before_access_feature,
                    param1 -> param1.startActivity(ActivityCompleteProfile.createIntent(param1)));

        IProfileRestrictions infoModel = profile.getRestrictions();

        if(infoModel.isRestrictionHasFlag(2))
            throw WarningConversation(R.string.action_restricted_send_messages, null);
        if(VersionInfoHandler.INSTANCE
                .isHasServerFeature(16))
        {

            if(!UpgradeRuleHelper.disableTSLogic())
            {
                int ts = AppServices.getRemoteConfigService()
                        .getValues()
                        .getTSGood();
                // Stops an account below the threshold from chatting with a peer at or above it.
                // With a threshold of 50, an own score of 30 and a peer at 60 throws, while a peer
                // at 40 passes.
                if(ProfileExtensions.getTrustScores(profile) < ts && ProfileExtensions.getTrustScores(frienProfile) >= ts)
                {

                    throw WarningConversation(R.string.you_can_only_chat_with_others_who_have_a_low_ts_increase_ts,
                            param1 -> param1.startActivity(ActivitySettings.createOpenTrustConfirmationIntent(param1)));
                }
            }
        }
        // The count comes from getChatsCount, which counts only non-system partners. At five or
        // more chats of this type, or with flag 4, the account must also pass verification or the
        // trust score.
        if(infoModel.isRestrictionHasFlag(4)
                || getChatsCount(env, env.getAccountID(), type) >= 5)
        {

            if(UpgradeRuleHelper.disableTSLogic())
            {
                if(!ProfileExtensions.isVerified(profile))
                    throw WarningConversation(R.string.action_restricted_verify_hide_chat, null);
            }
            else if(!ProfileExtensions.isGoodTrustScore(profile))
                throw WarningConversation(R.string.action_restricted_ts_verify_hide_chat,
                        param1 -> param1.startActivity(ActivitySettings.createOpenTrustConfirmationIntent(param1)));
        }

        // Any existing room of this type with the peer ends in the send-messages warning here,
        // whereas canRunChat instead lifts the block in that case.
        if(env.getDataProviders()
                .chatRoom()
                .getByUserWithType(frienProfile.getUserID(), type)
                .size() > 0)
        {
            throw WarningConversation(R.string.action_restricted_send_messages, null);
        }
    }


    /**
     * Result-only form of the photo check for chats. A type-64 peer is exempt, flag 32 gives
     * Default, and flag 64 gives NotVerified or NotVerifiedExtended depending on disableTSLogic. A
     * null account yields None.
     */
    public static ERestrictionResult canSendPhotos(IHPAccountEnvironment env, IDialogueMember frienProfile)
    {
        ERestrictionResult result = ERestrictionResult.None;

        IPublicProfile profile = env.getAccount();

        if(profile != null)
        {
            if(ProfileExtensions.hasProfileType(frienProfile, 64))
                return ERestrictionResult.None;


            IProfileRestrictions infoModel = profile.getRestrictions();

            if(infoModel.isRestrictionHasFlag(32))
                result = ERestrictionResult.Default;
            else if(infoModel.isRestrictionHasFlag(64))
            {


                if(UpgradeRuleHelper.disableTSLogic())
                {
                    if(!ProfileExtensions.isVerified(profile))
                        result = ERestrictionResult.NotVerified;
                }
                else if(!ProfileExtensions.isGoodTrustScore(profile))
                    result = ERestrictionResult.NotVerifiedExtended;
            }
        }

        return result;
    }


    /**
     * Same pattern as canSendPhotos with flags 8 and 16, where 8 blocks outright and 16 requires
     * verification or the trust score. A type-64 peer and a null account both give None.
     */
    public static ERestrictionResult canSendMessage(IHPAccountEnvironment env, IDialogueMember frienProfile)
    {
        ERestrictionResult result = ERestrictionResult.None;

        IPrivateProfile profile = env.getAccount();

        if(profile != null)
        {
            if(ProfileExtensions.hasProfileType(frienProfile, 64))
                return ERestrictionResult.None;

            IProfileRestrictions infoModel = profile.getRestrictions();

            if(infoModel.isRestrictionHasFlag(8))
                result = ERestrictionResult.Default;
            else if(infoModel.isRestrictionHasFlag(16))
            {


                if(UpgradeRuleHelper.disableTSLogic())
                {
                    if(!ProfileExtensions.isVerified(profile))
                        result = ERestrictionResult.NotVerified;
                }
                else if(!ProfileExtensions.isGoodTrustScore(profile))
                    result = ERestrictionResult.NotVerifiedExtended;
            }
        }

        return result;
    }


    /**
     * Server feature 256 and the whale bank upgrade rule are checked before the recipient is
     * looked at. Either one returns its own status, and only when both pass does
     * ProfileExtensions.getPaymentStatus decide.
     */
    public static EPaymentStatus canMoneyTransfer(IHPAccountEnvironment env, IPublicProfile toProfile)
    {
        if(!VersionInfoHandler.INSTANCE
                .isHasServerFeature(256))
            return EPaymentStatus.NO_SERVER_FUTURE;

        if(UpgradeRuleHelper.disableWhaleBank())
            return EPaymentStatus.DISABLE_WHALE_UPGRADE_RULE;

        return ProfileExtensions.getPaymentStatus(env, toProfile);
    }


    /**
     * Flags 256 and 512 follow the same Default and verification pattern as the other result
     * checks, but there is no peer exemption because no peer is passed in.
     */
    public static ERestrictionResult canReportUser(IHPAccountEnvironment env)
    {
        ERestrictionResult result = ERestrictionResult.None;

        IPublicProfile profile = env.getAccount();

        if(profile != null)
        {
            IProfileRestrictions infoModel = profile.getRestrictions();

            if(infoModel.isRestrictionHasFlag(256))
                result = ERestrictionResult.Default;
            else if(infoModel.isRestrictionHasFlag(512))
            {
                if(UpgradeRuleHelper.disableTSLogic())
                {
                    if(!ProfileExtensions.isVerified(profile))
                        result = ERestrictionResult.NotVerified;
                }
                else if(!ProfileExtensions.isGoodTrustScore(profile))
                    result = ERestrictionResult.NotVerifiedExtended;
            }
        }

        return result;
    }


    /**
     * Dialog form of the chat rules. It sets result and msg, shows one alert only if result ends
     * false, and returns null for a system peer or when the chat is allowed. An exception is
     * logged and keeps result as it was, so one thrown before any failing rule lets the chat run.
     */
    private static DialogContainer canRunChat(Context context, IHPAccountEnvironment env, IPublicProfile frienProfile, int type)
    {
        if(ServiceUsers.isSystem(frienProfile.getUserID()))
            return null;

        String msg = "";
        boolean result = true;

        try
        {
            IPublicProfile profile = env.getAccount();

            if(profile != null)
            {
                IProfileRestrictions infoModel = profile.getRestrictions();

                // Flag 2 uses the generic action-restricted text as both the title and the
                // message.
                if(infoModel.isRestrictionHasFlag(2))
                {
                    msg = ContextHelper.getString(R.string.action_restricted);
                    result = false;
                }
                else if(!infoModel.isRestrictionHasFlag(4)
                        && getChatsCount(env, profile.getUserID(), type) < 5)
                {

                }
                else
                {
                    if(UpgradeRuleHelper.disableTSLogic())
                    {
                        if(!ProfileExtensions.isVerified(profile))
                        {
                            msg = ContextHelper.getString(R.string.action_restricted_verify_hide_chat);
                            result = false;
                        }
                    }
                    else if(!ProfileExtensions.isGoodTrustScore(profile))
                    {
                        msg = ContextHelper.getString(R.string.action_restricted_ts_verify_hide_chat);
                        result = false;
                    }
                }
                // The trust gap check runs only when nothing above failed, so its message never
                // replaces an earlier one. It also needs server feature 16 and trust score logic
                // enabled.
                if(result && VersionInfoHandler.INSTANCE
                        .isHasServerFeature(16) && !UpgradeRuleHelper.disableTSLogic())
                {
                    int ts = getRemoteConfigService().getValues()
                            .getTSGood();
                    if(ProfileExtensions.getTrustScores(profile) < ts && ProfileExtensions.getTrustScores(frienProfile) >= ts)
                    {

                        msg = ContextHelper.getString(R.string.you_can_only_chat_with_others_who_have_a_low_ts_increase_ts);
                        result = false;
                    }
                }
                // A restriction is lifted for system-type users and for users who already have a chat of this type
                if(!result)
                {
                    if(ProfileExtensions.hasProfileType(frienProfile, 64))
                    {
                        result = true;
                    }
                    else if(env.getDataProviders()
                                .chatRoom()
                                .getByUserWithType(frienProfile.getUserID(), type)
                                .size() > 0)
                    {
                        result = true;
                    }
                }
            }
        }
        catch(Exception e)
        {
            LogWriter.e(e);
        }

        return result
                ? null
                : Dialogs.showAlertDialog(context, ContextHelper.getString(R.string.action_restricted), msg, ContextHelper.getString(R.string.ok), null, null, null, null, null);
    }


    /**
     * Counts rooms listed for profileId with the given type whose first friend, relative to the
     * account ID, exists and is not a system user. A room whose friend cannot be resolved is not
     * counted. For example, three such rooms plus one with a system partner give 3.
     */
    private static int getChatsCount(IHPAccountEnvironment env, String profileId, int type)
    {
        int count = 0;
        for(ChatRoom chatRoom : env.getDataProviders()
                .chatRoom()
                .getByUser(profileId))
        {
            if(chatRoom.getType() == type)
            {
                UserContext user = chatRoom.getFirstFriend(env.getAccountID());
                if(user != null && !ServiceUsers.isSystem(user.UserGlobalId))
                    count += 1;
            }
        }
        return count;
    }


    /**
     * Returns false only when the registration state is full. Otherwise it shows the
     * complete-profile prompt and returns true, so callers just stop. The Complete Profile button
     * does nothing when the application reports offline mode, and Do Later has no action.
     */
    private static boolean isNeedCompleteProfile(final Context context, IHPAccountEnvironment env)
    {
        if(env.getAccount()
                .getRegistrationState() == ProfileExtensions.REGISTRATION_STATE_FULL)
            return false;

        Dialogs.showAlertDialog(context, null, ContextHelper.getString(R.string.you_must_complete_your_profile_before_access_feature), ContextHelper.getString(R.string.complete_profile), new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                if(ContextHelper.getApplication()
                        .isOfflineMode(true))
                    return;
                context.startActivity(new Intent(context, ActivityCompleteProfile.class));
            }
        }, null, null, ContextHelper.getString(R.string.do_later), null);

        return true;
    }


    /**
     * Shows the long-press hint for the reduced smiles picker at most
     * MOMENTS_SMILES_HINT_MAX_COUNT times, counting in UserConfig. With a maximum of 2, the first
     * showing raises the count to 1 and dismissing leaves the flag unset. The second raises it to
     * 2, and dismissing sets MOMENTS_SMILE_HINT, after which calls do nothing. A null or destroyed
     * env returns at once.
     */
    public static void showToolTipSmiles(Context context, IHPAccountEnvironment env, boolean fullSmiles)
    {
        if(env == null || env.isDestroyed())
            return;

        final IPrivateProfile profile = env.getAccount();
        // Once the tip flag is set on the account, the hint is finished and nothing below runs.
        if((profile.getTipsFlags() & ToolTipType.MOMENTS_SMILE_HINT) == 0)
        {
            final UserConfig preferences = env.getUserConfig();
            int toolTipSmilesCount = preferences.getToolTipMomentSmilesCount();

            if(!fullSmiles && toolTipSmilesCount < MOMENTS_SMILES_HINT_MAX_COUNT)
            {
                // The count rises before the dialog appears, so a showing counts even if the
                // dialog is closed at once.
                preferences.setToolTipMomentSmilesCount(++toolTipSmilesCount);

                ImageView imageView = new ImageView(ContextHelper.getApplicationContext());
                imageView.setImageResource(0);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

                DialogView dialogView = new DialogView(ContextHelper.getApplicationContext());
                dialogView.setContentView(imageView);
                dialogView.addButton(2, ContextHelper.getString(R.string.ok), null);
                dialogView.setTitle(ContextHelper.getString(R.string.hint_long_press_for_more));
                dialogView.setColorScheme(DialogView.EColorScheme.Light);

                DialogContainer dialog = Dialogs.showAlertDialogCustom(context, dialogView);

                // Cancel on outside touch is turned off. Any dismissal still triggers the listener
                // below.
                dialog.setCanceledOnTouchOutside(false);
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener()
                {

                    @Override
                    public void onDismiss(DialogInterface dialog)
                    {
                        // Reads the stored count again at dismiss time, so the flag is set after
                        // the showing that reached the maximum and not after earlier ones.
                        if(preferences.getToolTipMomentSmilesCount() >= MOMENTS_SMILES_HINT_MAX_COUNT)
                        {
                            EditorProfile editor = HPAccountManager.edit(profile);
                            editor.setTipsFlags(editor.getTipsFlags() | ToolTipType.MOMENTS_SMILE_HINT);
                            HPAccountManager.commit(editor);
                        }
                    }
                });
            }
            else
            {
                // Reached when the full picker is open or the count is already at the maximum, and
                // the flag is set right away with no dialog.
                final EditorProfile editor = HPAccountManager.edit(profile);
                editor.setTipsFlags(editor.getTipsFlags() | ToolTipType.MOMENTS_SMILE_HINT);
                HPAccountManager.commit(editor);
            }
        }
    }


    /**
     * Returns 1 as soon as any enabled filter in trash matches, otherwise 0. The filters run in a
     * fixed order and the first match wins. Registration date, birthday and nationality are read
     * from the account user, while gender, interests and languages compare the user with profile.
     */
    public static int checkTrashState(IAccountContext context, IProfileTrash trash, IPublicProfile profile)
    {
        int result = 0;
        IPrivateProfile user = context.getAccount();

        // The unverified filter applies only when trust score logic is off. A verified user falls
        // through to the remaining filters.
        if(UpgradeRuleHelper.disableTSLogic() && trash.isUnverifiedUserEnabled())
        {
            if(!ProfileExtensions.isVerified(user))
                return 1;
        }

        if(trash.isNewUserEnabled())
        {
            Date now = new Date();
            long elapsed = now.getTime() - user.getRegistrationDate()
                    .getTime();

            // 60*60*24*2*1000 is 172,800,000 ms, two days. An account registered 30 hours ago
            // gives 108,000,000 ms and matches.
            if(elapsed < 60 * 60 * 24 * 2 * 1000)
                return 1;
        }

        // Both gender filters compare getGender values directly, so with both enabled every pair
        // matches one of them.
        if(trash.isOppositeGenderEnabled())
            if(user.getGender() != profile.getGender())
                return 1;

        if(trash.isSameGenderEnabled())
            if(user.getGender() == profile.getGender())
                return 1;

        // When this filter is enabled it matches every profile, so no later filter is reached.
        if(trash.isAllNewChatsEnabled())
            return 1;


        // The age filter is skipped when the birthday is empty or fails to parse. Parse errors are
        // printed, not thrown.
        if(trash.isUserAgeEnabled())
            if(!TextUtils.isEmpty(user.getUserBirthday()))
            {
                Date userBirthday = null;
                try
                {
                    userBirthday = ChatTime.toDate(user.getUserBirthday());
                }
                catch(ParseException e)
                {
                    e.printStackTrace();
                }

                if(userBirthday != null)
                    try
                    {
                        Calendar currentDate = Calendar.getInstance();
                        Date currentDateTime = currentDate.getTime();
                        int diffYears = DateTimeHelper.getDiffYears(userBirthday, currentDateTime);

                        // An age bound of 0 or less counts as unset. With both bounds set, only an
                        // age within the range matches, and a single set bound matches on its own.
                        // For example, with from = 18 and to = 30, age 40 does not match.
                        int ageFrom = trash.getAgeFrom();
                        int ageTo = trash.getAgeTo();
                        if((ageFrom > 0 || ageTo > 0) && (ageFrom <= 0 || diffYears >= ageFrom) && (ageTo <= 0 || diffYears <= ageTo))
                            return 1;

                    }
                    catch(Exception e)
                    {
                        e.printStackTrace();
                    }
            }

        // Compares interests as sets. A user with no interests never enters the loop, hasCommon
        // stays false, and the filter matches.
        if(trash.isNoInterestInCommon())
        {
            HashSet<String> currentUserInterests = new HashSet<String>(user.getInterestsArray());
            HashSet<String> profileInterests = new HashSet<String>(profile.getInterestsArray());

            boolean hasCommon = false;
            for(String tag : currentUserInterests)
            {
                hasCommon = profileInterests.contains(tag);
                if(hasCommon)
                    break;
            }
            if(!hasCommon)
                return 1;
        }

        // Matches when the user's nationality is in the filter's country list. An empty
        // nationality skips this filter.
        if(trash.isUsersFrom() && !TextUtils.isEmpty(user.getNationality()))
        {
            HashSet<String> countries = new HashSet<String>(trash.getUsersFrom());
            if(countries.contains(user.getNationality()))
                return 1;
        }

        // The combined native-plus-learning lists are built even when no language filter is
        // enabled. contains relies on LanguageUser equality.
        List<LanguageUser> currentUserNativeLanguages = user.getNativeLanguages();
        List<LanguageUser> currentUserLearningLanguages = user.getLearningLanguages();
        ArrayList<LanguageUser> all = new ArrayList<LanguageUser>(currentUserNativeLanguages);
        all.addAll(currentUserLearningLanguages);

        List<LanguageUser> profileNativeLanguages = profile.getNativeLanguages();
        ArrayList<LanguageUser> allProfileLanguages = new ArrayList<LanguageUser>(profileNativeLanguages);
        allProfileLanguages.addAll(profile.getLearningLanguages());

        // Matches when no native or learning language of the profile appears among the user's
        // native and learning languages. A profile with no languages matches.
        if(trash.isNoLanguagesMatchEnabled())
        {
            boolean haveCommon = false;
            for(LanguageUser item : allProfileLanguages)
                if(all.contains(item))
                {
                    haveCommon = true;
                    break;
                }
            if(!haveCommon)
                return 1;
        }

        // Returns in both branches. It gives 0 when any language the profile is learning is native
        // to the user and 1 otherwise, so the final return is reached only when this filter is
        // off.
        if(trash.isFluentLanguageNotExistEnabled())
        {
            List<LanguageUser> profileLearningLanguages = profile.getLearningLanguages();
            boolean haveCommon = false;

            for(LanguageUser item : profileLearningLanguages)
                if(currentUserNativeLanguages.contains(item))
                {
                    haveCommon = true;
                    break;
                }
            if(haveCommon)
            {
                return 0;
            }
            else
                return 1;
        }


        // Reached only when no enabled filter matched, and result is still 0.
        return result;
    }
}
