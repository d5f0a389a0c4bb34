/*
 * Static entry point for the signed-in account. It resolves the current account through the
 * account service, hands out editable profile copies and commits them back, and runs login,
 * logout, password, email, referral, phone and avatar requests. The active account ID is held in
 * one shared AtomicReference: account() sets it when an environment is built, and resetAccount()
 * clears it on logout. When it is empty, lookups fall back to the stored user ID in AppConfig.
 * Network work runs as AsyncTasks on ExecutorHolder executors, each result reaches the caller
 * through a listener callback after the task ends, and most failures are logged and returned as
 * null or false rather than thrown.
 */
package com.daltador.alive.entities.profile;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.daltador.alive.R;
import com.daltador.alive.authorize.LoginData;
import com.daltador.alive.authorize.UpdateRegistrationResult;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.log.TagCont;
import com.daltador.alive.common.rest.response.ErrorResponse;
import com.daltador.alive.common.retrofit.module.LoginModule;
import com.daltador.alive.common.servers.central.remote_files.RemoteImageArgs;
import com.daltador.alive.data_access_layer.providers.remote.ProviderFiles;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.ImageBuilder;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.catalogs.ICatalogsContext;
import com.daltador.alive.help_classes.config.AppConfig;
import com.daltador.alive.help_classes.config.Endpoint;
import com.daltador.alive.help_classes.config.UserConfig;
import com.daltador.alive.help_classes.files.ContainerFileV4;
import com.daltador.alive.hp_interfaces.IImageSettings;
import com.daltador.alive.rest.IRequestAccount;
import com.daltador.alive.rest.request.HPRequestEndpointsGet;
import com.daltador.alive.rest.request.RequestAttachPhone;
import com.daltador.alive.rest.request.RequestChangePassword;
import com.daltador.alive.rest.request.RequestHasAccount;
import com.daltador.alive.rest.request.RequestHasReferral;
import com.daltador.alive.rest.request.RequestResetPasswordByEmail;
import com.daltador.alive.rest.request.RequestVerifyEmail;
import com.daltador.alive.rest.response.ResponseAttachPhone;
import com.daltador.alive.rest.response.ResponseChangePassword;
import com.daltador.alive.rest.response.ResponseHasAccount;
import com.daltador.alive.rest.response.ResponseHasReferral;
import com.daltador.alive.rest.response.ResponseLogin;
import com.daltador.alive.rest.response.ResponseResetPasswordEmail;
import com.daltador.alive.rest.response.ResponseVerifyEmail;
import com.daltador.alive.servers.AppServices;
import com.daltador.alive.servers.ExecutorHolder;
import com.daltador.alive.servers.IAppWebClient;
import com.daltador.alive.servers.audio_service.AudioService;
import com.daltador.alive.servers.central.HPAccountListener;
import com.daltador.alive.servers.central.IUploadFileListener;
import com.daltador.alive.servers.central.IUploadFilesListener;
import com.daltador.alive.servers.central.remote_files.AvatarBlob;
import com.daltador.alive.servers.central.remote_files.RemoteBlobV4;
import com.daltador.alive.servers.central.remote_files.remote_atoms.RemoteFileAtom;
import com.daltador.alive.servers.chat.chat_container.ConversationService;
import com.daltador.alive.servers.session.IHPAccountService;
import com.daltador.alive.servers.session.polling_api.EndpointConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorCompletionService;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

public class HPAccountManager {

    /**
     * ID of the account currently bound to the app; null or empty means not authorized. Being
     * atomic lets resetAccount clear it only while it still holds the ID being logged out.
     */
    private static final AtomicReference<String> ACCOUNT_ID = new AtomicReference<>();
    public static final String ACTION_ACCOUNT_UPDATED = "ActionAccountUpdated";
    /**
     * Action of the local broadcast sent after a registered profile's avatar is fetched; the user
     * ID travels in the "Tag" extra.
     */
    private static final String ACTION_PROFILE_IMAGE = "ActionProfileImage";

    /**
     * Private constructor: every member is static, so no instance is needed.
     */
    private HPAccountManager() {
    }

