/*
 * EditText that turns single-character deletes from the input method into DEL key events, forwards
 * selection changes to an optional listener and reports Alt + Enter to an optional keyboard
 * listener. The wrapper returned by onCreateInputConnection does the delete conversion, while
 * onSelectionChanged and onKeyUp pass events on to the two listeners.
 */
package com.daltador.alive.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Поле ввода с обработкой backspace и сочетания Alt + Enter
 */
public class ControlInputText extends AppCompatEditText {
    private class ChatInputConnection extends InputConnectionWrapper {
        public ChatInputConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }

        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            // A one-character delete before the cursor is sent as DEL down and up instead, so key
            // handling sees a backspace; the up event is skipped if the down event is not
            // accepted, and any other delete goes straight through.
            if (beforeLength == 1 && afterLength == 0) {
                // Вот так вот нажимаем backspace
                return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)) && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            }

            return super.deleteSurroundingText(beforeLength, afterLength);
        }
    }

    // События клавиатуры
    public enum EKeyboardEvent {
        ALT_ENTER               // Было нажато сочетание клавиш Alt + Enter
    }

    /**
     * Set through setSelectionListener; while null, selection changes are not reported.
     */
    public ISelectionListener _selectionListener;
    public IKeyboardListener _keyboardListener;        // Обработчик событий клаиватуры

    public ControlInputText(Context context) {
        super(context);
    }

    public ControlInputText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ControlInputText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Обработчик выбора позиции позиции курсора
     */
    public interface ISelectionListener {
        void onSelectionChanged(int sourceStart, int sourceEnd);
    }

    /**
     * Слушатель событий клавиатуры у текст поля
     */
    public interface IKeyboardListener {
        boolean onKeyboardAction(EKeyboardEvent eventID);
    }

    public void setSelectionListener(ISelectionListener selectionListener) {
        _selectionListener = selectionListener;
    }

    /**
     * Установка слушателя событий системной клавы
     */
    public void setKeyboardListener(IKeyboardListener keyboardListener) {
        _keyboardListener = keyboardListener;
    }

    /**
     * Эмулировать нажатие BackSpace
     */
    public void cmdBackSpace() {
        // Dispatches only an ACTION_DOWN DEL with soft-keyboard flags; no matching up event is
        // sent.
        dispatchKeyEvent(new KeyEvent(0, 0, 0, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0, KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE));
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Wraps the platform connection in ChatInputConnection; true marks the wrapper as mutable.
        return new ChatInputConnection(super.onCreateInputConnection(outAttrs), true);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);

        // The listener runs after the base class has applied the new selection.
        if (_selectionListener != null) _selectionListener.onSelectionChanged(selStart, selEnd);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Alt + Enter is consumed only when the keyboard listener returns true; otherwise, or with
        // no listener, the key goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.isAltPressed()) {
            if (sendKeyboardAction(EKeyboardEvent.ALT_ENTER))
                return true;
        }

        return super.onKeyUp(keyCode, event);
    }

    /**
     * Отпарвить данные о событии клавиатуры слушателю
     */
    private boolean sendKeyboardAction(EKeyboardEvent event) {
        // Without a listener the event counts as not handled.
        if (_keyboardListener != null) return _keyboardListener.onKeyboardAction(event);

        return false;
    }

}
