/*
 * Tracks the soft keyboard for the window that holds a given view and reports it to registered
 * listeners. On every global layout pass of the root view, a lambda subtracts the bottom of the
 * visible window frame from the display height. It stores that gap as the keyboard height and sets
 * the state to SHOWN or HIDDEN against a dimension threshold. It then calls the state notification
 * and then the height notification. The view is held weakly, so once it is collected, layout
 * passes and the show and hide calls do nothing. showKeyboard and hideKeyboard go straight to the
 * input method service and leave the stored state alone; it changes only on the next layout pass.
 */
package com.daltador.alive.ui.controls;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.daltador.alive.common.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.IKeyboardHolder;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.common.ui.controls.ControlKeyboardDetector;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class KeyboardObserver implements IKeyboardHolder
{
    //region Fields

    private WeakReference<View> _viewReference;
    /**
     * Starts as HIDDEN and is rewritten on each layout pass; it is read through getKeyboardState.
     */
    private ControlKeyboardDetector.EKeyboardState _currentKeyboardState;
    private List<ControlKeyboardDetector.IControlKeyboardDetectorListener> _keyboardListeners;
    /**
     * Never negative, because the layout pass clamps a negative gap to zero.
     */
    private int _keyboardHeight;

    //endregion

    //region Constructors

    public KeyboardObserver(View view)
    {
        _currentKeyboardState = ControlKeyboardDetector.EKeyboardState.HIDDEN;
        _keyboardListeners = new ArrayList<>();
        _viewReference = new WeakReference<>(view);
        // Attached to the root view's tree, so it fires on layout changes anywhere in the window,
        // including the resize when the keyboard opens.
        view.getRootView().getViewTreeObserver().addOnGlobalLayoutListener(() ->
        {
            View rootView = _viewReference.get();
            if (rootView == null)
            {
                return;
            }

            try
            {
                Point size = new Point();
                // The window manager is reached through the Activity. If the context chain has no
                // Activity, the pass is skipped and the state and height keep their old values.
                Activity activity = getActivity(rootView.getContext());
                if (activity == null)
                {
                    return;
                }
                activity.getWindowManager().getDefaultDisplay().getSize(size);
                Rect r = new Rect();
                rootView.getRootView().getWindowVisibleDisplayFrame(r);
                // This is the part of the display below the visible frame. Example: a display
                // height of 1920 and a frame bottom of 1200 give 720. A frame bottom past the
                // display height gives a negative number, which is stored as 0.
                int keyboardHeight = size.y - r.bottom;
                _keyboardHeight = keyboardHeight > 0 ? keyboardHeight : 0;
                // The raw, unclamped gap is compared with the threshold, so any gap at or below
                // that dimension still counts as HIDDEN.
                if (keyboardHeight > ContextHelper.getResources().getDimensionPixelSize(R.dimen.keyboard_step_visibility))
                {
                    _currentKeyboardState = ControlKeyboardDetector.EKeyboardState.SHOWN;
                    // Runs on every layout pass, not only when the state flips, so listeners can
                    // get repeated show or hide calls.
                    notifyKeyboardStateChanged();
                }
                else
                {
                    _currentKeyboardState = ControlKeyboardDetector.EKeyboardState.HIDDEN;
                    notifyKeyboardStateChanged();
                }
                notifyKeyboardHeightChanged();
            }
            catch (Exception ex)
            {
                LogWriter.e(ex);
            }
        });
    }

    /**
     * Walks the ContextWrapper chain through getBaseContext until it finds an Activity. It returns
     * null once the chain reaches a context that is not a wrapper.
     */
    private Activity getActivity(Context context)
    {
        while (context instanceof ContextWrapper)
        {
            if (context instanceof Activity)
            {
                return ((Activity) context);
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    //endregion

    //region Getters & setters

    @Override
    public ControlKeyboardDetector.EKeyboardState getKeyboardState()
    {
        return _currentKeyboardState;
    }

    @Override
    public void addKeyboardListener(ControlKeyboardDetector.IControlKeyboardDetectorListener listener)
    {
        // Duplicates are ignored, so a listener is called once per notification however often it
        // is added.
        if (!_keyboardListeners.contains(listener))
        {
            _keyboardListeners.add(listener);
        }
    }

    @Override
    public void removeKeyboardListener(ControlKeyboardDetector.IControlKeyboardDetectorListener listener)
    {
        _keyboardListeners.remove(listener);
    }

    @Override
    public int getKeyboardHeight()
    {
        return _keyboardHeight;
    }

    //endregion

    //region Public methods

    @Override
    public void showKeyboard()
    {
        View view = _viewReference.get();
        if (view == null)
        {
            return;
        }
        // Focus is requested first because the input method attaches to the focused view.
        view.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null)
        {
            inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_FORCED);
        }
    }

    @Override
    public void hideKeyboard()
    {
        View view = _viewReference.get();
        if (view == null)
        {
            return;
        }

        hideKeyboard(view);
    }

    /**
     * Static, so any view's keyboard can be hidden without an observer. It uses the view's window
     * token, which is null while the view is not attached to a window.
     */
    public static void hideKeyboard(View view)
    {
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null)
        {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    //endregion

    //region Private methods

    private void notifyKeyboardHeightChanged()
    {
        // Listeners are called in insertion order with the clamped height.
        synchronized (this)
        {
            for (int i = 0; i < _keyboardListeners.size(); i++)
            {
                ControlKeyboardDetector.IControlKeyboardDetectorListener listener = _keyboardListeners.get(i);
                if (listener != null)
                {
                    listener.onKeyboardHeightChanged(_keyboardHeight);
                }
            }
        }
    }

    private void notifyKeyboardStateChanged()
    {
        synchronized (this)
        {
            // Iterates from the end so that remove(i) on a null entry does not shift the indexes
            // still to be visited.
            for (int i = _keyboardListeners.size() - 1; i >= 0; i--)
            {
                ControlKeyboardDetector.IControlKeyboardDetectorListener listener = _keyboardListeners.get(i);
                if (listener == null)
                {
                    _keyboardListeners.remove(i);
                    continue;
                }
                switch (_currentKeyboardState)
                {
                    case HIDDEN:
                        listener.onKeyboardHide();
                        break;

                    case SHOWN:
                        listener.onKeyboardShow();
                        break;
                }
            }
        }
    }

    //endregion

}
