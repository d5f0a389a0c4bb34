/*
 * Builds the content view of a bottom-sheet input prompt without creating any Dialog object.
 * Builder collects the title, message, hint, button texts and listeners, and build hands them to
 * createBottomSheetAlert, which inflates the layout and fills each part. Parts given no content
 * keep whatever visibility the layout sets; each filled part is made visible. Each button listener
 * receives the clicked view and the input field's text as read at the moment of the click.
 */
package com.daltador.alive.ui.dialogs;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.ContextHelper;

public class BottomSheetInputDialog {
    public interface OnClickListener {
        void onClick(View view, CharSequence input);
    }

    public static class Builder {
        /**
         * Used only for inflation in build; the int setters resolve their strings through
         * ContextHelper instead of this context.
         */
        private final Context _context;
        protected CharSequence _title;
        private CharSequence _message;
        private CharSequence _hint;
        private String _positiveButtonText;
        private String _negativeButtonText;
        private OnClickListener _positiveButtonClickListener;
        private OnClickListener _negativeButtonClickListener;

        public Builder(Context context) {
            _context = context;
        }

        public Builder setTitle(CharSequence title) {
            _title = title;
            return this;
        }

        /**
         * Resolves the string resource right away through ContextHelper, so the stored value is
         * the text, not the id.
         */
        public Builder setTitle(int res) {
            return setTitle(ContextHelper.getString(res));
        }

        public Builder setMessage(CharSequence message) {
            _message = message;
            return this;
        }

        public Builder setMessage(int res) {
            return setMessage(ContextHelper.getString(res));
        }

        public Builder setHint(int res) {
            return setHint(ContextHelper.getString(res));
        }

        public Builder setHint(CharSequence hint) {
            _hint = hint;
            return this;
        }

        public Builder setPositiveButtonText(String text) {
            _positiveButtonText = text;
            return this;
        }

        public Builder setPositiveButtonText(int res) {
            return setPositiveButtonText(ContextHelper.getString(res));
        }

        public Builder setNegativeButtonText(String text) {
            _negativeButtonText = text;
            return this;
        }

        public Builder setNegativeButtonText(int res) {
            return setNegativeButtonText(ContextHelper.getString(res));
        }

        public Builder setPositiveButtonClickListener(OnClickListener listener) {
            _positiveButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButtonClickListener(OnClickListener listener) {
            _negativeButtonClickListener = listener;
            return this;
        }

        /**
         * Returns null when the builder was created with a null context.
         */
        public View build() {
            return createBottomSheetAlert(_context, this);
        }
    }

    public static View createBottomSheetAlert(Builder builder) {
        // Same result as build, using the builder's own context.
        return createBottomSheetAlert(builder._context, builder);
    }

    protected static View createBottomSheetAlert(Context context, Builder builder) {
        if (context == null)
            return null;

        // Inflated with a null parent, so the caller must attach the view and the root's XML
        // layout params are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_bottomsheet_input_dialog, null);
        prepareText(view, R.id.txtTitle, builder._title);
        prepareText(view, R.id.txtMessage, builder._message);

        prepareHint(view, R.id.txtInput, builder._hint);

        prepareButton(view, R.id.btnNegative, builder._negativeButtonText, builder._negativeButtonClickListener);
        prepareButton(view, R.id.btnPositive, builder._positiveButtonText, builder._positiveButtonClickListener);

        return view;
    }

    private static void prepareText(View view, int id, CharSequence text) {
        // Null or empty text leaves the view as the layout defines it; for example, with no
        // message set, txtMessage is not touched.
        if (TextUtils.isEmpty(text))
            return;

        View textView = view.findViewById(id);
        ((TextView) textView).setText(text, TextView.BufferType.SPANNABLE);
        textView.setVisibility(View.VISIBLE);
    }

    private static void prepareHint(View view, int id, CharSequence text) {
        if (TextUtils.isEmpty(text))
            return;

        View hintView = view.findViewById(id);
        ((EditText) hintView).setHint(text);
        hintView.setVisibility(View.VISIBLE);
    }

    private static void prepareButton(View view, int id, String text, OnClickListener listener) {
        // A button is shown only when it has both text and a listener; having text without a
        // listener leaves it as the layout has it.
        if (TextUtils.isEmpty(text) || listener == null)
            return;

        View buttonView = view.findViewById(id);
        ((TextView) buttonView).setText(text);
        buttonView.setVisibility(View.VISIBLE);
        buttonView.setOnClickListener((v) -> {
            // The field is looked up on every click, so the listener sees the text current at that
            // moment.
            EditText editText = view.findViewById(R.id.txtInput);
            Editable input = editText.getText();
            listener.onClick(v, input);
        });
    }
}
