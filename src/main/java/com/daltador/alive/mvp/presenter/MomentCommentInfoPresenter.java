/*
 * Backs the screen for one comment on a moment and the replies under it. Each action builds a
 * request body with the current user's uid, runs the API call on the io scheduler and switches to
 * the main thread. It calls the view only when the reply has success status, and failures are
 * silent. Most of these subscriptions join mCompositeDisposable so ON_DESTROY drops them.
 * ON_CREATE registers the presenter with EventBus and ON_DESTROY unregisters it; in between, smile
 * picks, translations and @-mentions arriving as events are relayed to the view.
 */
package com.daltador.alive.mvp.presenter;

import android.text.TextUtils;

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
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.MomentCommentAddModule;
import com.daltador.alive.common.retrofit.module.MomentCommentReplyListModule;
import com.daltador.alive.common.retrofit.module.UserProfileModule;
import com.daltador.alive.entities.event.ChatMomentActionEvent;
import com.daltador.alive.entities.event.MomentCommentAtEvent;
import com.daltador.alive.entities.event.MomentCommentInfoTranslateAddEvent;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.help_classes.smiles.SmileSpanCreator;
import com.daltador.alive.mvp.contract.MomentCommentInfoContract;
import com.daltador.alive.servers.translation.HelloPalTranslation;
import com.daltador.alive.ui.view.live.LoadType;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

public class MomentCommentInfoPresenter implements MomentCommentInfoContract.Presenter {
    private CompositeDisposable mCompositeDisposable;

    private MomentCommentInfoContract.View mView;

    private IHPAccount mAccount;
    /**
     * Moment id, sent as moment_id; addComment has a parameter of the same name, so it reads this
     * field as this.id.
     */
    private int id;
    /**
     * Id of the parent comment, sent as reply_id when listing its replies.
     */
    private int commentId;
    /**
     * Last page that loaded with success; starts at 0, so a load-more before any success asks for
     * page 1.
     */
    private int mPageIndex;

    /**
     * Returns an empty string for any input; translate hands it to TextFormatter.replace together
     * with the smile mask pattern.
     */
    private final ITextMapper _textWrapper = originString -> "";

