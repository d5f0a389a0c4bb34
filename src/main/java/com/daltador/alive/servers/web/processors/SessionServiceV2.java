/*
 * Profile edits, authorization resets and account resumption pass straight to AccountService,
 * while this class adds the login response checks and the logout sequence. login2 runs the request
 * and stops early on maintenance, response errors or phone-info errors. Otherwise it logs in and,
 * depending on registration state, fetches the avatar or applies a ban error. logout runs at most
 * once until resetAccountState, moves the UI off the current screen, clears notifications and
 * stored credentials, and then has AccountService log out. The constructor registers a receiver
 * for clock, tick and timezone broadcasts.
 */
package com.daltador.alive.servers.web.processors;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.daltador.alive.ProgramController;
import com.daltador.alive.R;
import com.daltador.alive.common.data_access_layer.container.common.CommonContainer;
import com.daltador.alive.common.data_access_layer.container.common.CommonContainerModel;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.permissions.EPermission;
import com.daltador.alive.common.rest.response.ErrorResponse;
import com.daltador.alive.common.retrofit.module.LoginModule;
import com.daltador.alive.common.servers.central.remote_files.RemoteImageArgs;
import com.daltador.alive.data_access_layer.providers.remote.ProviderFiles;
import com.daltador.alive.entities.profile.AccountService;
import com.daltador.alive.entities.profile.EditorProfile;
import com.daltador.alive.entities.profile.HPAccountExtensions;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.entities.profile.IPrivateProfile;
import com.daltador.alive.entities.profile.LogoutArgs;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.attach_phone.PhoneInfoResponse;
import com.daltador.alive.help_classes.config.AppConfig;
import com.daltador.alive.help_classes.config.UserConfig;
import com.daltador.alive.hp_interfaces.HPGetters;
import com.daltador.alive.rest.IRequestAccount;
import com.daltador.alive.rest.response.ResponseLogin;
import com.daltador.alive.servers.IAppServices;
import com.daltador.alive.servers.TimeListener;
import com.daltador.alive.servers.session.IHPAccountService;
import com.daltador.alive.servers.session.polling_api.SessionNotifier;
import com.daltador.alive.ui.activities.ActivityAutomatedTests;
import com.daltador.alive.ui.activities.ActivityProgress;
import com.daltador.alive.ui.grp_login.ActivityLogin;

import java.util.concurrent.atomic.AtomicInteger;

public class SessionServiceV2 implements IHPAccountService {
  /**
   * Stays 0 until a logout claims it with compareAndSet. resetAccountState sets it back to 0 so
   * the next logout can run.
   */
  private final AtomicInteger _logoutComplete;
  private IAppServices _appServices;
  private Context _context;
  private TimeListener _timeListener;
  private AccountService _accountService;

  public SessionServiceV2(Context context, IAppServices appServices) {
    _logoutComplete = new AtomicInteger(0);
    _context = context;
    _appServices = appServices;
    _accountService = new AccountService();
    _timeListener = new TimeListener();
    // Time set, minute tick and timezone broadcasts all reach the TimeListener through the given
    // context.
    IntentFilter filter = new IntentFilter(Intent.ACTION_TIME_CHANGED);
    filter.addAction(Intent.ACTION_TIME_TICK);
    filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
    context.registerReceiver(_timeListener, filter);
  }

  @Override
  public IHPAccount resumeAccount(final String accountID) {
    return _accountService.resumeAccount(accountID);
  }

  @Override
  public void commit(EditorProfile profile) {
    _accountService.commit(profile);
  }

  @Override
  public boolean applyLocal(EditorProfile profile) {
    return _accountService.applyLocal(profile);
  }

  @Override
  public boolean apply(EditorProfile profile) {
    return _accountService.apply(profile);
  }

  @Override
  public void resetAuthorization() {
    _accountService.resetAuthorization();
  }

  @Override
  public void resetAccountState() {
    _logoutComplete.set(0);
  }

