/*
 * Decides which connection banner to show for the chat and runs an automatic reconnect countdown
 * whose wait grows with each failed attempt. One instance is shared by every panel and holds the
 * service state, the shown state, the attempt counter and the countdown start time; the last two
 * are persisted in user settings. onResume binds an account environment and a panel, and onPause
 * unbinds them, so panel and environment calls are skipped while paused. Shown-state changes flow
 * through setState, which keeps ERROR sticky and starts the 500 ms tick loop that ends in an auto
 * retry through the panel.
 */
package com.daltador.alive.ui.custom.connection;

import android.os.Handler;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ReceiverConnectivity;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.config.AppConfig;
import com.daltador.alive.help_classes.config.UserConfig;
import com.daltador.alive.ui.custom.connection.ControlConnectionState.EShowState;

class ConnectStateHolder implements ReceiverConnectivity.IConnectivityListener {

    /**
     * Raw service state: setConnectState treats 1 as connected and 2 as failed; reset returns it
     * to 0.
     */
    private int _serviceState = 0;
    private EShowState _showState = EShowState.HIDDEN;

    private static final long MIN_RECONNECTING_TIME = 10 * 1000;
    private static final long MAX_RECONNECTING_TIME = 30 * 1000;
    private static final long STEP_RECONNECTING_TIME = 5 * 1000;

    private static final long MIN_RECONNECTING_TIME_OFFLINE = 30 * 1000;
    private static final long MAX_RECONNECTING_TIME_OFFLINE = 60 * 1000;
    private static final long STEP_RECONNECTING_TIME_OFFLINE = 10 * 1000;

    /**
     * Used twice: as the pause length after which onResume resets everything, and as the grace
     * period after a connect starts before CONNECTING may appear.
     */
    private static final long RESET_TIME_DELAY = 10 * 1000;

    private boolean _isShowMore;
    private Handler _handlerAutoReconnecting = new Handler();
    private Handler _handlerShowDelay = new Handler();
    private Runnable _autoReconnectingTick = new Runnable() {
        @Override
        public void run() {
            onReconnectingTick();
        }
    };
    private IHPAccountEnvironment _currentEnvironment;
    /**
     * Guards the show-delay runnable, so a delay cancelled by clearing this flag does nothing even
     * if it still fires.
     */
    private boolean _executeShowDelay;
    private Runnable _showDelayTick = new Runnable() {
        @Override
        public void run() {
            if (_executeShowDelay) {
                _executeShowDelay = false;
                checkShowStateControl();
            }
        }
    };

    private ControlConnectionState _currentControlStates;
    private int _reconnectCounter;
    private long _startAutoReconnectingTime;
    private long _currentReconnectingInterval;
    private boolean _executeConnectionLoss;
    /**
     * Time of the last onPause, or 0 once onResume has used it.
     */
    private long _lastShowTime;

    ConnectStateHolder() {
        // Restores the attempt count and countdown start time persisted by an earlier instance, so
        // backoff continues across recreation.
        _reconnectCounter = AppConfig.getInstance().getSettingsUser().getChatReconnectingAttempt();
        _startAutoReconnectingTime = AppConfig.getInstance().getSettingsUser().getChatStartAutoReconnectingTime();

        ReceiverConnectivity.INSTANCE.addListener(this);
    }

    public void onResume(IHPAccountEnvironment accountEnvironment, ControlConnectionState states) {
        _currentEnvironment = accountEnvironment;
        _currentControlStates = states;
        if (_currentControlStates == null)
            return;

        long curTime = System.currentTimeMillis();
        // Resets after a pause longer than 10 s, or when the clock moved backwards, but never
        // while ERROR is showing, so the countdown survives a short trip away.
        if (_lastShowTime != 0 && (_lastShowTime > curTime || _lastShowTime + RESET_TIME_DELAY < curTime) && _showState != EShowState.ERROR) {
            reset();
        } else {
            _lastShowTime = 0;
        }

        _isShowMore = false;

        updateServiceState();

        // ERROR is re-pushed to the new panel and the tick restarts the countdown text; other
        // states are recomputed from scratch.
        if (_showState == EShowState.ERROR) {
            _currentControlStates.showState(_showState);
            onReconnectingTick();
        } else {
            checkShowStateControl();
        }
    }

