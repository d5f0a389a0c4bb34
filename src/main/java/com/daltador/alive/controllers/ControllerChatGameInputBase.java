package com.daltador.alive.controllers;

import android.content.Context;
import android.view.View;

import com.daltador.alive.common.help_classes.IKeyboardHolder;
import com.daltador.alive.common.ui.controls.HudRootView;
import com.daltador.alive.entities.Common;
import com.daltador.alive.help_classes.ContextHelper;

/**
 * Base class for chat game input controllers
 */
public abstract class ControllerChatGameInputBase implements IControllerInputBase
{
    protected Context _context;
    protected HudRootView _viewHud;
    private IKeyboardHolder _keyboardHolder;
    /**
     * Shared by all instances. The first non-zero value sticks, so passing 0 leaves it open to be
     * set later.
     */
    private static int Bottom;

    /**
     * Sets bottom if not done yet
     *
     * @param bottom bottom coordinate
     */
    public static void setBottom(int bottom)
    {
        if(Bottom == 0)
            Bottom = bottom;
    }

    /**
     * Base constructor for the class
     *
     * @param context       main context
     * @param viewHud       the root view
     * @param keyboardHolder related to the root view
     */
    protected ControllerChatGameInputBase(Context context, HudRootView viewHud, IKeyboardHolder keyboardHolder)
    {
        _context = context;
        _viewHud = viewHud;
        _keyboardHolder = keyboardHolder;
    }

    /**
     * No-op defaults for subclasses to override.
     */
    public void onClickOutside()
    {
    }

    public void onKeyboardShow()
    {
    }

    public void onKeyboardHide()
    {
    }

    public void onKeyboardHeightChanged(int newKeyboardHeight)
    {
    }

    protected IKeyboardHolder getKeyboardHolder()
    {
        return _keyboardHolder;
    }

    protected Context getContext()
    {
        // Falls back to the application context when none was given.
        return _context == null ? ContextHelper.getApplicationContext() : _context;
    }

    public void calculateLayoutParams()
    {
    }

    @Override
    public boolean onClickBack()
    {
        // By default the back press is not consumed.
        return false;
    }

    public abstract View getView();

    public abstract Common.EChatGameInputControl getType();

    public abstract void onShow(boolean ifShow, Object param);

    public abstract void onHide();
}
