/*
 * Shows another user's profile read-only and offers the actions a viewer can take on it: follow,
 * favorite, chat, block or unblock, and report. The host activity supplies the profile through
 * IFragmentProfileDetailsCallback. onViewCreated finds and configures the row controllers first,
 * then receiveProfile fills them, hiding each row that has no data. Several rows are filled later
 * by callbacks: relations, online status, countries, help catalog, moment counts and the member-id
 * request. Those callbacks write straight into the controller fields, so the controllers must
 * exist before any request starts. The action menu gates report and block behind offline mode,
 * account completeness, restriction flags and verification or trust-score checks.
 */
package com.daltador.alive.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterConnections;
import com.daltador.alive.adapters.AdapterLearningLanguages;
import com.daltador.alive.adapters.AdapterNativeLanguages;
import com.daltador.alive.adapters.AdapterProfileImages;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.UserInfoModule;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.controllers.ControllerCountry;
import com.daltador.alive.controllers.ControllerSettingInterestValues;
import com.daltador.alive.controllers.ControllerSettingsMoments;
import com.daltador.alive.controllers.ControllerSettingsPreValueInputText;
import com.daltador.alive.controllers.ControllerSettingsProfileImage;
import com.daltador.alive.controllers.ControllerSettingsSimple;
import com.daltador.alive.controllers.ControllerSettingsUidx;
import com.daltador.alive.controllers.ControllerSettingsValueGender;
import com.daltador.alive.controllers.ControllerSettingsValuesList;
import com.daltador.alive.controllers.ControllerSettingsVerified;
import com.daltador.alive.controllers.ControllerSettingsViewTextHeader;
import com.daltador.alive.controllers.UserBlockManager;
import com.daltador.alive.entities.Common;
import com.daltador.alive.entities.hprelations.HPRelation;
import com.daltador.alive.entities.hprelations.ProfileRelationsService;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.entities.profile.IPrivateProfile;
import com.daltador.alive.entities.profile.IProfileRestrictions;
import com.daltador.alive.entities.profile.IPublicProfile;
import com.daltador.alive.entities.profile.ProfileExtensions;
import com.daltador.alive.entities.profile.UpgradeRuleHelper;
import com.daltador.alive.hellpal.ActivityCreateHelp;
import com.daltador.alive.hellpal.ModelHelps;
import com.daltador.alive.hellpal.profile_section.ModelHelp;
import com.daltador.alive.hellpal.profile_section.ViewControllerHelp;
import com.daltador.alive.help_classes.Avatar;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.DateTimeHelper;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.UILHelper;
import com.daltador.alive.help_classes.ViewSuspectedTrustHolder;
import com.daltador.alive.help_classes.WallpapersHelper;
import com.daltador.alive.help_classes.astrology.AstrologyHelper;
import com.daltador.alive.help_classes.catalogs.ICatalogsService;
import com.daltador.alive.help_classes.catalogs.loaders.CatalogLoaderHelpSection;
import com.daltador.alive.models.ModelCountry;
import com.daltador.alive.models.ModelInterest;
import com.daltador.alive.module.moments.MomentsService;
import com.daltador.alive.servers.AppServices;
import com.daltador.alive.servers.EventIds;
import com.daltador.alive.servers.chat.ServiceUsers;
import com.daltador.alive.servers.chat.chat_container.ModelRelationsUser;
import com.daltador.alive.servers.web.entities.JInterestEntry;
import com.daltador.alive.services.FlurryService;
import com.daltador.alive.status.IUserActivityStatusManager;
import com.daltador.alive.status.UserOnlineStatus;
import com.daltador.alive.status.UserOnlineStatusCallback;
import com.daltador.alive.ui.MenuUtil;
import com.daltador.alive.ui.activities.ActivityCompleteProfile;
import com.daltador.alive.ui.activities.ActivityImageGallery;
import com.daltador.alive.ui.activities.ActivityProfileDetails;
import com.daltador.alive.ui.activities.ActivityProfileMoments;
import com.daltador.alive.ui.activities.ActivitySettings;
import com.daltador.alive.ui.dialogs.DialogsBlock;
import com.daltador.alive.ui.dialogs.DialogsUser;
import com.daltador.alive.ui.dialogs.StartReportDialog;
import com.daltador.alive.ui.fragments.previewer.IGalleryImage;
import com.daltador.alive.ui.view_controller.EMenuAction;
import com.daltador.alive.ui.view_controller.ViewControllerProfileDetailsActions;
import com.daltador.chat.helpers.ChatTime;
import com.daltador.moment.interfaces.IMomentProfileInfo;
import com.daltador.moment.interfaces.MomentListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import okhttp3.RequestBody;

/**
 * Acts as the click listener for the back and menu buttons. It also serves as the callback for the
 * moments panel, the actions bar and the help list, so those controllers call back into the
 * handlers at the end of this class.
 */
public class FragmentProfileDetails extends HPFragment implements View.OnClickListener, ControllerSettingsMoments.IProfileMomentPanelCallBack, ViewControllerProfileDetailsActions.IProfileActionsCallback, ViewControllerHelp.IViewControllerHelpBaseCallback {

    /**
     * Reason source passed to StartReportDialog.newInstanceUser when a report starts from this
     * screen.
     */
    static public final String REASON_SOURCE = "FP";
    public static final int PROGRESS = 0;

    private AdapterNativeLanguages _adapterNativeLanguages;
    private AdapterLearningLanguages _adapterLearningLanguages;
    private AdapterProfileImages _adapterProfileImage;
    private AdapterConnections _adapterConnections;

    private ControllerSettingsProfileImage _viewSettingsProfileImage;
    private ControllerSettingsPreValueInputText _viewUsername;
    private ControllerSettingsVerified _viewVerified;
    private ControllerSettingsUidx _viewMemberId;
    private ControllerSettingsSimple _viewLastActivity;
    private ControllerSettingsSimple _viewAboutYou;
    private ControllerSettingsValueGender _viewHoroscope;
    private ControllerSettingsSimple _viewNationality;
    private ControllerSettingsSimple _viewCurrentLocation;
    private ControllerSettingsSimple _viewActiveIn;
    /**
     * Custom value view inflated in initControls and shown inside _viewActiveIn.
     * updateViewActiveIn looks up its logo images, so initControls must run before receiveProfile.
     */
    private View _valueActiveIn;
    private ControllerSettingsViewTextHeader _viewHeaderLanguages;
    private ControllerSettingsValuesList _viewISpeak;
    private ControllerSettingsValuesList _viewImLearning;
    private ControllerSettingsViewTextHeader _viewHeaderOtherInformation;
    private ControllerSettingsSimple _viewSchool;
    private ControllerSettingsSimple _viewOccupation;
    private ControllerSettingsSimple _viewMemberSince;
    private ControllerSettingInterestValues _viewInterests;
    private ControllerSettingsSimple _viewLocalTime;
    private ControllerSettingsViewTextHeader _viewHeaderPlaces;
    private ControllerSettingsSimple _viewState;
    private ControllerSettingsSimple _viewCity;
    private ControllerSettingsValuesList _viewConnections;
    private ViewControllerHelp _viewICanHelp;
    private ControllerSettingsViewTextHeader _viewHeaderICanHelp;
    private ControllerSettingsSimple _viewCompany;
    private ControllerSettingsSimple _viewInterestsAdvanced;

