/*
 * Read-only summary of a club member, with getters only: uid, nickname, avatar, age, gender and
 * two string attributes.
 */
package com.daltador.alive.common.retrofit.module_interface;

public interface IClubUser {
    int getAge();

    String getAvatar();

    String getFamily_dateline();

    String getFlag_circle();

    int getGender();

    String getNickname();

    int getUid();

}
