/*
 * Hands out BaseViewModel instances from a process-wide singleton. It picks the ViewModelProvider
 * in a fixed order: the activity provider set by initProvider, then a given store owner, then the
 * current FragmentActivity.
 */
package com.daltador.alive.mvvm;

import android.app.Activity;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.daltador.alive.help_classes.ContextHelper;

/**
 * ViewModel使用帮助类（已经获取activity的viewModelProvider可直接用于获取此activity下包含的Fragment 及其他类的ViewModel，无须每次创建都绑定Fragment或Activity）
 */
public class ViewModelHelper {
    private static ViewModelHelper INSTANCE;

    private ViewModelProvider mMainProvider;

    public static ViewModelHelper getInstance() {
        if (null == INSTANCE) INSTANCE = new ViewModelHelper();
        return INSTANCE;
    }

    public void initProvider(AppCompatActivity owner) {
        mMainProvider = new ViewModelProvider(owner);
    }

    public <T extends BaseViewModel> T get(Class<T> clazz) {
        return get(clazz, null);
    }

    /**
     * Once initProvider has run, storeOwner is not consulted and every caller shares that
     * activity's instances. Null is returned only when there is no provider, no owner and no
     * FragmentActivity.
     */
    public <T extends BaseViewModel> T get(Class<T> clazz, @Nullable ViewModelStoreOwner storeOwner) {
        if (null != mMainProvider) {
            return mMainProvider.get(clazz);
        }
        if (null != storeOwner) {
            return new ViewModelProvider(storeOwner).get(clazz);
        }
        Activity activity = ContextHelper.getApplication().getCurrentActivity();
        if (activity instanceof FragmentActivity) {
            return new ViewModelProvider((FragmentActivity) activity).get(clazz);
        }
        return null;
    }
}
