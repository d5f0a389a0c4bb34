package com.daltador.alive.controllers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;

import com.daltador.alive.R;
import com.daltador.alive.cache.EWebCache;
import com.daltador.alive.cache.EntryCache;
import com.daltador.alive.data_access_layer.providers.ProviderGlobalCache;
import com.daltador.alive.entities.profile.HPAppDataContext;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.help_classes.ParametersFindPals;
import com.daltador.alive.testing.LocalServer;
import com.daltador.alive.testing.SignedInUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The find-pal filter shows the interest saved in its parameters, not the first of the catalog.
 */
@RunWith(RobolectricTestRunner.class)
public class ControllerFindPalSettingsTest {

    @Test
    public void savedInterestIsShown() throws Exception {
        IHPAccountEnvironment env = SignedInUser.signIn(10001).getEnvironment();
        new ProviderGlobalCache(new HPAppDataContext()).insert(new EntryCache(-1, 0,
                EWebCache.INTEREST.getKey() + "_" + HPLanguageHelper.getCurrentAppLanguage(env),
                "[{\"code\":\"art\",\"text\":\"Art\"},{\"code\":\"music\",\"text\":\"Music\"}]", System.nanoTime()));
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LinearLayout root = new LinearLayout(context);
        LayoutInflater.from(context).inflate(R.layout.fragment_findpal, root);
        LayoutInflater.from(context).inflate(R.layout.controller_findpalsettings, root);
        // The trust-score row here has no switch of its own, so it gets the app's switch control.
        LayoutInflater.from(context).inflate(R.layout.control_settings_switch, root.findViewById(R.id.hideLowTrustScore));
        ControllerFindPalSettings settings = new ControllerFindPalSettings(root, env, null);

        ParametersFindPals parameters = new ParametersFindPals();
        parameters.setInterest(new String[]{"music"});
        settings.setParameters(parameters);
        ViewGroup shown = root.findViewById(R.id.interests).findViewById(R.id.pnlValue);
        assertTrue(LocalServer.until(() -> shown.getChildCount() == 1));
        assertEquals("Music", ((TextView) shown.getChildAt(0).findViewById(R.id.txtValue)).getText().toString());
    }

    @Test
    public void checkedTrustBoxIsApplied() throws Exception {
        IHPAccountEnvironment env = SignedInUser.signIn(10001).getEnvironment();
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LinearLayout root = new LinearLayout(context);
        LayoutInflater.from(context).inflate(R.layout.fragment_findpal, root);
        LayoutInflater.from(context).inflate(R.layout.controller_findpalsettings, root);
        LayoutInflater.from(context).inflate(R.layout.control_settings_switch, root.findViewById(R.id.hideLowTrustScore));
        List<ParametersFindPals> applied = new ArrayList<>();
        ControllerFindPalSettings settings = new ControllerFindPalSettings(root, env, new ControllerFindPalSettings.IControllerFindPalSettingCallBack() {
            @Override
            public void showSnackBar(CharSequence text) {
            }

            @Override
            public void showBottomSheet(View view, Bundle args) {
            }

            @Override
            public void hideBottomSheet() {
            }

            @Override
            public void applyFilter(ParametersFindPals param) {
                applied.add(param);
            }
        });
        settings.setParameters(new ParametersFindPals());

        CompoundButton box = root.findViewById(R.id.hideLowTrustScore).findViewById(R.id.chkButton);
        box.setChecked(false);
        box.performClick();
        root.findViewById(R.id.btnOk).performClick();
        assertEquals(1, applied.size());
        assertTrue(applied.get(0).getIsTrustThreshold());
    }
}