    public void onPause() {
        _currentEnvironment = null;
        _currentControlStates = null;

        _lastShowTime = System.currentTimeMillis();
    }

    /**
     * Requires a bound environment; a non-positive or absent start duration or no user config
     * means nothing is in progress, so the banner is force-hidden.
     */
    private void checkShowStateControl() {
        if (_currentEnvironment == null) return;

        if (_serviceState != 1) {
            long connectDuration = _currentEnvironment.getChatApiClient().getConnectionState().getStartDuration();
            UserConfig cfg = _currentEnvironment.getUserConfig();

            if (connectDuration < 0 || cfg == null) {
                setState(EShowState.HIDDEN, true);
                return;
            }

            boolean loaded = cfg.isChatsLoaded();
            // Once chats are loaded the banner waits until 10 s after the connect began; for
            // example a 4000 ms duration hides it and rechecks after 6000 ms. Before loading, or
            // in developer mode, it shows at once.
            long delay = loaded ? RESET_TIME_DELAY - connectDuration : 0;
            if (delay > 0 && !AppConfig.getInstance().getSettingsDeveloper().isDeveloperMode()) {
                setState(EShowState.HIDDEN, false);
                _executeShowDelay = true;
                _handlerShowDelay.postDelayed(_showDelayTick, delay);
            } else {
                _executeShowDelay = false;
                setState(loaded ? EShowState.CONNECTING : EShowState.LOADING, false);
            }
        } else {
            setState(EShowState.HIDDEN, true);
        }
    }

    private void updateServiceState() {
        // Needs a non-null environment; only a change to 1 clears the countdown and the
        // connection-loss flag.
        int state = _currentEnvironment.getChatApiClient().getConnectionState().getServiceState();
        if (_serviceState != state) {
            _serviceState = state;

            if (_serviceState == 1) {
                stopReconnectingCounter();
                setExecutingConnectionLoss(false);
                _showState = EShowState.HIDDEN;
            }
        }
    }

    /**
     * State 1 hides the banner unless show-more is active, in which case setShowMore picks LOADING
     * or HIDDEN; state 2 raises ERROR; other values only store the state.
     */
    void setConnectState(int state) {
        _serviceState = state;

        if (_serviceState == 1) {
            stopReconnectingCounter();
            setExecutingConnectionLoss(false);
            _showState = EShowState.HIDDEN;

            if (_isShowMore) {
                setShowMore(true);
            } else {
                setState(EShowState.HIDDEN, false);
            }
        } else if (_serviceState == 2) {
            setState(EShowState.ERROR, false);
        }
    }

    void setShowMore(boolean isNeed) {
        if (_currentEnvironment == null) return;
        _isShowMore = isNeed;

        // Acts only while connected; otherwise it just records the flag for later.
        if (_serviceState != 1) {
            return;
        }

        _executeShowDelay = false;
        UserConfig cfg = _currentEnvironment.getUserConfig();

        if (_isShowMore && cfg != null) {
            if (!cfg.isChatsLoaded()) {
                setState(EShowState.LOADING, false);
            } else {
                setState(EShowState.HIDDEN, false);
            }
        } else {
            setState(EShowState.HIDDEN, false);
        }
    }

    public void setState(EShowState state, boolean isForce) {
        if (_currentEnvironment != null)
            updateServiceState();

        // While ERROR is shown, a non-forced request for CONNECTING or HIDDEN is ignored as long
        // as a countdown start time is recorded; LOADING, ERROR, forced calls or no countdown
        // always apply.
        if (isForce || _showState != EShowState.ERROR || (state != EShowState.CONNECTING && state != EShowState.HIDDEN) || _startAutoReconnectingTime <= 0) {
            _showState = state;
        }

        if (_currentControlStates != null) {
            _currentControlStates.showState(_showState);
        }

        // Every ERROR apply marks connection loss and runs a tick; the tick removes pending
        // callbacks first, so repeated calls never stack loops.
        if (_showState == EShowState.ERROR) {
            setExecutingConnectionLoss(true);
            onReconnectingTick();
        }
    }

