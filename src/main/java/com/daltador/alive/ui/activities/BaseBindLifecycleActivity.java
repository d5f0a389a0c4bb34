/*
 * Makes onInitialize final, so subclasses set up their screen only in initView. By the time
 * initView runs, bindingView is built and already set as the content view. The binding class is
 * the first generic argument of the concrete subclass, and reflection calls its static
 * inflate(LayoutInflater).
 */
package com.daltador.alive.ui.activities;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import com.daltador.alive.entities.profile.IHPAccountEnvironment;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 通过反射调用 VB 的 inflate 方法创建布局的 Activity 基类
 * VB 是对应布局的 ViewBinding
 */
public abstract class BaseBindLifecycleActivity<VB extends ViewBinding> extends HPLifecycleActivityBase {

    protected VB bindingView;

    @Override
    protected final void onInitialize(Bundle savedInstanceState, IHPAccountEnvironment environment) {

        // 取子类声明的 VB 类型
        Type superclass = getClass().getGenericSuperclass(); // 获取父类
        // getGenericSuperclass returns a ParameterizedType only when the concrete class directly
        // extends this base with its binding type filled in. For a class one level further down,
        // the cast fails with ClassCastException.
        Class viewBindClass = (Class) ((ParameterizedType) superclass).getActualTypeArguments()[0];

        try {
            Method method = viewBindClass.getDeclaredMethod("inflate", LayoutInflater.class);
            // The target is null because the generated inflate method is static.
            bindingView = (VB) method.invoke(null, getLayoutInflater());
            setContentView(bindingView.getRoot());

            initView();
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            // When reflection fails, the exception is only printed. No content view is set and
            // initView is not called.
            e.printStackTrace();
        }
    }


    protected abstract void initView();


}
