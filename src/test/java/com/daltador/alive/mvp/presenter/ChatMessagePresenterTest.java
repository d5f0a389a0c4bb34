package com.daltador.alive.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.models.sort_model.MessageChatModel;
import com.daltador.alive.mvp.contract.ChatMessageContract;
import com.daltador.alive.testing.LocalServer;
import com.daltador.alive.testing.Recorder;
import com.daltador.alive.testing.Sent;
import com.daltador.alive.testing.SignedInUser;
import com.daltador.alive.ui.view.live.LoadType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Job 58: a 1:1 chat is limited until user/private_chat_judge allows it; a sent IM message shows and is in the history.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatMessagePresenterTest {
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
    public void chatLimitThenSendAndReload() throws Exception {
        Recorder view = new Recorder();
        ChatMessagePresenter presenter = new ChatMessagePresenter(view.of(ChatMessageContract.View.class), SignedInUser.signIn(1201), "1202");
        boolean[] logged = {false};
        IMHelp.getInstance().login("1201", "sig", new com.daltador.alive.common.help_classes.RequestCallback() {
            @Override public void onSuccess(Object data) { logged[0] = true; }
            @Override public void onFailed(int code) { }
        });
        assertTrue(LocalServer.until(() -> logged[0]));
        presenter.subscribe();

        assertTrue(presenter.isChatLimit());
        server.answer("user/private_chat_judge", "{\"ret\":1,\"msg\":\"x\",\"allow\":true}");
        presenter.getChatLimit();
        assertTrue(LocalServer.until(() -> Sent.texts(server, "user/private_chat_judge").size() == 1));
        Sent.settle(300);
        assertTrue(presenter.isChatLimit());
        server.answer("user/private_chat_judge", "{\"ret\":0,\"allow\":true}");
        presenter.getChatLimit();
        assertTrue(LocalServer.until(() -> !presenter.isChatLimit()));
        assertTrue(Sent.texts(server, "user/private_chat_judge").get(1).contains("\"to_uid\":\"1202\""));

        presenter.sendMessage("{\"type\":1,\"text\":\"hi\"}");
        assertTrue(LocalServer.until(() -> view.called("receiveMessage")));
        MessageChatModel sent = view.arg("receiveMessage");
        assertEquals(1, sent.getChatRoomData().getType());
        assertEquals("1202", sent.getMessage().getUserID());

        view.clear();
        presenter.initMessage(LoadType.TYPE_REFRESH);
        assertTrue(LocalServer.until(() -> view.called("receiveMessage")));
        List<MessageChatModel> history = view.arg("receiveMessage");
        assertEquals(1, history.size());
        assertFalse(history.get(0).getChatRoomData() == null);
        presenter.unsubscribe();
    }
}
