/*
 * Exposes the reward date and step of a daily activity reply, as read by DailyActivityAnswer.
 */
package com.daltador.alive.servers.rewards.response;

public interface IDailyActivity {
    String getDate();
    int getStep();
}
