/*
 * Bottom-sheet message centre that shows tabbed notice pages from TabFragmentAdapterLiveNotice at
 * three quarters of the screen height. The optional "Type" argument picks the starting tab, and
 * for type 4 a "State" value is also sent on to the follow tab. The presenter can switch tabs
 * through changePanel, and on dismiss it receives the tag of the visible tab through markRead.
 */
package com.daltador.alive.ui.dialogs;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.lifecycle.LifecycleObserver;

import com.daltador.alive.common.R;
import com.daltador.alive.help_classes.My;
import com.daltador.alive.mvp.contract.LiveNoticeContract;
import com.daltador.alive.ui.fragments.FragmentTabsBase;
import com.daltador.alive.ui.fragments.adapters.TabFragmentAdapterBase;
import com.daltador.alive.ui.fragments.adapters.TabFragmentAdapterLiveNotice;

/**
 * Dialog fragment acting as the view side of the live notice contract; its tabs come from
 * createTabAdapter.
 */
public class DialogLiveNotice extends BaseLifecycleDialog implements LiveNoticeContract.View {

    public final static String TAG = "live_notice_dialog";

    private LiveNoticeContract.Presenter mPresenter;

    /**
     * The three factories differ only in which of "Type" and "State" they store; missing keys read
     * as 0 in init.
     */
    public static DialogLiveNotice newInstance() {
        Bundle args = new Bundle();
        DialogLiveNotice fragment = new DialogLiveNotice();
        fragment.setArguments(args);
        return fragment;
    }

    public static DialogLiveNotice newInstance(int type) {
        Bundle args = new Bundle();
        DialogLiveNotice fragment = new DialogLiveNotice();
        args.putInt("Type", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The state value only matters when type is 4.
     */
    public static DialogLiveNotice newInstance(int type,int state) {
        Bundle args = new Bundle();
        DialogLiveNotice fragment = new DialogLiveNotice();
        args.putInt("Type", type);
        args.putInt("State", state);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();

        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }

        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.MaterialDialogSheetAnimation);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.dimAmount = 0f;
        window.setAttributes(windowParams);

        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The height is 75% of the display height, truncated to an int: a 1920 px display gives
        // 1440 px.
        int height = (int) (My.Device.getDisplayHeightPx() * 0.75f);
        window.setLayout(width, height);
    }

    @Override
    protected int getLayoutId() {
        return com.daltador.alive.R.layout.activity_live_notice;
    }

    @Override
    protected void initControls(View view) {
        view.findViewById(com.daltador.alive.R.id.viewBack).setOnClickListener(v -> dismiss());
    }

    @Override
    protected void init() {
        // With no arguments both values stay 0 and the default message tab opens; unknown types
        // fall through to it as well.
        int argsType = 0;
        int state=0;
        if (getArguments() != null) {
            argsType = getArguments().getInt("Type");
            state=getArguments().getInt("State");
        }

        if (argsType == 2) {
            selectTab("message_notice_fragment");
        } else if (argsType == 1) {
            selectTab("message_live_fragment");
        } else if (argsType == 3) {
            selectTab("message_moment_fragment");
        } else if (argsType==4){
            // The state reaches the follow tab under the key "Type", not "State".
            Bundle bundle=new Bundle();
            bundle.putInt("Type",state);
            selectTab("message_follow_fragment",bundle);
        } else{
            selectTab("message_fragment");
        }
    }

    @Override
    protected TabFragmentAdapterBase createTabAdapter() {
        return new TabFragmentAdapterLiveNotice(getChildFragmentManager());
    }

    @Override
    public void changePanel(String tag) {
        selectTab(tag);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        FragmentTabsBase currentTab = getCurrentTab();
        // Reads the tab showing at dismissal and passes its tag to markRead, so mPresenter and a
        // current tab must exist by then.
        mPresenter.markRead(currentTab.getTag());
    }

    @Override
    protected LifecycleObserver getPresenter() {
        return mPresenter;
    }

    @Override
    public void setPresenter(LiveNoticeContract.Presenter presenter) {
        // Only stores the presenter; getPresenter hands it to the base class.
        mPresenter = presenter;
    }
}
