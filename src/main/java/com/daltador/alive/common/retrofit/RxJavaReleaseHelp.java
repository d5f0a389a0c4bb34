/*
 * Process-wide holder that gathers Disposables into one lazily created CompositeDisposable so they
 * can be cancelled together.
 */
package com.daltador.alive.common.retrofit;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 管理RxJava订阅的解除绑定
 */

public class RxJavaReleaseHelp {

    static RxJavaReleaseHelp _help;

    public static RxJavaReleaseHelp getInstance() {
        if (_help == null) {
            _help = new RxJavaReleaseHelp();
        }
        return _help;
    }

    private CompositeDisposable _compositeDisposable;

    public void add(Disposable disposable) {
        if (_compositeDisposable == null) {
            _compositeDisposable = new CompositeDisposable();
        }
        _compositeDisposable.add(disposable);
    }

    /**
     * 清除所有订阅并重置单例
     */
    public void release() {
        // clear disposes every collected subscription; nulling _help then makes the next
        // getInstance build a fresh helper with no composite.
        if (_compositeDisposable != null) {
            _compositeDisposable.clear();
        }
        _help = null;
    }

}
