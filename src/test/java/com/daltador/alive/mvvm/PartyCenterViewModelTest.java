package com.daltador.alive.mvvm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.daltador.alive.common.retrofit.module.HomeSingleModule;
import com.daltador.alive.testing.LocalServer;
import com.daltador.alive.testing.SignedInUser;
import com.daltador.alive.ui.view.live.LoadType;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Job 43 (browse parties): a page of party rooms drops the rooms of blocked hosts (including
 * neighbours), and is kept whole when the block list is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class PartyCenterViewModelTest {
    private static final String PAGE = "{\"ret\":0,\"msg\":\"\",\"info\":{\"live_list\":"
            + "[{\"uid\":1},{\"uid\":2},{\"uid\":3},{\"uid\":4}]}}";
    private final LocalServer server = new LocalServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        SignedInUser.signIn(24);
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void tearDown() throws Exception {
        RxJavaPlugins.reset();
        server.shutdown();
    }

    @Test
    public void blockedHostsAreLeftOut() throws Exception {
        PartyCenterViewModel model = new PartyCenterViewModel();
        List<HomeSingleModule> pages = new ArrayList<>();
        server.answer("home/live_party/live_list", PAGE);

        server.answer("user/black/all_list", "{\"ret\":0,\"msg\":\"\",\"list\":[2,3,3]}");
        model.loadList(LoadType.TYPE_REFRESH, 1, 1, (page, type) -> pages.add(page), null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pages.size());
        assertEquals(2, pages.get(0).getInfo().getLive_list().size());
        assertEquals(1, pages.get(0).getInfo().getLive_list().get(0).getUid());
        assertEquals(4, pages.get(0).getInfo().getLive_list().get(1).getUid());

        server.answer("user/black/all_list", "{\"ret\":1,\"msg\":\"\"}");
        model.loadList(LoadType.TYPE_LOAD, 1, 2, (page, type) -> pages.add(page), null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, pages.get(1).getInfo().getLive_list().size());
    }
}
