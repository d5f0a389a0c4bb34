/*
 * Runs the three rewards operations off the caller's thread and reports back through callbacks on
 * the environment's handler. Each public method first checks the token it needs. If that token is
 * empty, it calls the callback at once on the calling thread with a connection error. Otherwise it
 * queues work on one single-thread executor, so requests run one at a time in submission order.
 * getBonusStatus stores the bonus task map that claimReward later reads to set reward flags on the
 * profile.
 */
package com.daltador.alive.servers.rewards;

import android.util.SparseArray;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.entities.profile.EditorProfile;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.entities.profile.IPrivateProfile;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.servers.IAbstractServiceImplementation;
import com.daltador.alive.servers.rewards.request.RewardsRequestArgs;
import com.daltador.alive.servers.rewards.response.RewardResponse;
import com.daltador.alive.servers.rewards.response.RewardResponseFailed;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class RewardsImplementation implements IAbstractServiceImplementation {

    /**
     * With one worker thread, _tasks is written and read only on that thread, and a claim queued
     * after a bonus-status call sees its map.
     */
    private final Executor _executor = Executors.newSingleThreadExecutor();
    private final IHPAccountEnvironment _environment;

    /**
     * Maps task id to bonus flag bits; filled only by a successful bonus-status reply and null
     * until then.
     */
    private SparseArray<Integer> _tasks;

    public RewardsImplementation(IHPAccountEnvironment environment) {
        _environment = environment;
    }

    @Override
    public IHPAccountEnvironment getEnvironment() {
        return _environment;
    }

    private String getChatToken() {
        return getEnvironment().getChatApiClient().getToken();
    }

    private String getSessionToken() {
        return getEnvironment().getSessionApiClient().getToken();
    }

    public void getBonusStatus(IRewardsServiceCallback callback) {
        final String token = getChatToken();
        if (StringHelper.isEmpty(token)) {
            callback.onBonusUpdated(RewardResponseFailed.errorConnection());
            return;
        }

        final IHPAccountEnvironment environment = getEnvironment();
        // Held weakly so a queued request does not keep the callback alive; if the callback is
        // collected first, the result is dropped.
        final WeakReference<IRewardsServiceCallback> reference = new WeakReference<>(callback);
        _executor.execute(() -> {
            try {
                final RewardsRequestArgs request = new RewardsRequestArgs();
                request.setChatToken(token);
                RewardResponse response = RewardsApi.bonusStatus(environment, request);
                if (response.isOK())
                    _tasks = response.getBonusRewards().getTaskMap();
                notifyCallback(environment, reference, cb -> cb.onBonusUpdated(response));

            } catch (Exception ex) {
                LogWriter.e(ex);
                notifyCallback(environment, reference,
                        cb -> cb.onBonusUpdated(RewardResponseFailed.errorBadResponse()));
            }
        });
    }

    public void getDailyActivity(IRewardsServiceCallback callback) {
        final String token = getSessionToken();
        if (StringHelper.isEmpty(token)) {
            callback.onDailyActivityReceived(RewardResponseFailed.errorConnection());
            return;
        }

        final IHPAccountEnvironment environment = getEnvironment();
        final WeakReference<IRewardsServiceCallback> reference = new WeakReference<>(callback);
        _executor.execute(() -> {
            try {
                new RewardsRequestArgs().setSessionToken(token);
                RewardResponse response = RewardsApi.dailyActivity(environment);
                notifyCallback(environment, reference, cb -> cb.onDailyActivityReceived(response));

            } catch (Exception ex) {
                LogWriter.e(ex);
                notifyCallback(environment, reference,
                        cb -> cb.onDailyActivityReceived(RewardResponseFailed.errorBadResponse()));
            }
        });
    }

    public void claimReward(int task, IRewardsServiceCallback callback) {
        final String token = getChatToken();
        if (StringHelper.isEmpty(token)) {
            callback.onRewardClaimed(RewardResponseFailed.errorConnection());
            return;
        }

        final IHPAccountEnvironment environment = getEnvironment();
        final WeakReference<IRewardsServiceCallback> reference = new WeakReference<>(callback);
        _executor.execute(() -> {
            try {
                new RewardsRequestArgs().setChatToken(token);
                RewardResponse response = RewardsApi.claimReward(environment, task);
                if (response.isOK()) {
                    // _tasks must have been filled by a successful getBonusStatus first; otherwise
                    // this lookup throws inside the try and the callback receives
                    // errorBadResponse. SparseArray.get returns null for a task id it lacks.
                    Integer bonusId = _tasks.get(response.getTaskId());
                    if (bonusId != null && bonusId != 0) {
                        IPrivateProfile privateProfile = environment.getAccount();
                        EditorProfile editor = HPAccountManager.edit(privateProfile);
                        int flags = privateProfile.getRewardsFlags();
                        // The bonus bits are ORed into the existing flags, so earlier rewards stay
                        // set: flags 5 (0b101) with bonusId 2 (0b010) become 7 (0b111).
                        editor.setRewardsFlag(flags | bonusId);
                        HPAccountManager.commit(editor);
                    }
                }
                notifyCallback(environment, reference, cb -> cb.onRewardClaimed(response));
            } catch (Exception ex) {
                LogWriter.e(ex);
                notifyCallback(environment, reference,
                        cb -> cb.onRewardClaimed(RewardResponseFailed.errorBadResponse()));
            }
        });
    }

    private void notifyCallback(final IHPAccountEnvironment environment, WeakReference<IRewardsServiceCallback> cb,
                                Functions.IAction1<IRewardsServiceCallback> method) {
        // Both checks run on the worker thread; the posted runnable then holds the callback
        // strongly until the handler runs it.
        IRewardsServiceCallback callback = cb.get();
        if (callback == null)
            return;

        // Results that arrive after the environment is destroyed are discarded.
        if (environment.isDestroyed())
            return;

        environment.getHandler().post(() -> method.run(callback));
    }
}
