package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.daltador.alive.AppStartTest;
import com.daltador.alive.testing.LocalServer;
import com.daltador.alive.testing.SignedInUser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/**
 * Job 86 (open from a push), as the splash routes it: a signed-in start from a chat notification that holds no
 * message opens the main screen on its chat tab.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivitySplashPushTest {
    private final LocalServer server = new LocalServer();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void emptyNotificationContentOpensChatTab() throws Exception {
        AppStartTest.startProviders(app);
        SignedInUser.signIn(10001);
        Intent launch = new Intent(app, ActivitySplash.class).putExtra("EXTRA_NOTIFY_CONTENT", new ArrayList<String>());
        Robolectric.buildActivity(ActivitySplash.class, launch).setup();
        Intent[] next = {null};
        LocalServer.until(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertNotNull("the splash started nothing", next[0]);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("tabMainChat", next[0].getBundleExtra("Fragment").getString("FragmentTag"));
    }
}
