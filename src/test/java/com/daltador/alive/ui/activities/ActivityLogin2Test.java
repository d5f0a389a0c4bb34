package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.testing.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs 2 and 3 (Google / Facebook sign-in): user/signin_external signs the account in and opens the main
 * screen, status 3 opens the deletion-cancel screen instead, ret 1000 says banned.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityLogin2Test {
    private final LocalServer server = new LocalServer();
    private ActivityLogin2 activity;

    @Before
    public void setUp() throws Exception {
        server.start();
        activity = Robolectric.buildActivity(ActivityLogin2.class).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** Job 2: a Google token signs Mila in through signin_external and login2, then opens MainActivity. */
    @Test
    public void googleTokenSignsInAndOpensMain() throws Exception {
        activity.setGoolgeToken("google-token");
        Intent next = nextStarted();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("10001", HPAccountManager.getHPAccount().getProfile().getUserID());
        assertTrue(server.requests.get(0).getBody().readUtf8().contains("google-token"));
    }

    /** Job 3: a Facebook sign-in of an account pending deletion opens the cancel screen; a ban only toasts. */
    @Test
    public void facebookPendingDeletionAndBanned() throws Exception {
        server.answer("user/signin_external", "{\"ret\":0,\"msg\":\"\",\"token\":\"tk6\",\"self\":{\"uid\":6,"
                + "\"token\":\"tk6\",\"status\":3,\"user_logout\":{\"dateline\":1700000000,\"expire\":1702592000}}}");
        activity.setFacebookToken("fb-token");
        Intent next = nextStarted();
        assertNotNull(next);
        assertEquals(ActivityDeleteAccountSureOn.class.getName(), next.getComponent().getClassName());
        assertNull(HPAccountManager.getHPAccount());

        server.answer("user/signin_external", "{\"ret\":1000,\"msg\":\"x\"}");
        activity.setFacebookToken("fb-token");
        assertTrue(LocalServer.until(() -> ShadowToast.getLatestToast() != null));
        TextView text = ShadowToast.getLatestToast().getView().findViewById(R.id.tvToast);
        assertEquals(activity.getString(R.string.banned), text.getText().toString());
    }

    private static Intent nextStarted() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] next = {null};
        LocalServer.until(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }
}
