package com.daltador.alive.ui.view.chat_helper_view.suit_window_entites;

/**
 * One entry of a chat message's long-press menu: its title and its action type (the entry's
 * position in the menu array).
 */
public class ChatMessageSuitInfo implements IBaseSuit {
    private String title;
    private int type;

    @Override
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
