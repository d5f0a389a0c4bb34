/*
 * Extends the base posts request with a JSON array of last-post information.
 */
package com.daltador.moment.interfaces.posts;

import org.json.JSONArray;

public interface IMomentsRequestPostUpdate extends IMomentsRequestPostClear {

    void addLastPostInfos(JSONArray lastPostInfos);
}
