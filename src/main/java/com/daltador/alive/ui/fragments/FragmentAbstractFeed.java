/*
 * Provides the shared behaviour of feed list screens: it refreshes the time labels of visible
 * cells on a local tick broadcast, and handles cell callbacks for profile and post previews,
 * translation, deletion, user reports and gifts. Subclasses supply the feed type, the RecyclerView
 * and view setup, and initViews runs at the end of onViewCreated, after the receiver, initializer
 * and report callback exist. The tick receiver is registered in onResumeWithAccount and
 * unregistered in onPause. Previews are forwarded to the parent, which must implement
 * IFragmentFeedCallback, and a finished gift transfer returns through onActivityResult under
 * request code 4.
 */
package com.daltador.alive.ui.fragments;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.adapters.IAdapterMethods;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.entities.profile.IPrivateProfile;
import com.daltador.alive.entities.profile.IUserProfileProxy;
import com.daltador.alive.entities.profile.ProfileExtensions;
import com.daltador.alive.entities.profile.UpgradeRuleHelper;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.help_classes.ISupportInitialize;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.ParametersMoments;
import com.daltador.alive.help_classes.SimpleInitializer;
import com.daltador.alive.help_classes.TrustScoreValidateHelper;
import com.daltador.alive.models.ModelTranslation;
import com.daltador.alive.models.moment.ModelFeedCell;
import com.daltador.alive.models.moment.ModelFeedComment;
import com.daltador.alive.servers.translation.IEntryTranslationText;
import com.daltador.alive.servers.translation.UIMessageTranslator;
import com.daltador.alive.servers.web.entities.JLanguageEntry;
import com.daltador.alive.ui.activities.ActivityPostDetails;
import com.daltador.alive.ui.activities.ActivitySettings;
import com.daltador.alive.ui.dialogs.DialogsUser;
import com.daltador.alive.ui.dialogs.DialogsWallet;
import com.daltador.alive.ui.dialogs.StartReportDialog;
import com.daltador.alive.ui.view_controller.EMenuAction;
import com.daltador.alive.ui.view_controller.ViewControllerFeedCell;
import com.daltador.alive.wallet.transfer.ActivityGiftTransfer;
import com.daltador.moment.EFeedType;
import com.daltador.moment.interfaces.MomentListener;
import com.daltador.moment.jemodels.JMomentGiftSettings;
import com.daltador.moment.tasks.TaskMomentException;

/**
 * Base fragment for showing Feed list
 */
