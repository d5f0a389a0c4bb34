/*
 * Read access to reward push fields: user, streak step, date and deep link.
 */
package com.daltador.alive.rewards;

public interface IRewardPushData
{
        String getUserId();


        int getStep();


        String getDate();


        String getDeepLink();
}
