package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.testing.LocalServer;
import com.daltador.alive.testing.Sent;
import com.daltador.alive.testing.SignedInUser;
import com.daltador.alive.ui.fragments.live.FragmentUserFind;
import com.daltador.alive.ui.fragments.live.FragmentUserFindResult;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityProfile;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 16 (search users): the search screen opens its form once user/self has loaded; a keyword searched
 * there shows the result page, which lists what user/find answers for it (page 1) and asks for page 2 when
 * the list's end comes into view; tapping a user opens that profile.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityUserFindTest {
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
    public void keywordListsUsersAndOpensProfile() throws Exception {
        SignedInUser.signIn(10001);
        ActivityUserFind activity = Robolectric.buildActivity(ActivityUserFind.class, ActivityUserFind.createIntent(app)).setup().get();
        assertTrue(LocalServer.until(() -> shown(activity, FragmentUserFind.class) != null));

        View form = shown(activity, FragmentUserFind.class).getView();
        ((EditText) form.findViewById(R.id.edWord)).setText("ar");
        form.findViewById(R.id.btnOk).performClick();
        assertTrue(LocalServer.until(() -> shown(activity, FragmentUserFindResult.class) != null));
        JSONObject find = Sent.last(server, "user/find", 1);
        assertEquals("ar", find.getString("keyword"));
        assertEquals(1, find.getInt("pageindex"));

        RecyclerView list = shown(activity, FragmentUserFindResult.class).getView().findViewById(R.id.recycler_view);
        assertTrue(LocalServer.until(() -> list.getAdapter().getItemCount() >= 2));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Aria", ((TextView) first.findViewById(R.id.tvNickname)).getText().toString());
        JSONObject more = Sent.last(server, "user/find", 2);
        assertEquals("ar", more.getString("keyword"));
        assertEquals(2, more.getInt("pageindex"));

        shadowOf(app).clearNextStartedActivities();
        first.performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityProfile.class.getName(), next.getComponent().getClassName());
        assertEquals("20001", next.getStringExtra("UserId"));
    }

    /** The shown fragment of the given class with its view, or null. */
    private static Fragment shown(ActivityUserFind activity, Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.isVisible() && fragment.getView() != null) {
                return fragment;
            }
        }
        return null;
    }
}
