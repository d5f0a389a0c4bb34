/*
 * Builds a settings row where a nickname sits in a disabled EditText and is unlocked by a button
 * that switches between edit and OK labels. The constructor inflates the nickname layout into the
 * pnlValue container of the row view, wires the focus and click handlers, and starts the row out
 * of edit mode. Pressing OK passes the current text to the INickNameChanged listener. When the
 * field loses focus, the INickNameValidator is asked for an error message, and a non-empty message
 * turns the colours white and shows the message under the field. The header, summary and image
 * helpers are created on first access and reused after that.
 */
package com.daltador.alive.controllers;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.ContextHelper;

public class ControllerSettingsInputNickName extends ControllerSettingsBase {

    private LinearLayout _pnlHeader;
    private LinearLayout _pnlValueRoot;
    private ControllerSettingsViewImageHeader _imgHeader;
    private ControllerSettingsViewTextSummary _txtSummary;
    private ControllerSettingsViewTextHeader _txtHeader;
    private TextView _btnEdit;
    private EditText _editText;
    private TextView _txtError;
    /**
     * Holds the mode last applied by setEditMode. It starts false, which matches the disabled
     * state that init sets through updateByEdit(false, false).
     */
    private boolean _isEditMode;
    /**
     * Both the validator and the listener are optional. Each use checks them for null first, so a
     * row with neither still edits but never validates or saves.
     */
    private INickNameValidator _validator;
    private INickNameChanged _changes;

    public ControllerSettingsViewImageHeader getImgHeader() {
        // Created on first call from the row view held by the base class and then cached, so every
        // later call returns the same helper. The summary and text-header getters work the same
        // way.
        if (_imgHeader == null) {
            _imgHeader = new ControllerSettingsViewImageHeader(_view);
        }
        return _imgHeader;
    }

    public ControllerSettingsViewTextSummary getTxtSummary() {
        if (_txtSummary == null) {
            _txtSummary = new ControllerSettingsViewTextSummary(_view, R.id.viewStubSummary);
        }
        return _txtSummary;
    }

    public ControllerSettingsViewTextHeader getTxtHeader() {
        if (_txtHeader == null) {
            _txtHeader = new ControllerSettingsViewTextHeader(_view);
        }
        return _txtHeader;
    }

    //region ctor
    public ControllerSettingsInputNickName(View view, Integer maxLength) {
        // init reads _view, so it must run after the base constructor has stored the view. A null
        // maxLength leaves the field without a length filter.
        super(view);
        init(maxLength);
    }

    public ControllerSettingsInputNickName(View view) {
        this(view, null);
    }
    //endregion

    public void setValidator(INickNameValidator validator) {
        _validator = validator;
    }

    public void setChangesListener(INickNameChanged changesListener) {
        _changes = changesListener;
    }

    @Override
    public void setBackColor(int color) {
        // The colour is applied as given, as a colour value rather than a resource id. Nothing
        // happens if the row has no pnlContent.
        View v = getView().findViewById(R.id.pnlContent);
        if (v != null) {
            v.setBackgroundColor(color);
        }
    }

    public void setTextColor(int color) {
        // The colour set here lasts only until the next focus change, because the focus listener
        // in init resets the text colour to gray on focus gain and to white on a validation error.
        EditText editText = (EditText) getView().findViewById(R.id.editText);
        if (editText != null) {
            editText.setTextColor(color);
        }
    }

