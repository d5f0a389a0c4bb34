package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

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

/**
 * A club's rooms (from a room's club row): party/tag/list gives the tags, and the club's pages are its family
 * tags; a tag list with no family tag opens an empty page row.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityRoomFamilyListTest {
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
    public void clubWithoutFamilyTagsOpensEmpty() throws Exception {
        SignedInUser.signIn(10001);
        // An error the app does not catch reaches the main thread's handler, which on a device ends the app.
        Throwable[] crash = {null};
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        server.answer("party/tag/list", "{\"ret\":0,\"msg\":\"\",\"list\":[{\"id\":1,\"name\":\"Chat\",\"is_family_tag\":false}]}");
        ActivityRoomFamilyList activity = Robolectric.buildActivity(ActivityRoomFamilyList.class,
                ActivityRoomFamilyList.createIntent(RuntimeEnvironment.getApplication(), 7, "Ivy")).setup().get();
        Sent.last(server, "party/tag/list", 1);
        ViewPager2 pages = activity.findViewById(R.id.viewpager);
        assertTrue(LocalServer.until(() -> pages.getAdapter() != null));
        assertEquals(0, pages.getAdapter().getItemCount());
        assertNull(crash[0]);
        assertEquals(View.GONE, activity.findViewById(R.id.viewReload).getVisibility());
    }
}
