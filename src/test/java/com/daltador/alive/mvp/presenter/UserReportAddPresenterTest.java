package com.daltador.alive.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.daltador.alive.R;
import com.daltador.alive.controllers.live.ControllerAliyunFiles;
import com.daltador.alive.mvp.contract.UserReportAddContract;
import com.daltador.alive.testing.LocalServer;
import com.daltador.alive.testing.Recorder;
import com.daltador.alive.testing.Sent;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/**
 * Job 31 (report a live): an empty reason sends nothing; a live report goes to report/live naming the
 * room and the category, and the form closes on success.
 */
@RunWith(RobolectricTestRunner.class)
public class UserReportAddPresenterTest {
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
    public void reportALive() throws Exception {
        Recorder view = new Recorder();
        ControllerAliyunFiles.Config config = ControllerAliyunFiles.Config.builder()
                .context(RuntimeEnvironment.getApplication()).resize(false).type(1).builder();
        UserReportAddPresenter presenter = new UserReportAddPresenter(view.of(UserReportAddContract.View.class),
                config, 42, 3, 1, Recorder.account(7));

        presenter.postReport(Collections.emptyList(), "");
        Sent.settle();
        assertTrue(server.requests.isEmpty());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.live_chat_input_hint), Sent.toast());

        server.answer("report/live", "{\"ret\":0,\"msg\":\"\"}");
        presenter.postReport(Collections.singletonList("/sdcard/not-uploaded.jpg"), "spam");
        JSONObject body = Sent.last(server, "report/live", 1);
        assertEquals(42, body.getInt("to_id"));
        assertEquals(3, body.getInt("category"));
        assertEquals("spam", body.getString("message"));
        assertFalse(body.has("image") && !body.isNull("image"));
        assertTrue(LocalServer.until(() -> view.calls.contains("onPostSuccess")));
    }
}