public abstract class FragmentAbstractFeed extends HPFragment
        implements ViewControllerFeedCell.IViewCellCallback, ISupportInitialize {

    /**
     * Request and result codes for item details; ITEM_DELETED (1) differs from RESULT_CANCELED
     * (0), so a caller can tell the two outcomes apart.
     */
    public static int ACTIVITY_REQUEST_ITEM_DETAILS = 1;
    public static int ACTIVITY_RESULT_NONE = Activity.RESULT_CANCELED;
    public static int ACTIVITY_RESULT_ITEM_DELETED = 1;
	
	public abstract EFeedType getFeedType();

    protected abstract void initViews(View view);

    public abstract RecyclerView getList();

    /**
     * Created once in onViewCreated and reused by each register and unregister pair, so onPause
     * removes the same instance that was added.
     */
    private BroadcastReceiver _timeReceiver;
    /**
     * Backs the ISupportInitialize methods below; it is null until onViewCreated runs, so calling
     * them earlier throws.
     */
    private ISupportInitialize _initializer;
    /**
     * A single listener shared by every report dialog this fragment opens.
     */
    private ReportCallback _reportCallback;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        _initializer = new SimpleInitializer();

        _timeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                FragmentAbstractFeed.this.onTimeChanged();
            }
        };
        _reportCallback = new ReportCallback();
        initViews(view);
    }

    /**
     * Moment parameters are stored per feed and looked up by the string form of the subclass's
     * feed type.
     */
    protected ParametersMoments getParams () {
        return getEnvironment().getParametersSession().getParametersMoments(getFeedType().toString());
    }

    /**
     * Rebinds only the cells on screen with the time payload, so just their time text is refreshed
     * rather than the whole list; it exits early when there is no list, the adapter is empty, or
     * the fragment has no view.
     */
    protected void onTimeChanged () {
        final RecyclerView recyclerView = getList();
        if (recyclerView == null) {
            return;
        }

        // The adapter must implement IAdapterMethods, or this cast throws.
        final IAdapterMethods adapter = (IAdapterMethods) recyclerView.getAdapter();
        int count = adapter.getItemCount();
        if (count == 0) {
            return;
        }

        // The visible range is read now, at broadcast time; for example, if cells 3 to 7 are on
        // screen, exactly those five get the payload.
        final LinearLayoutManager manager = (LinearLayoutManager)recyclerView.getLayoutManager();
        final int start = manager.findFirstVisibleItemPosition();
        final int end = manager.findLastVisibleItemPosition();
        
        View v = getView();
        if (v == null) {
            return;
        }
        // Posting through the view defers the rebind to a later message instead of running it
        // inside the broadcast callback; the range captured above is used even if the list scrolls
        // in between.
        v.postDelayed(
                () -> adapter.updateRange(start, end, ViewControllerFeedCell.PAYLOAD_TIME),
                1);
    }

    @Override
    public void beginInit() {
        _initializer.beginInit();
    }

    @Override
    public boolean isInit() {
        return _initializer.isInit();
    }

    @Override
    public void endInit() {
        _initializer.endInit();
    }

    @Override
    protected void onResumeWithAccount(IHPAccountEnvironment env) {
        super.onResumeWithAccount(env);

        // Without a context there is no LocalBroadcastManager to use, so the receiver stays
        // unregistered for this resume.
        Context context = getContext();
        if (context == null) {
            return;
        }
        IntentFilter filter = new IntentFilter("TIME_TICK_ACTION");
        LocalBroadcastManager.getInstance(context)
                .registerReceiver(_timeReceiver, filter);
    }

    @Override
    public void onPause() {
        super.onPause();

        Context context = getContext();
        if (context == null) {
            return;
        }
        // Pairs with the registration in onResumeWithAccount, so ticks are not handled while the
        // fragment is paused.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(_timeReceiver);

    }

    @Override
    public IFragmentFeedCallback getParentCallback () {
        // The parent callback must implement IFragmentFeedCallback; any other type makes this cast
        // throw.
        return (IFragmentFeedCallback)super.getParentCallback();
    }

    @Override
    public void onPreviewProfile(IUserProfileProxy userProxy) {
        getParentCallback().onPreviewProfile(userProxy);
    }

    @Override
    public void onPreviewProfile(String userId) {
        getParentCallback().onPreviewProfile(userId);
    }

    @Override
    public void onPreviewPost(ModelFeedCell post) {
        getParentCallback().onPreviewPost(post);
    }

    @Override
    public void onTranslate(ModelFeedCell model) {

        // Shortcut posts are not translated inline; they open the details screen with action code
        // 2.
        if (model.isPostTextShortcut()) {
            Context context = getContext();
            Intent i = ActivityPostDetails.createIntentWithAction(context, model.getPostId(), 2);
            startActivity(i);
            return;
        }

        if (!UpgradeRuleHelper.disableTranslations()){
            return;
        }
        IHPAccountEnvironment env = getEnvironment();
        if (env == null) {
            return;
        }
        String lang = HPLanguageHelper.getMyTranslateLanguage(env);
        // The cell is marked as in progress before the asynchronous request, so it can show a
        // pending state until onTranslated replaces the translation.
        model.setTranslation(new ModelTranslation(lang)
                .setInProgress(true));
        JLanguageEntry toLangEntry = getEnvironment().catalogs().getLanguage(lang);
        // Falls back to the raw language value when the catalogue has no entry for it.
        String to = toLangEntry != null ? toLangEntry.getShortName() : lang;

        getTranslator().translate(model, "", to);
    }

    private UIMessageTranslator _translator;

    /**
     * Created lazily and kept for the fragment's lifetime, so every translation request goes
     * through one translator bound to the environment present on first use.
     */
    private UIMessageTranslator getTranslator () {
        if (_translator == null) {
            _translator = new UIMessageTranslator(getEnvironment()) {
                @Override
                public void onTranslated(IEntryTranslationText model, String from, String to, String translation) {
                    super.onTranslated(model, from, to, translation);

                    // A non-empty result is stored under the target language; an empty one stores
                    // the localized no-translation message with an empty language tag.
                    if (!TextUtils.isEmpty(translation)) {
                        model.setTranslation(new ModelTranslation(to)
                                .setRawText(translation));
                    } else {
                        String msg = ContextHelper
                                .getString(R.string.msg_no_translation);
                        model.setTranslation(new ModelTranslation("")
                                .setRawText(msg));
                    }
                }
            };

        }
        return _translator;
    }

    @Override
    public void onActionMenu(EMenuAction menuAction, ModelFeedCell model) {
        // Menu actions not listed here are ignored.
        switch (menuAction) {
            case MOMENT_PROFILE_DETAILS:
                onPreviewProfile(model.getProxy());
                break;

            case MOMENT_DELETE:
            case SUPERVISOR_DELETE:
                deletePost(model);
                break;

            case MOMENT_REPLY:
                replyPost(model);

                break;

            case MOMENT_PROFILE_REPORT:
            case SUPERVISOR_REPORT:
                reportUser(model);

                break;

            case MOMENT_TRANSLATE:
                onTranslate(model);
                break;

            // Ban currently only shows a short toast.
            case SUPERVISOR_BAN:
                ContextHelper.makeToast(getContext(), "Coming soon...", Toast.LENGTH_SHORT).show();
                break;
        }

    }

    /**
     * Opens post details with action code 1, the same screen used for shortcut translation but
     * with a different action.
     */
    protected void replyPost(ModelFeedCell model) {
        Context context = getView().getContext();
        Intent i = ActivityPostDetails.createIntentWithAction(context, model.getPostId(), 1);
        startActivity(i);
    }

    private void deletePost(ModelFeedCell model) {
        // Returns without asking for confirmation when the app reports offline mode.
        if (ContextHelper.getApplication().isOfflineMode(true)){
            return;
        }

        final ModelFeedCell _model = model;
        Dialogs.showAlertDialog(getContext(), null,
                ContextHelper.getString(R.string.delete_moment_post_confirmation),
                ContextHelper.getString(R.string.yes),
                (dialog, which) -> {
                    try {
                        // Moments are removed from this fragment's feed type and comments from
                        // COMMENTS; if removal throws, the error is logged and onPostDeleted is
                        // skipped.
                        _model.remove(_model.isMoment() ? getFeedType() : EFeedType.COMMENTS);
                        onPostDeleted(_model);
                    } catch (Exception e) {
                        LogWriter.e(e);
                    }
                }, null, null,
                ContextHelper.getString(R.string.no), null);
    }
	
	/**
	 * Hook for subclasses, called only after a successful removal; it does nothing by default.
	 */
	protected void onPostDeleted(ModelFeedCell model){}

    private void reportUser(ModelFeedCell model) {
        // Removed or banned authors cannot be reported, so only a toast is shown.
        if (model.isRemovedOrBanned()) {
            Context context = ContextHelper.getApplicationContext();
            ContextHelper.makeToast(context, ContextHelper.getString(R.string.user_was_deleted_or_banned), Toast.LENGTH_SHORT).show();
            return;
        }
        // Report type codes: 1 for a moment, 2 for a comment; any other cell leaves -1 and is not
        // reported.
        int type = -1;

        if (model.isMoment()) {
            type = 1;
        } else if (model.isComment()) {
            type = 2;
        }

        if (type < 0) {
            return;
        }

        reportUserWithTs(model, type);
    }

    /**
     * Gates the report on the account's standing before opening the report dialog, and which gate
     * applies depends on UpgradeRuleHelper.disableTSLogic.
     */
    private void reportUserWithTs (final ModelFeedCell model, final int type) {
        final IHPAccountEnvironment env = getEnvironment();

        if (env == null) {
            return;
        }
        IPrivateProfile account = env.getAccount();

        String alertMessage = null;
        // When the TS logic flag is set, an unverified account only gets a warning; otherwise a
        // low trust score shows the score dialog and stops the report.
        if (UpgradeRuleHelper.disableTSLogic()) {
            if (!ProfileExtensions.isVerified(account)) {
                alertMessage = ContextHelper.getString(R.string.not_verified_report_post_comment);
            }
        } else {
            if (!ProfileExtensions.isGoodTrustScore(account) && getActivity() != null) {
                // check and show dialog about low score
                TrustScoreValidateHelper.checkLowScoreWithDialog(account, getActivity());
                return;
            }
        }
        if (!TextUtils.isEmpty(alertMessage)) {
            final Activity activity = getActivity();
            if (activity == null) {
                return;
            }
            // Next still sends the report, while the second button opens account management
            // instead.
            Dialogs.showAlertDialog(activity,
                null,
                alertMessage,
                ContextHelper.getString(R.string.next),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        sendReport(env, model, type, _reportCallback);
                    }
                },
                null,
                null,
                ContextHelper.getString(R.string.account_management),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = ActivitySettings.createOpenAccountManagementSettingsIntent(activity);
                        startActivity(intent);
                    }
                });
        } else {
            sendReport(env, model, type, _reportCallback);
        }
    }

    /**
     * Shows a thank-you toast when the report is received and an error toast when the task fails.
     */
    private class ReportCallback extends MomentListener<Object> {
        @Override
        public void onReceive() {
            ContextHelper.showToast(R.string.thank_you_for_reporting_this_user, Toast.LENGTH_SHORT);
        }

        @Override
        public void onFailure(TaskMomentException ex) {
            ContextHelper.showToast(R.string.report_sending_failed, Toast.LENGTH_SHORT);
        }
    }

    private void verifyPost(ModelFeedCell model) {
        final ModelFeedCell _model = model;
        String text = ContextHelper.getString(R.string.ask_unflag_from_reported);
        Dialogs.showAlertDialog(getContext(), null, text, ContextHelper.getString(R.string.yes),
                (dialog, which) -> {
                    if (_model != null) {
                        if (_model.isMoment()) {
                            _model.unFlag(EFeedType.COMMENTS);
                        } else {
                            _model.unFlag(EFeedType.ALL);
                        }
                    }
                }, null, null,
                ContextHelper.getString(R.string.no), null);
    }

    /**
     * Builds the report dialog, which sends the report itself and reports back through result.
     */
    private void sendReport(IHPAccountEnvironment env, ModelFeedCell model,
                            final int type, MomentListener<Object> result) {
        String itemId = model.getItemID();
        String postId = null;
        // Type 2 assumes the cell is a ModelFeedComment and also sends the id of its parent post,
        // so a comment is reported together with the post it belongs to.
        if (type == 2) {
            ModelFeedComment modelFeedComment = (ModelFeedComment) model;
            postId = modelFeedComment.getParent().getPostId();
        }
        StartReportDialog
                .newInstancePostComment(env,
                        "FM",
                        model.getOwnerID(),
                        model.getProfileGender(), type, itemId, postId, result)
                .show(getChildFragmentManager(), "StartReportDialog");
    }

    @Override
    public void onSendGift(ModelFeedCell model) {
        IHPAccountEnvironment enviroment = getEnvironment();

        // When gifts are disabled by the upgrade rule, an error dialog is shown and none of the
        // wallet checks run.
        if (UpgradeRuleHelper.disableMomentGift()) {
            showMenuDialog(DialogsUser.showUpgradeRuleError(getContext(), v -> {
                cancelMenuDialog();
            }));
            return;
        }

        // Later checks run only if the earlier ones pass, so the opponent wallet dialog can appear
        // only after the wallet check succeeds.
        if (enviroment == null || !checkIsWalletActivated(enviroment) || !checkOpponentHasWallet(model, enviroment)) {
            return;
        }

        // A user cannot send a gift to their own post.
        if (model.getOwnerID().equals(enviroment.getAccountID())) {
            return;
        }
        // Request code 4 is the one that onActivityResult handles.
        startActivityWithTransitionFoResult(4,
                (activity -> ActivityGiftTransfer.createIntent(activity, model.getOwnerID(), model.getProfileName(), model.getPostId())));
    }

    private boolean checkIsWalletActivated(IHPAccountEnvironment enviroment) {
        return false;
    }

    /**
     * Returns true when the gift state is 1 and either the two active providers match or the
     * sender's provider equals the post's gift provider. For example, state 1 with providers 3 and
     * 3 passes; state 1 with recipient -1, sender 5 and gift provider 5 passes; state 0 shows the
     * dialog and returns false.
     */
    private boolean checkOpponentHasWallet(ModelFeedCell postActionsModel, IHPAccountEnvironment enviroment) {
        JMomentGiftSettings giftSettings = postActionsModel.getMoment().getPostData().getGiftSettings();
        int posibilityOfTheRecipient = giftSettings.getFinAccState();
        int posibilityOfTheRecepientProvider = giftSettings.getFinAccProvider();
        IUserProfileProxy recepienProfile = postActionsModel.getProxy();
        int mineProviderId = enviroment.getAccount().activeFinAccProviderId();
        int recepientProviderId = recepienProfile.activeFinAccProviderId();

        if (posibilityOfTheRecipient == 1
                && ((recepientProviderId != -1 && recepientProviderId == mineProviderId)
                || mineProviderId == posibilityOfTheRecepientProvider)
                ) {
            return true;
        } else {
            showMenuDialog(DialogsWallet.alertOpponentNotHaveWallet(getContext(), postActionsModel.getProfileName(), v -> cancelMenuDialog(), null));
            return false;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only successful gift transfers started by onSendGift.
        if (resultCode == Activity.RESULT_OK && requestCode == 4) {
            if (data == null) {
                return;
            }
            Bundle bundle = data.getBundleExtra("Result");
            if (bundle == null) {
                return;
            }
            // Bundle.getInt returns 0 for a missing key, so a result bundle without this entry
            // also takes the reload path.
            int moment_result = bundle.getInt("gift_moment_result");
            if (moment_result == 0) {
                FragmentTabsBase currentTab = getCurrentTab();
                if (currentTab != null) {
                    // The current tab is assumed to be a FragmentFeedBase, and the cast throws
                    // otherwise. After reloading, the gifted post's details are opened.
                    FragmentFeedBase fragment = (FragmentFeedBase) currentTab;
                    fragment.reloadFeed();
                }
                startActivityWithTransition(
                        (activity -> ActivityPostDetails.createIntent(activity, bundle.getString("PostId"))));
            }
        }
    }

    /**
     * Must be implemented by the parent of any feed fragment, because getParentCallback casts to
     * it.
     */
    public interface IFragmentFeedCallback extends FragmentTabsBase.IHPFragmentCallback {
        void onPreviewProfile(IUserProfileProxy profile);
        void onPreviewProfile(String userID);
        void onPreviewPost(ModelFeedCell model);
    }
}
