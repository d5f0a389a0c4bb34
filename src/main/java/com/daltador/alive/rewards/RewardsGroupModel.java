/*
 * Groups reward items under one group type, with a list created on the first addItem and a linear
 * lookup by item type.
 */
package com.daltador.alive.rewards;

import java.util.ArrayList;

public class RewardsGroupModel
{
        /**
         * Null until setItems or addItem; setItems keeps the caller's list, so later changes to
         * that list show here.
         */
        private ArrayList<RewardsItemModel> _items;
        private int _groupType;


        public ArrayList<RewardsItemModel> getItems()
        {
                return _items;
        }


        public void setItems(ArrayList<RewardsItemModel> items)
        {
                _items = items;
        }


        public void addItem(RewardsItemModel item)
        {
                if (_items == null)
                {
                        _items = new ArrayList<>();
                }
                _items.add(item);
        }


        public int getGroupType()
        {
                return _groupType;
        }


        public void setGroupType(int groupType)
        {
                _groupType = groupType;
        }


        /**
         * Returns the first item whose type matches, or null when none does or the list is empty
         * or unset.
         */
        public RewardsItemModel getItemByType(int type)
        {
                if (_items == null || _items.isEmpty())
                {
                        return null;
                }
                for (RewardsItemModel model : _items)
                {
                        if (model.getType() == type)
                        {
                                return model;
                        }
                }
                return null;
        }
}