    /**
     * Inflates the nickname layout into pnlValue. _view must already hold pnlValue, pnlValueRoot
     * and pnlHeader, because init runs straight from the constructor.
     */
    private void init(Integer maxLength) {

        LinearLayout parent = (LinearLayout) _view.findViewById(R.id.pnlValue);
        // The layout is inflated with no root, so its own root layout params are dropped. addView
        // below supplies full width and wrap-content height instead.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.control_settings_inputnickname, null);
        _btnEdit = (TextView) view.findViewById(R.id.btnEdit);
        _editText = (EditText) view.findViewById(R.id.editText);
        // This hint is cleared to an empty string when the field first gains focus, in the focus
        // listener below.
        _editText.setHint("set nickname");
        _editText.setHintTextColor(ContextHelper.getColor(R.color.lrp_gray2));

        _txtError = (TextView) view.findViewById(R.id.txtError);
        _pnlValueRoot = (LinearLayout) _view.findViewById(R.id.pnlValueRoot);
        _pnlHeader = (LinearLayout) _view.findViewById(R.id.pnlHeader);


        // Tapping the error text or the header moves focus into the field. On focus gain the error
        // is hidden again.
        _txtError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _editText.requestFocus();
            }
        });

        getTxtHeader().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _editText.requestFocus();
            }
        });

        // setFilters replaces every filter the inflated layout declared. With maxLength 12, a
        // thirteenth typed character is dropped.
        if (maxLength != null) {
            _editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }

        parent.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // On focus gain the error state is cleared. On focus loss the text is checked.
        // TextUtils.isEmpty treats both null and "" as valid. For example, if the validator
        // returns "Too short" for "ab", the colours turn white and the message appears. If it
        // returns null for "alice", nothing changes here, because the colours were already reset
        // when focus was gained.
        _editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (_validator != null) {
                        _validator.onShowError(false);
                    }

                    _editText.setHint("");
                    _editText.setTextColor(ContextHelper.getColor(R.color.lrp_gray2));
                    getTxtHeader().setTextColor(ContextHelper.getColor(R.color.lrp_black1));
                    _txtError.setVisibility(View.GONE);
                } else {
                    if (_validator != null) {
                        String error = _validator.getErrorMessage(_editText.getText().toString());
                        if (!TextUtils.isEmpty(error)) {
                            _validator.onShowError(true);
                            _editText.setHintTextColor(ContextHelper.getColor(R.color.lrp_white));
                            _editText.setTextColor(ContextHelper.getColor(R.color.lrp_white));
                            getTxtHeader().setTextColor(ContextHelper.getColor(R.color.lrp_white));

                            _txtError.setText(error);
                            _txtError.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });

        _btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mode is flipped first, so the check below reads the new mode. The save fires
                // only when the press has just left edit mode, which is the OK press.
                setEditMode(!_isEditMode, true);
                if(_changes != null && !_isEditMode) {
                    _changes.saveNickname(_editText.getText().toString());
                }
            }
        });

        // Sets the initial disabled look without showing the keyboard. _isEditMode is not touched,
        // because it is already false.
        updateByEdit(false, false);
    }

    public void setEditMode(boolean isEditMode, boolean withKeyboard) {
        // A request for the current mode is ignored, so repeated calls do not refocus the field or
        // toggle the keyboard again.
        if (_isEditMode != isEditMode) {
            _isEditMode = isEditMode;
            updateByEdit(isEditMode, withKeyboard);
        }
    }

    /**
     * Applies the visual state for a mode without changing _isEditMode. This lets init use it to
     * set the initial look.
     */
    private void updateByEdit(boolean isEditMode, boolean withKeyboard) {
        _editText.setEnabled(isEditMode);
        _btnEdit.setText(ContextHelper.getString(isEditMode ? R.string.ok : R.string.edit));

        if (withKeyboard) {
            InputMethodManager imm = (InputMethodManager) ContextHelper.getApplication().getSystemService(Context.INPUT_METHOD_SERVICE);

            if (isEditMode) {
                _editText.requestFocus();
                // Puts the caret after the last character. For "alice", that is setSelection(5).
                _editText.setSelection(_editText.getText().toString().length());

                imm.showSoftInput(_editText, InputMethodManager.SHOW_IMPLICIT);
            } else {
                // Hiding uses the field's window token. It only takes effect while the field is
                // attached to a window.
                imm.hideSoftInputFromWindow(_editText.getWindowToken(), 0);
            }
        }
    }

    public void setImageHeader(int drawable) {
        getImgHeader().setDrawable(drawable);
    }

    public void setTextHeader(String textHeader) {
        getTxtHeader().setText(textHeader);
    }

    public void setTextValue(String text) {
        // Text set here is not validated. Validation runs only when the field loses focus.
        _editText.setText(text);
    }

    public String getTextValue() {
        return _editText.getText().toString();
    }


    public void setEditTextInputType(int inputType) {
        _editText.setInputType(inputType);
    }


    public void setEditTextHint(String hint) {
        _editText.setHint(hint);
    }

    public void setTextSummary(String textSummary) {
        getTxtSummary().setText(textSummary);

    }

    public void setFilters(InputFilter[] filter) {
        _editText.setFilters(filter);
    }


    public void setError(String error) {
        _editText.setError(error);
    }

    public void showHeader(boolean isShow) {
        getView().findViewById(R.id.pnlHeader).setVisibility(isShow ? View.VISIBLE : View.GONE);
    }


    public void setValueSize(float size) {
        // Only values above 1 are rejected. The header gets weight size and the value panel gets 1
        // - size. For example, 0.3 gives the header 0.3 and the value 0.7.
        if (size > 1) {
            throw new IllegalArgumentException("Min value = 0 Max value = 1");
        }
        // Both panels must sit in LinearLayout parents, or these casts throw ClassCastException.
        // Gravity and margins are copied across because the new params replace the old ones
        // entirely.
        LinearLayout.LayoutParams oldParamLayout = (LinearLayout.LayoutParams) _pnlHeader.getLayoutParams();
        LinearLayout.LayoutParams oldParamValue = (LinearLayout.LayoutParams) _pnlValueRoot.getLayoutParams();

        LinearLayout.LayoutParams layoutParamsLayout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, size);
        layoutParamsLayout.gravity = oldParamLayout.gravity;
        layoutParamsLayout.setMargins(oldParamLayout.leftMargin, oldParamLayout.topMargin, oldParamLayout.rightMargin, oldParamLayout.bottomMargin);
        _pnlHeader.setLayoutParams(layoutParamsLayout);

        LinearLayout.LayoutParams layoutParamsValue = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1 - size);
        layoutParamsValue.gravity = oldParamValue.gravity;
        layoutParamsValue.setMargins(oldParamValue.leftMargin, oldParamValue.topMargin, oldParamValue.rightMargin, oldParamValue.bottomMargin);
        _pnlValueRoot.setLayoutParams(layoutParamsValue);
    }

    /**
     * getErrorMessage returns null or empty for valid text. onShowError receives false on focus
     * gain and true only when a message is shown.
     */
    public interface INickNameValidator {
        String getErrorMessage(String text);

        void onShowError(boolean isShow);
    }

    /**
     * Called with the field's text each time edit mode is ended through the button.
     */
    public interface INickNameChanged {
        void saveNickname(String name);

    }
}
