/*
 * Reads a reward push payload from JSON: user id and deep link come straight from keys, while step
 * and date are parsed by DailyActivityAnswer from the nested "dailyStatus" string. That parse
 * happens on first access and is cached for later calls.
 */
package com.daltador.alive.rewards;

import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.servers.rewards.response.DailyActivityAnswer;

import org.json.JSONObject;

public class JRewardPushData extends JsonEntry
        implements IRewardPushData
{
        /**
         * Built on first use from dailyStatus and shared by getStep and getDate, so the string is
         * parsed at most once.
         */
        private DailyActivityAnswer _dailyActivity;


        public JRewardPushData(JSONObject jsonObject)
        {
                super(jsonObject);
        }


        @Override
        public String getUserId()
        {
                return optString("user_id");
        }


        @Override
        public int getStep()
        {
                return getDailyActivity().getStep();
        }


        @Override
        public String getDate()
        {
                return getDailyActivity().getDate();
        }


        @Override
        public String getDeepLink()
        {
                return optString("dlink");
        }


        private DailyActivityAnswer getDailyActivity()
        {
                if (_dailyActivity == null)
                {
                        _dailyActivity = new DailyActivityAnswer(optString("dailyStatus"));
                }
                return _dailyActivity;
        }
}