    /**
     * Clears the persisted counter and start time too, so the next ERROR starts with the shortest
     * wait.
     */
    void stopReconnectingCounter() {
        _handlerAutoReconnecting.removeCallbacks(_autoReconnectingTick);
        _reconnectCounter = 0;
        AppConfig.getInstance().getSettingsUser().setChatReconnectingAttempt(_reconnectCounter);

        _startAutoReconnectingTime = 0;
        AppConfig.getInstance().getSettingsUser().setChatStartAutoReconnectingTime(_startAutoReconnectingTime);
    }

    /**
     * The loop only continues while ERROR is shown; in any other state this just cancels the
     * pending tick.
     */
    private void onReconnectingTick() {
        _handlerAutoReconnecting.removeCallbacks(_autoReconnectingTick);

        if (_showState == EShowState.ERROR) {
            if (_startAutoReconnectingTime == 0) {
                _startAutoReconnectingTime = System.currentTimeMillis();
                AppConfig.getInstance().getSettingsUser().setChatStartAutoReconnectingTime(_startAutoReconnectingTime);

                boolean isOffline = ContextHelper.getApplication().isOfflineMode();
                long from = isOffline ? MIN_RECONNECTING_TIME_OFFLINE : MIN_RECONNECTING_TIME;
                long to = isOffline ? MAX_RECONNECTING_TIME_OFFLINE : MAX_RECONNECTING_TIME;
                long step = isOffline ? STEP_RECONNECTING_TIME_OFFLINE : STEP_RECONNECTING_TIME;
                // Interval grows linearly with attempts and is capped: online with 3 attempts
                // gives 10000 + 5000*3 = 25000 ms, with 5 attempts 35000 is capped to 30000;
                // offline with 2 attempts gives 30000 + 10000*2 = 50000 ms.
                _currentReconnectingInterval = from + step * _reconnectCounter;
                if (_currentReconnectingInterval > to) _currentReconnectingInterval = to;
            }

            long tick = System.currentTimeMillis() - _startAutoReconnectingTime;
            if (tick >= _currentReconnectingInterval) {
                // Clearing the start time makes the next ERROR tick compute a fresh, longer
                // interval for the incremented attempt count.
                _startAutoReconnectingTime = 0;
                ++_reconnectCounter;
                AppConfig.getInstance().getSettingsUser().setChatStartAutoReconnectingTime(_startAutoReconnectingTime);
                AppConfig.getInstance().getSettingsUser().setChatReconnectingAttempt(_reconnectCounter);

                if (_currentControlStates != null) {
                    _currentControlStates.onAutoRetry();
                }
            } else {
                // Whole seconds left, rounded down, with 0 shown as 1 so the text never reads
                // zero.
                int seconds = (int) ((_currentReconnectingInterval - tick) / 1000);
                if (_currentControlStates != null) {
                    _currentControlStates.setReconnectingText(String.format(ContextHelper.getString(R.string.reconnecting_in_secconds), (seconds == 0 ? 1 : seconds)));
                }

                _handlerAutoReconnecting.postDelayed(_autoReconnectingTick, 500);
            }
        }
    }

    public void reset() {
        reset(false);
    }

    /**
     * Passing true keeps the connection-loss flag and skips its notification; exceptions are
     * logged rather than thrown.
     */
    public void reset(boolean isNotResetExecutingConnectionLoss) {
        try {
            _isShowMore = false;
            _executeShowDelay = false;
            _serviceState = 0;
            _showState = EShowState.HIDDEN;
            if (!isNotResetExecutingConnectionLoss) {
                setExecutingConnectionLoss(false);
            }
            stopReconnectingCounter();
            _handlerShowDelay.removeCallbacks(_showDelayTick);
        } catch (Exception e) {
            LogWriter.e(e);
        }
    }

    private void setExecutingConnectionLoss(boolean isExecuting) {
        if (isExecuting != _executeConnectionLoss) {
            _executeConnectionLoss = isExecuting;
            if(_currentControlStates != null) {
                _currentControlStates.notifyConnectionLossChanged(_executeConnectionLoss);
            }
        }
    }

    boolean isExecutingConnectionLoss() {
        return _executeConnectionLoss;
    }

    @Override
    public void onConnectStateChanged(boolean isConnected) {
        if (isConnected) {
            if (_executeConnectionLoss) {
                if (_currentControlStates != null && _showState == EShowState.ERROR) {
                    reset(true);
                    _currentControlStates.onAutoRetry();
                } else {
                    reset(true);
                }
            }
        }
    }
}
