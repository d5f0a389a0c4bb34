/*
 * Runs the sign-in and sign-up flow behind a login screen: it pings the services, then drives
 * email, Google and phone (SMS or automatic verification) login, registration and password reset,
 * and finally opens the main or registration-complete screen. Requests go through HPAccountManager
 * or an IHPLoginPhone service, and almost every reply ends in ServerListener, which picks the next
 * screen step through ILoginActivity.showStep. The inner classes are non-static and share the
 * outer fields: the activity and its ILoginActivityState, the progress value, one dialog slot and
 * the cached password hash. init must run before any other call, and getPhone stays null until the
 * ping reply arrives.
 */
package com.daltador.alive.help_classes.login;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.daltador.alive.R;
import com.daltador.alive.authorize.AuthorizeUtil;
import com.daltador.alive.authorize.ControllerMaintenance;
import com.daltador.alive.authorize.GoogleSignInAuthorize;
import com.daltador.alive.authorize.LoginData;
import com.daltador.alive.authorize.ModelMaintenance;
import com.daltador.alive.authorize.UpdateRegistrationResult;
import com.daltador.alive.common.authorize.IAuthSocialListener;
import com.daltador.alive.common.authorize.IAuthorize;
import com.daltador.alive.common.data_access_layer.container.common.CommonContainer;
import com.daltador.alive.common.data_access_layer.container.common.CommonContainerModel;
import com.daltador.alive.common.data_access_layer.container.common.JEntryPhone;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.help_classes.config.Compatibilities;
import com.daltador.alive.common.help_classes.permissions.EPermission;
import com.daltador.alive.common.rest.IMaintenanceRule;
import com.daltador.alive.common.serialization.models.MaintenanceRule;
import com.daltador.alive.common.servers.central.RelationsType;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.entities.profile.EditorProfile;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.entities.profile.IPrivateProfile;
import com.daltador.alive.entities.profile.ProfileExtensions;
import com.daltador.alive.entities.profile.RegistrationArgs;
import com.daltador.alive.entities.profile.RegistrationInfo;
import com.daltador.alive.entities.profile.RegistrationReferredInfo;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.HPDeviceID;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.OTFMessageHandler;
import com.daltador.alive.help_classes.StringsHelper;
import com.daltador.alive.help_classes.UILHelper;
import com.daltador.alive.help_classes.activity_data.DataActivityVerifyPhone;
import com.daltador.alive.help_classes.attach_phone.AttachPhoneInstructions;
import com.daltador.alive.help_classes.attach_phone.ExtensionAttachPhone;
import com.daltador.alive.help_classes.attach_phone.HPAuthPhoneReceiver;
import com.daltador.alive.help_classes.attach_phone.HPLoginPhone;
import com.daltador.alive.help_classes.attach_phone.IHPLoginPhone;
import com.daltador.alive.help_classes.attach_phone.ISessionAttachPhone;
import com.daltador.alive.help_classes.attach_phone.PhoneInfoResponse;
import com.daltador.alive.help_classes.attach_phone.PhoneRequestArgs;
import com.daltador.alive.help_classes.attach_phone.SessionPhone;
import com.daltador.alive.help_classes.catalogs.CatalogsAccumulateListener;
import com.daltador.alive.help_classes.config.AppConfig;
import com.daltador.alive.hp_interfaces.HPAppRequestContext;
import com.daltador.alive.hp_interfaces.UICallback;
import com.daltador.alive.models.ServiceEntry;
import com.daltador.alive.models.favorites.HPExtraInfoModel;
import com.daltador.alive.rest.request.RequestExternalAuthorize;
import com.daltador.alive.rest.request.RequestHasAccount;
import com.daltador.alive.rest.request.RequestLogin;
import com.daltador.alive.rest.request.RequestRegister;
import com.daltador.alive.rest.request.RequestResetPasswordByEmail;
import com.daltador.alive.rest.response.ResponseHasAccount;
import com.daltador.alive.rest.response.ResponseLogin;
import com.daltador.alive.rest.response.ResponseResetPasswordEmail;
import com.daltador.alive.servers.AppServices;
import com.daltador.alive.servers.ExecutorHolder;
import com.daltador.alive.servers.IAppServices;
import com.daltador.alive.servers.IReferralService;
import com.daltador.alive.servers.central.HPAccountListener;
import com.daltador.alive.tasks.ping.IPingResult;
import com.daltador.alive.tasks.ping.PingResult;
import com.daltador.alive.ui.activities.ActivityAppCompatBase;
import com.daltador.alive.ui.activities.ActivityRegistrationComplete;
import com.daltador.alive.ui.activities.ActivitySettings;
import com.daltador.alive.ui.activities.ActivityUtils;
import com.daltador.alive.ui.activities.MainActivity;
import com.daltador.alive.ui.grp_login.ActivityLogin;
import com.prirovel.mobile.verification.PhoneNumberUtils;

/**
 * Holds the state shared by the inner helpers. Server runs email and social requests, Launch
 * restores an earlier session, Container reads and writes stored login data, PhoneLogin runs phone
 * flows, and ServerListener handles the replies.
 */
public class HPLogin {
    private IAppServices _appServices;
    private ServerListener _accountListener;
    private AuthSocialListener _authorizeListener;
    private Launch _launch;
    private Server _server;
    private Container _container;
    private Account _account;
    /**
     * Keeps the ping callback in a field, so a reference to it stays held for as long as this
     * object lives.
     */
    private UICallback<IPingResult> _pingCallback;
    private PhoneLogin _phoneLogin;
    /**
     * Current progress kind. It changes only through setProgress, which also pushes it to the
     * activity.
     */
    private EProgress _progress = EProgress.None;
    private ILoginActivity _activity;
    /**
     * One dialog slot shared by Launch and PhoneLogin. While it is non-null, showMessage,
     * askCancelPhoneAuth and showResultMessage show nothing, and each dismiss listener sets it
     * back to null.
     */
    private DialogContainer _dialog;
    /**
     * Starts as the EMPTY sentinel, and isServicesValid compares it by identity. The ping callback
     * replaces it, so any other value means the ping has answered.
     */
    private IPingResult _pingResult = PingResult.EMPTY;
    /**
     * The social authorizer of the latest runLoginSocial call. onActivityResult forwards to it.
     */
    private IAuthorize _authorize;
    /**
     * Stored password hash, filled at most once by Server.getPasswordHash. The code shown never
     * sets it back to null, so after the first non-null value it is returned for every later
     * email.
     */
    private String _passwordHash;
    /**
     * Non-null only while the ping reply carried a maintenance rule. In that case isServicesValid
     * shows the rule's message and returns false.
     */
    private ModelMaintenance _modelMaintenance;

    /**
     * Builds the helpers only. _activity stays null until init, and setProgress, resetPrev and
     * every state access go through it.
     */
    public HPLogin(IAppServices appServices){
        _appServices = appServices;
        _accountListener = new ServerListener();
        _authorizeListener = new AuthSocialListener();
        _launch = new Launch();
        _server = new Server();
        _container = new Container();
        _account = new Account();
    }

    /**
     * Stores the activity and starts the ping. The reply is handled on the callback below, which
     * records the result, applies any maintenance rule, clears progress, tells the activity, and
     * creates the PhoneLogin.
     */
    public void init(ILoginActivity activity) {
        _activity = activity;
        _pingCallback = new UICallback<IPingResult>() {
            @Override
                public void execute(IPingResult args) {
                _pingResult = args;
                ServiceEntry servicesEndpoint = args.getServicesEndpoint();
                // Checks maintenance before the activity hears pingComplete, so a rule is already
                // in place when the activity next calls isServicesValid.
                checkMaintenance(servicesEndpoint);
                setProgress(EProgress.None);
                _activity.pingComplete();
                // PhoneLogin is created only here, because its constructor calls
                // updateWithSession, which needs _activity and the ping to have answered. Each
                // ping reply builds a new instance and registers one more receiver.
                _phoneLogin = new PhoneLogin();
                }
        };
        _appServices.getPingService().ping(_pingCallback);
    }
    /**
     * A null endpoint leaves the earlier maintenance model unchanged. An endpoint without a rule
     * clears the model, broadcasts the EMPTY rule and calls ControllerMaintenance.getRule(). An
     * endpoint with a rule stores it, so isServicesValid returns false from then on.
     */
    private void checkMaintenance(ServiceEntry servicesEndpoint) {
        if (servicesEndpoint == null)
            return;
        MaintenanceRule maintenanceRule = servicesEndpoint.getMaintenanceRule();
        if (maintenanceRule == null) {
            _modelMaintenance = null;
            notifyMaintenance(MaintenanceRule.EMPTY);
            ControllerMaintenance.getRule();
        } else
            _modelMaintenance = new ModelMaintenance(maintenanceRule);
    }
    /**
     * Returns whether the ping's endpoint lists the given compatibility. Any exception thrown
     * along the call chain, such as from a null link in it, is logged and turns into false.
     */
    public boolean isCompatible(Compatibilities compatibilities){
        try{
            return _pingResult.getServicesEndpoint().getCompatibilities().contains(compatibilities);
        }
        catch (Exception e){
            LogWriter.e(e);
            return false;
        }
    }
    /**
     * Checks run in order: maintenance first (its message is shown on the current activity), then
     * whether the ping has answered (if not, progress is set to Ping), and last whether the ping
     * result came with catalogs.
     */
    public boolean isServicesValid(boolean forceInit){
        if (_modelMaintenance != null) {
            _modelMaintenance.showMessage(ContextHelper.getApplication().getCurrentActivity());
            return false;
        }
        if (_pingResult == PingResult.EMPTY){
            setProgress(EProgress.Ping);
            return false;
        }
        return _pingResult.withCatalogs();
    }
    /**
     * Sends a local broadcast with action "ActionMaintenance" and the rule's toString() under the
     * extra "Maintenance". Receivers must match both strings exactly.
     */
    private void notifyMaintenance(IMaintenanceRule rule) {
        Bundle bundle = new Bundle();
        bundle.putString("Maintenance", rule.toString());
        Intent intent = new Intent().setAction("ActionMaintenance").putExtras(bundle);
        LocalBroadcastManager.getInstance(ContextHelper.getApplication()).sendBroadcast(intent);

    }
    public Container getContainer() {
        return _container;
    }