    public static IHPAccount getHPAccount() {
        return fetchAccount();
    }

    /**
     * Uses the cached account ID, which may be null; the overload below then falls back to the
     * stored user ID.
     */
    private static IHPAccount fetchAccount() {
        return fetchAccount(ACCOUNT_ID.get());
    }

    /**
     * The service and web client are looked up from the application on each call rather than kept
     * in a field.
     */
    private static IHPAccountService getAccountService() {
        return ContextHelper.getApplication().getAppServices().getAccountService();
    }

    private static IAppWebClient getAppWebClient() {
        return ContextHelper.getApplication().getAppServices().getAppWebClient();
    }

    /**
     * Resolves an account by ID, using AppConfig's user ID when the argument is null or empty.
     * Returns null when no ID is known or resumeAccount throws; the exception is logged, not
     * rethrown.
     */
    private static IHPAccount fetchAccount(String id) {
        id = StringHelper.isEmpty(id) ? AppConfig.getInstance().getUserId() : id;
        IHPAccount account = null;
        if (!StringHelper.isEmpty(id)) {
            try {
                account = getAccountService().resumeAccount(id);
            } catch (Exception exception) {
                LogWriter.e(exception);
            }
        }
        // A resumed account means the app has been used before, so the first-time flag is cleared;
        // a null result leaves the flag as it was.
        if (account != null) {

            AppConfig.getInstance().setFirstTime(false);
        }
        return account;
    }

    /**
     * Returns null for a null environment; otherwise edits the environment's account.
     */
    public static EditorProfile edit(IHPAccountEnvironment environment) {
        return environment == null ? null : HPAccountManager.edit(environment.getAccount());
    }

    /**
     * Builds a new EditorProfile from initial.toJObject(). Returns null for null input or when
     * construction throws, after logging.
     */
    public static EditorProfile edit(IPrivateProfile initial) {
        if (initial == null) {
            return null;
        }
        // Passing an editor is rejected: the editor must be built from a profile that is not
        // itself an editor.
        if (initial instanceof EditorProfile) {
            throw new IllegalArgumentException();
        }
        try {
            return new EditorProfile(initial.toJObject());
        } catch (Exception exception) {
            LogWriter.e(exception);
        }
        return null;
    }

    /**
     * Sends the editor to the account service only when isChanged() reports edits; null and
     * unchanged editors are ignored, and service failures are only logged.
     */
    public static void commit(EditorProfile profile) {

        if (profile == null) {
            return;
        }
        if (profile.isChanged()) {
            try {
                getAccountService().commit(profile);

            } catch (Exception exception) {
                LogWriter.e(exception);
            }
        }
    }

    /**
     * Applies the editor through the account service locally.
     */
    public static boolean applyLocal(EditorProfile editor) {
        if (editor == null) {
            return false;
        }
        // Unlike apply(), this skips the isChanged() check, so an unchanged editor is still passed
        // on; swapEndpoint uses this to store a freshly fetched profile.
        boolean applied = false;
        try {
            applied = getAccountService().applyLocal(editor);
        } catch (Exception e) {
            LogWriter.e(e);
        }
        return applied;

    }

    /**
     * Applies a changed editor through the account service.
     *
     * @param editor - apply editor
     */
    public static boolean apply(EditorProfile editor) {
        if (editor == null) {
            return false;
        }
        boolean applied = false;
        // An unchanged editor returns false without calling the service, so false can mean either
        // no edits or a failed apply.
        if (editor.isChanged()) {
            try {

                applied = getAccountService().apply(editor);
            } catch (Exception e) {
                LogWriter.e(e);
            }
        }
        return applied;
    }

    /**
     * check HPAccount instance and resume if necessary
     */
    public static boolean init() {
        // Passing null makes fetchAccount use AppConfig's user ID and ignore ACCOUNT_ID; true
        // means an account could be resumed for that ID.
        return fetchAccount(null) != null;
    }

    /**
     * Get the environment of the current account
     *
     * @return IHPAccountEnvironment
     */
    public static IHPAccountEnvironment getEnvironment() {
        // Each call resolves the account through the service again; null when no account can be
        // resumed.
        IHPAccount account = fetchAccount();
        return account == null ? null : account.getEnvironment();
    }

