package com.daltador.alive.adapters;

import static org.junit.Assert.assertEquals;

import com.daltador.alive.loaders.messages.ChatUpdates;
import com.daltador.alive.loaders.messages.ELoadDirection;
import com.daltador.alive.models.IChatItem;
import com.daltador.alive.models.ModelMessageGameSystem;
import com.daltador.alive.servers.chat.IChatRoomGameModel;
import com.daltador.alive.servers.chat.game.IEngineGame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;

/**
 * Loading an older page of a game chat keeps the items already shown after the older ones.
 */
@RunWith(RobolectricTestRunner.class)
public class AdapterRecyclerChatGameTest {

    @Test
    public void olderPageKeepsShownItems() {
        // A game that is not being played: its state is 0.
        IEngineGame game = (IEngineGame) Proxy.newProxyInstance(IEngineGame.class.getClassLoader(),
                new Class<?>[]{IEngineGame.class}, (proxy, method, args) -> method.getReturnType() == int.class ? 0 : null);
        IChatRoomGameModel chat = (IChatRoomGameModel) Proxy.newProxyInstance(IChatRoomGameModel.class.getClassLoader(),
                new Class<?>[]{IChatRoomGameModel.class}, (proxy, method, args) -> method.getName().equals("getGameExecutor") ? game : null);
        AdapterRecyclerChatGame adapter = new AdapterRecyclerChatGame(() -> chat);
        IChatItem shown = new ModelMessageGameSystem(chat, -1);
        IChatItem older = new ModelMessageGameSystem(chat, -1);

        adapter.updateChatState(updates(ELoadDirection.FORWARD, shown), chat);
        adapter.updateChatState(updates(ELoadDirection.BACKWARD, older), chat);

        assertEquals(2, adapter.getItemCount());
        assertEquals(older, adapter.getItemByPosition(0));
        assertEquals(shown, adapter.getItemByPosition(1));
    }

    private static ChatUpdates updates(ELoadDirection direction, IChatItem item) {
        ChatUpdates updates = new ChatUpdates();
        updates.setDirection(direction);
        updates.getItems().add(item);
        return updates;
    }
}
