package com.daltador.alive.rest.request;

import static org.junit.Assert.assertEquals;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The obsolete file entries given to a commit request are sent in its body.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestCommitFileV4Test {

    @Test
    public void obsoleteEntriesReachTheBody() throws Exception {
        RequestCommitFileV4 request = new RequestCommitFileV4(null, null);
        request.addObsolete(new JSONArray().put(new JSONObject().put("name", "a.jpg")));
        JSONObject body = new JSONObject(new String(request.getBody(), "utf-8"));
        assertEquals("a.jpg", body.getJSONArray("obsolete").getJSONObject(0).getString("name"));
    }
}