    private ControllerSettingsMoments _viewMoments;

    private ViewControllerProfileDetailsActions _viewActions;

    private View _btnBack;
    private View _btnOpenMenu;
    private View _pnlActions;
    private ViewSuspectedTrustHolder _viewSuspectedTrust;
    private ScrollView _scroll;

    /**
     * One-shot flags for the scroll analytics in initControls. Once set, each section is logged at
     * most once for the life of this fragment instance.
     */
    private boolean _isLoggedLanguages;
    private boolean _isLoggedOtherInfo;

    /**
     * Receives moment profile info keyed by user id and shows the entry for the profile currently
     * displayed. It returns early when the host no longer has a profile.
     */
    private final MomentListener<IMomentProfileInfo> _profileInfoListener = new MomentListener<IMomentProfileInfo>() {
        @Override
        public void onReceive(Map<String, IMomentProfileInfo> results) {
            super.onReceive(results);

            IPublicProfile account = getActivityCallback().getPublicProfile();
            if (account == null)
                return;

            // A null or empty result map gives null, which updateMomentsInfo shows as zero counts.
            IMomentProfileInfo info = results == null || results.isEmpty() ? null : results.get(account.getUserID());
            updateMomentsInfo(info);
        }
    };

    /**
     * Writes the last-activity text when the asynchronous status lookup started in receiveProfile
     * answers.
     */
    private final UserOnlineStatusCallback _onlineStatusListener = new UserOnlineStatusCallback() {
        @Override
        public void onLastActivityChanged(final UserOnlineStatus result) {
            // A status can arrive after the fragment has left its activity, so a detached fragment
            // ignores it.
            if (isDetached()) return;
            try {
                if (_viewLastActivity == null) return;
                final View view = getView();
                // Posting through the view runs the setter on the UI thread, whichever thread
                // delivers the status. With no view, the update is dropped.
                if (view != null)
                    view.postDelayed(() -> _viewLastActivity.setTextValue(result.format()), 2);
            } catch (Exception ignored) {
                // Failures here are only logged, so a bad status never breaks the screen.
                LogWriter.e(ignored);
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_profile_details, container, false);
    }

    /**
     * Order matters here. loadControls creates the controller fields, and initControls wires them
     * and creates the adapters and _valueActiveIn. Only then can receiveProfile fill them with the
     * profile.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        loadControls(view);
        initControls();

        receiveProfile(getActivityCallback().getPublicProfile());

        // Only when hosted by ActivityProfileDetails does it fetch the member id and icon list
        // from the user-info endpoint. The request carries the own uid and the target uid taken
        // from that activity.
        if (getActivity() != null && getActivity() instanceof ActivityProfileDetails) {
            RequestBody requestBody = new RequestBodyBuilder()
                    .put("uid", getAccount().getProfile().getUserID())
                    .put("to_uid", ((ActivityProfileDetails) getActivity()).getUid())
                    .build();
            // The request runs on the io scheduler and the result is observed on the main thread,
            // so onNext may touch the views directly.
            RetrofitNetwork.retrofitAPI.create(API.UserApi.class).userInfo(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<UserInfoModule>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(UserInfoModule userInfoModule) {
                            // Only a response whose getRet() is 0 changes the member-id row; any
                            // other code leaves the row as it was.
                            if (userInfoModule.getRet() == 0) {
                                _viewMemberId.setTextValue(String.valueOf(userInfoModule.getInfo().getUidx()));
                                _viewMemberId.setIcoValue(userInfoModule.getInfo().getIco_list());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    });

        }
    }

    @SuppressWarnings("RedundantCast")
    @Override
    public IFragmentProfileDetailsCallback getActivityCallback() {
        // Narrows the base callback to this fragment's callback interface. The cast fails if the
        // host does not implement IFragmentProfileDetailsCallback.
        return (IFragmentProfileDetailsCallback) super.getActivityCallback();
    }

    @Override
    public void onHandleTabEvent(int eventType, Bundle eventData) {
        super.onHandleTabEvent(eventType, eventData);
        // The profile is read before the event type is checked. Only the relation event needs it,
        // and without a profile that event returns.
        IPublicProfile profile = getActivityCallback().getPublicProfile();

        // 300: relations of the listed users have changed
        if (eventType == EventIds.EVENT_UPDATE_RELATION) {
            if (profile == null)
                return;

            ArrayList<String> users = eventData.getStringArrayList("Users");
            // Relations are refetched only when the shown user's id appears in the event's "Users"
            // list. The result goes to _relationCallback, which refreshes the follow and favorite
            // state.
            if (users != null) {
                for (String user : users) {
                    if (user.equals(profile.getUserID())) {
                        ProfileRelationsService.getRelationsByUser(getEnvironment(), profile.getUserID(), _relationCallback);
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Compares view ids, so only the back button and menu button registered in initControls
        // are handled here.
        if (view.getId() == _btnBack.getId()) {
            getActivityCallback().onCloseDetails();
        } else if (view.getId() == _btnOpenMenu.getId()) {
            // A null menu view means the menu cannot be shown, either offline or with no
            // environment or profile. The click then does nothing.
            View dialogView = createActionsMenu();
            if (dialogView != null) {
                showMenuDialog(dialogView);
            }
        }
    }

    /**
     * Builds the action menu view. It returns null offline or when the environment or profile is
     * missing. Report items route through onActionMenu by their EMenuAction tag. The block item
     * gets its own listener.
     */
    private View createActionsMenu() {
        if (ContextHelper.getApplication().isOfflineMode(true))
            return null;

        // Each report item carries its EMenuAction as the view tag. The listener closes the menu
        // before acting and logs any failure.
        View.OnClickListener itemClick = view -> {
            try {
                cancelMenuDialog();
                onActionMenu((EMenuAction) view.getTag());
            } catch (Exception ex) {
                LogWriter.e(ex);
            }
        };

        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_profile_details_action_menu, null, false);

        // The report items are bound before the null check below, but the view is thrown away if
        // that check fails.
        MenuUtil.bindItem(contentView, R.id.itemReportUser, EMenuAction.PROFILE_DETAILS_REPORT, R.string.report_user, itemClick);
        MenuUtil.bindItem(contentView, R.id.itemReportContent, EMenuAction.PROFILE_DETAILS_REPORT_CONTENT, R.string.report_content, itemClick);

        IPublicProfile profile = getActivityCallback().getPublicProfile();
        IHPAccountEnvironment environment = getEnvironment();
        if (environment == null || profile == null) {
            return null;
        }

        // The same block item toggles by current state. A blocked user gets unblock, which acts at
        // once; anyone else gets block, which opens a confirmation first.
        final boolean isBlocked = environment.getMomentsEnvironment().isBlocked(profile.getUserID());
        if (isBlocked) {
            MenuUtil.bindItem(contentView, R.id.itemBlockItemUser, EMenuAction.PROFILE_DETAILS_BLOCK, R.string.unblock_user, view -> {
                cancelMenuDialog();
                UserBlockManager.unBlockUser(getEnvironment(), profile.getUserID());
            });
        } else {
            MenuUtil.bindItem(contentView, R.id.itemBlockItemUser, EMenuAction.PROFILE_DETAILS_BLOCK, R.string.block_user, view -> {
                cancelMenuDialog();
                blockUser(profile);
            });
        }
        return contentView;
    }

