/*
 * Read-only view over a JSON object naming the post and the comment a moment came from, through
 * 'post_id' and 'comment_id'.
 */
package com.daltador.moment.jemodels;

import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONObject;

public class JEMomentOrigin extends JsonEntry {

	JEMomentOrigin(JSONObject jObject) {
		super(jObject);
	}

	public String getPostID() {
		return optString("post_id");
	}

	public String getCommentID() {
		return optString("comment_id");
	}
}
