/*
 * Post-by-id request that receives the post ids as a JSONArray through addPostIds.
 */
package com.daltador.moment.main.interfaces;

import com.daltador.moment.main.interfaces.request.IRequestMomentAbstracts;

import org.json.JSONArray;

public interface IRequestMomentGetPostById extends IRequestMomentAbstracts {

    void addPostIds(JSONArray list) ;
}
