/*
 * Builds, once per process, the reward table for a 21-day daily streak from remote config values.
 * Every day starts with the default amount and currency; indexes 2, 6, 13 and 20, the 3rd, 7th,
 * 14th and 21st days, then get their configured step values, the last three also a second reward.
 * Special days are the same objects in both maps, so a change made through one map shows in the
 * other. Config is read once in the constructor, so values that change later are not picked up.
 */
package com.daltador.alive.rewards;

import com.daltador.alive.help_classes.LinkVariablesHelper;
import com.daltador.alive.servers.AppServices;

import java.util.HashMap;
import java.util.Map;

public class DailyRewardsItemHolder
{
        /**
         * Number of days; map keys run from 0 to 20.
         */
        private static final int MAX_DAYS_DAILY = 21;
        /**
         * Created on the first getInstance call and reused afterwards.
         */
        private static DailyRewardsItemHolder INSTANCE;
        private final LinkVariablesHelper.LinkVariables.Rewards.DailyRewards _dailyRewards;
        /**
         * Zero-based day index to reward, for all 21 days.
         */
        private Map<Integer, RewardsDailyItem> _dailyItemsMap = new HashMap<>();
        /**
         * Same item objects as the full map, but only for the four special days.
         */
        private Map<Integer, RewardsDailyItem> _specialDailyItems = new HashMap<>();


        private DailyRewardsItemHolder()
        {
                _dailyRewards = AppServices.getRemoteConfigService().getLinkVariables().getRewards().getDailyRewards();
                initData();
        }


        public static DailyRewardsItemHolder getInstance()
        {
                if (INSTANCE == null)
                {
                        INSTANCE = new DailyRewardsItemHolder();
                }
                return INSTANCE;
        }


        private void initData()
        {
                final String stepDefaultAmount = _dailyRewards.getStepDefaultAmount();
                final String stepDefaultCurrency = _dailyRewards.getStepDefaultCurrency();

                for (int i = 0; i < MAX_DAYS_DAILY; i++)
                {
                        final RewardsDailyItem item =
                                new RewardsDailyItem(i, stepDefaultAmount, stepDefaultCurrency, null, null);

                        checkIsSpecial(i, item);

                        _dailyItemsMap.put(i, item);
                }
        }


        private void checkIsSpecial(int i, RewardsDailyItem item)
        {
                // The index is zero-based, so case 2 is the third day and takes the step-3 values;
                // for example index 6 gets both step-7 rewards.
                switch (i)
                {
                        case 2:
                                item.setAmountNormal(_dailyRewards.getStep3Amount());
                                item.setCurrencyNormal(_dailyRewards.getStep3Currency());
                                _specialDailyItems.put(i, item);
                                break;
                        case 6:
                                item.setAmountNormal(_dailyRewards.getStep7FirstAmount());
                                item.setCurrencyNormal(_dailyRewards.getStep7FirstCurrency());
                                item.setAmountAdditional(_dailyRewards.getStep7SecondAmount());
                                item.setCurrencyAdditional(_dailyRewards.getStep7SecondCurrency());
                                _specialDailyItems.put(i, item);
                                break;
                        case 13:
                                item.setAmountNormal(_dailyRewards.getStep14FirstAmount());
                                item.setCurrencyNormal(_dailyRewards.getStep14FirstCurrency());
                                item.setAmountAdditional(_dailyRewards.getStep14SecondAmount());
                                item.setCurrencyAdditional(_dailyRewards.getStep14SecondCurrency());
                                _specialDailyItems.put(i, item);
                                break;
                        case 20:
                                item.setAmountNormal(_dailyRewards.getStep21FirstAmount());
                                item.setCurrencyNormal(_dailyRewards.getStep21FirstCurrency());
                                item.setAmountAdditional(_dailyRewards.getStep21SecondAmount());
                                item.setCurrencyAdditional(_dailyRewards.getStep21SecondCurrency());
                                _specialDailyItems.put(i, item);
                                break;
                }
        }


        public Map<Integer, RewardsDailyItem> getDailyItemsMap()
        {
                // Returns the live map, not a copy; modifying it changes the shared singleton
                // state.
                return _dailyItemsMap;
        }


        public Map<Integer, RewardsDailyItem> getSpecialDailyItems()
        {
                return _specialDailyItems;
        }
}
