/*
 * Like request that receives a JSONArray of likes through addLikes.
 */
package com.daltador.moment.main.interfaces;

import com.daltador.moment.main.interfaces.request.IRequestMomentAbstracts;

import org.json.JSONArray;

public interface IRequestMomentPutLike extends IRequestMomentAbstracts{
    void addLikes(JSONArray missedArray);
}
