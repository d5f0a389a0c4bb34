/*
 * Builds a settings row that holds a password field with an eye button that toggles masking and a
 * cancel icon that clears the text. The constructor inflates the password layout into the row's
 * pnlValue container and registers the class itself as the click listener for both icons. onClick
 * then dispatches on view id. A text watcher keeps the cancel icon in step with the content,
 * showing it only for non-empty text. Focus changes show or hide the eye and run the same
 * validator-driven error display as the other input rows.
 */
package com.daltador.alive.controllers;

import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.UILHelper;

public class ControllerSettingsInputPassword extends ControllerSettingsBase implements View.OnClickListener {

    private LinearLayout _pnlHeader;
    private LinearLayout _pnlValueRoot;
    private ControllerSettingsViewTextSummary _txtSummary;
    private ControllerSettingsViewTextHeader _txtHeader;
    /**
     * The eye icon is shown only while the field has focus. The cancel icon shows whenever the
     * text is non-empty and is hidden on focus loss.
     */
    private ImageView _btnEye;
    private View _imgCancel;
    private EditText _editText;
    private IPasswordValidator _validator;
    private TextView _txtError;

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
    public ControllerSettingsInputPassword(View view, Integer maxValue) {
        // init needs _view from the base constructor. A null maxValue means no length filter is
        // installed.
        super(view);
        init(maxValue);
    }

    public ControllerSettingsInputPassword(View view) {
        // Delegates with a null limit, so the field accepts input of any length.
        this(view, null);
    }
    //endregion

    private void init(Integer maxLength) {

        LinearLayout parent = (LinearLayout) _view.findViewById(R.id.pnlValue);
        // The layout is inflated with no root, so the layout params passed to addView below set
        // its size.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.control_settings_inputpassword, null);

        _imgCancel = view.findViewById(R.id.imgCancel);
        _btnEye = (ImageView) view.findViewById(R.id.btnEye);
        _editText = (EditText) view.findViewById(R.id.editText);
        _txtError = (TextView) view.findViewById(R.id.txtError);

        // Tapping either the error text or the header moves focus to the field. On focus gain the
        // error is hidden.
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


        _pnlValueRoot = (LinearLayout) _view.findViewById(R.id.pnlValueRoot);
        _pnlHeader = (LinearLayout) _view.findViewById(R.id.pnlHeader);

        // This replaces any filters from the inflated layout. With a limit of 8, a ninth typed
        // character is dropped.
        if (maxLength != null)
            _editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});

        parent.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Both icons share this class's onClick, which tells them apart by id, so the two views
        // need different ids.
        _btnEye.setOnClickListener(this);
        _imgCancel.setOnClickListener(this);

        // Only onTextChanged acts. It re-syncs the cancel icon on every change, including
        // setTextValue and the clear done by the cancel icon.
        _editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateImgCancelSearch();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // On focus gain the field resets to gray text and a black header, and the eye appears. On
        // focus loss both icons are hidden. The validator's message is then shown in white if it
        // is non-null and non-empty.
        _editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {

                    _btnEye.setVisibility(View.VISIBLE);

                    if (_validator != null)
                        _validator.onShowError(false);

                    _editText.setHintTextColor(ContextHelper.getColor(R.color.lrp_gray2));
                    _editText.setTextColor(ContextHelper.getColor(R.color.lrp_gray2));
                    getTxtHeader().setTextColor(ContextHelper.getColor(R.color.lrp_black1));
                    // The cancel icon was hidden when focus was lost, so it is re-evaluated
                    // against the current text.
                    updateImgCancelSearch();
                    _txtError.setVisibility(View.GONE);
                } else {
                    _imgCancel.setVisibility(View.GONE);
                    _btnEye.setVisibility(View.GONE);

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

        // Sets the starting icon state. An empty field leaves the cancel icon hidden.
        updateImgCancelSearch();
    }

    public void setValidator(IPasswordValidator validator) {
        _validator = validator;
    }

    public void setTextHeader(String textHeader) {
        getTxtHeader().setText(textHeader);
    }

    public void setTextValue(String text) {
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

    @Override
    public void setBackgroundColor(int color) {
        View view = getView().findViewById(R.id.pnlContent);
        if (view != null) {
            // Here the argument is treated as a colour resource id and resolved through
            // ContextHelper. setBackColor below applies its argument as a raw colour value.
            view.setBackgroundColor(ContextHelper.getColor(color));
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == _btnEye.getId()) {

            int inputType = _editText.getInputType();
            // The selection is saved before the input type changes and restored afterwards, so the
            // caret and any selected range stay where the user left them.
            int selectionStart = _editText.getSelectionStart();
            int selectionEnd = _editText.getSelectionEnd();

            // This uses an exact match on the combined type. TYPE_CLASS_TEXT (1) plus
            // TYPE_TEXT_VARIATION_PASSWORD (128) is 129, which switches to visible (1 + 144 = 145)
            // with the blocked-eye icon. Any other value, including 129 with extra flags, becomes
            // masked 129 with the plain eye icon.
            if (inputType == InputType.TYPE_TEXT_VARIATION_PASSWORD + InputType.TYPE_CLASS_TEXT) {
                _editText.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD + InputType.TYPE_CLASS_TEXT);
                _btnEye.setImageBitmap(UILHelper.loadImage(R.drawable.eye_blocked));
            } else {
                _editText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD + InputType.TYPE_CLASS_TEXT);
                _btnEye.setImageBitmap(UILHelper.loadImage(R.drawable.eye));
            }
            _editText.setSelection(selectionStart, selectionEnd);

        } else if (view.getId() == _imgCancel.getId()) {
            // Clearing the text fires the text watcher, which also hides the cancel icon for the
            // empty text.
            _editText.setText("");
            _imgCancel.setVisibility(View.GONE);
        }
    }

    private void updateImgCancelSearch() {
        // The icon is visible exactly when the field holds at least one character.
        if (_editText.getText().length() > 0) {
            _imgCancel.setVisibility(View.VISIBLE);
        } else {
            _imgCancel.setVisibility(View.GONE);
        }
    }


    @Override
    public void setBackColor(int color) {
        View v = getView().findViewById(R.id.pnlContent);
        if (v != null) {
            v.setBackgroundColor(color);
        }
    }

    public void showHeader(boolean isShow) {
        // pnlHeader is looked up in the row view on each call rather than through the cached
        // _pnlHeader field.
        getView().findViewById(R.id.pnlHeader).setVisibility(isShow ? View.VISIBLE : View.GONE);
    }


    public void setValueSize(float size) {
        // Only values above 1 are rejected. The header takes weight size and the value panel takes
        // 1 - size. For example, 0.25 gives the value panel 0.75. Both casts require LinearLayout
        // parents. Gravity and margins are carried over into the new params.
        if (size > 1) {
            throw new IllegalArgumentException("Min value = 0 Max value = 1");
        }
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
     * Return null or empty from getErrorMessage for valid text. onShowError receives false on
     * focus gain and true when a message is displayed.
     */
    public interface IPasswordValidator {
        String getErrorMessage(String text);

        void onShowError(boolean isShow);
    }
}
