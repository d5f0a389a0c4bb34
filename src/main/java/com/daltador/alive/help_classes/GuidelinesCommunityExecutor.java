/*
 * Shows community-guidelines alert dialogs for picture uploads and chat starts, with at most one
 * open at a time through the shared Dialog field. informCommunityGuidelinesOnce consults a bit
 * mask kept in the user settings so each positive type is shown once, while
 * informCommunityGuidelines skips that mask. Both go through showMessageByType, which asks
 * isCanShow whether the account and a per-session counter allow the dialog. When the dialog closes
 * without the guidelines button having been pressed, the caller's listener gets onComplete.
 */
package com.daltador.alive.help_classes;

import android.content.Context;
import android.content.DialogInterface;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.entities.profile.IPrivateProfile;
import com.daltador.alive.entities.profile.ProfileExtensions;
import com.daltador.alive.help_classes.config.AppConfig;

import java.util.HashMap;
import java.util.Map;

public class GuidelinesCommunityExecutor {

    /**
     * Positive types are distinct bits stored in the settings mask; negative types are never
     * stored. SHOW_REG_CHOOSE_AVA is counted under ONCE_CHOOSE_AVATAR, and
     * SHOW_START_CHAT_SUSPECTED under SHOW_START_CHAT.
     */
    public static final int ONCE_CHOOSE_AVATAR = 1;
    public static final int ONCE_CHOOSE_MESSAGE_IMAGE = 2;
    public static final int SHOW_START_CHAT = -1;
    public static final int SHOW_REG_CHOOSE_AVA = -2;
    public static final int SHOW_START_CHAT_SUSPECTED = -3;

    /**
     * Set when the guidelines button is clicked, so the following dismissal does not report
     * completion.
     */
    private static boolean IsOpenUrl = false;
    /**
     * Non-null while a dialog from this class is open; showMessageByType refuses to open another
     * until the dismiss listener clears it.
     */
    private static DialogContainer Dialog;

    /**
     * Counts isCanShow calls per type for the life of the process. The static block seeds every
     * key that isCanShow reads, since unboxing a missing entry would throw.
     */
    private static Map<Integer, Integer> ShowsPerSession = new HashMap<>();

    static {
        ShowsPerSession.put(ONCE_CHOOSE_AVATAR, 0);
        ShowsPerSession.put(ONCE_CHOOSE_MESSAGE_IMAGE, 0);
        ShowsPerSession.put(SHOW_START_CHAT, 0);
        ShowsPerSession.put(SHOW_START_CHAT_SUSPECTED, 0);
    }

    public static boolean informCommunityGuidelinesOnce(final IHPAccountEnvironment environment, int show, Object data, Context activity,final IGuidelinesCommunityListener listener) {
        return informCommunityGuidelinesOnce(environment, false, show, data, activity, listener);
    }

    public static boolean informCommunityGuidelinesOnce(final IHPAccountEnvironment environment, boolean forceShow, int show, Object data, Context activity, final IGuidelinesCommunityListener listener) {
        SettingsUser settings = AppConfig.getInstance().getSettingsUser();
        // Example: mask 0 and show 1 gives 0 != 1, so the dialog is tried, and on success the mask
        // becomes 1; the next call sees 1 & 1 == 1 and returns true at once. For negative show
        // values the test holds as long as the mask has only low bits set, so they are tried every
        // time.
        if (forceShow || (settings.getCommunityGuidelines() & show) != show) {
            if (showMessageByType(environment, show, data, activity, listener)) {
                if (show > 0) {
                    settings.setCommunityGuidelines(settings.getCommunityGuidelines() | show);
                }
                // false means a dialog is now showing and the caller should wait for the listener;
                // true, including when a forced show fails, means nothing was shown and the caller
                // can go on.
                return false;
            }
        } else {
            return true;
        }
        return true;
    }

    public static boolean informCommunityGuidelines(final IHPAccountEnvironment environment, int show, Object data, Context activity, final IGuidelinesCommunityListener listener) {
        // Same true/false meaning as above, but with no mask check or update.
        return !showMessageByType(environment, show, data, activity, listener);
    }

