package com.daltador.alive.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.daltador.alive.common.retrofit.module.HomeTagModule;
import com.daltador.alive.mvp.contract.HomeLiveContract;
import com.daltador.alive.testing.LocalServer;
import com.daltador.alive.testing.Recorder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 15 (browse lives by tag): home/tag with ret 0 gives the view its tags, another ret gives nothing,
 * and a failed request tells the view about the error.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeLivePresenterTest {
    private final LocalServer server = new LocalServer();
    private final Recorder view = new Recorder();

    @Before
    public void setUp() throws Exception {
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void tagsReachTheViewOnlyOnSuccess() throws Exception {
        HomeLivePresenter presenter = new HomeLivePresenter(Recorder.account(5), view.of(HomeLiveContract.View.class));

        server.answer("home/tag", "{\"ret\":0,\"msg\":\"\",\"list\":[{\"id\":3,\"name\":\"Hot\",\"type\":1}]}");
        presenter.loadTag();
        assertTrue(LocalServer.until(() -> view.calls.contains("initTag")));
        HomeTagModule tags = (HomeTagModule) view.last("initTag")[0];
        assertEquals("Hot", tags.getList().get(0).getName());
        assertTrue(server.requests.get(0).getBody().readUtf8().contains("\"uid\":\"5\""));

        view.clear();
        server.answer("home/tag", "{\"ret\":2,\"msg\":\"x\"}");
        presenter.loadTag();
        assertTrue(LocalServer.until(() -> server.requests.size() == 2));
        server.answer("home/tag", "not json");
        presenter.loadTag();
        assertTrue(LocalServer.until(() -> view.calls.contains("onError")));
        assertFalse(view.calls.contains("initTag"));
    }
}