    public Server getServer() {
        return _server;
    }

    public Launch getLaunch() {
        return _launch;
    }

    public PhoneLogin getPhone() {
        return _phoneLogin;
    }

    public EProgress getProgress() {
        return _progress;
    }
    /**
     * Public way for the activity to drop any progress state, for example after it leaves a step
     * itself.
     */
    public void clearProgress() {
         setProgress(EProgress.None);
    }
    /**
     * Every progress change goes through here, so the value from getProgress and the activity's
     * own indicator always agree.
     */
    private void setProgress(EProgress value) {
        _progress = value;
        _activity.updateProgress(value);
    }

    /**
     * Shows an alert with a single button and no click handler. It returns the container so
     * callers can attach a dismiss listener or keep it in _dialog.
     */
    private   DialogContainer showDialog(String title, String message, String btnCaption) {
        return  Dialogs.showAlertDialog(_activity.getActivity(),title, message, btnCaption, null, null, null,null, null);
    }
    /**
     * A null or empty message shows nothing and returns false, so callers can pass a server
     * message directly and fall back when it is missing.
     */
    private  boolean showToast(String message) {
        if (!TextUtils.isEmpty(message)) {
            ContextHelper.makeToast(_activity.getActivity(), message, Toast.LENGTH_LONG).show();
            return true;
        }
        return false;
    }


    /**
     * Only a flow started by runLoginSocial can receive results here. Before that, _authorize is
     * null and results are dropped.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (_authorize != null)
            _authorize.onActivityResult(requestCode,resultCode, data);
    }

    /**
     * Runs before each new attempt so tokens, codes and reset data from an earlier flow never
     * reach the next request. The typed email and phone number are not cleared.
     */
    private void resetPrev() {
        resetPrevEmail();
        resetPrevPhone();
    }
    /**
     * Clears credentials and social tokens and the password-reset data. The email itself is kept
     * so the user does not have to type it again.
     */
    private void resetPrevEmail() {
        ILoginActivityState state = _activity.getState();
        state.setCreateNew(false);
        state.setName(null);
        state.setAuthToken(null);
        state.setAccessToken(null);
        state.setAuthUID(null);
        state.setPasswordHash(null);
        state.setPassword(null);
        state.setPassword2(null);
        state.setResetMarker(null);
        state.setResetHashId( null);
        state.setResetEmailMask( null);
        state.setAvatarUrl(null);
    }

    /**
     * Clears the phone service's session data when PhoneLogin exists (it is null before the ping
     * answers). It also sets the phone auth type back to Register, so callers that need
     * ResetPassword must set it after this call.
     */
    private void resetPrevPhone() {
        PhoneLogin phoneLogin = this.getPhone();
        if (phoneLogin != null)
            phoneLogin.getService().clear();
        ILoginActivityState state = _activity.getState();
        state.setPassword(null);
        state.setPassword2(null);
        state.setName(null);
        state.setCreateNew(false);
        state.setPhoneAuth(PhoneRequestArgs.ERequestType.Register);
        state.setResetMarker(null);
        state.setResetHashId(null);
        state.setResetEmailMask(null);
        DataActivityVerifyPhone phoneState = state.getPhoneState();
        phoneState.setSmsCode(null);
        phoneState.setAutoVerifySessionUUID(null);
    }

    /**
     * Starts email and social requests. Every reply goes to the shared ServerListener.
     */
    public class Server {
        /**
         * Only Google starts a request. Any other type records the login type and does nothing
         * else. The authorizer reports back through AuthSocialListener, whose event 1 sends the
         * login.
         */
        public void runLoginSocial(ELoginType loginType) {
            resetPrev();
            _activity.getState().setLoginType(loginType);
            switch (loginType) {

                case Google:
                {
                    _authorize = AuthorizeUtil.getInstance().getGooglePlusAuthorize();
                    _authorize.authorize(_authorizeListener);
                }
                break;
            }
        }
        /**
         * First step of the email flow. It asks the server whether an account exists for the typed
         * email, attaching the stored hash when one matches and the referral data when any exists.
         * The reply arrives in ServerListener.onHasAccount.
         */
        public void runCheckEmailAccount() {
            resetPrev();
            ILoginActivityState state = _activity.getState();
            state.setLoginType(ELoginType.Manual);
            final String email = state.getEmail();
            String passwordHash = getPasswordHash(email);
            setProgress(EProgress.Normal);
            RegistrationReferredInfo referred = getReferred();
            RequestHasAccount args = new RequestHasAccount(new HPAppRequestContext(), RequestHasAccount.EMethod.Email, email)
                    .setPassHash(passwordHash);
            if (!referred.isEmpty())
                args.setReferred(referred);
            HPAccountManager.hasAccount(args,_accountListener);
        }
        /**
         * Sends the hash held in state, not the plain password, in the password field.
         * loginWithHash fills that hash from stored data before calling this.
         */
        public void loginEmailPassword() {
            setProgress(EProgress.Normal);
            ILoginActivityState state = _activity.getState();
            RequestLogin request = new RequestLogin(new HPAppRequestContext()).setEmail(state.getEmail()).setPassword(state.getPasswordHash());
            HPAccountManager.login2(request, _accountListener);
        }
        /**
         * Token login used by Launch.signInBackIn. Its reply is handled by onLogin like any other
         * login.
         */
        private void loginToken(String token, String userId) {
            setProgress(EProgress.Normal);
            RequestLogin request = new RequestLogin(new HPAppRequestContext()).setAuthorizationToken(token).setUserId(userId);
            HPAccountManager.login2(request, _accountListener);
        }

        private String getPasswordHash(String email) {
            if(_passwordHash == null) {
                CommonContainerModel commonModel = getContainer().getCommonModel();
                if (commonModel != null) {
                    CommonContainerModel.LoginData loginData = commonModel.getLoginData();
                    if (!TextUtils.isEmpty(loginData.getHashPassword()) && loginData.getEmail().equals(email))
                        _passwordHash = loginData.getHashPassword();
                }
            }
            return _passwordHash;
        }

        /**
         * Manual registration builds RegistrationArgs with a SHA-1 hash of email plus password and
         * sends it through login2, so the reply is handled in onLogin. Social registration either
         * finishes the profile of an account that is already signed in, or registers through an
         * external-authorize request.
         */
        public void register() {
            _activity.getState().setCreateNew(true);
            ILoginActivityState state = _activity.getState();
            if (state.getLoginType() == ELoginType.Manual) {
                RegistrationArgs info = new RegistrationArgs();
                info.setPasswordHash(StringsHelper.generatePassHashSha1(state.getEmail(), state.getPassword()));
                info.setEmail(state.getEmail());
                info.setFirstName(state.getName());
                info.setCurrentLang(HPLanguageHelper.getDeviceLanguage());
                info.setReferred(getReferred());
                setProgress(EProgress.Normal);
                HPAccountManager.login2(new RequestRegister(new HPAppRequestContext(), info.toJObject()), _accountListener);
            } else {
                IPrivateProfile profile = _account.getProfile();
                if (profile != null)
                    completeSocial(profile);
                else
                    registerSocial();
            }
        }


        /**
         * The hash id comes from the last path segment of the active referral link, else from the
         * stored link hash, else it is "". For example, a link whose path ends in /abc gives
         * "abc". The type is always 1.
         */
        private RegistrationReferredInfo getReferred() {
            RegistrationReferredInfo args = new RegistrationReferredInfo();
            IReferralService referralsService = AppServices.getInstance().getReferralsService();
            String hashID;
            String activeLink = referralsService.getActiveLink();
            if (!StringHelper.isEmpty(activeLink)) {
                Uri uri = Uri.parse(activeLink);
                hashID = uri.getLastPathSegment();
            } else if (!StringHelper.isEmpty(referralsService.getLinkHash())) {
                hashID = referralsService.getLinkHash();
            } else
                hashID = "";
            args.setHashId(hashID);
            args.setType(1);
            return args;
        }

        /**
         * Fills the profile editor on the calling thread, applies it on ExecutorHolder.EXECUTOR,
         * then continues on the main thread in onPostExecute. On success it sends
         * updateRegistration, whose reply goes to onUpdateRegistration. A false result or an
         * exception clears progress and shows the generic error toast.
         */
        private void completeSocial(IPrivateProfile profile) {
            setProgress(EProgress.Social);
            EditorProfile editor = HPAccountManager.edit(profile);
            fillProfile(editor);
            new AsyncTask<EditorProfile, Integer, Boolean>() {
                @Override
                protected Boolean doInBackground(EditorProfile... editors) {
                    return HPAccountManager.apply(editors[0]);
                }

                @Override
                protected void onPostExecute(Boolean aBoolean) {
                    super.onPostExecute(aBoolean);
                    if (aBoolean) {
                        try {
                            HPAccountManager.updateRegistration(_account.getProfile(), _accountListener);
                        } catch (Exception e) {
                            LogWriter.e(e);
                            setProgress(EProgress.None);
                            showToast(ContextHelper.getString(R.string.oops_something_broke_contact_support));
                        }
                    } else {
                        setProgress(EProgress.None);
                        showToast(ContextHelper.getString(R.string.oops_something_broke_contact_support));
                    }
                }
            }.executeOnExecutor(ExecutorHolder.EXECUTOR, editor);

        }

