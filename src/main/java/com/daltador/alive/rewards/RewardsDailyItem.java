/*
 * Mutable reward entry for one day of the daily streak: a zero-based day number, a main amount and
 * currency, and an optional second amount and currency. DailyRewardsItemHolder creates one per day
 * with default values and overwrites the fields of special days through the setters. Amounts and
 * currencies are kept as strings as given, with no parsing or checks.
 */
package com.daltador.alive.rewards;

public class RewardsDailyItem
{
        /**
         * Zero-based: 0 is the first day and 20 the last in DailyRewardsItemHolder.
         */
        private int _dayNumber;
        private String _amountNormal;
        private String _currencyNormal;
        /**
         * Null unless a second reward was set, as on the 7th, 14th and 21st days.
         */
        private String _amountAdditional;
        private String _currencyAdditional;


        public RewardsDailyItem(int dayNumber, String amountNormal, String currencyNormal, String amountAdditional, String currencyAdditional)
        {
                _dayNumber = dayNumber;
                _amountNormal = amountNormal;
                _currencyNormal = currencyNormal;
                _amountAdditional = amountAdditional;
                _currencyAdditional = currencyAdditional;
        }


        public RewardsDailyItem()
        {
        }


        public int getDayNumber()
        {
                return _dayNumber;
        }


        public void setDayNumber(int dayNumber)
        {
                _dayNumber = dayNumber;
        }


        public String getAmountNormal()
        {
                return _amountNormal;
        }


        public void setAmountNormal(String amountNormal)
        {
                _amountNormal = amountNormal;
        }


        public String getCurrencyNormal()
        {
                return _currencyNormal;
        }


        public void setCurrencyNormal(String currencyNormal)
        {
                _currencyNormal = currencyNormal;
        }


        public String getAmountAdditional()
        {
                return _amountAdditional;
        }


        public void setAmountAdditional(String amountAdditional)
        {
                _amountAdditional = amountAdditional;
        }


        public String getCurrencyAdditional()
        {
                return _currencyAdditional;
        }


        public void setCurrencyAdditional(String currencyAdditional)
        {
                _currencyAdditional = currencyAdditional;
        }
}
