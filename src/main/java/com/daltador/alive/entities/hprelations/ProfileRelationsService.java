/*
 * Static helpers that follow, unfollow and favorite another user's profile. A follow change goes
 * out on two channels: a TaskMomentPutFollow to the moments service, which reports to one shared
 * listener, and a Retrofit followAdd or followDel request whose result is ignored. Every REST path
 * posts a MomentFollowEvent on the default EventBus as soon as the request is built, before any
 * response arrives. Removing a follow or a favorite first asks the user in a yes/no dialog and
 * acts only on yes. Favorites, relation lookups and friend lists are handed to the account's
 * relation manager.
 */
package com.daltador.alive.entities.hprelations;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.entities.event.MomentFollowEvent;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.entities.profile.IPublicProfile;
import com.daltador.alive.entities.profile.IUserProfileProxy;
import com.daltador.alive.entities.profile.ProfileRestrictionsManager;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.models.favorites.HPExtraInfoModel;
import com.daltador.alive.servers.chat.ServiceUsers;
import com.daltador.alive.servers.chat.chat_container.ModelRelationsBase;
import com.daltador.alive.servers.chat.chat_container.ModelRelationsFriends;
import com.daltador.alive.servers.chat.chat_container.ModelRelationsUser;
import com.daltador.moment.interfaces.IMFollow;
import com.daltador.moment.interfaces.MomentListener;
import com.daltador.moment.tasks.TaskMomentException;
import com.daltador.moment.tasks.v2.TaskMomentPutFollow;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class ProfileRelationsService {
    /**
     * In the shown code, the single instance only serves to hold _followingCallback for the static
     * methods.
     */
    private static final ProfileRelationsService INSTANCE = new ProfileRelationsService();

    private ProfileRelationsService() {
    }

    //region Following
    private MomentListener<IMFollow> _followingCallback = new MomentListener<IMFollow>() {
        // Passes the received follows to the parent handler. The success flag is not passed on.
        public void onReceive(List<IMFollow> object, boolean success) {
            super.onReceive(object);
        }

        // Failures go to the parent handler and are then logged. No message is shown to the user.
        public void onFailure(TaskMomentException exception) {
            super.onFailure(exception);
            LogWriter.e(exception);
        }
    };

    /**
     * Returns true only when a new follow was started. Every other outcome returns false,
     * including an unfollow dialog that is still waiting for an answer. Nothing happens when the
     * account is null or the target profile is a system user.
     */
    public static boolean toggleFollowing(Context context,
                                          final IHPAccountEnvironment accountContext,
                                          HPRelation relation,
                                          final IUserProfileProxy proxy,
                                          final IProfileRelationToggleCallback callback) {
        // Because of the short-circuit, proxy.getUserID() is read only when accountContext is
        // non-null. From that point on, proxy itself must be non-null.
        if (accountContext != null && !ServiceUsers.isSystem(proxy.getUserID())) {
            if (!ProfileRestrictionsManager.canAddLikesFollows(context, accountContext)) {
                return false;
            } else if (relation != null && relation.getAction() != 3) {
                // A non-null relation whose action is anything other than 3 counts as an existing
                // follow, so the user is asked to unfollow instead. The method returns false at
                // once, and the unfollow runs later, only if Yes is pressed.
                Dialogs.showAlertDialog(context,
                        null,
                        String.format(ContextHelper.getString(R.string.ask_remove_from_following), proxy.getFirstName()),
                        ContextHelper.getString(R.string.yes),
                        (((dialog, id) -> {
                            // The callback hears only about confirmed unfollows. The follow path
                            // below never calls it.
                            if (callback != null) {
                                callback.onResult(true);
                            }

                            // Unfollows on both channels: the moments task first, then the REST
                            // request, which also posts the follow event.
                            new TaskMomentPutFollow(accountContext.getMomentsEnvironment(), false, INSTANCE._followingCallback)
                                    .setUser(proxy.getUserID())
                                    .start();
                            toggleFollow2(accountContext, accountContext.getAccount().getUserID(), proxy.getUserID(),
                                    accountContext.getMomentsEnvironment().getToken(), false, true);
                            dialog.cancel();
                        })),
                        null,
                        null,
                        ContextHelper.getString(R.string.no),
                        null);
                return false;
            } else if (accountContext.getMomentsEnvironment().getLimitFollows() < accountContext
                    .getRelationManager()
                    .getFollowingsCount() + 1) {
                // This branch runs when limit < count + 1, that is, when the user already has the
                // limit. With a limit of 100, a count of 99 passes (100 < 100 is false), while a
                // count of 100 is blocked (100 < 101).
                ProfileRestrictionsManager.showRelationsLimitDialog(context);
                return false;
            } else {
                // The success toast is shown before either request is sent, so it does not reflect
                // the server's answer.
                ContextHelper.showToast(R.string.you_are_now_following_this_user, Toast.LENGTH_SHORT);

                new TaskMomentPutFollow(accountContext.getMomentsEnvironment(), true, INSTANCE._followingCallback)
                        .setUser(proxy.getUserID())
                        .start();
                toggleFollow2(accountContext, accountContext.getAccount().getUserID(), proxy.getUserID(),
                        accountContext.getMomentsEnvironment().getToken(), true, true);
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Follows or unfollows with no dialog, no limit check and no system-user check. The return
     * value just mirrors follow and says nothing about whether the request succeeded.
     * accountContext must be non-null, because its account id is read.
     */
    public static boolean toggleFollowing(final IHPAccountEnvironment accountContext, boolean follow, String uid, String chatToken) {
        if (follow) {
            toggleFollow2(accountContext, accountContext.getAccount().getUserID(), uid,
                    chatToken, follow, false);
            return true;
        } else {

            toggleFollow2(accountContext, accountContext.getAccount().getUserID(), uid,
                    chatToken, follow, false);
                    return false;

        }
    }

    /**
     * Sends the REST follow change from uid toward followUid. The MomentFollowEvent is posted
     * synchronously before subscribing, so listeners see the change even if the request later
     * fails.
     */
    public static void toggleFollow2(IHPAccountEnvironment accountContext, String uid, final String followUid, String chatToken,
                                     boolean follow, boolean isInVaild) {

        RequestBody body = new RequestBodyBuilder()
                .put("uid", uid)
                .put("follow_uid", followUid)
                .build();

        Observable observable;
        if (follow) {
            observable = RetrofitNetwork.retrofitAPI.create(API.UserApi.class).followAdd(body);
        } else {
            observable = RetrofitNetwork.retrofitAPI.create(API.UserApi.class).followDel(body);
        }

        EventBus.getDefault().post(new MomentFollowEvent(followUid,follow));

        // The call runs on the io scheduler and its handlers run on the main thread. Both the
        // response and any error are discarded. Having an error handler at all keeps RxJava from
        // treating a failure as an unhandled error.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(newFollowing -> {

                }, throwable -> {
                });


    }

    /**
     * Works like toggleFollow2 but also sends live_uid. The response is ignored.
     */
    public static void toggleFollow3(IHPAccountEnvironment accountContext, String uid, final String followUid, String liveUid, String chatToken,
                                     boolean follow) {

        getObservable(uid, followUid, liveUid, follow).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(newFollowing -> {

                }, throwable -> {
                });

    }

    /**
     * Reports the REST outcome: onNext for each emitted response and onError on failure, both on
     * the main thread. callback must be non-null.
     */
    public static void toggleFollow4(IHPAccountEnvironment accountContext, String uid, final String followUid, String liveUid,
                                     boolean follow, final FollowerCallback callback) {

        getObservable(uid, followUid, liveUid, follow).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(newFollowing -> {
                    callback.onNext();
                }, throwable -> {
                    callback.onError();
                });

    }

    /**
     * Builds the request and posts the MomentFollowEvent when this method is called. The event
     * therefore fires even if the returned Observable is never subscribed, while a Retrofit
     * observable makes no request until it is subscribed.
     */
    private static Observable getObservable(String uid, String followUid, String liveUid,
                                            boolean follow) {

        RequestBody body = new RequestBodyBuilder()
                .put("uid", uid)
                .put("follow_uid", followUid)
                .put("live_uid", liveUid)
                .build();

        Observable observable;
        if (follow) {
            observable = RetrofitNetwork.retrofitAPI.create(API.UserApi.class).followAdd(body);
        } else {
            observable = RetrofitNetwork.retrofitAPI.create(API.UserApi.class).followDel(body);
        }
        EventBus.getDefault().post(new MomentFollowEvent(followUid,follow));

        return observable;
    }

    /**
     * Result hooks for toggleFollow4. Neither one carries data.
     */
    public interface FollowerCallback {
        void onError();
        void onNext();
    }

    //endregion

    //region Favorite
    public static boolean toggleFavorite(Context context,
                                         final IHPAccountEnvironment accountContext,
                                         HPRelation relation,
                                         final IPublicProfile proxy,
                                         IProfileRelationToggleCallback callback) {
        // Stays false when the account is null or a system account, and also after a removal
        // request, because removeFromFavorite always returns false.
        boolean inFolder = false;
        // Unlike the follow path, this checks the signed-in account's id, using the chat package's
        // ServiceUsers, rather than the target profile's id.
        if (accountContext != null && !com.daltador.chat.servers.ServiceUsers.isSystem(accountContext.getAccountID())) {
            // Same rule as for following: a non-null relation with any action other than 3 counts
            // as an existing favorite.
            if (relation != null && relation.getAction() != 3) {
                inFolder = removeFromFavorite(context, accountContext, proxy, callback);
            } else {
                // Adding needs no confirmation and reports true at once.
                accountContext.getRelationManager().addFriend(proxy);
                inFolder = true;
            }
        }

        return inFolder;
    }

    /**
     * Shows the removal dialog and returns false immediately. The friend is deleted only when Yes
     * is pressed, after the callback has been given true.
     */
    public static boolean removeFromFavorite(Context context,
                                             final IHPAccountEnvironment accountContext,
                                             final IPublicProfile proxy,
                                             final IProfileRelationToggleCallback callback) {
        Dialogs.showAlertDialog(context,
                null,
                String.format(
                        ContextHelper.getString(R.string.ask_remove_from_favorites),
                        HPExtraInfoModel.getCommonName(proxy, accountContext)),
                ContextHelper.getString(R.string.yes),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if (callback != null)
                            callback.onResult(true);
                        accountContext.getRelationManager().deleteFriend(proxy.getUserID());
                    }
                },
                null,
                null,
                ContextHelper.getString(R.string.no),
                null);
        return false;
    }
    //endregion

    //region API
    public static void removeBannedFollower(IHPAccountEnvironment accountContext, String uid) {
        // Unfollows uid on the moments channel only, so unlike the other unfollow paths there is
        // no REST request and no MomentFollowEvent. A null account is ignored.
        if (accountContext != null) {
            new TaskMomentPutFollow(accountContext.getMomentsEnvironment(), false, INSTANCE._followingCallback)
                    .setUser(uid)
                    .start();
        }
    }

    /**
     * The type parameter fixes which relations model the callback delivers.
     */
    public interface IProfileRelationCallback<T extends ModelRelationsBase> {
        void onResult(T model);
    }

    /**
     * This method and getFriends pass the request straight to the relation manager, so
     * accountContext must be non-null.
     */
    public static void getRelationsByUser(IHPAccountEnvironment accountContext,
                                          String userID,
                                          IProfileRelationCallback<ModelRelationsUser> callback) {
        accountContext.getRelationManager().getRelations(userID, callback);
    }

    public static void getFriends(IHPAccountEnvironment accountContext,
                                  IProfileRelationCallback<ModelRelationsFriends> callback) {
        accountContext.getRelationManager().getFriends(callback);
    }

    //endregion

    public interface IProfileRelationToggleCallback {
        /**
         * Every caller in the shown code passes true.
         */
        void onResult(boolean isDone);
    }
}
