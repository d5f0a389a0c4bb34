/*
 * Queues friend, following and delete requests for the current account and applies them on one
 * background thread, writing relation rows through the relations provider, then broadcasting each
 * change and sending it to the server. The public add and delete calls wrap each request in a
 * TaskRelation and enqueue it, and nextTask drains the queue. Server commands use the same queue:
 * install and delete commands update local rows, then the server copies of installed rows are
 * fetched and stored. A cached friends model is rebuilt after friend changes and served through
 * callbacks posted to the environment's handler.
 */
package com.daltador.alive.entities.hprelations;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.help_classes.TimeConverter;
import com.daltador.alive.common.servers.session.ICommand;
import com.daltador.alive.data_access_layer.providers.ProviderRelations;
import com.daltador.alive.data_access_layer.providers.ProviderUser;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.entities.profile.IPublicProfile;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.hp_interfaces.IApiMethodsSession;
import com.daltador.alive.models.ModelFindProfile;
import com.daltador.alive.models.favorites.HPExtraInfoModel;
import com.daltador.alive.rest.request.hprelations.RequestGetRelations;
import com.daltador.alive.rest.request.hprelations.RequestPutRelations;
import com.daltador.alive.rest.response.hprelations.ResponseRelations;
import com.daltador.alive.servers.ExecutorHolder;
import com.daltador.alive.servers.chat.chat_container.IFindPalModel;
import com.daltador.alive.servers.chat.chat_container.ModelRelationsBase;
import com.daltador.alive.servers.chat.chat_container.ModelRelationsFriends;
import com.daltador.alive.servers.chat.chat_container.ModelRelationsUser;
import com.daltador.alive.servers.session.CommandData;
import com.daltador.alive.servers.session.Command;
import com.daltador.chat.api_client.LogWriter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public class HPRelationManagerV2 {

    /**
     * Intent action for the local broadcast sent by notifySubscribers; its extras carry one bundle
     * per user id holding Type and Action.
     */
    public static final String ACTION_PROFILE_RELATIONS = "ProfileRelations";

    /**
     * Attempt cap shared by pushChanges and fetchChanges; every pass of their retry loops uses one
     * attempt, including a pass skipped for a missing token.
     */
    private static final int REQUESTS_LIMIT = 3;

    /**
     * Values of _state: a drain is submitted only by the caller that moves the state from free to
     * busy, so no new drain starts while one is running.
     */
    private static final int STATE_FREE = 0;
    private static final int STATE_BUSY = 1;
    /**
     * Marks tasks that carry server commands; it lies outside the 0 to 3 action values the rows
     * use, so the drain can tell these tasks apart.
     */
    private static final int ACTION_COMMANDS = -100;

    private final IHPAccountEnvironment _environment;

    /**
     * Single worker thread: queue drains, resumeWaitingItems and the first friends-model build all
     * run here, so their provider writes are serialized.
     */
    private ExecutorService _executor = Executors.newSingleThreadExecutor();

    private Queue<TaskRelation> _queueTasks;
    /**
     * Null until the friends model is first built, then replaced whole after every batch that
     * touches a type 1 relation.
     */
    private AtomicReference<ModelRelationsFriends> _friendsReference = new AtomicReference<>(null);
    private ProviderRelations _provider;
    private Context _context;
    private AtomicInteger _state;
    /**
     * Sorts newest first: o2's time is compared before o1's, so when o1 is later the result is
     * negative and o1 comes first.
     */
    private Comparator<HPRelation> _relationTimeDescComparator = new Comparator<HPRelation>() {
        private SimpleDateFormat _formatter = TimeConverter.createUTC();
        @Override
        public int compare(HPRelation o1, HPRelation o2) {
            return Long.compare(
                    TimeConverter.getTimeOrDefault(_formatter, o2.getDate()),
                    TimeConverter.getTimeOrDefault(_formatter, o1.getDate()));
        }
    };

    public HPRelationManagerV2(IHPAccountEnvironment environment) {
        _queueTasks = new ConcurrentLinkedQueue<>();
        _state = new AtomicInteger(STATE_FREE);
        _environment = environment;
        _provider = environment.getDataProviders().relations();
        _context = ContextHelper.getApplication();
    }

    private IHPAccountEnvironment getEnvironment() {
        return _environment;
    }

    private IPublicProfile getAccount() {
        return getEnvironment().getAccount();
    }

    /**
     * Friend relations are type 1; the profile travels with the task so it can be stored before
     * the relation row is written.
     */
    public void addFriend(IPublicProfile user) {
        enqueueTask(TaskRelation.friend(user));
    }

    /**
     * The delete task gets action 3, the value the rest of the code treats as deleted.
     */
    public void deleteFriend(String friendId) {
        deleteRelation(friendId, 1);
    }

    public void addFollowing(String userId) {
        enqueueTask(TaskRelation.follower(userId));
    }

    public void deleteFollowing(String followedId) {
        deleteRelation(followedId, 3);
    }

    private void deleteRelation(String userId, int relationType) {
        enqueueTask(TaskRelation.delete(userId, relationType));
    }

    /**
     * If a drain is already running, this nextTask call returns early and the follow-up in that
     * drain's finally block picks the task up.
     */
    private void enqueueTask(TaskRelation task) {
        _queueTasks.add(task);
        nextTask();
    }

    private void nextTask() {
        if (!_state.compareAndSet(STATE_FREE, STATE_BUSY)) {
            return;
        }

        _executor.submit(() -> {
            try {
                // Keyed by user id and type, so several requests for the same user and relation
                // type in one drain collapse into the last one queued. Command tasks are applied
                // right away as they are polled, in queue order.
                Map<String, TaskRelation> fetchTasks = new HashMap<>();
                while (true) {
                    TaskRelation task = _queueTasks.poll();

                    if (task != null) {
                        if (task.Action == ACTION_COMMANDS) {
                            applyCommands(task);
                        } else if (task.UserId != null) {
                            fetchTasks.put(task.UserId + ":" + task.Type, task);
                        }
                    } else {
                        break;
                    }
                }


                // Adds and deletes run only after the whole queue is polled, so commands queued
                // after an add in the same drain are applied first. Action 3 deletes; any other
                // action goes through put. Example: addFriend(u) then deleteFriend(u) in one drain
                // share the key u:1, so only the delete runs.
                for (TaskRelation taskRelation : fetchTasks.values()) {
                    if (taskRelation.Action == 3) {
                        taskRelation.Result = deleteRelationImplementation(taskRelation);
                    } else {
                        taskRelation.Result = putRelationImplementation(taskRelation);
                    }
                }

                // A drain that held only commands skips this, since applyCommands broadcasts on
                // its own.
                if (fetchTasks.size() > 0) {
                    notifySubscribers(fetchTasks.values());
                    pushChanges(fetchTasks.values());
                }
            } catch (Exception e) {
                LogWriter.e(e);
            } finally {
                // Freed before the follow-up so that its nextTask call can win the
                // compare-and-set. The follow-up runs on another executor and restarts draining
                // for tasks that arrived while this drain was busy, because their own nextTask
                // calls returned early.
                _state.set(STATE_FREE);

                ExecutorHolder.EXECUTOR.submit(new Runnable() {
                    @Override
                    public void run() {
                        if (!_queueTasks.isEmpty()) {
                            nextTask();
                        }
                    }
                });
            }
        });
    }

    /**
     * A row marked deleted (action 3) is revived, and a live row is returned unchanged but is
     * still pushed. With no row, type 1 takes the friend path, types 2 and 3 get a plain insert,
     * and any other type yields null.
     */
    private HPRelation putRelationImplementation(TaskRelation task) {
        HPRelation result = _provider.getByKey(getEnvironment().getAccountID(), task.UserId, task.Type);

        if (result != null) {
            if (result.getAction() == 3) {
                // удалено, но опять добавлено.
                result = updateRelationImplementation(result, task);
            }
        } else {
            switch (task.Type) {
                case 1:
                    result = createFriendRelationImplementation(task);
                    break;
                case 2:
                case 3:
                    result = createRelationImplementation(task);
                    break;
            }
        }

        return result;
    }

    /**
     * Revives a row with action 2, the current UTC time and state 0; for type 2 the task's extras
     * replace the data field. On any failure the caller gets null, which pushChanges skips.
     */
    private HPRelation updateRelationImplementation(HPRelation result, TaskRelation task) {
        try {
            result.setAction(2);
            result.setDate(getTimeStamp());
            result.setState(0);

            if (task.Type == 2 && task.Extras != null) {
                result.setData(task.Extras.toJObject().toString());
            }

            _provider.update(result);
        } catch (Exception e) {
            LogWriter.e(e);
            result = null;
        }
        return result;
    }

    /**
     * Marks rather than removes: the row keeps action 3 and a fresh time so that the delete can be
     * pushed. It returns null when no row exists, the row is already deleted, or the update fails;
     * the task is still broadcast but not pushed.
     */
    private HPRelation deleteRelationImplementation(TaskRelation task) {
        HPRelation result = _provider.getByKey(getEnvironment().getAccountID(), task.UserId, task.Type);

        if (result != null && result.getAction() == 3) {
            // хотим удалить, а уже удалено.
            result = null;
        } else if (result != null) {
            try {
                result.setAction(3);
                result.setDate(getTimeStamp());
                result.setState(0);
                _provider.update(result);
            } catch (Exception e) {
                result = null;
                LogWriter.e(e);
            }
        }

        return result;
    }

    /**
     * Stores the profile first and returns null if nothing comes back, so a friend row is never
     * written without a stored profile. Once the row is in, the stored profile is handed to the
     * command processor as a one-item collection.
     */
    private HPRelation createFriendRelationImplementation(TaskRelation task) {
        if (task.Profile == null) {
            return null;
        }

        IPublicProfile profile = _environment.getDataProviders().users().insertAndGet(task.Profile);

        if (profile == null) {
            return null;
        }

        HPRelation result = createRelationImplementation(task);

        if (result != null) {
            createRelationCommand(profile);
        }

        return result;
    }

    /**
     * New rows get a random UUID, protocol 1, action 1 and the current UTC time, and state keeps
     * its default. Returns null if the insert fails.
     */
    private HPRelation createRelationImplementation(TaskRelation task) {
        HPRelation result;

        try {
            result = createRelation(
                    getEnvironment().getAccountID(),
                    task.UserId,
                    task.Type,
                    getUuid(),
                    1,
                    1,
                    getTimeStamp());
            _provider.insert(result);
        } catch (Exception e) {
            result = null;
            LogWriter.e(e);
        }

        return result;
    }

    /**
     * The friends cache is refreshed before the broadcast is sent. In the extras, Users lists each
     * task's user id in order and Types lists the distinct types. Two tasks for one user, say type
     * 1 and type 3, put that id in Users twice, but only the later Type and Action bundle stays
     * under the id.
     */
    private void notifySubscribers(Collection<TaskRelation> tasks) {
        updateFavoriteFriendsModel(tasks);

        Bundle bag = new Bundle();
        ArrayList<String> users = new ArrayList<>(tasks.size());
        Set<Integer> types = new HashSet<>();

        for (TaskRelation task : tasks) {
            users.add(task.UserId);

            Bundle taskBag = new Bundle();
            taskBag.putInt("Type", task.Type);
            taskBag.putInt("Action", task.Action);
            bag.putBundle(task.UserId, taskBag);

            types.add(task.Type);
        }

        bag.putStringArrayList("Users", users);
        bag.putIntegerArrayList("Types", new ArrayList<>(types));

        Intent message = new Intent(ACTION_PROFILE_RELATIONS);
        message.putExtras(bag);

        LocalBroadcastManager.getInstance(_context).sendBroadcast(message);
    }

    /**
     * Skips tasks with a null result; a conversion failure stops the loop, but the relations
     * already converted are still sent. Example: if the token is empty on the first two passes and
     * present on the third, one request is made, and if it fails the batch is not retried here.
     */
    private void pushChanges(Collection<TaskRelation> tasks) {
        List<JHPRelation> relations = new ArrayList<>(tasks.size());

        try {
            for (TaskRelation task : tasks) {
                if (task.Result != null) {
                    relations.add(new JHPRelation(task.Result));
                }
            }
        } catch (Exception e) {
            LogWriter.e(e);
        }

        if (relations.size() == 0) {
            return;
        }

        int attempts = REQUESTS_LIMIT;

        while (attempts > 0) {
            attempts--;

            try {
                String token = getEnvironment().getSessionApiClient().getToken();

                if (TextUtils.isEmpty(token)) {
                    Thread.sleep(1000);
                    continue;
                }

                ResponseRelations response = new RequestPutRelations(apiMethods().getPutRelations())
                        .setToken(token)
                        .setEntries(relations)
                        .execute();

                if (response == null) {
                    continue;
                }

                if (response.withError()) {
                    continue;
                }
            } catch (Exception e) {
                LogWriter.e(e);
                continue;
            }

            break;
        }
    }

    /**
     * Null or empty input is ignored; otherwise all the commands form one queued task that is
     * applied in the next drain.
     */
    public void updateByCommands(Collection<ICommand> commands) {
        if (commands == null || commands.isEmpty()) {
            return;
        }
        enqueueTask(TaskRelation.commands(commands));
    }

    private void createRelationCommand(IPublicProfile user) {
        List commands = new ArrayList<>();
        commands.add(user);
        getEnvironment().getProcessors().commands().addCommands((Collection) commands);
    }

    /**
     * Every command, whatever its kind, is passed to completeCommandsAsync, but only install and
     * delete commands change local rows. A broadcast goes out even when no row changed. Installed
     * rows are keyed by UUID for fetchChanges, which runs last on this same thread.
     */
    private void applyCommands(TaskRelation task) {
        try {
            List<ICommand> updates = new ArrayList<>();

            Map<String, TaskRelation> fetchChanges = new HashMap<>();
            IHPAccountEnvironment environment = getEnvironment();
            List<TaskRelation> tasks = new ArrayList<>();

            for (ICommand command : task.Commands) {
                updates.add(command);

                if (command.getCommand() == Command.ACTION_INSTALL) {
                    TaskRelation task2 = updateLocalState(environment.getAccountID(), command);

                    if (task2 != null) {
                        fetchChanges.put(task2.Result.getUuid(), task2);
                        tasks.add(task2);
                    }
                } else if (command.getCommand() == Command.ACTION_DELETE) {
                    TaskRelation task2 = deleteLocalRelation(environment.getAccountID(), command);

                    if (task2 != null) {
                        tasks.add(task2);
                    }
                }
            }

            notifySubscribers(tasks);

            if (updates.size() > 0) {
                getEnvironment().getProcessors().commands().completeCommandsAsync(updates);
            }

            fetchChanges(fetchChanges);
        } catch (Exception e) {
            LogWriter.e(e);
        }
    }

    /**
     * Finds the row by user and type when the command data names a user and the type parses;
     * otherwise it finds it by the UUID in the command's member A. The row is deleted unless the
     * data's date is earlier than the row's, in which case it is kept and null is returned. With
     * no data the row is deleted regardless.
     */
    private TaskRelation deleteLocalRelation(String memberAID, ICommand command) {
        CommandData data = parseData(command);
        int protocol = parseRelationType(command);
        HPRelation result = null;

        try {
            if (data != null && !StringHelper.isEmpty(data.getUserB()) && protocol != 0) {
                result = _provider.getByKey(memberAID, data.getUserB(), protocol);
            } else {
                result = _provider.getByUuid(memberAID, command.getMemberA());
            }

            if (result != null) {
                if (data != null && !happensBefore(data, result)) {
                    result = null;
                } else {
                    _provider.delete(result);
                }
            }
        } catch (Exception e) {
            LogWriter.e(e);
        }

        return result != null ? TaskRelation.result(result) : null;
    }

    /**
     * Needs a nonzero type and command data naming a user, else returns null. A missing row is
     * inserted with member A as its UUID, a protocol of at least 1, action 2, the command's date
     * and state 1. An existing row is overwritten only if its date is not later than the
     * command's.
     */
    private TaskRelation updateLocalState(String memberAID, ICommand command) {
        int protocol = parseRelationType(command);
        HPRelation result = null;

        if (protocol == 0) {
            return null;
        }

        CommandData data = parseData(command);

        if (data == null || StringHelper.isEmpty(data.getUserB())) {
            return null;
        }

        try {
            result = _provider.getByKey(memberAID, data.getUserB(), protocol);

            if (result == null) {
                result = createRelation(
                        memberAID,
                        data.getUserB(),
                        protocol,
                        command.getMemberA(),
                        getProtocol(command),
                        2,
                        data.getDate());
                result.setState(1);
                _provider.insert(result);
            } else {
                if (happensBefore(data, result)) {
                    updateRelationByCommand(result, command, data);
                    _provider.update(result);
                } else {
                    result = null;
                }
            }
        } catch (Exception e) {
            LogWriter.e(e);
            return null;
        }

        return result != null ? TaskRelation.result(result) : null;
    }

    /**
     * Equal times count as before, so a repeated command with the same date still applies.
     */
    private static boolean happensBefore(CommandData data, HPRelation relation) throws ParseException {
        return TimeConverter.getParsedTime(relation.getDate()) <= TimeConverter.getParsedTime(data.getDate());
    }

    /**
     * The map is consumed: each returned relation removes its entry and overwrites that row with
     * the server's values. Entries left over had no server copy, so their rows are deleted and
     * broadcast. Example: if a, b and c are sent and a and c come back, a and c are updated and b
     * is deleted. If all attempts fail, nothing changes locally.
     */
    private void fetchChanges(Map<String, TaskRelation> requests) {
        if (requests == null || requests.isEmpty()) {
            return;
        }

        int attempt = REQUESTS_LIMIT;

        List<JHPRelation> responses = null;

        while (attempt > 0) {
            attempt--;
            try {
                ResponseRelations response = new RequestGetRelations(apiMethods().getGetRelations())
                        .setIds(requests.keySet())
                        .setToken(getEnvironment().getSessionApiClient().getToken())
                        .execute();

                if (response == null || response.withError()) {
                    continue;
                }

                responses = response.getRelations();
            } catch (Exception e) {
                LogWriter.e(e);
                continue;
            }

            break;
        }

        if (responses == null) {
            return;
        }

        try {
            List<HPRelation> results = new ArrayList<>(responses.size());
            for (JHPRelation response : responses) {
                TaskRelation request = requests.remove(response.getUuid());
                HPRelation result = request.Result;

                applyChanges(result, response);
                results.add(result);
            }

            _provider.update(results);

            if (requests.size() > 0) {
                List<HPRelation> wrongResults = new ArrayList<>();
                for (TaskRelation task : requests.values()) {
                    wrongResults.add(task.Result);
                }

                try {
                    _provider.delete(wrongResults);
                } catch (Exception e) {
                    LogWriter.e(e);
                }

                notifySubscribers(requests.values());
            }
        } catch (Exception e) {
            LogWriter.e(e);
        }
    }

    /**
     * One full rebuild covers the batch, and only if some task is type 1.
     */
    private void updateFavoriteFriendsModel(Collection<TaskRelation> tasks) {
        for (TaskRelation task : tasks) {
            if (task.Type == 1) {
                updateFavoriteFriendsModel();
                break;
            }
        }
    }

    /**
     * Reads the account's type 1 rows newest first, skipping deleted ones (action 3) and those
     * whose profile is not stored. The finally block publishes the model even after an error, so
     * readers get a partial or empty list rather than null.
     */
    private void updateFavoriteFriendsModel() {
        List<IFindPalModel> models = new ArrayList<>();

        try {
            IHPAccountEnvironment environment = getEnvironment();
            String memberAID = environment.getAccountID();
            ProviderUser provider = environment.getDataProviders().users();
            List<HPRelation> relations = _provider.getByUser(memberAID, 1, 1);

            Collections.sort(relations, _relationTimeDescComparator);

            for (HPRelation relation : relations) {
                if (relation.getAction() != 3) {
                    IPublicProfile user = provider.getByUserID(relation.getUserB());
                    if (user != null) {
                        models.add(new ModelFindProfile(environment, user));
                    }
                }
            }
        } catch (Exception e) {
            LogWriter.e(e);
        } finally {
            ModelRelationsFriends model = new ModelRelationsFriends(models);
            _friendsReference.set(model);
        }
    }

    /**
     * When no model is cached, it is built on the worker thread, in order with queued relation
     * work, before the callback fires.
     */
    public void getFriends(ProfileRelationsService.IProfileRelationCallback<ModelRelationsFriends> callback) {
        ExecutorHolder.EXECUTOR.submit(new Runnable() {
            @Override
            public void run() {
                ModelRelationsFriends model = _friendsReference.get();
                if (model == null) {
                    _executor.submit(() -> {
                        updateFavoriteFriendsModel();
                        notifyCallback(callback, _friendsReference.get());
                    });
                } else {
                    notifyCallback(callback, _friendsReference.get());
                }
            }
        });
    }

    private int getRelationsCount(int type) {
        return _provider.getCountByUser(getEnvironment().getAccountID(), type, 1);
    }

    public HPRelation getFollowed(String userID) {
        return _provider.getByKey(getEnvironment().getAccountID(), userID, 3);
    }

    public HPRelation getFavorite(String userID) {
        return _provider.getByKey(getEnvironment().getAccountID(), userID, 1);
    }

    public int getFollowingsCount() {
        return getRelationsCount(3);
    }

    /**
     * Runs on a shared executor, not the worker thread; on failure the callback still fires, with
     * an empty list.
     */
    public void getRelations(final String memberBID, ProfileRelationsService.IProfileRelationCallback<ModelRelationsUser> callback) {
        ExecutorHolder.EXECUTOR.execute(() -> {
            List<HPRelation> relations = null;

            try {
                relations = _provider.getByUser(getEnvironment().getAccountID(), memberBID, 1);
            } catch (Exception e) {
                relations = new ArrayList<>();
                LogWriter.e(e);
            } finally {
                ModelRelationsUser model = new ModelRelationsUser(relations);
                notifyCallback(callback, model);
            }
        });
    }

    /**
     * Does nothing for a null callback; otherwise the call is posted to the environment's handler
     * instead of running on the current thread.
     */
    private <T extends ModelRelationsBase> void notifyCallback(final ProfileRelationsService.IProfileRelationCallback<T> callback, final T result) {
        if (callback == null) {
            return;
        }
        getEnvironment().getHandler().post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(result);
            }
        });
    }

    private static String getUuid() {
        return UUID.randomUUID().toString();
    }

    /**
     * For rows the provider reports as waiting, state 1 rows (the state set from commands) get
     * their server copy fetched, and all others are pushed again. Returns early when there is no
     * account or nothing is waiting.
     */
    public void resumeWaitingItems() {
        _executor.execute(() -> {
            try {
                IPublicProfile account = getAccount();
                if (account == null) {
                    return;
                }

                List<HPRelation> results = _provider.getWaitingItems(account.getUserID(), 1);
                if (results.isEmpty()) {
                    return;
                }

                Map<String, TaskRelation> next = new HashMap<>();
                List<TaskRelation> respond = new ArrayList<>();
                for (HPRelation result : results) {
                    if (result.getState() == 1) {
                        next.put(result.getUuid(), TaskRelation.result(result));
                    } else {
                        respond.add(TaskRelation.result(result));
                    }
                }

                if (!next.isEmpty()) {
                    fetchChanges(next);
                }

                if (!respond.isEmpty()) {
                    pushChanges(respond);
                }
            } catch (Exception e) {
                LogWriter.e(e);
            }
        });
    }

    private IApiMethodsSession apiMethods() {
        return getEnvironment().getRequestContext().apiSession();
    }

    /**
     * Member B holds the relation type as text; anything that does not parse becomes 0, which the
     * callers treat as having no type.
     */
    private static int parseRelationType(ICommand command) {
        int protocol;

        try {
            protocol = Integer.parseInt(command.getMemberB());
        } catch (Exception e) {
            protocol = 0;
            LogWriter.e(e);
        }

        return protocol;
    }

    private static CommandData parseData(ICommand command) {
        CommandData data = null;

        if (!StringHelper.isEmpty(command.getData())) {
            try {
                data = new CommandData(command.getData());
            } catch (Exception e) {
                LogWriter.e(e);
            }
        }
        return data;
    }

    /**
     * Floors the version at 1: version 0 or 1 gives 1, and version 3 gives 3.
     */
    private static int getProtocol(ICommand command) {
        return command.getVersion() > 1 ? command.getVersion() : 1;
    }

    /**
     * Sets action 2 and state 1, as for rows inserted from commands, and takes the UUID from
     * member A and the date from the command. The version is stored as it is.
     */
    private static void updateRelationByCommand(HPRelation result, ICommand command, CommandData data) {
        result.setAction(2);
        result.setState(1);
        result.setProtocol(command.getVersion());
        result.setUuid(command.getMemberA());
        result.setDate(data.getDate());
    }

    /**
     * Server values replace the local ones, and action and state both go to 0.
     */
    private static void applyChanges(HPRelation current, JHPRelation response) {
        current.setAction(0);
        current.setState(0);
        current.setProtocol(response.getProtocol());
        current.setUuid(response.getUuid());
        current.setData(response.getData());
        current.setDate(response.getDate());
    }

    private static HPRelation createRelation(String memberAID, String memberBID, int type, String uuid,
                                         int protocol, int action, String date) {
        HPRelation result = new HPRelation();

        result.setUserA(memberAID);
        result.setUserB(memberBID);
        result.setType(type);
        result.setUuid(uuid);
        result.setProtocol(protocol);
        result.setAction(action);
        result.setDate(date);
        return result;
    }

    private static String getTimeStamp() {
        return TimeConverter.createUTC().format(new Date());
    }


    /**
     * One unit of queued work. UserId, Type and Action steer the drain; Profile, Extras and
     * Commands carry inputs for particular kinds of task; Result holds the row that was written or
     * read, for broadcasts, pushes and fetches.
     */
    private static class TaskRelation {
        final String UserId;
        final int Action, Type;

        Collection<ICommand> Commands;
        IPublicProfile Profile;
        HPExtraInfoModel Extras;
        HPRelation Result;

        private TaskRelation(String userId, int type, int action) {
            UserId = userId;
            Action = action;
            Type = type;
        }

        static TaskRelation delete(String userId, int type) {
            return new TaskRelation(userId, type, 3);
        }

        static TaskRelation follower(String userId) {
            return new TaskRelation(userId, 3, 1);
        }

        static TaskRelation friend(IPublicProfile user) {
            TaskRelation taskRelation = new TaskRelation(user.getUserID(), 1, 1);
            taskRelation.Profile = user;
            return taskRelation;
        }

        /**
         * Copies user B, type and action from an existing row, so that stored rows can share the
         * broadcast, push and fetch paths.
         */
        static TaskRelation result(HPRelation result) {
            TaskRelation taskRelation = new TaskRelation(result.getUserB(), result.getType(), result.getAction());
            taskRelation.Result = result;
            return taskRelation;
        }

        /**
         * UserId is null and the type is -1; the drain recognises these tasks only by their
         * action.
         */
        static TaskRelation commands(Collection<ICommand> commands) {
            TaskRelation task = new TaskRelation(null, -1, ACTION_COMMANDS);
            task.Commands = commands;
            return task;
        }
    }
}
