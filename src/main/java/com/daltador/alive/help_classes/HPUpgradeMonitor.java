/*
 * Runs one-time account upkeep steps after both the chat and the session have finished loading.
 * Each load state is a latch that moves from 0 to 1 once, and the call that sets the second latch
 * triggers the check. The check reads the done flags from the profile and, if some are missing,
 * runs the steps on a shared executor. Each step returns its flag bit on success; new bits are
 * merged with the old ones and saved to the profile, so finished steps are skipped on later loads.
 */
package com.daltador.alive.help_classes;

import com.daltador.alive.entities.profile.EditorProfile;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.entities.profile.IPrivateProfile;
import com.daltador.alive.hp_interfaces.HPContext;
import com.daltador.alive.servers.ExecutorHolder;
import com.daltador.chat.interfaces.IAppUpgradeMonitor;
import com.daltador.chat.servers.ChatRoom;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class HPUpgradeMonitor extends HPContext implements IAppUpgradeMonitor {
    private AtomicInteger _sessionLoaded = new AtomicInteger(0);
    private AtomicInteger _chatLoaded = new AtomicInteger(0);

    public HPUpgradeMonitor(IHPAccountEnvironment environment) {
        super(environment);
    }

    @Override
    public synchronized void updateChatLoadState() {
        // Only the first call flips the latch; repeated calls do nothing.
        if (_chatLoaded.compareAndSet(0, 1)) {
            checkAppLoadComplete();
        }
    }

    public synchronized void updateSessionLoadState() {
        if (_sessionLoaded.compareAndSet(0, 1)) {
            checkAppLoadComplete();
        }
    }

    private void checkAppLoadComplete() {
        if (_chatLoaded.get() > 0 && _sessionLoaded.get() > 0) {
            // The flags are read here on the calling thread, and the background task works from
            // this snapshot.
            final DoneCaresType doneCares = new DoneCaresType(getProfile().getDoneCares());
            if (!doneCares.hasAll()) {
                ExecutorHolder.EXECUTOR.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            execute(doneCares);
                        } catch (Exception exc) {
                            LogWriter.e(exc);
                        }
                    }
                });
            }
        }
    }

    // Flags: 1 = profile relations fixed, 2 = follows migrated, 4 = service user followed
    private void execute(DoneCaresType doneCares) {
        int cares = 0;

        if (!doneCares.contains(1)) {
            cares = cares | fixProfileRelations();
        }

        if (!doneCares.contains(2)) {
            cares = cares | migrateFollows();
        }

        // Checks flag 2 in the stored snapshot, not the result of migrateFollows in this same run,
        // so this step waits for a later run after bit 2 has been saved.
        if (doneCares.contains(2) && !doneCares.contains(4)) {
            cares = cares | followServiceUser();
        }

        if (cares != 0) {
            // Bits are only ever added; for example, stored flags 2 plus 1 and 4 from this run
            // give 7.
            cares = doneCares.getFlags() | cares;
            commit(cares);
        }
    }

    private IPrivateProfile getProfile() {
        return getEnvironment().getAccount();
    }

    private void commit(int doneCares) {
        EditorProfile editor = HPAccountManager.edit(getProfile());
        // Without an editor nothing is saved, and the steps run again on a later load.
        if (editor != null) {
            editor.setDoneCares(doneCares);
            HPAccountManager.apply(editor);
        }
    }

    private synchronized int fixProfileRelations() {
        int result = 0;
        try {
            List<ChatRoom> chats = getProviders().chatRoom().getByUser(getProfile().getUserID());
            // With no chats nothing is queued, but the step still reports success.
            if (!chats.isEmpty()) {
                List<Integer> chatIds = new ArrayList<Integer>();
                for (ChatRoom chat : chats) {
                    chatIds.add(chat.getId());
                }

                // The HashSet removes users found in more than one chat.
                HashSet users = new HashSet(getProviders().users().getByChats(chatIds));
                getEnvironment().getProcessors().commands().addCommands(users);
            }
            // Reached only when nothing threw, so a failure leaves bit 1 unset and the step is
            // retried later.
            result = 1;
        } catch (Exception exc) {
            LogWriter.e(exc);
        }
        return result;
    }

    // Always reports that nothing was migrated.
    private synchronized int migrateFollows() {
        return 0;
    }

    private synchronized int followServiceUser() {
        int result = 0;
        try {
            boolean execution = getEnvironment().getMomentsEnvironment().manager().migrateAutoFollow();
            // Bit 4 is set only when the manager reports that the auto-follow ran.
            if (execution) {
                result = 4;
            }
        } catch (Exception exc) {
            LogWriter.e(exc);
        }
        return result;
    }
}
