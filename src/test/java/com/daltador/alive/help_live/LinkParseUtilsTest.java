package com.daltador.alive.help_live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.testing.LocalServer;
import com.daltador.alive.testing.SignedInUser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A live's activity link (FragmentLiveUI's active list) opens with the user's token on the app's own h5 pages only;
 * a link to another site opens without it.
 */
@RunWith(RobolectricTestRunner.class)
public class LinkParseUtilsTest {
    private final LocalServer server = new LocalServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        SignedInUser.signIn(21);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void tokenOnlyForOwnHost() {
        String token = HPChatContextHelper.getInstance().getToken();
        String[] opened = {null};
        LinkParseUtils.parseUri("https://h5.appserver.example/activity/winter", "live_uid", 5, url -> opened[0] = url);
        assertEquals("https://h5.appserver.example/activity/winter?live_uid=5&culture="
                + HPChatContextHelper.getInstance().getEnvironment().getLanguage() + "&token=" + token, opened[0]);
        LinkParseUtils.parseUri("https://games.example/slots/", "live_uid", 5, url -> opened[0] = url);
        assertFalse(opened[0], opened[0].contains("token="));
    }
}