    /**
     * Wraps the environment in a new HPAccount and publishes its ID as the current account. It
     * then binds the conversation and audio services to the same environment. After this,
     * isAuthorized() is true whenever the environment's ID is non-empty.
     */
    static HPAccount account(HPAccountEnvironment environment) {
        HPAccount account = new HPAccount(environment);
        ACCOUNT_ID.set(environment.getAccountID());

        ConversationService.with(ContextHelper.getApplication(), environment);
        AudioService.with(environment);

        return account;
    }

    /**
     * Clears the current account only when the given ID matches it. The compare-and-set fails if
     * another thread changed the ID in between, and in that case AppConfig's user ID is kept.
     * Example: with current ID "a", resetAccount("b") leaves both untouched.
     */
    static void resetAccount(String id) {
        try {
            AtomicReference<String> app_accountID = ACCOUNT_ID;
            String currentID = app_accountID.get();
            if (id != null && id.equals(currentID) && app_accountID.compareAndSet(currentID, null)) {
                AppConfig.getInstance().setUserId("");
            }
        } catch (Exception e) {
            LogWriter.e(e);
        }
    }


    /**
     * return last login data
     */
    public static LoginData getPreviousToken() {
        // Pairs the last used user ID with that user's stored auth token. Returns null when there
        // is no last user or reading the config throws.
        LoginData data = null;
        try {
            String userID = AppConfig.getInstance().getLastUserId();
            if (!TextUtils.isEmpty(userID)) {
                UserConfig userConfig = HPAccountExtensions.createUserConfig(userID);
                data = new LoginData(userID);
                data.setAuth(userConfig.getAuthToken());
            }
        } catch (Exception exception) {
            LogWriter.e(exception);
        }
        return data;

    }

    public static int getTimeOffset() {
        return My.Device.getTimeOffset();
    }

    /**
     * True when the in-memory account ID is non-empty; unlike init(), this never consults
     * AppConfig or the account service.
     */
    public static boolean isAuthorized() {
        return isAuthorized(ACCOUNT_ID.get());
    }

    private static boolean isAuthorized(String accountID) {
        return !StringHelper.isEmpty(accountID);
    }

    public static boolean updateEndpointsRevision(int remote, int local) {
        // Refreshes endpoints only when the remote revision is not -1 and is newer than the local
        // one. Example: remote 5 with local 3 calls swapEndpoint(null); remote 3 or -1 returns
        // false without any request.
        if (remote != -1 && remote > local) {
            return HPAccountManager.swapEndpoint(null);
        }
        return false;
    }

    /**
     * Asks the server for endpoints newer than the environment's current revision, optionally
     * pinned to the endpoint ID in config. Any exception, failed response or rejected check
     * returns false; true comes only from reloadEndpoints.
     */
    public static boolean swapEndpoint(EndpointConfig config) {
        IHPAccountEnvironment environment = HPAccountManager.getEnvironment();

        if (environment == null) {
            return false;
        }

        int revision = environment.getEndpoint().getRevision();

        boolean confirmed = false;
        try {
            HPRequestEndpointsGet request = new HPRequestEndpointsGet(environment.getRequestContext(), revision);
            if (config != null) {
                request.setEndpointID(config.getEndpointID());
            }

            ResponseLogin response = request.execute();
            if (response != null && response.isSuccessful()) {
                Endpoint endpoint = response.getEndpoints();
                IPrivateProfile profile = response.getUserProfile();
                // The response must carry both endpoints and a profile, and the profile must
                // belong to the current account, so data for another user never overwrites this
                // account.
                if (endpoint != null && profile != null && profile.getUserID().equals(environment.getAccountID())) {
                    // The endpoints are switched only after the fetched profile has been stored
                    // locally; if storing fails the old endpoints stay in place.
                    if (applyLocal(edit(profile))) {
                        confirmed = environment.reloadEndpoints(endpoint);
                    }
                }
            }
        } catch (Exception e) {
            LogWriter.e(e);
        }
        return confirmed;
    }

