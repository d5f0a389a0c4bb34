package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.util.Base64;
import android.webkit.WebView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.testing.LocalServer;
import com.daltador.alive.testing.SignedInUser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 20 (H5 pages from the Me grid): the page URL gets the signed-in token as p= and the page level,
 * and the browser screen loads exactly that URL.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivitySimpleBrowserTest {
    private final LocalServer server = new LocalServer();

    @Before
    public void setUp() throws Exception {
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void invitePageLoadsWithTokenAndLevel() throws Exception {
        SignedInUser.signIn(15);
        String page = "https://mobile-site.example/page/invite";
        String url = HPChatContextHelper.getInstance().getThirdUrlParam(page);
        ActivitySimpleBrowser activity = Robolectric.buildActivity(ActivitySimpleBrowser.class,
                ActivitySimpleBrowser.createIntent(RuntimeEnvironment.getApplication(), url, "Invite")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        String loaded = shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl();
        String token = Base64.encodeToString(HPChatContextHelper.getInstance().getToken().getBytes(), Base64.NO_WRAP);
        assertEquals(page + "?p=" + Uri.encode(token), loaded.substring(0, loaded.indexOf('&')));
        assertEquals(url + "&showLevel=0", loaded);
    }
}
