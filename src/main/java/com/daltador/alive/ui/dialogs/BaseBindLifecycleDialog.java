/*
 * Builds the dialog's view from a ViewBinding class instead of a layout id. onCreateView reads the
 * concrete generic argument VB, calls its static inflate(LayoutInflater, ViewGroup, boolean) by
 * reflection, stores the result in bindingView and returns its root. The view-taking initControls
 * hook is sealed and forwards to a no-argument one, because subclasses reach their controls
 * through bindingView.
 */
package com.daltador.alive.ui.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;

public abstract class BaseBindLifecycleDialog<VB extends ViewBinding> extends BaseLifecycleDialog {

    protected VB bindingView;

    @Override
    protected final int getLayoutId() {
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 通过泛型参数反射调用 ViewBinding 的静态 inflate 方法
        Class clazz = (Class) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            Method method = clazz.getDeclaredMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            // The container is passed with attachToParent false; the fragment adds the returned
            // root itself.
            bindingView = (VB) method.invoke(null, getLayoutInflater(), container, false);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
        }
        return bindingView.getRoot();
    }

    @Override
    protected final void initControls(View view) {
        initControls();
    }

    protected abstract void initControls();

}
