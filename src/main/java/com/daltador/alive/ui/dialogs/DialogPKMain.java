package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.daltador.alive.R;
import com.daltador.alive.adapters.pageradapters.LivePKPagerAdapter;
import com.daltador.alive.databinding.DialogPkMainBinding;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvp.presenter.LivePKSettingPresenter;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Bottom sheet of the streamer's PK modes: one tab per mode (FragmentPkMain and the multi-player
 * page), and a settings button for the PK settings.
 */
public class DialogPKMain extends BaseLifecycleDialog implements View.OnClickListener {

    private DialogPkMainBinding mBinding;
    private DialogPKSetting mDialogPKSetting;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_pk_main;
    }

    @Override
    protected void initControls(View view) {
        mBinding = DialogPkMainBinding.bind(view);
        mBinding.viewSetting.setOnClickListener(this);
    }

    @Override
    protected void init() {
        // The arguments ("UserId", "avatar", "UserName") are handed on to the PK page unchanged.
        LivePKPagerAdapter adapter = new LivePKPagerAdapter(this, getArguments());
        mBinding.viewPager2.setAdapter(adapter);
        new TabLayoutMediator(mBinding.tabs, mBinding.viewPager2, (tab, position) -> tab.setText(adapter.getTitle(position))).attach();
    }

    public static DialogPKMain newInstance(Bundle bundle) {
        DialogPKMain fragment = new DialogPKMain();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * The settings dialog and its presenter are made once and reused.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.viewSetting) {
            if (mDialogPKSetting == null) {
                mDialogPKSetting = DialogPKSetting.newInstance(getArguments());
                String uid = getArguments() != null ? getArguments().getString("UserId") : "";
                new LivePKSettingPresenter(mDialogPKSetting, uid);
            }
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), mDialogPKSetting, "dialog_pk_setting");
        }
    }

    @Override
    protected boolean needAccount() {
        return true;
    }
}