    /**
     * Asks for confirmation before blocking. On confirm it blocks through UserBlockManager and
     * replaces the dialog with a completion notice that cannot be cancelled. Cancel just closes
     * the dialog.
     */
    private void blockUser(IPublicProfile profile) {
        final String uid = profile.getUserID();
        final String name = profile.getFirstName();
        // Uid and name are captured before the dialog opens, so the callbacks use the values from
        // the moment of the click.
        showMenuDialog(DialogsBlock.showUserBlock(getContext(), name, view -> {
                    IHPAccountEnvironment environment = getEnvironment();
                    // The environment is read again when confirm is pressed; if it is gone by
                    // then, nothing is blocked.
                    if (environment == null)
                        return;

                    UserBlockManager.blockUser(environment, uid);
                    showMenuDialog(DialogsBlock.showUserBlockComplete(getContext(), name,
                            view2 -> cancelMenuDialog()), getNotCancelableDialogParams());
                },
                view -> cancelMenuDialog()));
    }

    /**
     * Handles the two report actions. A simple account is sent to complete its profile. Any other
     * account reports only when its registration state is 1; other states do nothing.
     */
    private void onActionMenu(EMenuAction action) {
        if (isDetached())
            return;

        final FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        // Other EMenuAction values fall through without effect, because the block item has its own
        // listener.
        if (action == EMenuAction.PROFILE_DETAILS_REPORT || action == EMenuAction.PROFILE_DETAILS_REPORT_CONTENT) {
            IHPAccountEnvironment environment = getEnvironment();
            if (environment == null)
                return;

            if (ProfileExtensions.isSimpleUser(environment.getAccount())) {
                showCompleteProfile();
            } else {
                IPrivateProfile account = environment.getAccount();
                if (account != null && account.getRegistrationState() == 1) {
                    onMenuReportUserClick(activity);
                }
            }
        }
    }

    /**
     * Offers profile completion. Both buttons log their choice with source value 4 and close the
     * dialog; only the first opens ActivityCompleteProfile.
     */
    private void showCompleteProfile() {
        showMenuDialog(DialogsUser.createCompleteProfileAlert(getActivity(),
                view -> {
                    DialogsUser.sendCompleteProfileFlurry(4);
                    cancelMenuDialog();
                    startActivity(new Intent(getActivity(), ActivityCompleteProfile.class));
                },
                view -> {
                    DialogsUser.sendDoLaterFlurry(4);
                    cancelMenuDialog();
                }
        ));
    }

    /**
     * Checks run in order: offline mode, environment, reporting restrictions, own account. Each
     * one ends silently except canReportUser, which shows its own alert.
     */
    private void onMenuReportUserClick(final Activity activity) {
        if (ContextHelper.getApplication().isOfflineMode(true))
            return;

        IHPAccountEnvironment environment = getEnvironment();
        if (environment == null) {
            return;
        }

        if (!canReportUser(environment))
            return;

        IPrivateProfile myAccount = environment.getAccount();
        if (myAccount == null)
            return;

        // disableTSLogic picks which check of the own account applies: verification when true,
        // trust score when false. A failed check sets a warning text; a passed one leaves error
        // null.
        final String error;
        if (UpgradeRuleHelper.disableTSLogic()) {
            if (!ProfileExtensions.isVerified(myAccount)) {
                error = ContextHelper.getString(R.string.not_verified_report);
            } else {
                error = null;
            }
        } else {
            if (!ProfileExtensions.isGoodTrustScore(myAccount)) {
                error = ContextHelper.getString(R.string.not_verified_ts_report);
            } else {
                error = null;
            }
        }

        // The warning does not block the report. Its first button still calls reportUser, and the
        // other opens trust confirmation in settings.
        if (!TextUtils.isEmpty(error)) {
            if (activity != null) {
                Dialogs.showAlertDialog(activity, null, error, ContextHelper.getString(R.string.next),
                        (dialog, which) -> reportUser(environment),
                        null, null, ContextHelper.getString(R.string.account_management),
                        (dialog, which) -> activity.startActivity(ActivitySettings.createOpenTrustConfirmationIntent(activity)));
            }
        } else {
            reportUser(environment);
        }
    }

    /**
     * Returns whether the own account may report. It shows a "restricted" alert when it may not.
     * Flag 256 denies outright. Flag 512 denies only if the account fails the check chosen by
     * disableTSLogic. With no account profile it returns true.
     */
    private boolean canReportUser(IHPAccountEnvironment environment) {
        boolean canReport = true;
        // Starts empty and is filled only on a denied path, so the alert always has a specific
        // message when it is shown.
        String message = "";
        IPublicProfile profile = environment.getAccount();
        if (profile != null) {
            IProfileRestrictions restrictions = profile.getRestrictions();
            if (restrictions.isRestrictionHasFlag(256)) {
                message = ContextHelper.getString(R.string.action_restricted_report_user);
                canReport = false;
            } else if (restrictions.isRestrictionHasFlag(512)) {
                if (UpgradeRuleHelper.disableTSLogic()) {
                    if (!ProfileExtensions.isVerified(profile)) {
                        message = ContextHelper.getString(R.string.action_restricted_verify_report_user);
                        canReport = false;
                    }
                } else {
                    if (!ProfileExtensions.isGoodTrustScore(profile)) {
                        message = ContextHelper.getString(R.string.action_restricted_ts_verify_report_user);
                        canReport = false;
                    }
                }
            }
        }

        FragmentActivity activity = getActivity();
        // The alert appears only for a denial and only while an activity is attached. The return
        // value does not depend on the alert.
        if (!canReport && activity != null) {
            Dialogs.showAlertDialog(activity,
                    ContextHelper.getString(R.string.action_restricted), message, ContextHelper.getString(R.string.ok), null, null, null, null, null);
        }
        return canReport;
    }

    /**
     * Starts the report dialog for the currently shown user, passing REASON_SOURCE, the user id
     * and gender. Without a profile it does nothing.
     */
    private void reportUser(IHPAccountEnvironment environment) {
        IPublicProfile profile = getActivityCallback().getPublicProfile();
        if (profile == null) {
            return;
        }
        StartReportDialog.newInstanceUser(environment, REASON_SOURCE,
                profile.getUserID(),
                profile.getGender()).show(getFragmentManager(), "StartReportDialog");
    }

