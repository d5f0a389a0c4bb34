/*
 * A user's rank record: the tier as an IDan, a score, the uid and a victory count.
 */
package com.daltador.alive.common.retrofit.module_interface;

public interface IUserDan {

    IDan getPk_grade();

    long getScore();

    int getUid();

    int getVictory();
}
