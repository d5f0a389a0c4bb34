/*
 * Drives a team settings screen for the signed-in user. Each method builds a form body from the
 * user id and either the session id or the cached team id, sends it through the team API on an IO
 * thread, and reports successful replies to the view on the main thread. getInfo is what fills
 * teamId, the role flags and the cached team info. The member list, edit, admin, ban, kick and
 * exit requests all send teamId, so until one getInfo reply succeeds they carry 0. Every request's
 * subscription goes into one CompositeDisposable that is created on ON_CREATE and cleared on
 * ON_DESTROY, so subscribe must run before any request.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.TeamInfoModule;
import com.daltador.alive.common.retrofit.module.TeamMembersModule;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.mvp.contract.TeamSettingsContract;
import com.daltador.alive.ui.view.live.LoadType;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class TeamSettingsPresenter implements TeamSettingsContract.Presenter {

    private TeamSettingsContract.View mView;
    /**
     * Last member page requested. It starts at 0, so a load-more issued before any refresh asks
     * for page 1.
     */
    private int mPageIndex;
    /**
     * Stays null until subscribe runs. Each request's onSubscribe adds to it, so no request may
     * start before ON_CREATE.
     */
    private CompositeDisposable mCompositeDisposable;
    /**
     * Sent as "tid" by getInfo and updateCover to look up the team. The other requests use teamId
     * instead.
     */
    private String mSessionId;
    /**
     * These flags are only ever set to true here, never back to false. A later getInfo can add a
     * role but cannot remove one.
     */
    private boolean isLive, isManager, isOwn;
    /**
     * Returned by getShareData. It is null until a getInfo reply succeeds.
     */
    private TeamInfoModule.InfoBean mTeamInfo;
    private int teamId;

    /**
     * Registers itself with the view right away, but no request can run until the lifecycle owner
     * calls subscribe.
     */
    public TeamSettingsPresenter(TeamSettingsContract.View view, String sessionId) {
        mView = view;
        mSessionId = sessionId;
        mView.setPresenter(this);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        mCompositeDisposable = new CompositeDisposable();
    }

    /**
     * clear disposes any in-flight requests so no callback reaches a destroyed view. The container
     * stays usable for later adds.
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        mCompositeDisposable.clear();
    }

    @Override
    public void getList(LoadType type) {
        // TYPE_NONE and TYPE_REFRESH restart at page 1, and any other type advances one page. For
        // example, a refresh followed by two further loads requests pages 1, 2, 3. The index moves
        // before the request and steps back if a further page fails to load.
        if (type == LoadType.TYPE_NONE || type == LoadType.TYPE_REFRESH)
            mPageIndex = 1;
        else
            mPageIndex++;
        // team_id is the id cached by getInfo. The user id comes from the global account manager,
        // not from a field.
        RequestBody body = new RequestBodyBuilder()
                .put("pageindex", mPageIndex)
                .put("team_id", teamId)
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.TeamApi.class)
                .userList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TeamMembersModule>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(@NonNull TeamMembersModule module) {
                        // The reply is passed on without a success check, together with the load
                        // type, so the view decides whether to replace or append.
                        mView.bindList(module, type);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // The guard `mPageIndex > 1` stops the rollback at 1. For example, a first
                        // load-more before any refresh moves the index from 0 to 1. If it fails,
                        // the index stays at 1, and the next load-more asks for page 2. A failure
                        // on page 3 returns the index to 2, so page 3 is retried.
                        if (type != LoadType.TYPE_NONE && type != LoadType.TYPE_REFRESH && mPageIndex > 1)
                            mPageIndex--;
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches the team by session id. A successful reply sets the role flags, caches the info and
     * team id, and only then calls bindInfo, so the view can query roles while binding.
     */
    @Override
    public void getInfo() {
        RequestBody body = new RequestBodyBuilder()
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .put("tid", mSessionId)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.TeamApi.class)
                .getChat(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TeamInfoModule>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(@NonNull TeamInfoModule module) {
                        // A non-success reply leaves the flags, teamId and mTeamInfo untouched and
                        // binds nothing.
                        if (HttpStatusHelp.isSuccess(module)) {
                            //设置当前用户在当前群组的角色
                            if (module.getRole_list() != null)
                                for (TeamInfoModule.RoleBean item1 : module.getRole_list()) {
                                    // The role uid is turned into its string form before comparing
                                    // it with the profile's user id. The scan stops at the first
                                    // matching entry that is live, manager or owner. For example,
                                    // an entry that is owner and live sets isOwn and isLive and
                                    // breaks at the live check. A manager-only entry sets
                                    // isManager and breaks at the later check. A matching entry
                                    // with none of these roles lets the scan continue.
                                    if (String.valueOf(item1.getUid()).equals(HPAccountManager.getHPAccount().getProfile().getUserID())) {
                                        if (item1.isIs_owner()) {
                                            isOwn = true;
                                        }
                                        if (item1.isIs_manager()) {
                                            isManager = true;
                                        }
                                        if (item1.isIs_live()) {
                                            isLive = true;
                                            break;
                                        }
                                        if (item1.isIs_manager() || item1.isIs_owner())
                                            break;
                                    }
                                }
                            mTeamInfo = module.getInfo();
                            // Every later member request sends the id cached here.
                            teamId = module.getInfo().getId();
                            mView.bindInfo(module);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * All three role getters are false until a successful getInfo reply marks the user. They
     * reflect any reply seen so far, not only the latest one.
     */
    @Override
    public boolean isTeamOwn() {
        return isOwn;
    }

    @Override
    public boolean isTeamManager() {
        return isManager;
    }

    @Override
    public boolean isTeamLive() {
        return isLive;
    }

    /**
     * Sends the same getChat request as getInfo but only passes the result to bindCover. teamId,
     * the role flags and the cached info are left unchanged.
     */
    @Override
    public void updateCover() {
        RequestBody body = new RequestBodyBuilder()
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .put("tid", mSessionId)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.TeamApi.class)
                .getChat(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TeamInfoModule>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(@NonNull TeamInfoModule module) {
                        if (HttpStatusHelp.isSuccess(module))
                            mView.bindCover(module);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * type picks the one field sent: 1 for name, 2 for notice, 3 for is_welcome. Any other value
     * sends only uid and id, and ischeck is read only for type 3.
     */
    @Override
    public void edit(int type, boolean ischeck, String str) {
        RequestBodyBuilder builder = new RequestBodyBuilder()
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .put("id", teamId);
        // The pattern removes every whitespace character, including inner spaces. For example, "My
        // Team\n" is sent as "MyTeam". str must be non-null for types 1 and 2.
        if (type == 1)
            builder.put("name", str.replaceAll("\\s*|\r|\n|\t",""));
        else if (type == 2)
            builder.put("notice", str);
        else if (type == 3)
            builder.put("is_welcome", ischeck);
        RetrofitNetwork.retrofitAPI.create(API.TeamApi.class)
                .edit(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(@NonNull EmptyModule module) {
                        // bindEdit receives the caller's str as given, not the whitespace-stripped
                        // name that was sent.
                        if (HttpStatusHelp.isSuccess(module))
                            mView.bindEdit(type, str);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * position is not sent to the server; it only tells the view which row to update. add chooses
     * managerAdd or managerDel, and both get the same body.
     */
    @Override
    public void admin(int position, int user, boolean add) {
        RequestBody body = new RequestBodyBuilder()
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .put("to_uid", user)
                .put("team_id", teamId)
                .build();
        Observable<EmptyModule> observable;
        if (add)
            observable = RetrofitNetwork.retrofitAPI.create(API.TeamApi.class).managerAdd(body);
        else
            observable = RetrofitNetwork.retrofitAPI.create(API.TeamApi.class).managerDel(body);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(@NonNull EmptyModule module) {
                        if (HttpStatusHelp.isSuccess(module))
                            mView.bindAdmin(position, add);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same shape as admin: ban chooses banAdd or banDel with an identical body, and position only
     * goes back to bindBan.
     */
    @Override
    public void ban(int position, int user, boolean ban) {
        RequestBody body = new RequestBodyBuilder()
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .put("to_uid", user)
                .put("team_id", teamId)
                .build();
        Observable<EmptyModule> observable;
        if (ban)
            observable = RetrofitNetwork.retrofitAPI.create(API.TeamApi.class).banAdd(body);
        else
            observable = RetrofitNetwork.retrofitAPI.create(API.TeamApi.class).banDel(body);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(@NonNull EmptyModule module) {
                        if (HttpStatusHelp.isSuccess(module))
                            mView.bindBan(position, ban);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Uses the same endpoints as ban. The only differences are the extra is_media true field in
     * the body and the bindBanPicture callback.
     */
    @Override
    public void banPicture(int position, int user, boolean ban) {
        RequestBody body = new RequestBodyBuilder()
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .put("to_uid", user)
                .put("is_media", true)
                .put("team_id", teamId)
                .build();
        Observable<EmptyModule> observable;
        if (ban)
            observable = RetrofitNetwork.retrofitAPI.create(API.TeamApi.class).banAdd(body);
        else
            observable = RetrofitNetwork.retrofitAPI.create(API.TeamApi.class).banDel(body);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(@NonNull EmptyModule module) {
                        if (HttpStatusHelp.isSuccess(module))
                            mView.bindBanPicture(position, ban);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * On success the view is told which row position to remove. A failed or non-success kick gives
     * no callback.
     */
    @Override
    public void kickout(int position, int uid) {
        RequestBody body = new RequestBodyBuilder()
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .put("to_uid", uid)
                .put("team_id", teamId)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.TeamApi.class)
                .kick(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(@NonNull EmptyModule module) {
                        if (HttpStatusHelp.isSuccess(module))
                            mView.bindKickout(position);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Returns the info cached by the last successful getInfo, or null before one.
     */
    @Override
    public TeamInfoModule.InfoBean getShareData() {
        return mTeamInfo;
    }

    /**
     * Leaves the team identified by the cached teamId. bindExit is called only on a success reply.
     */
    @Override
    public void exit() {
        RequestBody body = new RequestBodyBuilder()
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .put("team_id", teamId)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.TeamApi.class)
                .exit(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(@NonNull EmptyModule module) {
                        if (HttpStatusHelp.isSuccess(module))
                            mView.bindExit();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