    /**
     * Lazily creates the single image adapter shared by the profile photo control. It is
     * read-only: choosing an avatar is disabled and add or edit clicks do nothing.
     */
    private AdapterProfileImages getAdapterProfileImage() {
        if (_adapterProfileImage == null) {
            _adapterProfileImage = new AdapterProfileImages(getActivity(), getEnvironment());
            _adapterProfileImage.setEditMode(false);
            _adapterProfileImage.setListener(new AdapterProfileImages.IAdapterProfileImagesListener() {
                @Override
                public boolean isCanChooseAvatar() {
                    return false;
                }

                @Override
                public void onItemClicked(String itemID, int index) {
                    // The adapter field is read again inside the listener rather than captured, so
                    // a missing adapter ends the tap.
                    if (_adapterProfileImage == null)
                        return;

                    // Opens the gallery on the preview list, starting at the tapped image. When
                    // tryGet yields null for the index, the tap is ignored.
                    List<IGalleryImage> source = _adapterProfileImage.getPreviewAvatars();

                    IGalleryImage image = Functions.tryGet(source, index);
                    if (image == null)
                        return;

                    Intent intent = ActivityImageGallery.createIntent(getActivity(),
                            source, image);
                    startActivity(intent);
                }

                @Override
                public void onItemAddClicked() {

                }

                @Override
                public void onItemEditClicked(String itemID) {

                }
            });
        }
        return _adapterProfileImage;
    }

    /**
     * Binds every row controller to its view in the inflated layout. It must run before
     * initControls and receiveProfile, since both dereference these fields without null checks.
     */
    private void loadControls(View view) {
        _btnBack = view.findViewById(R.id.btnBack);

        // The trust holder switches the header image between the trust and suspicious drawables
        // according to the profile, in receiveProfile.
        _viewSuspectedTrust = new ViewSuspectedTrustHolder((ImageView) view.findViewById(R.id.imgConfirmState),
                R.drawable.ic_settings_trust_header, R.drawable.ic_settings_suspicious_header);
        _pnlActions = view.findViewById(R.id.pnlActions);
        _btnOpenMenu = getView().findViewById(R.id.btnOpenMenu);

        _scroll = (ScrollView) view.findViewById(R.id.scroll);

        _viewSettingsProfileImage = new ControllerSettingsProfileImage(getEnvironment(), view.findViewById(R.id.viewProfilePhoto));
        _viewActions = new ViewControllerProfileDetailsActions(view.findViewById(R.id.viewActions), this);
        _viewUsername = new ControllerSettingsPreValueInputText(view.findViewById(R.id.viewUsername), R.layout.control_settings_inputtext);
        _viewMoments = new ControllerSettingsMoments(view.findViewById(R.id.viewMoments), this);
        _viewMemberId = new ControllerSettingsUidx(view.findViewById(R.id.viewMemberId));
        _viewLastActivity = new ControllerSettingsSimple(view.findViewById(R.id.viewLastActivity));
        _viewAboutYou = new ControllerSettingsSimple(view.findViewById(R.id.viewAboutYou), true);
        _viewHoroscope = new ControllerSettingsValueGender(view.findViewById(R.id.viewHoroscope));
        _viewNationality = new ControllerSettingsSimple(view.findViewById(R.id.viewNationality));
        _viewCurrentLocation = new ControllerSettingsSimple(view.findViewById(R.id.viewCurrentLocation));
        _viewActiveIn = new ControllerSettingsSimple(view.findViewById(R.id.viewActiveIn));
        _viewHeaderLanguages = new ControllerSettingsViewTextHeader(view.findViewById(R.id.viewHeaderLanguages));
        _viewISpeak = new ControllerSettingsValuesList(view.findViewById(R.id.viewISpeak));
        _viewImLearning = new ControllerSettingsValuesList(view.findViewById(R.id.viewImLearning));
        _viewHeaderOtherInformation = new ControllerSettingsViewTextHeader(view.findViewById(R.id.viewHeaderOtherInformation));
        _viewSchool = new ControllerSettingsSimple(view.findViewById(R.id.viewSchool));
        _viewInterests = new ControllerSettingInterestValues(view.findViewById(R.id.viewInterests));
        _viewOccupation = new ControllerSettingsSimple(view.findViewById(R.id.viewOccupation));
        _viewMemberSince = new ControllerSettingsSimple(view.findViewById(R.id.viewMemberSince));
        _viewLocalTime = new ControllerSettingsSimple(view.findViewById(R.id.viewLocalTime));
        _viewVerified = new ControllerSettingsVerified(view.findViewById(R.id.viewVerified));

        _viewHeaderPlaces = new ControllerSettingsViewTextHeader(getView().findViewById(R.id.viewHeaderPlaces));
        _viewState = new ControllerSettingsSimple(getView().findViewById(R.id.viewState));
        _viewCity = new ControllerSettingsSimple(getView().findViewById(R.id.viewCity));
        _viewConnections = new ControllerSettingsValuesList(getView().findViewById(R.id.viewConnections));
        _viewICanHelp = new ViewControllerHelp(getView().findViewById(R.id.viewICanHelp), this, false);
        _viewHeaderICanHelp = new ControllerSettingsViewTextHeader(getView().findViewById(R.id.viewHeaderICanHelp));
        _viewCompany = new ControllerSettingsSimple(getView().findViewById(R.id.viewCompany));
        _viewInterestsAdvanced = new ControllerSettingsSimple(getView().findViewById(R.id.viewInterestsAdvanced));
    }

