package com.daltador.alive.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.mvp.contract.MomentInfoContract;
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

/**
 * Job 53: an opened moment binds or fails by the server's ret; a reply carries reply and @ uids; a like flips.
 */
@RunWith(RobolectricTestRunner.class)
public class MomentInfoPresenterTest {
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
    public void openReplyAndLike() throws Exception {
        Recorder view = new Recorder();
        MomentInfoPresenter presenter = new MomentInfoPresenter(view.of(MomentInfoContract.View.class), 42, SignedInUser.signIn(1001));

        server.answer("moment/info", "{\"ret\":2,\"msg\":\"deleted\"}");
        presenter.getMomentInfo();
        assertTrue(LocalServer.until(() -> view.called("bindMomentFail")));
        assertFalse(view.called("bindMomentInfo"));

        server.answer("moment/comment/add", "{\"ret\":0}");
        ChatRoomData.AtBean at = new ChatRoomData.AtBean();
        at.setUid(77);
        presenter.addComment(5, 8, true, Collections.singletonList(at), 3, "hi there");
        assertTrue(LocalServer.until(() -> view.called("bindCommentAdd")));
        assertEquals(true, view.last("bindCommentAdd")[1]);
        assertEquals(3, view.last("bindCommentAdd")[2]);
        String body = Sent.texts(server, "moment/comment/add").get(0);
        assertTrue(body, body.contains("\"reply_id\":5") && body.contains("\"reply_uid\":8")
                && body.contains("\"at_uid_list\":[77]") && body.contains("\"moment_id\":42"));

        server.answer("moment/praise/add", "{\"ret\":0}");
        presenter.dealLike(false);
        assertTrue(LocalServer.until(() -> view.called("bindLike")));
        assertEquals(true, view.arg("bindLike"));
        assertTrue(Sent.texts(server, "moment/praise/del").isEmpty());
    }
}
