/*
 * Turns view requests for one moment into Retrofit calls and turns their results into view
 * callbacks. Each request body is built with RequestBodyBuilder, run on the io scheduler and
 * observed on the main thread. Most subscriptions are added to one CompositeDisposable that is
 * cleared on destroy. The comment list needs two chained requests: a page of comments, then the
 * current user's block list, which filters that page before it reaches the view. EventBus events
 * are received between ON_CREATE and ON_DESTROY, and the resume/pause flag only gates smile
 * events.
 */
package com.daltador.alive.mvp.presenter;

import android.text.TextUtils;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.help_classes.spannable.ITextMapper;
import com.daltador.alive.common.help_classes.spannable.TextFormatter;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.entities.MomentCommentInfo;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.BlockAllListModule;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.MomentCommentAddModule;
import com.daltador.alive.common.retrofit.module.MomentCommentListModule;
import com.daltador.alive.common.retrofit.module.MomentInfoModule;
import com.daltador.alive.common.retrofit.module.UserProfileModule;
import com.daltador.alive.entities.event.ChatMomentActionEvent;
import com.daltador.alive.entities.event.MomentAtEvent;
import com.daltador.alive.entities.event.MomentCommentActionEvent;
import com.daltador.alive.entities.event.MomentInfoActionEvent;
import com.daltador.alive.entities.event.MomentInfoTranslateAddEvent;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.help_classes.smiles.SmileSpanCreator;
import com.daltador.alive.models.sort_model.MomentListModel;
import com.daltador.alive.mvp.contract.MomentInfoContract;
import com.daltador.alive.servers.translation.HelloPalTranslation;
import com.daltador.alive.ui.view.live.LoadType;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

/**
 * Presenter for one moment's detail screen. It loads the moment and its comments, sends likes,
 * follows, blocks and comments, and relays EventBus events to the view. Network results reach the
 * view on the main thread. Error callbacks other than the moment load's are empty, so such a failed
 * request produces no view call at all.
 */
public class MomentInfoPresenter implements MomentInfoContract.Presenter {
    /**
     * Receives every result; it is the view that registered itself through setPresenter in the
     * constructor.
     */
    private MomentInfoContract.View mView;
    /**
     * Moment id sent by the moment-level requests (info, comment list, like, delete, add comment).
     * Methods that take their own id parameter shadow this field and send the parameter instead.
     */
    private int id;
    /**
     * Supplies the user id for moment and comment requests and the environment for the translation
     * language. Follow, block and profile requests instead read the user id from
     * HPAccountManager.getHPAccount().
     */
    private IHPAccount mAccount;
    /**
     * Holds the Disposables handed to onSubscribe so that unsubscribe can cancel in-flight
     * requests in one call.
     */
    private CompositeDisposable mCompositeDisposable;
    /**
     * Page number last requested for comments. It starts at 0, so the first load-more call without
     * a prior refresh asks for page 1.
     */
    private int mPageIndex;
    /**
     * Set by the lifecycle callbacks and read only by onChatMomentActionReceive.
     */
    private boolean isPause;
    /**
     * Mapper that returns an empty string for any input. It is passed to TextFormatter.replace
     * with the smile mask pattern before text is sent for translation.
     */
    private final ITextMapper _textWrapper=s->"";

    /**
     * The view must be non-null: setPresenter is called on it right away, so the view is wired to
     * this presenter before any request can run.
     */
    public MomentInfoPresenter(MomentInfoContract.View view, int id, IHPAccount account) {
        mView = view;
        this.id = id;
        mAccount = account;
        mCompositeDisposable = new CompositeDisposable();
        mView.setPresenter(this);
    }


