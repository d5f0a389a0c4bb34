/*
 * Hosts a tabbed record-audio screen and returns the hosted fragment's close result to whoever
 * started it. On a fresh start the first tab comes from fragment tags stored in the launching
 * intent, falling back to the main tab. Both static factories store a header title and a
 * settings-source number in the argument bundle tied to a fragment tag. When the fragment reports
 * it has closed, the activity sets its result and finishes.
 */
package com.daltador.alive.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.ui.fragments.FragmentRecordAudioMain;
import com.daltador.alive.ui.fragments.adapters.TabFragmentAdapterRecordAudioMain;

public class ActivityRecordAudio extends HPActivityBase implements FragmentRecordAudioMain.IFragmentRecordAudioMain
{
    /**
     * Short bundle keys; fragments that read the header and settings source from their arguments
     * must use these same strings.
     */
    private final static String KeyHeader = "h";
    private static final String KeySettingsSource = "ss";

    public static final String TAB_FRAGMENT_RECORD_AUDIO_MAIN = "tabFragmentRecordAudioMain";

    @Override
    protected void onInitialize(Bundle savedInstanceState, IHPAccountEnvironment environment)
    {
        setContentView(R.layout.activity_recordaudio);

        // Runs only on a fresh start, because after recreation the fragment manager restores the
        // tabs itself; if the intent names no tab it can open, the main tab is selected.
        if (savedInstanceState == null && !openTabByArguments(getIntent()))
            selectTab(TAB_FRAGMENT_RECORD_AUDIO_MAIN);

    }

    @Override
    protected TabFragmentAdapterRecordAudioMain createTabAdapter()
    {
        return new TabFragmentAdapterRecordAudioMain(getSupportFragmentManager());
    }

    public static Intent createIntentRecordAudio(Activity activity, String title, int settingsSource)
    {
        Intent intent = new Intent(activity, ActivityRecordAudio.class);
        // addFragment returns the argument bundle tied to this tag, so the title and source below
        // go into that bundle rather than into top-level intent extras.
        Bundle args = ActivityUtils.addFragment(intent, "tabFragmentRecordAudio");
        args.putString(KeyHeader, title);
        args.putInt(KeySettingsSource, settingsSource);

        return intent;
    }

    public static Intent createIntentChoosePhrasebook(Activity activity, String title, int settingsSource)
    {
        Intent intent = new Intent(activity, ActivityRecordAudio.class);
        Bundle args = ActivityUtils.addFragment(intent, TAB_FRAGMENT_RECORD_AUDIO_MAIN);
        args.putString(KeyHeader, title);
        args.putInt(KeySettingsSource, settingsSource);

        // Nests a second fragment tag inside the main tab's own argument bundle instead of putting
        // it on the intent.
        ActivityUtils.addFragment(args, "tabFragmentPhrasebooks");

        return intent;
    }

    @Override
    public void onCloseFragmentWithResult(int resultCode, Intent data)
    {
        // Canceled replaces any passed data with an empty Intent; OK forwards data unchanged; any
        // other code sets nothing. finish() still runs in every case.
        switch (resultCode)
        {
            case Activity.RESULT_CANCELED:
                setResult(Activity.RESULT_CANCELED, new Intent());
                break;

            case Activity.RESULT_OK:
                setResult(Activity.RESULT_OK, data);
                break;
        }
        finish();
    }
}
