package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.daltador.alive.AppStartTest;
import com.daltador.alive.common.help_classes.SaveGlobalHelper;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.mvvm.SplashViewModel;
import com.daltador.alive.standin.AppServer;
import com.daltador.alive.testing.LocalServer;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Job 1, the gateway rules the start test (AppStartTest, Debug API mode, which skips them) can't reach: with the
 * release API, a gateway that fails its health check makes the splash fetch the remote gateway list and try each
 * listed gateway once, in order, before it goes on with the start (signed out: the sign-in screen). The health
 * check counts as passed only for ret 0; the stand-in can't answer the release API's encoded bodies, so that rule
 * is checked on the view model the splash calls.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivitySplashGatewayTest {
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
    public void failedGatewayTriesEachListedOneOnceThenStarts() throws Exception {
        SaveGlobalHelper.getInstance().setApiMode(false, false);
        RetrofitNetwork.applyApi();
        server.answer("cl/base_info.txt", "{\"url\":[\"devserver.example\",\"appserver.example\"]}");
        AppStartTest.startProviders(app);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, ActivitySplash.class);
        Robolectric.buildActivity(ActivitySplash.class, launch).setup();
        Intent[] next = {null};
        LocalServer.until(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertNotNull("the splash started nothing", next[0]);
        assertEquals(ActivityLogin2.class.getName(), next[0].getComponent().getClassName());
        assertTrue(server.asked("cl/base_info.txt"));
        assertEquals(List.of("api.appserver.example", "api.devserver.example", "api.appserver.example"), healthHosts());
    }

    @Test
    public void healthIsOkOnlyForRetZero() throws Exception {
        List<Boolean> results = new ArrayList<>();
        server.answer("pre/health", "{\"ret\":0,\"msg\":\"\"}");
        new SplashViewModel().checkHealth(results::add);
        assertTrue(LocalServer.until(() -> !results.isEmpty()));
        assertEquals(Boolean.TRUE, results.get(0));

        results.clear();
        server.answer("pre/health", "{\"ret\":1,\"msg\":\"down\"}");
        new SplashViewModel().checkHealth(results::add);
        assertTrue(LocalServer.until(() -> !results.isEmpty()));
        assertEquals(Boolean.FALSE, results.get(0));
    }

    /** The hosts the health checks went to, in order. */
    private List<String> healthHosts() {
        List<String> hosts = new ArrayList<>();
        for (RecordedRequest request : server.requests) {
            if (AppServer.path(request).equals("pre/health")) {
                // HTTP/2 names the host in its :authority header.
                String host = request.getHeader("Host") != null ? request.getHeader("Host") : request.getHeader(":authority");
                hosts.add(host.replaceFirst(":\\d+$", ""));
            }
        }
        return hosts;
    }
}
