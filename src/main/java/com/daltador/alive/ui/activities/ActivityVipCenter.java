/*
 * Shows the VIP center. It first opens a full-screen placeholder tab, then asks
 * VipContentViewModel for the VIP list and the sign status. When the list LiveData delivers a
 * non-null module, the activity switches to the VIP center tab and passes it the module and the
 * requested "Id". The observer sets the LiveData back to null after using a value, so a value held
 * by the model is not delivered again when an observer reattaches.
 */
package com.daltador.alive.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.UserVipListModule;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_live.StatusBarUtil;
import com.daltador.alive.mvvm.ViewModelHelper;
import com.daltador.alive.mvvm.VipContentViewModel;
import com.daltador.alive.ui.fragments.adapters.TabFragmentAdapterBase;
import com.daltador.alive.ui.fragments.adapters.TabFragmentAdapterVip;

public class ActivityVipCenter extends HPLifecycleActivityBase {

    private LinearLayout llRoot;
    private VipContentViewModel model;

    @Override
    protected void onInitialize(Bundle savedInstanceState, IHPAccountEnvironment environment) {
        setContentView(R.layout.activity_fragment_no_title_tab);
        StatusBarUtil.from(this)
                .setLightStatusBar(false)
                .setTransparentStatusbar(true)
                .process();
        model = ViewModelHelper.getInstance().get(VipContentViewModel.class);

        llRoot = findViewById(R.id.llRoot);
        llRoot.setBackgroundResource(R.drawable.skin_vip_center_bg);
        // The placeholder stays on screen until the VIP list arrives and the observer replaces it.
        selectTab("full_screen_fragment");

        // Observation is set up before the requests below are sent.
        initObserve();
        model.getVipContent();
        model.getVipSignStatus();
    }

    private void initObserve() {
        //vip列表
        model.userVipListModuleMutableLiveData.observe(this, new Observer<UserVipListModule>() {
            @Override
            public void onChanged(UserVipListModule userVipListModule) {
                // The null check also covers the reset below. setValue(null) calls onChanged again
                // with null, and that call must be ignored.
                if (userVipListModule != null) {
                    Bundle bundle = new Bundle();
                    // Defaults to 0 when the activity was started by the no-argument createIntent.
                    bundle.putInt("Id", getIntent().getIntExtra("Id", 0));
                    bundle.putSerializable("Extra", userVipListModule);

                    selectTab("vip_center_fragment", bundle);
                    Log.e("vip", "==111==");
                    // Clearing the value marks it as used. LiveData replays its latest value to
                    // new observers, so without this a recreated activity would reopen the tab
                    // with the old module.
                    model.userVipListModuleMutableLiveData.setValue(null);
                }
            }
        });
    }

    @Override
    protected TabFragmentAdapterBase createTabAdapter() {
        return new TabFragmentAdapterVip(getSupportFragmentManager());
    }

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, ActivityVipCenter.class);

        return intent;
    }

    /**
     * The type is stored under "Id" and passed to the VIP center tab unchanged.
     */
    public static Intent createIntent(Context context, int type) {
        Intent intent = new Intent(context, ActivityVipCenter.class);
        intent.putExtra("Id", type);
        return intent;
    }
}
