/*
 * Blocks and unblocks users through UserBlockService and keeps the local block table and relations
 * in step with the server. A successful block stores a local entry, drops favorite and follow
 * relations, then reloads the whole server list. Unblocking removes the local entry first and
 * reinserts it if the server call fails. A list reload compares the server list with the stored
 * one to decide inserts, updates and deletes, posts the result to an optional weakly held
 * callback, and finally broadcasts a local "BlockedUsers" intent.
 */
package com.daltador.alive.controllers;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.daltador.alive.common.exceptions.DBaseException;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.data_access_layer.providers.ProviderBlockUsers;
import com.daltador.alive.entities.hprelations.HPRelationManagerV2;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.servers.api_block.IUserBlockResult;
import com.daltador.alive.servers.api_block.ModelBlockedUsers;
import com.daltador.alive.servers.api_block.UserBlockService;
import com.daltador.alive.servers.api_block.UserBlockServiceCallback;
import com.daltador.alive.ui.dialogs.DialogsBlock;
import com.daltador.chat.servers.UserBlockEntry;
import com.daltador.moment.tasks.v2.TaskMomentPutFollow;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class UserBlockManager {

    public static void blockUser(final IHPAccountEnvironment environment, final String userId) {
        // A null environment makes the call return silently, with no request sent.
        if (environment == null) return;
        UserBlockService.block(environment, userId, new UserBlockServiceCallback() {
            @Override
            public void onUserBlock(IUserBlockResult result) {
                // On failure only an error dialog is shown, and nothing changes locally.
                if (result.isOK()) {
                    createBlockEntry(environment, userId);
                    updateBlockList(environment);
                } else {
                    DialogsBlock.showError(result.getBlockListError());
                }
            }
        });
    }

    public static void unBlockUser(final IHPAccountEnvironment environment, final String userId) {
        if (environment != null) {
            // The server is contacted only for users the moments environment currently reports as
            // blocked; for anyone else nothing happens.
            if (environment.getMomentsEnvironment().isBlocked(userId)) {
                // The local unblock happens before the server call, and the returned entry is kept
                // so it can be restored if the request fails.
                final UserBlockEntry blockedEntry = environment.getMomentsEnvironment().unBlock(userId);
                UserBlockService.unBlock(environment, userId, new UserBlockServiceCallback() {
                    @Override
                    public void onUserBlock(IUserBlockResult result) {
                        if (!result.isOK()) insertEntry(environment, blockedEntry);
                    }
                });
            }
        }
    }

    private static void insertEntry(IHPAccountEnvironment environment, UserBlockEntry blockEntry) {
        try {
            environment.getDataProviders().blockUsers().insert(Collections.singletonList(blockEntry));
        } catch (Exception ex) {
            LogWriter.e(ex);
        } finally {
            // updateBlock runs whether or not the insert succeeded, so the moments environment is
            // refreshed even after a logged failure.
            environment.getMomentsEnvironment().updateBlock();
        }
    }

    private static void createBlockEntry(IHPAccountEnvironment environment, String userId) {
        try {
            insertEntry(environment, UserBlockEntry.create(userId, 1, 1));

            HPRelationManagerV2 relationManager = environment.getRelationManager();
            // Each relation is removed only if it exists. A followed user is also removed from
            // local following, and a TaskMomentPutFollow with false is started for that user.
            if (relationManager.getFavorite(userId) != null)
                environment.getRelationManager().deleteFriend(userId);

            if (relationManager.getFollowed(userId) != null) {
                relationManager.deleteFollowing(userId);
                new TaskMomentPutFollow(environment.getMomentsEnvironment(), false, null).setUser(userId).start();
            }
        } catch (Exception ex) {
            LogWriter.eL(ex);
        }
    }


    private static void updateBlockList(IHPAccountEnvironment environment) {
        // Reuses the chat API client's token and passes no callback, so only the database sync and
        // the broadcast happen.
        updateBlockList(environment, environment.getChatApiClient().getToken(), null);
    }

    public static void updateBlockList(final IHPAccountEnvironment environment
            , String token, final IUserBlockCallBack callBack) {
        if (environment == null) return;
        // Holding the callback weakly means a caller that is collected while the request is in
        // flight simply receives no result.
        final WeakReference<IUserBlockCallBack> callbackRef = new WeakReference<>(callBack);
        UserBlockService.getBlockedList(environment, token, new UserBlockServiceCallback() {

            @Override
            public void onLoadBlockedList(IUserBlockResult result, ModelBlockedUsers model) {
                try {
                    if (result.isOK()) {
                        Map<String, UserBlockEntry> entries = updateBlockList(environment, model);
                        final IUserBlockCallBack controller = callbackRef.get();
                        if (controller != null) {
                            // The callback runs on the environment's handler and receives the
                            // entries re-read from the database after the sync, copied into a
                            // list.
                            environment.getHandler().post(() -> controller.onUpdateBlockList(result.isOK()
                                            , Functions.map(entries.values(), e -> e)
                                    )
                            );
                        }
                    } else {
                        DialogsBlock.showError(result.getBlockListError());
                    }
                } catch (Exception e) {
                    LogWriter.eL(e);
                } finally {
                    // The broadcast goes out on success, on server error and after an exception
                    // alike.
                    notifyUpdate();
                }
            }
        });

    }

    /**
     * Compares lists by ProviderBlockUsers.key(userId, type). Each server entry removes its key
     * from the stored map: a hit is queued as an update, a miss as an insert, and keys left over
     * are deleted. For stored {A,B} and server {B,C}, C is inserted, B updated and A deleted. The
     * database is re-read afterwards, and a DBaseException reaches the caller's catch.
     */
    private static Map<String, UserBlockEntry> updateBlockList(IHPAccountEnvironment environment, ModelBlockedUsers model) throws DBaseException {
        ProviderBlockUsers provider = environment.getDataProviders().blockUsers();
        Map<String, UserBlockEntry> current = provider.getBlockedList();
        List<UserBlockEntry> inserting = new ArrayList<>();
        List<UserBlockEntry> updating = new ArrayList<>();
        for (UserBlockEntry entry : model.getBlockList()) {
            UserBlockEntry found = current.remove(ProviderBlockUsers.key(entry.getUserId(), entry.getType()));
            if (found == null) inserting.add(entry);
            else updating.add(entry);
        }
        if (!inserting.isEmpty()) provider.insert(inserting);
        if (!updating.isEmpty()) provider.update(updating);
        if (!current.isEmpty()) provider.delete(current.values());
        return provider.getBlockedList();
    }


    private static void notifyUpdate() {
        // LocalBroadcastManager keeps the intent inside the app, so receivers must listen for the
        // action "BlockedUsers".
        Intent intent = new Intent().setAction("BlockedUsers");
        LocalBroadcastManager.getInstance(ContextHelper.getApplicationContext()).sendBroadcast(intent);
    }

    /**
     * onUpdateBlockList is posted by updateBlockList with the synced entries; nothing in this
     * class calls onUserBlock.
     */
    public interface IUserBlockCallBack {

        void onUserBlock(boolean isOk);

        void onUpdateBlockList(boolean isOk, List<UserBlockEntry> blockEntries);

    }

}
