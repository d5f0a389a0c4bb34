package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.daltador.alive.adapters.pageradapters.NewVipPowerPagerAdapter;
import com.daltador.alive.common.retrofit.module.UserVipListModule;
import com.daltador.alive.databinding.DialogNewVipPowerBinding;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;

/**
 * Pages through the privileges of a VIP level, opened on the one the user tapped.
 */
public class DialogNewVipPower extends BaseBindLifecycleDialog<DialogNewVipPowerBinding> {

    public static DialogNewVipPower newInstance(ArrayList<UserVipListModule.ListBean.RolePrivilege> list, int position) {
        Bundle args = new Bundle();
        args.putSerializable("List", list);
        args.putInt("Position", position);
        DialogNewVipPower dialog = new DialogNewVipPower();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected void initControls() {
        bindingView.ivExit.setOnClickListener(v -> dismiss());
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void init() {
        if (getArguments() == null)
            return;
        ArrayList<UserVipListModule.ListBean.RolePrivilege> list = (ArrayList<UserVipListModule.ListBean.RolePrivilege>) getArguments().getSerializable("List");
        if (list == null)
            list = new ArrayList<>();
        final ArrayList<UserVipListModule.ListBean.RolePrivilege> items = list;
        bindingView.viewPager.setAdapter(new NewVipPowerPagerAdapter(this, items));
        new TabLayoutMediator(bindingView.tabs, bindingView.viewPager,
                (tab, position) -> tab.setText(items.get(position).getName())).attach();
        bindingView.viewPager.setCurrentItem(getArguments().getInt("Position"), false);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null)
            return;
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
