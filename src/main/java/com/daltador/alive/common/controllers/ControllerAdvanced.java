/*
 * Base class for controllers that inflate one layout resource on demand and hold a typed model
 * plus its list position. getView builds the view once, tags it with this controller, then runs
 * the loadControls and initControls hooks in that order. setModel runs beforeSetModel with the old
 * model, stores the new model and position, then runs afterSetModel, so subclasses only override
 * the hooks they need.
 */
package com.daltador.alive.common.controllers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.daltador.alive.common.models.IModelPrototype;

/**
 * 定义一些控制器公用属性和方法
 *
 * @param <T>
 */
public abstract class ControllerAdvanced<T> implements IControllerPrototype {

    /**
     * Layout resource id given to the constructor and inflated by getView.
     */
    protected int _viewId;
    protected View _view;
    protected LayoutInflater _inflater;
    protected Context _context;
    protected T _model;  //数据源
    protected int _positionInList; //RecyclerView中的索引号

    /**
     * 构造函数
     *
     * @param context
     * @param viewId
     */
    public ControllerAdvanced(Context context, int viewId) {
        _context = context;
        _viewId = viewId;
    }

    /**
     * 取View
     *
     * @return
     */
    @Override
    public View getView() {
        // The view is built only on the first call and reused afterwards, so loadControls and
        // initControls run once per controller even if getView is called many times.
        if (_view == null) {
            _inflater = LayoutInflater.from(_context);
            // Inflated with no parent, so the view is not attached to any container here.
            _view = _inflater.inflate(_viewId, null);

            // 与数据绑定
            _view.setTag(this);

            // 加载控件引用
            loadControls();

            // 控件初始化
            initControls();
        }

        return _view;
    }

    /**
     * 设置数据
     *
     * @param model
     * @param positionInList
     */
    @Override
    public void setModel(IModelPrototype model, int positionInList) {
        // 先以旧数据回调
        beforeSetModel(_model);

        // 更新数据及Index
        _model = (T) model;
        // The position is stored before afterSetModel runs, so an override can read
        // _positionInList as well as the new model.
        _positionInList = positionInList;
        afterSetModel((T) model);
    }

    /**
     * 取数据
     *
     * @return
     */
    public T getModel() {
        return _model;
    }

    ///////////////////////////////////////////////////////////////////
    // 供子类实现的方法
    ///////////////////////////////////////////////////////////////////

    /**
     * 子类如有控件引用，请在此函数内实例化
     */
    protected void loadControls() {

    }

    /**
     * 子类如需控件初始化，请在此函数内初始化
     */
    protected void initControls() {

    }

    /**
     * 当Model被更新后，除了调用此方法以外，如果需要控件显示数据，需要在此执行方法内更新数据
     *
     * @param newModel
     */
    protected void afterSetModel(T newModel) {

    }

    /**
     * Receives the model being replaced, which is null on the first setModel call.
     */
    protected void beforeSetModel(T oldModel) {

    }
}
