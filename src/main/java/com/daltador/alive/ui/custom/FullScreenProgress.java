/*
 * Shows a full-screen progress dialog and hides it again, and measures how long the dialog has
 * been on screen. show(true) creates at most one dialog at a time and records its start time.
 * show(false) posts a hide to a Handler instead of dismissing at once, and a later show(true) can
 * cancel that hide. The dismiss listener clears the start time, so getShowTime reads 0 whenever no
 * dialog is up.
 */
package com.daltador.alive.ui.custom;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.View;

import com.daltador.alive.common.R;
import com.daltador.alive.common.ui.custom.IFullScreenProgress;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.DialogExtended;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.help_classes.LogWriter;

public class FullScreenProgress implements IFullScreenProgress{
    private Activity _activity;
    private DialogContainer _dialog;
    private DialogExtended.IOnKeyDownListener _onKeyDownListener;
    private long _startShowTime;
    private Handler _hideHandler;
    private Runnable _hideRunnable;
    /**
     * Used only by dialogs created after setStyle is called; a dialog already showing keeps its
     * style.
     */
    private int _style = R.style.dialogBackWhiteTransparency;

    public FullScreenProgress(Activity context) {
        _activity = context;
    }

    public FullScreenProgress(Activity context, DialogExtended.IOnKeyDownListener onKeyDownListener) {
        _activity = context;
        _onKeyDownListener = onKeyDownListener;
    }

    /**
     * Created lazily; the no-argument Handler binds to the looper of the thread that first calls
     * this, so hides run on that thread.
     */
    public Handler getHideHandler() {
        if (_hideHandler == null)
            _hideHandler = new Handler();
        return _hideHandler;
    }

    /**
     * A single cached instance, so removeCallbacks in show(true) can cancel a hide that is already
     * posted.
     */
    public Runnable getHideRunnable() {
        if (_hideRunnable == null) {
            _hideRunnable = new Runnable() {
                @Override
                public void run() {
                    try {
                        if (_dialog != null) {
                            _dialog.dismiss();
                            _dialog = null;
                        }
                    } catch (Exception e) {
                        LogWriter.e(e);
                    }
                }
            };
        }
        return _hideRunnable;
    }

    @Override
    public IFullScreenProgress setStyle(int style) {
        _style = style;
        return this;
    }

    @Override
    public long getShowTime() {
        // Elapsed time since the dialog appeared, for example started at 1000 ms and read at 1350
        // ms gives 350; 0 when not showing.
        return  _startShowTime > 0 ? (System.currentTimeMillis() - _startShowTime) : 0;
    }

    @Override
    public void show(boolean isShow) {
        // Delegates to the two-argument overload without a custom view.
        show(isShow, null);
    }
    @Override
    public void show(boolean isShow, View view) {
        try {
            if (isShow) {
                // A null handler means no hide was ever posted, so there is nothing to cancel and
                // no Handler needs creating.
                if (_hideHandler != null)
                    getHideHandler().removeCallbacks(getHideRunnable());
                // An existing dialog is reused, so repeated show(true) calls neither stack dialogs
                // nor reset the start time.
                if (_dialog == null && _activity != null) {
                    _startShowTime = System.currentTimeMillis();
                    _dialog = Dialogs.showHPProgressSprite(_activity, 3, _style, _onKeyDownListener, com.daltador.alive.R.layout.layout_progress_sprite, com.daltador.alive.R.id.progress, view);
                    _dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            // Runs on every dismiss, whatever its source, so getShowTime drops
                            // back to 0.
                            _startShowTime = 0;
                        }
                    });
                }
            } else if (_dialog != null) {
                // Deferred so that a show(true) arriving before the runnable runs removes it and
                // keeps the same dialog.
                getHideHandler().postDelayed(getHideRunnable(), 1);
            }
        } catch (Exception e) {
            LogWriter.e(e);
        }
    }
}
