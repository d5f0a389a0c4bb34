/*
 * Runs an RxJava Observable on the io scheduler and delivers its items on the Android main thread
 * through caller-supplied callbacks. All three overloads use the same pipeline. The Disposable
 * goes first to lifecycle, so the caller can cancel or collect it; then each emitted item goes to
 * doNext, and completion is ignored. They differ only in how errors are reported and whether an
 * extra callback fires on subscribe. The methods keep no state, and each call builds a new
 * anonymous Observer.
 */
package com.daltador.alive.common.retrofit;

import com.daltador.alive.common.help_classes.functions.Functions;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class HttpRepo {

    /**
     * Takes no error callback, so a failed stream ends without telling the caller. lifecycle must
     * be non-null because onSubscribe calls it without a check, while a null doNext just drops
     * items.
     */
    public static <T> void request(Observable<T> observable, Functions.IAction1<Disposable> lifecycle, Functions.IAction1<T> doNext) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<T>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // onSubscribe runs during subscribe on the calling thread, before any work
                        // is scheduled on io, so lifecycle gets the Disposable synchronously.
                        lifecycle.run(d);
                    }

                    @Override
                    public void onNext(T t) {
                        if (doNext != null) {
                            doNext.run(t);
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
     * Same as the first overload, but a non-null doError receives the Throwable on the main
     * thread.
     */
    public static <T> void request(Observable<T> observable, Functions.IAction1<Disposable> lifecycle, Functions.IAction1<T> doNext, Functions.IAction1<Throwable> doError) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<T>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        lifecycle.run(d);
                    }

                    @Override
                    public void onNext(T t) {
                        if (doNext != null) {
                            doNext.run(t);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (doError != null) {
                            doError.run(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Here doError learns only that a failure happened, without the Throwable, and doSubscribe
     * fires right after lifecycle on the thread that called request.
     */
    public static <T> void request(Observable<T> observable, Functions.IAction1<Disposable> lifecycle, Functions.IAction1<T> doNext, Functions.IAction doError, Functions.IAction doSubscribe) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<T>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        lifecycle.run(d);
                        if (doSubscribe != null) {
                            doSubscribe.run();
                        }
                    }

                    @Override
                    public void onNext(T t) {
                        if (doNext != null) {
                            doNext.run(t);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (doError != null) {
                            doError.run();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
