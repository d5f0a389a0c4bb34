package com.daltador.alive.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.text.Spanned;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.intents.IntentActivityBrowser2;
import com.daltador.alive.spans.LinkSpan;
import com.daltador.alive.ui.activities.ActivityBrowser2;
import com.daltador.alive.ui.activities.ActivityLogin2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 9 (terms / privacy at login): the two links in the login sentence open the in-app browser on
 * the terms and privacy pages, under their titles.
 */
@RunWith(RobolectricTestRunner.class)
public class FragmentLoginReadyTest {

    @Test
    public void termsAndPrivacyLinksOpenTheBrowser() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityLogin2 activity = Robolectric.buildActivity(ActivityLogin2.class).setup().get();
        TextView about = activity.getCurrentFragment().getView().findViewById(R.id.tvAbout);
        Spanned text = (Spanned) about.getText();
        LinkSpan[] links = text.getSpans(0, text.length(), LinkSpan.class);
        assertEquals(2, links.length);
        shadowOf(app).clearNextStartedActivities();

        String[][] expected = {
                {ShareSettingHelper.getInstance().getTerms(), app.getString(R.string.terms_of_service)},
                {ShareSettingHelper.getInstance().getPrivacy(), app.getString(R.string.privacy_policy)}};
        for (int i = 0; i < 2; i++) {
            links[i].onClick(about);
            Intent next = shadowOf(app).getNextStartedActivity();
            assertEquals(ActivityBrowser2.class.getName(), next.getComponent().getClassName());
            IntentActivityBrowser2 browser = new IntentActivityBrowser2(next);
            assertTrue(browser.getUrl(), browser.getUrl().startsWith(expected[i][0]));
            assertEquals(expected[i][1], browser.getHeaderText());
            Robolectric.buildActivity(ActivityBrowser2.class, next).setup();
        }
    }
}
