/*
 * Keeps the most recent user and action rows in memory and moves all database work onto the
 * executor's disk thread, with results delivered back on the main thread. getData reads both rows
 * and then reports each through a LoadDataCallback; the update methods write a row, refresh the
 * matching cached field, and notify an UpdateCallback. Callbacks are held only through weak
 * references, so a callback nobody else references may be collected and skipped. The cached
 * getters return null until a load or update has completed.
 */
package com.daltador.alive.data_access_layer.data;

import java.lang.ref.WeakReference;
import java.util.Date;

/**
 * Repository, manages persistence and data retrieval from {@link LocalDataSource}
 */
public class LocalDataRepository {

    /**
     * Both caches start null and are set only after a successful read or write, so callers must
     * handle null.
     */
    private UserData _cachedUserData;
    private ActionData _cachedActionData;

    private DBExecutor _dbExecutor;
    private LocalDataSource _localDataSource;

    public LocalDataRepository(DBExecutor appExecutors,
                               LocalDataSource userDataSource) {
        _dbExecutor = appExecutors;
        _localDataSource = userDataSource;
    }

    public UserData getCachedUserData() {
        return _cachedUserData;
    }

    public ActionData getCachedActionData() {
        return _cachedActionData;
    }

    public <T extends LoadDataCallback> void getData(final T callback) {
        // The weak reference keeps the pending work from holding the caller alive; if it is
        // cleared before delivery, nothing is reported.
        final WeakReference<T> loadUserCallback = new WeakReference<>(callback);

        _dbExecutor.diskIO().execute(new Runnable() {
            @Override
            public void run() {
                // Both reads run on the disk thread one after the other, because Room queries must
                // not run on the main thread.
                final UserData userData = _localDataSource.getUserData();
                final ActionData actionData = _localDataSource.getActionData();

                // now switch to main thread
                _dbExecutor.mainThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        // Delivery order is fixed: the user outcome first, then the action
                        // outcome; each missing row produces its own onDataNotAvailable, so an
                        // empty database calls it twice.
                        LoadDataCallback callback = loadUserCallback.get();
                        if (callback == null)
                            // callback is no longer referenced
                            return;
                        // check data
                        if (userData == null)
                            callback.onDataNotAvailable();
                        else {
                            // update cache
                            _cachedUserData = userData;
                            callback.onUserLoaded(_cachedUserData);
                        }
                        // check action
                        if (actionData == null)
                            callback.onDataNotAvailable();
                        else {
                            // update cache
                            _cachedActionData = actionData;
                            callback.onActionLoaded(_cachedActionData);
                        }
                    }
                });
            }
        });
    }

    /**
     * Save device UUID in database.
     * @param uuid device unique id
     */
    private void saveUUID(String uuid) {
        // Starts from the cached row when present so the other fields are kept; with no cache, a
        // fresh row has id 0, count 0 and null strings.
        ActionData actionData = getCachedActionData();
        if (actionData == null)
            actionData = new ActionData();
        actionData.devId = uuid;
        updateActionData(actionData, new UpdateCallback(){});
    }

    /**
     * Save previous device UUID in database.
     * @param uuid device unique id
     */
    private void updatePrevUUID(String uuid) {
        ActionData actionData = getCachedActionData();
        if (actionData == null)
            actionData = new ActionData();
        actionData.pDevId = uuid;
        updateActionData(actionData, new UpdateCallback(){});
    }

    /**
     * Reset ban count in database.
     */
    private void resetBan() {
        incrementBanCount(0);
    }

    /**
     * Increment ban count in database.
     */
    private void incrementBanCount(int increment) {
        ActionData actionData = getCachedActionData();
        if (actionData == null)
            actionData = new ActionData();
        // Adds to the stored count and stamps the time with Date.toString; for example, a cached
        // count of 2 with increment 1 stores 3.
        actionData.uBan += increment;
        actionData.tLastBan = new Date(System.currentTimeMillis()).toString();
        updateActionData(actionData, new UpdateCallback(){});
    }

    /**
     * Db action to update action data.
     * @param actionData data
     * @param callback async callback
     */
    private void updateActionData(final ActionData actionData, UpdateCallback callback) {
        final WeakReference<UpdateCallback> updateUserCallback = new WeakReference<>(callback);

        _dbExecutor.diskIO().execute(new Runnable() {
            @Override
            public void run() {
                // The cache is updated only after the write returns, so a failing insert leaves
                // the previous cached row in place; the assignment happens on the disk thread.
                _localDataSource.insertOrUpdateAction(actionData);
                _cachedActionData = actionData;
                _dbExecutor.mainThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        UpdateCallback callback = updateUserCallback.get();
                        if (callback != null)
                            callback.onActionUpdated(actionData);
                    }
                });
            }
        });
    }

    /**
     * Db action to update user data.
     * @param userData data
     * @param callback async callback
     */
    public void updateUserMeta(final UserData userData, UpdateCallback callback) {
        final WeakReference<UpdateCallback> updateUserCallback = new WeakReference<>(callback);
        // The timestamp is set on the caller's thread before the write is queued, so the caller's
        // object changes at once and is the same instance stored and cached.
        userData.mDate = System.currentTimeMillis();

        _dbExecutor.diskIO().execute(new Runnable() {
            @Override
            public void run() {
                _localDataSource.insertOrUpdateUser(userData);
                // The cache refresh follows the insert, as in updateActionData, and the callback
                // then receives the stored object.
                _cachedUserData = userData;
                _dbExecutor.mainThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        UpdateCallback callback = updateUserCallback.get();
                        if (callback != null)
                            callback.onUserUpdated(userData);
                    }
                });
            }
        });
    }

}
