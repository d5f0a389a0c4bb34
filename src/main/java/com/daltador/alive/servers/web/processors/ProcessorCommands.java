/*
 * Keeps a local outbox of sync commands and applies incoming commands on one shared background
 * thread. Local changes to vocab lists, products and profiles become JCommand records. Each record
 * is inserted through the commands provider, takes its stored id as its local id, and then waits
 * in an in-memory queue until getCommands drains it. Incoming commands passed to receive, or
 * unfinished ones reloaded by resume, are sorted by global id, stored if new, grouped by data type
 * and dispatched to per-type installers. The product, vocab and profile installers mark what they
 * finished through completeCommands, and profile changes are announced with local broadcasts.
 */
package com.daltador.alive.servers.web.processors;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.daltador.alive.common.entities.products.IProduct;
import com.daltador.alive.common.entities.vocabs.IVocab;
import com.daltador.alive.common.entities.vocabs.IVocabList;
import com.daltador.alive.common.servers.session.ICommand;
import com.daltador.alive.common.servers.session.JCommand;
import com.daltador.alive.data_access_layer.providers.ProviderCommands;
import com.daltador.alive.data_access_layer.providers.ProviderUser;
import com.daltador.alive.data_access_layer.providers.remote.ProviderVocab;
import com.daltador.alive.entities.hprelations.HPRelationManagerV2;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.entities.profile.IPublicProfile;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.config.UserConfig;
import com.daltador.alive.servers.session.Command;
import com.daltador.alive.ui.view_controller.input_methods.PhrasebookApi;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;

public class ProcessorCommands {

    /**
     * Largest number of user ids sent to one providerUsers.migrate call; larger sets are split
     * into slices of this size.
     */
    private static final int BLOCK_SIZE = 100;
    /**
     * Broadcast action whose "Users" extra lists the ids returned by a migrate call.
     */
    public static final String ACTION_PROFILES_UPDATED = "ActionProfilesUpdated";

    /**
     * Pairs a command with the local object it would replace, which is null when none exists yet;
     * installVocabs keys these by reference name.
     */
    private static class Item<T> {
        final T Item;
        final ICommand Command;

        Item(T item, ICommand command) {
            Command = command;
            Item = item;
        }
    }

    /**
     * Static, so one thread serves every instance: receive, resume and completeCommandsAsync tasks
     * run one at a time in submission order.
     */
    private static ExecutorService COMMANDS_EXECUTOR = Executors.newSingleThreadExecutor();

    /**
     * Outbox of locally created commands awaiting pickup; a concurrent queue lets adders and
     * getCommands run on different threads.
     */
    private final Queue<JCommand> COMMANDS = new ConcurrentLinkedQueue<>();
    private final IHPAccountEnvironment _environment;

    private IHPAccountEnvironment getEnvironment() {
        return _environment;
    }

    private ProviderCommands providerCommands() {
        return getEnvironment().getDataProviders().commands();
    }

    public ProcessorCommands(IHPAccountEnvironment environment) {
        _environment = environment;
    }

    /**
     * Runs installUpdates on the shared executor at background priority. The callback runs on that
     * thread afterwards, even when installation threw. firstTime only reaches relation handling,
     * where it triggers resumeWaitingItems.
     */
    public <T extends ICommand> void receive(final List<T> commands, final boolean firstTime, final Runnable callback) {
        COMMANDS_EXECUTOR.execute(() -> {
            try {
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                installUpdates(commands, firstTime);

            } catch (Exception ex) {
                LogWriter.e(ex);
            }

            if (callback != null) {
                callback.run();
            }
        });
    }

    /**
     * Drains the outbox into a new list, removing each command from the queue, so a caller that
     * cannot use them must return them through backCommands. Gives an empty list, not null, when
     * nothing is pending.
     */
    public List<JCommand> getCommands() {
        List<JCommand> commands = new ArrayList<>();
        while (true) {
            JCommand command = COMMANDS.poll();
            if (command == null) {
                break;
            }

            commands.add(command);
        }

        return commands;
    }

    /**
     * Re-queues commands at the tail, after any added in the meantime; a null or empty list is
     * ignored.
     */
    public void backCommands(List<JCommand> commands) {
        if (commands == null) {
            return;
        }

        if (commands.size() != 0) {
            COMMANDS.addAll(commands);
        }
    }

