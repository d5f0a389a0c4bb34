/*
 * Shows the location tab screen and returns its outcome to the activity that started it. Closing
 * the fragment yields RESULT_CANCELED with an empty intent. Completing it serializes the
 * DataActivityLocation to JSON under the "Tag" extra and returns RESULT_OK. The tab is picked on
 * initialize, and the server starter bundles session and chat starters over one shared
 * environment.
 */
package com.daltador.alive.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.activity_data.DataActivityLocation;
import com.daltador.alive.servers.starters.ChatStarter;
import com.daltador.alive.servers.starters.ServerStarter;
import com.daltador.alive.servers.starters.ServerStarterContainer;
import com.daltador.alive.servers.starters.SessionStarter;
import com.daltador.alive.ui.fragments.FragmentLocation;
import com.daltador.alive.ui.fragments.adapters.TabFragmentAdapterLocation;

public class ActivityLocation extends HPActivityBase implements FragmentLocation.IFragmentLocationCallBack {
    @Override
    protected void onInitialize(Bundle savedInstanceState, IHPAccountEnvironment env) {
        setContentView(R.layout.activity_location);

        final String tag = "tab_fragment_location";
        // The launching intent's extras go along with the tab tag, so values such as the
        // "Location" boolean written by setIntentShowNearMe reach selectTab.
        selectTab(tag, getIntent().getExtras());
    }

    @Override
    protected TabFragmentAdapterLocation createTabAdapter() {
        return new TabFragmentAdapterLocation(getSupportFragmentManager());
    }

    @Override
    public void onCloseFragment() {
        setResult(Activity.RESULT_CANCELED, new Intent());
        finish();
    }

    @Override
    public void onComplete(DataActivityLocation info) {
        // A null result is ignored: no result is set and the activity stays open.
        if (info != null) {
            Intent mIntentData = new Intent();
            mIntentData.putExtra("Tag", DataActivityLocation.toJSON(info));
            setResult(Activity.RESULT_OK, mIntentData);
            finish();
        }
    }

    @Override
    protected ServerStarter createStarter() {
        // The container gets both starters built on the same environment instance that it receives
        // itself.
        return new ServerStarterContainer(getEnvironment(),
                new SessionStarter(getEnvironment()),
                new ChatStarter(getEnvironment())
        );
    }
    /**
     * Callers write this onto the intent before starting the activity; the flag is stored under
     * the "Location" key.
     */
    public static void setIntentShowNearMe(Intent intent, boolean bShow){
        intent.putExtra("Location", bShow);
    }
}