    /**
     * Sets bold headers and localized labels ending in a colon, creates the list adapters and
     * registers click and scroll listeners. The adapters created here are used by receiveProfile,
     * so this must precede it.
     */
    private void initControls() {
        _btnBack.setOnClickListener(this);

        _viewUsername.setTypefaceTextHeader(Typeface.DEFAULT_BOLD);
        _viewMemberId.setTypefaceTextHeader(Typeface.DEFAULT_BOLD);
        _viewAboutYou.setTypefaceTextHeader(Typeface.DEFAULT_BOLD);
        _viewHoroscope.setTypefaceTextHeader(Typeface.DEFAULT_BOLD);
        _viewVerified.setTypefaceTextHeader(Typeface.DEFAULT_BOLD);
        _viewNationality.setTypefaceTextHeader(Typeface.DEFAULT_BOLD);
        _viewCurrentLocation.setTypefaceTextHeader(Typeface.DEFAULT_BOLD);
        _viewActiveIn.setTypefaceTextHeader(Typeface.DEFAULT_BOLD);
        _viewISpeak.setTypefaceTextHeader(Typeface.DEFAULT_BOLD);
        _viewImLearning.setTypefaceTextHeader(Typeface.DEFAULT_BOLD);
        _viewSchool.setTypefaceTextHeader(Typeface.DEFAULT_BOLD);
        _viewOccupation.setTypefaceTextHeader(Typeface.DEFAULT_BOLD);
        _viewMemberSince.setTypefaceTextHeader(Typeface.DEFAULT_BOLD);
        _viewInterests.setTypefaceTextHeader(Typeface.DEFAULT_BOLD);
        _viewLocalTime.setTypefaceTextHeader(Typeface.DEFAULT_BOLD);
        _viewLastActivity.setTypefaceTextHeader(Typeface.DEFAULT_BOLD);
        _viewState.setTypefaceTextHeader(Typeface.DEFAULT_BOLD);
        _viewCity.setTypefaceTextHeader(Typeface.DEFAULT_BOLD);
        _viewConnections.setTypefaceTextHeader(Typeface.DEFAULT_BOLD);
        _viewCompany.setTypefaceTextHeader(Typeface.DEFAULT_BOLD);
        _viewInterestsAdvanced.setTypefaceTextHeader(Typeface.DEFAULT_BOLD);

        // getAdapterProfileImage creates the adapter on first call; receiveProfile later reuses
        // the same instance to set avatars.
        _viewSettingsProfileImage.setAdapter(getAdapterProfileImage());
        _viewSettingsProfileImage.setEditMode(false);

        _viewUsername.setTextHeader(ContextHelper.getString(R.string.username) + ":");
        _viewMemberId.setTextHeader(ContextHelper.getString(R.string.member_id) + ":");
        _viewLastActivity.setTextHeader(ContextHelper.getString(R.string.last_activity) + ":");
        _viewAboutYou.setTextHeader(ContextHelper.getString(R.string.about_friend) + ":");
        _viewAboutYou.setWrapContent();
        _viewHoroscope.setTextHeader(ContextHelper.getString(R.string.horoscope) + ":");
        _viewNationality.setTextHeader(ContextHelper.getString(R.string.nationality) + ":");
        _viewActiveIn.setTextHeader(ContextHelper.getString(R.string.active_in) + ":");
        // The inflated view is kept in _valueActiveIn so updateViewActiveIn can set its three logo
        // images per profile.
        _viewActiveIn.setCustomViewValue(_valueActiveIn = LayoutInflater.from(getContext()).inflate(R.layout.layout_active_in, null));
        _viewCurrentLocation.setTextHeader(ContextHelper.getString(R.string.current_location) + ":");
        _viewHeaderLanguages.setText(ContextHelper.getString(R.string.languages) + ":");
        _viewISpeak.hideTopDivider();
        _viewISpeak.setTextHeader(ContextHelper.getString(R.string.i_speak) + ":");
        _viewImLearning.setTextHeader(ContextHelper.getString(R.string.i_m_learning) + ":");
        _viewHeaderOtherInformation.setText(ContextHelper.getString(R.string.other_information) + ":");
        _viewSchool.setTextHeader(ContextHelper.getString(R.string.education) + ":");
        _viewSchool.setWrapContent();
        _viewInterests.setTextHeader(ContextHelper.getString(R.string.interests) + ":");
        _viewOccupation.setTextHeader(ContextHelper.getString(R.string.occupation) + ":");
        _viewMemberSince.setTextHeader(ContextHelper.getString(R.string.member_since) + ":");
        _viewLocalTime.setTextHeader(ContextHelper.getString(R.string.local_time) + ":");
        _viewVerified.setTextHeader(ContextHelper.getString(R.string.verified) + ":");

        _viewHeaderPlaces.setText(ContextHelper.getString(R.string.places) + ":");
        _viewState.setTextHeader(ContextHelper.getString(R.string.state_of_province) + ":");
        _viewCity.setTextHeader(ContextHelper.getString(R.string.city) + ":");
        _viewConnections.setTextHeader(ContextHelper.getString(R.string.connected_places) + ":");
        _viewConnections.setAdapter(_adapterConnections = new AdapterConnections(getActivity()));

        _viewISpeak.setAdapter(_adapterNativeLanguages = new AdapterNativeLanguages(getEnvironment(), getActivity(), AdapterNativeLanguages.SOURCE_EDIT_PROFILE));
        _viewImLearning.setAdapter(_adapterLearningLanguages = new AdapterLearningLanguages(getEnvironment(), getActivity()));

        _viewCompany.setTextHeader(ContextHelper.getString(R.string.company) + ":");
        _viewInterestsAdvanced.setTextHeader(ContextHelper.getString(R.string.further_information) + ":");
        _viewInterestsAdvanced.setWrapContent();

        // Fires on every scroll. It logs a "Action Preview Profile" analytics event the first time
        // the languages header, then the other-information header, becomes visible.
        _scroll.getViewTreeObserver().addOnScrollChangedListener(() -> {
            if (!_isLoggedLanguages && isViewShown(_viewHeaderLanguages.getView())) {
                _isLoggedLanguages = true;
                Map<String, String> flurryParams = new HashMap<>();
                flurryParams.put("Action", "Scroll To Languages");
                FlurryService.logEvent("Action Preview Profile", flurryParams);
            }

            if (!_isLoggedOtherInfo && isViewShown(_viewHeaderOtherInformation.getView())) {
                _isLoggedOtherInfo = true;
                Map<String, String> flurryParams = new HashMap<>();
                flurryParams.put("Action", "Scroll To Other Information");
                FlurryService.logEvent("Action Preview Profile", flurryParams);
            }
        });

        _btnOpenMenu.setOnClickListener(this);

        _viewHeaderICanHelp.setText(ContextHelper.getString(R.string.i_can_help_with_dots));
    }

    /**
     * Returns true when any part of the given view is currently visible, using
     * getLocalVisibleRect.
     */
    private boolean isViewShown(View view) {
        Rect scrollBounds = new Rect();
        _scroll.getHitRect(scrollBounds);
        return view.getLocalVisibleRect(scrollBounds);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Closes the timed "Show Preview Profile" analytics event when the screen pauses.
        FlurryService.endTimedEvent("Show Preview Profile");
    }