    /**
     * Builds one outgoing command per vocab list and stores them all in one insert, then sets each
     * local id to the command's id after the insert before queuing. A failure building one command
     * skips only that list; a failure in the insert logs and queues nothing.
     */
    public void addCommands(List<IVocabList> vocabs) {
        try {
            List<JCommand> commands = new ArrayList<>(vocabs.size());
            for (IVocabList vocab : vocabs) {
                try {
                    JCommand command = new JCommand();
                    command.setDataType(4)
                            .setMemberA(vocab.getReferenceName())
                            .setData("")
                            .setCommand(1)
                            .setVersion(vocab.getVersion())
                            .setLocalId(vocab.getId())
                            .setState(1);

                    commands.add(command);
                } catch (JSONException e) {
                    LogWriter.e(e);
                }
            }

            providerCommands().insert(commands);

            for (JCommand command : commands) {
                command.setLocalId(command.getId());
            }

            COMMANDS.addAll(commands);
        } catch (Exception ex) {
            LogWriter.e(ex);
        }
    }

    /**
     * Same flow for a single product: the command is stored first so getId has a value to copy
     * into the local id, and it is queued only if the insert succeeds.
     */
    void addCommand(IProduct product) {
        try {
            JCommand command = new JCommand();
            command.setDataType(1)
                    .setMemberA(product.getProductId())
                    .setData("")
                    .setCommand(1)
                    .setVersion(product.getVersion())
                    .setState(1);

            providerCommands().insert(command);

            command.setLocalId(command.getId());
            COMMANDS.add(command);
        } catch (Exception ex) {
            LogWriter.e(ex);
        }
    }

    /**
     * Profile variant using the public version; the insert is skipped entirely when no command
     * could be built, for example for an empty collection.
     */
    public <T extends IPublicProfile> void addCommands(Collection<T> profiles) {
        List<JCommand> commands = new ArrayList<>(profiles.size());
        for (T profile : profiles) {
            try {
                JCommand command = new JCommand();
                command.setDataType(5)
                        .setMemberA(profile.getUserID())
                        .setData("")
                        .setCommand(1)
                        .setVersion(profile.getPublicVersion())
                        .setState(1);

                commands.add(command);
            } catch (Exception ex) {
                LogWriter.e(ex);
            }
        }

        if (commands.size() > 0) {
            try {
                providerCommands().insert(commands);

                for (JCommand command : commands) {
                    command.setLocalId(command.getId());
                }

                COMMANDS.addAll(commands);
            } catch (Exception ex) {
                LogWriter.e(ex);
            }
        }
    }

    /**
     * Ascending global id puts commands in server order; the caller's list is sorted in place.
     */
    private static <T extends ICommand> void sort(List<T> commands) {
        Collections.sort(commands, (commandA, commandB) -> Long.compare(commandA.getGlobalId(), commandB.getGlobalId()));
    }

    /**
     * Stores commands with no id yet (id <= 0), records the highest global id in the user config,
     * then groups by data type and dispatches. Example: global ids 7, 3, 9 become 3, 7, 9, and
     * lastCommandId ends at 9. Types with no installer are marked complete as they are.
     */
    private <T extends ICommand> void installUpdates(List<T> commands, boolean firstTime) {
        sort(commands);

        List<T> commandsToInsert = new ArrayList<>(commands.size());
        long lastCommandId = 0;
        for (T command : commands) {
            if (command.getId() <= 0) {
                commandsToInsert.add(command);
            }

            if (command.getGlobalId() > lastCommandId) {
                lastCommandId = command.getGlobalId();
            }
        }

        try {
            providerCommands().insert(commandsToInsert);
            UserConfig userConfig = getEnvironment().getUserConfig();
            // Without a user config nothing is recorded or installed; the commands stay as stored.
            if (userConfig == null) {
                return;
            }

            // A batch with no positive global id leaves the stored value unchanged.
            if (lastCommandId > 0) {
                userConfig.setLastCommandId(lastCommandId);
            }

            List<ICommand> unprocessedCommands = new ArrayList<>();
            SparseArray<List<ICommand>> groupedCommands = groupCommands(commands);
            for (int i = 0, sizeC = groupedCommands.size(); i < sizeC; i++) {
                int type = groupedCommands.keyAt(i);
                List<ICommand> groupCommands = groupedCommands.get(type);
                switch (type) {
                    case Command.TYPE_PRODUCT:
                        installProducts(groupCommands);
                        break;
                    case Command.TYPE_VOCAB:
                        installVocabs(groupCommands);
                        break;
                    case Command.TYPE_USER:
                    // Public and private profile changes share one installer; isUserUpdated tells
                    // them apart by data type.
                    case Command.TYPE_USER_PRIVATE:
                        installProfiles(groupCommands);
                        break;
                    case Command.TYPE_HP_RELATION:
                        installRelations(groupCommands, firstTime);
                        break;
                    default:
                        unprocessedCommands.addAll(groupCommands);
                        break;
                }
            }

            if (unprocessedCommands.size() > 0) {
                completeCommands(unprocessedCommands);
            }
        } catch (Exception ex) {
            LogWriter.e(ex);
        }
    }

