package com.daltador.alive.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.daltador.alive.mvp.contract.FaceCertificationContract;
import com.daltador.alive.testing.LocalServer;
import com.daltador.alive.testing.Sent;
import com.daltador.alive.testing.SignedInUser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Job 81: on return from the face check the result is verified with the server once, and success reaches the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class FaceCertificationPresenterTest {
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
    public void verifiesOnceOnResume() throws Exception {
        AtomicInteger verified = new AtomicInteger();
        FaceCertificationPresenter presenter = new FaceCertificationPresenter(new FaceCertificationContract.View() {
            @Override
            public void setPresenter(FaceCertificationContract.Presenter p) {
            }

            @Override
            public void onVerifySuccess() {
                verified.incrementAndGet();
            }

            @Override
            public Activity getActivity() {
                return null;
            }
        }, SignedInUser.signIn(511));
        server.answer("user/face/verify", "{\"ret\":0,\"msg\":\"\"}");

        presenter.onResume();
        presenter.setWaitForResult(true);
        presenter.onResume();
        presenter.onResume();
        assertEquals("511", Sent.last(server, "user/face/verify", 1).getString("uid"));
        assertTrue(LocalServer.until(() -> verified.get() == 1));
        Sent.settle();
        assertEquals(1, Sent.bodies(server, "user/face/verify").size());
    }
}
