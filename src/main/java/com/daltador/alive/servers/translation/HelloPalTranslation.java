/*
 * Posts text to a translation endpoint through Retrofit and reports the outcome to a callback.
 * getInstance creates one shared object on first use. translate builds a request body from the
 * message, the target language and a user id, runs the call on the RxJava io scheduler and
 * delivers the result on the Android main thread. The listener may be null, and every callback
 * checks it before use.
 */
package com.daltador.alive.servers.translation;

import android.text.TextUtils;

import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.TranslateModule;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class HelloPalTranslation {

    public interface ITranslateResult {
        void onSuccess(String result);

        void onFail(Throwable e);
    }

    private static HelloPalTranslation INSTANCE;

    public static HelloPalTranslation getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new HelloPalTranslation();
        }
        return INSTANCE;
    }

    public void translate(String message, String targetLanguage,
                          final ITranslateResult listener) {
        // Null or empty text fails at once with an "Empty" throwable, and no request is sent.
        if (TextUtils.isEmpty(message)) {
            if (listener != null) {
                listener.onFail(new Throwable("Empty"));
            }
            return;
        }
        String userId;
        // The user id comes from the chat environment. When there is no environment or its id is
        // empty, the numeric uid from HPChatContextHelper is sent as text instead.
        if (HPChatContextHelper.getInstance().getEnvironment() == null) {
            userId = "";
        } else {
            userId = HPChatContextHelper.getInstance().getEnvironment().getUserId();
        }
        if (TextUtils.isEmpty(userId)) {
            userId = String.valueOf(HPChatContextHelper.getInstance().getUid());
        }
        RequestBody requestBody = new RequestBodyBuilder()
                .put("text", message)
                .put("target", targetLanguage)
                .put("uid", userId)
                .build();

        RetrofitNetwork.retrofitAPI
                .create(API.TranslateApi.class)
                .translate(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TranslateModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(TranslateModule module) {
                        // A response rejected by the HttpStatusHelp check is reported through
                        // onFail with the server's message, not as a success.
                        if (HttpStatusHelp.isSuccess(module)) {
                            if (listener != null) {
                                listener.onSuccess(module.getText());
                            }
                        } else {
                            if (listener != null) {
                                listener.onFail(new Throwable(module.getMsg()));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (listener != null) {
                            listener.onFail(e);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
