/*
 * Static entry points for reward requests, each forwarding to the account's RewardsImplementation
 * from the shared INSTANCE. A null context short-circuits by calling the callback with null
 * instead of making a request.
 */
package com.daltador.alive.servers;

import android.content.Context;

import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.servers.rewards.IRewardsServiceCallback;
import com.daltador.alive.servers.rewards.RewardsImplementation;

public class RewardsService extends AbstractService<RewardsImplementation> {

    /**
     * With the constructor private, every static method shares this one service and its getService
     * lookup.
     */
    private static final RewardsService INSTANCE = new RewardsService();

    private RewardsService() {
    }

    @Override
    protected RewardsImplementation createInstance(IHPAccountEnvironment environment) {
        return new RewardsImplementation(environment);
    }

    private static RewardsImplementation getInstance(IHPAccountEnvironment account) {
        return INSTANCE.getService(account);
    }


    public static void getBonusStatus(Context context, IHPAccountEnvironment account, IRewardsServiceCallback callback) {
        if (context == null) {
            callback.onBonusUpdated(null);
            return;
        }
        getInstance(account).getBonusStatus(callback);
    }

    /**
     * The reward id is passed through unchanged; with a null context it is never sent.
     */
    public static void claimReward(Context context, IHPAccountEnvironment account, int id, IRewardsServiceCallback callback) {
        if (context == null) {
            callback.onRewardClaimed(null);
            return;
        }
        getInstance(account).claimReward(id, callback);
    }

    public static void getDailyActivity(Context context, IHPAccountEnvironment account, IRewardsServiceCallback callback) {
        if (context == null) {
            callback.onRewardClaimed(null);
            return;
        }
        getInstance(account).getDailyActivity(callback);
    }

}
