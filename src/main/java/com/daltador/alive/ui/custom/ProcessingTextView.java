/*
 * Animates trailing dots after whatever text the view holds while it is shown. Attaching to a
 * window or any global layout starts a handler loop: each tick strips the existing dots, appends 0
 * to 3 new ones, then reposts itself 200 ms later. The loop stops at the first tick where the view
 * is no longer shown. The first layout pass with a nonzero width also widens the view once by a
 * dimension resource, so the growing suffix fits without reflowing. The handler, runnable and
 * _isRunningProcess flag are shared state, and only one tick is ever queued at a time.
 */
package com.daltador.alive.ui.custom;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.ContextHelper;

public class ProcessingTextView extends TextView implements ViewTreeObserver.OnGlobalLayoutListener {

    private static final int    MIN_DOTS_COUNT      = 0;
    private static final int    MAX_DOTS_COUNT      = 3;
    private static final int    PROCESS_DELAY     = 200;

    private boolean _isPreparedLayout;
    private boolean _isRunningProcess;

    private int _currentDotsCount = MAX_DOTS_COUNT;

    private final Handler  _updateHandler            = new Handler();
    private final Runnable _updateRunnable           = new Runnable()
    {
        @Override
        public void run()
        {
            // Checking visibility before counting lets a hidden view end the loop here instead of
            // queuing another tick.
            checkStopProcess();
            //---
            if ( _isRunningProcess )
            {
                // The count cycles 3 → 0 → 1 → 2 → 3, so "Loading" shows as "Loading ", "Loading
                // .", "Loading ..", "Loading ...".
                if ( _currentDotsCount == MAX_DOTS_COUNT )
                    _currentDotsCount = MIN_DOTS_COUNT;
                else
                    _currentDotsCount++;

                updateTextView();

                // Reposting from inside the tick is what keeps the animation going; without it
                // only one step would show.
                startProcessing();
            }
        }
    };

    private void updateTextView()
    {
        // Every '.' in the text is removed, not only the suffix, before the suffix is rebuilt. For
        // example "Loading ..." becomes "Loading".
        String text = getText().toString().replace(".", "").trim();

        // Add suffix
        StringBuilder builder = new StringBuilder(text);
        builder.append(" ");
        // One dot is added for each i below the current count. A count of 2 gives "Loading ..".
        for ( int i = 0; i < MAX_DOTS_COUNT; i++ )
            if ( _currentDotsCount > i )
                builder.append(".");

        setText(builder.toString());
    }

    public ProcessingTextView(Context context)
    {
        this(context, null);
    }

    public ProcessingTextView(Context context, AttributeSet attrs)
    {
        this(context, attrs, -1);
    }

    public ProcessingTextView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        //---
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        //---
        checkStartProcess();
    }

    private void checkStartProcess()
    {
        // The running flag stops layout passes from restarting an active loop. isShown() is false
        // until the view and all its ancestors are visible and attached.
        if ( !_isRunningProcess && isShown() )
        {
            updateTextView();
            //---
            startProcessing();
        }
    }

    private void startProcessing()
    {
        // Removing pending callbacks first means repeated starts never queue two ticks, which
        // would double the speed.
        _updateHandler.removeCallbacks(_updateRunnable);
        //---
        _isRunningProcess = true;
        _updateHandler.postDelayed(_updateRunnable, PROCESS_DELAY);
    }

    private void checkStopProcess()
    {
        if ( _isRunningProcess && !isShown() )
            stopProcessing();
    }

    private void stopProcessing()
    {
        _isRunningProcess = false;

        _updateHandler.removeCallbacks(_updateRunnable);
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
    }

    @Override
    public void onGlobalLayout()
    {
        // The flag makes the widening happen only once. The width check skips early layout passes
        // that still report 0. requestLayout() applies the new width.
        if ( !_isPreparedLayout && getWidth() > 0 )
        {
            _isPreparedLayout = true;
            //---
            getLayoutParams().width = (int) (getWidth() + ContextHelper.getApplicationContext().getResources()
                    .getDimension(R.dimen.indent_10));
            //---
            requestLayout();
        }
        //---
        checkStartProcess();
    }
}