    /**
     * Fills every row from the given profile and starts the asynchronous loads for relations,
     * countries, help catalog, last activity and moments. It does nothing without a profile, view
     * or environment. It may be called again with a new profile, since every row's visibility and
     * value is set each time.
     */
    @SuppressWarnings("ConstantConditions")
    public void receiveProfile(IPublicProfile profile) {
        IHPAccountEnvironment environment = getEnvironment();
        if (profile == null || getView() == null || environment == null) {
            return;
        }
        // System users get no relation lookup. _relationCallback therefore never runs for them and
        // the actions bar keeps its previous relation state.
        if (!ServiceUsers.isSystem(profile.getUserID())) {
            ProfileRelationsService.getRelationsByUser(environment, profile.getUserID(), _relationCallback);
        }

        // Viewing one's own profile hides last activity here and the actions bar further down.
        if (profile.getUserID().equals(environment.getAccountID())) {
            _viewLastActivity.setVisibility(false);
        }

        // Profile type 128 sets isBanned, which controls the wallpaper, the image adapter and the
        // last-activity text. Type 64 sets isSystem, which switches the about text and hides most
        // rows later.
        final boolean isBanned = ProfileExtensions.hasProfileType(profile, 128);
        final boolean isSystem = ProfileExtensions.hasProfileType(profile, 64);

        ((TextView) getView().findViewById(R.id.txtHeader)).setText(profile.getFirstName());
        _viewSuspectedTrust.updateByProfile(profile);
        // The actions panel is hidden by the same type-64 flag that sets isSystem.
        _pnlActions.setVisibility(ProfileExtensions.hasProfileType(profile, 64) ? View.GONE : View.VISIBLE);

        if (isSystem) {
            _viewHoroscope.showGenderAge(false);
            // System profiles prefer the long system description and fall back to the about text.
            // ServiceUsers.prepareText is applied only to non-empty text, and the row is hidden
            // when nothing remains.
            CharSequence longDescription = ProfileExtensions.getSystemLongDescription(environment, profile);
            if (TextUtils.isEmpty(longDescription)) {
                longDescription = profile.getAbout();
            }
            if (!TextUtils.isEmpty(longDescription)) {
                longDescription = ServiceUsers.prepareText(longDescription);
            }
            _viewAboutYou.setTextValue(longDescription);
            _viewAboutYou.setVisibility(!TextUtils.isEmpty(longDescription));
        } else {
            _viewHoroscope.showGenderAge(true);
            _viewAboutYou.setTextValue(profile.getAbout());
            _viewAboutYou.setVisibility(!TextUtils.isEmpty(profile.getAbout()));
        }

        // Privileged users get an inflated badge before the username; others have any previous
        // badge cleared by passing null.
        if (ProfileExtensions.isPrivilegedUser(profile)) {
            View preValue = LayoutInflater.from(getContext()).inflate(R.layout.layout_settings_valueprevilege, null);
            UILHelper.displayImage((ImageView) preValue.findViewById(R.id.imgPrivilege), R.drawable.ic_staruser_meda);
            _viewUsername.setPreValue(preValue);
        } else {
            _viewUsername.setPreValue(null);
        }

        updateViewActiveIn(profile);

        _viewUsername.setTextValue(profile.getFirstName());
        _viewUsername.setReadOnly(true);

        // With no wallpaper path, the wallpaper id picks a bundled resource. With a path, a banned
        // user sees wallpaper resource 0 unless developer mode is on; otherwise the path itself is
        // used.
        if (StringHelper.isEmpty(profile.getWallpaperPath())) {
            _viewSettingsProfileImage.setTag(profile.getWallpaperId());
            _viewSettingsProfileImage.setBackgroundResource(WallpapersHelper.INSTANCE.getWallpaperResource(profile.getWallpaperId()));
        } else {
            if (isBanned && !getAppConfig().getSettingsDeveloper().isDeveloperMode()) {
                _viewSettingsProfileImage.setTag(0);
                _viewSettingsProfileImage.setBackgroundResource(WallpapersHelper.INSTANCE.getWallpaperResource(0));
            } else {
                _viewSettingsProfileImage.setTag(profile.getWallpaperPath());
                _viewSettingsProfileImage.setBackgroundResource(profile.getWallpaperPath());
            }
        }

        // Age and zodiac come from the birthday. A missing or unparsable birthday shows the
        // empty-age text, no image and the private label. An exception while computing the age
        // only skips the age text.
        if (!TextUtils.isEmpty(profile.getUserBirthday())) {

            Date myDate;

            try {
                myDate = ChatTime.toDate(profile.getUserBirthday());
            } catch (ParseException e) {
                e.printStackTrace();
                myDate = null;
            }

            if (myDate != null) {
                try {
                    // The age is the year difference from the birthday to now, as
                    // DateTimeHelper.getDiffYears computes it.
                    _viewHoroscope.setAge(String.valueOf(DateTimeHelper.getDiffYears(myDate, Calendar.getInstance().getTime())));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                _viewHoroscope.showImage(true);
                _viewHoroscope.setImageResource(AstrologyHelper.getZodiacResource(AstrologyHelper.calculateZodiacSign(myDate)));
                _viewHoroscope.setTextValue(AstrologyHelper.getZodiacText(AstrologyHelper.calculateZodiacSign(myDate)));
            } else {
                _viewHoroscope.showImage(false);
                _viewHoroscope.setAge(ContextHelper.getString(R.string.empty_age));
                _viewHoroscope.setImageDrawable(null);
                _viewHoroscope.setTextValue(ContextHelper.getString(R.string.str_private));
            }
        } else {
            _viewHoroscope.showImage(false);
            _viewHoroscope.setAge(ContextHelper.getString(R.string.empty_age));
            _viewHoroscope.setImageDrawable(null);
            _viewHoroscope.setTextValue(ContextHelper.getString(R.string.str_private));
        }

        _viewVerified.updateWithProfile(profile);
        _viewHoroscope.setGender(Common.EGender.fromInt(profile.getGender()));

        showCountries(profile, environment);

        _viewState.setTextValue(profile.getProvince());
        _viewState.setVisibility(!TextUtils.isEmpty(profile.getProvince()));
        _viewCity.setTextValue(profile.getCity());
        _viewCity.setVisibility(!TextUtils.isEmpty(profile.getCity()));
        // Connections are copied into a new list before reaching the adapter. The row shows only
        // when the profile has at least one connection.
        _adapterConnections.setItems(environment, new ArrayList<>(profile.getConnections()));
        _viewConnections.setVisibility(profile.getConnections().size() > 0);

        // Each language row's visibility uses the raw list size, while the adapter receives the
        // list sorted by key with duplicates removed. The languages header shows if either list is
        // non-empty.
        boolean nativeLanguages = profile.getNativeLanguages().size() > 0;
        _adapterNativeLanguages.setItems(HPLanguageHelper.fixDuplicates(HPLanguageHelper.sortLanguagesByKey(profile.getNativeLanguages())));
        _viewISpeak.setVisibility(nativeLanguages);

        boolean learningLanguages = profile.getLearningLanguages().size() > 0;
        _adapterLearningLanguages.setItems(HPLanguageHelper.fixDuplicates(HPLanguageHelper.sortLanguagesByKey(profile.getLearningLanguages())));
        _viewImLearning.setVisibility(learningLanguages);

        _viewHeaderLanguages.setVisibility(nativeLanguages || learningLanguages);

        boolean isEmptyPanel = TextUtils.isEmpty(profile.getSchool());
        _viewSchool.setTextValue(profile.getSchool());
        _viewSchool.setVisibility(!isEmptyPanel);

        isEmptyPanel = TextUtils.isEmpty(profile.getOccupation());
        _viewOccupation.setTextValue(profile.getOccupation());
        _viewOccupation.setVisibility(!isEmptyPanel);

        // Member since is always shown, formatted in the app's current language.
        _viewMemberSince.setTextValue(ChatTime.getUiInstance().getDefaultDate(profile.getRegistrationDate(), HPLanguageHelper.getCurrentAppLanguage(environment)));
        _viewMemberSince.setVisibility(true);

        _viewHeaderOtherInformation.setVisibility(true);
        // Support feature 4 decides whether the actions bar disables game chat.
        _viewActions.setGameChatDisabled(ProfileExtensions.hasSupportFeature(profile, 4));

        _viewCompany.setTextValue(profile.getCompany());
        _viewCompany.setVisibility(!TextUtils.isEmpty(profile.getCompany()));

        _viewInterestsAdvanced.setTextValue(profile.getInterests());
        _viewInterestsAdvanced.setVisibility(!TextUtils.isEmpty(profile.getInterests()));

        // getAvatars guarantees the main avatar URL is in the list. This loop moves the first
        // entry with that URL to index 0. For example [a, b, main] becomes [main, a, b].
        List<Avatar> avatars = new ArrayList<>(getAvatars(profile, profile.getAvatar()));
        for (int i = 0; i < avatars.size(); i++) {
            Avatar avatar = avatars.get(i);
            try {
                if (profile.getAvatar().compareTo(avatar.getUrl()) == 0) {
                    avatars.remove(i);
                    avatars.add(0, avatar);
                    break;
                }
            } catch (Exception ex) {
                LogWriter.e(ex);
            }
        }

        // Restriction flag 128 keeps only the first avatar. The reorder above must come first so
        // that the one kept is the main avatar.
        boolean hasMultiAvatarRestriction = profile.getRestrictions().isRestrictionHasFlag(128);

        if (hasMultiAvatarRestriction && avatars.size() > 1) {
            Avatar main = avatars.get(0);
            avatars.clear();
            avatars.add(main);
        }

        // The hidden state is set before the items so the adapter applies it to the new list.
        getAdapterProfileImage().setUserHidden(isBanned);

        getAdapterProfileImage().setItems(avatars);

        if (isBanned) {
            _viewLastActivity.setTextValue(ContextHelper.getString(R.string.banned));
        } else {
            // Banned users show a fixed text. Otherwise the status formatted from dynamic data is
            // used, and only when that is empty is the status manager queried. Its answer arrives
            // in _onlineStatusListener.
            String activityStatus = IUserActivityStatusManager.formatProfileDetails(profile.getDynamicData());
            if (!StringHelper.isEmpty(activityStatus)) {
                _viewLastActivity.setTextValue(activityStatus);
            } else {
                IUserActivityStatusManager manager = environment.getActivityStatusManager();
                manager.getOnlineStatus(profile.getUserID(), _onlineStatusListener);
            }
        }

        // This runs after all rows have set their own visibility, so it overrides them for system
        // profiles.
        if (isSystem) {
            hideSettingsBySystem(false);
        }

        if (profile.getUserID().equals(environment.getAccountID())) {
            _viewActions.setVisibility(false);
        }

        showInterests(environment, profile);
        updateLocalTime(profile);

        // The help rows hide when the help section, its sections or the list is missing or empty.
        // Otherwise they fill from the help catalog, possibly asynchronously.
        if (profile.getHelpSection() == null || profile.getHelpSection().getSections() == null || profile.getHelpSection().getSections().isEmpty()) {
            _viewHeaderICanHelp.setVisibility(false);
            _viewICanHelp.setVisibility(false);
        } else {
            updateHelps(environment, profile);
        }

        // Moment counts are requested only for non-system profiles; the reply goes to
        // _profileInfoListener.
        if (!isSystem) {
            MomentsService.getProfileInfo(environment, profile.getUserID(), _profileInfoListener);
        }
    }

    /**
     * Shows interest chips only when the catalog has interests loaded; otherwise the row's
     * visibility is left unchanged. An empty profile list hides the row.
     */
    private void showInterests(IHPAccountEnvironment environment, IPublicProfile profile) {
        ICatalogsService catalogs = environment.catalogs();
        if (catalogs.hasInterests()) {

            List<ModelInterest> interests = new ArrayList<>();
            List<String> profileInterests = profile.getInterestsArray();
            if (profileInterests.isEmpty()) {
                _viewInterests.setVisibility(false);
                return;
            }

            _viewInterests.setVisibility(true);
            // Codes unknown to the catalog are skipped. The row therefore stays visible even when
            // no code resolves and no chips load.
            for (String code : profileInterests) {
                JInterestEntry interest = catalogs.getInterest(code);
                if (interest != null) {
                    interests.add(new ModelInterest(environment, interest));
                }
            }

            _viewInterests.loadChips(interests);
        }
    }


    /**
     * Asks the catalog service for both country codes at once and fills the nationality and
     * current-location rows from the resulting map.
     */
    private void showCountries(IPublicProfile profile, IHPAccountEnvironment environment) {
        final String nationality = profile.getNationality();
        final String currentLocation = profile.getCurrentLocation();

        AppServices.getInstance().getCatalogsService().getCountries(environment, result -> {
            // The answer may come after the fragment is gone, so rows are touched only while it is
            // added and not detached.
            if (isAdded() && !isDetached()) {
                setCountry(result.get(nationality), _viewNationality);
                setCountry(result.get(currentLocation), _viewCurrentLocation);
            }
        }, nationality, currentLocation);
    }

    /**
     * A found country replaces the row value with an icon-and-text view. A missing one, such as an
     * unknown or empty code, hides the row.
     */
    private void setCountry(ModelCountry country, ControllerSettingsSimple control) {
        if (country != null) {
            ControllerCountry controllerCountry = ControllerCountry.newInstance(getContext(), R.layout.control_icontext, country);
            control.setCustomViewValue(controllerCountry.getView());
        } else {
            control.setVisibility(false);
        }
    }

    /**
     * Uses the help catalog already held by the loader when there is one. Otherwise it loads it
     * and posts the fill to the environment's handler, so fillHelpsByCatalog runs there and not in
     * the load callback.
     */
    private void updateHelps(IHPAccountEnvironment environment, final IPublicProfile editorProfile) {
        if (environment == null) {
            return;
        }

        final CatalogLoaderHelpSection catalogLoader = new CatalogLoaderHelpSection(environment, HPLanguageHelper.getCurrentAppLanguage(environment));
        final ModelHelps modelCatalogs = (ModelHelps) catalogLoader.getModel();

        if (modelCatalogs == null)
            catalogLoader.load(result -> environment.getHandler().post(() -> fillHelpsByCatalog((ModelHelps) result, editorProfile)));
        else
            fillHelpsByCatalog(modelCatalogs, editorProfile);
    }

    private void fillHelpsByCatalog(ModelHelps catalog, IPublicProfile editorProfile) {
        // The user's help entries are mapped through the catalog into ModelHelp items for the help
        // list; a null list leaves the row untouched.
        List userHelps = editorProfile.getHelpSection().getSections();
        if (userHelps != null) {
            ArrayList<ModelHelp> models = new ArrayList<>(catalog.getHelpsByUserHelps(userHelps));
            _viewICanHelp.updateHelpsList(models);
        }
    }

    /**
     * Both relation setters skip silently when called before loadControls has created the actions
     * bar.
     */
    public void setRelationFavorite(HPRelation info) {
        if (_viewActions != null) {
            _viewActions.setRelationFavorite(info);
        }
    }

    public void setRelationFollow(HPRelation info) {
        if (_viewActions != null) {
            _viewActions.setRelationFollow(info);
        }
    }

    /**
     * Each logo shows its active or inactive drawable according to one app flag value of the
     * profile: 3, 3072 and 12 in turn.
     */
    private void updateViewActiveIn(IPublicProfile profile) {
        UILHelper.displayImage((ImageView) _valueActiveIn.findViewById(R.id.imgLogoHP), ProfileExtensions.hasApp(profile, 3) ? R.drawable.ic_chat_active_hp : R.drawable.ic_chat_inactive_hp);
        UILHelper.displayImage((ImageView) _valueActiveIn.findViewById(R.id.imgLogoLP), ProfileExtensions.hasApp(profile, 3072) ? R.drawable.ic_chat_active_lp : R.drawable.ic_chat_inactive_lp);
        UILHelper.displayImage((ImageView) _valueActiveIn.findViewById(R.id.imgLogoTP), ProfileExtensions.hasApp(profile, 12) ? R.drawable.ic_chat_active_tp : R.drawable.ic_chat_inactive_tp);
    }

    /**
     * Applies a relation lookup result to the actions bar. An empty result clears both follow and
     * favorite by passing null.
     */
    ProfileRelationsService.IProfileRelationCallback<ModelRelationsUser> _relationCallback = result -> {
        if (result.isEmpty()) {
            setRelationFollow(null);
            setRelationFavorite(null);
            return;
        }

        setRelationFollow(result.getFollow());
        setRelationFavorite(result.getFriend());
    };

    /**
     * Returns a copy of the profile's avatars that contains avatarUrl. The list is returned
     * unchanged if an entry already has that URL, otherwise a new avatar is appended. Example: [a,
     * b] with main c gives [a, b, c]; with main a it stays [a, b]. An empty URL adds nothing.
     */
    private List<Avatar> getAvatars(IPublicProfile profile, String avatarUrl) {
        List<Avatar> newAvatars = new ArrayList<>(profile.getAvatars());

        if (!TextUtils.isEmpty(avatarUrl)) {
            if (newAvatars.size() != 0) {
                for (Avatar avatar : newAvatars) {
                    if (avatar.getUrl().compareTo(avatarUrl) == 0) {
                        return newAvatars;
                    }
                }
            } else {
                newAvatars.add(new Avatar(avatarUrl, 0, 0, 0));
                return newAvatars;
            }
            newAvatars.add(new Avatar(avatarUrl, 0, 0, 0));
        }
        return newAvatars;
    }

    /**
     * Shows the user's local time. It takes the current GMT time, adds the profile's offset in
     * seconds and formats it against the GMT zone it was built in. For example, an offset of 3600
     * shows GMT plus one hour.
     */
    public void updateLocalTime(IPublicProfile profile) {
        if (getView() == null) return;
        TimeZone gmtTimeZone = TimeZone.getTimeZone("GMT");
        Calendar cal = Calendar.getInstance(gmtTimeZone);
        cal.add(Calendar.SECOND, profile.getTimeOffset());
        _viewLocalTime.setTextValue(ChatTime.toLocalTime(cal, gmtTimeZone));
    }

    /**
     * Sets one visibility on every row that system profiles hide; receiveProfile calls it with
     * false. Rows not listed here, such as username and about, keep the visibility set earlier.
     */
    private void hideSettingsBySystem(boolean isVisible) {
        _viewHoroscope.setVisibility(isVisible);
        _viewLastActivity.setVisibility(isVisible);
        _viewNationality.setVisibility(isVisible);
        _viewCurrentLocation.setVisibility(isVisible);
        _viewActiveIn.setVisibility(isVisible);
        _viewISpeak.setVisibility(isVisible);
        _viewImLearning.setVisibility(isVisible);
        _viewSchool.setVisibility(isVisible);
        _viewInterests.setVisibility(isVisible);
        _viewOccupation.setVisibility(isVisible);
        _viewMemberSince.setVisibility(isVisible);
        _viewHeaderLanguages.setVisibility(isVisible);
        _viewHeaderOtherInformation.setVisibility(isVisible);
        _viewActions.setVisibility(isVisible);
        _viewMoments.setVisibility(isVisible);
        _viewLocalTime.setVisibility(isVisible);
    }

    /**
     * Followers and following lists can be opened only for one's own profile. For anyone else a
     * snack bar explains why, and nothing opens.
     */
    @Override
    public void onClickFollowers() {
        IHPAccountEnvironment environment = getEnvironment();
        if (environment == null)
            return;

        if (!isMyProfile(environment)) {
            showSnackBar(ContextHelper.getString(R.string.your_cant_view_other_peoples_followers));
            return;
        }

        Intent intent = ActivityProfileMoments.openFollowersIntent(getActivity(), environment.getAccountID());
        startActivity(intent);
    }

    @Override
    public void onClickFollowing() {
        IHPAccountEnvironment environment = getEnvironment();
        if (environment == null)
            return;

        if (!isMyProfile(environment)) {
            showSnackBar(ContextHelper.getString(R.string.your_cant_view_other_peoples_following));
            return;
        }

        Intent intent = ActivityProfileMoments.openFollowingIntent(getActivity(), environment.getAccountID());
        startActivity(intent);
    }

    @Override
    public void onClickMoments() {
        getActivityCallback().onFeedOpen();
    }

    /**
     * A null info shows zero followers, posts and following. The argument order passed to setInfo
     * is follower count, post count, following count.
     */
    public void updateMomentsInfo(IMomentProfileInfo info) {
        if (_viewActions == null) return;
        if (info == null)
            _viewMoments.setInfo(0, 0, 0);
        else
            _viewMoments.setInfo(info.getFollowerCount(), info.getPostCount(), info.getFollowingCount());
    }

    @Override
    public boolean onFavorite(HPRelation favorite) {
        // Returns false without toggling when offline. Otherwise it returns toggleFavorite's
        // result and lets that call drive the favorite progress indicator on the actions bar.
        return !isOfflineMode() && ProfileRelationsService.toggleFavorite(getActivity(), getEnvironment(), favorite, getActivityCallback().getPublicProfile(), show -> _viewActions.showFavoriteProgress(show));
    }

    /**
     * When the shown user is blocked, following must be confirmed first, and confirming runs the
     * caller's click handler. When not blocked, the handler runs at once.
     */
    @Override
    public void onUnBlockByFollowing(View view, View.OnClickListener callback) {
        IHPAccountEnvironment environment = getEnvironment();
        IPublicProfile profile = getActivityCallback().getPublicProfile();

        if (environment == null || profile == null) {
            return;
        }

        final boolean isBlocked = environment.getMomentsEnvironment().isBlocked(profile.getUserID());
        if (isBlocked) {
            showMenuDialog(DialogsBlock.showUnBlockByFollowing(getContext(), view2 -> {
                        callback.onClick(view);
                        cancelMenuDialog();
                    },
                    view3 -> cancelMenuDialog()));
        } else {
            callback.onClick(view);
        }
    }

    @Override
    public boolean onFollow(HPRelation follower) {
        // Same pattern as onFavorite, for following, with the follow progress indicator.
        return !isOfflineMode() && ProfileRelationsService.toggleFollowing(getActivity(), getEnvironment(), follower, getActivityCallback().getPublicProfile(), show -> _viewActions.showFollowProgress(show));
    }

    @Override
    public void onChatOpen(int source) {
        // Forwards the chat request to the host. It is skipped if the host callback is null.
        IFragmentProfileDetailsCallback callback = getActivityCallback();
        if (callback != null) {
            callback.onChatOpen(source);
        }
    }

    private boolean isOfflineMode() {
        return ContextHelper.getApplication().isOfflineMode(true);
    }

    /**
     * True only when a profile is shown and its id equals the signed-in account id.
     */
    private boolean isMyProfile(IHPAccountEnvironment environment) {
        IPublicProfile profile = getActivityCallback().getPublicProfile();
        return profile != null && environment.getAccountID().equals(profile.getUserID());
    }

    @Override
    public void onClickMoreForHelp(ModelHelp helpInfo) {
        // Opens the help preview for the tapped help entry through a transition.
        startActivityWithTransition(activity -> ActivityCreateHelp.createPreviewHelpIntent(activity, helpInfo));
    }

    /**
     * Contract the host activity must implement. It supplies the profile and handles closing,
     * opening the feed and opening chat.
     */
    public interface IFragmentProfileDetailsCallback extends HPFragment.IHPAccountActivityCallback {
        void onFeedOpen();

        void onCloseDetails();

        IPublicProfile getPublicProfile();

        void onChatOpen(int source);
    }
}
