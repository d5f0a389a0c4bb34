/*
 * Acts as a tabbed host and as the view side of RoomEditMainContract for the room-settings screen.
 * onInitialize builds the presenter, shows the "full_screen_fragment" tab, then asks the presenter
 * for the room info. The presenter answers through bindInfo, which switches to the
 * "room_edit_fragment" tab with the room id and passes it the loaded module. Both onError and
 * editSuccess close the screen.
 */
package com.daltador.alive.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.ui.custom.IFullScreenProgress;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.mvp.contract.RoomEditMainContract;
import com.daltador.alive.mvp.presenter.RoomEditMainPresenter;
import com.daltador.alive.ui.custom.FullScreenProgress;
import com.daltador.alive.ui.fragments.FragmentRoomEdit;
import com.daltador.alive.ui.fragments.adapters.TabFragmentAdapterBase;
import com.daltador.alive.ui.fragments.adapters.TabFragmentAdapterRoomEdit;

public class ActivityRoomEdit extends HPLifecycleActivityBase
        implements RoomEditMainContract.View, View.OnClickListener {

    @Override
    protected void onInitialize(final Bundle savedInstanceState, final IHPAccountEnvironment environment) {
        setContentView(R.layout.activity_fragment_tab);
        findViewById(R.id.viewBack).setOnClickListener(this);
        ((TextView) findViewById(R.id.tvTitle)).setText(ContextHelper.getString(R.string.room_settings));
        // Read before the presenter is built. bindInfo later forwards this id to the edit tab.
        mId = getIntent().getIntExtra("Id", 0);
        RoomEditMainPresenter presenter = new RoomEditMainPresenter(this, getAccount(), mId);
        // Shows this tab first, so something is on screen while getInfo is pending.
        selectTab("full_screen_fragment");
        // mPresenter is assigned only in setPresenter, so the constructor two lines up must
        // already have called it. Otherwise this line throws a NullPointerException.
        mPresenter.getInfo();
    }

    public static Intent createIntent(Context context, int id) {
        Intent intent = new Intent(context, ActivityRoomEdit.class);
        intent.putExtra("Id", id);
        return intent;
    }

    private int mId;

    @Override
    protected void onResumeWithAccount(final IHPAccountEnvironment environment) {
        super.onResumeWithAccount(environment);
    }

    @Override
    protected TabFragmentAdapterBase createTabAdapter() {
        // Supplies the adapter that maps tab tags such as "room_edit_fragment" to fragments.
        return new TabFragmentAdapterRoomEdit(getSupportFragmentManager());
    }

    @Override
    public <T extends BaseModule> void bindInfo(final T baseModule) {
        // The bundle carries the same room id under "Id" to the tab being selected.
        Bundle bundle = new Bundle();
        bundle.putInt("Id", mId);
        // The cast and bind run only when selectTab returns true. The cast assumes the adapter
        // maps this tag to FragmentRoomEdit.
        if (selectTab("room_edit_fragment", bundle)) {
            FragmentRoomEdit fragment = (FragmentRoomEdit) getCurrentTab();
            fragment.bindModule(baseModule);
        }
    }

    @Override
    public void onError() {
        finishWithTransition();
    }

    @Override
    public void editSuccess() {
        finishWithTransition();
    }

    private IFullScreenProgress _progress;

    @Override
    protected IFullScreenProgress getProgress() {
        if (_progress == null) {
            _progress = new FullScreenProgress(this);
        }
        return _progress;
    }

    private RoomEditMainContract.Presenter mPresenter;

    @Override
    public void setPresenter(final RoomEditMainContract.Presenter presenter) {
        mPresenter = presenter;
        // Registering as a lifecycle observer lets the presenter receive this activity's lifecycle
        // events without being stored anywhere else.
        getLifecycle().addObserver(mPresenter);
    }

    @Override
    public void onClick(View v) {
        // Only the viewBack id is handled. Clicks from any other view fall through and are
        // ignored.
        switch (v.getId()) {
            case R.id.viewBack:
                ActivityCompat.finishAfterTransition(this);
                break;
        }
    }
}
