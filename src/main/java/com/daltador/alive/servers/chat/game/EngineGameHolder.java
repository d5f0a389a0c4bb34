/*
 * Creates and caches one EngineGame per chat room id, and hands message lists to the matching game
 * on the shared game executor thread. Games are built lazily on first use. A room that cannot be
 * backed by a game gets its messages silently dropped.
 */
package com.daltador.alive.servers.chat.game;

import android.text.TextUtils;

import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.servers.ExecutorHolder;
import com.daltador.chat.interfaces.IAppGameHolder;
import com.daltador.chat.servers.ChatRoom;
import com.daltador.chat.servers.IChatMessage;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Содержит ссылки на игры в движке. Предоставляет доступ к добавлению сообщений в игру.
 */
public class EngineGameHolder implements IAppGameHolder {
    private IHPAccountEnvironment _environment;
    private Map<Integer, EngineGame> _games;

    public EngineGameHolder(IHPAccountEnvironment environment) {
        _games = new ConcurrentHashMap<>();
        _environment = environment;
    }

    /**
     * Synchronized so that two concurrent callers for the same room cannot each build a game. A
     * game is created only for a positive room id with a non-empty chat id; otherwise null is
     * returned. For example, room id 0 always yields null. If the EngineGame constructor throws,
     * the error is logged and nothing is cached, so the next call tries again.
     */
    public synchronized EngineGame getGameExecutor(ChatRoom chatRoom) {
        EngineGame game = _games.get(chatRoom.getId());
        if (game == null && chatRoom.getId() > 0 && !TextUtils.isEmpty(chatRoom.getChatId())) {
            try {
                game = new EngineGame(_environment, chatRoom);
                _games.put(chatRoom.getId(), game);
            } catch (Exception ex) {
                LogWriter.e(ex);
            }
        }

        return game;
    }

    /**
     * Drops every cached game. Later calls build fresh games from the current environment.
     */
    public void resetAllGames() {
        _games.clear();
    }

    @Override
    public void putUpdates(final ChatRoom chatRoom, final List<IChatMessage> messages) {
        ExecutorHolder.getGameExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // The null room is checked inside the task here, so the runnable is still
                // submitted. putMessages checks before submitting.
                if (chatRoom == null)
                    return;

                EngineGame gameExecutor = getGameExecutor(chatRoom);
                if (gameExecutor != null) {
                    gameExecutor.putUpdates(messages);
                }
            }
        });
    }

    @Override
    public void putMessages(final ChatRoom chatRoom, final List<IChatMessage> messages) {
        if (chatRoom == null)
            return;

        // Runs off the caller's thread. Game lookup or creation and the put both happen on the
        // executor.
        ExecutorHolder.getGameExecutor().execute(new Runnable() {
            @Override
            public void run() {
                EngineGame gameExecutor = getGameExecutor(chatRoom);
                if (gameExecutor != null) {
                    gameExecutor.putMessages(messages);
                }
            }
        });
    }
}