    /**
     * Delegates to the account service; failures are logged and swallowed.
     */
    public static void resetAuthorization() {
        try {
            getAccountService().resetAuthorization();
        } catch (Exception exception) {
            LogWriter.e(exception);
        }
    }

    public static void login2(
            final IRequestAccount request,
            final HPAccountListener listener
    ) {                                    //异步任务

        // Runs the login on ExecutorHolder.EXECUTOR. The account state is reset first, then the
        // service logs in. The listener gets the ResponseLogin, or null if either step threw.
        new AsyncTask<IRequestAccount, Integer, ResponseLogin>() {
            @Override
            protected ResponseLogin doInBackground(IRequestAccount[] requests) {
                // Logs the argument count and the request's string form; only the first request is
                // used.
                int length = requests.length;
                TagCont.TagLog.i(" ", HPAccountManager.class, "params：" + length);
                String s = String.valueOf(requests[0]);
                TagCont.TagLog.i(" ", HPAccountManager.class, "params：" + s);

                ResponseLogin result = null;
                try {
                    getAccountService().resetAccountState();
                    result = getAccountService().login2(requests[0]);
                } catch (Exception exception) {
                    LogWriter.e(exception);
                }
                return result;
            }

            @Override
            protected void onPostExecute(ResponseLogin result) {
                super.onPostExecute(result);
                if (listener != null) {
                    listener.onLogin(result);
                }
            }
        }.executeOnExecutor(ExecutorHolder.EXECUTOR, request);
    }

    public static void login2(
            final LoginModule request,
            final HPAccountListener listener
    ) {
        // Same flow for a LoginModule, but the service result is not kept. The listener always
        // receives null, whether the login succeeded or threw, so the callback carries no outcome.
        new AsyncTask<LoginModule, Integer, Boolean>() {
            @Override
            protected Boolean doInBackground(LoginModule[] params) {
                try {
                    getAccountService().resetAccountState();
                    getAccountService().login2(params[0]);
                } catch (Exception e) {
                    LogWriter.e(e);
                }
                return true;
            }

            @Override
            protected void onPostExecute(Boolean aBoolean) {
                super.onPostExecute(aBoolean);
                if (listener != null) {
                    listener.onLogin(null);
                }
            }
        }.executeOnExecutor(ExecutorHolder.EXECUTOR, request);
    }

    public static void logout(String accountID) {
        // Convenience overload: logs out the given account with authorization state -1.
        LogoutArgs logoutArgs = new LogoutArgs();
        logoutArgs.setAccountID(accountID);
        logoutArgs.setAuthorizationState(-1);
        logout(logoutArgs);
    }

    public static void logout(LogoutArgs args) {
        try {
            // The cached ID is cleared first, and only if it matches, so isAuthorized() turns
            // false before the service runs its logout. A failure in either step is logged.
            HPAccountManager.resetAccount(args.getAccountID());
            getAccountService().logout(args);
        } catch (Exception exception) {
            LogWriter.e(exception);
        }
    }

    static IHPAccountEnvironment updateRegistrationState(IPrivateProfile profile) {
        // Writes the profile's registration state into the current account's user config only when
        // the profile belongs to that account. Returns the environment on success and null for a
        // null profile, no account, or an ID mismatch.
        if (profile == null) {
            return null;
        }
        IHPAccountEnvironment environment = getEnvironment();
        if (environment == null || !environment.getAccountID().equals(profile.getUserID())) {
            return null;
        }
        environment.getUserConfig().updateRegistrationState(profile);
        return environment;
    }

    public static String getAdminPassword() {
        return HPAccountExtensions.getAdminPassword();
    }