    @Override
    public void getMomentInfo() {
        // Sends the moment id together with the current user's id, so the server can answer from
        // that user's point of view.
        RequestBody requestBody = new RequestBodyBuilder().put("id", id).put("uid", mAccount.getProfile().getUserID()).build();
        RetrofitNetwork.retrofitAPI.create(API.MomentApi.class).info(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MomentInfoModule>() {
                    // Tracking the Disposable lets unsubscribe cancel the request, so no view call
                    // follows ON_DESTROY.
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(MomentInfoModule momentInfoModule) {
                        // The view gets bindMomentFail only for a response the server marks
                        // unsuccessful. A transport error goes to onError, which shows a network
                        // failure toast and leaves the screen open.
                        if (HttpStatusHelp.isSuccess(momentInfoModule)) {
                            mView.bindMomentInfo(momentInfoModule);
                        } else {
                            mView.bindMomentFail();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only a toast is shown here; the view is not told about the failure.
                        ContextHelper.showToast(R.string.network_fail, Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Runs on the main thread because it touches the view. Only events of type 1 are handled;
     * other types are ignored.
     */
    @Subscribe(threadMode= ThreadMode.MAIN)
    public void onChatMomentActionReceive(ChatMomentActionEvent event) {
        if(event.getType()==1){
            // While the screen is paused, type 1 smile events are dropped, not queued, so a smile
            // posted during a pause is never shown.
            if(isPause){
                return;
            }
            mView.addSmileMessage(event.getSmile());
        }
    }
    /**
     * Empty or null text is ignored, so the view never receives a blank translation from this
     * event.
     */
    @Subscribe(threadMode= ThreadMode.MAIN)
    public void onTranslateReceive(MomentInfoTranslateAddEvent event) {
        if(!TextUtils.isEmpty(event.getText())) {
            mView.addTranslate(event.getText());
        }
    }

    /**
     * The event is passed to the view unchanged; the presenter does no filtering or network work
     * for it.
     */
    @Subscribe(threadMode= ThreadMode.MAIN)
    public void onCommentActionReceive(MomentCommentActionEvent event) {
        mView.bindCommentAction(event);
    }

    /**
     * The event is passed to the view unchanged, on the main thread.
     */
    @Subscribe(threadMode= ThreadMode.MAIN)
    public void onMomentActionReceive(MomentInfoActionEvent event) {
        mView.bindMomentAction(event);
    }

    /**
     * No threadMode is given, so EventBus uses its default POSTING mode and calls this on the
     * thread that posted the event. If the view call must run on the main thread, the event has to
     * be posted from it.
     */
    @Subscribe
    public void onAtUserReceive(MomentAtEvent event){
        mView.bindAt(event.getNickname(),event.getUid());
    }

    /**
     * TYPE_NONE and TYPE_REFRESH restart at page 1, and every other type asks for the next page.
     * For example, a refresh followed by two load-more calls requests pages 1, 2 and 3. The
     * counter changes before the request is sent, and no callback resets it.
     */
    @Override
    public void getCommentList(LoadType type) {
        if (type == LoadType.TYPE_NONE || type == LoadType.TYPE_REFRESH) {
            mPageIndex = 1;
        } else {
            ++mPageIndex;
        }

        // The type is captured by the nested callbacks and handed back to the view, so the view
        // can tell a fresh list from an appended page.
        RequestBody requestBody = new RequestBodyBuilder().put("moment_id", id)
                .put("uid", mAccount.getProfile().getUserID())
                .put("pageindex", mPageIndex).build();
        RetrofitNetwork.retrofitAPI.create(API.MomentApi.class).commentList(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MomentCommentListModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(MomentCommentListModule momentCommentListModule) {
                        // Only after a successful comment page is the block list fetched. The
                        // comments reach the view only if both requests succeed.
                        if (HttpStatusHelp.isSuccess(momentCommentListModule)) {

                            // The block list belongs to the account held by HPAccountManager, not
                            // to mAccount.
                            RequestBody requestBody = new RequestBodyBuilder().put("uid",
                                    HPAccountManager.getHPAccount().getProfile().getUserID()).build();
                            RetrofitNetwork.retrofitAPI.create(API.UserApi.class).blackAllList(requestBody)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Observer<BlockAllListModule>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {
                                            mCompositeDisposable.add(d);
                                        }

                                        @Override
                                        public void onNext(BlockAllListModule blockListModule) {
                                            // If the block-list response is unsuccessful, this
                                            // page is never delivered to the view, even though the
                                            // comments loaded.
                                            if (HttpStatusHelp.isSuccess(blockListModule)) {

                                                // drop comments written by blocked users
                                                List<MomentCommentInfo> list = momentCommentListModule.getList();
                                                // Walks the list from the end so that removing index
                                                // i does not shift entries that are still to be
                                                // checked. For example, comment uids [5, 7, 5] with
                                                // block list [5]: index 2 is removed, index 1 is
                                                // kept, index 0 is removed, leaving [7].
                                                for (int i = list.size() - 1; i >= 0; i--) {
                                                    for (Integer integer : blockListModule.getList()) {
                                                        // Comments with a null user are never removed. The
                                                        // break stops the inner loop once index i is gone,
                                                        // so a removed slot is not compared again.
                                                        if (list.get(i).getUser()!=null&&list.get(i).getUser().getUid() == integer) {
                                                            list.remove(i);
                                                            break;
                                                        }
                                                    }
                                                }

                                                // The filtered page is delivered together with the
                                                // original load type.
                                                mView.bindCommentList(momentCommentListModule, type);
                                            }
                                        }

                                        @Override
                                        public void onError(Throwable e) {

                                        }

                                        @Override
                                        public void onComplete() {

                                        }
                                    });

                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * isLike is the state before the tap: true sends praiseDel and false sends praiseAdd. Each
     * branch sets its own schedulers before the shared subscribe.
     */
    @Override
    public void dealLike(boolean isLike) {
        RequestBody requestBody = new RequestBodyBuilder().put("uid", mAccount.getProfile().getUserID())
                .put("moment_id", id).build();
        (isLike?RetrofitNetwork.retrofitAPI.create(API.MomentApi.class).praiseDel(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()): RetrofitNetwork.retrofitAPI.create(API.MomentApi.class).praiseAdd(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()))
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        if (HttpStatusHelp.isSuccess(emptyModule)) {
                            // The view gets the new state, which is the opposite of the state
                            // passed in, and only after the server confirms it.
                            mView.bindLike(!isLike);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The id parameter is the comment's id and shadows the moment id field. The position is passed
     * back so the view can update that row.
     */
    @Override
    public void dealCommentLike(final int id,final int position, boolean isLike) {
        RequestBody requestBody = new RequestBodyBuilder().put("comment_id", id)
                .put("uid", mAccount.getProfile().getUserID()).build();
        (isLike?RetrofitNetwork.retrofitAPI.create(API.MomentApi.class).commentPraiseDel(requestBody)
                :RetrofitNetwork.retrofitAPI.create(API.MomentApi.class).commentPraiseAdd (requestBody))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        if (HttpStatusHelp.isSuccess(emptyModule)) {
                            // Calls the position-and-flag overload of bindCommentList, with the
                            // flag inverted to give the new like state.
                            mView.bindCommentList(position, !isLike);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The id parameter is the comment id and is sent as "id". The moment id field is not included
     * in this request.
     */
    @Override
    public void delComment(final int id,final int position) {
        RequestBody requestBody = new RequestBodyBuilder().put("id", id)
                .put("uid", mAccount.getProfile().getUserID()).build();
        RetrofitNetwork.retrofitAPI.create(API.MomentApi.class).commentDel(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        if (HttpStatusHelp.isSuccess(emptyModule)) {
                            // The view removes the row at the given position only after the server
                            // confirms the delete.
                            mView.bindCommentDel(position);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Whether this follows or unfollows depends on the is_follow flag stored in the model. The
     * presenter does not change that flag; the view gets the same model back and must update it.
     */
    @Override
    public void followUser(final MomentListModel model) {
        RequestBody requestBody = new RequestBodyBuilder().put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .put("follow_uid", model.getMoment().getUser().getUid()).build();
        (model.getMoment().getUser().isIs_follow()?RetrofitNetwork.retrofitAPI.create(API.UserApi.class).followDel(requestBody)
                :RetrofitNetwork.retrofitAPI.create(API.UserApi.class).followAdd(requestBody))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(BaseModule module) {
                        if (HttpStatusHelp.isSuccess(module)) {
                            mView.bindFollowUser(model);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * type is passed unchanged to the server and back to the view. Its meaning is not interpreted
     * here.
     */
    @Override
    public void blockUser(final MomentListModel model, final int type) {
        RequestBody requestBody = new RequestBodyBuilder().put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .put("type", type)
                .put("black_uid", model.getMoment().getUser().getUid()).build();
        // Blocks the moment's author. On success the view gets the same model and type.
        RetrofitNetwork.retrofitAPI.create (API.UserApi.class).blackAdd(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        if (HttpStatusHelp.isSuccess(emptyModule)) {
                            mView.bindBlock(model, type);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same as the MomentListModel overload, but it targets the author of a comment through
     * model.getUser().
     */
    @Override
    public void followUser(final MomentCommentInfo model) {
        RequestBody requestBody = new RequestBodyBuilder().put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .put("follow_uid", model.getUser().getUid()).build();
        (model.getUser().isIs_follow()?RetrofitNetwork.retrofitAPI.create(API.UserApi.class).followDel(requestBody)
                :RetrofitNetwork.retrofitAPI.create(API.UserApi.class).followAdd(requestBody))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(BaseModule module) {
                        if (HttpStatusHelp.isSuccess(module)) {
                            mView.bindFollowUser(model);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Blocks a comment's author. The request body is the same shape as the moment-author overload.
     */
    @Override
    public void blockUser(final MomentCommentInfo model, final int type) {
        RequestBody requestBody = new RequestBodyBuilder().put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .put("type", type)
                .put("black_uid", model.getUser().getUid()).build();
        RetrofitNetwork.retrofitAPI.create (API.UserApi.class).blackAdd(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        if (HttpStatusHelp.isSuccess(emptyModule)) {
                            // The view decides what to hide after a block; the presenter does not
                            // remove this user's comments from any list itself.
                            mView.bindBlock(model, type);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Loads the profile of uid as seen by the current user, and hands it to a caller-supplied
     * action instead of the view.
     */
    @Override
    public void getInfo(int uid,Functions.IAction1<UserProfileModule> action) {
        RequestBody requestBody = new RequestBodyBuilder().put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .put("to_uid",uid)
                .build();
        RetrofitNetwork.retrofitAPI.create (API.UserApi.class).profile(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserProfileModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(UserProfileModule module) {
                        if (HttpStatusHelp.isSuccess(module)) {
                            // The action runs on the main thread and only for a successful
                            // response. On failure it is never called, so callers cannot learn
                            // that the request ended.
                            action.run(module);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Deletes the moment given by the id field. On success the view's bindMomentDel is called.
     */
    @Override
    public void delMoment() {
        RequestBody requestBody = new RequestBodyBuilder().put("id", id)
                .put("uid", mAccount.getProfile().getUserID()).build();
        RetrofitNetwork.retrofitAPI.create(API.MomentApi.class).del(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        if (HttpStatusHelp.isSuccess(emptyModule)) {
                            mView.bindMomentDel();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Removes smile masks from the text first, then asks for a translation into the current app
     * language for the account's environment. The position goes back with the result so the view
     * can place it.
     */
    @Override
    public void translate(String text, final int position) {
        HelloPalTranslation.getInstance().translate(TextFormatter.replace(SmileSpanCreator.MASK_PATTERN,text, _textWrapper),
                HPLanguageHelper.getCurrentAppLanguage(mAccount.getEnvironment()), new HelloPalTranslation.ITranslateResult() {
                    @Override
                    public void onSuccess(String text) {
                        // An empty result is shown as the no-translation message, just like a
                        // failure. Every completed call therefore gives the view some text.
                        if (!TextUtils.isEmpty(text)) {
                            mView.bindTranslate(text, position);
                        }else{
                            mView.bindTranslate(ContextHelper.getString(R.string.msg_no_translation), position);
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                        // Failures show the same text as an empty result, so the view cannot tell
                        // them apart.
                        mView.bindTranslate(ContextHelper.getString(R.string.msg_no_translation), position);
                    }
                });
    }

    /**
     * atList must not be null, because isEmpty is called on it before anything else. The position
     * is passed back to the view unchanged.
     */
    @Override
    public void addComment(int reply_id, int reply_uid, boolean isAt,List<ChatRoomData.AtBean> atList, final int position, String inputText) {
        RequestBody requestBody;
        RequestBodyBuilder builder=new RequestBodyBuilder();
        // at_uid_list is sent only when at least one user is mentioned, as a JSON array of their
        // uids in list order. For example, two mentions with uids 3 and 9 send [3,9].
        if(!atList.isEmpty()){
            JSONArray array=new JSONArray();
            for (ChatRoomData.AtBean bean : atList) {
                array.put(bean.getUid());
            }
            builder.put("at_uid_list",array);
        }
        // A reply also sends the target comment id and its author. Both branches keep building on
        // the same builder, so any at_uid_list added above is kept in the body.
        if(isAt){
             requestBody = builder.put ("text",inputText)
                    .put("reply_id", Integer.valueOf(reply_id))
                    .put("reply_uid", Integer.valueOf(reply_uid))
                    .put("uid", mAccount.getProfile().getUserID())
                    .put("moment_id", Integer.valueOf(id)).build();
        }
        else{
             requestBody = builder.put ("text",inputText)
                    .put("uid", mAccount.getProfile().getUserID())
                    .put("moment_id", Integer.valueOf(id)).build();
        }
        RetrofitNetwork.retrofitAPI.create(API.MomentApi.class).commentAdd(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MomentCommentAddModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(MomentCommentAddModule momentCommentAddModule) {
                        if (HttpStatusHelp.isSuccess(momentCommentAddModule)) {
                            // isAt is handed back so the view can tell whether the new comment was
                            // a reply.
                            mView.bindCommentAdd(momentCommentAddModule, isAt, position);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * These callbacks run only if the presenter is added as an observer of a Lifecycle. Without
     * that, isPause stays false and smiles are never dropped.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        isPause = false;
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        isPause = true;
    }


    /**
     * Registering on create means events posted before ON_CREATE are not received. Registering the
     * same instance twice makes EventBus throw, so subscribe must not be called again before
     * unsubscribe.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    @Override
    public void subscribe() {
        EventBus.getDefault().register(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public void unsubscribe() {
        // Unregistering first stops new events from reaching a view that is going away.
        EventBus.getDefault().unregister(this);
        // clear disposes the tracked requests but keeps the composite usable. Subscriptions that
        // were never added to it are not cancelled here.
        mCompositeDisposable.clear();
    }
}
