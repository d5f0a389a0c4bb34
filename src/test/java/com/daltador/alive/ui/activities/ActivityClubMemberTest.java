package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.app.Dialog;
import android.view.View;

import com.daltador.alive.R;
import com.daltador.alive.testing.LocalServer;
import com.daltador.alive.testing.Sent;
import com.daltador.alive.testing.SignedInUser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The member view of a club offers the exit in its action menu to a member of status 2, also after a rotation.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityClubMemberTest {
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
    public void memberStillOffersExitAfterRecreation() throws Exception {
        SignedInUser.signIn(10001);
        server.answer("user/family/info", "{\"ret\":0,\"msg\":\"\",\"info\":{\"id\":31,\"uid\":20031,\"team_id\":0,"
                + "\"name\":\"Night Singers\",\"notice\":\"\",\"avatar\":\"\",\"sum_fans\":24},\"is_follow\":false,"
                + "\"self\":{\"uid\":10001,\"parent_uid\":20031}}");
        ActivityController<ActivityClubMember> controller = Robolectric.buildActivity(ActivityClubMember.class,
                ActivityClubMember.createIntent(app, 31)).setup();
        Sent.last(server, "user/family/info", 1);

        ActivityClubMember activity = controller.recreate().get();
        Sent.last(server, "user/family/info", 2);
        activity.findViewById(R.id.viewAction).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, menu.findViewById(R.id.item2).getVisibility());
    }
}