    public static void changePassword(
            final RequestChangePassword request,
            final HPAccountListener listener) {
        // Sends the password change through the web client. The listener receives the response
        // only when it is non-null and isOK(); otherwise it receives null.
        new AsyncTask<RequestChangePassword, Integer, ResponseChangePassword>() {

            @Override
            protected ResponseChangePassword doInBackground(RequestChangePassword[] params) {
                ResponseChangePassword result = null;
                try {
                    result = getAppWebClient().executeRequest(params[0]);
                    if (result == null || !result.isOK()) {
                        result = null;
                    }
                } catch (Exception exception) {
                    LogWriter.e(exception);
                }
                return result;
            }

            @Override
            protected void onPostExecute(ResponseChangePassword result) {
                super.onPostExecute(result);
                if (listener != null) {
                    listener.onPasswordChanged(result);
                }

            }
        }.executeOnExecutor(ExecutorHolder.EXECUTOR, request);

    }


    public static void hasAccount(
            final RequestHasAccount args,
            final HPAccountListener listener
    ) {
        // Hands the raw response, or null after an exception, to the listener; no success check is
        // made here.
        new AsyncTask<RequestHasAccount, Integer, ResponseHasAccount>() {
            @Override
            protected ResponseHasAccount doInBackground(RequestHasAccount... requestHasAccounts) {
                try {
                    return getAppWebClient().executeRequest(requestHasAccounts[0]);
                } catch (Exception exception) {
                    LogWriter.e(exception);
                }
                return null;
            }

            @Override
            protected void onPostExecute(ResponseHasAccount result) {
                super.onPostExecute(result);
                if (listener != null) {
                    listener.onHasAccount(result);
                }
            }
        }.executeOnExecutor(ExecutorHolder.EXECUTOR, args);
    }

    public static void hasReferral(
            final RequestHasReferral args,
            final HPAccountListener listener) {
        // Same pattern as hasAccount, except that exceptions are printed and then logged through
        // eL instead of e.
        new AsyncTask<RequestHasReferral, Integer, ResponseHasReferral>() {

            @Override
            protected ResponseHasReferral doInBackground(RequestHasReferral... requestHasReferrals) {

                try {
                    return getAppWebClient().executeRequest(requestHasReferrals[0]);
                } catch (Exception exception) {
                    exception.printStackTrace();
                    LogWriter.eL(exception);
                }
                return null;
            }

            @Override
            protected void onPostExecute(ResponseHasReferral result) {
                super.onPostExecute(result);
                if (listener != null) {
                    listener.onHasReferral(result);
                }
            }
        }.executeOnExecutor(ExecutorHolder.EXECUTOR, args);
    }

    public static void verifyEmail(
            RequestVerifyEmail args,
            final HPAccountListener listener) {
        // Passes the response to the listener only when isSuccessful(); an unsuccessful response
        // and a thrown exception both arrive as null.
        new AsyncTask<RequestVerifyEmail, Integer, ResponseVerifyEmail>() {

            @Override
            protected ResponseVerifyEmail doInBackground(RequestVerifyEmail... requests) {
                try {
                    ResponseVerifyEmail response = getAppWebClient().executeRequest(requests[0]);
                    if (response.isSuccessful()) {
                        return response;
                    }
                } catch (Exception exception) {
                    LogWriter.e(exception);
                }
                return null;
            }

            @Override
            protected void onPostExecute(ResponseVerifyEmail result) {
                super.onPostExecute(result);
                if (listener != null) {
                    listener.onVerified(result);
                }
            }
        }.executeOnExecutor(ExecutorHolder.EXECUTOR, args);
    }

    public static void resetPassword(
            RequestResetPasswordByEmail args,
            final HPAccountListener listener) {
        // Same shape as verifyEmail: only a successful reset response reaches onPasswordReset, and
        // anything else arrives as null.
        new AsyncTask<RequestResetPasswordByEmail, Integer, ResponseResetPasswordEmail>() {

            @Override
            protected ResponseResetPasswordEmail doInBackground(RequestResetPasswordByEmail[] requests) {
                try {
                    ResponseResetPasswordEmail response = getAppWebClient().executeRequest(requests[0]);
                    if (response.isSuccessful()) {
                        return response;
                    }
                } catch (Exception exception) {
                    LogWriter.e(exception);
                }
                return null;
            }

            @Override
            protected void onPostExecute(ResponseResetPasswordEmail result) {
                super.onPostExecute(result);
                if (listener != null) {
                    listener.onPasswordReset(result);
                }
            }
        }.executeOnExecutor(ExecutorHolder.EXECUTOR, args);
    }

