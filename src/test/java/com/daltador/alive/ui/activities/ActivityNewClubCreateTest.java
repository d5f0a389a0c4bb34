package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.mvvm.ClubCreateViewModel;
import com.daltador.alive.testing.LocalServer;
import com.daltador.alive.testing.Sent;
import com.daltador.alive.testing.SignedInUser;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 78 (create a club): the club list's menu opens the create form for a user without a club, showing the
 * applicant's ID; the form refuses to send without every field and a cover. The cover goes up to Aliyun OSS, which
 * has no stand-in here, so the request rules of user/family/add are checked on the view model the form calls: an
 * empty invite code is left out, a refusal is toasted, only success is published.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityNewClubCreateTest {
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
    public void clubListMenuOpensTheFormWhichNeedsEveryField() throws Exception {
        SignedInUser.signIn(506);
        server.answer("user/self", "{\"ret\":0,\"msg\":\"\",\"self\":{\"uid\":506,\"nickname\":\"User506\","
                + "\"family\":{\"id\":0,\"status\":0}},\"setting\":{}}");
        ActivityClubList list = Robolectric.buildActivity(ActivityClubList.class, ActivityClubList.createIntent(app)).setup().get();
        assertTrue(LocalServer.until(() -> list.findViewById(R.id.ivTip).getVisibility() == View.VISIBLE
                && server.asked("user/family/recommend_list")));
        list.findViewById(R.id.ivTip).performClick();
        assertEquals(View.VISIBLE, list.findViewById(R.id.viewPopup).getVisibility());
        shadowOf(app).clearNextStartedActivities();
        list.findViewById(R.id.llMenuCreate).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityNewClubCreate.class.getName(), next.getComponent().getClassName());

        ActivityNewClubCreate form = Robolectric.buildActivity(ActivityNewClubCreate.class, next).setup().get();
        assertEquals(View.VISIBLE, form.findViewById(R.id.llApplication).getVisibility());
        assertEquals("Applicant ID:506", ((TextView) form.findViewById(R.id.tvUid)).getText().toString());
        ((EditText) form.findViewById(R.id.etClubName)).setText("Stars");
        ((EditText) form.findViewById(R.id.etWhatsApp)).setText("+100");
        ((EditText) form.findViewById(R.id.etCooperation)).setText("none");
        ((EditText) form.findViewById(R.id.etEstimated)).setText("10-20");
        form.findViewById(R.id.btnCreate).performClick();
        assertEquals("Please input all info", Sent.toast());
        Sent.settle();
        assertFalse(server.asked("user/family/add"));
    }

    @Test
    public void refusalToastsAndSuccessPublishes() throws Exception {
        SignedInUser.signIn(506);
        ClubCreateViewModel model = new ClubCreateViewModel();

        server.answer("user/family/add", "{\"ret\":1,\"msg\":\"name taken\"}");
        model.create("Stars", "+100", "10-20", "none", "https://img/a.png", "");
        JSONObject sent = Sent.last(server, "user/family/add", 1);
        assertFalse(sent.has("bdInviteCode"));
        assertEquals("Stars", sent.getString("name"));
        assertEquals("506", sent.getString("uid"));
        assertEquals("name taken", Sent.toast());
        assertNull(model.createClubData.getValue());

        server.answer("user/family/add", "{\"ret\":0,\"msg\":\"\"}");
        model.create("Stars", "+100", "10-20", "none", "https://img/a.png", "BD7");
        assertEquals("BD7", Sent.last(server, "user/family/add", 2).getString("bdInviteCode"));
        assertTrue(LocalServer.until(() -> model.createClubData.getValue() != null));
    }
}
