/*
 * Sends user text and images to moderation endpoints through Retrofit with RxJava and reports each
 * verdict through small listener interfaces. Every request runs on the io scheduler and delivers
 * its callbacks on the Android main thread, so listeners and the violation toast run on the UI
 * thread. checkAll chains single checks, starting each one only from the previous onSuccess, so
 * the first failure ends the chain. The chat variants use retrofitNewAPI and register their
 * subscription in a caller-given CompositeDisposable; the other checks keep no handle to their
 * request.
 */
package com.daltador.alive.common.retrofit;

import android.text.TextUtils;
import android.widget.Toast;

import com.daltador.alive.common.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.module.CheckImageModule;
import com.daltador.alive.common.retrofit.module.CheckTextModule;
import com.daltador.alive.common.retrofit.module.CheckTextNewModule;
import com.daltador.alive.common.retrofit.module.CheckTextReplaceModule;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import org.json.JSONArray;

public class CheckContentHelper {

    public static void checkText(String text, String streamerId, String userId, ICheckTextListener listener) {
        // TextUtils.isEmpty also matches null, so null or "" text passes at once with no request,
        // and onSuccess runs synchronously on the caller's thread.
        if (TextUtils.isEmpty(text)) {
            listener.onSuccess();
            return;
        }
        // Note the field mapping: "source" carries userId and "uid" carries streamerId.
        RequestBody requestBody = new RequestBodyBuilder().put("content", text).put("source", userId).put("uid", streamerId).build();
        RetrofitNetwork.retrofitAPI.create(API.CheckApi.class).checkText(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CheckTextModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CheckTextModule checkTextModule) {
                        // Two levels decide the outcome. HttpStatusHelp.isSuccess judges the reply
                        // as a whole, then isResponse gives the moderation verdict. Only a
                        // rejected verdict shows the violation toast; a failed reply just forwards
                        // the server message.
                        if (HttpStatusHelp.isSuccess(checkTextModule)) {
                            if (checkTextModule.isResponse()) {
                                if (listener != null) {
                                    listener.onSuccess();
                                }
                            } else {
                                ContextHelper.showToast(R.string.content_violation, Toast.LENGTH_LONG);
                                if (listener != null) {
                                    listener.onError(checkTextModule.getMsg());
                                }
                            }
                        } else {
                            if (listener != null) {
                                listener.onError(checkTextModule.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (listener != null) {
                            listener.onError(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public static void checkImage(JSONArray image, String streamerId, String userId, ICheckImageListener listener) {
        // Unlike checkText, a null or empty image array counts as a failure: onError receives ""
        // and no request is sent. This also makes checkAll fail when it is given no images.
        if (image != null && image.length() > 0) {
            RequestBody requestBody = new RequestBodyBuilder().put("image", image).put("source", userId).put("uid", streamerId).build();
            RetrofitNetwork.retrofitAPI.create(API.CheckApi.class).checkImage(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<CheckImageModule>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(CheckImageModule checkImageModule) {
                            if (HttpStatusHelp.isSuccess(checkImageModule)) {
                                // Passes only when getResponse() is an empty list. Any entry
                                // counts as a violation, which shows the toast and calls onError
                                // with the server message.
                                if (checkImageModule.getResponse().size() == 0) {
                                    if (listener != null) {
                                        listener.onSuccess();
                                    }
                                } else {
                                    ContextHelper.showToast(R.string.content_violation, Toast.LENGTH_LONG);
                                    if (listener != null) {
                                        listener.onError(checkImageModule.getMsg());
                                    }
                                }
                            } else {
                                if (listener != null) {
                                    listener.onError(checkImageModule.getMsg());
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (listener != null) {
                                listener.onError(e.getMessage());
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            listener.onError("");
        }

    }

    /**
     * Runs up to three checks in sequence: text[0] with userId[0], then the image array with
     * userId[1], then optionally text[1] with userId[2]. text must hold at least one entry and
     * userId at least two, or indexing throws before any request is sent. Each error is forwarded
     * unchanged and stops the chain.
     */
    public static void checkAll(String[] text, JSONArray image, String streamerId, ICheckAllListener listener, String... userId) {
        checkText(text[0], streamerId, userId[0], new ICheckTextListener() {
            @Override
            public void onSuccess() {
                // The image request starts only after the first text passes, so a text failure
                // never sends it.
                checkImage(image, streamerId, userId[1], new ICheckImageListener() {
                    @Override
                    public void onSuccess() {
                        // The second text is checked only when both it and its user id exist.
                        // Example: text {"hi","bio"} with userId {"a","b"} skips "bio" and
                        // succeeds after the image check; adding a third id "c" makes it check
                        // "bio" with "c".
                        if (text.length > 1 && userId.length > 2) {
                            checkText(text[1], streamerId, userId[2], new ICheckTextListener() {
                                @Override
                                public void onSuccess() {
                                    if (listener != null) {
                                        listener.onSuccess();
                                    }
                                }

                                @Override
                                public void onError(String error) {
                                    if (listener != null) {
                                        listener.onError(error);
                                    }
                                }
                            });
                        } else if (listener != null) {
                            listener.onSuccess();
                        }
                    }

                    @Override
                    public void onError(String error) {
                        if (listener != null) {
                            listener.onError(error);
                        }
                    }
                });
            }

            @Override
            public void onError(String error) {
                if (listener != null) {
                    listener.onError(error);
                }
            }
        });
    }

    /**
     * 新聊天内容审核
     * 只判断不修改
     */
    public static void checkChatText(String text, ICheckTextListener listener, CompositeDisposable compositeDisposable) {
        if (TextUtils.isEmpty(text)) {
            listener.onSuccess();
            return;
        }
        // Only the text is sent, with no user or streamer ids, and the request goes to
        // retrofitNewAPI rather than retrofitAPI.
        RequestBody requestBody = new RequestBodyBuilder().put("text", text).build();
        RetrofitNetwork.retrofitNewAPI.create(API.CheckApi.class).checkTextNew(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CheckTextNewModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adding the subscription to the caller's CompositeDisposable lets the
                        // caller cancel the request by disposing or clearing it. Once it is
                        // disposed, no further callbacks reach the listener.
                        if (compositeDisposable != null) {
                            compositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onNext(CheckTextNewModule checkTextModule) {
                        if (HttpStatusHelp.isSuccess(checkTextModule)) {
                            // Here isSuccess is the verdict. A rejection calls onError with the
                            // server message but, unlike checkText, shows no toast.
                            if (checkTextModule.isSuccess()) {
                                if (listener != null) {
                                    listener.onSuccess();
                                }
                            } else {
                                if (listener != null) {
                                    listener.onError(checkTextModule.getMsg());
                                }
                            }
                        } else {
                            if (listener != null) {
                                listener.onError(checkTextModule.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (listener != null) {
                            listener.onError(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 新聊天内容审核
     * 判断修改
     */
    public static void checkChatTextAndReplace(String text, ICheckTextReplaceListener listener, CompositeDisposable compositeDisposable) {
        if (TextUtils.isEmpty(text)) {
            // Empty or null text is passed back unchanged as the result.
            listener.onSuccess(text);
            return;
        }
        RequestBody requestBody = new RequestBodyBuilder().put("text", text).build();
        RetrofitNetwork.retrofitNewAPI.create(API.CheckApi.class).checkTextNewAndReplace(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CheckTextReplaceModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (compositeDisposable != null) {
                            compositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onNext(CheckTextReplaceModule checkTextModule) {
                        if (HttpStatusHelp.isSuccess(checkTextModule)) {
                            // On a successful reply the listener receives replaceString() in place
                            // of the original text, and no separate verdict is checked.
                            String s = checkTextModule.replaceString();
                            if (listener != null) {
                                listener.onSuccess(s);
                            }
                        } else {
                            if (listener != null) {
                                listener.onError(checkTextModule.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (listener != null) {
                            listener.onError(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * ICheckTextListener, ICheckImageListener and ICheckAllListener have the same shape; they
     * differ only in which method accepts them.
     */
    public interface ICheckTextListener {
        void onSuccess();

        void onError(String error);
    }

    public interface ICheckImageListener {
        void onSuccess();

        void onError(String error);
    }

    public interface ICheckAllListener {
        void onSuccess();

        void onError(String error);
    }

    /**
     * onSuccess carries the text to use: the original when it was empty, otherwise the text
     * returned by the server.
     */
    public interface ICheckTextReplaceListener {
        void onSuccess(String text);

        void onError(String error);
    }
}
