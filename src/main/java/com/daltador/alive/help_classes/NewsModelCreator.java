/*
 * Lets JsonEntry build news lists: newList supplies an empty ArrayList and newItem turns each JSON
 * object into a NewsModel.
 */
package com.daltador.alive.help_classes;

import com.daltador.alive.common.serialization.JsonEntry;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class NewsModelCreator implements JsonEntry.IListCreator<NewsModel> {

    @Override
    public List<NewsModel> newList() {
        return new ArrayList<>();
    }

    @Override
    public NewsModel newItem(String key, JSONObject jsonObject) {
        // The key is not used. Only the object's own fields shape the model.
        return new NewsModel(jsonObject);
    }
}