    /**
     * Buckets commands by data type and keeps the sorted order inside each bucket; SparseArray
     * iterates keys in ascending order, so types are dispatched in numeric order.
     */
    private static <T extends ICommand> SparseArray<List<ICommand>> groupCommands(List<T> commands) {
        SparseArray<List<ICommand>> groups = new SparseArray<>();
        for (T command : commands) {
            List<ICommand> group = groups.get(command.getDataType());
            if (group == null) {
                group = new ArrayList<>();
                groups.put(command.getDataType(), group);
            }

            group.add(command);
        }

        return groups;
    }

    /**
     * Collects lists that are missing locally or older than the command's version and fetches them
     * all in one PhrasebookApi call. For each returned list it deletes the old copy, inserts the
     * new one and stores its words under the new list id. Commands whose list is already current
     * complete at once; those whose list is not returned or fails to store stay incomplete. When
     * two commands name the same list, the map keeps the later one.
     */
    private <T extends ICommand> void installVocabs(List<T> commands) {
        Map<String, Item<IVocabList>> vocabs = new HashMap<>();
        List<ICommand> completed = new ArrayList<>();
        ProviderVocab providerVocabs = getEnvironment().getDataProviders().vocab();
        for (T command : commands) {
            IVocabList vocabList = providerVocabs.getListByReferenceName(command.getMemberA());
            if (vocabList == null) {
                vocabs.put(command.getMemberA(), new Item<>(null, command));
            } else if (vocabList.getVersion() < command.getVersion()) {
                vocabs.put(command.getMemberA(), new Item<>(vocabList, command));
            } else {
                completed.add(command);
            }
        }

        if (vocabs.size() > 0) {
            List<IVocabList> vocabLists = PhrasebookApi.fetchVocabLists(getEnvironment(), vocabs.keySet());
            if (vocabLists != null && vocabLists.size() > 0) {
                for (IVocabList vocabList : vocabLists) {
                    Item<IVocabList> tuple = vocabs.get(vocabList.getReferenceName());
                    if (tuple == null) {
                        continue;
                    }

                    try {
                        if (tuple.Item != null) {
                            providerVocabs.delete(tuple.Item);
                        }

                        // The insert comes before the word loop because each word is tied to
                        // vocabList.getId().
                        providerVocabs.insert(vocabList);
                        List<IVocab> vocabItems = vocabList.getVocabs();
                        if (vocabItems != null && vocabItems.size() > 0) {
                            for (IVocab vocab : vocabItems) {
                                vocab.setVocabId(vocabList.getId());
                            }

                            providerVocabs.insertVocabs(vocabItems);
                        }

                        completed.add(tuple.Command);
                    } catch (Exception ex) {
                        LogWriter.e(ex);
                    }
                }
            }
        }

        completeCommands(completed);
    }

    /**
     * Sets state 1 on each command and saves them all in one update; null or empty input does
     * nothing, and a failing update is only logged.
     */
    private void completeCommands(Collection<ICommand> commands) {
        try {
            if (commands != null && commands.size() > 0) {
                for (ICommand command : commands) {
                    command.setState(1);
                }

                providerCommands().update(commands);
            }
        } catch (Exception ex) {
            LogWriter.e(ex);
        }
    }

