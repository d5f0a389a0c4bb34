package com.daltador.alive.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.daltador.alive.R;
import com.daltador.alive.testing.LocalServer;
import com.daltador.alive.testing.Sent;
import com.daltador.alive.testing.SignedInUser;
import com.daltador.alive.ui.activities.ActivityFaceCertification;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Job 81: the certification screen asks for both name and ID number; when the face check comes back passed, the
 * result is verified with the server, and its success is shown and closes the screen (a failed check sends nothing).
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
    public void passedCheckIsVerifiedAndCloses() throws Exception {
        SignedInUser.signIn(511);
        server.answer("user/face/verify", "{\"ret\":0,\"msg\":\"\"}");
        ActivityController<ActivityFaceCertification> controller = Robolectric.buildActivity(
                ActivityFaceCertification.class,
                ActivityFaceCertification.createIntent(RuntimeEnvironment.getApplication())).setup();
        ActivityFaceCertification activity = controller.get();

        activity.findViewById(R.id.tv_send).performClick();
        assertEquals(activity.getString(R.string.certification_not_complete), Sent.toast());

        Intent result = ActivityFaceCertification.createIntent(activity);
        controller.newIntent(result.setData(Uri.parse("alive://certify?queryResult=false")));
        Sent.settle();
        assertFalse(server.asked("user/face/verify"));

        controller.newIntent(result.setData(Uri.parse("alive://certify?queryResult=true")));
        assertEquals("511", Sent.last(server, "user/face/verify", 1).getString("uid"));
        assertTrue(LocalServer.until(() -> activity.getString(R.string.verified_successed).equals(Sent.toast())));
        assertTrue(activity.isFinishing());
        assertEquals(1, Sent.bodies(server, "user/face/verify").size());
    }
}
