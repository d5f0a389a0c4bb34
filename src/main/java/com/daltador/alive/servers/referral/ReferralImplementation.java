/*
 * Runs the referral link and status queries for an account on one background thread and returns
 * results through callbacks. createLink and getStatus each build JReferralParams from the account
 * id and the fixed social app type, call ReferralApi on the executor, and route the response back
 * through notifyCallback, which posts it to the environment's handler. Callbacks are held weakly,
 * so a callback that has been collected, or an environment destroyed before the result arrives,
 * receives nothing. With a null environment the callback is called at once, on the caller's
 * thread, with a connection error.
 */
package com.daltador.alive.servers.referral;

import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.servers.IAbstractServiceImplementation;
import com.daltador.alive.servers.IReferralServiceCallback;
import com.daltador.alive.servers.referral.response.ReferralAccResponse;
import com.daltador.alive.servers.referral.response.ReferralAccResponseFailed;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ReferralImplementation implements IAbstractServiceImplementation {
  //region Instance variables
  private final @RefAccDef.ReferralAppType
  int _appType = ReferralExtensions.APP_TYPE_SOCIAL;
  /**
   * A single-thread executor runs queued requests one at a time in submission order.
   */
  private final Executor _executor = Executors.newSingleThreadExecutor();
  //endregion

  //region Constructor
  public ReferralImplementation(IHPAccountEnvironment environment) {
    _environment = environment;
  }
  //endregion

  //region Members api
  public void createLink(IHPAccountEnvironment environment, IReferralServiceCallback callback) {
    if (environment == null) {
      callback.onLinkCreated(ReferralAccResponseFailed.errorConnection());
      return;
    }

    // The account id is read on the caller's thread before the task is queued.
    final String userId = environment.getAccountID();
    // The weak reference lets the callback's owner be collected while a request is pending, in
    // which case notifyCallback drops the result.
    final WeakReference<IReferralServiceCallback> reference = new WeakReference<>(callback);
    _executor.execute(() -> {
      try {
        JReferralParams params = new JReferralParams();
        params.setUserId(userId);
        params.setApplication(_appType);

        final ReferralAccResponse response = ReferralApi.queryLink(environment, params);

        notifyCallback(environment, reference,
            t -> t.onLinkCreated(response));
      } catch (Exception e) {
        LogWriter.e(e);
        notifyCallback(environment, reference,
            t -> t.onLinkCreated(ReferralAccResponseFailed.errorBadResponse()));
      }
    });
  }

  /**
   * Same flow as createLink, but asks the status endpoint and reports through onStatusUpdate.
   */
  public void getStatus(IHPAccountEnvironment environment, IReferralServiceCallback callback) {
    if (environment == null) {
      callback.onStatusUpdate(ReferralAccResponseFailed.errorConnection());
      return;
    }

    final String userId = environment.getAccountID();
    final WeakReference<IReferralServiceCallback> reference = new WeakReference<>(callback);
    _executor.execute(() -> {
      try {
        JReferralParams params = new JReferralParams();
        params.setUserId(userId);
        params.setApplication(_appType);

        final ReferralAccResponse response = ReferralApi.status(environment, params);

        notifyCallback(environment, reference,
            t -> t.onStatusUpdate(response));
      } catch (Exception e) {
        LogWriter.e(e);
        notifyCallback(environment, reference,
            t -> t.onStatusUpdate(ReferralAccResponseFailed.errorBadResponse()));
      }
    });
  }
  //endregion

  //region Implementation overrides
  @Override
  public IHPAccountEnvironment getEnvironment() {
    return _environment;
  }
  //endregion

  //region Instance variables
  private final IHPAccountEnvironment _environment;
  //endregion

  //region Notification dispatcher
  private void notifyCallback(IHPAccountEnvironment environment,
                              WeakReference<IReferralServiceCallback> receiver,
                              Functions.IAction1<IReferralServiceCallback> method) {
    // Resolved on the worker thread; once found, the callback is held strongly by the posted
    // runnable until it runs.
    final IReferralServiceCallback callback = receiver.get();
    if (callback == null)
      return;

    // Uses the environment passed in for this call, not the one given to the constructor; results
    // for a destroyed environment are discarded.
    if (!environment.isDestroyed())
      environment.getHandler().post(() -> method.run(callback));
  }
  //endregion
}