        /**
         * Only Google yields a request. Any other login type leaves it null and ends in the
         * generic error toast. The password hash uses the same SHA-1 email-plus-password scheme as
         * manual registration.
         */
        private void registerSocial() {
            ILoginActivityState state = _activity.getState();
            RequestExternalAuthorize request = null;
            switch (state.getLoginType()) {

                case Google:
                    request = new RequestExternalAuthorize(new HPAppRequestContext(), RelationsType.GOOGLE_PLUS_FRIEND); break;

            }
            if (request != null) {
                request.setMethod(ESignMethod.Register);
                request.setUserId(state.getAuthUID());
                if (state.getLoginType() == ELoginType.Google) {
                    request.setAuthToken(state.getAuthToken());
                } else {
                   request.setAccessToken(state.getAccessToken());
                }
                request.setEmail(state.getEmail());
                request.setName(state.getName());
                request.setPasswordHash(StringsHelper.generatePassHashSha1(state.getEmail(), state.getPassword()));
                request.setAppLangCur(HPLanguageHelper.getDeviceLanguage());
                // Same referral choice as getReferred: the active link's last segment first, then
                // the stored hash, but the hash is used only when hasReferralLink() is true. With
                // neither, no referral is set.
                IReferralService referralsService = AppServices.getInstance().getReferralsService();
                String activeLink = referralsService.getActiveLink();
                if (!StringHelper.isEmpty(activeLink)) {
                    Uri uri = Uri.parse(activeLink);
                    String hashID = uri.getLastPathSegment();
                    request.setReferred(1, hashID);
                }
                else if (referralsService.hasReferralLink())
                    request.setReferred(1, referralsService.getLinkHash());
                setProgress(EProgress.Social);
                HPAccountManager.login2(request, _accountListener);

            } else
                showToast(ContextHelper.getString(R.string.oops_something_broke_contact_support));

        }

