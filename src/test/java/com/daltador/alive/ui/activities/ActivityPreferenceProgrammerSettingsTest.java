package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;

import android.preference.ListPreference;

import com.daltador.alive.help_classes.config.AppConfig;
import com.daltador.alive.testing.SignedInUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Job 88: the programmer settings show the chosen dev endpoint and keep it when the screen is left; a new
 * choice in the list is stored at once.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityPreferenceProgrammerSettingsTest {

    @Test
    public void endpointShownKeptAndSwitched() throws Exception {
        SignedInUser.signIn(8801);
        AppConfig.getInstance().getSettingsDeveloper().setDevEndpoint(2);
        ActivityController<ActivityPreferenceProgrammerSettings> controller =
                Robolectric.buildActivity(ActivityPreferenceProgrammerSettings.class).setup();
        ListPreference endpoint = (ListPreference) controller.get().findPreference("switchDevEndpoint");
        assertEquals("2", endpoint.getValue());
        assertEquals("China", endpoint.getSummary().toString());
        controller.pause();
        assertEquals(2, AppConfig.getInstance().getSettingsDeveloper().getDevEndpoint());

        controller.resume();
        endpoint.getOnPreferenceChangeListener().onPreferenceChange(endpoint, "4");
        assertEquals(4, AppConfig.getInstance().getSettingsDeveloper().getDevEndpoint());
        assertEquals("Asia Dev", endpoint.getSummary().toString());
    }
}
