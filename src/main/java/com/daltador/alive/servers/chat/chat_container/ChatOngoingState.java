/*
 * Public-field holder for a chat partner's nationality, languages, description, text, game state
 * and last activity, with no logic of its own.
 */
package com.daltador.alive.servers.chat.chat_container;

import com.daltador.alive.models.ModelCountry;

public class ChatOngoingState {
    public enum EState {NONE, ACTIVE, WAITING}

    public ModelCountry Nationality;
    public CharSequence NativeLanguages;
    public CharSequence LearningLanguages;

    public CharSequence Description;
    public CharSequence Text;
    public EState GameState;
    public String LastActivity;
}