        /**
         * Asks for confirmation first. Only the Yes button sends the reset request, using the
         * state's email and the reset marker from the last has-account reply. The reply goes to
         * onPasswordReset.
         */
        public void forgotPassword() {
            Dialogs.showAlertDialog(_activity.getActivity(),
                    null,
                    ContextHelper.getString(R.string.reset_password),
                    ContextHelper.getString(R.string.yes),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            setProgress(EProgress.Normal);
                            RequestResetPasswordByEmail request = new RequestResetPasswordByEmail(new HPAppRequestContext(),_activity.getState().getEmail(), _activity.getState().getResetMarker());
                            HPAccountManager.resetPassword(request, _accountListener);

                        }
                    },
                    null,
                    null,
                    ContextHelper.getString(R.string.no),
                    null);
        }


        /**
         * Fills profile fields for a social account with fixed values plus the state's name,
         * device language and suspected flag. It attaches registration info with the SHA-1
         * email-plus-password hash. The same seen-features value is set again in onNextStepStart
         * for new accounts.
         */
        private void fillProfile(EditorProfile profile) {
            profile.setUpdateRequest(1);
            profile.setSeenFeatures(14863);
            profile.setSuspected(_activity.getState().getSuspected());
            profile.setCurrentAppLanguage(HPLanguageHelper.getDeviceLanguage());
            profile.setIsDefAppLanguage(1);
            profile.setFirstName(_activity.getState().getName());

            RegistrationInfo info = RegistrationInfo.newInstance();
            info.setPasswordHash(StringsHelper.generatePassHashSha1(_activity.getState().getEmail(), _activity.getState().getPassword()));
            info.setEmail(_activity.getState().getEmail());
            profile.setRegInfo(info);

        }
    }
    /**
     * Restores or explains a session that ended earlier, when the login screen opens.
     */
    public class Launch {
        /**
         * Without args, it acts only when nobody is signed in and a previous token exists but is
         * no longer valid. Token state 1 outside back-in shows the "another device" message;
         * back-in mode signs in again silently. With args, it first tries a silent sign-in when
         * housekeeping is set. If that is not sent, it shows the message, or in back-in mode
         * retries with the stored token. args.clear() makes sure the same args are not handled
         * twice.
         */
        public void checkPrevSession(Activity activity, ILoginSessionArgs args){
            if (args == null) {

                if (!HPAccountManager.isAuthorized()) {
                    LoginData data = HPAccountManager.getPreviousToken();
                    if (data != null && !data.getAuth().isEmpty() && !data.getAuth().isValid()) {
                        if (data.getAuth().getTokenState() == 1 && !HPDeviceID.isBackIn())
                            showMessage(activity, ContextHelper.getString(R.string.another_device_connected_to_account), null, data.getAuth().getToken(), AppConfig.getInstance().getLastUserId(), data.getAuth().getTokenState());
                        else if (HPDeviceID.isBackIn())
                            signInBackIn(HPAccountManager.getPreviousToken().getAuth().getToken(), AppConfig.getInstance().getLastUserId());

                    }
                }
            } else {
                boolean result = false;
                if (args.getPrevHouseKeeping())
                    result = signInBackIn(args.getToken(), args.getUserId());
                if (!result&&!HPDeviceID.isBackIn())
                    showMessage(activity,args.getMessage(), args.getTitle(), args.getToken(), args.getUserId(), args.getError());
                else if (!result && HPDeviceID.isBackIn()) {
                    LoginData prevData = HPAccountManager.getPreviousToken();
                    if (prevData != null)
                        signInBackIn(prevData.getAuth().getToken(), AppConfig.getInstance().getLastUserId());
                }
                args.clear();
            }
        }
        /**
         * Does nothing while another dialog is open or when the message is empty. A token with
         * state 1 gets a "sign back in" button and cannot be closed by touching outside; every
         * other case gets a plain OK dialog. Either dialog resets authorization when dismissed and
         * frees the shared slot.
         */
        private void showMessage(Activity activity, String message, String title, final String token, final String userId, int state) {
            if (_dialog != null)
                return;
            if (!TextUtils.isEmpty(message)) {
                if (!TextUtils.isEmpty(token) && state == 1) {
                    _dialog = Dialogs.showAlertDialog(
                            activity
                            , ContextHelper.getString(R.string.connection_lost)
                            , message
                            , ContextHelper.getString(R.string.sign_back_in)
                            , new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    signInBackIn(token, userId);
                                }
                            }
                            , null
                            , null
                            , ContextHelper.getString(R.string.ok)
                            , null);
                    _dialog.setCanceledOnTouchOutside(false);
                } else {
                    _dialog = Dialogs.showAlertDialog(
                            activity
                            , title
                            , message
                            , ContextHelper.getString(R.string.ok)
                            , null
                            , null
                            , null
                            , null
                            , null);
                }
                _dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        HPAccountManager.resetAuthorization();
                        _dialog = null;
                    }
                });
            }
        }



        /**
         * Needs both a non-empty token and a user id. Returning true means the token login was
         * sent, not that it succeeded. The login type is set to Manual, so onLogin treats the
         * reply like an email login.
         */
        private boolean signInBackIn(String token, String userId) {
            if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(userId)) {
                try {
                    setProgress(EProgress.Normal);
                    _activity.getState().setLoginType(ELoginType.Manual);
                    _server.loginToken(token, userId);
                    return true;
                } catch (Exception e) {
                    setProgress(EProgress.None);
                    LogWriter.e(e);
                    return false;
                }
            }
            return false;
        }

    }
    /**
     * Caches the stored login data (email or phone, hash and id) that lets a returning user skip
     * typing credentials.
     */
    public class Container {
        private CommonContainerModel _commonModel;
        /**
         * Reads only with storage permission and when the container exists. A failed read is
         * logged and leaves the cache null, so the next call tries again. A model that update or
         * resetHash creates new is not put in the cache, so the next call reads it back from the
         * file.
         */
        CommonContainerModel getCommonModel() {
            if (_commonModel == null && ContextHelper.getApplication().getPermissionExecutor().isPermissionGranted(EPermission.STORAGE) && CommonContainer.exists())
                try {
                    _commonModel = CommonContainer.read();
                } catch (Exception ex) {
                    LogWriter.e(ex);
                }
            return _commonModel;
        }
        /**
         * Called after a successful login. Phone logins store the phone entry and a blank hash.
         * Other logins store the email and keep a hash: the state's hash if set, else the hash
         * stored before, else "". For example, a token sign-in with no hash in state keeps the
         * stored one. Nothing is written without storage permission, and write errors are only
         * logged.
         */
        private void update(IPrivateProfile profile) {
            ILoginActivityState state = _activity.getState();
            if (ContextHelper.getApplication().getPermissionExecutor().isPermissionGranted(EPermission.STORAGE)) {
                String userName = profile.getEmail();
                String passwordHash = state.getPasswordHash();
                String profileId = profile.getUserID();

                try {
                    CommonContainerModel commonModel = getCommonModel();
                    if (commonModel == null )
                        commonModel = new CommonContainerModel();
                    CommonContainerModel.LoginData loginData = commonModel.getLoginData();
                    loginData.setId(profileId);
                    if (state.getLoginType() == ELoginType.Phone) {
                        try {
                            loginData.setPhone(state.getPhoneState().toJEntryPhone());
                        } catch (Exception ex) {
                            LogWriter.e(ex);
                        }
                        loginData.setHashPassword("");
                    }
                    else{
                        loginData.setEmail(userName);
                        String hashPassword = loginData.getHashPassword();
                        if (!TextUtils.isEmpty(passwordHash))
                            loginData.setHashPassword(passwordHash);
                        else if (!TextUtils.isEmpty(hashPassword))
                            loginData.setHashPassword(hashPassword);
                        else
                            loginData.setHashPassword("");
                    }
                        CommonContainer.write(commonModel);
                } catch (Exception e) {
                    LogWriter.e(e);
                }
            }
        }
        /**
         * Blanks the stored hash after onLogin receives error code 2 for a Manual login, so the
         * next email check does not send it again.
         */
        private void resetHash() {
            if (ContextHelper.getApplication().getPermissionExecutor().isPermissionGranted(EPermission.STORAGE))
                try {
                    CommonContainerModel commonModel = getCommonModel();
                    if (commonModel == null)
                        commonModel = new CommonContainerModel();
                    CommonContainerModel.LoginData loginData = commonModel.getLoginData();
                    loginData.setHashPassword("");

                    CommonContainer.write(commonModel);
                } catch (Exception e) {
                    LogWriter.e(e);
                }
        }

        /**
         * Fills the typed email and phone fields from stored data. An empty stored email does not
         * overwrite the state. Without permission or a stored file, nothing changes.
         */
        public void initState() {
            CommonContainerModel commonModel = getCommonModel();
            if (commonModel != null) {
                ILoginActivityState state = _activity.getState();
                CommonContainerModel.LoginData loginData = commonModel.getLoginData();
                String email = loginData.getEmail();
                if (!TextUtils.isEmpty(email))
                    state.setEmail(email);
                JEntryPhone phoneData = loginData.getPhone();
                if (phoneData != null) {
                    DataActivityVerifyPhone phoneState = state.getPhoneState();
                    phoneState.setPhoneCode(phoneData.getCode());
                    phoneState.setPhoneNumber(phoneData.getPhone());
                    phoneState.setCountry(phoneData.getCountry());
                    phoneState.setCountryIso2(phoneData.getCountryISO2());
                }
            }
        }

    }
    /**
     * Wraps the IHPLoginPhone service. Service events arrive at _listenerPhoneLogin and session
     * changes arrive through _attachPhoneReceiver; both either move the screen to the next step or
     * hand replies to ServerListener.
     */
    public class PhoneLogin {
        /**
         * The optional external listener is told about verify tokens, SMS codes and logins before
         * this class acts on them. Has-account replies are not forwarded to it.
         */
        private final HPLoginPhone.Listener _listenerPhoneLogin = new HPLoginPhone.Listener() {

                    @Override
                    public void onVerifyAutoTokenReceived(String verifyToken) {
                        if (_externalListener != null)
                            _externalListener.onVerifyAutoTokenReceived(verifyToken);
                        ILoginActivityState state = _activity.getState();
                        state.getPhoneState().setAutoVerifySessionUUID(verifyToken);

                        if ( state.getPhoneAuth() == PhoneRequestArgs.ERequestType.Register) {
                            _activity.showStep(ActivityLogin.EFragment.RegNamePassword);
                        } else if(state.getPhoneAuth() == PhoneRequestArgs.ERequestType.ResetPassword)
                            _activity.showStep(ActivityLogin.EFragment.SignPhoneNewPassword);

                    }

                    @Override
                    public void onSmsCodeReceived(String smsCode) {
                        if (_externalListener != null)
                            _externalListener.onSmsCodeReceived(smsCode);
                        ILoginActivityState state = _activity.getState();
                        state.getPhoneState().setSmsCode(smsCode);
                        if (state.getPhoneAuth() == PhoneRequestArgs.ERequestType.ResetPassword)
                            _loginPhone.getSession().resetMember();
                        smsComplete();
                    }

                    @Override
                    public void onLogin(ResponseLogin response) {
                        if (_externalListener != null)
                            _externalListener.onLogin(response);
                        _accountListener.onLogin(response);
                    }

                    @Override
                    public void onHasAccount(ResponseHasAccount response) {
                        super.onHasAccount(response);
                        _accountListener.onHasAccount(response);
                    }


                };
        private final IHPLoginPhone _loginPhone;
        private HPLoginPhone.Listener _externalListener;
        /**
         * Re-renders whenever a session-change broadcast arrives, so the screen follows the
         * session's level.
         */
        private final HPAuthPhoneReceiver _attachPhoneReceiver = new HPAuthPhoneReceiver() {

            @Override
            public void onSessionChanged() {
                updateWithSession(_loginPhone.getSession());
            }
        };
        /**
         * The service is created with the current app language. The receiver is registered on the
         * application-wide LocalBroadcastManager, and the first updateWithSession renders whatever
         * session already exists.
         */
        PhoneLogin() {
            String currentAppLanguage = HPLanguageHelper.getCurrentAppLanguage(null);
            _loginPhone = new HPLoginPhone(new HPAppRequestContext(), _listenerPhoneLogin, currentAppLanguage);
            LocalBroadcastManager.getInstance(ContextHelper.getApplicationContext())
                    .registerReceiver(_attachPhoneReceiver, _attachPhoneReceiver.createFilter());
            updateWithSession(_loginPhone.getSession());
        }


        /**
         * Holds a single listener. A later call replaces it, and null stops forwarding.
         */
        public void setExternalListener(HPLoginPhone.Listener listener) {

            this._externalListener = listener;
        }
        /**
         * Maps the phone auth type to the next step. Any type other than Register or ResetPassword
         * leaves the screen as it is.
         */
        public void smsComplete() {
            ILoginActivityState state = _activity.getState();
            if (state.getPhoneAuth() == PhoneRequestArgs.ERequestType.Register)
                _activity.showStep(ActivityLogin.EFragment.RegNamePassword);
            else if (state.getPhoneAuth() == PhoneRequestArgs.ERequestType.ResetPassword)
                _activity.showStep(ActivityLogin.EFragment.SignPhoneNewPassword);
        }

        public IHPLoginPhone getService() {
            return _loginPhone;
        }

        /**
         * Progress follows session.isInProgress(). A fault taken from the session is shown in a
         * dialog; instruction code 32 also clears the stored SMS code first. The level then
         * chooses what to show, and checkLevel acts on its instruction once.
         */
        private void updateWithSession(ISessionAttachPhone session) {
            DataActivityVerifyPhone phoneState = _activity.getState().getPhoneState();
            setProgress(session.isInProgress() ? EProgress.Normal : EProgress.None);
            {
                SessionPhone.InfoFault infoFault = session.pollInfoFault();
                if (infoFault != null) {
                    AttachPhoneInstructions instructions = infoFault.getInstruction();
                    if (instructions != null) {
                        if (instructions.getCode() == 32)
                            phoneState.setSmsCode(null);
                    }
                    showDialog(infoFault.getTitle()
                            , infoFault.getMessage()
                            , ContextHelper.getString(R.string.ok)
                    );
                }
            }
            SessionPhone.Level level = session.getLevel();
            switch(level.getLevel()) {
                case Input:
                    tryDetectData(session);
                    break;
                case Auto:
                    phoneState.prepareShowAuto(session);
                    _activity.showStep(ActivityLogin.EFragment.RegPhoneAuto);
                    break;
                case SmsCode:
                    phoneState.prepareShowSmsCode(session);
                    _activity.showStep(ActivityLogin.EFragment.RegPhoneSmsCode);
                    break;
                case Result:
                    showResultMessage();
                    break;
            }
            checkLevel(level);
        }

        /**
         * Acts only on Default-type levels that were not checked before, and marks the level first
         * so repeated session updates do not run it again. Instruction 1 asks for phone permission
         * and verifies automatically only when the device number equals the typed full number. A
         * denial, no device number, a mismatch or an exception falls back to SMS. Instruction 2
         * goes straight to SMS.
         */
        private void checkLevel(SessionPhone.Level level) {
            DataActivityVerifyPhone phoneState = _activity.getState().getPhoneState();
            if (level.getType() == ExtensionAttachPhone.ESessionLevelType.Default && !level.isChecked()) {
                level.markAsChecked();
                AttachPhoneInstructions instructions = level.getInstruction();
                if (instructions != null) {
                    if (instructions.getCode() == 1) {
                        ContextHelper.getApplication().getPermissionExecutor().checkPermission(_activity.getActivity(), EPermission.PHONE, (permission, isGranted, isRationaleRequired) -> {
                                if (permission == EPermission.PHONE){
                                    if (isGranted) {
                                        PhoneNumberUtils phoneUtil = new PhoneNumberUtils(ContextHelper.getApplicationContext());
                                        if (phoneUtil.deviceHasPhoneNumber()) {
                                            try {
                                                String fullNumberCurrent = phoneState.getPhoneNumberFull();
                                                // For example, a typed full number equal to the
                                                // device's combined country-code number starts
                                                // autoVerify and returns; any difference reaches
                                                // runVerifyWithSms below.
                                                if (fullNumberCurrent.equals(phoneUtil.getCombinedCountryCodePhoneNumber())) {
                                                    _loginPhone.autoVerify(phoneState.getCountryIso2(), phoneState.getCountry(), phoneState.getPhoneCode(), phoneState.getPhoneNumber());
                                                    return;
                                                }
                                            } catch (Exception e) {
                                                LogWriter.e(e);
                                            }
                                        }
                                    }
                                    runVerifyWithSms();
                                }
                        });
                    }
                    else if (instructions.getCode() == 2)
                        runVerifyWithSms();
                }
            }
        }

        /**
         * Runs once per phone state because of the detected flag. A missing, empty or obsolete
         * session member is reset, and the number is filled from the device only if phone
         * permission is already granted (no prompt is shown). Otherwise the earlier member's
         * number and country are restored and hasPrevSession is set.
         */
        private void tryDetectData(ISessionAttachPhone session) {
            DataActivityVerifyPhone phoneState = _activity.getState().getPhoneState();
            if (!phoneState.isDataDetected()) {
                phoneState.markDataDetected();
                SessionPhone.Member member = session.getMember();
                if (member == null || member.isEmpty() || member.isObsolete()) {
                    session.resetMember();
                    if (ContextHelper.getApplication().getPermissionExecutor().isPermissionGranted(EPermission.PHONE)) {
                        PhoneNumberUtils phoneUtil = new PhoneNumberUtils(ContextHelper.getApplicationContext());
                        if (phoneUtil.deviceHasPhoneNumber()) {
                            phoneState.setPhoneCode(ExtensionAttachPhone.toPhoneNumberInteger(phoneUtil.getCountryCode()));
                            phoneState.setPhoneNumber(phoneUtil.getRegionalPhoneNumber());
                        }
                    }
                }
                else {
                    phoneState.setHasPrevSession(true);
                    phoneState.setPhoneCode(member.getPhoneCode());
                    phoneState.setPhoneNumber(member.getPhoneNumber());
                    phoneState.setCountry(member.getCountry());
                    phoneState.setCountryIso2(member.getCountryIso2());
                }
            }
        }

        /**
         * Clears any old SMS code and sends a step 1 request with the current phone auth type. A
         * failure shows a short toast and clears progress.
         */
        private void executeVerifyWithSms() {
            ILoginActivityState state = _activity.getState();
            DataActivityVerifyPhone phoneState = state.getPhoneState();
            try {
                phoneState.setSmsCode(null);
                PhoneRequestArgs args = new PhoneRequestArgs(state.getPhoneAuth());
                args.setIso2(phoneState.getCountryIso2());
                args.setCountry(phoneState.getCountry());
                args.setPhoneCode(phoneState.getPhoneCode());
                args.setPhoneNumber(phoneState.getPhoneNumber());
                args.setStep(1);
                _loginPhone.authPhoneRequest(args);
            } catch (Exception e) {
                ContextHelper.makeToast(ContextHelper.getApplicationContext(), ContextHelper.getString(R.string.oops_something_broke_contact_support), Toast.LENGTH_SHORT).show();
                LogWriter.e(e);
                setProgress(EProgress.None);
            }
        }

        /**
         * Asks whether the full number has an account. The reply reaches
         * ServerListener.onHasAccount, which for Phone logins either opens the password step or
         * offers registration.
         */
        public void runLoginPhone() {
            resetPrev();
            _activity.getState().setLoginType(ELoginType.Phone);
            setProgress(EProgress.Normal);
            try {
                _loginPhone.hasAccount(_activity.getState().getPhoneState().getPhoneNumberFull());
            } catch (Exception e) {
                ContextHelper.makeToast(ContextHelper.getApplicationContext(), ContextHelper.getString(R.string.oops_something_broke_contact_support), Toast.LENGTH_SHORT).show();
                LogWriter.e(e);
                setProgress(EProgress.None);
            }
        }

        /**
         * resetPrev sets the phone auth type to Register just before the arguments are built.
         * Unlike the SMS paths, no step number is set.
         */
        public void runRegisterPhone() {
            resetPrev();
            ILoginActivityState state = _activity.getState();
            state.setLoginType(ELoginType.Phone);
            setProgress(EProgress.Normal);
            try {
                DataActivityVerifyPhone phoneState = state.getPhoneState();
                PhoneRequestArgs args = new PhoneRequestArgs(state.getPhoneAuth());
                args.setIso2(phoneState.getCountryIso2());
                args.setCountry(phoneState.getCountry());
                args.setPhoneCode(phoneState.getPhoneCode());
                args.setPhoneNumber(phoneState.getPhoneNumber());
                _loginPhone.authPhoneRequest(args);
            } catch (Exception e) {
                LogWriter.e(e);
                showToast(ContextHelper.getString(R.string.oops_something_broke_contact_support));
                setProgress(EProgress.None);
            }
        }

        /**
         * Clearing the auto-verify id makes later registerPhone or reset requests send only the
         * SMS code.
         */
        public void runVerifyWithSms() {
            _activity.getState().getPhoneState().setAutoVerifySessionUUID(null);
            setProgress(EProgress.Normal);
            executeVerifyWithSms();
        }

        /**
         * The auth type is set from the sign method after resetPrev, because resetPrev always sets
         * it to Register.
         */
        public void runAlreadyHaveSmsCode() {
            resetPrev();
            ILoginActivityState state = _activity.getState();
            state.setLoginType(ELoginType.Phone);
            if (state.getSignMethod() == ESignMethod.Register)
                state.setPhoneAuth(PhoneRequestArgs.ERequestType.Register);
            else
                state.setPhoneAuth(PhoneRequestArgs.ERequestType.ResetPassword);
            setProgress(EProgress.Normal);
            try {
                _loginPhone.alreadyHaveSmsCode();
            } catch (Exception e) {
                ContextHelper.makeToast(ContextHelper.getApplicationContext(), ContextHelper.getString(R.string.oops_something_broke_contact_support), Toast.LENGTH_SHORT).show();
                LogWriter.e(e);
                setProgress(EProgress.None);
            }
        }

        /**
         * Does not call resetPrev, so the SMS code, verify token and password already in state are
         * sent with the request.
         */
        public void runResetPasswordBySms() {
            _activity.getState().setPhoneAuth(PhoneRequestArgs.ERequestType.ResetPassword);
            resetPasswordBySms();
        }

        /**
         * The phone password is sent after StringsHelper.generatePassRSA, not as the SHA-1 hash
         * the email flow uses. The reply arrives through onLogin.
         */
        public void loginPhonePassword() {
            ILoginActivityState state = _activity.getState();
            setProgress(EProgress.Normal);
            try {
                DataActivityVerifyPhone phoneState = state.getPhoneState();
                _loginPhone.loginPhoneRequest(
                        StringsHelper.generatePassRSA(state.getPassword())
                        , phoneState.getCountryIso2()
                        , phoneState.getPhoneCode()
                        , phoneState.getPhoneNumber()
                );
            } catch (Exception e) {
                LogWriter.e(e);
                showToast(ContextHelper.getString(R.string.oops_something_broke_contact_support));
                setProgress(EProgress.None);
            }
        }

        /**
         * Final phone registration. It sends whichever of SMS code and auto-verify token are set,
         * plus the name and password. Setting createNew makes onNextStepStart apply first-login
         * settings and may open the registration-complete screen.
         */
        public void registerPhone() {
            HPLogin.this._activity.getState().setCreateNew(true);
            ILoginActivityState state = HPLogin.this._activity.getState();
            setProgress(EProgress.Normal);
            try {
                DataActivityVerifyPhone phoneState = state.getPhoneState();
                PhoneRequestArgs args = new PhoneRequestArgs(state.getPhoneAuth());
                args.setIso2(phoneState.getCountryIso2());
                args.setCountry(phoneState.getCountry());
                args.setPhoneCode(phoneState.getPhoneCode());
                args.setPhoneNumber(phoneState.getPhoneNumber());
                args.setVerifySmsCode(phoneState.getSmsCode());
                args.setVerifyToken(phoneState.getAutoVerifySessionUUID());
                args.setName(state.getName());
                args.setPasswordHash(StringsHelper.generatePassRSA(state.getPassword()));
                _loginPhone.authPhoneRequest(args);
            } catch (Exception e) {
                LogWriter.e(e);
                HPLogin.this.showToast(ContextHelper.getString(R.string.oops_something_broke_contact_support));
                setProgress(EProgress.None);
            }
        }

        /**
         * Resend request with step 2. The auth type is derived from the sign method, so one button
         * serves both sign-up and reset.
         */
        public void sendSmsAgain() {
            ILoginActivityState state = HPLogin.this._activity.getState();
            state.setLoginType(ELoginType.Phone);
            state.setPhoneAuth(state.getSignMethod() == ESignMethod.Register ? PhoneRequestArgs.ERequestType.Register : PhoneRequestArgs.ERequestType.ResetPassword);
            setProgress(EProgress.Normal);
            try {
                DataActivityVerifyPhone phoneState = state.getPhoneState();
                PhoneRequestArgs args = new PhoneRequestArgs(state.getPhoneAuth());
                args.setIso2(phoneState.getCountryIso2());
                args.setCountry(phoneState.getCountry());
                args.setPhoneCode(phoneState.getPhoneCode());
                args.setPhoneNumber(phoneState.getPhoneNumber());
                args.setStep(2);
                _loginPhone.authPhoneRequest(args);
            } catch (Exception e) {
                ContextHelper.makeToast(ContextHelper.getApplicationContext(), ContextHelper.getString(R.string.oops_something_broke_contact_support), Toast.LENGTH_SHORT).show();
                LogWriter.e(e);
                HPLogin.this.setProgress(EProgress.None);
            }
        }

        /**
         * The password is added only when one was typed. This lets the same request carry only the
         * verification data, or also the new password.
         */
        public void resetPasswordBySms() {
            ILoginActivityState state = HPLogin.this._activity.getState();
            setProgress(EProgress.Normal);
            try {
                DataActivityVerifyPhone phoneState = state.getPhoneState();
                PhoneRequestArgs args = new PhoneRequestArgs(state.getPhoneAuth());
                args.setIso2(phoneState.getCountryIso2());
                args.setCountry(phoneState.getCountry());
                args.setPhoneCode(phoneState.getPhoneCode());
                args.setPhoneNumber(phoneState.getPhoneNumber());
                args.setVerifySmsCode(phoneState.getSmsCode());
                args.setVerifyToken(phoneState.getAutoVerifySessionUUID());
                if (!TextUtils.isEmpty(state.getPassword()))
                    args.setPasswordHash(StringsHelper.generatePassRSA(state.getPassword()));
                _loginPhone.authPhoneRequest(args);
            } catch (Exception e) {
                ContextHelper.makeToast(ContextHelper.getApplicationContext(), ContextHelper.getString(R.string.oops_something_broke_contact_support), Toast.LENGTH_SHORT).show();
                LogWriter.e(e);
                HPLogin.this.setProgress(EProgress.None);
            }
        }

        public void resetPasswordByEmail() {
            HPLogin.this.inputEmail(HPLogin.this._activity.getState().getResetEmailMask(), ContextHelper.getString(R.string.enter_your_email_for_security_reasons), new InputEmailListener() {
                void onComplete(String email){
                    super.onComplete(email);
                    try {
                        if (StringsHelper.CreateSha256(email.toLowerCase()).compareToIgnoreCase(_activity.getState().getResetHashId()) == 0) {
                            setProgress(EProgress.Normal);
                            HPAccountManager.resetPassword(new RequestResetPasswordByEmail(new HPAppRequestContext(),email, _activity.getState().getResetMarker()), _accountListener);
                        }
                        else {
                            showToast(ContextHelper.getString(R.string.incorrect_email));
                            PhoneLogin.this.resetPasswordByEmail();
                        }
                    } catch (Exception e) {
                        LogWriter.e(e);
                        showToast(ContextHelper.getString(R.string.oops_something_broke_contact_support));
                    }
                }
            });
        }


        /**
         * While auto-verification holds a session id, going back asks for confirmation. With only
         * an SMS code it returns to the code step. With neither, nothing happens.
         */
        public void moveBackAuthStep() {
            DataActivityVerifyPhone phoneState = _activity.getState().getPhoneState();
            if (!TextUtils.isEmpty(phoneState.getAutoVerifySessionUUID()))
                askCancelPhoneAuth();
            else if (!TextUtils.isEmpty(phoneState.getSmsCode()))
                _activity.showStep(ActivityLogin.EFragment.RegPhoneSmsCode);
        }
        /**
         * Shown only when the shared dialog slot is free. OK clears all attempt data and returns
         * to the sign-in or register step. Any dismissal frees the slot.
         */
        public void askCancelPhoneAuth() {
            if (_dialog == null) {
                _dialog = Dialogs.showAlertDialog(
                        _activity.getActivity(),
                        null,
                        ContextHelper.getString(R.string.exit_confirmation),
                        ContextHelper.getString(R.string.ok),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                resetPrev();
                                _activity.showStep(ActivityLogin.EFragment.SignRegister);
                            }
                        },
                        null,
                        null,
                        ContextHelper.getString(R.string.app_cancel),
                        null
                );
                _dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        _dialog = null;
                    }
                });
            }
        }
        /**
         * Shows the result level's title and message when either is non-empty and no other dialog
         * is open. Exceptions are logged, not shown.
         */
        private void showResultMessage() {
            try {
                if (_dialog == null) {
                    SessionPhone.Level level = _loginPhone.getSession().getLevel();
                    String title = level.getTitle();
                    String message = level.getMessage();
                    if (!TextUtils.isEmpty(title) || !TextUtils.isEmpty(message)) {
                        _dialog = showDialog(
                                title
                                , message
                                , ContextHelper.getString(R.string.ok)
                        );
                        _dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                _dialog = null;
                            }
                        });
                    }
                }
            } catch (Exception e) {
                LogWriter.e(e);
            }
        }

        public void forgotPassword() {
            _activity.showStep(ActivityLogin.EFragment.SignPhoneResetPassword);
        }

    }
    /**
     * Connects the social authorizer to this flow. Events from senders other than
     * GoogleSignInAuthorize are ignored.
     */
    private class AuthSocialListener implements IAuthSocialListener {

        @Override
        public Activity getActivity() {
            return _activity.getActivity();
        }

        @Override
        public void onListeningAuthorize(Class sender, int event, Object e) {
            if (sender.equals(GoogleSignInAuthorize.class)){
                onListeningGooglePlusAuthorize(event, e);
            }
        }

        /**
         * Event 1 carries a ready RequestExternalAuthorize. It is sent as Login, and its auth
         * token is kept in state for handleAccountInfoErrorEmptyEmail. Event 2 carries an int:
         * greater than 0 sets Social progress, 0 or less clears it.
         */
        private void onListeningGooglePlusAuthorize(int event, Object e) {
            if (event == 1) {

                RequestExternalAuthorize request = (RequestExternalAuthorize) e;
                request.setMethod(ESignMethod.Login);
                _activity.getState().setAuthToken(request.getAuthToken());
                HPAccountManager.login2(request, _accountListener);

            } else if (event == 2)
                setProgress((int) e > 0 ? EProgress.Social : EProgress.None);
        }
    };
    /**
     * Receives the server replies for every flow and decides the next step, and for signed-in
     * accounts the navigation away from the login screen.
     */
    private class ServerListener extends HPAccountListener {

        /**
         * Makes sure the catalog-complete callback in prepareAndStart navigates only once.
         * onNextStepStart sets it back to false before each start.
         */
        private boolean _isRunNavigate;

        /**
         * A null reply means no connection. Error code 6 is ignored; code 7 drops the referral
         * link and goes on; any other code shows the error and stops. After that, whether an
         * account exists and the login type decide the next step.
         */
        @Override
        public void onHasAccount(ResponseHasAccount result) {
            super.onHasAccount(result);
            if (result == null){
                showToast(ContextHelper.getString(R.string.check_internet_connection));
                setProgress(EProgress.None);
            }
            else  {
                if (!result.getError().isEmpty())
                    switch (result.getError().getCode()) {
                        case 6:
                            break;
                        case 7:
                            showToast("Wrong referral link");
                            AppServices.getInstance().getReferralsService().clearLink();
                            break;
                        default:
                            if (!result.showError(_activity.getActivity()))
                                showToast(ContextHelper.getString(R.string.oops_something_broke_contact_support));
                            setProgress(EProgress.None);
                            return;
                    }

                // With a device ban count of 2 or more, only new sign-ups are blocked; for
                // example, count 2 with an existing account still goes on to login.
                if (!result.hasAccount() && AppConfig.getInstance().getDeviceBanCount() >= 2) {
                    showToast(ContextHelper.getString(R.string.already_have_bans));
                    setProgress(EProgress.None);
                } else {
                    ILoginActivityState state = _activity.getState();
                    if (result.hasAccount()) {
                        // A valid stored login and hash skip the password step and log in straight
                        // away with the stored values.
                        if (result.isValidLoginAndHash()) { // if hash is actual
                            loginWithHash(result, state);
                        } else if (state.getLoginType() == ELoginType.Manual && !HPAccountManager.isAuthorized() && !TextUtils.isEmpty(state.getEmail()))
                            onNextStepSign(result);
                        else if (state.getLoginType() == ELoginType.Phone)
                            showInputPasswordPhone(result);
                        else {
                            setProgress(EProgress.None);
                            ContextHelper.makeToast(ContextHelper.getApplicationContext(), R.string.oops_something_broke_contact_support, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        if (state.getLoginType() == ELoginType.Phone) {
                            setProgress(EProgress.None);
                            askRegisterPhone();
                        } else
                            onNextStepRegister(null);
                    }
                }
            }
        }
        /**
         * Only the sign-up choice has a handler. It switches the sign method to Register and shows
         * the sign-in or register step. The other button just closes the dialog.
         */
        private void askRegisterPhone() {
            ILoginActivityState state = _activity.getState();
            Dialogs.showAlertDialog(
                    _activity.getActivity(),
                    null,
                    ContextHelper.getString(R.string.the_phone_you_entered_doesnt_match_anu_account),
                    ContextHelper.getString(R.string.app_cancel),
                    null,
                    ContextHelper.getString(R.string.sign_up),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            state.setSignMethod(ESignMethod.Register);
                            _activity.showStep(ActivityLogin.EFragment.SignRegister);
                        }
                    },
                    null,
                    null
            );

        }
        /**
         * Saves the reset data from the reply (email mask, marker and hash id), which later
         * password resets by email or SMS need, then asks for the password.
         */
        private void showInputPasswordPhone(@NonNull ResponseHasAccount result) {
            ILoginActivityState state = _activity.getState();
            state.setResetEmailMask(result.getEmail());
            state.setResetMarker(result.getMarker());
            state.setResetHashId(result.getHashId());
            _activity.showStep(ActivityLogin.EFragment.SignPassword);
            setProgress(EProgress.None);
        }

        /**
         * Handles the reply to completeSocial. An error message is toasted if present, but a
         * registered result still goes on to onNextStepStart. Every other result, and any
         * exception, ends in the generic error toast.
         */
        @Override
        public void onUpdateRegistration(UpdateRegistrationResult result) {
            super.onUpdateRegistration(result);
            try{
               if(!result.getError().isEmpty()){
                   setProgress(EProgress.None);
                   if(!TextUtils.isEmpty(result.getError().getMessage()))
                       showToast(result.getError().getMessage());
               }
               if(result.isRegistered()){
                   onNextStepStart();
                   return;
               }
            } catch(Exception e) {
                LogWriter.e(e);
            }
            setProgress(EProgress.None);
            showToast(ContextHelper.getString(R.string.oops_something_broke_contact_support));
        }

        /**
         * A null reply means no connection. Code 3 asks the user for an email; code 13 is ignored
         * and handled like success. For other codes, a Manual login with code 2 also clears the
         * state hash and the stored hash. Without an error, the reply continues to start, phone
         * registration or social registration.
         */
        @Override
        public void onLogin(ResponseLogin result) {
            super.onLogin(result);
            if (result == null){
                showToast(ContextHelper.getString(R.string.check_internet_connection));
                setProgress(EProgress.None);
            }
            else  {
                if(!result.getError().isEmpty()) {
                    switch (result.getError().getCode()) {
                        case 3:
                            handleAccountInfoErrorEmptyEmail();
                            setProgress(EProgress.None);
                            return;
                        case 13:
                            break;
                        default:
                            if (_activity.getState().getLoginType() == ELoginType.Manual && result.getError().getCode() == 2) {
                                _activity.getState().setPasswordHash(null);
                                getContainer().resetHash();
                            }
                            if (!result.showError(_activity.getActivity(), _activity.getState().getLoginType() == ELoginType.Phone))
                                showToast(ContextHelper.getString(R.string.oops_something_broke_contact_support));
                            setProgress(EProgress.None);
                            return;
                    }
                }
                if (result.isRegistered())
                    onNextStepStart();
                else if(_activity.getState().getLoginType() == ELoginType.Phone)
                    onNextStepRegisterPhone(result.getPhoneInfo());
                else
                    onNextStepRegister(result.getInfoExtProfile());
                }
            }

        /**
         * Logs in with the stored email and hash instead of the typed ones. When the container
         * cannot be read, nothing is sent and progress is left as it is.
         */
        private void loginWithHash(ResponseHasAccount result, ILoginActivityState state) {
            CommonContainerModel commonModel = getContainer().getCommonModel();
            if (commonModel != null)
                try {
                    CommonContainerModel.LoginData data = commonModel.getLoginData();
                    state.setEmail(data.getEmail());
                    state.setPasswordHash(data.getHashPassword());
                    _server.loginEmailPassword();
                } catch (Exception e) {
                    LogWriter.e(e);
                    showToast(ContextHelper.getString(R.string.oops_something_broke_contact_support));
                    setProgress(EProgress.None);
                }
        }

        @Override
        public void onUserBaned() {
            super.onUserBaned();
            showToast(ContextHelper.getString(R.string.already_have_bans));
            setProgress(EProgress.None);
        }

        /**
         * Every error code takes the default branch: the server error is shown, or the generic
         * toast. Success shows the password-sent dialog.
         */
        @Override
        public void onPasswordReset(ResponseResetPasswordEmail result) {
            if (result == null) {
                showToast(ContextHelper.getString(R.string.check_internet_connection));
                setProgress(EProgress.None);
            } else {
                if (!result.getError().isEmpty()) {
                    int code = result.getError().getCode();
                    switch (code) {
                        default:
                            if (!result.showError(_activity.getActivity()))
                                showToast(ContextHelper.getString(R.string.oops_something_broke_contact_support));
                            setProgress(EProgress.None);
                            return;
                    }

                }
                showDialog(null, ContextHelper.getString(R.string.password_was_sent_to_your_email), ContextHelper.getString(R.string.ok));
                setProgress(EProgress.None);
            }
        }

        /**
         * Same reset data as showInputPasswordPhone, then the password step for an email login.
         * Progress is not changed here.
         */
        private void onNextStepSign(@NonNull ResponseHasAccount result) {
            ILoginActivityState state = _activity.getState();
            state.setResetEmailMask(result.getEmail());
            state.setResetMarker(result.getMarker());
            state.setResetHashId(result.getHashId());
            _activity.showStep(ActivityLogin.EFragment.SignPassword);
        }
        /**
         * Needs an authorized account and its profile. The profile is written to the container
         * first. Profile type 128 shows the suspended dialog and logs out when it is dismissed.
         * Otherwise a newly created account gets first-login fields committed, then catalogs load
         * and navigation follows.
         */
        private void onNextStepStart() {
            if (!HPAccountManager.isAuthorized()) {
                showToast(ContextHelper.getString(R.string.oops_something_broke_contact_support));
                setProgress(EProgress.None);
            } else {
                final IHPAccountEnvironment environment = _account.getEnvironment();
                final IPrivateProfile profile = _account.getProfile();
                if (profile != null) {
                    getContainer().update(profile);
                    if (ProfileExtensions.hasProfileType(profile, 128)) {
                        setProgress(EProgress.None);
                        DialogContainer dialog = showDialog(
                                ContextHelper.getString(R.string.your_account_has_been_suspended_or_banned),
                                ContextHelper.getString(R.string.about_banned),
                                ContextHelper.getString(R.string.ok)
                        );
                        if (dialog != null)
                            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    HPAccountManager.logout(profile.getUserID());
                                }
                            });
                    } else {
                        _isRunNavigate = false;
                        // for first login only
                        EditorProfile editor = HPAccountManager.edit(profile);
                        if (_activity.getState().isCreateNew() && editor != null) {
                            editor.setDoneCares(3);
                            editor.setSeenFeatures(14863);
                            editor.setSuspected(_activity.getState().getSuspected());
                            HPAccountManager.commit(editor);
                            prepareAndStart(environment, profile);
                        } else
                            prepareAndStart(environment, profile);
                    }
                } else {
                    showToast(ContextHelper.getString(R.string.oops_something_broke_contact_support));
                    setProgress(EProgress.None);
                }
            }

        }
        /**
         * Reloads catalog group 3. Only the first successful completion goes on; a failure does
         * nothing more. It then loads group 4, keeps the priority email for non-phone logins, and
         * shows the password-changed and admin-review notices. When no notice is shown, it opens
         * the registration-complete or main screen right away.
         */
        private void prepareAndStart(final IHPAccountEnvironment environment, final IPrivateProfile profile) {
            environment.catalogs().reload(3, new CatalogsAccumulateListener(3) {

                @Override
                public void onComplete(boolean success) {
                    if (success &&!_isRunNavigate) {
                        _isRunNavigate = true;
                        environment.catalogs().reload(4, CatalogsAccumulateListener.EMPTY);
                        String priorityEmail = profile.getEmail();
                        if(_activity.getState().getLoginType() != ELoginType.Phone) {
                            if(!TextUtils.isEmpty(priorityEmail))
                                AppConfig.getInstance().setPriorityEmail(priorityEmail);
                        }

                        final Activity activity = ContextHelper.getApplication().getCurrentActivity();
                        final EditorProfile profileEditor;
                        boolean showDialog = false;
                        if (profile.isPasswordRecentlyChanged() > 0) {
                            profileEditor = HPAccountManager.edit(profile);
                            if (profileEditor != null) {
                                profileEditor.resetPasswordRecentlyChanged();
                                HPAccountManager.commit(profileEditor);
                            }
                            showDialog = true;
                            Dialogs.showAlertDialog(
                                    activity,
                                    ContextHelper.getString(R.string.notice),
                                    ContextHelper.getString(R.string.about_password_recently_changed),
                                    ContextHelper.getString(R.string.change_password),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            OTFMessageHandler.INSTANCE.clear();
                                            prepareToLaunch();
                                            Intent intent = ActivitySettings.createOpenChangePasswordIntent(activity);
                                            activity.startActivity(intent);
                                        }
                                    },
                                    null, null,
                                    ContextHelper.getString(R.string.app_cancel),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            if (!checkStartActivityRegistrationComplete(activity, profile))
                                                startActivityNavigation(activity);
                                        }
                                    }
                            );
                        }
                        // A review value of 1 shows a notice whose button commits the reset and
                        // navigates only when no recent password change is reported. Otherwise the
                        // password dialog's Cancel button navigates. Any other positive value is
                        // reset silently.
                        if (profile.getReviewedByAdmin() > 0) {
                            if (profile.getReviewedByAdmin() == 1) {

                                showDialog = true;
                                Dialogs.showAlertDialog(
                                        activity
                                        , ContextHelper.getString(R.string.notice)
                                        , ContextHelper.getString(R.string.about_account_reviewed_by_admin)
                                        , ContextHelper.getString(R.string.ok)
                                        , new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                EditorProfile editor = HPAccountManager.edit(profile);
                                                if (editor != null) {
                                                    editor.resetReviewedByAdmin();
                                                    HPAccountManager.commit(editor);
                                                }
                                                if (profile.isPasswordRecentlyChanged() == 0)
                                                    if (!checkStartActivityRegistrationComplete(activity, profile))
                                                        startActivityNavigation(activity);
                                            }
                                        }
                                        , null, null, null, null
                                );
                                return;
                            } else {
                                EditorProfile editor = HPAccountManager.edit(profile);
                                if (editor != null) {
                                    editor.resetReviewedByAdmin();
                                    HPAccountManager.commit(editor);
                                }
                            }
                        }
                        if (!showDialog)
                            if (!checkStartActivityRegistrationComplete(activity, profile))
                                startActivityNavigation(activity);
                    }
                }
            });
        }
        /**
         * Clears pending OTF messages, opens MainActivity with a transition when the activity
         * supports one, and finishes the login activity.
         */
        private void startActivityNavigation(Activity activity)  {
            OTFMessageHandler.INSTANCE.clear();
            prepareToLaunch();
            if (activity instanceof ActivityAppCompatBase)
                ((ActivityAppCompatBase) activity).startActivityWithTransition(MainActivity::createIntent);
            else
                activity.startActivity(MainActivity.createIntent(activity));
            activity.finish();
        }

        /**
         * Applies only to a newly created simple-user account. It clears createNew so the screen
         * opens once, sets the registration-complete flag, drops the referral link and finishes
         * the login activity. It returns false when the normal main screen should open instead.
         */
        private boolean checkStartActivityRegistrationComplete(Activity activity, IPrivateProfile profile) {
            if (_activity.getState().isCreateNew() && ProfileExtensions.isSimpleUser(profile)) {
                _activity.getState().setCreateNew(false);
                AppConfig.getInstance().getSettingsUser().setShowRegistrationComplete(true);
                OTFMessageHandler.INSTANCE.clear();
                prepareToLaunch();
                AppServices.getInstance().getReferralsService().clearLink();
                ActivityUtils.startActivityWithTransition(activity, ActivityRegistrationComplete.createIntentOpenRegCompleted(activity));
                activity.finish();
                return true;
            }
            return false;
        }

        /**
         * Without phone info or instructions, it only clears progress. Code 16 under Login offers
         * registration. Because the cases have no break, code 16 under Register reaches the code
         * 33 check, which switches to Login and shows the password step. Any other case falls to
         * showing the instruction message, or the generic toast when that message is empty.
         */
        private void onNextStepRegisterPhone(PhoneInfoResponse phoneInfo) {
            ILoginActivityState state = _activity.getState();
            setProgress(EProgress.None);
            if (state.getLoginType() == ELoginType.Phone && phoneInfo != null) {
                AttachPhoneInstructions instructions = phoneInfo.getError();
                if (instructions != null) {
                    switch (instructions.getCode()) {
                        case 16:
                            if (state.getSignMethod() == ESignMethod.Login) {
                                askRegisterPhone();
                                return;
                            }
                        case 33: {
                            if (state.getSignMethod() == ESignMethod.Register) {
                                state.setSignMethod(ESignMethod.Login);
                                _activity.showStep(ActivityLogin.EFragment.SignPassword);
                                return;
                            }
                        }
                        default: {
                            String message = instructions.getMessage();
                            if (!TextUtils.isEmpty(message)) {
                                showToast(message);
                                return;
                            }
                        }
                    }
                    showToast(ContextHelper.getString(R.string.oops_something_broke_contact_support));
                }
            }
        }

        /**
         * For Manual logins, a Login sign method offers to sign up for the unknown email;
         * otherwise it goes straight to the name and password step. Social logins are forced to
         * Register. They use the external profile's avatar, name and email, and ask for an email
         * when it is missing; without such a profile they use the signed-in account's profile,
         * which needs a valid email.
         */
        private void onNextStepRegister(@Nullable InfoExtProfile infoExtProfile) {
            setProgress(EProgress.None);
            ILoginActivityState state = _activity.getState();
            if (state.getLoginType() == ELoginType.Manual) {
                String email = state.getEmail();
                if (state.getSignMethod() == ESignMethod.Login) {
                    Dialogs.showAlertDialog(
                            _activity.getActivity(),
                            null,
                            ContextHelper.getString(R.string.the_email_you_entered_doesnt_match_anu_account),
                            ContextHelper.getString(R.string.app_cancel),
                            null,
                            ContextHelper.getString(R.string.sign_up),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    state.setSignMethod(ESignMethod.Register);
                                    AppConfig.getInstance().setPriorityEmail(state.getEmail());
                                    _activity.showStep(ActivityLogin.EFragment.RegNamePassword);
                                }
                            },
                            null,
                            null
                    );
                } else
                    openRegStepNamePassword(email);

            } else {
                IPrivateProfile profile;
                state.setSignMethod(ESignMethod.Register);
                if (infoExtProfile != null) {
                    String avatarUrl = infoExtProfile.getAvatarUrl();
                    if (!StringHelper.isEmpty(avatarUrl)) {
                        state.setAvatarUrl(avatarUrl);
                        // The avatar is loaded ahead and kept in app config; an empty URL stores
                        // "" so an avatar from an earlier registration is not reused.
                        UILHelper.loadImageAsync(avatarUrl);
                        AppConfig.getInstance().setRegistrationAvatarUrl(avatarUrl);
                    } else
                        AppConfig.getInstance().setRegistrationAvatarUrl("");
                    state.setName(infoExtProfile.getFirstName());
                    if (TextUtils.isEmpty(infoExtProfile.getEmail())) {
                        inputEmail(ContextHelper.getString(R.string.email_not_responded), new InputEmailListener() {
                            @Override
                            void onComplete(String email) {
                                super.onComplete(email);
                                openRegStepNamePassword(email);
                            }
                        });
                    } else
                        openRegStepNamePassword(infoExtProfile.getEmail());

                } else if (_account.getEnvironment() != null) {
                    if ((profile = _account.getEnvironment().getAccount()) != null) {
                        String email = profile.getEmail();
                        String fName = HPExtraInfoModel.getCommonName(profile, _account.getEnvironment());
                        if (!TextUtils.isEmpty(fName))
                            state.setName(fName);
                        if (TextUtils.isEmpty(email) || !StringsHelper.IsValidEmail(email)) {
                            showToast(ContextHelper.getString(R.string.oops_something_broke_contact_support));
                        } else
                            openRegStepNamePassword(email);
                    } else
                        showToast(ContextHelper.getString(R.string.oops_something_broke_contact_support));
                }
            }

        }

        /**
         * Phone logins do not change the priority email. The email is pushed both to the
         * activity's field and to the state before the step changes.
         */
        private void openRegStepNamePassword(String email) {
            if (_activity.getState().getLoginType() != ELoginType.Phone)
                AppConfig.getInstance().setPriorityEmail(email);
            _activity.updateEmail(email);
            _activity.getState().setEmail(email);
            _activity.showStep(ActivityLogin.EFragment.RegNamePassword);
        }

        /**
         * Every login type stores the entered email, but only Google sends a new login. That login
         * uses the token kept from AuthSocialListener, passed as the access token.
         */
        private void handleAccountInfoErrorEmptyEmail() {
            final ELoginType loginType = _activity.getState().getLoginType();
            inputEmail(ContextHelper.getString(R.string.email_not_responded), new InputEmailListener() {
                @Override
                void onComplete(String email) {
                    super.onComplete(email);
                    _activity.getState().setEmail(email);
                    AppConfig.getInstance().setPriorityEmail(email);
                    switch (loginType) {
                        case Google: {
                            setProgress(EProgress.Social);
                            RequestExternalAuthorize request = new RequestExternalAuthorize(new HPAppRequestContext(), RelationsType.GOOGLE_PLUS_FRIEND)
                                    .setAccessToken(_activity.getState().getAuthToken())
                                    .setEmail(email)
                                    .setMethod(ESignMethod.Login);

                            HPAccountManager.login2(request, _accountListener);
                        }
                    }
                }
            });
        }

        private void prepareToLaunch() {

        }
    }
    /**
     * A no-op base that callers override. onComplete receives only trimmed, valid emails.
     */
    private class InputEmailListener {
        void onComplete(String email){};
    }

    private void inputEmail(final String email, final InputEmailListener listener) {
        inputEmail(null, email, listener);
    }

    /**
     * Trims the entry. An empty or invalid email shows a toast and opens the same dialog again
     * with the same hint and text, so the prompt repeats until valid input or cancel. The field
     * uses the email input type and a maximum length taken from resources.
     */
    private void inputEmail(final String hint, final String email, final InputEmailListener listener) {
        Dialogs.showAlertDialogInputText(_activity.getActivity(), null, email, hint, ContextHelper.getString(R.string.ok), new Dialogs.IInputTextDialogListener() {
            @Override
            public void accept(String text) {
                try {
                    text = text.trim();
                    if (TextUtils.isEmpty(text)) {
                        showToast(ContextHelper.getString(R.string.email_cannot_be_left_blank));
                        inputEmail(hint, email, listener);
                    }
                    else if(!StringsHelper.IsValidEmail(text)) {
                        showToast(ContextHelper.getString(R.string.login_not_exist));
                        inputEmail(hint, email, listener);
                    } else if (listener != null)
                        listener.onComplete(text);
                }   catch(Exception e) {
                    LogWriter.e(e);
                }
            }
        }, ContextHelper.getString(R.string.app_cancel), null, InputType.TYPE_CLASS_TEXT| InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, ContextHelper.getResources().getInteger(R.integer.max_length_email_input_text));
    }

    /**
     * Reads the current account from HPAccountManager on every call, without caching, so its
     * values follow each sign-in. A missing account gives null for both environment and profile.
     */
    private class Account {
        private IHPAccount getAccount() {
            return HPAccountManager.getHPAccount();
        }
        private IHPAccountEnvironment getEnvironment() {
            IHPAccount account = getAccount();
            return account == null ? null : account.getEnvironment();
        }
        private IPrivateProfile getProfile() {
            IHPAccount account = getAccount();
            return account == null ? null : account.getProfile();
        }
    }
    /**
     * Progress kinds sent to the activity: Ping while the first ping is awaited, Social for social
     * registration and authorizer events, Normal for other requests, and None when idle.
     */
    public enum EProgress {
        None,
        Normal,
        Ping,
        Social
    }
}
