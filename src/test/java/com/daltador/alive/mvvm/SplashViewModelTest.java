package com.daltador.alive.mvvm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.daltador.alive.testing.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The splash keeps its gateway only when the API answers its health check with ret 0.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashViewModelTest {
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
}
