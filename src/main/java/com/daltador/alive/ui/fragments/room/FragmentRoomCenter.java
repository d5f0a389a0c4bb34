/*
 * Hosts the room tabs and loads room info through a presenter. It first selects the full-screen
 * tab and asks for info; on success it switches to the room tab and hands that tab the info from
 * the module. A failure sets an error flag, and every resume with an account repeats the request
 * while the flag is still set.
 */
package com.daltador.alive.ui.fragments.room;

import android.os.Bundle;
import android.view.View;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.RoomInfoModule;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.mvp.contract.RoomCenterContract;
import com.daltador.alive.mvp.presenter.RoomCenterPresenter;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.fragments.FragmentRoomTab;
import com.daltador.alive.ui.fragments.adapters.TabFragmentAdapterBase;
import com.daltador.alive.ui.fragments.adapters.TabFragmentAdapterRoomCenter;

public class FragmentRoomCenter extends HPLifecycleFragment implements RoomCenterContract.View {

    /**
     * Assigned only in setPresenter; initControls calls getInfo right after building the
     * presenter, so it must already be set by then.
     */
    private RoomCenterContract.Presenter mPresenter;

    /**
     * Set by onError and cleared only after a successful switch to the room tab.
     */
    private boolean isError;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fragment_no_title_tab;
    }

    @Override
    protected void initControls(View view) {
        // The new presenter is not stored here; mPresenter gets a value only through setPresenter.
        new RoomCenterPresenter(this, getAccount());
        selectTab("full_screen_fragment");
        mPresenter.getInfo();
    }

    @Override
    protected void init() {
        HPChatContextHelper.getInstance().initConfig();
    }

    @Override
    public <T extends BaseModule> void bindInfo(T module) {
        // If the room tab cannot be selected, the module is dropped and isError keeps its value.
        // The module must be a RoomInfoModule for the cast below.
        if (selectTab("room_tab_fragment")) {
            isError = false;
            ((FragmentRoomTab) getCurrentTab()).bindModule(((RoomInfoModule) module).getInfo());
        }
    }

    @Override
    protected void onResumeWithAccount(IHPAccountEnvironment account) {
        super.onResumeWithAccount(account);
        // Retries the request only after a reported error, not on every resume.
        if (isError) {
            mPresenter.getInfo();
        }
    }

    public static FragmentRoomCenter newInstance() {
        final Bundle bundle = new Bundle();
        final FragmentRoomCenter instance = new FragmentRoomCenter();
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public void onError() {
        isError = true;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    protected TabFragmentAdapterBase createTabAdapter() {
        return new TabFragmentAdapterRoomCenter(getChildFragmentManager());
    }

    @Override
    public void setPresenter(RoomCenterContract.Presenter presenter) {
        mPresenter = presenter;
        // Ties the presenter to this fragment's lifecycle as an observer.
        getLifecycle().addObserver(mPresenter);
    }
}
