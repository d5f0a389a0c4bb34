/*
 * Runs a profile search off the main thread and hands the outcome back to a find-pal screen.
 * doInBackground sends one search request built from the account's trust scores, user id and
 * channel plus the caller's Args, and createModels turns the returned profiles into list models.
 * onPostExecute then delivers that result to the fragment. Any failure becomes an empty,
 * not-obsolete result: a thrown exception, a missing or unsuccessful response, or an error string.
 * As a result the fragment never receives null.
 */
package com.daltador.alive.servers.central;

import android.os.AsyncTask;

import com.daltador.alive.data_access_layer.providers.ProviderUser;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.entities.profile.IPrivateProfile;
import com.daltador.alive.entities.profile.IPublicProfile;
import com.daltador.alive.entities.profile.ProfileExtensions;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.ParametersFindPals;
import com.daltador.alive.models.ModelFindProfile;
import com.daltador.alive.rest.request.RequestFindProfiles;
import com.daltador.alive.rest.response.ResponseFindProfiles;
import com.daltador.alive.servers.chat.chat_container.IFindPalModel;
import com.daltador.alive.ui.fragments.FragmentFindPal;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class TaskFindPal extends AsyncTask<TaskFindPal.Args, Integer, TaskFindPal.TaskFindPalsResult> {

    /**
     * Held weakly so a running request does not keep a closed screen in memory, and it may already
     * be cleared when the task finishes.
     */
    private final WeakReference<FragmentFindPal> _fragmentReference;
    private final IHPAccountEnvironment _environment;

    public IHPAccountEnvironment getEnvironment() {
        return _environment;
    }

    public TaskFindPal(FragmentFindPal fragment, IHPAccountEnvironment environment) {
        _environment = environment;
        _fragmentReference = new WeakReference<>(fragment);
    }

    @Override
    protected TaskFindPalsResult doInBackground(Args... arguments) {
        try {
            // Only the first Args is read. Calling execute with none throws here, which the catch
            // below turns into the empty result.
            final Args args = arguments[0];
            final IPrivateProfile lAccount = _environment.getAccount();

            ResponseFindProfiles response =
                    new RequestFindProfiles(_environment.getRequestContext(), ProfileExtensions.getTrustScores(lAccount), lAccount.getUserID(), lAccount.getUserChannel(), args.getParameters(), args.getToken(), false).execute();

            // A response counts only when it exists, reports success and carries an empty error
            // string; anything else falls through to the empty result.
            if (response != null && response.isSuccessful() && response.getError().isEmpty()) {
                return createModels(response, args.getParameters());
            }
        } catch (Exception ex) {
            LogWriter.e(ex);
        }
        // Failure result: no items, empty token, hasMore false, obsolete flag 0.
        return new TaskFindPalsResult(false, 0);
    }

    @Override
    protected void onPostExecute(TaskFindPalsResult result) {
        super.onPostExecute(result);

        FragmentFindPal fragment = _fragmentReference.get();
        // The result is dropped if the fragment was collected or is no longer attached, so
        // applyTaskResult only runs on a live screen.
        if (fragment != null && fragment.isAdded() && !fragment.isDetached()) {
            fragment.applyTaskResult(result);
        }
    }

    private TaskFindPalsResult createModels(ResponseFindProfiles response, ParametersFindPals parameters) {
        List<IPublicProfile> users = response.getUsers();
        String token;
        boolean hasResult;
        List<IFindPalModel> models;
        ProviderUser p;

        // The obsolete flag comes from the meta whether or not any users came back.
        TaskFindPalsResult result = new TaskFindPalsResult(response.getMeta().getObsolete());

        if (users != null && users.size() > 0) {
            token = response.getMeta().getToken();
            hasResult = response.getMeta().getHasMore();
            models = new ArrayList<>(users.size());
            p = getEnvironment().getDataProviders().users();

            IPublicProfile profile;
            for (int i = 0, count = users.size(); i < count; i++) {
                profile = users.get(i);
                // Each profile is attached to the users provider before a model is built around
                // it.
                p.attachProxy(profile);
                models.add(new ModelFindProfile(_environment, profile));
            }
        } else {
            // With a null or empty user list the token is reset and hasMore forced false, so the
            // caller sees no further page even if the meta said otherwise.
            token = "";
            models = new ArrayList<>();
            hasResult = false;
        }
        result._token = token;
        result._items = models;
        result._hasMore = hasResult;
        return result;
    }

    public static class TaskFindPalsResult {

        private String _token;
        private List<IFindPalModel> _items;
        private boolean _hasMore;
        private final int _obsolete;

        public TaskFindPalsResult(boolean hasMore, int obsolete) {
            _token = "";
            _items = new ArrayList<>();
            _obsolete = obsolete;
            _hasMore = hasMore;
        }

        /**
         * Leaves token and items unset; createModels fills every field right after using this
         * constructor.
         */
        public TaskFindPalsResult(int obsolete) {
            _obsolete = obsolete;
        }

        public boolean isHasMore() {
            return _hasMore;
        }

        public String getToken() {
            return _token;
        }

        public List<IFindPalModel> getItems() {
            return _items;
        }

        public boolean isObsolete() {
            // Only the exact value 1 counts as obsolete.
            return _obsolete == 1;
        }

    }

    public static class Args {

        private boolean _useCache;
        private long _lifeTime;
        private String _token;

        private final ParametersFindPals _parameters;
        private int _limit;
        private int _offset;

        public int getLimit() {
            return _limit;
        }

        public int getOffset() {
            return _offset;
        }

        public Args(String token, ParametersFindPals parameters, int limit, int offset) {
            _token = token;
            _limit = limit;
            _offset = offset;
            _parameters = parameters;
            // Writes into the caller's ParametersFindPals, which is the object the request
            // actually receives. Reusing one instance for several Args leaves it holding the last
            // limit and offset.
            parameters.setLimit(limit);
            parameters.setOffset(offset);
        }

        public long getLifeTime() {
            return _lifeTime;
        }

        public boolean useCache() {
            return _useCache;
        }

        public String getToken() {
            return _token;
        }

        public Args setUseCache(boolean useCache) {
            _useCache = useCache;
            return this;
        }

        public Args setLifeTime(long lifeTime) {
            _lifeTime = lifeTime;
            return this;
        }

        public ParametersFindPals getParameters() {
            return _parameters;

        }

    }

}
