package com.daltador.alive.servers.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.testing.LocalServer;
import com.daltador.alive.testing.SignedInUser;
import com.daltador.alive.ui.activities.ActivityDialogues;
import com.daltador.alive.ui.activities.ActivityLiveNotice;
import com.daltador.alive.ui.activities.ActivityLogin2;
import com.daltador.alive.ui.activities.ActivityNotice;
import com.daltador.alive.ui.activities.ActivityShare;
import com.daltador.alive.ui.activities.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Job 86 (open from a deep link, push or share): as the splash calls it, a live-notice link opens the
 * officials notice over the main screen, a moment link the notice list, a push the main screen with its
 * extras, shared text the share screen, which opens with its search; an unsupported share is a bad request.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinksBuilderTest {
    private final LocalServer server = new LocalServer();
    private IHPAccount account;
    private Activity splash;

    @Before
    public void setUp() throws Exception {
        server.start();
        account = SignedInUser.signIn(41);
        splash = Robolectric.buildActivity(ActivityLogin2.class).setup().get();
        shadowOf(splash).clearNextStartedActivities();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void linksPushAndShareOpenTheirScreens() {
        assertEquals(DeepLinksBuilder.RESULT_OK, builder().startActivities(splash, Uri.parse(DeepLinksBuilder.livesDeepLink(2))));
        Map<String, Intent> started = started();
        assertEquals(Set.of(MainActivity.class.getName(), ActivityLiveNotice.class.getName()), started.keySet());
        assertEquals(2, started.get(ActivityLiveNotice.class.getName()).getIntExtra("Type", 0));

        builder().startActivities(splash, Uri.parse(DeepLinksBuilder.momentDeepLink(1)));
        assertEquals(Set.of(MainActivity.class.getName(), ActivityNotice.class.getName()), started().keySet());
        assertNull(DeepLinksBuilder.momentDeepLink(3));

        builder().startPushActivity(splash, 4, "r", "t");
        Intent push = started().get(MainActivity.class.getName());
        assertEquals(4, push.getIntExtra("Action", -1));
        assertEquals("t", push.getStringExtra("Title"));

        File temp = account.getEnvironment().getPathProvider().getTemp();
        Intent text = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "hello");
        assertEquals(DeepLinksBuilder.RESULT_OK, builder().startShareActivity(splash, text, temp));
        started = started();
        assertEquals(Set.of(MainActivity.class.getName(), ActivityShare.class.getName()), started.keySet());
        Intent share = started.get(ActivityShare.class.getName());
        assertEquals("hello", share.getStringExtra("ShareData"));
        assertEquals(1, share.getIntExtra("ShareType", 0));
        Activity shareScreen = Robolectric.buildActivity(ActivityShare.class, share).setup().get();
        assertFalse(shareScreen.isFinishing());
        assertNotNull(shareScreen.findViewById(R.id.txtSearch));

        assertEquals(DeepLinksBuilder.RESULT_BAD_REQUEST,
                builder().startShareActivity(splash, new Intent(Intent.ACTION_VIEW).setType("image/png"), temp));
        assertEquals(0, started().size());
    }

    @Test
    public void walletSettingsLinkOpensTheSettingsTab() {
        assertEquals(DeepLinksBuilder.RESULT_OK,
                builder().startActivities(splash, Uri.parse("hellopal://open?action=settings&subaction=wallet")));
        assertEquals(Set.of(MainActivity.class.getName()), started().keySet());
    }

    @Test
    public void eachChatNotificationOpensItsOwnChat() throws Exception {
        PendingIntent first = builder().getChatPendingIntent(splash, "20001", null, 0, new Bundle());
        PendingIntent second = builder().getChatPendingIntent(splash, "20002", null, 0, new Bundle());
        second.send();
        assertEquals("20002", started().get(ActivityDialogues.class.getName()).getStringExtra("UserId"));
        first.send();
        assertEquals("20001", started().get(ActivityDialogues.class.getName()).getStringExtra("UserId"));
    }

    private DeepLinksBuilder builder() {
        return new DeepLinksBuilder(account.getEnvironment());
    }

    /** The activities started since the last call, by class name. */
    private Map<String, Intent> started() {
        Map<String, Intent> started = new HashMap<>();
        Intent next;
        while ((next = shadowOf(splash).getNextStartedActivity()) != null) {
            started.put(next.getComponent().getClassName(), next);
        }
        return started;
    }
}
