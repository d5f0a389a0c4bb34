/*
 * Detects a burst of clicks on one view: the first click opens a delayMS window, each further
 * click inside it counts down and reports the remaining count, and reaching zero fires completion
 * and resets.
 */
package com.daltador.alive.common.help_classes;

import android.view.View;

public class MultiClicker implements View.OnClickListener {
    public static class Listener {
        public void onClickComplete(View clickedView) {}

        public void onClickNum(View clickedView, int numOfClicks) {}
    }

    public MultiClicker(View clickableView, Listener clickListener, int delayMS, int numOfClicks) {
        _clickableView = clickableView;
        _listener = clickListener;
        _clickDelay = delayMS;
        _clickCount = numOfClicks;

        _clickableView.setOnClickListener(this);
    }

    @Override
    public void onClick(View clickedView) {
        if (clickedView.getId() != _clickableView.getId()) return;

        // The window is measured from the first click only, since _lastClickTime is set just in
        // the else branch.
        if (_lastClickTime + _clickDelay > System.currentTimeMillis()) {
            int currClickCount = --_clickNum;
            if (_listener != null) {
                _listener.onClickNum(clickedView, currClickCount);

                if (_clickNum <= 0) {
                    _lastClickTime = 0;
                    _listener.onClickComplete(clickedView);
                }
            }
        } else {
            _lastClickTime = System.currentTimeMillis();
            // Example: numOfClicks 3 gives 2 here, and two more quick clicks report 1 then 0 and
            // complete.
            _clickNum = _clickCount - 1;
        }
    }

    private long _lastClickTime = 0;
    private int _clickNum = 0;
    private final long _clickDelay;
    private final int _clickCount;
    private final View _clickableView;
    private final Listener _listener;
}