    private static boolean showMessageByType(final IHPAccountEnvironment environment,
                                             int show, Object data, Context activity, final IGuidelinesCommunityListener listener) {
        // A null context or an already open dialog makes this return false without touching any
        // counter.
        if (activity != null && Dialog == null) {

            // Reset for each new dialog, so a click on an earlier dialog has no effect.
            IsOpenUrl = false;

            switch (show) {
                case ONCE_CHOOSE_AVATAR:
                case SHOW_REG_CHOOSE_AVA:
                    if (isCanShow(environment, ONCE_CHOOSE_AVATAR)) {
                        Dialog = Dialogs.showAlertDialog(
                                activity,
                                null,
                                ContextHelper.getString(R.string.first_profile_pictures),
                                ContextHelper.getString(R.string.read_community_guidelines),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        IsOpenUrl = true;
                                        openGuidelinesUrl(environment);
                                    }
                                },
                                null,
                                null,
                                ContextHelper.getString(R.string.ok),
                                null
                        );
                    }
                    break;

                case ONCE_CHOOSE_MESSAGE_IMAGE:

                    if (isCanShow(environment, ONCE_CHOOSE_MESSAGE_IMAGE)) {
                        Dialog = Dialogs.showAlertDialog(
                                activity,
                                null,
                                ContextHelper.getString(R.string.first_message_picture),
                                ContextHelper.getString(R.string.read_community_guidelines),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        IsOpenUrl = true;
                                        openGuidelinesUrl(environment);
                                    }
                                },
                                null,
                                null,
                                ContextHelper.getString(R.string.ok),
                                null
                        );
                    }
                    break;

                case SHOW_START_CHAT:
                    if (isCanShow(environment, SHOW_START_CHAT)) {
                        Dialog = Dialogs.showAlertDialog(
                                activity,
                                ContextHelper.getString(R.string.happy_chatting),
                                String.format(ContextHelper.getString(R.string.first_chat_community), (String)data),
                                ContextHelper.getString(R.string.read_community_guidelines),

                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        IsOpenUrl = true;
                                        openGuidelinesUrl(environment);
                                    }
                                },
                                null,
                                null,
                                ContextHelper.getString(R.string.ok),
                                null
                        );
                    }
                    break;

                case SHOW_START_CHAT_SUSPECTED:
                    if (isCanShow(environment, SHOW_START_CHAT)) {
                        Dialog = Dialogs.showAlertDialog(
                                activity,
                                null,
                                ContextHelper.getString(R.string.about_account_currently_under_review),
                                ContextHelper.getString(R.string.read_community_guidelines),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        IsOpenUrl = true;
                                        openGuidelinesUrl(environment);
                                    }
                                },
                                null,
                                null,
                                ContextHelper.getString(R.string.ok),
                                null
                        );
                    }
                    break;

            }

            if (Dialog != null) {
                // Outside taps do not dismiss it.
                Dialog.setCanceledOnTouchOutside(false);
                Dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        Dialog = null;
                        // onComplete runs only when the user did not pick the guidelines button;
                        // after that choice the listener is not called.
                        if (!IsOpenUrl && listener != null) {
                            listener.onComplete();
                        }
                    }
                });
                return true;
            }

        }
        return false;
    }

    private static boolean isCanShow(IHPAccountEnvironment environment, int type) {
        IPrivateProfile account = environment.getAccount();
        // The counter rises before the check, so the first and second calls of a session pass (1
        // and 2 are <= 2), and the third fails unless the account rule below holds.
        ShowsPerSession.put(type, ShowsPerSession.get(type) + 1);
        boolean accountExists = account != null;
        boolean isCheckRule64 = false;

        // With rule 64 active, an existing unverified account always sees the dialog; without it,
        // an existing account with a good trust score does. A null account relies on the counter
        // alone.
        if (VersionInfoHandler.INSTANCE.isHasRule(64)) {
            isCheckRule64 = accountExists && !ProfileExtensions.isVerified(account);
        } else {
            isCheckRule64 = accountExists && ProfileExtensions.isGoodTrustScore(account);
        }

        return (isCheckRule64) || ShowsPerSession.get(type) <= 2;
    }

    public static boolean openGuidelinesUrl(final IHPAccountEnvironment environment) {
        return false;
    }

    public interface IGuidelinesCommunityListener {
        void onComplete();
    }

}
