/*
 * The fragment version of the binding base. It builds its view through the subclass's ViewBinding
 * and routes the HPLifecycleFragment setup hooks to binding-based ones. getLayoutId is fixed to 0
 * and findViewById to null, so subclasses reach their views only through bindingView. The
 * inherited initControls(View) is forwarded to a no-argument initControls.
 */
package com.daltador.alive.ui.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import com.daltador.alive.mvp.contract.LiveLuckyBagSendConstract;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseBindLifecycleFragment<VB extends ViewBinding>
        extends HPLifecycleFragment implements LifecycleOwner {

    protected VB bindingView;
    private LiveLuckyBagSendConstract.Presenter mPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // 取子类声明的 VB 类型
        Type superclass = getClass().getGenericSuperclass(); // 获取父类
        // The same rule as the activity base applies: the concrete fragment must directly extend
        // this class, with its binding type as the first argument.
        Class viewBindClass = (Class) ((ParameterizedType) superclass).getActualTypeArguments()[0];

        try {
            // The three-argument inflate is used with attachToParent false, because the fragment
            // manager adds the returned root to the container itself.
            Method method = viewBindClass.getDeclaredMethod("inflate", LayoutInflater.class,ViewGroup.class,boolean.class);
            bindingView = (VB) method.invoke(null, getLayoutInflater(),container,false);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
        }
        return bindingView.getRoot();
    }

    protected abstract void initControls();


    /**
     * The inherited hook receives the root view, but subclasses read their views from bindingView,
     * so the argument is dropped.
     */
    @Override
    protected final void initControls(View view) {
        initControls();
    }

    @Deprecated
    @Override
    public final <T extends View> T findViewById(int id) {
        // Returns null for every id. Views are reached through bindingView instead.
        return null;
    }

    @Override
    protected final int getLayoutId() {
        // The layout comes from the binding, so no resource id is supplied.
        return 0;

    }
}
