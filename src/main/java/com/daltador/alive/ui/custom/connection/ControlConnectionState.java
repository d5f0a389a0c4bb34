/*
 * Shows the chat connection banner as a LinearLayout whose content is rebuilt for each hidden,
 * loading, connecting or error state. All decision logic lives in one static ConnectStateHolder
 * shared by every panel and created on first use; each panel forwards lifecycle and state calls to
 * it and gets back showState, countdown text, auto retry and connection-loss callbacks. The holder
 * only talks to the panel last passed to onResume, so a panel must be resumed before it shows
 * anything. Retry requests and loss changes reach the screen through the optional
 * IConnectionCallback listener.
 */
package com.daltador.alive.ui.custom.connection;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;

public class ControlConnectionState extends LinearLayout implements View.OnClickListener {
    /**
     * Static and shared by all panels: true when the last applied state was anything other than
     * HIDDEN.
     */
    public static boolean IsLastStateShowed;

    public enum EShowState {
        HIDDEN, CONNECTING, LOADING, ERROR
    }

    public interface IConnectionCallback {
        void onClickRetry();

        void onAutoRetry();

        void onConnectionLossChanged(boolean isExecuting);
    }

    /**
     * Lazily created and never replaced; the static reset clears its state without discarding it.
     */
    private static ConnectStateHolder Executor;

    private ConnectStateHolder getExecutor() {
        if (Executor == null) {
            Executor = new ConnectStateHolder();
        }

        return Executor;
    }

    public static void reset() {
        if (Executor != null) {
            Executor.reset();
        }
    }

    private IConnectionCallback _listener;

    public ControlConnectionState(Context context) {
        super(context);
    }

    public ControlConnectionState(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ControlConnectionState(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void onResume(IHPAccountEnvironment accountEnvironment) {
        // Binds this panel as the holder's display target, replacing whichever panel was bound
        // before.
        getExecutor().onResume(accountEnvironment, this);
    }

    public void onPause() {
    }

    public void setListener(IConnectionCallback listener) {
        _listener = listener;
    }

    public void setHasMore(boolean isNeed) {
        getExecutor().setShowMore(isNeed);
    }

    public void setConnectState(int state) {
        getExecutor().setConnectState(state);
    }

    public boolean isExecutingConnectionLoss() {
        return getExecutor().isExecutingConnectionLoss();
    }

    void showState(EShowState state) {
        // Each branch removes the previous children before inflating, so only one state layout is
        // ever attached; offline mode swaps the background and, for ERROR, the layout.
        switch (state) {
            case HIDDEN:
                IsLastStateShowed = false;
                removeAllViews();
                setVisibility(GONE);
                break;
            case LOADING: {
                IsLastStateShowed = true;
                removeAllViews();
                setVisibility(VISIBLE);

                if (ContextHelper.getApplication().isOfflineMode()) {
                    setBackgroundResource(R.drawable.skin_chat_panel_state_offline);
                } else {
                    setBackgroundResource(R.drawable.skin_chat_panel_state_loading);
                }

                View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_chatstateloading, null);
                TextView txtView = view.findViewById(R.id.txt);
                txtView.setText(getContext().getString(R.string.loading));
                addView(view, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                break;
            }
            case ERROR: {
                IsLastStateShowed = true;
                removeAllViews();
                setVisibility(VISIBLE);
                int layoutId;
                if (ContextHelper.getApplication().isOfflineMode()) {
                    layoutId = R.layout.layout_chatstateoffline;
                    setBackgroundResource(R.drawable.skin_chat_panel_state_offline);
                } else {
                    layoutId = R.layout.layout_chatstateerror;
                    setBackgroundResource(R.drawable.skin_chat_panel_state_error);
                }

                View view = LayoutInflater.from(getContext()).inflate(layoutId, null);
                view.findViewById(R.id.btnRetry).setOnClickListener(this);
                addView(view, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                break;
            }
            case CONNECTING: {
                IsLastStateShowed = true;
                removeAllViews();
                setVisibility(VISIBLE);

                if (ContextHelper.getApplication().isOfflineMode()) {
                    setBackgroundResource(R.drawable.skin_chat_panel_state_offline);
                } else {
                    setBackgroundResource(R.drawable.skin_chat_panel_state_loading);
                }

                View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_chatstateloading, null);
                TextView txtView = view.findViewById(R.id.txt);
                txtView.setText(getContext().getString(R.string.connecting));
                addView(view, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                break;
            }
        }
    }

    void setReconnectingText(String format) {
        // The countdown view exists only if the inflated error or offline layout contains it, so
        // this is a no-op in other states.
        View view = findViewById(R.id.txtReconnecting);
        if (view != null) {
            TextView txtView = (TextView) view;
            txtView.setText(format);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnRetry) {
            // The countdown is cleared even without a listener, but the forced CONNECTING state
            // and retry only happen when a listener is set.
            getExecutor().stopReconnectingCounter();
            if (_listener != null) {
                // Forced so the sticky ERROR state is replaced by CONNECTING.
                getExecutor().setState(EShowState.CONNECTING, true);
                _listener.onClickRetry();
            }
        }
    }

    void notifyConnectionLossChanged(boolean isExecuting) {
        if (_listener != null)
            _listener.onConnectionLossChanged(isExecuting);
    }

    void onAutoRetry() {
        // Without a listener the auto retry is dropped and the panel keeps its current state.
        if (_listener != null) {
            getExecutor().setState(EShowState.CONNECTING, true);
            _listener.onAutoRetry();
        }
    }
}
