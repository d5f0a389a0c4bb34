/*
 * Static front end for blocking. Callers pass an account, the shared INSTANCE supplies that
 * account's UserBlockServiceImplementation, and results come back through
 * IUserBlockServiceCallback. Block and unblock share blockUser and differ only in the state they
 * send.
 */
package com.daltador.alive.servers.api_block;

import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.servers.AbstractService;

public class UserBlockService extends AbstractService<UserBlockServiceImplementation> {

    public static final String ACTION_BLOCK_LIST_UPDATED = "BlockedUsers";

    /**
     * Callback contract; onLoadBlockedList receives the result together with the parsed list
     * model, which is EMPTY on any failure.
     */
    public interface IUserBlockServiceCallback {
        void onUserBlock(IUserBlockResult result);

        void onLoadBlockedList(IUserBlockResult result, ModelBlockedUsers model);
    }

    private static final UserBlockService INSTANCE = new UserBlockService();

    @Override
    protected UserBlockServiceImplementation createInstance(IHPAccountEnvironment environment) {
        return new UserBlockServiceImplementation(environment);
    }

    private static UserBlockServiceImplementation getInstance(IHPAccountEnvironment account) {
        return INSTANCE.getService(account);
    }

    public static void getBlockedList(IHPAccountEnvironment account,
                                      final String chatToken,
                                      final IUserBlockServiceCallback callback) {
        // The caller supplies the chat token here, whereas block and unblock have the
        // implementation read it from the account.
        getInstance(account).blockList(chatToken, callback);
    }

    public static void block(IHPAccountEnvironment account,
                             final String userId,
                             final IUserBlockServiceCallback callback) {
        blockUser(account, userId, UserBlockStatus.STATE_BLOCK, callback);
    }

    public static void unBlock(IHPAccountEnvironment account,
                                final String userId,
                                final IUserBlockServiceCallback callback) {
        blockUser(account, userId, UserBlockStatus.STATE_UNBLOCK, callback);
    }

    private static void blockUser(IHPAccountEnvironment account,
                                  final String userId,
                                  final int state,
                                  IUserBlockServiceCallback callback) {
        // The arguments carry only the target user and the state, and the implementation adds the
        // chat token before sending; for example, block with user 42 sends touid 42 with st 1, and
        // unBlock sends st 2.
        JUserBlockArgs jArgs = new JUserBlockArgs();
        jArgs.setUserId(userId);
        jArgs.setState(state);

        getInstance(account).blockUser(jArgs, callback);
    }
}
