/*
 * Tracks whether a keyboard is showing for a sticker-enabled input and exposes that through
 * IKeyboardHolder. Keyboard events come from a ControlKeyboardDetector through the inner
 * ControlKeyboardDetectorHolder. The holder sets the text keyboard flag in the outer class and
 * relays show, hide and height events to its own listener list. Show, hide, pause and resume calls
 * pass through the holder to the detector, and each becomes a no-op when no detector was given.
 * The reported state is SHOWN when either keyboard flag is set, and listeners hear a show or hide
 * only when that combined state changes.
 */
package com.daltador.alive.controllers;

import android.widget.EditText;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.common.help_classes.IKeyboardHolder;
import com.daltador.alive.common.ui.controls.ControlKeyboardDetector;
import com.daltador.alive.common.ui.controls.ControlKeyboardDetector.EKeyboardState;
import com.daltador.alive.common.ui.controls.ControlKeyboardDetector.IControlKeyboardDetectorListener;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;

import java.util.ArrayList;

public class ControllerStickers implements IKeyboardHolder {
    public static final int STICKERS_TAB_NONE = 0;
    public static final int STICKERS_TAB_EMOJI = 1;
    public static final int STICKERS_TAB_RECENT = 2;

    private final ControlKeyboardDetectorHolder _internalKeyboardDetectorHolder;

    private final IHPAccountEnvironment _environment;

    /**
     * The combined state used by getKeyboardState and showKeyboard is the OR of these two flags;
     * the text flag is written by the holder's detector callbacks.
     */
    private boolean _isShowStickersKeyboard;
    private boolean _isShowTextKeyboard;

    /**
     * A null detector is allowed: the holder then skips every detector call and reports a keyboard
     * height of 0.
     */
    public ControllerStickers(IHPAccountEnvironment environment, FragmentManager sfm, ControlKeyboardDetector keyboardDetector, RecyclerView suggestsContainer) {
        _environment = environment;
        
        _internalKeyboardDetectorHolder = new ControlKeyboardDetectorHolder(keyboardDetector);
    }
    
    public boolean isKeyboardShow() {
        return _isShowStickersKeyboard || _isShowTextKeyboard;
    }

    /**
     * Lifecycle calls pass straight through to the detector when one exists.
     */
    public void resume() {
        _internalKeyboardDetectorHolder.resume();
    }

    public void pause() {
        _internalKeyboardDetectorHolder.pause();
    }

    // ---------------------------------------------------------------------------------------------
    // IKeyboardHolder
    // ---------------------------------------------------------------------------------------------
    @Override
    public EKeyboardState getKeyboardState() {
        return isKeyboardShow() ? EKeyboardState.SHOWN : EKeyboardState.HIDDEN;
    }

    @Override
    public void showKeyboard() {
        // Asks the detector for the keyboard only when neither keyboard is already showing.
        if (!_isShowTextKeyboard && !_isShowStickersKeyboard) {
            _internalKeyboardDetectorHolder.showKeyboard();
        }
    }

    /**
     * Hides any open keyboard; the result comes from executeHideKeyboard, which returns false in
     * every case.
     */
    public boolean onBackPress() {
        return executeHideKeyboard();
    }

    @Override
    public void hideKeyboard() {
        executeHideKeyboard();
    }

    @Override
    public int getKeyboardHeight() {
        return _internalKeyboardDetectorHolder.getKeyboardHeight();
    }

    @Override
    public void addKeyboardListener(IControlKeyboardDetectorListener listener) {
        _internalKeyboardDetectorHolder.addKeyboardStateChangedListener(listener);
    }

    @Override
    public void removeKeyboardListener(IControlKeyboardDetectorListener listener) {
        _internalKeyboardDetectorHolder.removeKeyboardStateChangedListener(listener);
    }

    /**
     * Asks the detector to hide only when a keyboard is showing; the flags are not changed here
     * but when the detector later reports the hide.
     */
    private boolean executeHideKeyboard() {
        if (isKeyboardShow()) {
            _internalKeyboardDetectorHolder.hideKeyboard();
        }
        return false;
    }

