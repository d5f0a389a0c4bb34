/*
 * Single-field editor for one of three profile texts, chosen by the "Type" argument: 0 is the
 * nickname, 1 is the sign, and anything else is treated as the occupation. init decides which
 * EditText is visible, sets its length limit and the hint, and loads the starting text. A counter
 * shows "length/limit" and is updated on each change to the active field. save returns the trimmed
 * text of that field for the caller to store.
 */
package com.daltador.alive.ui.personal_center.ui.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.ui.activities.HPLifecycleFragment;

public class FragmentProfileEdit extends HPLifecycleFragment {

    /**
     * save returns null for values other than 0, 1 or 2, even though init shows the occupation
     * field for them.
     */
    private int nicknameOrSignOrOccupation;
    private EditText etInput;
    private EditText etInputNickName;
    private ControlTextView tvInputHint;
    private TextView tvInputCount;
    /**
     * Maximum length, enforced by a LengthFilter and shown in both the hint and the counter.
     */
    private int inputLimit;
    /**
     * Affects only the sign limit: a role above 1 allows 120 characters, and any other role allows
     * 60.
     */
    private int roleId=0;

    public static FragmentProfileEdit newInstance(String userText,int nicknameOrSignOrOccupation,int role){
        Bundle args = new Bundle();
        args.putInt("Type",nicknameOrSignOrOccupation);
        args.putString("PersonalUserText",userText);
        args.putInt("Role",role);
        FragmentProfileEdit fragment = new FragmentProfileEdit();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal_profile_nickname;
    }

    @Override
    protected void initControls(View view) {
        etInput = view.findViewById(R.id.etInput);
        etInputNickName = view.findViewById(R.id.etInputNickName);
        tvInputHint = view.findViewById(R.id.tvInputHint);
        tvInputCount = view.findViewById(R.id.tvInputCount);
    }

    @Override
    protected void init() {
        if (getActivity() == null) return;
        if(getArguments()!=null){
            nicknameOrSignOrOccupation = getArguments().getInt("Type",0);
            roleId= getArguments().getInt("Role",0);
            String userText = getArguments().getString("PersonalUserText");
            if(0==nicknameOrSignOrOccupation){//EditNickname
                inputLimit = 18;
                etInput.setVisibility(View.GONE);
                etInputNickName.setVisibility(View.VISIBLE);
                // The filter is installed before setText, so a starting nickname longer than 18
                // characters is cut by the LengthFilter.
                etInputNickName.setSelection(etInputNickName.getText().length());
                etInputNickName.setFilters(new InputFilter[] { new InputFilter.LengthFilter(inputLimit) });
                etInputNickName.setText(userText);
                tvInputHint.setText(String.format(ContextHelper.getString(R.string.personal_edit_profile_nickname_hint), inputLimit));
                // The multi-line input is hidden, so the hint is moved below the single-line
                // field; this cast needs the hint's parent to be a RelativeLayout.
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tvInputHint.getLayoutParams();
                lp.addRule(RelativeLayout.BELOW,etInputNickName.getId());
                tvInputHint.setLayoutParams(lp);

            }else if(1==nicknameOrSignOrOccupation){//EditSign
                etInput.setSelection(etInput.getText().length());
                // setText runs before the filter is installed, so starting text is loaded uncut
                // while later typing is limited.
                etInput.setText(userText);
                // For example, role 2 gives a limit of 120 and role 1 gives 60.
                if(roleId>1){
                    inputLimit=120;
                    etInput.setFilters(new InputFilter[] { new InputFilter.LengthFilter(inputLimit) });
                    tvInputHint.setText(String.format(ContextHelper.getString(R.string.personal_edit_profile_nickname_hint), inputLimit));
                }else {
                    inputLimit = 60;
                    etInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(inputLimit)});
                    tvInputHint.setText(String.format(ContextHelper.getString(R.string.personal_edit_profile_nickname_hint), inputLimit));
                }
            }
            else{//EditOccupation
                // Uses the same single-line field as the nickname, with an 18-character limit
                // applied before the text is loaded.
                etInput.setVisibility(View.GONE);
                etInputNickName.setVisibility(View.VISIBLE);
                etInputNickName.setSelection(etInputNickName.getText().length());
                inputLimit = 18;
                etInputNickName.setFilters(new InputFilter[] { new InputFilter.LengthFilter(inputLimit) });
                tvInputHint.setText(String.format(ContextHelper.getString(R.string.personal_edit_profile_nickname_hint), inputLimit));
                etInputNickName.setText(userText);
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tvInputHint.getLayoutParams();
                lp.addRule(RelativeLayout.BELOW,etInputNickName.getId());
                tvInputHint.setLayoutParams(lp);
            }

            // Called after the starting text is set, so the watcher does not fire for it; the
            // first count is drawn inside setupTextWatcher instead.
            setupTextWatcher();
        }

    }



    /**
     * Draws the first count, for example "Alice" as a nickname shows "5/18". It then attaches the
     * watcher only for types 0, 1 and 2; for other types the counter is never updated.
     */
    private void setupTextWatcher() {
        updateLimitText();
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateLimitText();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        if(0==nicknameOrSignOrOccupation||2 == nicknameOrSignOrOccupation){//name or occupation
            etInputNickName.addTextChangedListener(watcher);
        }else if(1==nicknameOrSignOrOccupation){//sign
            etInput.addTextChangedListener(watcher);
        }
    }


    /**
     * Counts characters as stored in the field, before any trimming.
     */
    private void updateLimitText() {
        if(0==nicknameOrSignOrOccupation||2 == nicknameOrSignOrOccupation){//name or occupation
            tvInputCount.setText(etInputNickName.getText().length()+"/"+inputLimit);
        }else if(1==nicknameOrSignOrOccupation){//sign
            tvInputCount.setText(etInput.getText().length()+"/"+inputLimit);
        }

    }

    /**
     * Returns the active field's text trimmed, so "  Bob " becomes "Bob".
     */
    public String save() {
        if (nicknameOrSignOrOccupation==0) {
            return etInputNickName.getText().toString().trim();
        }else if(nicknameOrSignOrOccupation==1){
            //签名
            return etInput.getText().toString().trim();
        }else if(nicknameOrSignOrOccupation==2){
            //职业
            return etInputNickName.getText().toString().trim();
        }
        return null;
    }
}