    public static void updateRegistration(
            IPrivateProfile profile,
            final HPAccountListener listener) {
        new AsyncTask<IPrivateProfile, Integer, UpdateRegistrationResult>() {
            @Override
            protected UpdateRegistrationResult doInBackground(IPrivateProfile... profiles) {
                // The result's error starts as ErrorResponse.EMPTY; only an exception escaping the
                // switch replaces it with a generic error of code -1 and a support message.
                UpdateRegistrationResult result = new UpdateRegistrationResult();
                final ErrorResponse registrationError = ErrorResponse.EMPTY;
                result.setError(registrationError);
                try {
                    IPrivateProfile profile = profiles[0];
                    IHPAccountEnvironment environment;

                    // Full and simple registration both store the state and mark the result
                    // registered; other states leave registered at its default.
                    switch (profile.getRegistrationState()) {
                        case ProfileExtensions.REGISTRATION_STATE_FULL:
                        case ProfileExtensions.REGISTRATION_STATE_SIMPLE:
                            // Returns null when the profile does not belong to the current
                            // account.
                            environment = updateRegistrationState(profile);
                            result.setRegistered(true);
                            String avatar = profile.getAvatar();
                            // A non-empty avatar path triggers a fetch of the original image, then
                            // a local broadcast with ACTION_PROFILE_IMAGE and the user ID under
                            // "Tag". Failures here are caught by the inner catch, so the result
                            // stays registered.
                            if (!TextUtils.isEmpty(avatar)) {
                                try {
                                    RemoteImageArgs imageArgs = new RemoteImageArgs(
                                            environment.getters().avatarOriginal(avatar));

                                    getEnvironment().getDataProviders().files();
                                    ProviderFiles.fetchFile(imageArgs);

                                    //send broadcast
                                    Bundle bundle = new Bundle();
                                    bundle.putString("Tag", profile.getUserID());
                                    Intent intent = new Intent()
                                            .setAction(ACTION_PROFILE_IMAGE)
                                            .putExtras(bundle);
                                    LocalBroadcastManager
                                            .getInstance(ContextHelper.getApplicationContext())
                                            .sendBroadcast(intent);
                                } catch (Exception e) {
                                    LogWriter.e(e);
                                }
                            }
                            break;
                        case 3:
                            break;

                    }
                } catch (Exception exception) {
                    LogWriter.e(exception);
                    result.setError(ErrorResponse.createError(
                            -1,
                            ContextHelper.getString(R.string.oops_something_broke_contact_support)));
                }
                return result;
            }

            @Override
            protected void onPostExecute(UpdateRegistrationResult result) {
                super.onPostExecute(result);
                if (listener != null) {
                    listener.onUpdateRegistration(result);
                }
            }
        }.executeOnExecutor(ExecutorHolder.EXECUTOR, profile);

    }

    private static boolean uploadFileV4(
            final ContainerFileV4 file,
            final IHPAccountEnvironment environment,
            final int whichFileType) {

        // Builds a RemoteBlobV4 from the container and its media, pushes it for the given file
        // type and reports whether the container ends up uploaded.
        return new RemoteBlobV4(file, file.getContainerMedia()).push(null, environment, whichFileType).isUploaded();

    }

    public static boolean uploadPayloadFile(
            final ContainerFileV4 file,
            final IHPAccountEnvironment environment) {
        // Uploads a payload container as file type 3 through uploadFileV4, on the caller's thread.
        return uploadFileV4(file, environment, 3);
    }