    /**
     * Same as completeCommands, but queued behind any running install on the shared executor.
     */
    public void completeCommandsAsync(final Collection<ICommand> commands) {
        COMMANDS_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                completeCommands(commands);
            }
        });
    }

    /**
     * Products need no local work, so their commands are completed as received.
     */
    private void installProducts(Collection<ICommand> commands) {
        completeCommands(commands);
    }

    /**
     * Private-profile commands compare against the account's private version, all others against
     * the profile's public version; true means the command is newer. Example: stored 4 and command
     * 5 give true.
     */
    private boolean isUserUpdated(IPublicProfile profile, ICommand command) {
        long version = command.getDataType() == Command.TYPE_USER_PRIVATE ?
                getEnvironment().getAccount().getPrivateVersion() :
                profile.getPublicVersion();

        return version < command.getVersion();
    }

    /**
     * Install commands complete at once when the stored profile exists and is current, or when
     * their user id already has a pending command; otherwise one command per user id goes to
     * migrate. Delete commands are deleted together and complete only if that succeeds. Commands
     * with any other action are neither kept nor completed.
     */
    private <T extends ICommand> void installProfiles(List<T> commands) {
        ProviderUser providerUsers = getEnvironment().getDataProviders().users();
        List<ICommand> completed = new ArrayList<>(commands.size());
        List<ICommand> deletedProfiles = new ArrayList<>();
        Map<String, ICommand> commandProfiles = new HashMap<>();
        for (T command : commands) {
            switch (command.getCommand()) {
                case Command.ACTION_INSTALL: {
                    IPublicProfile profile = providerUsers.getByUserID(command.getMemberA());
                    // && binds tighter than ||, so a known and current profile, or any repeated
                    // user id, counts as done.
                    if (profile != null && !isUserUpdated(profile, command) ||
                            commandProfiles.containsKey(command.getMemberA())) {
                        completed.add(command);
                    } else {
                        commandProfiles.put(command.getMemberA(), command);
                    }
                    break;
                }
                case Command.ACTION_DELETE: {
                    deletedProfiles.add(command);
                    break;
                }
            }
        }

        if (deletedProfiles.size() > 0) {
            try {
                providerUsers.delete(deletedProfiles);

                completed.addAll(deletedProfiles);
            } catch (Exception ex) {
                LogWriter.e(ex);
            }
        }

        if (commandProfiles.size() > 0) {
            try {
                ArrayList<String> profileKeys = new ArrayList<>(commandProfiles.keySet());
                int blocks = calculateBlockSize(commandProfiles.size());
                Map<String, IPublicProfile> profiles;
                // Fewer than BLOCK_SIZE ids go in one call; otherwise ids are sent in slices of
                // BLOCK_SIZE. Example: 250 ids give 3 blocks, sliced 0-100, 100-200 and 200-250.
                if (profileKeys.size() < BLOCK_SIZE) {
                    profiles = providerUsers.migrate(profileKeys);
                    notifyCompletedCommand(commandProfiles, completed, profiles);
                } else {
                    for (int i = 0, start = 0; i < blocks; i++) {
                        int stop = start + BLOCK_SIZE;

                        // stop is capped at the list size for the last, partial slice.
                        profiles = providerUsers.migrate(profileKeys.subList(start, stop > profileKeys.size() ? profileKeys.size() : stop));
                        notifyCompletedCommand(commandProfiles, completed, profiles);
                        start = stop;
                    }
                }
            } catch (Exception ex) {
                LogWriter.e(ex);
            }
        }

        completeCommands(completed);
    }

    /**
     * Adds every pending profile command to completed, then broadcasts. An account update is sent
     * when the account's own id is among the commands. A profile update with the migrated ids is
     * sent when other users are included or the account is absent.
     */
    private void notifyCompletedCommand(Map<String, ICommand> commandProfiles, List<ICommand> completed, Map<String, IPublicProfile> profiles) {
        for (Map.Entry<String, ICommand> item : commandProfiles.entrySet()) {
            completed.add(item.getValue());
        }

        ICommand accountCommand = commandProfiles.get(getEnvironment().getAccountID());
        if (accountCommand != null) {
            Bundle filter = new Bundle();
            filter.putString("UserId", getEnvironment().getAccountID());
            notifyListeners("ActionAccountUpdated", filter);
        }

        if (commandProfiles.size() > 1 || accountCommand == null) {
            Bundle filter = new Bundle();
            filter.putStringArrayList("Users", new ArrayList<>(profiles.keySet()));
            notifyListeners(ACTION_PROFILES_UPDATED, filter);
        }
    }

    /**
     * Ceiling division: 100 gives 1, 101 gives 2, 250 gives 3.
     */
    private int calculateBlockSize(int size) {

        if (size <= BLOCK_SIZE) {
            return 1;
        }

        // the last block may be partial
        return (size + BLOCK_SIZE - 1) / BLOCK_SIZE;
    }

    /**
     * Needs the application context; without it the commands are left untouched. This method never
     * calls completeCommands itself.
     */
    private void installRelations(Collection<ICommand> commands, boolean firstTime) {
        if (ContextHelper.getApplication() == null) {
            return;
        }

        HPRelationManagerV2 processor = getEnvironment().getRelationManager();
        if (processor != null) {
            processor.updateByCommands(commands);

            if (firstTime) {
                processor.resumeWaitingItems();
            }
        }
    }

    /**
     * Sends an app-local broadcast through the application context, carrying extra as the intent's
     * extras.
     */
    private void notifyListeners(String action, Bundle extra) {
        Intent intent = new Intent(action);
        intent.putExtras(extra);
        LocalBroadcastManager.getInstance(ContextHelper.getApplication()).sendBroadcast(intent);
    }

    /**
     * Reloads the commands the provider reports as not completed and runs them through
     * installUpdates on the shared executor. firstTime is false, so waiting relation items are not
     * resumed.
     */
    public void resume() {
        COMMANDS_EXECUTOR.execute(() -> {
            try {
                List<? extends ICommand> commands = providerCommands().getNonCompleted();
                if (commands != null && commands.size() > 0) {
                    installUpdates(commands, false);
                }
            } catch (Exception ex) {
                LogWriter.e(ex);
            }
        });
    }
}
