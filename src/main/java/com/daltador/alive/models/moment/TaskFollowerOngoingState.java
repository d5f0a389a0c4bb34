/*
 * A Runnable that gathers a follower's display state from a ModelFollower and the relation
 * manager. It fills the name, nationality, privilege flag, age, gender and followed relation. Any
 * exception is logged and leaves the remaining fields unset. In every case, the finally block
 * posts the state, complete or partial, to the callback on the model environment's handler.
 */
package com.daltador.alive.models.moment;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.entities.profile.IUserProfileProxy;
import com.daltador.alive.entities.profile.ProfileExtensions;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.servers.chat.chat_container.ConversationService;

public class TaskFollowerOngoingState implements Runnable {

    private final IHPAccountEnvironment _environment;
    private final ConversationService.IFollowerOngoingStateCallback _callback;
    private final ModelFollower _model;

    public TaskFollowerOngoingState(IHPAccountEnvironment environment, ModelFollower model,
                                    ConversationService.IFollowerOngoingStateCallback callback) {
        _environment = environment;
        _model = model;
        _callback = callback;
    }

    public void run() {
        ModelFollower model = _model;
        // Declared final so the posted Runnable can capture it; a partially filled state is still
        // delivered after a failure.
        final FollowerOngoingState state = new FollowerOngoingState();
        try {
            IUserProfileProxy proxy = model.getProxy();
            state.FirstName = getName(proxy);
            state.Nationality = model.getNationality();
            if (state.Nationality != null) {
                // Nationality is prepared here on the task, before the state is handed to the
                // callback.
                state.Nationality.prepare();
            }

            state.WithPrivileges = ProfileExtensions.isPrivilegedUser(model.getProfilePrivilege());

            state.Age = model.getProfileAge();
            state.Gender = ProfileTaskUtil.getGender(proxy);

            state.Relation = _environment.getRelationManager().getFollowed(model.getUserID());
        } catch (Exception ex) {
            LogWriter.e(ex);
        } finally {
            // Posting from finally means the callback is scheduled whether filling succeeded or
            // threw; the handler comes from the model's environment, not from _environment.
            model.getEnvironment().getHandler().post(new Runnable() {
                public void run() {
                    _callback.onLoadingComplete(state);
                }
            });
        }
    }

    private String getName(IUserProfileProxy proxy) {
        // Removed or banned users get a fixed placeholder string in place of their profile name.
        boolean inApp = isRemovedOrBanned(proxy);
        return inApp ? ContextHelper.getString(R.string.user_was_deleted_or_banned)
                : ProfileTaskUtil.getProfileName(proxy).toString();
    }

    public boolean isRemovedOrBanned(IUserProfileProxy proxy) {
        // A null proxy counts as not removed or banned.
        return proxy != null && ProfileExtensions.isRemovedOrBanned(proxy);
    }
}
