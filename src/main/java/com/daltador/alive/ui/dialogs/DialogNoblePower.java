package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.daltador.alive.adapters.pageradapters.NoblePowerPagerAdapter;
import com.daltador.alive.common.retrofit.module.NobleListModule;
import com.daltador.alive.databinding.DialogNoblePowerBinding;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;

/**
 * Pages through the privileges of a noble rank, opened on the one the user tapped.
 */
public class DialogNoblePower extends BaseBindLifecycleDialog<DialogNoblePowerBinding> {

    public static DialogNoblePower newInstance(ArrayList<NobleListModule.ListBean.PrivilegeListBean> list, int position) {
        Bundle args = new Bundle();
        args.putParcelableArrayList("List", list);
        args.putInt("Position", position);
        DialogNoblePower dialog = new DialogNoblePower();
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
        ArrayList<NobleListModule.ListBean.PrivilegeListBean> list = getArguments().getParcelableArrayList("List");
        if (list == null)
            list = new ArrayList<>();
        final ArrayList<NobleListModule.ListBean.PrivilegeListBean> items = list;
        bindingView.viewPager.setAdapter(new NoblePowerPagerAdapter(this, items));
        new TabLayoutMediator(bindingView.tabs, bindingView.viewPager,
                (tab, position) -> tab.setText(items.get(position).getTitle())).attach();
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
