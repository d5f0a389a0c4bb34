/*
 * Runs video recording as two tabs, a recorder and a preview, and switches between them through
 * the tab adapter inherited from HPActivityBase. The launching intent picks the first tab: a
 * non-empty "Path" extra opens the preview directly, and anything else opens the recorder.
 * Fragments move between the tabs through the IVideoRecordCallback methods, and the intent's
 * "Extra" flag is copied into each bundle sent to the preview tab so it survives the switch.
 */
package com.daltador.alive.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.custom.IFullScreenProgress;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.ui.custom.FullScreenProgress;
import com.daltador.alive.ui.fragments.adapters.TabFragmentAdapterBase;
import com.daltador.alive.ui.fragments.adapters.TabFragmentAdapterVideoRecord;

public class ActivityVideoRecord extends HPLifecycleActivityBase implements IVideoRecordCallback {

    private IFullScreenProgress _progress;

    @Override
    protected void onInitialize(Bundle savedInstanceState, IHPAccountEnvironment environment) {
        setContentView(R.layout.activity_fragment_no_title_tab);
        String path;
        // The path is assigned inside the condition so it is read only once. TextUtils.isEmpty
        // treats both null and "" as empty, so an intent built by the two-argument createIntent
        // goes to the recorder branch.
        if (!TextUtils.isEmpty(path = getIntent().getStringExtra("Path"))) {
            Bundle bundle = new Bundle();
            bundle.putString("Path", path);
            bundle.putBoolean("Extra", getIntent().getBooleanExtra("Extra", false));
            // "Event" is set only on this launch-time route to the preview. Bundles that arrive
            // through selectPreview carry it only if the caller adds it.
            bundle.putBoolean("Event",true);
            selectTab("record_video_preview_fragment", bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putBoolean("Extra", getIntent().getBooleanExtra("Extra", false));
            selectTab("record_video_fragment",bundle);
        }

    }

    @Override
    protected TabFragmentAdapterBase createTabAdapter() {
        return new TabFragmentAdapterVideoRecord(getSupportFragmentManager());
    }

    /**
     * No "Path" extra is set, so the activity opens on the recorder tab.
     */
    public static Intent createIntent(Context context,boolean extra) {
        Intent intent = new Intent(context, ActivityVideoRecord.class);
        intent.putExtra("Extra", extra);
        return intent;
    }

    public static Intent createIntent(Context context,boolean extra ,String path) {
        Intent intent = new Intent(context, ActivityVideoRecord.class);
        intent.putExtra("Extra", extra);
        intent.putExtra("Path", path);
        return intent;
    }

    @Override
    public void selectPreview(Bundle bundle) {
        // This changes the caller's bundle, adding the launch flag before the bundle goes to the
        // preview tab.
        bundle.putBoolean("Extra", getIntent().getBooleanExtra("Extra", false));
        selectTab("record_video_preview_fragment", bundle);
    }

    @Override
    protected IFullScreenProgress getProgress() {
        // The overlay is built on the first request and reused after that.
        if (_progress == null) {
            _progress = new FullScreenProgress(this);
        }
        return _progress;
    }

    @Override
    public void selectVideoRecord(Bundle bundle) {
        selectTab("record_video_fragment", bundle);
    }
}