    /**
     * The moment id and parent comment id stay fixed for this presenter's life and are reused by
     * the list and reply requests.
     */
    public MomentCommentInfoPresenter(MomentCommentInfoContract.View view, int id, int commentId, IHPAccount account) {
        mView = view;
        this.id = id;
        this.mAccount = account;
        this.commentId = commentId;
        mCompositeDisposable = new CompositeDisposable();
        mView.setPresenter(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public void unsubscribe() {
        // Pairs with register in subscribe; the clear that follows disposes the requests held in
        // the composite so their callbacks no longer reach the view.
        EventBus.getDefault().unregister(this);
        mCompositeDisposable.clear();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatMomentActionReceive(ChatMomentActionEvent event) {
        // Only type 1 carries a smile for the input; other action types are ignored here.
        if (event.getType() == 1) {
            mView.addSmileMessage(event.getSmile());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTranslateReceive(MomentCommentInfoTranslateAddEvent event) {
        // Null or empty text is skipped, so the view never gets a blank translation to insert.
        if (!TextUtils.isEmpty(event.getText())) {
            mView.addTranslate(event.getText());
        }
    }

    /**
     * No thread mode is given, so EventBus uses its default and calls this on the thread that
     * posted the event.
     */
    @Subscribe()
    public void onAtUserReceive(MomentCommentAtEvent event) {
        mView.bindAt(event.getNickname(), event.getUid());
    }

    /**
     * Picks the page from loadType: TYPE_NONE and TYPE_REFRESH ask for page 1, and anything else
     * asks for the next page. After pages 1 and 2 have loaded, mPageIndex is 2 and load-more asks
     * for 3. A refresh asks for 1 again and, on success, sets mPageIndex back to 1.
     */
    @Override
    public void getCommentList(final LoadType loadType) {
        final int pageIndex;
        if (loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH) {
            pageIndex = 1;
        } else {
            // The page index is kept only when the request succeeds, so a failed load-more asks
            // for the same page next time.
            pageIndex = mPageIndex + 1;
        }

        RequestBody requestBody = new RequestBodyBuilder().put("moment_id", id)
                .put("uid", mAccount.getProfile().getUserID())
                .put("reply_id", commentId)
                .put("pageindex", pageIndex)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.MomentApi.class)
                .commentReplyList(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MomentCommentReplyListModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Each request's disposable joins the composite as soon as it starts, so
                        // destroy can cut it off mid-flight.
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(MomentCommentReplyListModule momentCommentReplyListModule) {
                        if (HttpStatusHelp.isSuccess(momentCommentReplyListModule)) {
                            // Stored only here, right before binding, so mPageIndex names a page
                            // whose data was handed to the view.
                            mPageIndex = pageIndex;
                            mView.bindCommentList(momentCommentReplyListModule, loadType);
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
     * isLike is the current state of the comment: true sends the remove-praise request, false the
     * add-praise one. The id parameter is the comment's id, not the moment's.
     */
    @Override
    public void dealCommentLike(int id, int position, boolean isLike) {
        RequestBody requestBody = new RequestBodyBuilder().put("comment_id", id)
                .put("uid", mAccount.getProfile().getUserID())
                .build();
        Observable<EmptyModule> observable;
        if (isLike) {
            observable = RetrofitNetwork.retrofitAPI.create(API.MomentApi.class)
                    .commentPraiseDel(requestBody);
        } else {
            observable = RetrofitNetwork.retrofitAPI.create(API.MomentApi.class)
                    .commentPraiseAdd(requestBody);
        }

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        if (HttpStatusHelp.isSuccess(emptyModule)) {
                            // The view gets the flipped state: a comment that was liked (isLike
                            // true) is now reported as not liked.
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
     * Posts a reply: id and uId are the comment and author being answered, front is the text, and
     * the moment id comes from the field. dataList must not be null, since isEmpty is called on
     * it.
     */
    @Override
    public void addComment(int id, int uId, List<ChatRoomData.AtBean> dataList, String front) {
        RequestBodyBuilder builder = new RequestBodyBuilder().put("text", front)
                .put("reply_id", id)
                .put("reply_uid", uId)
                .put("uid", mAccount.getProfile().getUserID())
                .put("moment_id", this.id);
        // With no mentions the at_uid_list key is left out; otherwise each mentioned uid goes into
        // a JSON array in list order, duplicates included, e.g. users 7 and 9 give [7,9].
        if (!dataList.isEmpty()) {
            List<Integer> atList = new ArrayList<>();
            for (ChatRoomData.AtBean bean : dataList) {
                atList.add(bean.getUid());
            }

            JSONArray jsonArray = new JSONArray();
            for (Integer uid : atList) {
                jsonArray.put(uid);
            }
            builder.put("at_uid_list", jsonArray);
        }
        RequestBody requestBody = builder.build();
        RetrofitNetwork.retrofitAPI.create(API.MomentApi.class)
                .commentAdd(requestBody)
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
                            mView.bindCommentAdd(momentCommentAddModule);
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
     * Toggles following the comment's author: if the model says it is already followed, the
     * unfollow endpoint is called, otherwise the follow one. The uid comes from HPAccountManager
     * rather than mAccount, and the model itself is not changed here.
     */
    @Override
    public void followUser(MomentCommentInfo model) {
        RequestBody requestBody = new RequestBodyBuilder().put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .put("follow_uid", model.getUser().getUid())
                .build();
        Observable<? extends BaseModule> observable;
        if (model.getUser().isIs_follow()) {
            observable = RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                    .followDel(requestBody);
        } else {
            observable = RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                    .followAdd(requestBody);
        }
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(BaseModule module) {
                        if (HttpStatusHelp.isSuccess(module)) {
                            // The same model is passed back unchanged, and the view decides how to
                            // flip its follow flag.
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
     * type is sent as-is to the block endpoint and handed back to the view with the model on
     * success.
     */
    @Override
    public void blockUser(MomentCommentInfo model, int type) {
        RequestBody requestBody = new RequestBodyBuilder().put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .put("type", type)
                .put("black_uid", model.getUser().getUid())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .blackAdd(requestBody)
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
     * Loads another user's profile for the caller: action runs on the main thread, only on success
     * status, and is never called on failure.
     */
    @Override
    public void getInfo(int uid, Functions.IAction1<UserProfileModule> action) {
        RequestBody requestBody = new RequestBodyBuilder().put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .put("to_uid", uid)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .profile(requestBody)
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

    @Override
    public void delComment(int id, int position) {
        // id here is the comment to delete; position is only echoed back to the view.
        RequestBody requestBody = new RequestBodyBuilder().put("id", id)
                .put("uid", mAccount.getProfile().getUserID())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.MomentApi.class)
                .commentDel(requestBody)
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
     * Translates into the current app language; an empty result and a failure both show the
     * no-translation message at the same position.
     */
    @Override
    public void translate(String content, int position) {
        // Smile markers matched by the mask pattern go through _textWrapper before the text is
        // sent for translation.
        String originText = TextFormatter.replace(SmileSpanCreator.MASK_PATTERN, content, _textWrapper);
        HelloPalTranslation.getInstance().translate(originText,
                HPLanguageHelper.getCurrentAppLanguage(mAccount.getEnvironment()),
                new HelloPalTranslation.ITranslateResult() {
                    @Override
                    public void onSuccess(String text) {
                        if (!TextUtils.isEmpty(text)) {
                            mView.bindTranslate(text, position);
                        } else {
                            mView.bindTranslate(ContextHelper.getString(R.string.msg_no_translation), position);
                        }
                    }

                    @Override
                    public void onFail(Throwable throwable) {
                        mView.bindTranslate(ContextHelper.getString(R.string.msg_no_translation), position);
                    }
                });
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        // Registration must come before any event for this presenter, and ON_DESTROY's unregister
        // undoes it.
        EventBus.getDefault().register(this);
    }
}
