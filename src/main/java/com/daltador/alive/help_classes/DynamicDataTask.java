/*
 * Background task that fetches one user's dynamic data. It builds a users request for the single
 * id in its Args, with the dynamic part added, using the account environment's request context. It
 * returns the dynamic data of the first non-null profile in the response. An unsuccessful
 * response, error text, an empty profile list or any exception gives null instead. Being abstract,
 * it is used through a subclass.
 */
package com.daltador.alive.help_classes;

import android.os.AsyncTask;

import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.entities.profile.UProfile;
import com.daltador.alive.rest.request.RequestUsersGet;
import com.daltador.alive.rest.response.ResponseUsersGet;
import com.daltador.alive.servers.central.UserDynamicData;

import java.util.ArrayList;
import java.util.List;

public abstract class DynamicDataTask extends AsyncTask<DynamicDataTask.Args, Integer, UserDynamicData> {
    public static class Args {
        private String _usersId;

        public Args(String usersId) {
            _usersId = usersId;
        }

        public String getUsersId() {
            return _usersId;
        }
    }

    private final IHPAccountEnvironment _environment;

    public DynamicDataTask(IHPAccountEnvironment environment) {
        super();
        _environment = environment;
    }

    @Override
    protected UserDynamicData doInBackground(Args... args) {
        try {
            // Only the first Args is read. Running with no arguments throws inside the try and
            // ends with null.
            String userId = args[0].getUsersId();

            List<String> userIds = new ArrayList<>();
            userIds.add(userId);

            ResponseUsersGet response = new RequestUsersGet(_environment.getRequestContext())
                    .setUserIds(userIds).addDynamic().execute();
            if (response != null && response.isSuccessful() && response.getError().isEmpty()) {
                List<UProfile> profiles = response.getUsers();
                if (profiles != null && profiles.size() > 0) {
                    // Returns at the first non-null profile, even if the response holds more.
                    for (UProfile profile : profiles) {
                        if (profile != null) {
                            return profile.getDynamicData();
                        }
                    }
                }
            }
        } catch (Exception e) {
            LogWriter.e(e);
        }

        return null;
    }
}
