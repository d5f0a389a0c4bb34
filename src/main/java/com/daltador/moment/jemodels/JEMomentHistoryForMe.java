/*
 * Reads an activity summary from JSON: a user id, the last view date, a count and a list of
 * activity items. Each getter decodes its key once and caches the result.
 */
package com.daltador.moment.jemodels;

import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.serialization.JsonHelper;
import com.daltador.moment.interfaces.IMomentsActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class JEMomentHistoryForMe extends JsonEntry implements IMomentsActivity {

    private List<MomentActivity> _items;
    private String _userId;
    private String _lastViewDate;
    private Integer _count;

    public JEMomentHistoryForMe(JSONObject beans) {
        super(beans);
    }

    @Override
    public String getUserId() {
        if (_userId == null)
            _userId = optString("uid");
        return _userId;
    }

    @Override
    public String getLastViewDate() {
        if (_lastViewDate == null)
            _lastViewDate = optString("lvdate");
        return _lastViewDate;
    }

    @Override
    public int getCount() {
        if (_count == null)
            _count = optInt("count");
        return _count;
    }

    /**
     * Each element of "items" becomes a MomentActivity built from its "atp", "count" and "maxdate"
     * values. The anonymous creator is built only on the first call, because the list is cached
     * after that.
     */
    @Override
    public List<MomentActivity> getItems() {
        if (_items == null)
            _items = JsonHelper.getFromArray(optJArray("items"), new IListCreator<MomentActivity>() {
                @Override
                public List<MomentActivity> newList() {
                    return new ArrayList<>();
                }

                @Override
                public MomentActivity newItem(String id, JSONObject val) {
                    return new MomentActivity(val.optInt("atp"), val.optInt("count"), val.optString("maxdate"));
                }
            });
        return _items;
    }
}
