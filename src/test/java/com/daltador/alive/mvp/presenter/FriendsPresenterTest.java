package com.daltador.alive.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.daltador.alive.R;
import com.daltador.alive.testing.LocalServer;
import com.daltador.alive.testing.Sent;
import com.daltador.alive.testing.SignedInUser;
import com.daltador.alive.ui.activities.ActivityContact;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityProfile;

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
 * Job 61: the contacts screen opens on its friends tab, which lists the friends the server keeps
 * (user/friend/list, first page); tapping a friend opens that user's profile.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendsPresenterTest {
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
    public void friendsTabListsFriendsAndOpensAProfile() throws Exception {
        SignedInUser.signIn(1601);
        Application app = RuntimeEnvironment.getApplication();
        ActivityContact activity = Robolectric.buildActivity(ActivityContact.class, ActivityContact.createIntent(app))
                .setup().get();
        View root = activity.getWindow().getDecorView();

        List<TextView> names = new ArrayList<>();
        assertTrue(LocalServer.until(() -> shown(root, friendsPage(activity), names).size() == 2));
        assertEquals("Mia", names.get(0).getText().toString());
        assertEquals("Leo", names.get(1).getText().toString());
        assertEquals(1, Sent.bodies(server, "user/friend/list").get(0).getInt("pageindex"));

        ((View) names.get(1).getParent()).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityProfile.class.getName(), next.getComponent().getClassName());
        assertEquals("3002", next.getStringExtra("UserId"));
    }

    /** The names shown on the page (the screen laid out first); none while the page is not there. */
    private static List<TextView> shown(View root, View page, List<TextView> out) {
        out.clear();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 1600);
        if (page != null) {
            names(page, out);
        }
        return out;
    }

    /** The view of the friends tab, the pager's first page (ViewPager2 tags its fragments "f" + position), or null. */
    private static View friendsPage(ActivityContact activity) {
        Fragment contacts = activity.getSupportFragmentManager().findFragmentById(R.id.flContainer);
        Fragment friends = contacts == null ? null : contacts.getChildFragmentManager().findFragmentByTag("f0");
        return friends == null ? null : friends.getView();
    }

    private static void names(View view, List<TextView> out) {
        if (view.getId() == R.id.tvNickname && view instanceof TextView && view.isShown()) {
            out.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                names(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
