/*
 * Shows the account's current email or phone number, and its button swaps the host ActivityPhone
 * to the change-phone fragment. A Type argument of 1 selects the email texts and shows the
 * PersonalMobileOrEmail value. Any other type shows "+Code Phone" with the change-mobile text.
 */
package com.daltador.alive.ui.personal_center.ui.phone;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.daltador.alive.R;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityPhone;

/**
 * @描述 手机号验证
 */
public class FragmentVerifiedPhone extends HPLifecycleFragment implements View.OnClickListener {
    private TextView tvDeclare;
    private TextView tvPhone, tvConfirmPwd;

    /**
     * 静态构造器
     */
    public static FragmentVerifiedPhone newInstance(int type, String PersonalMobileOrEmail, String Code, String Phone) {
        // These keys must match the ones init reads. An absent Type reads back as 0, which selects
        // the phone layout.
        Bundle bundle = new Bundle();
        bundle.putInt("Type", type);
        bundle.putString("PersonalMobileOrEmail", PersonalMobileOrEmail);
        bundle.putString("Code", Code);
        bundle.putString("Phone", Phone);
        FragmentVerifiedPhone fragment = new FragmentVerifiedPhone();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal_setting_verified_phone;
    }

    @Override
    protected void initControls(View view) {
        tvDeclare = view.findViewById(R.id.tvDeclare);
        tvPhone = view.findViewById(R.id.tvPhone);
        tvConfirmPwd = view.findViewById(R.id.tvConfirmPwd);
    }

    @Override
    protected void init() {
        if (getArguments() == null) return;
        String userPhone = getArguments().getString("PersonalMobileOrEmail");
        String Code = getArguments().getString("Code");
        String Phone = getArguments().getString("Phone");
        // For the phone branch, Code 44 and Phone 7700 display as "+44 7700". In the email branch,
        // tvDeclare also switches to the bound-email text.
        if (getArguments().getInt("Type") == 1) {
            tvDeclare.setText(R.string.bound_email);
            tvPhone.setText(userPhone);
            tvConfirmPwd.setText(R.string.change_email_number);
        } else {
            tvPhone.setText("+" + Code + " " + Phone);
            tvConfirmPwd.setText(R.string.change_mobile_number);
        }
        tvConfirmPwd.setOnClickListener(this);
    }

    /**
     * 隐藏手机号中间4位
     */
    private String hideMid4(String phone) {
        return phone.substring(0, 2) + " " + phone.substring(2, 5) + " " + "****" + " " + phone.substring(9);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvConfirmPwd) {
            // The cast assumes an ActivityPhone host, and nothing happens when the fragment is
            // detached.
            ActivityPhone activityPhone = (ActivityPhone) getActivity();
            if (activityPhone == null) return;
            FragmentManager supportFragmentManager = activityPhone.getSupportFragmentManager();
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            // Both activity calls share one transaction: the current fragment is hidden, then the
            // change-phone fragment is added. This method does not commit the transaction itself.
            activityPhone.hideFragment(transaction);
            activityPhone.addFragmentChangePhone(transaction);
        }
    }
}
