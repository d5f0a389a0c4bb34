/*
 * Writable moment used when creating a post. It adds setters for id, visibility, post type, owner,
 * content type, language, categories, guid and post data to IMoment.
 */
package com.daltador.moment.interfaces;

import com.daltador.moment.jemodels.JEMomentPostData;

import java.util.List;

import org.json.JSONObject;

public interface IMomentCreate extends IMoment {
    void setPostId(String postId);

    void setVisibleState(int visibleState);

    void setPostType(int postType);

    void setOwnerId(String ownerId);

    void setContentType(int contentType);

    void setMainLanguage(String mainLanguage);

    void setCategory(List<String> category);

    void setGUID(String guid);

    void setPostData(JEMomentPostData postModel);

    @Override
    JSONObject toJObject();
}