    public static void commitFileV4() {
        // Commits the pending entry of the current account's commit manager on the upload
        // executor; does nothing when no account is resolved.
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void[] objects) {
                if (HPAccountManager.getEnvironment() == null) {
                    return null;
                }
                HPAccountManager.getEnvironment().getCommitManager().commitEntry();
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }
        }.executeOnExecutor(ExecutorHolder.getUploadExecutor());

    }

    /**
     * Callable that uploads one avatar with its optional thumbnail, then records the server path
     * in the same args object it returns, so the caller can pair each result with its file.
     */
    private static class UploadAvatarTask<T extends UploadAvatarArgs> implements Callable<T> {
        private final T _args;
        private final IHPAccountEnvironment _environment;

        UploadAvatarTask(IHPAccountEnvironment accountEnvironment, T args) {
            _args = args;
            _environment = accountEnvironment;
        }

        @Override
        public T call() {
            File file = _args.getFile();
            File thumb = _args.getThumbnail();

            // A missing thumbnail is sent as an empty thumb URL.
            RemoteFileAtom fileAtom = new RemoteFileAtom()
                    .setFullUrl(file.getAbsolutePath())
                    .setThumbUrl(thumb == null ? "" : thumb.getAbsolutePath())
                    .setName(file.getName())
                    .setFileType(1);
            ContainerFileV4 file2 = new AvatarBlob(fileAtom).push(_environment, 2);
            // A null push result leaves the URL null. Otherwise the path is separator,
            // "useravatars", separator and the uploaded container's file name, for example
            // "/useravatars/a.jpg" with the "/" separator.
            if (file2 != null) {
                _args.setUrl(File.separator + "useravatars"
                        + File.separator + file2.getFileName());
            }

            return _args;
        }
    }

    /**
     * Carrier whose files are fixed at construction; the URL is filled in later by
     * UploadAvatarTask after a successful push.
     */
    private static class UploadAvatarArgs {
        private final File _file;
        private final File _thumbnail;
        private String _url;

        UploadAvatarArgs(File file) {
            this(file, null);
        }

        UploadAvatarArgs(File file, File thumb) {
            this._file = file;
            this._thumbnail = thumb;
        }

        public File getThumbnail() {
            return _thumbnail;
        }


        public File getFile() {
            return _file;
        }

        public void setUrl(String url) {
            this._url = url;
        }

        public String getUrl() {
            return _url;
        }
    }

    public static void uploadAvatars(
            List<File> files,
            final IUploadFilesListener listener,
            final IHPAccountEnvironment environment) {
        // Scales each file with the remote avatar image settings into the shared temp folder,
        // uploads all built images in parallel, and hands the listener (file, URL) pairs. The URL
        // is null for an avatar whose push returned null.
        new AsyncTask<List<File>, Integer, List<Pair<File, String>>>() {

            @Override
            protected List<Pair<File, String>> doInBackground(List<File>[] lists) {
                List<File> files = lists[0];
                IImageSettings settings = AppServices
                        .getRemoteConfigService()
                        .getAvatarSettings()
                        .getImageSettings();

                File tempFolder = environment.getPathProvider().getSharedTemp();

                List<ImageBuilder.Result> avatars = new ArrayList<>();

                for (File file : files) {
                    // Files that ImageBuilder cannot build are dropped, so the output can be
                    // shorter than the input.
                    ImageBuilder.Result images = ImageBuilder.build(file, null, tempFolder, settings);
                    if (images != null) {
                        avatars.add(images);
                    }
                }
                List<Pair<File, String>> images = new ArrayList<>();

                // Returning before the pool is created matters: newFixedThreadPool rejects a size
                // of zero.
                if (avatars.size() == 0) {
                    return images;
                }

                // One thread per avatar, so all uploads run at once; the pool is shut down after
                // every future has been read.
                ExecutorService service = java.util.concurrent.Executors
                        .newFixedThreadPool(avatars.size());
                ExecutorCompletionService<UploadAvatarArgs> completionService =
                        new ExecutorCompletionService<>(service);

                List<Future<UploadAvatarArgs>> pushAvatars = new ArrayList<>(avatars.size());

                for (ImageBuilder.Result item : avatars) {
                    pushAvatars.add(completionService.submit(
                            new UploadAvatarTask<>(environment,
                                    new UploadAvatarArgs(item.getFullImage(), item.getSmallImage()))
                    ));
                }

                UploadAvatarArgs args;

                // Futures are read in submission order, not completion order, so the pairs follow
                // the order of the built images. A task that throws is logged and skipped, which
                // shortens the list.
                for (Future<UploadAvatarArgs> future : pushAvatars) {
                    try {
                        args = future.get();
                        // The pair holds the built full-size image, not the original input file.
                        images.add(new Pair<>(args.getFile(), args.getUrl()));
                    } catch (Exception e) {
                        LogWriter.e(e);
                    }
                }
                service.shutdown();
                return images;
            }

            @Override
            protected void onPostExecute(List<Pair<File, String>> pairs) {
                super.onPostExecute(pairs);
                if (listener != null || pairs == null) {
                    listener.onReceived(pairs);
                }
            }
        }.executeOnExecutor(ExecutorHolder.EXECUTOR, files);
    }

    public static void uploadAvatar(
            final File file,
            final String rootPath,
            final IUploadFileListener listener,
            final IHPAccountEnvironment environment) {
        // Builds one avatar from files[0] under rootPath and pushes it. It returns
        // "/useravatars/<name>" only when the container reports it uploaded; a build failure, a
        // push exception or an incomplete upload all give the listener null.
        new AsyncTask<File, Integer, String>() {

            @Override
            protected String doInBackground(File[] files) {

                File targetFolder = environment.getPathProvider().getSharedTemp();
                IImageSettings imageSettings = AppServices
                        .getRemoteConfigService()
                        .getAvatarSettings()
                        .getImageSettings();

                ImageBuilder.Result result = ImageBuilder.build(files[0], rootPath, targetFolder, imageSettings);
                String fileUrl = null;

                if (result == null) {
                    return null;
                }

                // The URL uses the built local file's name, unlike UploadAvatarTask, which takes
                // the name from the uploaded container.
                String fileName = result.getFullImage().getName();
                ContainerFileV4 containerFile = null;
                try {

                    RemoteFileAtom fileAtom = new RemoteFileAtom()
                            .setFullUrl(result.getFullImage().getAbsolutePath())
                            .setThumbUrl(result.getSmallImage() == null ? "" : result.getSmallImage().getAbsolutePath())
                            .setName(fileName)
                            .setFileType(1);

                    containerFile = new AvatarBlob(fileAtom).push(environment, 2);
                } catch (Exception exception) {
                    LogWriter.eL(exception);
                }
                if (containerFile != null && containerFile.isUploaded()) {
                    fileUrl = File.separator + "useravatars"
                            + File.separator + fileName;
                }
                return fileUrl;
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                if (listener != null) {
                    listener.onReceived(result);
                }
            }
        }.executeOnExecutor(ExecutorHolder.EXECUTOR, file);
    }

    public static void attachPhone(
            final IHPAccountEnvironment environment,
            RequestAttachPhone request,
            final HPAccountListener listener
    ) {
        // Runs TaskAttachPhone with the request on the shared executor and forwards its response
        // to the listener after the task's own onPostExecute.
        new TaskAttachPhone(environment) {

            @Override
            protected void onPostExecute(ResponseAttachPhone response) {
                super.onPostExecute(response);
                if (listener != null) {
                    listener.onPhoneAttach(response);
                }
            }
        }.executeOnExecutor(ExecutorHolder.EXECUTOR, request);
    }

    public static ICatalogsContext getCatalogsContext() {
        // Falls back to the app-wide catalogs context when no account is resolved.
        IHPAccountEnvironment environment = HPAccountManager.getEnvironment();

        return environment == null
                ? AppServices.getCatalogsContext()
                : environment.getResourcesContext();
    }

    public static IAccountContext getAccountContext(String accountID) {
        // Returns the live environment when it belongs to accountID, a new AccountContext when
        // accountID is the last user stored in AppConfig, and null otherwise. accountID must not
        // be null, because equals is called on it in the second branch.
        IHPAccountEnvironment accountEnvironment = HPAccountManager.getEnvironment();
        IAccountContext accountContext =
                (accountEnvironment != null && accountEnvironment.getAccountID().equals(accountID))
                        ? accountEnvironment
                        : accountID.equals(AppConfig.getInstance().getLastUserId())
                        ? new AccountContext(accountID)
                        : null;
        return accountContext;
    }

}
