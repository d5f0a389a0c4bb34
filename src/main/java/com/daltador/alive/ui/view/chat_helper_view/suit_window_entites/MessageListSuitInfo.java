package com.daltador.alive.ui.view.chat_helper_view.suit_window_entites;

/**
 * One entry of a conversation's long-press menu in the message list; only its title.
 */
public class MessageListSuitInfo implements IBaseSuit {
    private String title;

    @Override
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
