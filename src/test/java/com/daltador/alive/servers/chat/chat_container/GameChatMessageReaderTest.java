package com.daltador.alive.servers.chat.chat_container;

import static org.junit.Assert.assertNotNull;

import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.servers.chat.MessageModel;
import com.daltador.alive.testing.LocalServer;
import com.daltador.alive.testing.SignedInUser;
import com.daltador.chat.entities.EntryChatMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;

/**
 * Reading a game chat backwards while a top message is already shown reads the stored messages
 * before it.
 */
@RunWith(RobolectricTestRunner.class)
public class GameChatMessageReaderTest {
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
    public void backwardReadWithTopMessageShownReturns() throws Exception {
        IHPAccount account = SignedInUser.signIn(10001);
        IDialogueContext context = (IDialogueContext) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{IDialogueContext.class},
                (proxy, method, args) -> method.getName().equals("getFriendProfile") ? account.getProfile()
                        : method.getReturnType() == boolean.class ? false : null);
        ControllerDialogueGame game = (ControllerDialogueGame) new ActiveConversation(account.getEnvironment(), context).gameChat();
        EntryChatMessage top = new EntryChatMessage("top");
        top.setMessageId(40);
        top.setMessageNumber(5);
        game.setTopMessage(new MessageModel(top));

        assertNotNull(new GameChatBackwardReader(game, null).read());
    }
}
