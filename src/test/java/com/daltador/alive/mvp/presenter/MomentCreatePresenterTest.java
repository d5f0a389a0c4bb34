package com.daltador.alive.mvp.presenter;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.daltador.alive.controllers.live.ControllerAliyunFiles;
import com.daltador.alive.entities.ImageAddInfo;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.mvp.contract.MomentCreateContract;
import com.daltador.alive.testing.LocalServer;
import com.daltador.alive.testing.Recorder;
import com.daltador.alive.testing.Sent;
import com.daltador.alive.testing.SignedInUser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

/**
 * Job 52: posting a moment needs some content and no image still uploading; a text post with a topic goes to moment/add and reports success.
 */
@RunWith(RobolectricTestRunner.class)
public class MomentCreatePresenterTest {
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
    public void postNeedsContentThenSendsTextAndTopic() throws Exception {
        IHPAccount account = SignedInUser.signIn(1001);
        Recorder view = new Recorder();
        ControllerAliyunFiles.Config config = ControllerAliyunFiles.Config.builder()
                .environment(account.getEnvironment()).builder();
        MomentCreatePresenter presenter = new MomentCreatePresenter(view.of(MomentCreateContract.View.class), config, account);
        server.answer("moment/add", "{\"ret\":0}");

        presenter.createMoment(Collections.emptyList(), "", "", 0);
        ImageAddInfo uploading = new ImageAddInfo();
        uploading.setUrl("/sdcard/a.jpg");
        uploading.setStatus(1);
        presenter.createMoment(Collections.singletonList(uploading), "text", "", 0);
        Sent.settle(300);
        assertTrue(Sent.texts(server, "moment/add").isEmpty());

        presenter.createMoment(Collections.emptyList(), "Hello moments", "Paris", 12);
        assertTrue(LocalServer.until(() -> view.called("onCreateSuccess")));
        List<String> bodies = Sent.texts(server, "moment/add");
        String body = bodies.get(0);
        assertTrue(body, body.contains("Hello moments") && body.contains("\"topic_id\":12") && body.contains("Paris"));
        assertFalse(body.contains("video_url"));
    }
}
