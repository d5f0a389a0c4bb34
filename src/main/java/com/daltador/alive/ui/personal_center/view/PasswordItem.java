/*
 * A password row with a title, an EditText and an eye icon that toggles whether the entry can be
 * read. The constructor inflates password_item and then applies the title, hint and eye visibility
 * from XML. Tapping the eye switches the EditText between input types 129 and 144, swaps the icon
 * and keeps the cursor at the end of the text. The remaining methods read or set the text, its
 * length limit and its input type.
 */
package com.daltador.alive.ui.personal_center.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltador.alive.R;

public class PasswordItem extends RelativeLayout implements View.OnClickListener {
    private TextView tvTitle;
    private EditText etText;
    private View viewLine;
    private ImageView ivPassword;

    public PasswordItem(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView();
        initTypedArray(context, attrs);
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.password_item, this, true);

        tvTitle = view.findViewById(R.id.tvTitle);
        etText = view.findViewById(R.id.etPwd);
        ivPassword = view.findViewById(R.id.ivPassword);
        ivPassword.setOnClickListener(this);
    }


    private void initTypedArray(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PasswordItem);

        CharSequence tip = typedArray.getText(R.styleable.PasswordItem_passwordTitle);
        if (tip != null) {
            tvTitle.setText(tip);
        }

        CharSequence text = typedArray.getText(R.styleable.PasswordItem_passwordHint);
        if (text != null) {
            etText.setHint(text);
        }

        // The default of 8 is View.GONE, so the eye stays hidden unless the attribute asks for it.
        int rightArrowVisibility = typedArray.getInteger(R.styleable.PasswordItem_eyeVisibility, 8);
        viewVisibility(ivPassword, rightArrowVisibility);
        typedArray.recycle();
    }

    /**
     * Only 0, 4 and 8 change the view; any other attribute value leaves the layout's visibility as
     * it is.
     */
    private void viewVisibility(View view, int visibility) {
        switch (visibility) {
            case GONE: {
                view.setVisibility(GONE);
                break;
            }

            case INVISIBLE: {
                view.setVisibility(INVISIBLE);
                break;
            }

            case VISIBLE: {
                view.setVisibility(VISIBLE);
                break;
            }
        }
    }

    public void hideTitle() {
        tvTitle.setVisibility(GONE);
    }

    public String getEtText() {
        // Trimmed, so leading or trailing spaces typed into the field are dropped from the
        // returned value.
        return etText.getText().toString().trim();
    }

    public PasswordItem setEtText(String text) {
        etText.setText(text);
        return this;
    }

    public void setInputLimit(int inputLimit) {
        // Replaces every existing filter on the field with a single length cap; for example, 6
        // stops input at six characters.
        etText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(inputLimit)});
    }


    public PasswordItem setEtTextEnabled(boolean enable) {
        etText.setEnabled(enable);
        etText.setFocusable(!enable);
        etText.setFocusableInTouchMode(!enable);
        return this;
    }

    public PasswordItem setEtTextInputType(int inputType) {
        etText.setInputType(inputType);
        return this;
    }


    private void setPasswordHide(final ImageView imageView, boolean isHide) {
        // true sets the see-password drawable and false sets the hide-password drawable; onClick
        // passes true when it switches to 144.
        imageView.setImageResource(isHide ? R.drawable.ic_setting_see_password : R.drawable.ic_setting_hide_password);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.ivPassword) {
            // Any type other than exactly 129, including one set through setEtTextInputType, takes
            // the else branch and becomes 129.
            if (etText.getInputType() == 129) {
                setPasswordHide(ivPassword, true);
                //显示密码
                etText.setInputType(144);
                Editable etable = etText.getText();
                // Places the cursor after the last character once the type has changed; for an
                // eight-character entry, at position 8.
                Selection.setSelection(etable, etable.length());
            } else {
                setPasswordHide(ivPassword, false);
                //隐藏密码
                etText.setInputType(129);
                Editable etable = etText.getText();
                Selection.setSelection(etable, etable.length());
            }
        }
    }
}
