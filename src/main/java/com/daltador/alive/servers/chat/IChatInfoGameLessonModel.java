/*
 * Chat info model extended with age, nationality flag, short system description, info text and
 * last message, for display.
 */
package com.daltador.alive.servers.chat;

import com.daltador.alive.models.ModelCountry;

public interface IChatInfoGameLessonModel extends IChatInfoModel {
    String getAge();
    ModelCountry getNationalityFlag();
    CharSequence getDescriptionSystemShort();
    CharSequence getInfoText();
    CharSequence getLastMessage();
}
