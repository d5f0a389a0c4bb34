/*
 * Base for moment network tasks. start runs the task on the environment's executor when a chat
 * token exists; otherwise it calls byDefault and queues the task with the manager. run goes
 * through executeRequest, which checks beforeExecute, then tries getLocal, and only when that
 * gives null builds and executes the request and passes the response's data body to callTask.
 * Subclasses supply buildRequest and callTask; the environment supplies the cache, manager,
 * profile cache, account and token.
 */
package com.daltador.moment.tasks.v2;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.serialization.JsonHelper;
import com.daltador.moment.HPMomentsManager;
import com.daltador.moment.cache.HPMomentCacheEngine;
import com.daltador.moment.interfaces.IMObjectIdentifier;
import com.daltador.moment.jemodels.JEMomentBody;
import com.daltador.moment.main.interfaces.IAccount;
import com.daltador.moment.main.interfaces.IMEnvironment;
import com.daltador.moment.main.interfaces.IMProxyProfileCache;
import com.daltador.moment.main.interfaces.request.IRequestMomentAbstracts;
import com.daltador.moment.response.ResponseMomentsPosts;
import com.daltador.moment.tasks.ITaskMoment;
import com.daltador.moment.tasks.TaskMomentException;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;

public abstract class AbstractMomentTask<TModel> implements ITaskMoment {

    private final IMEnvironment _environment;

    protected AbstractMomentTask(IMEnvironment environment) {
        _environment = environment;
    }

    @Override
    public void start() {
        if (StringHelper.isEmpty(getChatToken())) {
            byDefault();
            getEnvironment().manager().enqueueTask(this);
            return;
        }
        getEnvironment().executor().getExecutor().execute(this);
    }

    @Override
    public void run() {
        // Failures end silently here; the UI subclass overrides run to report them.
        try {
            executeRequest();
        } catch (TaskMomentException e) {
        }
    }

    protected abstract void byDefault();

    /**
     * Returns null when beforeExecute refuses or throws. A null or unsuccessful response, or any
     * other exception, ends in a plain TaskMomentException. A TaskMomentException thrown by
     * callTask passes through with its own status.
     */
    final List<TModel> executeRequest() throws TaskMomentException {
        List<TModel> values;
        if (!beforeRequest()) {
            return null;
        }
        // Stays true unless local data or a successful response was handled, so every failed path
        // reaches the throw below.
        boolean error = true;
        try {
            values = getLocal();
            if (values == null) {
                ResponseMomentsPosts response = buildRequest().execute();

                if (response != null && response.isSuccessful()) {
                    values = callTask(response.getDataBody());
                    error = false;
                }
            } else {
                error = false;
            }
        } catch (TaskMomentException e) {
            throw e;
        } catch (Exception e) {
            LogWriter.e(e);
            values = null;
        }
        if (error) {
            throw new TaskMomentException();
        }

        return values;
    }

    /**
     * The default of null means the request is sent unless a subclass supplies local data.
     */
    List<TModel> getLocal() {
        return null;
    }

    /**
     * An exception from beforeExecute counts as a refusal, so executeRequest returns null instead
     * of failing.
     */
    private boolean beforeRequest() {
        try {
            return beforeExecute();
        } catch (Exception e) {
            LogWriter.e(e);
        }
        return false;
    }

    protected boolean beforeExecute() {
        return true;
    }

    protected abstract IRequestMomentAbstracts buildRequest();

    protected abstract List<TModel> callTask(JEMomentBody body) throws TaskMomentException;

    protected <TJson> List<TJson> parse(JSONArray array, JsonEntry.IListCreator<TJson> creator) {
        return JsonHelper.getFromArray(array, creator);
    }

    protected IMEnvironment getEnvironment() {
        return _environment;
    }

    protected HPMomentCacheEngine getCache() {
        return getEnvironment().engine();
    }

    protected HPMomentsManager getManager() {
        return getEnvironment().manager();
    }

    IMProxyProfileCache getProxyProfileCache() {
        return getEnvironment().profileCache();
    }

    protected String getAccountID() {
        return getEnvironment().getAccountID();
    }

    IAccount getAccount() {
        return getEnvironment().getAccount();
    }

    <V extends IMObjectIdentifier> Collection<String> selectUsers(Collection<V> posts) {
        String uniqueId;

        // A set drops repeats, so posts owned by a, a and b give just a and b; empty owner ids are
        // skipped.
        Set<String> uniqueUserIds = new HashSet<>();

        for (V post : posts) {
            uniqueId = post.getOwnerId();
            if (!StringHelper.isEmpty(uniqueId)) {
                uniqueUserIds.add(uniqueId);
            }
        }

        return uniqueUserIds;
    }

    String getChatToken() {
        return getEnvironment().getToken();
    }
}