  /**
   * Reports failures as errors applied to the returned response rather than by throwing.
   * Exceptions are logged and become a generic error when a response exists.
   */
  @Override
  public ResponseLogin login2(IRequestAccount request) {
    ResponseLogin response = null;
    try {
      response = request.execute();
      if (response == null || !response.isOK()) {
        // A maintenance notice is handed to SessionNotifier, and the response is returned without
        // an added error.
        if (response.getMaintenance() != null) {
          SessionNotifier.onMaintenance(_context, response.getMaintenance());
          return response;
        }
        response.applyError(ErrorResponse.createError(8,
                ContextHelper.getString(R.string.oops_something_broke_contact_support)));
        return response;
      } else {
        PhoneInfoResponse phoneInfoResponse = response.getPhoneInfo();
        // If the response already has errors, or the phone-info error code is nonzero, it is
        // returned unchanged before any account login.
        if (!response.getError().isEmpty()
            || (phoneInfoResponse != null && phoneInfoResponse.getError().getCode() != 0)) {
          return response;
        }
      }
      try {
        IHPAccount account = _accountService.login(response);
        if (account != null) {
          IPrivateProfile profile = account.getProfile();
          if (profile != null) {
            int registrationState = profile.getRegistrationState();
            // Registration states 1 and 2 mark the response registered. If an avatar id is set,
            // the original image is fetched and ActionProfileImage is broadcast, tagged with the
            // user id. An avatar failure is only logged and leaves the login intact.
            if (registrationState == 1
                || registrationState == 2) {
              response.setRegistered(true);
              final String avatarId = profile.getAvatar();
              if (!TextUtils.isEmpty(avatarId)) {
                try {
                  HPGetters getters = account.getEnvironment().getters();
                  ProviderFiles.fetchFile(new RemoteImageArgs(getters.avatarOriginal(avatarId)));
                  Bundle bundle = new Bundle();
                  bundle.putString("Tag", profile.getUserID());
                  Intent intent = new Intent()
                          .setAction("ActionProfileImage").putExtras(bundle);
                  LocalBroadcastManager.getInstance(ContextHelper.getApplicationContext())
                          .sendBroadcast(intent);
                } catch (Exception e) {
                  LogWriter.e(e);
                }
              }
            } else if (registrationState == 0) {
              // For state 0, a device ban count of 2 or more puts an error on the response and
              // clears the stored password hash. The account login has already happened by this
              // point.
              int banCount = AppConfig.getInstance().getDeviceBanCount();
              if (banCount >= 2) {
                response.applyError(ErrorResponse.createError(8,
                        ContextHelper.getString(R.string.already_have_bans)));
                SessionServiceV2.resetPassHash();
              }
            }
          }
        }
      } catch (Exception e) {
        LogWriter.e(e);
        response.applyError(ErrorResponse.createError(8,
                ContextHelper.getString(R.string.oops_something_broke_contact_support)));
      }

    } catch (Exception e) {
      LogWriter.e(e);
      if (response != null)
        response.applyError(ErrorResponse.createError(8,
                ContextHelper.getString(R.string.oops_something_broke_contact_support)));
    }
    return response;
  }

  @Override
  public void login2(LoginModule args) {
    try {
      _accountService.login(args);
    } catch (Exception e) {
      LogWriter.e(e);
    }
  }

  /**
   * compareAndSet lets only the first call through, and later calls return at once until
   * resetAccountState. The cast requires the context to be the ProgramController application.
   */
  @Override
  public void logout(final LogoutArgs args) {
    if (!_logoutComplete.compareAndSet(0, 1)) return;
    ProgramController application = (ProgramController) _context;
    application.setInit(false);
    Activity activity = application.getCurrentActivity();
    final boolean isMainActivityExists = activity != null;
    boolean isActivityLogin = true;
    // In auto-test mode the UI is left alone and isActivityLogin stays true, so the account logout
    // runs immediately.
    if (!ActivityAutomatedTests.IS_AUTO_TEST_MODE.get()) {
      if (activity != null) {
        isActivityLogin = activity instanceof ActivityLogin;
        if (!isActivityLogin) {
          // Opens ActivityProgress with the task cleared and finishes the current screen.
          Intent intentLogin = new Intent(activity, ActivityProgress.class);
          intentLogin.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
              | Intent.FLAG_ACTIVITY_CLEAR_TASK);
          activity.startActivity(intentLogin);
          activity.finish();
          isActivityLogin = false;
        }
      }
    }
    // Each cleanup step has its own try, so a failure in one doesn't skip the others.
    try {
      _appServices.getNotificationService().cancelAll();
    } catch (Exception e) {
      LogWriter.e(e);
    }
    try {
      SessionServiceV2.resetAdminModeToken(HPAccountExtensions.createUserConfig(args.getAccountID()));
    } catch (Exception e) {
      LogWriter.e(e);
    }
    try {
      SessionServiceV2.resetPassHash();
    } catch (Exception e) {
      LogWriter.e(e);
    }
    // After leaving a screen other than login, the account logout is delayed 500 ms on the main
    // looper. isMainActivityExists records whether any activity was current.
    if (!isActivityLogin) {
      new Handler(_context.getMainLooper()).postDelayed(() ->
              _accountService.logout(_context, args, isMainActivityExists), 500);
    } else {
      _accountService.logout(_context, args, isMainActivityExists);
    }
  }

  /**
   * Acts only when the storage permission is granted and the common container exists. The stored
   * hash password is blanked and the container written back, and a failure only prints a stack
   * trace.
   */
  private static void resetPassHash() {
    if (((ProgramController) ContextHelper.getApplication()).getPermissionExecutor().
            isPermissionGranted(EPermission.STORAGE))
      if (CommonContainer.exists()) {
        try {
          CommonContainerModel model = CommonContainer.read();
          model.getLoginData().setHashPassword("");
          CommonContainer.write(model);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
  }

  /**
   * Clears the auth token only for admin-mode configs.
   */
  private static void resetAdminModeToken(UserConfig config) {
    if (config.isAdminMode()) {
      config.setAuthToken("");
    }
  }
}