    // ---------------------------------------------------------------------------------------------
    //  State
    // ---------------------------------------------------------------------------------------------
    public String calculateStickersTab(IHPAccountEnvironment environment) {
        String result = "";

        return result;
    }

    // ---------------------------------------------------------------------------------------------
    // ControlKeyboardDetectorHolder
    // ---------------------------------------------------------------------------------------------
    private class ControlKeyboardDetectorHolder implements IControlKeyboardDetectorListener {
        private final ControlKeyboardDetector _keyboardDetector;
        /**
         * Listeners in registration order without duplicates, guarded by synchronized(this) on the
         * holder.
         */
        private final ArrayList<IControlKeyboardDetectorListener> _keyboardListeners;
        /**
         * Last state sent to listeners; it starts null, so the first show or hide event always
         * reaches them.
         */
        private EKeyboardState _keyboardState;

        public ControlKeyboardDetectorHolder(ControlKeyboardDetector keyboardDetector) {
            _keyboardListeners = new ArrayList<>();

            _keyboardDetector = keyboardDetector;
            // The detector reports what the keyboard really does; its calls set the text keyboard
            // flag and are passed on to the listeners here.
            if (_keyboardDetector != null) {
                _keyboardDetector.addKeyboardStateChangedListener(this);
            }
        }

        @Override
        public void onKeyboardHeightChanged(int height) {
            // Height changes are relayed on every event with no change check, newest listener
            // first.
            synchronized (this) {
                for (int i = _keyboardListeners.size() - 1; i >= 0; --i) {
                    IControlKeyboardDetectorListener listener = _keyboardListeners.get(i);
                    if (listener != null) {
                        listener.onKeyboardHeightChanged(height);
                    }
                }
            }
        }

        @Override
        public void onKeyboardHide() {
            // Updates the outer flag before notifying, so the state computed in
            // notifyKeyboardStateChanged already reflects this event.
            _isShowTextKeyboard = false;
            notifyKeyboardStateChanged();
        }

        @Override
        public void onKeyboardShow() {
            _isShowTextKeyboard = true;
            notifyKeyboardStateChanged();
        }

        /**
         * Adding a listener that is already registered has no effect.
         */
        public void addKeyboardStateChangedListener(IControlKeyboardDetectorListener listener) {
            synchronized (this) {
                if (!_keyboardListeners.contains(listener)) {
                    _keyboardListeners.add(listener);
                }
            }
        }

        public void removeKeyboardStateChangedListener(IControlKeyboardDetectorListener listener) {
            synchronized (this) {
                _keyboardListeners.remove(listener);
            }
        }

        private void hideKeyboard() {
            if (_keyboardDetector != null) {
                _keyboardDetector.hideKeyboard();
            }
        }

        private void showKeyboard() {
            if (_keyboardDetector != null) {
                _keyboardDetector.showKeyboard();
            }
        }

        private void resume() {
            if (_keyboardDetector != null) {
                _keyboardDetector.resume();
            }
        }

        private void pause() {
            if (_keyboardDetector != null) {
                _keyboardDetector.pause();
            }
        }

        /**
         * Without a detector the height is reported as 0.
         */
        private int getKeyboardHeight() {
            return _keyboardDetector != null ? _keyboardDetector.getKeyboardHeight() : 0;
        }

        private void notifyKeyboardStateChanged() {
            EKeyboardState newState = getKeyboardState();
            // For example, a hide while already HIDDEN leaves the state unchanged, so no listener
            // is called.
            if (_keyboardState != newState) {
                _keyboardState = newState;

                synchronized (this) {
                    // Walks backwards so removing a null entry at index i does not shift the
                    // entries still to be visited.
                    for (int i = _keyboardListeners.size() - 1; i >= 0; --i) {
                        IControlKeyboardDetectorListener listener = _keyboardListeners.get(i);
                        if (listener == null) {
                            _keyboardListeners.remove(i);
                        } else {
                            switch (_keyboardState) {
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
            }
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Interfaces
    // ---------------------------------------------------------------------------------------------
    public interface IStickerControl {
        EditText getEditText();
    }

    public interface IStickerListener {
        void onShopButtonClicked();
    }
}
