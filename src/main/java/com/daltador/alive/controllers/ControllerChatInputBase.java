/*
 * Serves as the abstract base for chat input controls, holding the context, HUD root view and
 * keyboard holder given at construction. Subclasses supply the view, type and show/hide handling,
 * and may override the no-op back, outside-click and keyboard hooks. A static bottom value is
 * shared by all instances.
 */
package com.daltador.alive.controllers;

import android.content.Context;
import android.view.View;

import com.daltador.alive.common.help_classes.IKeyboardHolder;
import com.daltador.alive.common.ui.controls.HudRootView;
import com.daltador.alive.entities.Common;
import com.daltador.alive.help_classes.ContextHelper;

public abstract class ControllerChatInputBase
{
    private IKeyboardHolder _keyboardHolder;
    protected Context _context;
    protected HudRootView _viewHud;
    /**
     * Shared across all instances and stays 0 until setBottom is given a nonzero value.
     */
    private static int Bottom;

    public static void setBottom(int bottom)
    {
        // Only the first nonzero value is stored; later calls are ignored, and a call with 0
        // leaves it unset.
        if (Bottom == 0)
        {
            Bottom = bottom;
        }
    }

    ControllerChatInputBase(Context context, HudRootView viewHud, IKeyboardHolder keyboardHolder)
    {
        _context = context;
        _viewHud = viewHud;
        _keyboardHolder = keyboardHolder;
    }

    protected IKeyboardHolder getKeyboardHolder()
    {
        return _keyboardHolder;
    }

    protected Context getContext()
    {
        // Falls back to the application context when none was passed in.
        return _context == null ? ContextHelper.getApplicationContext() : _context;
    }

    public void calculateLayoutParams()
    {
    }

    public abstract View getView();

    public boolean onClickBack()
    {
        // Returns false by default, meaning the back press was not handled.
        return false;
    }

    public abstract Common.EChatInputControl getType();

    public abstract void onHide();

    public abstract void onShow(Object arg);

    public void onClickOutside()
    {
    }

    public void onKeyboardShow()
    {
    }

    public void onKeyboardHide()
    {
    }

    public void onKeyboardHeightChanged(int height)
    {
    }
}
